/*
 * Shows a centered popup asking the user to help a friend with a price cut, and on confirmation
 * sends a bargain request for the given goods id. The constructor keeps the context as a
 * BaseActivity, which later serves for navigation, for binding the request to a lifecycle and for
 * clearing the clipboard. Either button dismisses the popup and empties the clipboard; only the
 * share button also calls bargain.
 */
package com.syvavel.ch.smartnewcountryside.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.ClipboardUtils;
import com.syvavel.ch.smartnewcountryside.utils.SharedPreferencesUtils;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class HelpPop extends CenterPopupView {

    private Context context;
    private String goodsId;
    private BaseActivity activity;
    private SharedPreferencesUtils sharedPreferencesUtils;

    public HelpPop(@NonNull Context context, String goodsId) {
        super(context);
        //初始化
        this.context = context;
        this.goodsId = goodsId;
        // This cast throws ClassCastException unless the context is a BaseActivity, so the popup
        // can only be built from one.
        this.activity = (BaseActivity) context;
        this.sharedPreferencesUtils = new SharedPreferencesUtils(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        //获取组件
        TextView title = findViewById(R.id.title);
        TextView content = findViewById(R.id.content);
        TextView share = findViewById(R.id.share);
        ImageView close = findViewById(R.id.close);
        //设置标题和内容
        title.setText("帮好友砍一刀");
        content.setText("最高100元微信零钱,帮我领完你也能领!!!");
        //点击砍一刀
        share.setText("帮个忙");
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // bargain only starts an asynchronous request, so the clipboard is cleared right
                // after it is sent, without waiting for the response.
                dismiss();
                bargain();
                //清空剪贴板
                ClipboardUtils.clearClipboard(activity);
            }
        });
        // Closing without helping also clears the clipboard, so it ends up empty whichever button
        // is pressed.
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                //清空剪贴板
                ClipboardUtils.clearClipboard(activity);
            }
        });
    }

    /**
     * 帮个忙
     */
    private void bargain() {
        // When activity.isEmpty() is true, no request is sent; the u767bu5f55 activity is opened
        // and the current one is finished instead.
        if (activity.isEmpty()) {
            activity.startActivity(u767bu5f55.class);
            activity.finish();
        } else {
            // The request carries the userId stored in the "user" preferences and this popup's
            // goodsId, and is bound to the activity's lifecycle before subscribing.
            RetrofitFactory.getInstance().API()
                    .bargain(sharedPreferencesUtils.getString("user", "userId"), goodsId)
                    .compose(Scheduler.switcher())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new ObserverService<SuccessfulBean>(activity) {
                        @Override
                        public void onSuccess(BaseEntity<SuccessfulBean> response) {
                            //提示砍价成功
                            ToastUtils.ToastSuccess(response.getMsg());
                        }

                        @Override
                        public void onFailure(Throwable throwable, String errorMessage) {
                        }
                    });
        }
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
    protected int getImplLayoutId() {
        // onCreate looks up title, content, share and close in this layout.
        return R.layout.pop_command;
    }

}
