/*
 * Lets the user pick up to nine pictures, turns them into Base64 strings, uploads them, and then
 * publishes a post with the typed problem text, the image list the server returned and the current
 * location. onCreate registers MyLocationListener and starts repeating Baidu location updates,
 * which keep region, longitude and latitude current. onActivityResult fills mSendList, which the
 * grid adapter shows. Pressing release runs upLoadImage; releaseData is only called from that
 * upload's success callback, after releaseList has been refilled. onResume reloads userId from the
 * "user" preferences, and onDestroy stops location updates.
 */
package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.RecyclerImageAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.FileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class u53d1u5e03u56feu7247u770bu75c5 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.problem)
    EditText problem;
    @BindView(R.id.location_txt)
    TextView locationTxt;

    LocationClient locationClient;
    MyLocationListener myLocationListener;
    /**
     * Base64 strings of the chosen pictures, in pick order; this same list instance is given to
     * the grid adapter and is changed in place, never reassigned.
     */
    private List<String> mSendList = new ArrayList<>();
    /**
     * Image entries returned by the upload; cleared and refilled on each upload response that
     * carries a list, and sent as the post's images.
     */
    private List<String> releaseList = new ArrayList<>();
    RecyclerImageAdapter adapter;
    GridLayoutManager gridLayoutManager;

    /**
     * Read from preferences in onResume; an empty value makes releaseData start u767bu5f55 instead
     * of publishing.
     */
    private String userId = "";
    /**
     * region, longitude and latitude are overwritten on every successful fix and stay empty
     * strings until the first one arrives, and those empty values are what get published if none
     * has.
     */
    private String region = "";
    private String longitude = "";
    private String latitude = "";
    SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //声明LocationClient类
        locationClient = new LocationClient(this);
        myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        setContentView(R.layout.activity_release_pic);
        ButterKnife.bind(this);
        title.setText("发布信息");
        // startLocation runs after ButterKnife.bind because the listener writes to locationTxt
        // when a fix arrives.
        startLocation();
        initAdapter();
    }

    @OnClick({R.id.back, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                // Upload comes first; publishing happens only from its success callback.
                upLoadImage(mSendList);
                break;
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; each report either shows an error
     * toast or updates the city label and the three location fields.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null) {
                return;
            }
            // Server, network and criteria errors only show a toast and keep the previous region
            // and coordinates; any other type is treated as a fix.
            if (location.getLocType() == BDLocation.TypeServerError) {
                Toast.makeText(u53d1u5e03u56feu7247u770bu75c5.this, "服务器错误", Toast.LENGTH_SHORT).show();
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                Toast.makeText(u53d1u5e03u56feu7247u770bu75c5.this, "网络错误", Toast.LENGTH_SHORT).show();
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                Toast.makeText(u53d1u5e03u56feu7247u770bu75c5.this, "请打开定位服务", Toast.LENGTH_SHORT).show();
            } else {
                locationTxt.setText(location.getCity());
                region = location.getCity();
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
            }
        }
    }

    /**
     * 配置定位参数
     */
    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps
        option.setOpenGps(true);
        //可选，设置返回经纬度坐标类型
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(3000);
        // With a 3000 ms scan span the listener keeps firing until onDestroy stops the client, so
        // later fixes overwrite earlier ones.
        locationClient.setLocOption(option);
        //开始定位
        locationClient.start();
    }

    private void initAdapter() {
        adapter = new RecyclerImageAdapter(this, mSendList);
        // Three columns, so the nine-picture limit fills at most three rows.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择返回
        if (data != null && requestCode == 10001 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The limit applies to the whole batch: with 7 pictures listed and 3 newly selected,
            // 10 exceeds 9, so none of the 3 is added and only the toast appears.
            if (mSendList.size() + selectList.size() <= 9) {
                for (int i = 0; i < selectList.size(); i++) {
                    // The compressed file is encoded when the picker produced one, otherwise the
                    // original path is used.
                    if (selectList.get(i).isCompressed()) {
                        mSendList.add(FileUtils.filePathToBase64(selectList.get(i).getCompressPath()));
                    } else {
                        mSendList.add(FileUtils.filePathToBase64(selectList.get(i).getPath()));
                    }
                }
            } else {
                ToastShort("最多上传9张图片");
            }
            // Runs whether the batch was added or rejected.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     *
     * @param image 图片的Base64列表
     */
    private void upLoadImage(List<String> image) {
        if (image.size() == 0) {
            ToastShort("请先选择图片");
            return;
        } else {

            // Loading is shown here and dismissed in both callbacks below; releaseData instead
            // handles loading through ProcessingLoadUtils.
            showLoading();
            RetrofitFactory.getInstance().API().uploadImg(image)
                    .compose(transformer())
                    .subscribe(new ObserverService<AEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<AEntity> entity) {
                            dismissLoading();
                            // If the response has no data or no list, releaseList keeps whatever
                            // the previous upload left, and releaseData's empty check decides what
                            // happens.
                            if (entity.getData() != null && entity.getData().getList() != null) {
                                releaseList.clear();
                                releaseList.addAll(entity.getData().getList());
                            }
                            // Called even when no list came back, so releaseData's checks produce
                            // the relevant toast.
                            releaseData();
                        }

                        @Override
                        public void onFailure(Throwable throwable, String msg) {
                            Log.e("uploadImg", "onFailure: " + msg);
                            dismissLoading();
                            ToastShort(msg);
                        }
                    });
        }
    }

    /**
     * 发布图片
     */
    private void releaseData() {
        // Checks run in order (user id, problem text, uploaded images), and the first one that
        // fails stops the publish. With no user id, u767bu5f55 is started while this screen stays
        // open, and onResume rereads the id when it comes back.
        if ("".equals(userId)) {
            startActivity(u767bu5f55.class);
        } else {
            if ("".equals(problem.getText().toString())) {
                ToastShort("请输入遇到的问题");
            } else if (releaseList.size() == 0) {
                ToastShort("请上传图片");
            } else {
                ReleaseDiseaseBean bean = new ReleaseDiseaseBean();
                bean.setUserId(userId);
                bean.setIntro(problem.getText().toString());
                bean.setLatitude(latitude);
                bean.setLongitude(longitude);
                bean.setRegion(region);
                bean.setImages(releaseList);

                // The request is wrapped with the loading helper, the base transformer and
                // bindToLifecycle, in that order.
                RetrofitFactory.getInstance().API().publishPathogen(bean)
                        .compose(ProcessingLoadUtils.<BaseEntity<NullEntity>>applyLoadingInActivity(this))
                        .compose(transformer())
                        .compose(bindToLifecycle())
                        .subscribe(new ObserverService<NullEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<NullEntity> entity) {
                                ToastShort(entity.getMsg());
                                // On failure the screen stays open with mSendList and releaseList
                                // unchanged, so pressing release again uploads the pictures again
                                // before publishing.
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable throwable, String msg) {
                                ToastShort(msg);
                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only in onCreate, so an id stored while another screen was in
        // front is picked up.
        sharedPreferences = getSharedPreferences("user", 0);
        userId = sharedPreferences.getString("userId", "");
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before super.onDestroy, so no more
        // fixes are delivered to this activity's views.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }
}
