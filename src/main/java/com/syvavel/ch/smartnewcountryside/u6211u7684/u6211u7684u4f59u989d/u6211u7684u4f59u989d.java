package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4ea4u6613u8bb0u5f55.TransactionRecordsActivity;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6.u8d26u6237u660eu7ec6;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

/**
 * 我的余额: the balance, reloaded each time the screen shows, and the ways into top-up, withdrawal,
 * the trading records and the account details.
 */
public class u6211u7684u4f59u989d extends BaseActivity implements View.OnClickListener {

    private TextView balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        ((TextView) findViewById(R.id.title)).setText("我的余额");
        balance = findViewById(R.id.balance);
        for (int id : new int[]{R.id.back, R.id.recharge, R.id.withdraw, R.id.record, R.id.details}) {
            findViewById(id).setOnClickListener(this);
        }
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isEmpty()) {
            return;
        }
        RetrofitFactory.getInstance().API().getMyBalanceData(getString("userId"))
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<MyBalanceBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<MyBalanceBean> entity) {
                        balance.setText("¥" + entity.getData().getBalance());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recharge:
                startActivity(u4f59u989du5145u503c.class);
                break;
            case R.id.withdraw:
                startActivity(u63d0u73b0.class);
                break;
            case R.id.record:
                startActivity(TransactionRecordsActivity.class);
                break;
            case R.id.details:
                startActivity(u8d26u6237u660eu7ec6.class);
                break;
        }
    }
}
