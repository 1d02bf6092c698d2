/*
 * Binds a phone number to the openid passed in the starting intent. Tapping get_code starts a
 * 30-second countdown on that button and requests a code for the entered number; tapping reg sends
 * mobile, code and openid to memberBinding. A successful binding saves userId, im_token, username
 * and via to the "user" preferences, sets the push alias, starts the NimUIKit login and forwards
 * the incoming intent to HomeActivity before finishing. The back view and the system back key both
 * open u767bu5f55, and onDestroy cancels any countdown still running.
 */
package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.WXLoginBean;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.Set;

public class u5faeu4fe1u7ed1u5b9a extends BaseActivity {


    @BindView(R.id.mobile)
    EditText mMobile;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.get_code)
    TextView mGetCode;

    /**
     * Holds the timer from the most recent get_code tap so onDestroy can cancel it; it is null
     * until the first tap.
     */
    private CountDownTimer mCountDownTimer;

    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    private String openid;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_binding);
        ButterKnife.bind(this);
        title.setText("绑定手机");
        // openid is null when the intent carries no such extra, and it is sent to memberBinding as
        // it stands.
        openid = getIntent().getStringExtra("openid");

    }


    @OnClick({R.id.back, R.id.get_code, R.id.reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:


                // Starts u767bu5f55 without finishing this activity.
                startActivity(new Intent(this, u767bu5f55.class));

                break;
            case R.id.get_code:

                // Only an empty field is rejected here; any other text goes to the server as
                // typed, and in the empty case no countdown starts.
                if ("".equals(mMobile.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Runs 30000 ms with a tick every 1000 ms; it starts before the request, so the
                // button counts down whether or not the request succeeds.
                mCountDownTimer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long l) {


                        // Integer division shows whole seconds left, so a tick with 29500 ms
                        // remaining reads "29".
                        String text = l / 1000 + "";
                        // The button is disabled at every tick and enabled again only in onFinish,
                        // which blocks repeat taps during the countdown.
                        mGetCode.setEnabled(false);
                        mGetCode.setText(text);
                    }

                    @Override
                    public void onFinish() {
                        mGetCode.setEnabled(true);
                        mGetCode.setText("获取验证码");
                    }
                }.start();


                // Success and failure both give feedback, the server's message or the error
                // message.
                RetrofitFactory.getInstance().API()
                        .getCode(mMobile.getText().toString(), "1")
                        .compose(BaseActivity.transformer())
                        .subscribe(new ObserverService<AEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<AEntity> aEntityBaseEntity) {

                                Toast.makeText(u5faeu4fe1u7ed1u5b9a.this, aEntityBaseEntity.getMsg(), Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                ToastUtils.ToastShort(errorMsg);
                            }
                        });

                break;
            case R.id.reg:
                // reg needs both fields non-empty; each empty one stops the request with its own
                // toast.
                if ("".equals(mMobile.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ("".equals(mCode.getText().toString())) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                RetrofitFactory.getInstance().API()
                        .memberBinding(mMobile.getText().toString(), mCode.getText().toString(),openid)
                        .compose(BaseActivity.transformer())
                        .subscribe(new ObserverService<WXLoginBean>(this) {
                            @Override
                            public void onSuccess(BaseEntity<WXLoginBean> baseEntity) {

                                // These are the same "user" preferences from which
                                // u751fu610fu5708Fragment reads userId.
                                sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                                editor = sharedPreferences.edit();
                                editor.putString("userId", baseEntity.getData().getUserId());
                                editor.putString("im_token", baseEntity.getData().getIm_token());
                                editor.putString("username", baseEntity.getData().getUsername());
                                editor.putString("via", baseEntity.getData().getVia());
                                // commit writes synchronously, so the values are stored before
                                // HomeActivity starts below.
                                editor.commit();

                                if (!"".equals(baseEntity.getData().getUserId())) {
                                    // The push alias is the userId; the callback only logs its
                                    // result code.
                                    JPushInterface.setAlias(u5faeu4fe1u7ed1u5b9a.this, baseEntity.getData().getUserId(), new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Set<String> set) {
                                            Log.e("Home", "gotResult: " + i);

                                        }
                                    });
                                }

                                // The NimUIKit login runs asynchronously, and the code below
                                // starts HomeActivity without waiting for it; its callbacks only
                                // record the account or show a toast.
                                NimUIKit.login(new LoginInfo(baseEntity.getData().getUserId(), baseEntity.getData().getIm_token(), "YOUR_NIM_APP_KEY"), new RequestCallback<LoginInfo>() {
                                    @Override
                                    public void onSuccess(LoginInfo param) {

                                        NimUIKit.setAccount(param.getAccount());
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        // Codes 302 and 404 share one message; any other code is
                                        // appended to a general failure text.
                                        if (code == 302 || code == 404) {
                                            Toast.makeText(u5faeu4fe1u7ed1u5b9a.this, "账号错误", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(u5faeu4fe1u7ed1u5b9a.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onException(Throwable exception) {

                                        Toast.makeText(u5faeu4fe1u7ed1u5b9a.this, exception.getMessage(), Toast.LENGTH_LONG).show();

                                    }
                                });


                                // Reusing the incoming intent carries its extras, openid included,
                                // on to HomeActivity.
                                Intent intent = getIntent();
                                intent.setClass(u5faeu4fe1u7ed1u5b9a.this, HomeActivity.class);
                                startActivity(intent);
                                // Finishing keeps the binding screen out of the back stack once
                                // HomeActivity is open.
                                finish();

                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                // Every failure shows its error message.
                                ToastUtils.ToastShort(errorMsg);
                            }
                        });

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and u767bu5f55 is then started.
        super.onBackPressed();

        startActivity(new Intent(this, u767bu5f55.class));
    }

    @Override
    protected void onDestroy() {
        // The check covers leaving the screen before get_code was ever tapped.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
