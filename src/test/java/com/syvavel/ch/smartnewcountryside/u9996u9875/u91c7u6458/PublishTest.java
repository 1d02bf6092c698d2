package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

import android.app.Activity;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.Posts;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.entity.PickingEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The publish forms as 采摘's "sendinfo" opens them (no extras), each posting to its own module. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @Rule
    public BackendRule server = new BackendRule();

    private void publish(Class<? extends Activity> form, String type, String title, int media) throws Exception {
        server.login("1390801" + type + "00" + (media == R.id.video ? 2 : 1));
        Activity screen = Robolectric.buildActivity(form).setup().get();
        Posts.fill(screen, title, media);
        BackendRule.await(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<PickingEntity.ListBean> list = Screens.api().getFarmyardDataList(type, "0", "", "", "", "").blockingFirst().getData().getList();
        assertEquals(title, list.get(0).getTitle());
        assertEquals("30元/斤", list.get(0).getUnivalence() + list.get(0).getUnit());
        assertTrue(list.get(0).getProductImage().startsWith("http://api.example/uploads/"));
    }

    @Test
    public void aPickingPostShowsInThePickingList() throws Exception {
        publish(u53d1u5e03u91c7u6458.class, "1", "草莓采摘园", R.id.picture);
    }

    @Test
    public void aFarmStayPostShowsInTheFarmStayList() throws Exception {
        publish(u53d1u5e03u519cu5bb6u9662.class, "0", "山间农家院", R.id.picture);
    }

    @Test
    public void aLandPostShowsInTheLandList() throws Exception {
        publish(u53d1u5e03u571fu5730u6d41u8f6c.class, "2", "五十亩水田", R.id.picture);
    }

    @Test
    public void oneVideoGoesUpWithItsCoverAsThePostsPicture() throws Exception {
        publish(u53d1u5e03u571fu5730u6d41u8f6c.class, "2", "山坡果园", R.id.video);
    }

    @Test
    public void withoutAPhotoOrATitleNothingIsSent() throws Exception {
        server.login("13908019001");
        u53d1u5e03u91c7u6458 form = Robolectric.buildActivity(u53d1u5e03u91c7u6458.class).setup().get();
        form.findViewById(R.id.release).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Posts.fill(form, "");
        BackendRule.await(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(Screens.api().getFarmyardDataList("1", "0", "", "", "", "").blockingFirst().getData().getList().isEmpty());
    }
}
