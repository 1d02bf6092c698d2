package com.syvavel.ch.smartnewcountryside;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.entity.ReleaseSupplyBean;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finds what a screen shows by its text and taps it as a user would, answers its pickers; publishes
 * a supply through the app's API.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * The shown TextView (not an input) with this text under root (a screen's, a list's, a popup's),
     * laid out first; null when none.
     */
    public static TextView find(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return search(root, text);
    }

    private static TextView search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = search(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the text shows under root, then clicks its nearest clickable view. */
    public static void tap(View root, String text) {
        BackendRule.await(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        BackendRule.await(() -> true);
    }

    public static void tap(Activity screen, String text) {
        tap(screen.findViewById(android.R.id.content), text);
    }

    /** The text of the TextView of that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Clicks the view, which opens the picker, and answers the picker with a new picture file of that name. */
    public static File pick(Activity form, View click, String name) throws IOException {
        File file = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BackendRule.await(() -> true);
        click.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** Clicks the view with this id and lets the screen answer. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        BackendRule.await(() -> true);
    }

    /** Pulls the list up past its end, as a finger does, and lets its animation end. */
    public static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Waits for the dialog to show and presses its positive button. */
    public static void confirm() {
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> true);
    }

    /** Publishes a listed supply of 苹果 sold by the 斤 (minimum batch 2) in 浑南区; returns its id. */
    public static String supply(String userId, String title, String price) {
        return supply(userId, title, price, "辽宁省沈阳市浑南区");
    }

    /** The same in that region. */
    public static String supply(String userId, String title, String price, String region) {
        ReleaseSupplyBean bean = new ReleaseSupplyBean();
        bean.setUserId(userId);
        bean.setTitle(title);
        bean.setCategoryId("11");
        bean.setStandardsId("12");
        bean.setUnitId("1");
        bean.setUnivalence(price);
        bean.setInitial("2");
        bean.setRegion(region);
        bean.setImages(Collections.singletonList("http://api.example/uploads/apple.png"));
        api().publishSupply(bean).blockingFirst();
        return api().getFarmProductsList2("0", "", "", "", "", "", title).blockingFirst().getData().getList().get(0).getId();
    }

    /** Passes the user's real-person check, which the release buttons ask referApprove for. */
    public static void certify(String userId) {
        api().realNameAuthentication(userId, "张三", "210102199001011234").blockingFirst();
    }

    public static API api() {
        return RetrofitFactory.getInstance().API();
    }
}
