/*
 * Handles a WebView's JavaScript dialogs and loading progress, using the context as an Activity.
 * JavaScript alert, confirm and prompt open AlertDialogs that can't be cancelled and have only an
 * ok button, so each call resolves by confirming; prompt also returns the edited text. Progress
 * below 100 shows a shared LoadingDialog, and progress 100 dismisses it. The host Activity must
 * forward onActivityResult so the result Uri of request 10001 reaches whichever pending upload
 * callback is set.
 */
package com.syvavel.ch.smartnewcountryside.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.coder.zzq.smartshow.dialog.LoadingDialog;
import com.syvavel.ch.smartnewcountryside.R;

/**
 * @description 网页客户端
 */

public class MyWebChromeClient extends WebChromeClient {
    private Context context;
    public MyWebChromeClient(Context context) {
        this.context=context;
    }

    /**
     * Returning true tells the WebView this client shows the dialog; the page waits until
     * result.confirm() runs when ok is tapped.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        result.confirm();
                    }
                });
        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        return true;
    }
    /**
     * With only an ok button and no way to cancel, the page's confirm() call always gets true.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult localJsResult) {
        AlertDialog.Builder myBuilder = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("ok", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        localJsResult.confirm();
                    }
                });

        myBuilder.setCancelable(false);
        myBuilder.create();
        myBuilder.show();
        return true;
    }
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult localJsPromptResult) {
        // The field starts with the page's default value; ok returns whatever text it holds at
        // that moment.
        final EditText input = new EditText(context);
        input.setText(defaultValue);
        AlertDialog.Builder myBuilder = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setView(input)
                .setPositiveButton("ok", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        localJsPromptResult.confirm(input.getText().toString());
                    }
                });
        myBuilder.setCancelable(false);
        myBuilder.create();
        myBuilder.show();
        return true;
    }

    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadMsg;
    /**
     * Request code that onActivityResult matches before answering a callback.
     */
    private int REQUEST_CODE=10001;

    /**
     * 选择拍摄或选择从本地文件或相册选择
     */
    private void showPop()
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        int pwidth = dm.widthPixels;
        int pheight = dm.heightPixels;

        AlertDialog dialog= new AlertDialog.Builder(context)
                .setView(R.layout.popup_camera)
                .create();
        dialog.show();
        Window win = dialog.getWindow();
        // Makes the dialog as wide as the screen in pixels, anchored at the bottom, with a height
        // that fits its content.
        win.setLayout(pwidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.BOTTOM);
    }
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE) {
            // Each callback is answered once and then cleared. A cancelled result or a missing
            // intent is delivered as null; the array callback gets an array holding one null.
            if (uploadMsg == null && filePathCallback == null) return;
            if (uploadMsg != null && filePathCallback == null) {
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                uploadMsg.onReceiveValue(result);
                uploadMsg = null;
            }
            if (uploadMsg == null && filePathCallback != null) {
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                filePathCallback.onReceiveValue(new Uri[]{result});
                filePathCallback = null;
            }
        }
    }
    /**
     * 自定义loadingDialog
     */
    private  LoadingDialog loadingDialog;

    /**
     * Every update below 100 shows the loading dialog and reaching 100 hides it; context must be
     * an Activity for the cast.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        if (newProgress == 100) {
            dismissLoading();
        } else {
            showLoading((Activity) context);
        }
        super.onProgressChanged(view, newProgress);
    }

    public void showLoading(Activity activity) {
        // The dialog is created on first use and reused for later page loads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog().middle().withMsg(true).message("正在加载");
        }
        loadingDialog.showInActivity(activity);
    }

    public void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
