package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的村庄: the user's villages and a form below them. Saving with no village picked adds one
 * (addVillage); tapping a village loads it into the form (getMyVillageInfo) and saving edits it
 * (editMyVillage).
 */
public class u6211u7684u6751u5e84 extends BaseActivity {

    private EditText name;
    private EditText region;
    private EditText intro;
    private final List<MyVillageBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<MyVillageBean.ListBean> adapter;
    private String userId = "";
    /**
     * The village in the form, "" for a new one.
     */
    private String villageId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_village);
        userId = getString("userId");
        ((TextView) findViewById(R.id.title)).setText("我的村庄");
        name = findViewById(R.id.name);
        region = findViewById(R.id.region);
        intro = findViewById(R.id.intro);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_village, new BaseRecyclerAdapter.OnBindViewListener<MyVillageBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final MyVillageBean.ListBean entity) {
                Glide.with(u6211u7684u6751u5e84.this).load(entity.getImageUrl()).into((ImageView) holder.getView(R.id.img));
                ((TextView) holder.getView(R.id.title)).setText(entity.getTitle());
                ((TextView) holder.getView(R.id.region)).setText(entity.getRegion());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edit(entity.getId());
                    }
                });
            }
        });
        new RecyclerViewHelper(this, (RecyclerView) findViewById(R.id.recycler)).setListViewForVertical(adapter);
        getMyVillage();
    }

    private void getMyVillage() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        RetrofitFactory.getInstance().API().getMyVillage(userId)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<MyVillageBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<MyVillageBean> entity) {
                        list.clear();
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    private void edit(String id) {
        RetrofitFactory.getInstance().API().getMyVillageInfo(userId, id)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<MyVillageInfoBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<MyVillageInfoBean> entity) {
                        villageId = entity.getData().getId();
                        name.setText(entity.getData().getTitle());
                        region.setText(entity.getData().getRegion());
                        intro.setText(entity.getData().getIntro());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    private void save() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        if ("".equals(name.getText().toString().trim())) {
            ToastShort("请输入村庄名称");
            return;
        }
        if ("".equals(region.getText().toString().trim())) {
            ToastShort("请输入所在地区");
            return;
        }
        VillageBean village = "".equals(villageId) ? new VillageBean() : new ModifyVillageBean();
        village.setUserId(userId);
        village.setTitle(name.getText().toString().trim());
        village.setRegion(region.getText().toString().trim());
        village.setIntro(intro.getText().toString().trim());
        if ("".equals(villageId)) {
            RetrofitFactory.getInstance().API().addVillage(village)
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<NullEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<NullEntity> entity) {
                            saved(entity.getMsg());
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                        }
                    });
        } else {
            ((ModifyVillageBean) village).setId(villageId);
            RetrofitFactory.getInstance().API().editMyVillage((ModifyVillageBean) village)
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<SuccessfulBean>(this) {
                        @Override
                        public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                            saved(entity.getMsg());
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                        }
                    });
        }
    }

    private void saved(String msg) {
        ToastShort(msg);
        villageId = "";
        name.setText("");
        region.setText("");
        intro.setText("");
        getMyVillage();
    }
}
