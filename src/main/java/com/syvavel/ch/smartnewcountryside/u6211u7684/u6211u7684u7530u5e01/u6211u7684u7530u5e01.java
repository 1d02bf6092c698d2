/*
 * Shows the user's two coin balances and lets the user buy coin packages. On start it reads userId
 * from the "user" preferences, and getMyNongCard fills the balance views. Tapping recharge opens a
 * bottom popup whose horizontal list getNongCardList fills. Picking a package opens a
 * payment-method popup. Type "3" first asks for a payment password, while types "2" and "1" go
 * straight to getPayData. getPayData sends the order through payForPersonalMoney, hands the result
 * to PayUtils or shows the server message, then reloads the balances.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.RechargeBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.u6211u7684u7279u6743;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.MyPopupWindow;
import com.syvavel.ch.smartnewcountryside.utils.pay.PayUtils;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class u6211u7684u7530u5e01 extends BaseActivity {

    @BindView(R.id.instructions)
    TextView instructions;
    @BindView(R.id.general_tb)
    TextView generalTb;
    @BindView(R.id.special_tb)
    TextView specialTb;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.recharge)
    RelativeLayout recharge;
    /**
     * Reassigned on every row bind, so it holds only the most recently bound row's layout; each
     * click listener is still attached to its own row's view.
     */
    LinearLayout item;
    private Intent intent;
    private String webUrl = "";
    /**
     * The popups are kept in fields so their own button listeners can dismiss them; build()
     * assigns each field before the popup is shown, so it is set by the time any click runs.
     */
    private MyPopupWindow popupWindow;
    private MyPopupWindow passwordPop;
    private MyPopupWindow payPop;
    /**
     * Recreated by initAdapter each time the recharge popup opens.
     */
    private List<NongbiTypeBean.ListBean> list;
    private BaseRecyclerAdapter<NongbiTypeBean.ListBean> adapter;
    /**
     * Payment method chosen in the pay popup, "1", "2" or "3"; showPassword's confirm button reads
     * it from here when it calls getPayData.
     */
    private String type = "";
    private String userId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianbi);

        init();
    }

    private void init() {
        // A missing key gives "", the same as the field's initial value.
        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");
        getMyNongCard();
    }

    private void getMyNongCard() {
        // isEmpty() comes from the base class; when it returns true the u767bu5f55 activity is
        // started instead of the request.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            RetrofitFactory.getInstance().API().getMyNongCard(userId)
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<NongBiBalanceBean>(this) {
                        @Override
                        public void onSuccess(BaseEntity<NongBiBalanceBean> entity) {
                            // The common balance goes to the general view and the exclusive
                            // balance to the special view.
                            generalTb.setText(entity.getData().getCommon());
                            specialTb.setText(entity.getData().getExclusive());
                        }

                        @Override
                        public void onFailure(Throwable throwable, String message) {
                            Log.e("11", "onFailure: " + message);
                        }
                    });
        }
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.instructions, R.id.recharge, R.id.promote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.instructions:
                // Opens a fixed web page in WebViewActivity, passed as the "webUrl" extra.
                webUrl = "http://app.village.example/index.php/web/others/getUserAgreement1";
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl", webUrl);
                startActivity(intent);
                break;
            case R.id.recharge:
                showRechargePopup();
                break;
            case R.id.promote:
                intent = new Intent(this, u6211u7684u7279u6743.class);
                startActivity(intent);
                break;
        }
    }

    private void showRechargePopup() {
        // A fresh list and adapter are made on every opening, so packages from an earlier opening
        // never show. The adapter must exist before the popup's itemView passes it to the helper.
        initAdapter();
        // The request runs while the popup is built. Rows appear only when onSuccess fills the
        // list and notifies the adapter, so the popup can first show empty.
        getNongCardList();
        popupWindow = new MyPopupWindow.Builder(this)
                .setView(R.layout.pop_tb)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .setFindViewListener(new MyPopupWindow.FindViewListener() {
                    @Override
                    public void itemView(View view) {
                        ImageView cancel = view.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.disappear();
                            }
                        });

                        RecyclerView recycler = view.findViewById(R.id.recycler);
                        RecyclerViewHelper helper = new RecyclerViewHelper(u6211u7684u7530u5e01.this, recycler);
                        helper.setListViewForHorizontal(adapter);
                    }
                }).build();
        popupWindow.showAtScreenBottom(recharge);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_nong_card, new BaseRecyclerAdapter.OnBindViewListener<NongbiTypeBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, NongbiTypeBean.ListBean entity) {

                item = (LinearLayout) holder.getView(R.id.item);
                TextView title = holder.getView(R.id.title);
                TextView value = holder.getView(R.id.value);
                TextView price = holder.getView(R.id.price);

                title.setText(entity.getTitle());
                value.setText(entity.getSurface());
                price.setText(entity.getOriginal());

                // The listener captures this row's entity, so each row opens the pay popup for its
                // own package id. The pay popup is built and shown first, then the package popup
                // is closed.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPayPop(entity.getId());
                        popupWindow.disappear();
                    }
                });
            }
        });

    }

    private void getNongCardList() {
        RetrofitFactory.getInstance().API().getNongCardList()
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<NongbiTypeBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<NongbiTypeBean> entity) {
                        // Replaces the rows in place in the list that the current adapter was
                        // built over.
                        list.clear();
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        Log.e("111", "onFailure: " + message);
                    }
                });
    }

    private void selectPayPop(String moneyId) {
        payPop = new MyPopupWindow.Builder(this)
                .setView(R.layout.pop_nb_pay)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.7f)
                .setFindViewListener(new MyPopupWindow.FindViewListener() {
                    @Override
                    public void itemView(View view) {
                        TextView balance = view.findViewById(R.id.balance);
                        TextView ali = view.findViewById(R.id.ali);
                        TextView wx = view.findViewById(R.id.wx);
                        TextView cancel = view.findViewById(R.id.cancel);

                        balance.setOnClickListener(new View.OnClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public void onClick(View v) {
                                // Balance payment waits for the password popup; its confirm button
                                // reads type from the field and sends the request.
                                type = "3";
                                payPop.disappear();
                                showPassword(moneyId);
                            }
                        });

                        ali.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Types "2" and "1" call getPayData right away with an empty
                                // password.
                                type = "2";
                                payPop.disappear();
                                getPayData(moneyId, type, "");
                            }
                        });

                        wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = "1";
                                payPop.disappear();
                                getPayData(moneyId, type, "");
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payPop.disappear();
                            }
                        });
                    }
                }).build();
        payPop.showAtScreenBottom(recharge);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPassword(String moneyId) {
        passwordPop = new MyPopupWindow.Builder(this)
                .setView(R.layout.pop_pay_password)
                .setWidthAndHeight(810, 480)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .setFindViewListener(new MyPopupWindow.FindViewListener() {
                    @Override
                    public void itemView(View view) {
                        ImageView close = view.findViewById(R.id.close);
                        EditText password = view.findViewById(R.id.password);
                        TextView confirm = view.findViewById(R.id.confirm);
                        TextView cancel = view.findViewById(R.id.cancel);

                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                passwordPop.disappear();
                            }
                        });

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input shows a toast asking for the payment password and
                                // keeps the popup open; any non-empty text is sent unchanged.
                                if (password.getText().toString().equals("")) {
                                    ToastShort("请输入支付密码");
                                } else {
                                    getPayData(moneyId, type, password.getText().toString());
                                    passwordPop.disappear();
                                }
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                passwordPop.disappear();
                            }
                        });
                    }
                }).build();
        passwordPop.showAtScreenCenter(recharge);
    }

    private void getPayData(String moneyId, String type, String password) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            RetrofitFactory.getInstance().API().payForPersonalMoney(userId, moneyId, type, password)
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<RechargeBean>(this) {
                        @Override
                        public void onSuccess(BaseEntity<RechargeBean> entity) {
                            // Switches on the parameter, which shadows the field of the same name.
                            // For "1" and "2" the returned getData() value goes to PayUtils; for
                            // "3" the server message is only shown as a toast.
                            switch (type) {
                                case "1":
                                    PayUtils payUtils = new PayUtils(u6211u7684u7530u5e01.this);
                                    payUtils.wxPay(entity.getData().getData(), "田币");
                                    break;
                                case "2":
                                    payUtils = new PayUtils(u6211u7684u7530u5e01.this);
                                    payUtils.alipay(entity.getData().getData());
                                    break;
                                case "3":
                                    ToastShort(entity.getMsg());
                                    break;
                            }
                            // The balances are fetched again after every successful request,
                            // whichever of the three types was used.
                            getMyNongCard();
                        }

                        @Override
                        public void onFailure(Throwable throwable, String message) {
                            // Failure is only logged; no popup reopens and the balances are not
                            // reloaded.
                            Log.e("1111", "onFailure: " + message);
                        }
                    });
        }
    }
}
