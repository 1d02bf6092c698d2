package com.syvavel.ch.smartnewcountryside.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.netease.nim.uikit.api.NimUIKit;
import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.SumbitOrderEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.BuyOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.sharesdk.onekeyshare.OnekeyShare;
import io.reactivex.Observable;

/**
 * Hosts the app's web pages in a BridgeWebView: the page at "webUrl", or with "type" 0-3 and no
 * webUrl the order list of 农家院, 采摘, 土地流转 or 认养认种. The pages call getBack, talk, call,
 * share and the buy handlers (buy, pickbuy, farmyardbuy, daiyangbuy, landbuy), which submit the
 * order and open BuyOrderActivity.
 */
public class WebViewActivity extends BaseActivity {
    BridgeWebView mBridge;
    private String webUrl;

    private static final String[] ORDER_LISTS = {HttpConfig.FARMYARDORDER, HttpConfig.PICKORDER,
            HttpConfig.LANDORDER, HttpConfig.DAIORDER};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webUrl = getIntent().getStringExtra("webUrl");
        String type = getIntent().getStringExtra("type");
        if (webUrl == null && type != null && type.matches("[0-3]")) {
            webUrl = ORDER_LISTS[Integer.parseInt(type)] + getString("userId");
        }
        registerHandler();
        mBridge.loadUrl(webUrl);
    }

    private void registerHandler() {
        mBridge.registerHandler("getBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                finish();
            }
        });
        mBridge.registerHandler("talk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                try {
                    NimUIKit.startP2PSession(WebViewActivity.this, new JSONObject(data).getString("userId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mBridge.registerHandler("call", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + data));
                startActivity(intent);
            }
        });
        mBridge.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setTitle("商品详情");
                oks.setText(webUrl);
                oks.setUrl(webUrl);
                oks.show(WebViewActivity.this);
            }
        });
        for (final String method : new String[]{"buy", "pickbuy", "farmyardbuy", "daiyangbuy", "landbuy"}) {
            mBridge.registerHandler(method, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    function.onCallBack("");
                    submitOrder(method, data);
                }
            });
        }
    }

    /**
     * data is {"Id": goods id, "number": count[, "type": goods type]}; the order's summary opens
     * BuyOrderActivity for that method.
     */
    private void submitOrder(final String method, String data) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        final JSONObject order;
        try {
            order = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String id = order.optString("Id");
        String number = order.optString("number", "1");
        String userId = getString("userId");
        Observable<BaseEntity<SumbitOrderEntity>> submit;
        switch (method) {
            case "pickbuy":
                submit = RetrofitFactory.getInstance().API().submitPickOrder(id, number, userId);
                break;
            case "farmyardbuy":
                submit = RetrofitFactory.getInstance().API().submitFarmyardOrder(id, number, userId);
                break;
            case "daiyangbuy":
                submit = RetrofitFactory.getInstance().API().submitDaiyangOrder(id, number, userId);
                break;
            case "landbuy":
                submit = RetrofitFactory.getInstance().API().submitLandOrder(id, number, userId);
                break;
            default:
                submit = RetrofitFactory.getInstance().API().submitOrder(id, number, userId);
                break;
        }
        submit.compose(BaseActivity.<BaseEntity<SumbitOrderEntity>>transformer())
                .subscribe(new ObserverService<SumbitOrderEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SumbitOrderEntity> baseEntity) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", baseEntity.getData());
                        Intent intent = new Intent(WebViewActivity.this, BuyOrderActivity.class);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("method", method);
                        intent.putExtra("type", order.optString("type"));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }
}
