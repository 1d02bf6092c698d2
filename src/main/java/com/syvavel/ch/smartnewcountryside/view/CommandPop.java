/*
 * Shows a centered popup holding a share text, with a share button and a close button. Sharing
 * dismisses the popup, then opens the ShareSDK one-key share panel with the text as displayed. The
 * Context must be an Activity, because the constructor casts it and the share panel is shown on
 * it.
 */
package com.syvavel.ch.smartnewcountryside.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.syvavel.ch.smartnewcountryside.R;
import com.lxj.xpopup.core.CenterPopupView;

@SuppressLint("ViewConstructor")
public class CommandPop extends CenterPopupView {
    private String shareStr;
    private Context context;
    private Activity activity;


    public CommandPop(@NonNull Context context, String share) {
        super(context);
        this.context = context;
        this.shareStr = share;
        // Throws ClassCastException at construction if the Context is not an Activity.
        activity = ((Activity) context);
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.content);
        TextView shareTv = findViewById(R.id.share);
        ImageView close = findViewById(R.id.close);
        content.setText(shareStr);
        shareTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandPop.this.dismiss();
                // Shares the TextView's current text, which onCreate set from shareStr.
                OnekeyShare(content.getText().toString());
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandPop.this.dismiss();
            }
        });
    }


    private void OnekeyShare(String content){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //设置分享数据
        oks.setText(content);
        //启动分享
        oks.show(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_command;
    }
}
