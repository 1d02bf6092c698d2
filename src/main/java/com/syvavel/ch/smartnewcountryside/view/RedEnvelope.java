package com.syvavel.ch.smartnewcountryside.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

import com.syvavel.ch.smartnewcountryside.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered popup of the sign-in red packet: the amount (R.id.money) and the share button
 * (R.id.share). SignActivity fills and wires both once the popup is created.
 */
@SuppressLint("ViewConstructor")
public class RedEnvelope extends CenterPopupView {

    public RedEnvelope(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_red_envelope;
    }
}
