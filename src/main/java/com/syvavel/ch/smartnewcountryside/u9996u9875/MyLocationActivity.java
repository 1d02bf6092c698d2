/*
 * Region picker that loads provinces, each with its cities, from the server and shows them as
 * names in a 3-column grid. Tapping a province replaces the grid with that province's cities, and
 * tapping a city opens HomeActivity with the city name and closes this screen. list holds the full
 * province-city tree, while address_list holds only the names shown now. address2 records which
 * level is shown, and each row's click turns it into a flag for onItemClick, which the adapter
 * holds as its click listener.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.MyOnClickListener;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.MyLocationEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MyLocationActivity extends BaseActivity implements MyOnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private BaseRecyclerAdapter<MyLocationEntity.AddressEntity> adapter;
    /**
     * The full server tree. Grid positions index into it because address_list is built in the same
     * order.
     */
    private List<MyLocationEntity.ProvinceEntity> list;
    /**
     * Names currently shown in the grid, either provinces or one province's cities.
     */
    private List<MyLocationEntity.AddressEntity> address_list;
    /**
     * Level shown now, "province" after a load and "city" after a province tap. Row clicks compare
     * against it to choose the flag.
     */
    private String address2;
    /**
     * Kept from the province tap so the later city tap can find its city in that province.
     */
    private int province_position;
    private int city_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);
        ButterKnife.bind(this);
        title.setText("地区选择");
        initAdapter();
        initData();
    }

    /**
     * Fetches the region tree. bindToLifecycle ties the subscription to this activity, so a result
     * after finish is not delivered.
     */
    private void initData() {
        RetrofitFactory.getInstance().API().getMyLocation()
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<MyLocationEntity>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<MyLocationEntity> myLocation) {
                        list.clear();
                        list.addAll(myLocation.getData().getList());
                        for (int i = 0; i < list.size(); i++) {
                            // One entry per province in server order, so grid position i matches
                            // list.get(i).
                            address_list.add(new MyLocationEntity.AddressEntity(list.get(i).getProvince(), list.get(i).getProvinceId()));
                        }
                        address2 = "province";
                        // The click listener is attached only once data has loaded. Rows call it
                        // through adapter.getMyOnClickListener().
                        adapter.setMyOnClickListener(MyLocationActivity.this);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.e("111", "onFailure: " + msg);
                    }
                });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        address_list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, address_list, R.layout.adapter_my_location,
                new BaseRecyclerAdapter.OnBindViewListener<MyLocationEntity.AddressEntity>() {
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, MyLocationEntity.AddressEntity entity) {
                        LinearLayout item = holder.getView(R.id.item);
                        TextView address = holder.getView(R.id.address);
                        address.setText(address_list.get(position).getAddress());
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Level to flag: province is 1, city is 2, district is 3.
                                if (address2.equals("province")) {
                                    adapter.getMyOnClickListener().onItemClick(1, position);
                                } else if (address2.equals("city")) {
                                    adapter.getMyOnClickListener().onItemClick(2, position);
                                } else if (address2.equals("district")) {
                                    adapter.getMyOnClickListener().onItemClick(3, position);
                                }
                            }
                        });
                    }
                });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, mRecycler);
        helper.setGridView(3, adapter);
        helper.setSpaceGrid(3, 10, false);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int flag, Integer position) {
        // The grid is cleared before either branch. For example, flag 1 at position 0 refills it
        // with the first province's cities.
        address_list.clear();
        if (flag == 1) {
            province_position = position;
            for (int i = 0; i < list.get(position).getCitys().size(); i++) {
                address_list.add(new MyLocationEntity.AddressEntity(list.get(position).getCitys().get(i).getCity(), list.get(position).getCitys().get(i).getCityId()));
            }
            address2 = "city";
            province.setText(list.get(position).getProvince());
            province.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        }
        if (flag == 2) {
            city_position = position;
            // province_position from the earlier province tap selects the province, and position
            // selects the city within it.
            city.setText(list.get(province_position).getCitys().get(city_position).getCity());

            Intent home = new Intent(activity, HomeActivity.class);
            home.putExtra("city", list.get(province_position).getCitys().get(city_position).getCity());
            // The picked city goes to HomeActivity as "city", and finish() removes this picker
            // from the back stack.
            startActivity(home);
            finish();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same request and list fill as initData.
     */
    private void initLocation() {

        RetrofitFactory.getInstance().API().getMyLocation()
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<MyLocationEntity>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<MyLocationEntity> myLocation) {
                        list.clear();
                        list.addAll(myLocation.getData().getList());
                        for (int i = 0; i < list.size(); i++) {
                            address_list.add(new MyLocationEntity.AddressEntity(list.get(i).getProvince(), list.get(i).getProvinceId()));
                        }
                        address2 = "province";
                        adapter.setMyOnClickListener(MyLocationActivity.this);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.e("111", "onFailure: " + msg);
                    }
                });
    }
}
