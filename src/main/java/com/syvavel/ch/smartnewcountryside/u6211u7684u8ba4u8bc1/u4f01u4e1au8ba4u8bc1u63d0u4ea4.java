package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;

import java.io.IOException;
import java.util.Collections;

/**
 * 企业认证提交: the company's full and short names, its type, the operator and mobile, and two
 * pictures from the album (business licence and letter of authorization), each uploaded with
 * uploadImg; applyForEnterpriseCertification sends their addresses.
 */
public class u4f01u4e1au8ba4u8bc1u63d0u4ea4 extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.full_name)
    EditText fullName;
    @BindView(R.id.select_type)
    TextView selectType;
    @BindView(R.id.short_name)
    EditText shortName;
    @BindView(R.id.license)
    ImageView license;
    @BindView(R.id.authorization)
    ImageView authorization;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.mobile)
    EditText mobile;

    private static final String[] TYPES = {"企业", "个体工商户", "农民专业合作社"};
    private static final int LICENSE_REQUEST_CODE = 1;
    private static final int AUTHORIZATION_REQUEST_CODE = 2;
    /**
     * The chosen type, "1" to "3" in the order of TYPES, and the uploaded pictures' addresses.
     */
    private String type = "";
    private String licenseUrl = "";
    private String accreditUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise);
        title.setText("企业认证");
    }

    @OnClick({R.id.select_type, R.id.license, R.id.authorization, R.id.back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_type:
                new AlertDialog.Builder(this).setTitle("企业类型").setItems(TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = String.valueOf(which + 1);
                        selectType.setText(TYPES[which]);
                    }
                }).show();
                break;
            case R.id.license:
                getPicFromAlbm(LICENSE_REQUEST_CODE);
                break;
            case R.id.authorization:
                getPicFromAlbm(AUTHORIZATION_REQUEST_CODE);
                break;
            case R.id.confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        String[] fields = {fullName.getText().toString().trim(), shortName.getText().toString().trim(), type,
                realName.getText().toString().trim(), mobile.getText().toString().trim(), licenseUrl, accreditUrl};
        String[] hints = {"请输入企业全称", "请输入企业简称", "请选择企业类型", "请输入经办人姓名", "请输入手机号",
                "请上传营业执照", "请上传授权书"};
        for (int i = 0; i < fields.length; i++) {
            if ("".equals(fields[i])) {
                ToastShort(hints[i]);
                return;
            }
        }
        RetrofitFactory.getInstance().API().applyForEnterpriseCertification(getString("userId"), fields[4], fields[3],
                type, fields[0], fields[1], licenseUrl, accreditUrl)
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

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            String image = ImageUtils.bitmapToBase64(ImageUtils.getBitmapByUri(this, data.getData()));
            showLoading();
            RetrofitFactory.getInstance().API().uploadImg(Collections.singletonList(image))
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<AEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<AEntity> entity) {
                            dismissLoading();
                            String url = entity.getData().getList().get(0);
                            if (requestCode == LICENSE_REQUEST_CODE) {
                                licenseUrl = url;
                            } else {
                                accreditUrl = url;
                            }
                            Glide.with(u4f01u4e1au8ba4u8bc1u63d0u4ea4.this).load(url)
                                    .into(requestCode == LICENSE_REQUEST_CODE ? license : authorization);
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                            dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            // A refusal (a code other than "200") only toasts its message.
                            dismissLoading();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
