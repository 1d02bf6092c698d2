package com.syvavel.ch.smartnewcountryside.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.syvavel.ch.smartnewcountryside.entity.CategoryBean;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts the push and map SDKs and keeps the category picked for a supply being published.
 */
public class MyApplication extends Application {
    private static CategoryBean categoryBean;

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
    }

    public static CategoryBean getCategoryBean() {
        return categoryBean;
    }

    public static void setCategoryBean(CategoryBean categoryBean) {
        MyApplication.categoryBean = categoryBean;
    }
}
