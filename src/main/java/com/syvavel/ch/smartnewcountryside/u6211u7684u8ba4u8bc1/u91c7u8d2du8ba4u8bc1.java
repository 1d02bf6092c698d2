package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 采购认证: the purchasing company, its contact and mobile, and the business licence picked from
 * the album and uploaded with uploadImg, sent to applyForPurchase.
 */
public class u91c7u8d2du8ba4u8bc1 extends BaseActivity implements View.OnClickListener {

    private static final int ALBUM_REQUEST_CODE = 1;
    private EditText company;
    private EditText name;
    private EditText mobile;
    private ImageView license;
    /**
     * The uploaded licence's addresses, sent as images.
     */
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ((TextView) findViewById(R.id.title)).setText("采购认证");
        company = findViewById(R.id.full_name);
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        license = findViewById(R.id.license);
        for (int id : new int[]{R.id.back, R.id.license, R.id.confirm}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.license) {
            getPicFromAlbm(ALBUM_REQUEST_CODE);
        } else if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else if ("".equals(company.getText().toString().trim())) {
            ToastShort("请输入企业名称");
        } else if ("".equals(name.getText().toString().trim())) {
            ToastShort("请输入联系人姓名");
        } else if ("".equals(mobile.getText().toString().trim())) {
            ToastShort("请输入手机号");
        } else if (images.isEmpty()) {
            ToastShort("请上传营业执照");
        } else {
            PurchasingCertification certification = new PurchasingCertification();
            certification.setUserId(getString("userId"));
            certification.setCompany(company.getText().toString().trim());
            certification.setName(name.getText().toString().trim());
            certification.setMobile(mobile.getText().toString().trim());
            certification.setImages(images);
            RetrofitFactory.getInstance().API().applyForPurchase(certification)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ALBUM_REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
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
                            images.clear();
                            images.addAll(entity.getData().getList());
                            Glide.with(u91c7u8d2du8ba4u8bc1.this).load(images.get(0)).into(license);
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
            ToastShort("图片读取失败，请重新选择");
        }
    }
}
