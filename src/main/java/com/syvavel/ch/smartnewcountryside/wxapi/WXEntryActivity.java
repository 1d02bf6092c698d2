package com.syvavel.ch.smartnewcountryside.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.WXLoginBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u5faeu4fe1u7ed1u5b9a;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login. loginWeixin asks WeChat for an auth; WeChat answers here. A bound openid logs in
 * and opens HomeActivity, an unbound one opens u5faeu4fe1u7ed1u5b9a to bind a phone.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    public static void loginWeixin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        final String openid = resp.openId;
        RetrofitFactory.getInstance().API()
                .checkopenid(openid)
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<WXLoginBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<WXLoginBean> entity) {
                        WXLoginBean user = entity.getData();
                        if (user == null) {
                            Intent intent = new Intent(WXEntryActivity.this, u5faeu4fe1u7ed1u5b9a.class);
                            intent.putExtra("openid", openid);
                            startActivity(intent);
                        } else {
                            getSharedPreferences("user", MODE_PRIVATE).edit()
                                    .putString("userId", user.getUserId())
                                    .putString("im_token", user.getIm_token())
                                    .putString("username", user.getUsername())
                                    .putString("via", user.getVia())
                                    .commit();
                            JPushInterface.setAlias(WXEntryActivity.this, user.getUserId(), null);
                            NimUIKit.login(new LoginInfo(user.getUserId(), user.getIm_token(), "YOUR_NIM_APP_KEY"), new RequestCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo param) {
                                    NimUIKit.setAccount(param.getAccount());
                                }

                                @Override
                                public void onFailed(int code) {
                                    Toast.makeText(getApplicationContext(), "聊天登录失败：" + code, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    Toast.makeText(getApplicationContext(), "聊天登录失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            startActivity(new Intent(WXEntryActivity.this, HomeActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastShort(errorMsg);
                        finish();
                    }
                });
    }
}
