/*
 * Opens one of three fixed web pages inside a BridgeWebView and sets the title to match; the page
 * is chosen by the "type" string extra of the starting intent. onCreate sets the layout and binds
 * the views, then runs Initialize, which picks the title and address and loads the page. The back
 * button finishes the activity.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;

public class u6211u7684u5e2eu52a9u4e2du5fc3 extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.bridge)
    BridgeWebView mBridge;
    /**
     * Address to load; it keeps its initial value when the type matches none of the cases.
     */
    private String webUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_helpcenter);
        ButterKnife.bind(this);
        Initialize();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void Initialize() {
        // The extra must be "0", "1" or "2" to pick a page; any other value leaves the title as
        // laid out and webUrl unchanged.
        switch (getIntent().getStringExtra("type")){
            case "0":
                mTitle.setText("常见问题");
                webUrl = "http://app.example/index.php/web/others/getquestion";
                break;
            case "1":
                mTitle.setText("意见反馈");
                webUrl = "http://app.example/index.php/web/others/getUserAgreement";
                break;
            case "2":
                mTitle.setText("关于我们");
                webUrl = "http://app.example/index.php/web/others/getAboutUs";
                break;
            default:
                break;
        }

        // Loading comes after the switch, so each case only has to set webUrl.
        mBridge.loadUrl(webUrl);
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back button is routed here; any other id falls to the empty default.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
