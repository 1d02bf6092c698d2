/*
 * Screen for publishing a cargo listing. On create it loads vehicle type, length and weight lists
 * from the server. The user picks origin and destination with address selectors, then picks at
 * most one vehicle type and one length in a popup of tag lists. The tag lists and their parallel
 * Boolean check lists are filled by getCarInfo and read by the popup. The popup's confirm button
 * turns the checked entries into typeId and lengthId, which release validates along with the text
 * fields before sending everything in one request.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.TagAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.CarEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.VehicleInformationEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.SelectorAddress;

import java.util.ArrayList;
import java.util.List;

public class u53d1u5e03u8d27u6e90 extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.origin)
    TextView mOrigin;
    @BindView(R.id.destination)
    TextView mDestination;
    @BindView(R.id.select_models)
    TextView mSelectModels;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.weight)
    EditText mWeight;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.word_num)
    TextView mWordNum;
    Button release;
    /**
     * The recyclers, layout managers and tag adapters are reassigned every time the vehicle popup
     * opens, from that popup's freshly inflated layout.
     */
    RecyclerView typeRecycler, lengthRecycler;
    FlexboxLayoutManager mTypeLayoutManager, mLengthLayoutManager;
    TagAdapter mTypeTagAdapter, mLengthTagAdapter;
    /**
     * typeList and lengthList come from the server response; each check list holds one flag per
     * entity at the same index, all false after loading. All stay null until getCarInfo succeeds.
     */
    List<CarEntity> typeList, lengthList, weightList;
    List<Boolean> typeCheckList, lengthCheckList;
    TextView confirm;//关闭弹窗,弹窗内选择结束
    /**
     * typeId and lengthId start empty and are set only by the popup's confirm button; an empty
     * value makes release stop with a prompt. type and length only carry label text and are
     * cleared right after use.
     */
    String typeId = "";
    String type = "";
    String lengthId = "";
    String length = "";
    Intent mIntent;
    SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huoyuanfahuo);
        ButterKnife.bind(this);
        // Holds the "userId" that release reads; an absent or empty value counts as not logged in.
        mSharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        mTitle.setText("发布货源");
        mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the remark's current character count, e.g. typing "abc" displays 3.
                mWordNum.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs once per creation; the popup depends on its result, so until it succeeds the model
        // selector does nothing.
        getCarInfo();

    }

    @OnClick({R.id.back, R.id.origin, R.id.destination, R.id.select_models, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.origin:    //选择出发地址
                // Both address selectors open on the same preset province, city and district and
                // write the chosen area string straight into the label, which release later reads
                // as the route value.
                SelectorAddress selectorAddress = new SelectorAddress(this, "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String area) {
                        mOrigin.setText(area);
                    }
                });
                selectorAddress.showView();
                break;
            case R.id.destination:   //选择到达地址
                SelectorAddress selector = new SelectorAddress(this, "辽宁省", "沈阳市", "浑南区");
                selector.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String area) {
                        mDestination.setText(area);
                    }
                });
                selector.showView();
                break;
            case R.id.select_models:    //选择车型
                // The lists are null until getCarInfo succeeds, so clicks before then, or after a
                // failed load, are ignored.
                if (typeList == null || lengthList == null) {
                    break;
                }
                View view1 = LayoutInflater.from(this).inflate(R.layout.popup_car_type, null);
                // Full-width popup sized to its content; a background drawable plus
                // outside-touchable lets a tap outside the popup dismiss it.
                PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new AnimationDrawable());
                // Dims the activity window while the popup is open; the dismiss listener restores
                // full opacity however the popup closes, including via confirm.
                bgAlpha(0.5f);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bgAlpha(1f);
                    }
                });
                confirm = view1.findViewById(R.id.confirm);
                typeRecycler = view1.findViewById(R.id.type_recycler);
                lengthRecycler = view1.findViewById(R.id.length_recycler);
                mTypeLayoutManager = new FlexboxLayoutManager(this);
                // A new adapter is built over the same typeList and typeCheckList each time, so a
                // type checked earlier is still checked when the popup reopens.
                mTypeTagAdapter = new TagAdapter(this, typeList, typeCheckList, 1);
                typeRecycler.setLayoutManager(mTypeLayoutManager);
                typeRecycler.setAdapter(mTypeTagAdapter);
                mTypeTagAdapter.setOnItemClickListener(new TagAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Single-choice toggle: tapping the checked tag clears every flag, while
                        // tapping any other tag sets only that index. With flags [false, true,
                        // false], tapping 1 gives [false, false, false]; tapping 2 gives [false,
                        // false, true].
                        if (typeCheckList.get(position)) {
                            for (int j = 0; j < typeCheckList.size(); j++) {
                                if (j == position) {
                                    typeCheckList.set(j, false);
                                } else {
                                    typeCheckList.set(j, false);
                                }
                            }
                            mTypeTagAdapter.notifyDataSetChanged();
                        } else {
                            for (int j = 0; j < typeCheckList.size(); j++) {
                                if (j == position) {
                                    typeCheckList.set(j, true);
                                } else {
                                    typeCheckList.set(j, false);
                                }
                            }
                            mTypeTagAdapter.notifyDataSetChanged();
                        }

                    }
                });
                mLengthLayoutManager = new FlexboxLayoutManager(this);
                mLengthTagAdapter = new TagAdapter(this, lengthList, lengthCheckList, 2);
                lengthRecycler.setLayoutManager(mLengthLayoutManager);
                lengthRecycler.setAdapter(mLengthTagAdapter);
                mLengthTagAdapter.setOnItemClickListener(new TagAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Same single-choice toggle as the type list, applied to lengths.
                        if (lengthCheckList.get(position)) {
                            for (int j = 0; j < lengthCheckList.size(); j++) {
                                if (j == position) {
                                    lengthCheckList.set(j, false);
                                } else {
                                    lengthCheckList.set(j, false);
                                }
                            }
                            mLengthTagAdapter.notifyDataSetChanged();
                        } else {
                            for (int j = 0; j < lengthCheckList.size(); j++) {
                                if (j == position) {
                                    lengthCheckList.set(j, true);
                                } else {
                                    lengthCheckList.set(j, false);
                                }
                            }
                            mLengthTagAdapter.notifyDataSetChanged();
                        }
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // The click rule leaves at most one flag set per list, so the loops find
                        // at most one match. typeId and lengthId are cleared first, so with
                        // nothing checked they stay empty.
                        popupWindow.dismiss();
                        typeId = "";
                        lengthId = "";
                        for (int i = 0; i < typeList.size(); i++) {
                            if (typeCheckList.get(i)) {
                                typeId = typeList.get(i).getId();
                                type = typeList.get(i).getType();
                            }
                        }
                        for (int j = 0; j < lengthList.size(); j++) {
                            if (lengthCheckList.get(j)) {
                                lengthId = lengthList.get(j).getId();
                                length = lengthList.get(j).getLength();
                            }
                        }
                        // The label is type, a space, then length. type and length are reset below
                        // after every confirm, so a list with nothing checked contributes an empty
                        // part, e.g. only a type "X" checked shows "X ".
                        mSelectModels.setText(type + " " + length);
                        type = "";
                        length = "";
                    }
                });
                // Shown at the bottom of the window; mSelectModels only supplies the window to
                // attach to.
                popupWindow.showAtLocation(mSelectModels, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.release:  //发布
                release();
                break;
        }
    }


    /*
     * 获取车型、车长信息
     * */
    private void getCarInfo() {
        RetrofitFactory.getInstance().API()
                .getTracksInfo()
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<VehicleInformationEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<VehicleInformationEntity> response) {
                        // Rebuilds both check lists with one false per entry, so a reload drops
                        // any earlier selection flags.
                        if (response != null) {
                            lengthCheckList = new ArrayList<>();
                            typeCheckList = new ArrayList<>();
                            lengthList = response.getData().getLengthList();
                            for (int i = 0; i < lengthList.size(); i++) {
                                lengthCheckList.add(false);
                            }
                            typeList = response.getData().getTypeList();
                            for (int i = 0; i < typeList.size(); i++) {
                                typeCheckList.add(false);
                            }
                            weightList = response.getData().getWeightList();
                        } else {
                            ToastShort("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        // A failed load is only logged; the lists keep their previous values, null
                        // on the first load, so the popup stays unavailable.
                        Log.e("getTracksInfo", "onFailure: " + msg);
                    }
                });
    }

    /*
     * 发布货源
     * */
    private void release() {
        // Checks run in a fixed order and stop at the first missing value with a toast: login,
        // origin, destination, type id, length id, cargo name, weight. A missing login also opens
        // the login screen. The remark is optional and may be sent empty.
        if ("".equals(mSharedPreferences.getString("userId", ""))) {
            ToastShort("请先登录");
            mIntent = new Intent(this, u767bu5f55.class);
            startActivity(mIntent);
        } else {
            if ("".equals(mOrigin.getText().toString())) {
                ToastShort("请选择出发地");
            } else {
                if ("".equals(mDestination.getText().toString())) {
                    ToastShort("请选择到达地");
                } else {
                    if ("".equals(typeId)) {
                        ToastShort("请选择车型需求");
                    } else {
                        if ("".equals(lengthId)) {
                            ToastShort("请选择车型需求");
                        } else {
                            if ("".equals(mName.getText().toString())) {
                                ToastShort("请输入货物名称");
                            } else {
                                if ("".equals(mWeight.getText().toString())) {
                                    ToastShort("请输入货物重量");
                                } else {
                                    // The user id, origin, destination, cargo name, type id,
                                    // weight, length id and remark are passed as strings in this
                                    // order. The weight is sent as typed, without parsing.
                                    RetrofitFactory.getInstance().API()
                                            .publishedSources(mSharedPreferences.getString("userId", ""),
                                                    mOrigin.getText().toString(),
                                                    mDestination.getText().toString(),
                                                    mName.getText().toString(),
                                                    typeId,
                                                    mWeight.getText().toString(),
                                                    lengthId,
                                                    mRemark.getText().toString())
                                            .compose(BaseActivity.transformer())
                                            .subscribe(new ObserverService<NullEntity>(this) {
                                                @Override
                                                public void onSuccess(BaseEntity<NullEntity> response) {
                                                    // On success the server's message is shown and the
                                                    // screen closes; on failure only a log line is
                                                    // written and the form keeps its input.
                                                    ToastShort(response.getMsg());
                                                    finish();
                                                }

                                                @Override
                                                public void onFailure(Throwable error, String msg) {
                                                    Log.e("publishedSources", "onFailure: " + msg);
                                                }
                                            });
                                }
                            }
                        }
                    }

                }
            }
        }

    }

    /*
     * 设置添加屏幕的背景透明度
     * bgAlpha	屏幕透明度0.0-1.0 1表示完全不透明
     * */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; FLAG_DIM_BEHIND is added on every call,
        // including the restore to 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
