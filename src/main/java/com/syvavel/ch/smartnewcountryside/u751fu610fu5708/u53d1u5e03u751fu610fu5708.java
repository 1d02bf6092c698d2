package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.DynamicClassifyEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.VideoEntity;
import com.syvavel.ch.smartnewcountryside.entity.u751fu610fu5708u5206u7c7bEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.FileUtils;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布生意圈: the post's text, its category (from getDynamicClassify), and up to 9 images or one
 * video picked through ReleasePictureAdapter (video 10001, images 10002). The images, or the video
 * with its first frame as cover, are uploaded first; issueDynamic then sends the post.
 */
public class u53d1u5e03u751fu610fu5708 extends BaseActivity implements View.OnClickListener {

    private EditText content;
    private TextView category;
    /**
     * The picked images as Base64, or the first frame of the picked video.
     */
    private List<String> receiveList = new ArrayList<>();
    private ReleasePictureAdapter adapter;
    private File videoFile;
    private File imageFile;
    private String categoryId = "";
    private List<u751fu610fu5708u5206u7c7bEntity> classifies = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_circle);
        ((TextView) findViewById(R.id.title)).setText("发布动态");
        content = findViewById(R.id.content);
        category = findViewById(R.id.category);
        RecyclerView recycler = findViewById(R.id.recycler);
        adapter = new ReleasePictureAdapter(this, receiveList);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(this);
        category.setOnClickListener(this);
        findViewById(R.id.release).setOnClickListener(this);
        RetrofitFactory.getInstance().API().getDynamicClassify()
                .compose(BaseActivity.<BaseEntity<DynamicClassifyEntity>>transformer())
                .subscribe(new ObserverService<DynamicClassifyEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<DynamicClassifyEntity> response) {
                        classifies.addAll(response.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.category:
                selectCategory();
                break;
            case R.id.release:
                release();
                break;
        }
    }

    private void selectCategory() {
        String[] names = new String[classifies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = classifies.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                categoryId = classifies.get(which).getId();
                category.setText(classifies.get(which).getName());
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (requestCode == 10001 && !selectList.isEmpty()) {
            // One video replaces whatever was picked before; its first frame is the preview and cover.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(selectList.get(0).getPath());
            Bitmap bitmap = media.getFrameAtTime();
            try {
                media.release();
            } catch (Exception ignored) {
            }
            receiveList.clear();
            receiveList.add(ImageUtils.bitmapToBase64(bitmap));
            imageFile = ImageUtils.getFile(bitmap);
            videoFile = new File(selectList.get(0).getPath());
        } else if (requestCode == 10002) {
            if (videoFile != null) {
                receiveList.clear();
                videoFile = null;
            }
            if (receiveList.size() + selectList.size() <= 9) {
                for (LocalMedia media : selectList) {
                    receiveList.add(FileUtils.filePathToBase64(media.isCompressed() ? media.getCompressPath() : media.getPath()));
                }
            } else {
                ToastShort("最多上传9张图片");
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void release() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else if ("".equals(content.getText().toString().trim())) {
            ToastShort("请输入内容");
        } else if (videoFile != null) {
            MultipartBody.Part image = MultipartBody.Part.createFormData("img", imageFile.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), imageFile));
            MultipartBody.Part video = MultipartBody.Part.createFormData("video", videoFile.getName(),
                    RequestBody.create(MediaType.parse("video/mp4"), videoFile));
            RetrofitFactory.getInstance().API().addVideo(getString("userId"), image, video)
                    .compose(BaseActivity.<BaseEntity<VideoEntity>>transformer())
                    .subscribe(new ObserverService<VideoEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<VideoEntity> response) {
                            issue(Collections.singletonList(response.getData().getImgUrl()), response.getData().getVideoUrl());
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                            ToastShort(msg);
                        }
                    });
        } else if (!receiveList.isEmpty()) {
            RetrofitFactory.getInstance().API().uploadImg(receiveList)
                    .compose(BaseActivity.<BaseEntity<AEntity>>transformer())
                    .subscribe(new ObserverService<AEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<AEntity> response) {
                            issue(response.getData().getList(), "");
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                            ToastShort(msg);
                        }
                    });
        } else {
            issue(new ArrayList<String>(), "");
        }
    }

    private void issue(List<String> images, String video) {
        ReleaseBusinessCircleBean bean = new ReleaseBusinessCircleBean();
        bean.setUserId(getString("userId"));
        bean.setContent(content.getText().toString());
        bean.setCategoryId(categoryId);
        bean.setImages(images);
        bean.setVideo(video);
        RetrofitFactory.getInstance().API().issueDynamic(bean)
                .compose(ProcessingLoadUtils.<BaseEntity<NullEntity>>applyLoadingInActivity(this))
                .compose(BaseActivity.<BaseEntity<NullEntity>>transformer())
                .subscribe(new ObserverService<NullEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<NullEntity> response) {
                        ToastShort(response.getMsg());
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastShort(msg);
                    }
                });
    }
}
