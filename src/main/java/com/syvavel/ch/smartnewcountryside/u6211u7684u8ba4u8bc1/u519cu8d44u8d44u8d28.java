/*
 * An activity where the user enters a name and identity, toggles any of four business-scope
 * categories, supplies a licence photo and ticks an agreement box before submitting. The photo
 * goes through selectPicPop to the camera or album and comes back in onActivityResult as a bitmap.
 * That bitmap is Base64-encoded and sent by upload, and the returned image addresses fill
 * uploadList, with the first one shown in img. On confirm the inputs are checked one by one and a
 * MaterialsCertificationBean is posted. strList and isSelectList are parallel lists built by
 * initScope in onCreate, and every scope click and confirm depends on them.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class u519cu8d44u8d44u8d28 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Filled in onCreate from the "user" shared preferences and left as an empty string when no
     * userId is stored; it is sent as-is in the request.
     */
    private String userId = "";
    /**
     * Holds the Base64 text of the latest picture; it is cleared before each add, so upload always
     * receives exactly one image.
     */
    List<String> portraitList = new ArrayList<>();
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    public static final int REQUEST_CODE = 153;

    /**
     * Requested in onCreate with REQUEST_CODE; camera and storage access are what the camera and
     * album paths use.
     */
    String permissions[] = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.identity)
    EditText identity;
    @BindView(R.id.seeds)
    TextView seeds;
    @BindView(R.id.pesticide)
    TextView pesticide;
    @BindView(R.id.fertilizer)
    TextView fertilizer;
    @BindView(R.id.machinery)
    TextView machinery;
    @BindView(R.id.instance)
    ImageView instance;
    @BindView(R.id.CheckBox)
    CheckBox CheckBox;

    /**
     * Server addresses of the uploaded licence images. Each successful upload replaces the whole
     * list, and confirm refuses to submit while it is empty.
     */
    List<String> uploadList = new ArrayList<>();
    /**
     * Mirrors the agreement checkbox; confirm reads this flag rather than the CheckBox itself.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nongzizizhi);
        requestPermission(permissions, REQUEST_CODE);
        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");

        title.setText("农资资质");

        CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
            }
        });

        // Must run before any scope click or confirm: until then isSelectList and strList are null
        // and those branches would throw NullPointerException.
        initScope();
    }

    /**
     * Parallel lists: index i holds a category label in strList and its selected flag in
     * isSelectList. The switch below maps indices to views as 0 fertilizer, 1 pesticide, 2 seeds,
     * 3 machinery.
     */
    private List<String> strList;
    private List<Boolean> isSelectList;

    @OnClick({R.id.back, R.id.machinery, R.id.seeds, R.id.pesticide, R.id.img, R.id.instance, R.id.fertilizer, R.id.confirm})
    public void onViewClicked(View view) {
        // The instance view is registered for clicks but has no case here, so clicking it does
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img:
                selectPicPop();
                break;
            case R.id.seeds:
                // Each scope view toggles its flag and its text colour together, so the colour
                // always shows whether the category is selected.
                if (isSelectList.get(2)) {
                    isSelectList.set(2, false);
                    seeds.setTextColor(getResources().getColor(R.color.textBlack));
                } else {
                    isSelectList.set(2, true);
                    seeds.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                break;
            case R.id.pesticide:
                if (isSelectList.get(1)) {
                    isSelectList.set(1, false);
                    pesticide.setTextColor(getResources().getColor(R.color.textBlack));
                } else {
                    isSelectList.set(1, true);
                    pesticide.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                break;
            case R.id.fertilizer:
                if (isSelectList.get(0)) {
                    isSelectList.set(0, false);
                    fertilizer.setTextColor(getResources().getColor(R.color.textBlack));
                } else {
                    isSelectList.set(0, true);
                    fertilizer.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                break;
            case R.id.machinery:
                if (isSelectList.get(3)) {
                    isSelectList.set(3, false);
                    machinery.setTextColor(getResources().getColor(R.color.textBlack));
                } else {
                    isSelectList.set(3, true);
                    machinery.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                break;
            case R.id.confirm:
                final String name1 = name.getText().toString();
                String identity1 = identity.getText().toString();
                //农资类型
                StringBuilder typeStr = new StringBuilder();
                // Joins the selected labels in strList order, each followed by a comma; for
                // example, with flags 0 and 2 set, the builder holds strList[0] + "," + strList[2]
                // + ",".
                for (int i = 0; i < strList.size(); i++) {
                    if (isSelectList.get(i)) {
                        typeStr.append(strList.get(i) + ",");
                    }
                }
                // Drops the trailing comma; the empty check avoids substring(0, -1) when nothing
                // is selected, which leaves scope as "".
                String scope = typeStr.length() == 0 ? "" : typeStr.toString().substring(0, typeStr.toString().length() - 1);

                // When isEmpty() reports true, the u767bu5f55 activity is started and nothing is
                // submitted.
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                    return;
                }

                // The checks run in a fixed order and the first failure toasts and returns, so the
                // user sees one prompt at a time: name, identity, scope, licence upload, then
                // agreement.
                if ("".equals(name.getText().toString())) {
                    ToastShort("请输入您的姓名");
                    return;
                }
                if ("".equals(identity.getText().toString())) {
                    ToastShort("请输入您的身份");
                    return;
                }
                if ("".equals(scope)) {
                    ToastShort("请选择经营范围");
                    return;
                }
                if (uploadList == null || uploadList.size() == 0) {
                    ToastShort("请上传营业执照");
                    return;
                }

                if (!isCheck) {
                    ToastShort("请先阅读并同意《智慧新农村农资经销资质协议》");
                    return;
                }
                // The loading indicator is shown once all checks pass; the success, failure and
                // completion callbacks each dismiss it.
                showLoading();
                MaterialsCertificationBean materialsCertificationBean = new MaterialsCertificationBean();
                materialsCertificationBean.setUserId(userId);
                materialsCertificationBean.setName(name1);
                materialsCertificationBean.setRank(identity1);
                materialsCertificationBean.setScope(scope);
                materialsCertificationBean.setImages(uploadList);
                // The bean carries userId, name, identity as rank, the comma-joined scope and the
                // uploaded image addresses.
                RetrofitFactory.getInstance().API().applyForAgricultural(materialsCertificationBean)
                        .compose(BaseActivity.<BaseEntity<NullEntity>>transformer())
                        .subscribe(new ObserverService<NullEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<NullEntity> nullBaseEntity) {
                                dismissLoading();
                                // A null body just returns; loading was already dismissed on the
                                // line above.
                                if (nullBaseEntity == null) {
                                    return;
                                }
                                // Only code "200" shows the server message and closes the screen;
                                // any other code leaves the form open for another attempt.
                                if ("200".equals(nullBaseEntity.getCode())) {
                                    ToastShort(nullBaseEntity.getMsg());
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                android.util.Log.e("1111", "onFailure: " + errorMsg);
                                dismissLoading();
                            }

                            @Override
                            public void onComplete() {
                                // A refusal (a code other than "200") only toasts its message.
                                dismissLoading();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Request codes other than the two below, and any result other than RESULT_OK, fall
        // through without action.
        switch(requestCode) {
            case ALBUM_REQUEST_CODE: //相册选取回调
                if(resultCode == RESULT_OK) {
                    if(data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    if(uri == null) {
                        return;
                    }
                    // The picked image is decoded and sent at once. If decoding throws IOException
                    // the trace is printed, no upload happens, and uploadList keeps its previous
                    // contents.
                    try {
                        bitmap = ImageUtils.getBitmapByUri(this,uri);
                        portraitList.clear();
                        portraitList.add(ImageUtils.bitmapToBase64(bitmap));
                        upload(portraitList);
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CAMERA_REQUEST_CODE: //拍照完成回调
                if(resultCode == RESULT_OK) {
                    // A null Intent means the camera wrote its photo to tempFile, so the image is
                    // read from that file. Otherwise the small bitmap in the "data" extra is used,
                    // and nothing happens if that extra is absent.
                    if(data == null) {
                        try {
                            bitmap = ImageUtils.getBitmapByFile(this,tempFile);
                            portraitList.clear();
                            portraitList.add(ImageUtils.bitmapToBase64(bitmap));
                            upload(portraitList);
                        } catch(IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if(data.hasExtra("data")) {
                            bitmap = data.getParcelableExtra("data");
                            portraitList.clear();
                            portraitList.add(ImageUtils.bitmapToBase64(bitmap));
                            upload(portraitList);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Posts the Base64 images and, on code "200", replaces uploadList with the returned address
     * list and loads its first entry into img with Glide. Any other response leaves uploadList
     * unchanged, so an earlier successful upload still counts for confirm.
     */
    private void upload(List<String> portraitList) {
        showLoading();
        RetrofitFactory.getInstance().API().uploadImg(portraitList).
                compose(BaseActivity.<BaseEntity<AEntity>>transformer())
                .subscribe(new ObserverService<AEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AEntity> AEntityBaseEntity) {
                        // getData().getList() is read without a null check, so a "200" response is
                        // expected to carry a list.
                        if (AEntityBaseEntity != null && "200".equals(AEntityBaseEntity.getCode())) {
                            uploadList.clear();
                            uploadList.addAll(AEntityBaseEntity.getData().getList());
                            Glide.with(u519cu8d44u8d44u8d28.this).load(AEntityBaseEntity.getData().getList().get(0)).into(img);
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("上传头像返回", errorMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // A refusal (a code other than "200") only toasts its message.
                        dismissLoading();
                    }
                });

    }

    /**
     * Shows a bottom sheet offering camera, album and cancel, and dims the screen behind it. The
     * three choices dismiss the popup, as do outside touches; the dismiss listener then restores
     * full opacity, so each path out of the popup undims the screen.
     */
    private void selectPicPop() {
        // 获取弹框布局的视图
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_camera, null);
        // 创建平移动画，从下方移入
        Animation ani = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        // 设置动画加速变化
        ani.setInterpolator(new AccelerateInterpolator());
        // The translation starts one parent height below the final position (fromY 1f, toY 0f), so
        // the sheet slides up from the bottom over 300 ms, speeding up as it goes.
        ani.setDuration(300); // 设置动画持续时间
        // 设置视图启动动画效果
        popupView.startAnimation(ani);

        // 创建PopupWindow对象
        final PopupWindow mPopWindow = new PopupWindow();
        mPopWindow.setContentView(popupView);//设置弹框布局
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置弹框宽度
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹框高度
        mPopWindow.setTouchable(true); // 可触
        mPopWindow.setOutsideTouchable(true);
        // A non-null background lets setOutsideTouchable take effect, so a tap outside the sheet
        // dismisses it and triggers the opacity restore.
        mPopWindow.setBackgroundDrawable(new AnimationDrawable());

        bgAlpha(0.5f);

        TextView cameraTv = popupView.findViewById(R.id.camera);
        TextView albmeTv = popupView.findViewById(R.id.album);
        TextView cancelTv = popupView.findViewById(R.id.cancel);

        //设置按钮监听事件
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        cameraTv.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // The popup is dismissed right after launching the capture, so its dismiss
                // listener undims the screen before the result returns.
                getPicFromCamera(CAMERA_REQUEST_CODE);
                mPopWindow.dismiss();
            }
        });
        albmeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicFromAlbm(ALBUM_REQUEST_CODE);
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {// 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // Anchored through img only to reach its window; Gravity.BOTTOM with zero offsets places
        // the sheet flush with the bottom edge.
        mPopWindow.showAtLocation(img, Gravity.BOTTOM, 0, 0);
    }

    //使背景变暗或者变亮
    private void bgAlpha(float v) {
        // Changes the alpha of the whole activity window: 0.5f makes it half transparent while the
        // popup is open, and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = v; //透明度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the four labels and four false flags in the same order; that order fixes the index
     * each scope view toggles and the order of labels in the submitted scope string.
     */
    private void initScope() {
        strList = new ArrayList<>();
        strList.add("肥料");
        strList.add("农药");
        strList.add("种子");
        strList.add("农机");
        isSelectList = new ArrayList<>();
        isSelectList.add(false);
        isSelectList.add(false);
        isSelectList.add(false);
        isSelectList.add(false);
    }
}
