/*
 * Shows the address list that getAddressList returns for the userId stored in the "user"
 * preferences, and lets the user pick, edit or add an entry. init builds the RecyclerView around
 * mDatas, and loadData replaces that list's contents on each successful response. onResume reloads
 * page 0, so changes saved in the u7f16u8f91u6536u8d27u5730u5740 editor show on return. Tapping a
 * row hands its id, receiver, mobile and region back as a RESULT_OK result and finishes.
 * updateAddressReloadList and onViewClicked both open that editor, in mode "1" and "0"
 * respectively.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.AddressListBean;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class u6536u8d27u5730u5740 extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.layout_title_text)
    TextView mTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AddressListAdapter recycleAdapter;
    private List<AddressListBean.ListBean> mDatas;
    private LinearLayoutManager layoutManager;
    /**
     * Page index sent to getAddressList as a decimal string; the reload paths reset it to 0 before
     * loading.
     */
    private int page = 0;
    /**
     * Filled from the response's totalPage string by Integer.parseInt, so a non-numeric value
     * throws inside onSuccess.
     */
    private int totalPage = 0;
    private String userId;
    private Intent mIntent;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouhuodizhi);

        init();
    }

    private void init() {
        mTitle.setText("收货地址");
        mSharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // Cached here, but loadData reads the preference again on every call, so a changed userId
        // is picked up by the next load.
        userId = mSharedPreferences.getString("userId", "");
        mDatas = new ArrayList<>();
        // loadData changes mDatas in place with clear and addAll and then calls
        // notifyDataSetChanged, so this one list instance stays the one passed to the adapter.
        recycleAdapter = new AddressListAdapter(mDatas, this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(recycleAdapter);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecycler.addItemDecoration(dividerItemDecoration);
        recycleAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int i) {
                Intent intent = new Intent();
                intent.putExtra("addressId", mDatas.get(i).getId());
                intent.putExtra("consignee", mDatas.get(i).getReceiver());
                intent.putExtra("mobile", mDatas.get(i).getMobile());
                intent.putExtra("address", mDatas.get(i).getRegion());
                // A caller that started this screen for a result receives RESULT_OK with these
                // four extras; note that the region goes under the "address" key here.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        loadData();
    }

    /**
     * Shows the loading indicator and requests the current page through transformer() and
     * ObserverService. On success the whole list is replaced rather than appended, so the screen
     * holds exactly the entries of the page just fetched. On failure the list is left as it was
     * and the throwable's message is toasted.
     */
    public void loadData() {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getAddressList(mSharedPreferences.getString("userId", ""), String.valueOf(page))
                .compose(this.transformer())
                .subscribe(new ObserverService<AddressListBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AddressListBean> baseEntity) {
                        // Parsed before the list is touched, so if parseInt throws, the clear,
                        // addAll and dismissLoading lines below do not run.
                        totalPage = Integer.parseInt(baseEntity.getData().getTotalPage());
                        mDatas.clear();
                        mDatas.addAll(baseEntity.getData().getList());
                        recycleAdapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastShort(e.getMessage());
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends the given address id string to isDefaultAddress. On success it toasts the server's
     * message and reloads from page 0 so the list reflects the change.
     */
    public void defaultReloadList(String string) {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .isDefaultAddress(string)
                .compose(this.transformer())
                .subscribe(new ObserverService<NullEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<NullEntity> baseEntity) {
                        ToastShort(baseEntity.getMsg());
                        page = 0;
                        loadData();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastShort(e.getMessage());
                        dismissLoading();
                    }
                });
    }

    /**
     * Opens the editor in mode "1" with the entry at pos. The editor reads these exact keys; here
     * "address" carries the district and "region" carries the region, unlike the pick result,
     * which sends the region under "address".
     */
    public void updateAddressReloadList(int pos) {
        mIntent = new Intent(this, u7f16u8f91u6536u8d27u5730u5740.class);
        mIntent.putExtra("type", "1");
        mIntent.putExtra("addressID", mDatas.get(pos).getId());
        mIntent.putExtra("name", mDatas.get(pos).getReceiver());
        mIntent.putExtra("phone", mDatas.get(pos).getMobile());
        mIntent.putExtra("region", mDatas.get(pos).getRegion());
        mIntent.putExtra("address", mDatas.get(pos).getDistrict());
        startActivity(mIntent);
    }

    /**
     * The binding class routes both the add button and the title back view here; add opens the
     * editor in mode "0" with no other extras.
     */
    @OnClick({R.id.addBtn, R.id.layout_title_back})
    public void onViewClicked(View view) {
        mIntent = new Intent();
        switch (view.getId()) {
            case R.id.addBtn:
                mIntent = new Intent(this, u7f16u8f91u6536u8d27u5730u5740.class);
                mIntent.putExtra("type", "0");
                startActivity(mIntent);
                break;
            case R.id.layout_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including each return from the editor, so the list is always
        // re-fetched from page 0.
        page = 0;
        loadData();
    }
}
