package com.syvavel.ch.smartnewcountryside;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ReleasePickingBean;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Posts of the farm-stay, picking, land and adoption modules: made through the app's API, or
 * through their publish forms as a user fills them.
 */
public final class Posts {
    private Posts() {
    }

    /** A picking post (issuePick) of the user. */
    public static void pick(String userId, String title) {
        RetrofitFactory.getInstance().API().issuePick(bean(userId, title)).blockingFirst();
    }

    /** A post's form as the publish screens fill it, 30 元 the 斤, with one uploaded image. */
    public static ReleasePickingBean bean(String userId, String title) {
        ReleasePickingBean bean = new ReleasePickingBean();
        bean.setUserId(userId);
        bean.setTitle(title);
        bean.setCost("30");
        bean.setUnit("斤");
        bean.setRegion("辽宁省沈阳市浑南区");
        bean.setImges(Collections.singletonList("http://api.example/static/upload/1.png"));
        return bean;
    }

    /**
     * Fills a publish form (发布采摘, 发布农家院, 发布土地流转, 发布代养认种) as a user does: the fields
     * it shows, the unit from 单位列表, the opening hours, the region, one photo from the picker;
     * then taps 发布.
     */
    public static void fill(Activity form, String title) throws IOException {
        fill(form, title, R.id.picture);
    }

    /** The same with one video (media R.id.video) or one photo (R.id.picture) from the picker. */
    public static void fill(Activity form, String title, int media) throws IOException {
        int[] ids = {R.id.name, R.id.price, R.id.batch, R.id.details_address, R.id.serial_number, R.id.verification_code, R.id.info};
        String[] values = {title, "30", "5", "果园路1号", "SN01", "8888", "自采自摘"};
        for (int i = 0; i < ids.length; i++) {
            TextView view = form.findViewById(ids[i]);
            if (view != null) {
                view.setText(values[i]);
            }
        }
        BackendRule.await(() -> true);
        form.findViewById(R.id.unit).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("unitId", "1").putExtra("unit", "斤"));
        for (int id : new int[]{R.id.start_time, R.id.end_time, R.id.address}) {
            if (form.findViewById(id) != null && form.findViewById(id).isShown()) {
                Dialog before = ShadowAlertDialog.getLatestDialog();
                BackendRule.await(() -> true);
                form.findViewById(id).performClick();
                BackendRule.await(() -> ShadowAlertDialog.getLatestDialog() != before);
                ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        ((RecyclerView) form.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.img).performClick();
        File file = new File(form.getCacheDir(), media == R.id.video ? "clip.mp4" : "photo.png");
        // the frame a decoder gives for getFrameAtTime() (Robolectric reads it at time 1)
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Screens.pick(form, form.findViewById(media), file.getName());
        BackendRule.await(() -> true);
        form.findViewById(R.id.release).performClick();
    }
}
