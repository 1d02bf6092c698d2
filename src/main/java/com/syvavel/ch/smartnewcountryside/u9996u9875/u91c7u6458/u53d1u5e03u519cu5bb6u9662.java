package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

import android.os.Bundle;

import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import io.reactivex.Observable;

/**
 * 发布农家院: the picking form (title, price, unit, batch, opening hours, region, address, devices,
 * intro, pictures or one video) sent to issueFarmyard.
 */
public class u53d1u5e03u519cu5bb6u9662 extends u53d1u5e03u91c7u6458 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("发布农家院");
    }

    @Override
    protected Observable<BaseEntity<NullEntity>> issue(ReleasePickingBean bean) {
        return RetrofitFactory.getInstance().API().issueFarmyard(bean);
    }
}
