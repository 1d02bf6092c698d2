package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import java.util.List;

/**
 * 我的认证: the status of each certification from referApprove, in its order (real person,
 * company, farm supplies, purchaser); a row opens its form unless it has passed.
 */
public class u6211u7684u8ba4u8bc1 extends BaseActivity implements View.OnClickListener {

    private static final int[] ROWS = {R.id.person, R.id.company, R.id.agricultural, R.id.purchase};
    private static final String[] NAMES = {"实人认证", "企业认证", "农资资质", "采购认证"};
    private static final Class<?>[] FORMS = {u5b9eu4ebau8ba4u8bc1.class, u4f01u4e1au8ba4u8bc1u63d0u4ea4.class,
            u519cu8d44u8d44u8d28.class, u91c7u8d2du8ba4u8bc1.class};
    /**
     * The words of status "0" to "3".
     */
    private static final String[] STATES = {"审核中", "已通过", "未通过", "未认证"};
    private List<CertificationStatus.ListBean> statuses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ((TextView) findViewById(R.id.title)).setText("我的认证");
        findViewById(R.id.back).setOnClickListener(this);
        for (int i = 0; i < ROWS.length; i++) {
            findViewById(ROWS[i]).setOnClickListener(this);
            ((TextView) findViewById(ROWS[i])).setText(NAMES[i]);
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
        RetrofitFactory.getInstance().API().referApprove(getString("userId"))
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<CertificationStatus>(this) {
                    @Override
                    public void onSuccess(BaseEntity<CertificationStatus> entity) {
                        statuses = entity.getData().getList();
                        for (int i = 0; i < ROWS.length; i++) {
                            ((TextView) findViewById(ROWS[i])).setText(NAMES[i] + "：" + STATES[Integer.parseInt(statuses.get(i).getStatus())]);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
            return;
        }
        for (int i = 0; i < ROWS.length; i++) {
            if (view.getId() == ROWS[i]) {
                if (statuses != null && "1".equals(statuses.get(i).getStatus())) {
                    ToastShort(NAMES[i] + "已通过");
                } else {
                    startActivity(FORMS[i]);
                }
            }
        }
    }
}
