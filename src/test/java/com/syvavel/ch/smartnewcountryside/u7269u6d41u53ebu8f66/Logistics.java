package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the logistics tests share: cargo posted as the app posts it, the pickers. */
final class Logistics {
    static final String SHENYANG = "辽宁省沈阳市浑南区";
    static final String HEPING = "辽宁省沈阳市和平区";
    static final String JINAN = "山东省济南市历下区";

    static API api() {
        return RetrofitFactory.getInstance().API();
    }

    /** 我的发布, opened by the 物流叫车 screen's 我的 button. */
    static u6211u7684u53d1u5e03 myRelease() {
        u7269u6d41u53ebu8f66 host = Robolectric.buildActivity(u7269u6d41u53ebu8f66.class).setup().get();
        tap(host.findViewById(R.id.mine));
        return Robolectric.buildActivity(u6211u7684u53d1u5e03.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Cargo of that user: a 平板 of 4.2米 wanted. */
    static void cargo(String userId, String start, String bourn, String name) {
        api().publishedSources(userId, start, bourn, name, "1", "5吨", "1", "").blockingFirst();
    }

    /** Clicks and lets ButterKnife's debouncing turn clicks on again. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the region picker that the click opened, picks a district of 沈阳市 (-1: the one it opened on), confirms. */
    static void pickArea(View click, int district) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(click);
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != before && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (district >= 0) {
            ((NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(2)).setValue(district);
        }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits until the list shows that many rows. */
    static RecyclerView rows(RecyclerView list, int count) {
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** A view of a list's row. */
    static View row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }
}
