package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.BankBean;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u94f6u884cu8d26u6237.u94f6u884cu8d26u6237;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import java.util.List;

/**
 * 提现: an amount of the balance to one of the user's bank cards, picked from getBoundBankCards.
 * With no card yet it opens 银行账户.
 */
public class u63d0u73b0 extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bank_card)
    TextView bankCard;
    @BindView(R.id.money)
    EditText money;
    private String userId = "";
    /**
     * The id of the chosen card, sent as account.
     */
    private String cardId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        userId = getString("userId");
        title.setText("提现");
    }

    @OnClick({R.id.bank_card, R.id.back, R.id.confirm})
    public void onViewClicked(View view) {
        userId = getString("userId");
        if (view.getId() == R.id.back) {
            finish();
        } else if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else if (view.getId() == R.id.bank_card) {
            selectCard();
        } else if ("".equals(cardId)) {
            ToastShort("请选择银行卡");
        } else if ("".equals(money.getText().toString().trim())) {
            ToastShort("请输入提现金额");
        } else {
            RetrofitFactory.getInstance().API().withdrawal(userId, cardId, money.getText().toString().trim())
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

    private void selectCard() {
        RetrofitFactory.getInstance().API().getBoundBankCards(userId)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<BankBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BankBean> entity) {
                        final List<BankBean.ListBean> cards = entity.getData().getList();
                        if (cards.isEmpty()) {
                            ToastShort("请先添加银行卡");
                            startActivity(u94f6u884cu8d26u6237.class);
                            return;
                        }
                        final String[] names = new String[cards.size()];
                        for (int i = 0; i < names.length; i++) {
                            String number = cards.get(i).getBankNumber();
                            names[i] = cards.get(i).getBankName() + "(" + number.substring(number.length() - 4) + ")";
                        }
                        new AlertDialog.Builder(u63d0u73b0.this).setTitle("选择银行卡")
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cardId = cards.get(which).getId();
                                        bankCard.setText(names[which]);
                                    }
                                }).show();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }
}
