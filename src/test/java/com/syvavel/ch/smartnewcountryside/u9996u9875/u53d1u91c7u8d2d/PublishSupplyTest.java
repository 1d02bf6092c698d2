package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.app.MyApplication;
import com.syvavel.ch.smartnewcountryside.entity.CategoryBean;
import com.syvavel.ch.smartnewcountryside.entity.GoodsEntity;
import com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d.SpecificationsActivity;
import com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d.u5355u4f4du5217u8868;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.syvavel.ch.smartnewcountryside.Screens.api;
import static com.syvavel.ch.smartnewcountryside.Screens.click;
import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 发布供应, as the farm-products market and the direct mall open it. */
@RunWith(RobolectricTestRunner.class)
public class PublishSupplyTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final ActivityController<u53d1u5e03u4f9bu5e94> controller = Robolectric.buildActivity(u53d1u5e03u4f9bu5e94.class,
            new Intent(RuntimeEnvironment.getApplication(), u53d1u5e03u4f9bu5e94.class));

    /** Opens the picker the form starts for a result, taps the text and hands its answer back. */
    private static void pick(Activity form, Class<? extends Activity> picker, String text) {
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, asked.intent).setup().get();
        tap(screen.getWindow().getDecorView(), text);
        shadowOf(form).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void aPublishedSupplyShowsInTheListsAndUnderMine() throws IOException {
        String me = server.login("13903000031");
        u53d1u5e03u4f9bu5e94 form = controller.setup().get();
        click(form, R.id.category);
        Intent categories = shadowOf(form).getNextStartedActivity();
        assertEquals(AllCategoryActivity.class.getName(), categories.getComponent().getClassName());
        CategoryBean apple = new CategoryBean();
        apple.setFlag(categories.getStringExtra("flag"));
        apple.setCategoryId("11");
        apple.setCategory("苹果");
        MyApplication.setCategoryBean(apple);
        controller.pause().resume();
        click(form, R.id.specifications);
        pick(form, SpecificationsActivity.class, "果径：60-70mm");
        click(form, R.id.unit);
        pick(form, u5355u4f4du5217u8868.class, "斤");
        type(form, R.id.edit_title, "寒富苹果");
        type(form, R.id.unit_price, "6");
        type(form, R.id.initial, "10");
        type(form, R.id.serial_number, "SN1");
        type(form, R.id.verification_code, "C1");
        type(form, R.id.info, "脆甜");
        click(form, R.id.address);
        confirm();

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apple.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((RecyclerView) form.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.picture).performClick();
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(10002, album.requestCode);
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(form, R.id.release);
        BackendRule.await(form::isFinishing);
        controller.destroy();

        GoodsEntity listed = api().getFarmProductsList2("0", "", "", "", "", "", "寒富").blockingFirst().getData().getList().get(0);
        assertEquals("6元/斤", listed.getUnivalence() + listed.getUnit());
        assertEquals("辽宁省沈阳市浑南区", listed.getAddress());
        assertEquals("寒富苹果", api().getMyIssueList(me, "4", "1", "0").blockingFirst().getData().getList().get(0).getTitle());
    }

    @Test
    public void aSupplyNeedsMediaAndItsFields() {
        server.login("13903000032");
        u53d1u5e03u4f9bu5e94 form = controller.setup().get();
        click(form, R.id.release);
        assertEquals("请选择图片或这视频", ShadowToast.getTextOfLatestToast());
        click(form, R.id.specifications);
        assertEquals("请选择供应类别", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
