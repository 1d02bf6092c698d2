package com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.ClassificationActivity;
import com.syvavel.ch.smartnewcountryside.app.MyApplication;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.CategoryBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.bean.LowerCategoryBean;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 下级品类: the subcategories of one category (extras "Id", "title") as tags. Under flag "供应" a
 * tag becomes MyApplication's category bean and the screen closes with RESULT_OK; under "home"
 * and "所有" it lists the goods of that category.
 */
public class LowerDetailsActivity extends BaseActivity {
    TextView title;
    TagFlowLayout flow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lower_details);
        title.setText(getIntent().getStringExtra("title"));

        RetrofitFactory.getInstance().API().getLowerCategoryList(getIntent().getStringExtra("Id"), "")
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<LowerCategoryBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<LowerCategoryBean> entity) {
                        flow.removeAllViews();
                        for (LowerCategoryBean.ListBean bean : entity.getData().getList()) {
                            View tag = LayoutInflater.from(activity).inflate(R.layout.adapter_area, flow, false);
                            TextView area = tag.findViewById(R.id.area);
                            area.setText(bean.getName());
                            area.setOnClickListener(v -> pick(bean));
                            flow.addView(tag);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastShort(msg);
                    }
                });
    }

    private void pick(LowerCategoryBean.ListBean bean) {
        if ("供应".equals(getIntent().getStringExtra("flag"))) {
            CategoryBean category = new CategoryBean();
            category.setFlag("供应");
            category.setCategoryId(bean.getId());
            category.setCategory(bean.getName());
            MyApplication.setCategoryBean(category);
            setResult(RESULT_OK);
            finish();
        } else {
            Intent intent = new Intent(activity, ClassificationActivity.class);
            intent.putExtra("categoryId", bean.getId());
            intent.putExtra("category", bean.getName());
            startActivity(intent);
        }
    }

    public void onViewClicked() {
        finish();
    }
}
