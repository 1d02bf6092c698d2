/*
 * Runs the sign-in red-envelope screen. It loads the user's balance and sign status, fills a list
 * of red-envelope records, and lets the user either sign in or open a share popup. isSign is set
 * by getBalance and signIn, and it chooses what the sign button does: "0" calls signIn, while any
 * other value, including null before the balance arrives, opens a RedEnvelope popup. When that
 * popup is created, it asks randomMoneySign for an amount that fills money and shareStr. Its share
 * button then opens a CommandPop with shareStr. Requests are tied to the activity lifecycle
 * through bindToLifecycle.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u7b7eu5230;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.RedEnvelopesBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.MyBalanceBean;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.CommandPop;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.syvavel.ch.smartnewcountryside.view.RedEnvelope;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到领红包
 */
public class SignActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Read from the "user" preferences in initView. It is an empty string when none is stored.
     */
    private String userId;
    @BindView(R.id.red_packet)
    TextView redPacket;
    @BindView(R.id.sign)
    TextView sign;
    /**
     * Stays null until getBalance or signIn sets it. The only value that leads to signIn is "0".
     */
    private String isSign;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private BaseRecyclerAdapter<RedEnvelopesBean.ListBean> adapter;
    /**
     * Backing data for the adapter. initSign replaces its contents, and the bind callback reads
     * entries from it by position.
     */
    private List<RedEnvelopesBean.ListBean> list;
    /**
     * Held so the share button can dismiss this popup before opening the share popup.
     */
    private BasePopupView redEnvelope;
    /**
     * Looked up in the popup's onCreated callback and written by randomMoneySign. It is null until
     * a popup has been created.
     */
    private TextView money;
    /**
     * Starts empty and is replaced by the title from randomMoneySign. Until that call returns, a
     * share tap passes whatever value is here.
     */
    private String shareStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // ButterKnife.bind has to come before initView, which uses toolbar, title and the other
        // bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.red));//设置标题栏背景色
        setStatusBarColor(R.color.red);//设置状态栏颜色
        title.setTextColor(getResources().getColor(R.color.white));//设置title颜色
        title.setText("签到领红包");
        //获取用户id
        userId = getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        getBalance();//获取余额等信息
        // initAdapter runs before initSign because initSign's success handler writes to list and
        // calls adapter.
        initAdapter();//初始化适配器
        initSign();
    }

    //获取余额等信息
    private void getBalance() {
        RetrofitFactory.getInstance().API().getMyBalanceData(userId)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<MyBalanceBean>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseEntity<MyBalanceBean> data) {
                        // The balance is shown with a ¥ prefix. For example, a nobalance of 5.00
                        // displays as ¥5.00.
                        redPacket.setText("¥" + data.getData().getNobalance());
                        isSign = data.getData().getIsSign();
                        // Only "0" shows the sign-in prompt. Any other value, including null,
                        // shows the uncollected-cash message.
                        if ("0".equals(data.getData().getIsSign())) {
                            sign.setText("签到领红包");
                        } else {
                            sign.setText("您有现金未取出");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure is only logged, so isSign keeps its previous value and the
                        // button text is not changed.
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_red_envelopes, new BaseRecyclerAdapter.OnBindViewListener<RedEnvelopesBean.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, RedEnvelopesBean.ListBean model) {
                CircleImageView img = holder.getView(R.id.img);
                TextView name = holder.getView(R.id.name);
                TextView price = holder.getView(R.id.price);
                TextView time = holder.getView(R.id.time);

                // Each field is read from list at position rather than from the model parameter.
                Glide.with(activity).load(list.get(position).getMember_avatar()).into(img);
                name.setText(list.get(position).getMember_name());
                price.setText(list.get(position).getMoney());
                time.setText(list.get(position).getCreated_at());
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }


    public void initSign() {
        // The loading indicator is applied here, unlike in getBalance. The user id comes from
        // getString instead of the userId field.
        RetrofitFactory.getInstance().API().shareList(getString("userId"))
                .compose(ProcessingLoadUtils.applyLoadingInActivity(SignActivity.this))
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<RedEnvelopesBean>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseEntity<RedEnvelopesBean> data) {
                        RedEnvelopesBean bean = data.getData();
                        // A null list leaves the current rows as they are. Otherwise the list is
                        // cleared before addAll, so the new rows replace the old ones instead of
                        // being appended.
                        if (bean.getList() != null) {
                            list.clear();
                            list.addAll(bean.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Failures are ignored, and the list keeps whatever it showed before.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * 签到
     */
    private void signIn() {
        RetrofitFactory.getInstance().API().signIn(userId)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                .compose(Scheduler.switcher())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<SignBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SignBean> data) {
                        // The button text and balance are updated directly from the sign-in
                        // response, without reloading the balance.
                        sign.setText("您有现金未取出");
                        redPacket.setText(data.getData().getAllMoney());
                        // Setting isSign to "1" locally makes the next tap on sign open the popup.
                        // For example, a tap with isSign "0" leads to a successful signIn, which
                        // sets isSign to "1", so the next tap opens RedEnvelope.
                        isSign = "1";
                        // The toast shows the amount just earned, while redPacket shows
                        // getAllMoney.
                        ToastShort("您已获得" + data.getData().getMoney() + "元红包");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    @OnClick({R.id.back, R.id.sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sign:
                // If the balance request has not returned or has failed, isSign is null.
                // "0".equals(null) is false, so the popup branch runs.
                if ("0".equals(isSign)) {
                    signIn();//签到
                } else {
                    // A new popup is built on every tap in this branch and stored in redEnvelope,
                    // replacing the previous reference.
                    redEnvelope = new XPopup.Builder(activity).hasShadowBg(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated() {
                                    super.onCreated();

                                    money = findViewById(R.id.money);
                                    TextView share = findViewById(R.id.share);

                                    // A fresh random amount is requested each time a popup is
                                    // created, so money and shareStr change per popup.
                                    randomMoneySign();

                                    share.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The red-envelope popup closes first, and then
                                            // CommandPop opens with the current shareStr. If
                                            // randomMoneySign has not returned yet, that value is
                                            // still the earlier one or an empty string.
                                            redEnvelope.dismiss();
                                            new XPopup.Builder(activity)
                                                    .autoDismiss(true)
                                                    .hasShadowBg(true)
                                                    .asCustom(new CommandPop(activity, shareStr)).show();
                                        }
                                    });
                                }
                            })
                            .asCustom(new RedEnvelope(activity)).show();
                }
                break;
        }
    }

    /**
     * 获取分享的随机金额
     */
    private void randomMoneySign() {
        // No loading indicator is applied here, unlike in signIn and initSign.
        RetrofitFactory.getInstance().API().randomMoneyWithdrawal(userId)
                .compose(Scheduler.switcher())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<SignBean>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseEntity<SignBean> data) {
                        // The amount is shown with 元 appended. For example, 0.5 displays as 0.5元.
                        money.setText(data.getData().getMoney() + "元");
                        shareStr=data.getData().getTitle();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }
}
