/*
 * Form activity that either creates an address or edits an existing one, chosen by the "type"
 * extra. onCreate reads the mode and, for an edit, pre-fills the name, phone, region and detail
 * fields from the extras that u6536u8d27u5730u5740 sends. The save handler checks the four inputs
 * in a fixed order and stops at the first empty one with a toast. It then calls addAddress with
 * the stored user id, or updateAddress with addressID, and finishes on success. The region is
 * never typed: it is set only from the edit extra or from SelectorAddress's callback.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.utils.SelectorAddress;

public class u7f16u8f91u6536u8d27u5730u5740 extends BaseActivity {

    @BindView(R.id.layout_title_text)
    TextView mTitle;
    @BindView(R.id.保存btn)
    TextView submitBtn;
    @BindView(R.id.所在地区TV)
    TextView chooseAddress;
    @BindView(R.id.联系人ed)
    EditText mName;
    @BindView(R.id.手机号ed)
    EditText mPhone;
    @BindView(R.id.详细地址ed)
    EditText mAddress;
    Intent mIntent;
    SharedPreferences sharedPreferences;
    private String type = "";//0添加地址；1修改地址
    /**
     * Validation checks this field, not the chooseAddress text, so a region counts only once it is
     * stored here; it starts empty in add mode.
     */
    private String region = "";
    private String name = "";
    private String phone = "";
    private String address = "";
    /**
     * Set only in mode "1"; the update request uses it to identify the address to change.
     */
    private String addressID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouhuodizhibianji);
        ButterKnife.bind(this);
        // Every launcher must supply "type": switching on a null string throws
        // NullPointerException. Any value other than "0" or "1" leaves the title unset, and save
        // then takes the update path.
        type = getIntent().getStringExtra("type");
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        switch (type) {
            case "0":
                mTitle.setText("添加地址");
                break;
            case "1":
                mTitle.setText("编辑地址");
                // These keys match what updateAddressReloadList puts; the "address" extra is the
                // detail text and goes into mAddress, while "region" fills the region view.
                addressID = getIntent().getStringExtra("addressID");
                name = getIntent().getStringExtra("name");
                phone = getIntent().getStringExtra("phone");
                region = getIntent().getStringExtra("region");
                address = getIntent().getStringExtra("address");
                mName.setText(name);
                mPhone.setText(phone);
                chooseAddress.setText(region);
                mAddress.setText(address);
                break;
        }
    }

    @OnClick({R.id.layout_title_back, R.id.保存btn, R.id.所在地区TV})
    public void onViewClicked(View view) {
        mIntent = new Intent();
        switch (view.getId()) {
            case R.id.layout_title_back:
                finish();
                break;
            case R.id.保存btn:
                // Only exactly "0" means add; any other type, including "1", goes to the update
                // branch.
                if ("0".equals(type)) {
                    // Checks run in the order name, phone, region, detail and return at the first
                    // empty value, so at most one toast shows per tap. Text is not trimmed, so
                    // input made only of spaces counts as filled.
                    if ("".equals(mName.getText().toString())) {
                        ToastShort("请输入收货人姓名");
                        return;
                    } else if ("".equals(mPhone.getText().toString())) {
                        ToastShort("请输入收货人手机号");
                        return;
                    } else if ("".equals(region)) {
                        ToastShort("请选择所在地区");
                        return;
                    } else if ("".equals(mAddress.getText().toString())) {
                        ToastShort("请输入详细地址");
                        return;
                    }
                    // The indicator is shown only after validation passes, so the early returns
                    // never leave it showing.
                    showLoading();
                    RetrofitFactory.getInstance()
                            .API()
                            .addAddress(sharedPreferences.getString("userId", ""),
                                    mPhone.getText().toString(),
                                    mName.getText().toString(),
                                    region,
                                    mAddress.getText().toString())
                            .compose(u7f16u8f91u6536u8d27u5730u5740.this.transformer())
                            .subscribe(new ObserverService<NullEntity>(u7f16u8f91u6536u8d27u5730u5740.this) {
                                @Override
                                public void onSuccess(BaseEntity<NullEntity> baseEntity) {
                                    ToastShort(baseEntity.getMsg());
                                    // Finishing returns to u6536u8d27u5730u5740, whose onResume
                                    // reloads the list so the new entry appears.
                                    finish();
                                    dismissLoading();
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    // On failure the form stays open with its input intact, ready
                                    // for another attempt.
                                    ToastShort(e.getMessage());
                                    dismissLoading();
                                }
                            });
                } else {
                    // Same checks as the add branch; in edit mode the fields start pre-filled, so
                    // they fail only if the user cleared them.
                    if ("".equals(mName.getText().toString())) {
                        ToastShort("请输入收货人姓名");
                        return;
                    } else if ("".equals(mPhone.getText().toString())) {
                        ToastShort("请输入收货人手机号");
                        return;
                    } else if ("".equals(region)) {
                        ToastShort("请选择所在地区");
                        return;
                    } else if ("".equals(mAddress.getText().toString())) {
                        ToastShort("请输入详细地址");
                        return;
                    }
                    showLoading();
                    RetrofitFactory.getInstance()
                            .API()
                            .updateAddress(
                                    addressID,
                                    mPhone.getText().toString(),
                                    mName.getText().toString(),
                                    region,
                                    mAddress.getText().toString())
                            .compose(u7f16u8f91u6536u8d27u5730u5740.this.transformer())
                            .subscribe(new ObserverService<NullEntity>(u7f16u8f91u6536u8d27u5730u5740.this) {
                                @Override
                                public void onSuccess(BaseEntity<NullEntity> baseEntity) {
                                    ToastShort(baseEntity.getMsg());
                                    finish();
                                    dismissLoading();
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    ToastShort(e.getMessage());
                                    dismissLoading();
                                }
                            });
                }
                break;
            case R.id.所在地区TV:
                // Each tap opens the selector with the same three fixed starting strings, not with
                // the region currently chosen.
                SelectorAddress selectorAddress = new SelectorAddress(this, "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String address) {
                        // Both the visible text and the region field are updated, so what is shown
                        // and what is validated and saved stay in step.
                        chooseAddress.setText(address);
                        region = address;
                    }
                });
                selectorAddress.showView();
                break;
        }
    }
}
