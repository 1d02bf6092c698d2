package com.syvavel.ch.smartnewcountryside.u6211u7684.u652fu4ed8u5b89u5168;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

/**
 * 支付安全: sets the pay password, confirmed by an SMS code sent to the login mobile.
 */
public class u652fu4ed8u5b89u5168 extends BaseActivity implements View.OnClickListener {

    private EditText code;
    private EditText password;
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_security);
        mobile = getString("mobile");
        ((TextView) findViewById(R.id.title)).setText("支付安全");
        ((TextView) findViewById(R.id.mobile)).setText(mobile);
        code = findViewById(R.id.code);
        password = findViewById(R.id.password);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.get_code).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else if (view.getId() == R.id.get_code) {
            RetrofitFactory.getInstance().API().getCode(mobile, "3")
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<AEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<AEntity> entity) {
                            ToastShort(entity.getMsg());
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                        }
                    });
        } else if ("".equals(code.getText().toString().trim())) {
            ToastShort("请输入验证码");
        } else if ("".equals(password.getText().toString())) {
            ToastShort("请输入支付密码");
        } else {
            RetrofitFactory.getInstance().API()
                    .setPayPassword(getString("userId"), mobile, code.getText().toString().trim(), password.getText().toString())
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<NullEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<NullEntity> entity) {
                            ToastShort(entity.getMsg());
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                        }
                    });
        }
    }
}
