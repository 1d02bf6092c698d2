package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import io.reactivex.Observable;

/**
 * Registers an account: an SMS code is sent to the phone number, then the number, password, code
 * and sex are posted. On success the screen closes and the login screen shows again.
 * u5fd8u8bb0u5bc6u7801 posts the same form to set a new password.
 */
public class u6ce8u518cu8d26u53f7 extends BaseActivity {

    protected TextView title;
    private EditText mMobile;
    private EditText mCode;
    private EditText mPassword;
    private TextView mGetCode;
    protected RadioGroup mSex;
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        title = findViewById(R.id.title);
        mMobile = findViewById(R.id.mobile);
        mCode = findViewById(R.id.code);
        mPassword = findViewById(R.id.password);
        mGetCode = findViewById(R.id.get_code);
        mSex = findViewById(R.id.sex);
        for (int id : new int[]{R.id.back, R.id.get_code, R.id.reg}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        title.setText("注册账号");
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                if ("".equals(mMobile.getText().toString())) {
                    ToastShort("手机号不能为空");
                    return;
                }
                // 30 s before another code can be asked for.
                mTimer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long l) {
                        mGetCode.setEnabled(false);
                        mGetCode.setText(l / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        mGetCode.setEnabled(true);
                        mGetCode.setText("获取验证码");
                    }
                }.start();
                RetrofitFactory.getInstance().API()
                        .getCode(mMobile.getText().toString(), codeType())
                        .compose(BaseActivity.transformer())
                        .subscribe(new ObserverService<AEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<AEntity> entity) {
                                ToastShort(entity.getMsg());
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                ToastShort(errorMsg);
                            }
                        });
                break;
            case R.id.reg:
                if ("".equals(mMobile.getText().toString())) {
                    ToastShort("手机号不能为空");
                    return;
                }
                if ("".equals(mCode.getText().toString())) {
                    ToastShort("验证码不能为空");
                    return;
                }
                if ("".equals(mPassword.getText().toString())) {
                    ToastShort("密码不能为空");
                    return;
                }
                submit(mMobile.getText().toString(), mPassword.getText().toString(), mCode.getText().toString())
                        .compose(BaseActivity.transformer())
                        .subscribe(new ObserverService<AEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<AEntity> entity) {
                                ToastShort(entity.getMsg());
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                ToastShort(errorMsg);
                            }
                        });
                break;
        }
    }

    /**
     * The type of SMS code asked for.
     */
    protected String codeType() {
        return "1";
    }

    protected Observable<BaseEntity<AEntity>> submit(String mobile, String password, String code) {
        return RetrofitFactory.getInstance().API()
                .reg(mobile, password, code, mSex.getCheckedRadioButtonId() == R.id.girl ? "2" : "1");
    }
}
