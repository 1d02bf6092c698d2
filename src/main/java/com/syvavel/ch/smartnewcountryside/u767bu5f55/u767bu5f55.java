/*
 * Runs the login screen. onCreate binds the views, sets the title and opens the private "user"
 * preferences, keeping one editor for later writes. onViewClicked handles five buttons. Back,
 * register, password retrieval and WeChat login each leave the screen or start another activity.
 * The login button checks that both fields are non-empty and calls login. On a reply whose code is
 * not 401, login saves the user fields, sets a push alias and starts the IM login. It then moves
 * to HomeActivity.
 */
package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.syvavel.ch.smartnewcountryside.entity.UserEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.wxapi.WXEntryActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.Set;

/**
 * Login activity. Its view fields are assigned by u767bu5f55_ViewBinding, so they must stay
 * non-private and keep their types.
 */
public class u767bu5f55 extends BaseActivity {

    @BindView(R.id.account)
    EditText mAccount;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.title)
    TextView title;
    /**
     * Reused by every navigation branch. A new Intent is built for each button, except after a
     * successful login, where the launching intent is reused.
     */
    Intent mIntent;
    private SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and shared with the login callback. Values put here are written
     * only when commit is called.
     */
    SharedPreferences.Editor editor;
    /**
     * Used as the log tag when the login request fails.
     */
    public static final String TAG = "登录";

    @Override
    @SuppressLint("CommitPrefEdits")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        title.setText("登录");

        // Preferences file that receives the userId, im_token, username, via and mobile keys after
        // a successful login.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // The CommitPrefEdits warning is suppressed because this editor is committed later, inside
        // the login success callback, not in this method.
        editor = sharedPreferences.edit();
    }


    /**
     * Every listed id is wired to this method in u767bu5f55_ViewBinding, so the switch decides
     * which branch runs. An id bound there but missing here would fall through and do nothing.
     */
    @OnClick({R.id.back, R.id.reg, R.id.retrieve, R.id.login, R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reg:
                mIntent = new Intent(this, u6ce8u518cu8d26u53f7.class);
                startActivity(mIntent);
                break;
            case R.id.retrieve:
                mIntent = new Intent(this, u5fd8u8bb0u5bc6u7801.class);
                startActivity(mIntent);
                break;
            case R.id.login:
                // Only an exactly empty string is rejected. A single space passes both checks and
                // is sent to the server.
                if ("".equals(mAccount.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(mPassword.getText().toString())) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is read again here, so the values sent are the field contents at the
                // moment of the click.
                login(mAccount.getText().toString(), mPassword.getText().toString());
                break;
            case R.id.wx_login:
                WXEntryActivity.loginWeixin(this);
                break;
        }
    }

    /**
     * Sends the credentials through the shared Retrofit API and routes the reply through the base
     * transformer and ObserverService. Any code other than 401 counts as success, and the user
     * data is then read from getData().
     */
    private void login(String account, String password) {
        RetrofitFactory.getInstance().API()
                .login(account, password)
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<UserEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity> body) {
                        // the server reports rejected credentials with code "401"
                        if ("401".equals(body.getCode())) {
                            Toast.makeText(u767bu5f55.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Four of the five values come from the server reply. The mobile value
                            // comes from the typed account instead.
                            editor.putString("userId", body.getData().getUserId());
                            editor.putString("im_token", body.getData().getIm_token());
                            editor.putString("username", body.getData().getUsername());
                            editor.putString("via", body.getData().getVia());
                            editor.putString("mobile", account);
                            // commit writes synchronously, so the stored values are in place
                            // before HomeActivity is started below.
                            editor.commit();

                            // The push alias is skipped only when the userId is exactly empty. Any
                            // other value, even whitespace, is registered.
                            if (!"".equals(body.getData().getUserId())){
                                JPushInterface.setAlias(u767bu5f55.this, body.getData().getUserId(), new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        Log.e("Home","gotResult"+": "+i);
                                    }
                                });
                            }

                            // The IM login runs asynchronously and is not awaited. HomeActivity
                            // opens right after this call whatever the IM result, so the callbacks
                            // can only set the account or show a toast.
                            NimUIKit.login(new LoginInfo(body.getData().getUserId(), body.getData().getIm_token(), "NIM_APP_KEY_PLACEHOLDER"), new RequestCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo loginInfo) {
                                    NimUIKit.setAccount(loginInfo.getAccount());
                                }

                                @Override
                                public void onFailed(int code) {
                                    // Codes 302 and 404 share one fixed message. Any other code is
                                    // shown with its number appended, so code 408 appears at the
                                    // end of the toast text.
                                    if (code == 302 || code == 404) {
                                        Toast.makeText(u767bu5f55.this, "账号错误", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(u767bu5f55.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    Toast.makeText(u767bu5f55.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                            // Reusing the launching intent carries its extras over to
                            // HomeActivity. setClass only changes the destination.
                            mIntent = getIntent();
                            mIntent.setClass(u767bu5f55.this, HomeActivity.class);
                            startActivity(mIntent);
                            // Finishing removes the login screen from the back stack, so Back from
                            // HomeActivity does not return here.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {
                        // Transport failures are only logged. The user sees no message.
                        Log.e(TAG, s);
                    }
                });
    }
}
