/*
 * Builds the checkout screen for one commodity and submits it as one of five order kinds, chosen
 * by the "method" intent extra. init reads the user id from preferences and the SumbitOrderEntity
 * from the launching intent. It hides every optional section, then reveals the time, address or
 * insurance block that the method needs and fills the product and total-price views. Tapping buy
 * routes by the same method string to a create order call, either directly or after the agreement
 * popup. Each call sends the total read back from the totalPrice view and, on success, opens
 * WebViewActivity with the returned web URL. addressId is shared state: it is set from the bean or
 * from the address screen's result, and address-bound orders check it before sending.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.BuyOrderEntity;
import com.syvavel.ch.smartnewcountryside.entity.SumbitOrderEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6536u8d27u5730u5740;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.MyPopupWindow;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fields annotated with BindView are filled by BuyOrderActivity_ViewBinding, which writes them
 * directly, so they are left package-visible rather than private.
 */
public class BuyOrderActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    /**
     * Order data passed in by the launching screen; init reads its merchant and commodity without
     * null checks.
     */
    SumbitOrderEntity bean;
    /**
     * Holds the launching intent after init, then is overwritten with the intent that opens the
     * web view after a successful order.
     */
    Intent intent;
    @BindView(R.id.publisher)
    TextView publisher;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.specifications)
    TextView specifications;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.isAddressLine)
    ImageView isAddressLine;
    @BindView(R.id.isAddress)
    LinearLayout isAddress;
    @BindView(R.id.no)
    LinearLayout no;
    @BindView(R.id.yq)
    EditText yq;
    @BindView(R.id.insurance_amount)
    TextView insuranceAmount;
    @BindView(R.id.isBuy)
    Switch isBuy;
    @BindView(R.id.isInsurance)
    LinearLayout isInsurance;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.store_time)
    LinearLayout storeTime;

    private SharedPreferences sharedPreferences;
    /**
     * Empty until init reads "userId" from the "user" preferences; it is sent unchanged with every
     * order.
     */
    private String userId = "";
    /**
     * An empty string means no delivery address; createOrder and createDaiYangOrder refuse to
     * submit while it stays empty.
     */
    private String addressId = "";
    /**
     * One of "pickbuy", "farmyardbuy", "daiyangbuy", "landbuy" or "buy", and it picks both the
     * sections init reveals and the request made on buy. Any other value shows no optional section
     * and makes buy do nothing.
     */
    private String method = "";
    /**
     * Kept as a field so the popup's own cancel and confirm buttons can dismiss it.
     */
    private MyPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_order);
        // Binding must run before init, which writes to the bound views.
        ButterKnife.bind(this);
        title.setText("购买订单");
        init();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getSharedPreferences("user", 0);
        userId = sharedPreferences.getString("userId", "");
        intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The bean travels inside a nested Bundle stored under "bundle", not as a top-level extra.
        bean = (SumbitOrderEntity) bundle.getSerializable("bean");
        method = intent.getStringExtra("method");
        // Every optional block is hidden first, so each method case only has to reveal what it
        // uses.
        isAddressLine.setVisibility(View.GONE);
        isAddress.setVisibility(View.GONE);
        no.setVisibility(View.GONE);
        isInsurance.setVisibility(View.GONE);
        storeTime.setVisibility(View.GONE);

        // pickbuy and farmyardbuy need a store-visit time. daiyangbuy shows insurance plus the
        // address, buy shows only the address, and landbuy shows none of these.
        switch (method) {
            case "pickbuy":
                storeTime.setVisibility(View.VISIBLE);
                break;
            case "farmyardbuy":
                storeTime.setVisibility(View.VISIBLE);
                break;
            case "daiyangbuy":
                isInsurance.setVisibility(View.VISIBLE);
                showAddress();
                break;
            case "landbuy":
                break;
            case "buy":
                showAddress();
                break;
            default:
                break;
        }
        // The insurance label is set for every method, though its row is only visible for
        // daiyangbuy.
        insuranceAmount.setText(bean.getInsurance() + "元");
        publisher.setText(bean.getMerchant().getName());
        Glide.with(this).load(bean.getCommodity().getImg()).into(img);
        name.setText(bean.getCommodity().getName());
        specifications.setText(bean.getCommodity().getStandard());
        address.setText(bean.getCommodity().getRegion());
        price.setText(bean.getCommodity().getUnivalence() + bean.getCommodity().getUnit());
        // Shows the commodity's number, while the order requests send bean.getCount() instead.
        count.setText(bean.getCommodity().getNumber());
        // The total is unit price times number, computed in BigDecimal. For example, univalence
        // "12.5" and number "4" give 12.5 × 4 = "50.0" plus the 元 suffix. Each order strips that
        // suffix and sends the result, so this text is the submitted amount.
        totalPrice.setText(BigDecimal.valueOf(Double.valueOf(bean.getCommodity().getUnivalence())).multiply(BigDecimal.valueOf(Integer.parseInt(bean.getCommodity().getNumber()))).toPlainString() + "元");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.back, R.id.buy, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.time:
                new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The pattern holds year, month, day, hour and minute with no seconds.
                        // createCaiZhaiOrder only checks that this text is non-empty, and both
                        // store-visit orders send it verbatim.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分");
                        time.setText(simpleDateFormat.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build()
                        .show();
                break;
            case R.id.buy:
                // landbuy and daiyangbuy must first pass the agreement popup, whose confirm button
                // creates the order; the other kinds submit right away.
                switch (method) {
                    case "pickbuy":
                        createCaiZhaiOrder();
                        break;
                    case "farmyardbuy":
                        createNongJiaYuanOrder();
                        break;
                    case "landbuy":
                        showAgreementPop();
                        break;
                    case "daiyangbuy":
                        showAgreementPop();
                        break;
                    case "buy":
                        createOrder();
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Fills the address block from the bean's default address, or shows the "no" prompt when the
     * bean has none. Either row opens u6536u8d27u5730u5740 with request code 1, which
     * onActivityResult answers.
     */
    private void showAddress() {
        if (bean.getAddress() != null) {
            // Seeding addressId here lets an order go through without the user ever opening the
            // address screen.
            addressId = bean.getAddress().getId();
            isAddress.setVisibility(View.VISIBLE);
            isAddressLine.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
            consignee.setText(bean.getAddress().getReceiver());
            mobile.setText(bean.getAddress().getMobile());
            position.setText(bean.getAddress().getRegion());
            isAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BuyOrderActivity.this, u6536u8d27u5730u5740.class);
                    startActivityForResult(intent, 1);
                }
            });
        } else {
            // This toast is shown once, when the screen opens without an address.
            ToastShort("请添加收货地址");
            isAddress.setVisibility(View.GONE);
            isAddressLine.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BuyOrderActivity.this, u6536u8d27u5730u5740.class);
                    startActivityForResult(intent, 1);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1 from showAddress with RESULT_OK is handled, so a cancelled pick
        // keeps the previous addressId and labels.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            consignee.setText(data.getStringExtra("consignee"));
            mobile.setText(data.getStringExtra("mobile"));
            position.setText(data.getStringExtra("address"));
            // "consignee", "mobile", "address" and "addressId" are the extra keys the address
            // screen must return.
            addressId = data.getStringExtra("addressId");
            isAddress.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //普通农产物
    private void createOrder() {
        // isEmpty() is inherited from BaseActivity; when it returns true, the u767bu5f55 screen
        // opens and nothing is sent.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            if ("".equals(addressId)) {
                ToastShort("请选择收货地址 ");
            } else {
                // Also forwards the "type" extra of the launching intent. The amount is the
                // totalPrice text with 元 removed.
                RetrofitFactory.getInstance().API().createOrder(userId, addressId, yq.getText().toString(), bean.getCommodity().getId(), bean.getCount(),totalPrice.getText().toString().replace("元", ""),getIntent().getStringExtra("type"))
                        .compose(BaseActivity.transformer()).subscribe(new ObserverService<BuyOrderEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BuyOrderEntity> baseEntity) {
                        ToastShort(baseEntity.getMsg());
                        // Success shows the server message and opens the returned web URL in
                        // WebViewActivity with type "4"; every create method ends the same way.
                        intent = new Intent(BuyOrderActivity.this, WebViewActivity.class);
                        intent.putExtra("webUrl", baseEntity.getData().getWebUrl());
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failures are only logged and the screen stays as it was, so the user can
                        // tap buy again.
                        Log.e("211111", "onFailure: " + errorMsg);
                    }
                });
            }

        }
    }

    //代养
    private void createDaiYangOrder() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            if ("".equals(addressId)) {
                ToastShort("请选择收货地址 ");
            } else {
                // The switch decides whether the insurance amount is sent; the unchecked branch
                // calls the overload without it.
                if (isBuy.isChecked()) {
                    RetrofitFactory.getInstance().API().createDaiYangOrder(userId, addressId, yq.getText().toString(), bean.getCommodity().getId(), bean.getCount(), totalPrice.getText().toString().replace("元", ""), String.valueOf(bean.getInsurance()))
                            .compose(BaseActivity.transformer()).subscribe(new ObserverService<BuyOrderEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<BuyOrderEntity> baseEntity) {
                            ToastShort(baseEntity.getMsg());
                            intent = new Intent(BuyOrderActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", baseEntity.getData().getWebUrl());
                            intent.putExtra("type", "4");
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Log.e("211111", "onFailure: " + errorMsg);
                        }
                    });
                } else {
                    RetrofitFactory.getInstance().API().createDaiYangOrder(userId, addressId, yq.getText().toString(), bean.getCommodity().getId(), bean.getCount(), totalPrice.getText().toString().replace("元", ""))
                            .compose(BaseActivity.transformer()).subscribe(new ObserverService<BuyOrderEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<BuyOrderEntity> baseEntity) {
                            ToastShort(baseEntity.getMsg());
                            intent = new Intent(BuyOrderActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", baseEntity.getData().getWebUrl());
                            intent.putExtra("type", "4");
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Log.e("211111", "onFailure: " + errorMsg);
                        }
                    });
                }

            }
        }
    }

    //采摘
    private void createCaiZhaiOrder() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // A store-visit time is required here, and the picker is the only code in this class
            // that fills the time view.
            if ("".equals(time.getText().toString())) {
                ToastUtils.ToastShort("请选择几点到店");
            } else {
                RetrofitFactory.getInstance().API().createPickOrder(userId, yq.getText().toString(), bean.getCommodity().getId(), bean.getCount(), totalPrice.getText().toString().replace("元", ""), time.getText().toString())
                        .compose(BaseActivity.transformer()).subscribe(new ObserverService<BuyOrderEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BuyOrderEntity> baseEntity) {
                        ToastShort(baseEntity.getMsg());
                        intent = new Intent(BuyOrderActivity.this, WebViewActivity.class);
                        intent.putExtra("webUrl", baseEntity.getData().getWebUrl());
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("211111", "onFailure: " + errorMsg);
                    }
                });
            }
        }
    }

    //农家院
    private void createNongJiaYuanOrder() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // The loading indicator is dismissed in both callbacks, so it clears on success and on
            // failure.
            showLoading();
            // Unlike createCaiZhaiOrder, the time text is sent without a check that one was
            // picked.
            RetrofitFactory.getInstance().API().createFarmyardOrder(userId, yq.getText().toString(), bean.getCommodity().getId(), bean.getCount(), totalPrice.getText().toString().replace("元", ""), time.getText().toString())
                    .compose(BaseActivity.transformer()).subscribe(new ObserverService<BuyOrderEntity>(this) {
                @Override
                public void onSuccess(BaseEntity<BuyOrderEntity> baseEntity) {
                    ToastShort(baseEntity.getMsg());
                    intent = new Intent(BuyOrderActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", baseEntity.getData().getWebUrl());
                    intent.putExtra("type", "4");
                    startActivity(intent);
                    dismissLoading();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    Log.e("211111", "onFailure: " + errorMsg);
                    dismissLoading();
                }
            });
        }
    }

    //土地流转
    private void createTuDiLiuZhuanOrder() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // Land orders send neither an address nor a time.
            RetrofitFactory.getInstance().API().createLandOrder(userId, yq.getText().toString(), bean.getCommodity().getId(), bean.getCount(), totalPrice.getText().toString().replace("元", ""))
                    .compose(BaseActivity.transformer()).subscribe(new ObserverService<BuyOrderEntity>(this) {
                @Override
                public void onSuccess(BaseEntity<BuyOrderEntity> baseEntity) {
                    ToastShort(baseEntity.getMsg());
                    intent = new Intent(BuyOrderActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", baseEntity.getData().getWebUrl());
                    intent.putExtra("type", "4");
                    startActivity(intent);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    Log.e("211111", "onFailure: " + errorMsg);
                }
            });
        }
    }

    //协议
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showAgreementPop() {
        popupWindow = new MyPopupWindow.Builder(this)
                .setView(R.layout.pop_agreement)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.7f)
                .setFindViewListener(new MyPopupWindow.FindViewListener() {
                    @Override
                    public void itemView(View view) {
                        BridgeWebView webView = view.findViewById(R.id.bridge);
                        TextView cancel = view.findViewById(R.id.cancel);
                        TextView confirm = view.findViewById(R.id.confirm);

                        webView.loadUrl("http://app.farmportal.example/index.php/web/others/getUserAgreement2");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.disappear();
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm acts only for the two methods that open this popup; any
                                // other value leaves the popup open and sends nothing.
                                switch (method) {
                                    case "landbuy":
                                        createTuDiLiuZhuanOrder();
                                        popupWindow.disappear();
                                        break;
                                    case "daiyangbuy":
                                        createDaiYangOrder();
                                        popupWindow.disappear();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                })
                .build();
        popupWindow.showAtScreenCenter(buy);
    }
}
