package com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.bean.AllCategoryBean;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部品类: the top categories on the left, the subcategories of the one tapped on the right. A
 * subcategory opens LowerDetailsActivity on its own subcategories, with this screen's extra
 * "flag": "home" or "所有" (browse goods) or "供应" (pick the category of a supply; this screen
 * closes with it).
 */
public class AllCategoryActivity extends BaseActivity {
    private static final int LOWER = 1;
    private List<AllCategoryBean.ListBean> oneList = new ArrayList<>();
    private List<AllCategoryBean.ListBean> twoList = new ArrayList<>();
    private BaseRecyclerAdapter<AllCategoryBean.ListBean> oneAdapter, twoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);
        ((TextView) findViewById(R.id.title)).setText("全部品类");
        findViewById(R.id.back).setOnClickListener(v -> finish());

        oneAdapter = new BaseRecyclerAdapter<>(this, oneList, R.layout.adapter_area, (holder, position, entity) -> {
            TextView area = holder.getView(R.id.area);
            area.setText(entity.getName());
            area.setOnClickListener(v -> showLower(entity));
        });
        new RecyclerViewHelper(this, (RecyclerView) findViewById(R.id.recycler)).setListViewForVertical(oneAdapter);
        twoAdapter = new BaseRecyclerAdapter<>(this, twoList, R.layout.adapter_area, (holder, position, entity) -> {
            TextView area = holder.getView(R.id.area);
            area.setText(entity.getName());
            area.setOnClickListener(v -> {
                Intent intent = new Intent(activity, LowerDetailsActivity.class);
                intent.putExtra("Id", entity.getId());
                intent.putExtra("title", entity.getName());
                intent.putExtra("flag", getIntent().getStringExtra("flag"));
                startActivityForResult(intent, LOWER);
            });
        });
        new RecyclerViewHelper(this, (RecyclerView) findViewById(R.id.lower_recycler)).setGridView(3, twoAdapter);

        RetrofitFactory.getInstance().API().getCategoryList2()
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AllCategoryBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AllCategoryBean> entity) {
                        oneList.clear();
                        oneList.addAll(entity.getData().getList());
                        oneAdapter.notifyDataSetChanged();
                        if (!oneList.isEmpty()) {
                            showLower(oneList.get(0));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastShort(msg);
                    }
                });
    }

    private void showLower(AllCategoryBean.ListBean one) {
        twoList.clear();
        if (one.getList() != null) {
            twoList.addAll(one.getList());
        }
        twoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LowerDetailsActivity answers RESULT_OK once it has handed a "供应" pick on.
        if (requestCode == LOWER && resultCode == RESULT_OK) {
            finish();
        }
    }
}
