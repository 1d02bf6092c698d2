package com.syvavel.ch.smartnewcountryside.activity;

import android.os.Bundle;

import com.syvavel.ch.smartnewcountryside.HttpConfig;

/**
 * 招聘信息: the job-listings web page for the user and the city of the extras "userId" and "city"
 * (from 首页 and 我的).
 */
public class u62dbu8058u4fe1u606f extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("webUrl", HttpConfig.ZPXX + "userId=" + getIntent().getStringExtra("userId")
                + "&city=" + getIntent().getStringExtra("city"));
        super.onCreate(savedInstanceState);
    }
}
