package com.syvavel.ch.smartnewcountryside.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.os.Bundle;
import android.widget.Toast;

import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;

/**
 * Base of the app's screens: binds the views of the layout set in setContentView, and offers the
 * login check, toasts, the loading dialog and the camera and album helpers.
 */
public class BaseActivity extends RxAppCompatActivity {
    protected Activity activity;
    /**
     * The photo taken by getPicFromCamera.
     */
    protected File tempFile;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public static <T> ObservableTransformer<T, T> transformer() {
        return Scheduler.switcher();
    }

    /**
     * True when nobody is logged in.
     */
    public boolean isEmpty() {
        return "".equals(getString("userId"));
    }

    /**
     * A value of the "user" preferences, "" when unset.
     */
    public String getString(String key) {
        return getSharedPreferences("user", MODE_PRIVATE).getString(key, "");
    }

    public void ToastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void setStatusBarColor(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }

    public void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Takes a photo into tempFile; the result comes back with requestCode.
     */
    public void getPicFromCamera(int requestCode) {
        tempFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.getUriByFile(this, tempFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Picks an image; its uri comes back as the result's data.
     */
    public void getPicFromAlbm(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
