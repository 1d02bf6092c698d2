package com.syvavel.ch.smartnewcountryside.utils;

import com.coder.zzq.smartshow.toast.SmartToast;

/**
 * Static toast shortcuts used where no Context is at hand. They hand on to SmartToast, which
 * the rest of the app already uses for its toasts.
 */
public class ToastUtils {

    /**
     * 成功提示
     */
    public static void ToastSuccess(String msg) {
        SmartToast.success(msg);
    }

    /**
     * 普通信息提示
     */
    public static void ToastInfo(String msg) {
        SmartToast.info(msg);
    }

    /**
     * 短提示
     */
    public static void ToastShort(String msg) {
        SmartToast.show(msg);
    }
}
