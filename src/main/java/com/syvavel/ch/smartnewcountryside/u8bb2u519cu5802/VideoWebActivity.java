/*
 * Opens a JavaScript bridge web view on a detail page chosen by the "flag" extra and lets that
 * page call back into the app. onCreate reads userId, builds webUrl from the flag and the "Id"
 * extra, registers handlers and then loads the URL, so the handlers exist before the page runs.
 * Each handler first answers the page with an empty callback, then either closes the screen,
 * starts a chat, opens the dialer or opens the share panel.
 */
package com.syvavel.ch.smartnewcountryside.u8bb2u519cu5802;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.netease.nim.uikit.api.NimUIKit;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoWebActivity extends BaseActivity {
    @BindView(R.id.bridge)
    BridgeWebView bridge;
    String webUrl = "";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_web);

        ButterKnife.bind(this);
        String userId = getSharedPreferences("user", MODE_PRIVATE)
                .getString("userId", "");

        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");

        // The flag extra must be present, because switching on a null String throws
        // NullPointerException; any value other than "0" or "1" leaves webUrl empty.
        switch (flag) {
            case "0":
                // Example: flag "0", Id "5" and an empty userId give a video info URL ending in
                // ?Id=5&userId=.
                webUrl = "http://app.example/index.php/web/video/videoinfo?Id="
                        + intent.getStringExtra("Id") + "&userId=" + userId;
                break;
            case "1":
                webUrl = "http://app.example/index.php/web/agricultural/agriInfo?Id="
                        + intent.getStringExtra("Id") + "&userId=" + userId;
                break;

        }
        registerHandler();
        bridge.loadUrl(webUrl);
    }

    private void registerHandler() {
        //webView返回事件
        bridge.registerHandler("getBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                finish();
            }
        });

        bridge.registerHandler("talk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                try {
                    // data is expected to be JSON with a userId key; if parsing fails the stack
                    // trace is printed and no chat is started.
                    JSONObject jsonObject = new JSONObject(data);
                    String userId = jsonObject.getString("userId");
                    NimUIKit.startP2PSession(VideoWebActivity.this, userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        bridge.registerHandler("call", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                // The page's data string is used as the phone number.
                callPhone(data);
            }
        });

        bridge.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
         share();
            }
        });
    }

    public void callPhone(String phone){
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        //开启系统拨号器
        startActivity(intent);
    }

    /**
     * The share text is the webUrl loaded in onCreate, while the shared link comes from the
     * intent's "webUrl" extra, which is null when the caller did not supply it.
     */
    public void share(){
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //设置标题
        oks.setTitle("商品详情");
        //设置分享文本
        oks.setText(webUrl);
        //设置分享的URL
        oks.setUrl(getIntent().getStringExtra("webUrl"));
        oks.show(this);

    }
}
