package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import io.reactivex.Observable;

/**
 * Sets a new password: an SMS code is sent to the phone number, then the number, the new password
 * and the code are posted. On success the screen closes and the login screen shows again.
 */
public class u5fd8u8bb0u5bc6u7801 extends u6ce8u518cu8d26u53f7 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("忘记密码");
        mSex.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.reg)).setText("确定");
    }

    @Override
    protected String codeType() {
        return "2";
    }

    @Override
    protected Observable<BaseEntity<AEntity>> submit(String mobile, String password, String code) {
        return RetrofitFactory.getInstance().API().forgetpasswd(mobile, password, code);
    }
}
