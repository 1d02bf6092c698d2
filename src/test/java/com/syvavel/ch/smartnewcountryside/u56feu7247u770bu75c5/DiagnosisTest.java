package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u56feu7247u770bu75c5;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiagnosisTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();

    static void publish(String userId, String intro) {
        ReleaseDiseaseBean bean = new ReleaseDiseaseBean();
        bean.setUserId(userId);
        bean.setIntro(intro);
        bean.setImages(Collections.singletonList("http://api.example/upload/leaf.jpg"));
        RetrofitFactory.getInstance().API().publishPathogen(bean).blockingFirst();
    }

    private static RecyclerView grid(u56feu7247u770bu75c5 screen, int count) {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        BackendRule.await(() -> grid.getAdapter() != null && grid.getChildCount() == count);
        return grid;
    }

    @Test
    public void aDiagnosisPublishedWithAPhotoShowsInTheGridAndUnderMine() throws IOException {
        String me = server.login("13905000056");
        u56feu7247u770bu75c5 list = Robolectric.buildActivity(u56feu7247u770bu75c5.class).setup().get();
        list.findViewById(R.id.release).performClick();
        u53d1u5e03u56feu7247u770bu75c5 release = Robolectric.buildActivity(u53d1u5e03u56feu7247u770bu75c5.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        release.findViewById(R.id.release).performClick();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = release.findViewById(R.id.recycler);
        Screens.pick(release, photos.getChildAt(0).findViewById(R.id.img), "leaf.png");
        BackendRule.await(() -> photos.getChildCount() == 2);
        ((EditText) release.findViewById(R.id.problem)).setText("叶子发黄");
        release.findViewById(R.id.release).performClick();
        BackendRule.await(release::isFinishing);

        grid(Robolectric.buildActivity(u56feu7247u770bu75c5.class).setup().get(), 1);
        assertEquals("叶子发黄", api.getBoardDetail(api.getTreatmentList(me, "0", "1").blockingFirst().getData().getList()
                .get(0).getId(), "0").blockingFirst().getData().getIntro());
    }

    /** Opened as 首页's tile opens it; a follow shows on every post of that publisher. */
    @Test
    public void theGridFollowsAPublisherButNotOneself() {
        String other = SignedIn.account(server, "13905000050");
        publish(other, "叶子发黄");
        publish(other, "叶片卷曲");
        String me = server.login("13905000051");
        publish(me, "根部腐烂");
        RecyclerView grid = grid(Robolectric.buildActivity(u56feu7247u770bu75c5.class).setup().get(), 3);

        grid.getChildAt(0).findViewById(R.id.gz).performClick();
        assertEquals("不能关注自己哦", ShadowToast.getTextOfLatestToast());
        grid.getChildAt(1).findViewById(R.id.gz).performClick();
        BackendRule.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", api.getTreatmentList(me, "0", "0").blockingFirst().getData().getList().get(1).getIsFollow());
        ImageView otherPost = grid.getChildAt(2).findViewById(R.id.gz);
        assertEquals(R.mipmap.gz_hui, shadowOf(otherPost.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theDetailShowsTheQuestionAndKeepsAComment() {
        publish(server.login("13905000052"), "叶子发黄");
        u56feu7247u770bu75c5 list = Robolectric.buildActivity(u56feu7247u770bu75c5.class).setup().get();
        grid(list, 1).getChildAt(0).performClick();
        u56feu7247u770bu75c5u8be6u60c5 detail = Robolectric.buildActivity(u56feu7247u770bu75c5u8be6u60c5.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> "叶子发黄".equals(((TextView) detail.findViewById(R.id.problem_title)).getText().toString()));

        ((EditText) detail.findViewById(R.id.comments_content)).setText("缺氮，追施尿素");
        detail.findViewById(R.id.release).performClick();
        BackendRule.await(() -> "共计1条评论".equals(((TextView) detail.findViewById(R.id.comments)).getText().toString()));
        RecyclerView comments = detail.findViewById(R.id.recycler);
        assertEquals("缺氮，追施尿素", ((TextView) comments.getChildAt(0).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void anEmptyCommentIsNotSentAndNobodyLoggedInGoesToTheLogin() {
        u56feu7247u770bu75c5 list = Robolectric.buildActivity(u56feu7247u770bu75c5.class).setup().get();
        assertEquals(u767bu5f55.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        server.login("13905000053");
        u56feu7247u770bu75c5u8be6u60c5 detail = Robolectric.buildActivity(u56feu7247u770bu75c5u8be6u60c5.class).setup().get();
        detail.findViewById(R.id.release).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
    }

    /** Opened as 我的 opens it: only my posts, each with a delete button. */
    @Test
    public void myPostsCanBeDeleted() {
        publish(SignedIn.account(server, "13905000054"), "叶子发黄");
        String me = server.login("13905000055");
        publish(me, "根部腐烂");
        u6211u7684u56feu7247u770bu75c5 mine = Robolectric.buildActivity(u6211u7684u56feu7247u770bu75c5.class).setup().get();
        RecyclerView grid = mine.findViewById(R.id.recycler);
        BackendRule.await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.del).performClick();
        BackendRule.await(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(0, api.getTreatmentList(me, "0", "1").blockingFirst().getData().getList().size());
    }
}
