package com.syvavel.ch.smartnewcountryside;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.entity.ReleaseSupplyBean;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/**
 * Finds what a screen shows by its text and taps it as a user would; publishes a supply through
 * the app's API.
 */
public final class Screens {
    private Screens() {
    }

    /** The TextView (not an input) under root whose text is exactly this, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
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

    /** Clicks the view with this id and lets the screen answer. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        BackendRule.await(() -> true);
    }

    /** Waits for the dialog to show and presses its positive button. */
    public static void confirm() {
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> true);
    }

    /** Publishes a listed supply of 苹果 sold by the 斤 (minimum batch 2); returns its id. */
    public static String supply(String userId, String title, String price) {
        ReleaseSupplyBean bean = new ReleaseSupplyBean();
        bean.setUserId(userId);
        bean.setTitle(title);
        bean.setCategoryId("11");
        bean.setStandardsId("12");
        bean.setUnitId("1");
        bean.setUnivalence(price);
        bean.setInitial("2");
        bean.setRegion("辽宁省沈阳市浑南区");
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
