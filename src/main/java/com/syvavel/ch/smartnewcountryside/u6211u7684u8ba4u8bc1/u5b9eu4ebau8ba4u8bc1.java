package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

/**
 * 实人认证: the real name and ID number, sent to realNameAuthentication; the screen closes once
 * the server accepts them.
 */
public class u5b9eu4ebau8ba4u8bc1 extends BaseActivity implements View.OnClickListener {

    private EditText name;
    private EditText identity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ((TextView) findViewById(R.id.title)).setText("实人认证");
        name = findViewById(R.id.name);
        identity = findViewById(R.id.identity);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else if ("".equals(name.getText().toString().trim())) {
            ToastShort("请输入真实姓名");
        } else if ("".equals(identity.getText().toString().trim())) {
            ToastShort("请输入身份证号码");
        } else {
            RetrofitFactory.getInstance().API()
                    .realNameAuthentication(getString("userId"), name.getText().toString().trim(), identity.getText().toString().trim())
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<u5b9eu4ebau8ba4u8bc1Bean>(this) {
                        @Override
                        public void onSuccess(BaseEntity<u5b9eu4ebau8ba4u8bc1Bean> entity) {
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
