package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;

/**
 * 采购详情: the purchase request whose id is extra "Id" (from 全网采购 and 我的采购).
 */
public class ProcurementDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.maxunivalence)
    TextView maxunivalence;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.publisher)
    TextView publisher;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procurement_details);
        title.setText("采购详情");
        RetrofitFactory.getInstance().API().getPurchaseDetail(getString("userId"), getIntent().getStringExtra("Id"))
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<ProcurementBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<ProcurementBean> entity) {
                        ProcurementBean bean = entity.getData();
                        Glide.with(ProcurementDetailsActivity.this).load(bean.getProductImage()).into(img);
                        name.setText(bean.getCategory());
                        volume.setText("采购量：" + bean.getVolume());
                        maxunivalence.setText("最高单价：" + bean.getMaxunivalence());
                        address.setText(bean.getRegion());
                        mobile.setText(bean.getMobile());
                        publisher.setText(bean.getPublisher());
                        info.setText(bean.getIntro());
                        time.setText(DateUtils.friendly_time(bean.getTime()));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("getPurchaseDetail", "onFailure: " + errorMsg);
                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
