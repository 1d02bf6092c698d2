package com.syvavel.ch.smartnewcountryside.u6211u7684.u94f6u884cu8d26u6237;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.BankBean;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行账户: the user's bank cards, each with a delete button, and the form that adds one
 * (holder, bank, card number, confirmed with the pay password).
 */
public class u94f6u884cu8d26u6237 extends BaseActivity {

    private EditText realName;
    private EditText bankName;
    private EditText bankNumber;
    private EditText password;
    private final List<BankBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<BankBean.ListBean> adapter;
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account);
        userId = getString("userId");
        ((TextView) findViewById(R.id.title)).setText("银行账户");
        realName = findViewById(R.id.real_name);
        bankName = findViewById(R.id.name);
        bankNumber = findViewById(R.id.bank_number);
        password = findViewById(R.id.password);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_bank_card, new BaseRecyclerAdapter.OnBindViewListener<BankBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final BankBean.ListBean entity) {
                ((TextView) holder.getView(R.id.title)).setText(entity.getBankName() + " " + entity.getRealName() + " " + entity.getBankNumber());
                holder.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(entity.getId());
                    }
                });
            }
        });
        new RecyclerViewHelper(this, (RecyclerView) findViewById(R.id.recycler)).setListViewForVertical(adapter);
        getCards();
    }

    private void getCards() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        RetrofitFactory.getInstance().API().getBoundBankCards(userId)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<BankBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BankBean> entity) {
                        show(entity.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    private void show(BankBean cards) {
        list.clear();
        list.addAll(cards.getList());
        adapter.notifyDataSetChanged();
    }

    private void add() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        String[] fields = {realName.getText().toString().trim(), bankName.getText().toString().trim(),
                bankNumber.getText().toString().trim(), password.getText().toString()};
        String[] hints = {"请输入持卡人姓名", "请输入开户银行", "请输入银行卡号", "请输入支付密码"};
        for (int i = 0; i < fields.length; i++) {
            if ("".equals(fields[i])) {
                ToastShort(hints[i]);
                return;
            }
        }
        RetrofitFactory.getInstance().API().addBankCard(userId, fields[0], fields[1], fields[2], fields[3])
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<BankBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BankBean> entity) {
                        ToastShort("添加成功");
                        realName.setText("");
                        bankName.setText("");
                        bankNumber.setText("");
                        password.setText("");
                        show(entity.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    private void delete(String id) {
        RetrofitFactory.getInstance().API().delBankCard(userId, id)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<SuccessfulBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                        ToastShort(entity.getMsg());
                        getCards();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }
}
