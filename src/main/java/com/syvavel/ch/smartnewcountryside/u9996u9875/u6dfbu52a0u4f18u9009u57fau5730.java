/*
 * Collects a new base's name, intro, area, unit, a province, city and district choice and up to 9
 * images, then submits them in two network calls. onCreate fetches the whole province tree once
 * into provinceList. Each province pick copies that province's cities into cityList, and each city
 * pick copies its districts into districtList, so the pickers work top down and a pick higher up
 * clears the ids below it. Picked images are held as Base64 strings in mSendList, which the image
 * grid shows. Pressing add uploads mSendList first, and only on success does add() check the form
 * and post it with the image list the server returned in releaseList.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.RecyclerImageAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.AddMatrixBean;
import com.syvavel.ch.smartnewcountryside.entity.CityEntity;
import com.syvavel.ch.smartnewcountryside.entity.DistrictsEntity;
import com.syvavel.ch.smartnewcountryside.entity.KEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProvinceEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.FileUtils;
import com.syvavel.ch.smartnewcountryside.utils.MyPopupWindow;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选基地添加
 */
public class u6dfbu52a0u4f18u9009u57fau5730 extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.select_province)
    LinearLayout selectProvince;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.select_city)
    LinearLayout selectCity;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.select_district)
    LinearLayout selectDistrict;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.area)
    EditText area;
    @BindView(R.id.unit)
    EditText unit;
    @BindView(R.id.introduce)
    EditText introduce;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private BaseRecyclerAdapter<CityEntity> cityAdapter;
    RecyclerImageAdapter adapter;
    GridLayoutManager gridLayoutManager;
    SharedPreferences sharedPreferences;
    /**
     * Set only when getArea succeeds and stays null until then; the province picker reads it
     * directly.
     */
    private List<ProvinceEntity> provinceList;
    /**
     * Rebuilt as a fresh copy on each province pick, so the city picker never mixes in cities of
     * an earlier province.
     */
    private List<CityEntity> cityList;
    /**
     * Rebuilt the same way on each city pick, from the chosen city's districts.
     */
    private List<DistrictsEntity> districtList;
    private BaseRecyclerAdapter<ProvinceEntity> provinceAdapter;
    private MyPopupWindow provincePop;
    private BaseRecyclerAdapter<DistrictsEntity> districtAdapter;
    private MyPopupWindow cityPop;
    private MyPopupWindow districtPop;
    /**
     * An empty string means nothing is picked yet; onViewClicked and add() test for "" and not for
     * null.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Read from the "user" preferences in onCreate, falling back to "" when no userId is stored.
     */
    private String userId = "";
    /**
     * Base64 image strings picked by the user; this same list is passed to the grid adapter, which
     * onActivityResult refreshes after adding to it.
     */
    private List<String> mSendList = new ArrayList<>();
    /**
     * The image list the upload call returned; add() sends it as the images field and refuses to
     * submit while it is empty.
     */
    private List<String> releaseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yxjd);
        ButterKnife.bind(this);
        title.setText("添加基地");
        // The request is asynchronous, so provinceList is only usable once its success callback
        // has run.
        getArea();
        // Must come after ButterKnife.bind, because it sets up the bound recycler field.
        initAdapter();
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");

    }

    /**
     * A single handler for the five ids wired in the binding class. The city and district pickers
     * are gated on provinceId and cityId, because their lists are only filled by a pick one level
     * up.
     */
    @OnClick({R.id.select_province, R.id.select_city, R.id.select_district, R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_province:
                provincePopShow();
                break;
            case R.id.select_city:
                if ("".equals(provinceId)){
                    ToastShort("请先选择省");
                }else{
                    cityPopShow();
                }
                break;
            case R.id.select_district:
                if ("".equals(provinceId) || "".equals(cityId)) {
                    ToastShort("请先选择省市");
                } else {
                    districtPopShow();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // The upload runs before any form check; add() is reached only from the upload's
                // success callback.
                upLoadImage(mSendList);
                break;
        }
    }

    /**
     * Builds a new popup each time it opens: a grid of province names, 3 columns wide, full width
     * and 300 high, shown under selectProvince.
     */
    private void provincePopShow() {
        this.provincePop = new MyPopupWindow.Builder(this)
                .setView(R.layout.popup_txt)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, 300)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .setFindViewListener(new MyPopupWindow.FindViewListener() {
                    @Override
                    public void itemView(View view) {
                        // This local recycler belongs to the popup layout and hides the activity's
                        // image grid field of the same name.
                        RecyclerView recycler = view.findViewById(R.id.recycler);
                        provinceAdapter = new BaseRecyclerAdapter<>(u6dfbu52a0u4f18u9009u57fau5730.this, provinceList, R.layout.adapter_area,
                                (holder, position, bean) -> {
                                    TextView textView = holder.getView(R.id.area);
                                    textView.setText(provinceList.get(position).getProvince());
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Handles a province pick: it closes the popup, stores
                                            // the id and name, and resets everything below the
                                            // province.
                                            provincePop.disappear();
                                            provinceId = provinceList.get(position).getProvinceId();
                                            province.setText(provinceList.get(position).getProvince());
                                            // Clearing the city and district text and ids keeps a
                                            // city or district from a previous province out of the
                                            // submission.
                                            city.setText("");
                                            district.setText("");
                                            cityId = "";
                                            districtId = "";
                                            cityList = new ArrayList<>();
                                            cityList.addAll(provinceList.get(position).getCitys());
                                        }
                                    });
                                });
                        RecyclerViewHelper helper = new RecyclerViewHelper(u6dfbu52a0u4f18u9009u57fau5730.this, recycler);
                        helper.setGridView(3,provinceAdapter);
                    }
                })
                .build();

        provincePop.showAtViewDown(selectProvince);

    }

    /**
     * Same popup pattern as provincePopShow, backed by cityList and shown under selectCity.
     */
    private void cityPopShow() {
        this.cityPop = new MyPopupWindow.Builder(this)
                .setView(R.layout.popup_txt)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, 300)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .setFindViewListener(new MyPopupWindow.FindViewListener() {
                    @Override
                    public void itemView(View view) {
                        RecyclerView recycler = view.findViewById(R.id.recycler);
                        cityAdapter = new BaseRecyclerAdapter<>(u6dfbu52a0u4f18u9009u57fau5730.this, cityList, R.layout.adapter_area,
                                (holder, position, bean) -> {
                                    TextView textView = holder.getView(R.id.area);
                                    textView.setText(cityList.get(position).getCity());
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            cityPop.disappear();
                                            cityId = cityList.get(position).getCityId();
                                            city.setText(cityList.get(position).getCity());
                                            // A city pick resets only the district, because the
                                            // province stays valid.
                                            district.setText("");
                                            districtId = "";
                                            districtList = new ArrayList<>();
                                            districtList.addAll(cityList.get(position).getDistricts());
                                        }
                                    });
                                });
                        RecyclerViewHelper helper = new RecyclerViewHelper(u6dfbu52a0u4f18u9009u57fau5730.this, recycler);
                        helper.setGridView(3,cityAdapter);
                    }
                })
                .build();

        cityPop.showAtViewDown(selectCity);

    }

    /**
     * Same popup pattern, backed by districtList. As the last level, a pick only sets districtId
     * and the district text.
     */
    private void districtPopShow() {
        this.districtPop = new MyPopupWindow.Builder(this)
                .setView(R.layout.popup_txt)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, 300)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .setFindViewListener(new MyPopupWindow.FindViewListener() {
                    @Override
                    public void itemView(View view) {
                        RecyclerView recycler = view.findViewById(R.id.recycler);
                        districtAdapter = new BaseRecyclerAdapter<>(u6dfbu52a0u4f18u9009u57fau5730.this, districtList, R.layout.adapter_area,
                                (holder, position, bean) -> {
                                    TextView textView = holder.getView(R.id.area);
                                    textView.setText(districtList.get(position).getDistrict());
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            districtPop.disappear();
                                            districtId = districtList.get(position).getDistrictId();
                                            district.setText(districtList.get(position).getDistrict());

                                        }
                                    });
                                });
                        RecyclerViewHelper helper = new RecyclerViewHelper(u6dfbu52a0u4f18u9009u57fau5730.this, recycler);
                        helper.setGridView(3,districtAdapter);
                    }
                })
                .build();

        districtPop.showAtViewDown(selectDistrict);

    }

    /**
     * Loads the full province, city and district tree in one request. On failure it only closes
     * the loading indicator, and provinceList keeps its earlier value.
     */
    public void getArea() {
        showLoading();
        RetrofitFactory.getInstance().API().getArea()
                .compose(transformer())
                .subscribe(new ObserverService<KEntity>(u6dfbu52a0u4f18u9009u57fau5730.this) {
                    @Override
                    public void onSuccess(BaseEntity<KEntity> baseEntity) {
                        // Each province carries its cities through getCitys, and each city carries
                        // its districts through getDistricts; the pickers walk this tree.
                        provinceList = baseEntity.getData().getList();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        dismissLoading();
                    }
                });
    }


    /**
     * A 4-column image grid fed from mSendList.
     */
    private void initAdapter() {
        adapter = new RecyclerImageAdapter(u6dfbu52a0u4f18u9009u57fau5730.this, mSendList);
        gridLayoutManager = new GridLayoutManager(u6dfbu52a0u4f18u9009u57fau5730.this, 4);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(adapter);
    }

    /**
     * Acts only on a non-null result for request code 10001 that came back with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // The cap is all or nothing. With 7 images held, picking 2 adds both for a total of 9,
            // but picking 3 adds none and shows a toast; a batch is never trimmed to fit.
            if (mSendList.size() + localMedias.size() <= 9) {
                for (int i = 0; i < localMedias.size(); i++) {
                    // The compressed file is used whenever the picker produced one; otherwise the
                    // original path is encoded.
                    if (localMedias.get(i).isCompressed()) {
                        mSendList.add(FileUtils.filePathToBase64(localMedias.get(i).getCompressPath()));
                    } else {
                        mSendList.add(FileUtils.filePathToBase64(localMedias.get(i).getPath()));
                    }
                }
            } else {
                ToastShort("最多上传9张图片");
            }
            // This refresh runs in both branches, including when the batch was rejected.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends every image string in one call. On failure the message is shown and add() is not
     * reached.
     */
    private void upLoadImage(List<String> mSendList) {
        showLoading();
        RetrofitFactory.getInstance().API().uploadImg(mSendList)
                .compose(transformer())
                .subscribe(new ObserverService<AEntity>(u6dfbu52a0u4f18u9009u57fau5730.this) {
                    @Override
                    public void onSuccess(BaseEntity<AEntity> baseEntity) {
                        dismissLoading();
                        // If data or its list is null, releaseList keeps its previous contents and
                        // add() still runs.
                        if (baseEntity.getData() != null && baseEntity.getData().getList() != null) {
                            releaseList.clear();
                            releaseList.addAll(baseEntity.getData().getList());
                        }
                        add();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        Log.e("uploadImg", "onFailure: " + s);
                        dismissLoading();
                        ToastShort(s);
                    }
                });
    }

    /**
     * Reached only after a successful upload. When isEmpty() returns true, it starts u767bu5f55
     * and submits nothing.
     */
    private void add() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // The checks run in a fixed order and stop at the first failure, showing one toast.
            // The district is checked before the city and province, so a form with no region
            // chosen reports the district first.
            if ("".equals(name.getText().toString())){
                ToastShort("请输入基地名称");
            }else if ("".equals(introduce.getText().toString())){
                ToastShort("请输入基地简介");
            }else if ("".equals(area.getText().toString())){
                ToastShort("请输入基地面积");
            }else if ("".equals(unit.getText().toString())){
                ToastShort("请输入面积单位");
            }else if ("".equals(districtId)){
                ToastShort("请选择区");
            }else if ("".equals(cityId)){
                ToastShort("请选择市");
            }else if ("".equals(provinceId)){
                ToastShort("请选择省");
            }else{
                // This tests the server's returned list and not mSendList, so an upload that
                // returned no list fails here.
                if(releaseList==null||releaseList.size()==0){
                    ToastShort("请选择上传图片");
                }else {
                    showLoading();
                    // All form values are read again from the views at submit time, together with
                    // the three picked ids and userId.
                    AddMatrixBean addMatrixBean = new AddMatrixBean();
                    addMatrixBean.setUserId(userId);
                    addMatrixBean.setTitle(name.getText().toString());
                    addMatrixBean.setArea(area.getText().toString());
                    addMatrixBean.setUnit(unit.getText().toString());
                    addMatrixBean.setIntro(introduce.getText().toString());
                    addMatrixBean.setImages(releaseList);
                    addMatrixBean.setProvinceId(provinceId);
                    addMatrixBean.setCityId(cityId);
                    addMatrixBean.setDistrictId(districtId);
                    RetrofitFactory.getInstance().API().addMatrix(addMatrixBean)
                            .compose(transformer())
                            .subscribe(new ObserverService<NullEntity>(u6dfbu52a0u4f18u9009u57fau5730.this) {
                                // On success it shows the server's message and closes the screen.
                                @Override
                                public void onSuccess(BaseEntity<NullEntity> baseEntity) {
                                    dismissLoading();
                                    ToastShort(baseEntity.getMsg());
                                    finish();
                                }

                                // On failure it only hides the loading indicator; the form stays
                                // filled in so the user can press add again.
                                @Override
                                public void onFailure(Throwable throwable, String s) {
                                    Log.e("111111", "onFailure: " + s);
                                    dismissLoading();
                                }
                            });
                }
            }
        }
    }
}
