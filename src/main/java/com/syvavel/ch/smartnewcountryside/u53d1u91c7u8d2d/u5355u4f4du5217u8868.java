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
import com.syvavel.ch.smartnewcountryside.entity.CategoryEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位列表: picker of the price units of the category in extra categoryId (every unit when the
 * caller sends none); tapping one returns RESULT_OK with unitId and unit.
 */
public class u5355u4f4du5217u8868 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private List<CategoryEntity.ListBean> unitList;
    private BaseRecyclerAdapter<CategoryEntity.ListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_type);
        title.setText("单位列表");
        initAdapter();
        initData();
    }

    private void initAdapter() {
        unitList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, unitList, R.layout.adapter_car, new BaseRecyclerAdapter.OnBindViewListener<CategoryEntity.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final CategoryEntity.ListBean entity) {
                LinearLayout item = holder.getView(R.id.item);
                TextView name = holder.getView(R.id.name);
                name.setText(entity.getName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("unitId", entity.getId());
                        intent.putExtra("unit", entity.getName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        new RecyclerViewHelper(this, recycler).setGridView(3, adapter);
    }

    private void initData() {
        RetrofitFactory.getInstance().API().getUnivalenceList(getIntent().getStringExtra("categoryId"))
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<CategoryEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<CategoryEntity> entity) {
                        unitList.clear();
                        unitList.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("getUnivalenceList", "onFailure: " + errorMsg);
                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
