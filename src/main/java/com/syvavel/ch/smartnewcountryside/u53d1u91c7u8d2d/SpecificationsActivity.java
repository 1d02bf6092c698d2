package com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.LEntity;
import com.syvavel.ch.smartnewcountryside.entity.SpecificationsEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格: picker of the standards of the category in extra categoryId, one row per choice
 * ("果径：60-70mm"); tapping one returns RESULT_OK with standardsId and standards.
 */
public class SpecificationsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private List<SpecificationsBean> standardList;
    /**
     * Runs parallel to standardList: the name of the standard each choice belongs to.
     */
    private List<String> groupList;
    private BaseRecyclerAdapter<SpecificationsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_type);
        title.setText("选择规格");
        initAdapter();
        initData();
    }

    private void initAdapter() {
        standardList = new ArrayList<>();
        groupList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, standardList, R.layout.adapter_car, new BaseRecyclerAdapter.OnBindViewListener<SpecificationsBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final SpecificationsBean entity) {
                LinearLayout item = holder.getView(R.id.item);
                TextView name = holder.getView(R.id.name);
                final String standards = groupList.get(position) + "：" + entity.getName();
                name.setText(standards);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("standardsId", entity.getId());
                        intent.putExtra("standards", standards);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        new RecyclerViewHelper(this, recycler).setListViewForVertical(adapter);
    }

    private void initData() {
        RetrofitFactory.getInstance().API().getStandardList(getIntent().getStringExtra("categoryId"))
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<LEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<LEntity> entity) {
                        standardList.clear();
                        groupList.clear();
                        for (SpecificationsEntity standard : entity.getData().getList()) {
                            if (standard.getList() != null) {
                                for (SpecificationsBean choice : standard.getList()) {
                                    groupList.add(standard.getName());
                                    standardList.add(choice);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("getStandardList", "onFailure: " + errorMsg);
                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
