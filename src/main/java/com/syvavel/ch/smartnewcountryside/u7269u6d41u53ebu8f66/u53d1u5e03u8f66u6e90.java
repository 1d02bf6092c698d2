package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.SelectorAddress;

/**
 * 发布车源: owner, phone, region and plate of a car, its type, length and weight picked in
 * CarTypeActivity, CarLengthActivity and CarWeightActivity, and an optional route; sent with
 * addVehicleInfo once every required field is filled.
 */
public class u53d1u5e03u8f66u6e90 extends BaseActivity implements View.OnClickListener {
    private EditText mName, mMobile, mPlateNumber;
    private TextView mRegion, mType, mLength, mWeight, mOrigin, mDestination;
    private String typeId = "";
    private String lengthId = "";
    private String weightId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_car);
        ((TextView) findViewById(R.id.title)).setText("发布车源");
        mName = findViewById(R.id.name);
        mMobile = findViewById(R.id.mobile);
        mPlateNumber = findViewById(R.id.plate_number);
        mRegion = findViewById(R.id.region);
        mType = findViewById(R.id.car_type);
        mLength = findViewById(R.id.car_length);
        mWeight = findViewById(R.id.car_weight);
        mOrigin = findViewById(R.id.origin);
        mDestination = findViewById(R.id.destination);
        mMobile.setText(getString("mobile"));
        for (int id : new int[]{R.id.back, R.id.region, R.id.car_type, R.id.car_length, R.id.car_weight,
                R.id.origin, R.id.destination, R.id.release}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.region:
            case R.id.origin:
            case R.id.destination:
                final TextView target = (TextView) view;
                SelectorAddress selectorAddress = new SelectorAddress(this, "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String area) {
                        target.setText(area);
                    }
                });
                selectorAddress.showView();
                break;
            case R.id.car_type:
                startActivityForResult(new Intent(this, CarTypeActivity.class), 1);
                break;
            case R.id.car_length:
                startActivityForResult(new Intent(this, CarLengthActivity.class), 2);
                break;
            case R.id.car_weight:
                startActivityForResult(new Intent(this, CarWeightActivity.class), 3);
                break;
            case R.id.release:
                release();
                break;
        }
    }

    /**
     * The pickers answer with result code 10001.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 10001 || data == null) {
            return;
        }
        if (requestCode == 1) {
            typeId = data.getStringExtra("typeId");
            mType.setText(data.getStringExtra("type"));
        } else if (requestCode == 2) {
            lengthId = data.getStringExtra("lengthId");
            mLength.setText(data.getStringExtra("length"));
        } else if (requestCode == 3) {
            weightId = data.getStringExtra("weightId");
            mWeight.setText(data.getStringExtra("weight"));
        }
    }

    private void release() {
        if (isEmpty()) {
            ToastShort("请先登录");
            startActivity(u767bu5f55.class);
        } else if ("".equals(mName.getText().toString())) {
            ToastShort("请输入车主姓名");
        } else if ("".equals(mMobile.getText().toString())) {
            ToastShort("请输入联系电话");
        } else if ("".equals(mRegion.getText().toString())) {
            ToastShort("请选择所在地区");
        } else if ("".equals(mPlateNumber.getText().toString())) {
            ToastShort("请输入车牌号");
        } else if ("".equals(typeId) || "".equals(lengthId) || "".equals(weightId)) {
            ToastShort("请选择车型、车长和载重");
        } else {
            RetrofitFactory.getInstance().API()
                    .addVehicleInfo(getString("userId"), mName.getText().toString(), mMobile.getText().toString(),
                            mRegion.getText().toString(), mPlateNumber.getText().toString(), typeId, lengthId, weightId,
                            mOrigin.getText().toString(), mDestination.getText().toString())
                    .compose(BaseActivity.<BaseEntity<NullEntity>>transformer())
                    .subscribe(new ObserverService<NullEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<NullEntity> response) {
                            ToastShort(response.getMsg());
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                            Log.e("addVehicleInfo", "onFailure: " + msg);
                        }
                    });
        }
    }
}
