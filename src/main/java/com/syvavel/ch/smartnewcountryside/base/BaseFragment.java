package com.syvavel.ch.smartnewcountryside.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.ObservableTransformer;

/**
 * Base of the app's fragments: inflates getContentViewId(); subclasses bind their views.
 */
public abstract class BaseFragment extends RxFragment {
    protected Activity activity;

    public abstract int getContentViewId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    public static <T> ObservableTransformer<T, T> transformer() {
        return Scheduler.switcher();
    }

    /**
     * True when nobody is logged in.
     */
    public boolean isEmpty() {
        return "".equals(activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", ""));
    }

    public void ToastShort(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The loading dialog of the hosting BaseActivity.
     */
    public void showLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    public void dismissLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }
}
