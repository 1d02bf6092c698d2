/*
 * Lets the user pick or record one short video, upload it with a first-frame thumbnail, optionally
 * attach a recommended product, and then publish it with a title and introduction. Picking a video
 * opens the picker with request code 10001. Its result grabs the first frame, shows it, and
 * uploads both files, storing the returned image and video URLs in fields. Choosing a product goes
 * through PersonalItemsActivity with request code 6666 and stores the product's id and type.
 * Publishing reads those stored fields, so it only goes ahead after an upload has succeeded and
 * filled both URLs.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.PersonalItemsActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.VideoEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class u53d1u5e03u5c0fu89c6u9891 extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.recommend_product)
    TextView recommendProduct;
    @BindView(R.id.select_video)
    ImageView select_video;
    @BindView(R.id.is_show)
    LinearLayout isShow;
    /**
     * Read from the "user" shared preferences in onCreate, with an empty string as the default,
     * and passed as the first argument to both the upload call and the publish call.
     */
    private String userId = "";
    /**
     * Filled only by a successful upload response; release() refuses to publish while this or
     * videoUrl is still empty.
     */
    private String imageUrl = "";
    private String videoUrl = "";
    /**
     * Taken from the intent extra "flag": "0" shows the isShow section, "1" hides it, and any
     * other value leaves the layout default; it is also sent along when publishing.
     */
    private String flag = "";
    /**
     * Both stay empty unless a product comes back from request 6666, and are sent to issueVideo as
     * they are either way.
     */
    private String recommendProductId = "";
    private String recommendProductType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_xsp);
        ButterKnife.bind(this);
        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");
        flag = getIntent().getStringExtra("flag");
        switch (flag){
            case "0":
                isShow.setVisibility(View.VISIBLE);
                break;
            case "1":
                isShow.setVisibility(View.GONE);
                break;
        }
        title.setText("发布视频");
    }

    /**
     * Single handler for the four clickable views; the view id picks the action.
     */
    @OnClick({R.id.back, R.id.release, R.id.select_video,R.id.recommend_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                //发布视频
                release();
                break;

            case R.id.recommend_product:
                //推荐商品
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    // Request code 6666 routes the product picker's reply to the second branch of
                    // onActivityResult.
                    Intent intent = new Intent(activity, PersonalItemsActivity.class);
                    startActivityForResult(intent,6666);
                }
                break;
            // The picker allows one video between 1 and 15 seconds long and caps recording at 15
            // seconds; request code 10001 sends the result to the upload branch of
            // onActivityResult.
            case R.id.select_video:
                //选择视频
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .previewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .sizeMultiplier(1f)
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .cropCompressQuality(70)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)// 同步true或异步false 压缩
                        .videoMaxSecond(15)
                        .videoMinSecond(1)
                        .recordVideoSecond(15)//录视频秒数
                        .forResult(10001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 10001 result is handled here; a cancelled pick leaves any earlier
        // upload's URLs in place.
        if (data != null && resultCode == RESULT_OK && requestCode == 10001) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            if (selectList != null) {
                // A compressed pick uses its compressed path for both the thumbnail frame and the
                // uploaded file, and an uncompressed pick uses its original path for both; for
                // example, a compressed clip uploads the compressed file, not the source.
                if (selectList.get(0).isCompressed()) {
                    Log.e("111111", "压缩: " + selectList.get(0).getCompressPath());
                    media.setDataSource(selectList.get(0).getCompressPath());
                    //获得视频第一帧的Bitmap对象
                    Bitmap bitmap = media.getFrameAtTime();
                    select_video.setImageBitmap(bitmap);
                    // The upload starts as soon as the video is picked, before publish is pressed.
                    uploadVideo(ImageUtils.getFile(bitmap), new File(selectList.get(0).getCompressPath()));
                } else {
                    Log.e("111111", "未压缩: " + selectList.get(0).getPath());
                    media.setDataSource(selectList.get(0).getPath());
                    //获得视频第一帧的Bitmap对象
                    Bitmap bitmap = media.getFrameAtTime();
                    select_video.setImageBitmap(bitmap);
                    uploadVideo(ImageUtils.getFile(bitmap), new File(selectList.get(0).getPath()));
                }
            }
            // The retriever is released after either branch, and any exception from release is
            // swallowed.
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
        // The product reply sets the label, id and type together, so picking again replaces all
        // three.
        if (data != null && resultCode == RESULT_OK && requestCode == 6666) {
            recommendProduct.setText(data.getStringExtra("recommendProduct"));
            recommendProductId = data.getStringExtra("recommendProductId");
            recommendProductType = data.getStringExtra("recommendProductType");
        }
    }


    /**
     * Builds multipart parts named "img" and "video" from the two files and calls addVideo with
     * the loading state shown. On success it stores the returned URLs for release(). On failure it
     * only hides the loading state and logs, leaving any earlier URLs unchanged.
     */
    private void uploadVideo(File image, File video) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // A null thumbnail or video file shows the select-video toast instead of uploading.
            if (image != null && video != null) {
                showLoading();
                RequestBody descriptionRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");
                RequestBody imageBody = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), image);
                RequestBody videoBody = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), video);
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("img", image.getName(), imageBody);
                MultipartBody.Part videoPart = MultipartBody.Part.createFormData("video", video.getName(), videoBody);
                RetrofitFactory.getInstance().API().addVideo(userId, imagePart, videoPart)
                        .compose(transformer())
                        .subscribe(new ObserverService<VideoEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<VideoEntity> baseEntity) {
                                // These two assignments are what allow release() to publish.
                                imageUrl = baseEntity.getData().getImgUrl();
                                videoUrl = baseEntity.getData().getVideoUrl();
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                dismissLoading();
                                Log.e("aaaa", "onFailure: " + errorMsg);
                            }
                        });
            } else {
                ToastShort("请选择视频");
            }
        }


    }

    /**
     * Checks run in order: both upload URLs, then a non-empty title, then a non-empty
     * introduction. The first check that fails shows its toast and stops. Only when all pass is
     * issueVideo called; on success it shows the server message and closes the screen.
     */
    private void release() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            if (!"".equals(imageUrl) && !"".equals(videoUrl)) {
                if ("".equals(name.getText().toString()))
                    ToastShort("请输入标题");
                else {
                    if ("".equals(intro.getText().toString()))
                        ToastShort("请输入视频介绍");
                    else {

                        // Sends flag plus the product id and type, which are empty strings if no
                        // product was chosen.
                        RetrofitFactory.getInstance().API().issueVideo(userId, name.getText().toString(),
                                intro.getText().toString(), imageUrl, videoUrl, flag,recommendProductId,recommendProductType)
                                .compose(transformer())
                                .subscribe(new ObserverService<NullEntity>(this) {
                                    @Override
                                    public void onSuccess(BaseEntity<NullEntity> baseEntity) {
                                        dismissLoading();
                                        ToastShort(baseEntity.getMsg());
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Throwable e, String errorMsg) {
                                        dismissLoading();
                                    }
                                });
                    }

                }
            } else {
                ToastShort("请选择视频");
            }
        }
    }
}
