/*
 * Lets the user pick a vehicle length from a list fetched from the server, then returns the pick
 * to the screen that opened it. onCreate binds views, builds an empty three-column grid over
 * lengthList, and then requests vehicle information. On success the length list from the response
 * fills the grid. Tapping a cell returns that entry's id and length with result code 10001 and
 * closes the screen. The back button closes it without a result.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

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

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.CarEntity;
import com.syvavel.ch.smartnewcountryside.entity.VehicleInformationEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CarLengthActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Grid rows, empty until a successful response; onSuccess refills this list in place and then
     * tells the adapter to redraw.
     */
    private List<CarEntity> lengthList;
    private BaseRecyclerAdapter<CarEntity> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_length);
        // Binding has to come before the title is set, because title is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);

        title.setText("车长");

        // initAdapter runs first because the response callback in initData writes to lengthList
        // and adapter, so both must already exist.
        initAdapter();
        initData();
    }

    private void initAdapter() {
        lengthList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, lengthList, R.layout.adapter_car, new BaseRecyclerAdapter.OnBindViewListener<CarEntity>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final CarEntity entity) {
                LinearLayout item = holder.getView(R.id.item);
                TextView name = holder.getView(R.id.name);
                name.setText(entity.getLength());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reuses the launching intent, so the caller gets back its own extras plus
                        // lengthId and length; it must test for result code 10001, not RESULT_OK.
                        Intent intent = getIntent();
                        intent.putExtra("lengthId", entity.getId());
                        intent.putExtra("length", entity.getLength());
                        setResult(10001, intent);
                        finish();
                    }
                });
            }
        });

        new RecyclerViewHelper(this, recycler).setGridView(3, adapter);
    }

    private void initData() {
        RetrofitFactory.getInstance().API().getTracksInfo()
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<VehicleInformationEntity>(this) {
            @Override
            public void onSuccess(BaseEntity<VehicleInformationEntity> o) {
                // Clearing first makes a repeated response replace the rows instead of appending;
                // a null length list makes addAll throw NullPointerException.
                lengthList.clear();
                lengthList.addAll(o.getData().getLengthList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Failure is only logged: the grid stays empty and the screen stays open.
                Log.e("getTracksInfo", "onFailure: "+errorMsg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closing without setResult gives the caller RESULT_CANCELED and no extras.
        finish();
    }
}
