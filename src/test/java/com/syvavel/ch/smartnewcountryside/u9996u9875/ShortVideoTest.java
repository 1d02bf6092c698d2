package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.activity.PersonalItemsActivity;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.bean.VideoBean;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a short video (发布小视频) and my short videos (MyVideoActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();

    /** The form's product row opens my products; the first one is picked and handed back. */
    public static void pickProduct(Activity form) {
        BackendRule.await(() -> true);
        form.findViewById(R.id.recommend_product).performClick();
        Intent asked = shadowOf(form).getNextStartedActivity();
        PersonalItemsActivity items = Robolectric.buildActivity(PersonalItemsActivity.class, asked).setup().get();
        RecyclerView list = items.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(items).getResultIntent());
    }

    @Test
    public void aPickedVideoWithAProductIsPublishedAndShowsInTheFeed() throws IOException {
        String me = server.login("13907000032");
        Screens.supply(me, "苹果", "5");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.replace("嗨视频");
        BackendRule.await(() -> true);
        home.findViewById(R.id.release).performClick();
        u53d1u5e03u5c0fu89c6u9891 form = Robolectric.buildActivity(u53d1u5e03u5c0fu89c6u9891.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.release).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        pickProduct(form);
        assertEquals("苹果", ((TextView) form.findViewById(R.id.recommend_product)).getText().toString());
        File clip = new File(form.getCacheDir(), "clip.mp4");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Screens.pick(form, form.findViewById(R.id.select_video), "clip.mp4");
        ((TextView) form.findViewById(R.id.name)).setText("苹果丰收");
        ((TextView) form.findViewById(R.id.intro)).setText("今年的苹果");
        BackendRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        form.findViewById(R.id.release).performClick();
        BackendRule.await(form::isFinishing);

        VideoBean.DataBean video = api.getHiVideoList(me, "1").blockingFirst().getData().getData().get(0);
        assertEquals("今年的苹果", video.getContent());
        assertEquals("苹果丰收", api.getMyVideo(me, "0").blockingFirst().getData().getList().get(0).getContent());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        again.replace("嗨视频");
        RecyclerView feed = again.getSupportFragmentManager().findFragmentByTag("嗨视频").getView().findViewById(R.id.recycler);
        BackendRule.await(() -> feed.getChildCount() == 1);
        feed.getChildAt(0).findViewById(R.id.img).performClick();
        assertTrue(shadowOf(again).getNextStartedActivity().getStringExtra("webUrl")
                .startsWith("http://app.countryside.example/index.php/web/goods/goodsinfo?Id="));
    }

    @Test
    public void myVideosAreListedOpenedAndDeleted() {
        String me = server.login("13907000031");
        for (String title : new String[]{"插秧", "收稻"}) {
            api.issueVideo(me, title, "", "http://img.example/m.jpg", "http://video.example/m.mp4", "0", "", "").blockingFirst();
        }
        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 2);
        assertEquals("收稻", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());

        String id = api.getMyVideo(me, "0").blockingFirst().getData().getList().get(0).getId();
        list.getChildAt(0).performClick();
        Intent page = shadowOf(mine).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.videohost.example/index.php/web/video/videoinfo?Id=" + id + "&userId=" + me,
                page.getStringExtra("webUrl"));

        list.getChildAt(0).performLongClick();
        confirm();
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals(1, api.getHiVideoList(me, "1").blockingFirst().getData().getData().size());
    }
}
