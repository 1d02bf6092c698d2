package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.app.MyApplication;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.CategoryBean;
import com.syvavel.ch.smartnewcountryside.entity.CategoryEntity;
import com.syvavel.ch.smartnewcountryside.entity.ReleaseBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d.u5355u4f4du5217u8868;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;
import com.syvavel.ch.smartnewcountryside.utils.SelectorAddress;

/**
 * 发布采购: a purchase request (category, unit, volume, highest unit price, region, contact
 * mobile, remarks) sent with publishPurchase2. The category comes back from AllCategoryActivity
 * through MyApplication's CategoryBean, under the picker's flag 供应 as for 发布供应.
 */
public class u53d1u5e03u91c7u8d2d extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.category)
    TextView mCategory;
    @BindView(R.id.unit)
    TextView mUnit;
    @BindView(R.id.volume)
    EditText volume;
    @BindView(R.id.maxunivalence)
    EditText maxunivalence;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.info)
    EditText info;

    String categoryId = "";
    String unitId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabucaigou);
        mTitle.setText("发布采购");
        mobile.setText(getString("mobile"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getCategoryBean() != null && "供应".equals(MyApplication.getCategoryBean().getFlag())) {
            categoryId = MyApplication.getCategoryBean().getCategoryId();
            mCategory.setText(MyApplication.getCategoryBean().getCategory());
        }
    }

    @OnClick({R.id.back, R.id.category, R.id.unit, R.id.address, R.id.release})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.category:
                intent.setClass(this, AllCategoryActivity.class);
                intent.putExtra("flag", "供应");
                startActivity(intent);
                break;
            case R.id.unit:
                if ("".equals(categoryId)) {
                    ToastShort("请选择采购类别");
                } else {
                    intent.setClass(this, u5355u4f4du5217u8868.class);
                    intent.putExtra("categoryId", categoryId);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.address:
                SelectorAddress selectorAddress = new SelectorAddress(this, "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String area) {
                        mAddress.setText(area);
                    }
                });
                selectorAddress.showView();
                break;
            case R.id.release:
                release();
                break;
        }
    }

    private void release() {
        if (isEmpty()) {
            ToastShort("请先登录");
            startActivity(u767bu5f55.class);
        } else if ("".equals(categoryId)) {
            ToastShort("请先选择类别");
        } else if ("".equals(unitId)) {
            ToastShort("请先选择单位");
        } else if ("".equals(volume.getText().toString())) {
            ToastShort("请先输入采购量");
        } else if ("".equals(maxunivalence.getText().toString())) {
            ToastShort("请先输入最高单价");
        } else if ("".equals(mAddress.getText().toString())) {
            ToastShort("请先选择采购地址");
        } else if ("".equals(mobile.getText().toString())) {
            ToastShort("请先输入联系电话");
        } else {
            ReleaseBean bean = new ReleaseBean();
            bean.setUserId(getString("userId"));
            bean.setCategoryId(categoryId);
            bean.setUnitId(unitId);
            bean.setVolume(volume.getText().toString());
            bean.setMaxunivalence(maxunivalence.getText().toString());
            bean.setRegion(mAddress.getText().toString());
            bean.setMobile(mobile.getText().toString());
            bean.setIntro(info.getText().toString());
            RetrofitFactory.getInstance().API().publishPurchase2(bean)
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<CategoryEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<CategoryEntity> t) {
                            ToastShort(t.getMsg());
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Log.e("publishPurchase", "onFailure: " + errorMsg);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null && requestCode == 2 && resultCode == RESULT_OK) {
            unitId = intent.getStringExtra("unitId");
            mUnit.setText(intent.getStringExtra("unit"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.setCategoryBean(new CategoryBean());
    }
}
