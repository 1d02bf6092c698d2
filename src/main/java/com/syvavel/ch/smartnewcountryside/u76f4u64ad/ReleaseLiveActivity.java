/*
 * Lets a user set up a live broadcast: pick a cover image, enter a title, optionally attach a
 * product, then create the live session on the server and open LiveActivity with the returned
 * stream details. The cover goes through selectPicture, then onActivityResult under request 10001,
 * which base64-encodes the file, then upload, which stores the server's URL in image. The product
 * goes through PersonalItemsActivity and request 6666, which fills recommendProductId and
 * recommendProductType. createLive reads that shared state, so a cover must have uploaded before
 * release can send anything, while the product fields may stay empty strings.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.PersonalItemsActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.CreateLiveBean;
import com.syvavel.ch.smartnewcountryside.entity.PushFlowLiveEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.FileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReleaseLiveActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.live_title)
    EditText liveTitle;
    @BindView(R.id.recommend_product)
    TextView recommendProduct;
    @BindView(R.id.release)
    TextView release;
    /**
     * Read from the "user" preferences in onCreate, and an empty string when nothing is stored
     * there.
     */
    private String userId = "";
    /**
     * Holds the base64 text of the picked cover and is passed whole to upload, so it should hold
     * one entry per request.
     */
    List<String> portraitList = new ArrayList<>();
    /**
     * Server URL of the uploaded cover, set only by a successful upload; createLive sends nothing
     * while it is empty.
     */
    String image = "";
    /**
     * Both stay empty strings until request 6666 returns and are sent as they are, so a live can
     * be created without a product.
     */
    private String recommendProductId = "";
    private String recommendProductType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relese_live);
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = preferences.getString("userId", "");
        title.setText("发布直播");
    }

    /**
     * One handler for all four views, wired by the binding class; the product picker, like
     * release, first runs the inherited isEmpty() check and opens u767bu5f55 instead when it is
     * true.
     */
    @OnClick({R.id.img, R.id.release, R.id.recommend_product, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img:
                selectPicture();
                break;
            case R.id.recommend_product:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    Intent intent = new Intent(activity, PersonalItemsActivity.class);
                    // 6666 is matched in onActivityResult to read the chosen product back.
                    startActivityForResult(intent, 6666);
                }
                break;
            case R.id.release:
                createLive();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: isEmpty() first, then the title
     * text, then image. For example, with a title typed but no cover uploaded, only the cover
     * prompt shows and no request is made.
     */
    private void createLive() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            if (TextUtils.isEmpty(liveTitle.getText().toString())) {
                ToastShort("请输入直播标题");
            } else {
                if (TextUtils.isEmpty(image)) {
                    ToastShort("请选择直播封面");
                } else {
                    // The loading state is cleared in both onSuccess and onFailure, so either
                    // outcome of the request hides it.
                    showLoading();
                    CreateLiveBean bean = new CreateLiveBean();
                    bean.setImage(image);
                    bean.setUserId(userId);
                    bean.setTitle(liveTitle.getText().toString());
                    bean.setRecommendProductId(recommendProductId);
                    bean.setRecommendProductType(recommendProductType);
                    RetrofitFactory.getInstance().API()
                            .createLive(bean)
                            .compose(BaseActivity.transformer())
                            .subscribe(new ObserverService<PushFlowLiveEntity>(this) {
                                @Override
                                public void onSuccess(BaseEntity<PushFlowLiveEntity> entity) {
                                    dismissLoading();
                                    // The stream URL, live Id, room id and product from the
                                    // response all travel to LiveActivity as extras; this activity
                                    // is not finished, so it stays below LiveActivity.
                                    Intent intent = new Intent(ReleaseLiveActivity.this, LiveActivity.class);
                                    intent.putExtra("pushUrl", entity.getData().getPushUrl());
                                    intent.putExtra("Id", entity.getData().getId());
                                    intent.putExtra("roomId", entity.getData().getRoomId());
                                    intent.putExtra("recommendProduct", entity.getData().getRecommendProduct());
                                    startActivity(intent);
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    dismissLoading();
                                }
                            });
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled pickers and null results are ignored.
        if (data != null && resultCode == -1) {
            switch (requestCode) {
                case 10001:
                    List<LocalMedia> list2 = PictureSelector.obtainMultipleResult(data);
                    // only the newly picked cover is uploaded
                    portraitList.clear();
                    // The compressed copy is used when the picker made one, since selectPicture
                    // asks for compression; otherwise the original file path is encoded.
                    if (list2.get(0).isCompressed()) {
                        portraitList.add(FileUtils.filePathToBase64(list2.get(0).getCompressPath()));
                    } else {
                        portraitList.add(FileUtils.filePathToBase64(list2.get(0).getPath()));
                    }
                    upload(portraitList);
                    break;
                case 6666:
                    // These extra keys must match the ones PersonalItemsActivity puts in its
                    // result; a missing key leaves the field null.
                    recommendProduct.setText(data.getStringExtra("recommendProduct"));
                    recommendProductId = data.getStringExtra("recommendProductId");
                    recommendProductType = data.getStringExtra("recommendProductType");
                    break;
            }
        }
    }

    /**
     * Opens a single-image gallery with a camera option and compression on, without cropping; the
     * chosen file comes back in onActivityResult under request 10001.
     */
    private void selectPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .compress(true)
                .isCamera(true)
                .maxSelectNum(1)
                .enableCrop(false)
                .sizeMultiplier(1F)
                .cropCompressQuality(10)
                .minimumCompressSize(100)
                .forResult(10001);
    }

    /**
     * Sends the base64 list while a loading state shows. Only a "200" code stores and displays the
     * first URL of the returned list; any other code or a failure leaves image as it was, so an
     * earlier cover, or none, still applies.
     */
    private void upload(List<String> list) {
        RetrofitFactory.getInstance()
                .API()
                .uploadImg(list)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<AEntity>(this) {

                    @Override
                    public void onSuccess(BaseEntity<AEntity> entity) {
                        if (entity != null) {
                            if ("200".equals(entity.getCode())) {
                                image = entity.getData().getList().get(0);
                                Glide.with(ReleaseLiveActivity.this)
                                        .load(entity.getData().getList().get(0))
                                        .into(img);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("上传头像返回", errorMsg);
                    }
                });
    }

    /**
     * Changes the whole window's opacity and turns on dimming behind it.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;      //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
