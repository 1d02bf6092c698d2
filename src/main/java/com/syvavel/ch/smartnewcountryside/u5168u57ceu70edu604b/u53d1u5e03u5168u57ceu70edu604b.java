package com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b;

import android.os.Bundle;

import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;

/**
 * 发布全城热恋: the web form that publishes the logged-in user's 全城热恋 profile.
 */
public class u53d1u5e03u5168u57ceu70edu604b extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("webUrl", HttpConfig.QCRL + getSharedPreferences("user", MODE_PRIVATE).getString("userId", ""));
        super.onCreate(savedInstanceState);
    }
}
