package com.syvavel.ch.smartnewcountryside.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;

import com.syvavel.ch.smartnewcountryside.base.BaseFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows a loading dialog while a request runs and closes it when the request ends.
 */
public class ProcessingLoadUtils {

    public static <T> ObservableTransformer<T, T> applyLoadingInActivity(final Activity activity) {
        return upstream -> {
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            // the request itself stays on the io thread; the dialog is shown and closed on the main thread
            return upstream
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(d -> {
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> activity.runOnUiThread(() -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }));
        };
    }

    public static <T> ObservableTransformer<T, T> applyLoadingInFragment(BaseFragment fragment) {
        return applyLoadingInActivity(fragment.getActivity());
    }
}
