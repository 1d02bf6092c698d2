/*
 * Builds and shows a PopupWindow from settings collected by the nested Builder. The class extends
 * PopupWindow, but it creates and drives a separate inner PopupWindow, and every show and dismiss
 * goes to that inner one. The Builder's FindViewListener receives the content view before the
 * window is created. Callers then show the popup at the screen bottom, at the centre or below a
 * view. Showing disables the anchor view. Dismissal, by the user or through disappear, restores
 * the Activity window's alpha to 1.0 and enables the anchor again.
 */
package com.syvavel.ch.smartnewcountryside.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 简单PopWindow封装
 */

public class MyPopupWindow extends PopupWindow {
    /**
     * The window that is actually shown and dismissed.
     */
    private PopupWindow mPopupWindow;
    private Builder mBuilder;
    /**
     * Anchor from the last show call; null until a show method runs, and re-enabled on dismissal.
     */
    private View view;

    public MyPopupWindow(Builder builder) {
        mBuilder = builder;
        //创建PopUpWindow对象
        mPopupWindow = new PopupWindow();
        //pop的布局
        if (mBuilder.mView != null) {
            mPopupWindow.setContentView(mBuilder.mView);
        }
        //width
        if ((mBuilder.mWidth!=0) && (mBuilder.mHeight!=0)){
            mPopupWindow.setWidth(mBuilder.mWidth);
            mPopupWindow.setHeight(mBuilder.mHeight);
        }else {
            //满屏
            mPopupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            //包裹内容
            mPopupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        //可触摸
        mPopupWindow.setTouchable(true);
        //设置点击窗口外边窗口消失
        if (mBuilder.mIsOutsideTouchable) {
            //设置获得焦点
            mPopupWindow.setFocusable(true);
            // Focus and outside touch are switched together: when outside touches close the popup
            // it also takes focus; otherwise it gets neither.
            mPopupWindow.setOutsideTouchable(true);
        } else {
            //设置获得焦点
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(false);
        }
        //设置pop透明效果
        mPopupWindow.setBackgroundDrawable(new AnimationDrawable());
        //设置pop出入动画
        if (mBuilder.mStyleResId != 0) {
            // A style id of 0 means none was set, so the default animation is kept.
            mPopupWindow.setAnimationStyle(mBuilder.mStyleResId);
        }
        /**
         * 消失的时候背景恢复
         */
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
           @Override
           public void onDismiss() {
                // Restores full window opacity and re-enables the anchor however the popup closes.
                // Every show method sets view before the popup can be dismissed.
                mBuilder.setBackGroundLevel(1.0f);
                view.setEnabled(true);
            }
        });
    }

    /**
     * 在屏幕底部显示pop
     *
     * @param v PopupWindow位置参照view（一般为Activity的根布局）
     */
    public void showAtScreenBottom(View v) {
        // Stores the anchor so the dismiss listener can enable it again after the disable below.
        view = v;
        /**
         * 防止快速点击
         */
        view.setEnabled(false);
        // PopupWindow在屏幕底部显示
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
    * 在点击view下方显示pop
    * @param v PopupWindow位置参照view（一般为Activity的根布局）
    * */
    public void showAtViewDown(View v) {
        view = v;
        /**
         * 防止快速点击
         */
        view.setEnabled(false);
        // PopupWindow在View的下方显示
        mPopupWindow.showAsDropDown(v);
    }

    /**
     * 在中心显示pop
     * @param v PopupWindow位置参照view（一般为Activity的根布局）
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showAtScreenCenter(View v) {
        view = v;
        /**
         * 防止快速点击
         */
        view.setEnabled(false);
        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 让pop消失
     */
    public void disappear() {
        if (mPopupWindow != null && mPopupWindow.isShowing()){
            // dismiss also fires the dismiss listener, which runs the same alpha reset and
            // re-enable a second time.
            mBuilder.setBackGroundLevel(1.0f);
            mPopupWindow.dismiss();
            view.setEnabled(true);
        }
    }

    public static class Builder {
        private Context mContext;
        private int mLayoutResId;
        private View mView;
        private int mWidth;
        private int mHeight;
        private boolean mIsOutsideTouchable;
        private float mBackGroundLevel;
        private int mStyleResId;
        private FindViewListener mFindViewListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置contentView
         *
         * @param contentView 布局
         * @return
         */
        public Builder setView(View contentView) {
            this.mView = contentView;
            // The last setView call, of either form, decides the content view.
            this.mLayoutResId = 0;
            return this;
        }

        /**
         * 设置布局Layout
         *
         * @param layoutResId 布局
         */
        public Builder setView(int layoutResId) {
            mLayoutResId = layoutResId;
            //得到布局
            mView = LayoutInflater.from(mContext).inflate(layoutResId, null);
            return this;
        }

        /**
         * 设置弹窗宽高
         *
         * @param width  宽
         * @param height 高
         * @return
         */
        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        /**
         * 设置弹窗内容点击外部空白处是否可关闭
         *
         * @param outsideTouchable 可关闭 true
         * @return
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            mIsOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 设置弹窗动画效果
         * @param styleResId 动画
         * @return
         */
        public Builder setAnimStyle(int styleResId) {
            // A style id of 0 is ignored, keeping any style set before.
            if (styleResId != 0) {
                mStyleResId = styleResId;
            }
            return this;
        }

        /**
         * 设置背景
         *
         * @param backGroundLevel 背景的透明度
         * @return
         */
        public Builder setBackGroundLevel(float backGroundLevel) {

            // Applies at once to the Activity window rather than being stored, and 0 is ignored.
            // For example, 0.5f makes the window half transparent until dismissal resets it to
            // 1.0.
            if (backGroundLevel != 0) {
                backGroundLevel(backGroundLevel);
            }
            return this;
        }

        /**
         * 设置背景
         *   背景色变偏暗色
         * @param level
         */
        public void backGroundLevel(float level) {
            // mContext must be an Activity, or this cast throws.
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = level;
            window.setAttributes(layoutParams);
        }

        public Builder setFindViewListener(FindViewListener findViewListener){
            mFindViewListener = findViewListener;
            return this;
        }

        /**
         * 创建MyPopUpWindow对象
         *
         * @return
         */
        public MyPopupWindow build() {
            // The listener is called without a null check, so setFindViewListener must be called
            // before build. It receives mView, which is null if setView was never called.
            mFindViewListener.itemView(mView);
            return  new MyPopupWindow(this);
        }
    }

    /**
     * 获取弹窗布局View的回调接口
     */
    public interface FindViewListener{
        void itemView(View view);
    }

}
