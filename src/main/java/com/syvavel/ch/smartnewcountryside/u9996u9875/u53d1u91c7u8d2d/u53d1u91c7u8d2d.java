package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

/**
 * 发采购 (from 首页): every purchase request through the 全网采购 fragment, which leaves its
 * refresh view to this host; 发布采购 behind the real-person check, and 我的采购.
 */
public class u53d1u91c7u8d2d extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    private u5168u7f51u91c7u8d2d purchases;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facaigou);
        title.setText("发采购");
        purchases = new u5168u7f51u91c7u8d2d();
        getSupportFragmentManager().beginTransaction().add(R.id.container, purchases).commitNow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the fragment's views exist once the screen has started
        purchases.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                purchases.initData();
                purchases.refresh.finishRefresh();
            }
        });
        purchases.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (purchases.isLoadMore) {
                    purchases.loadMore();
                } else {
                    ToastShort("已经到底了");
                }
                purchases.refresh.finishLoadMore();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from 发布采购 or 我的采购: the list shows what was published or deleted there
        purchases.initData();
    }

    @OnClick({R.id.back, R.id.release, R.id.mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                release();
                break;
            case R.id.mine:
                startActivity(u6211u7684u91c7u8d2d.class);
                break;
        }
    }

    /**
     * Like the release menu of AgriculturalProductsActivity: login first, then only a passed
     * real-person check (the first status of referApprove) opens 发布采购.
     */
    private void release() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        showLoading();
        RetrofitFactory.getInstance().API().referApprove(getString("userId")).compose(transformer()).subscribe(new ObserverService<CertificationStatus>(this) {
            @Override
            public void onSuccess(BaseEntity<CertificationStatus> entity) {
                dismissLoading();
                if ("1".equals(entity.getData().getList().get(0).getStatus())) {
                    startActivity(u53d1u5e03u91c7u8d2d.class);
                } else {
                    ToastShort("实人认证通过后才可发布采购");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                dismissLoading();
            }
        });
    }
}
