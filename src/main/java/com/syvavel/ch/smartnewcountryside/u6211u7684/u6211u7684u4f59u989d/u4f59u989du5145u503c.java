package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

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
import com.syvavel.ch.smartnewcountryside.utils.pay.PayUtils;

/**
 * 余额充值: an amount paid by WeChat ("1") or Alipay ("2"). recharge makes the order and hands
 * back the pay information for PayUtils; the balance grows only when the payment is confirmed.
 */
public class u4f59u989du5145u503c extends BaseActivity implements View.OnClickListener {

    private EditText money;
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        userId = getString("userId");
        ((TextView) findViewById(R.id.title)).setText("余额充值");
        money = findViewById(R.id.money);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.wx).setOnClickListener(this);
        findViewById(R.id.ali).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wx:
                recharge("1");
                break;
            case R.id.ali:
                recharge("2");
                break;
        }
    }

    private void recharge(final String type) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        userId = getString("userId");
        if ("".equals(money.getText().toString().trim())) {
            ToastShort("请输入充值金额");
            return;
        }
        RetrofitFactory.getInstance().API().recharge(userId, money.getText().toString().trim(), type)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<RechargeBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<RechargeBean> entity) {
                        ToastShort(entity.getMsg());
                        PayUtils payUtils = new PayUtils(u4f59u989du5145u503c.this);
                        if ("1".equals(type)) {
                            payUtils.wxPay(entity.getData().getData(), "余额充值");
                        } else {
                            payUtils.alipay(entity.getData().getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }
}
