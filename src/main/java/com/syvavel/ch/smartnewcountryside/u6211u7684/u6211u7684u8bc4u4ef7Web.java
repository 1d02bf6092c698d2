/*
 * Shows a web page in a BridgeWebView; its address comes from the "webUrl" intent extra, and a
 * header row appears only when the "flag" extra equals "CSXC". Before loading the page, onCreate
 * registers the "evaluateGoBack" handler so the page's script can close the activity. The back
 * button closes it too.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.syvavel.ch.smartnewcountryside.R;

public class u6211u7684u8bc4u4ef7Web extends AppCompatActivity {
    public static final String TAG = "我的评价Web";
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bridge)
    BridgeWebView mBridge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypingjia_web);
        ButterKnife.bind(this);
        // Calling equals on the constant means an absent flag extra simply compares false; any
        // value other than "CSXC" hides the header row.
        if("CSXC".equals(getIntent().getStringExtra("flag"))){
            item.setVisibility(View.VISIBLE);
            title.setText("城市宣传");
        }else {
            item.setVisibility(View.GONE);
        }
        // The handler is registered before loadUrl, so it is in place before the page can call it.
        registerHandler();
        mBridge.loadUrl(getIntent().getStringExtra("webUrl"));
    }


    /*
     * 注册接口
     * */
    private void registerHandler() {
        mBridge.registerHandler("evaluateGoBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's callback is answered with an empty string, then the activity
                // finishes.
                function.onCallBack("");
                getBack();
            }
        });
    }

    /*
     * 返回上一页
     * */
    public void getBack() {
        finish();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
