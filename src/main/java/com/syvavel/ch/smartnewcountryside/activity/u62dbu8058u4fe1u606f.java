package com.syvavel.ch.smartnewcountryside.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;

/**
 * 招聘信息: the job-listings web page for the user and the city of the extras "userId" and "city"
 * (from 首页 and 我的).
 */
public class u62dbu8058u4fe1u606f extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypingjia_web);
        ((TextView) findViewById(R.id.title)).setText("招聘信息");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        BridgeWebView bridge = findViewById(R.id.bridge);
        bridge.registerHandler("getBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        bridge.loadUrl(HttpConfig.ZPXX + "userId=" + getIntent().getStringExtra("userId")
                + "&city=" + getIntent().getStringExtra("city"));
    }
}
