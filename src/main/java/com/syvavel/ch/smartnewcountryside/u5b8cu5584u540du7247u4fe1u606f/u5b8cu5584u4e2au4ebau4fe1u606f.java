package com.syvavel.ch.smartnewcountryside.u5b8cu5584u540du7247u4fe1u606f;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.RecyclerImageAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.UserInfo;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.FileUtils;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善个人信息: the logged-in user's nickname, intro, avatar and showcase pictures, opened from
 * 个人信息. The form starts from getMyInfo; a new avatar (picked under request 10002) and new
 * pictures (RecyclerImageAdapter, request 10001; they replace the old ones) go up through uploadImg
 * first, then updateUserInfo saves the lot and the nickname is kept in the "user" preferences.
 */
public class u5b8cu5584u4e2au4ebau4fe1u606f extends BaseActivity {
    private ImageView portrait;
    private EditText nickName;
    private EditText intro;
    /** The new avatar and pictures as Base64, null and empty until picked. */
    private String newPortrait;
    private List<String> images = new ArrayList<>();
    private RecyclerImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        ((TextView) findViewById(R.id.layout_title_text)).setText("完善个人信息");
        portrait = findViewById(R.id.portrait);
        nickName = findViewById(R.id.nick_name);
        intro = findViewById(R.id.intro);
        RecyclerView recycler = findViewById(R.id.recycler);
        adapter = new RecyclerImageAdapter(this, images);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(adapter);
        findViewById(R.id.layout_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(u5b8cu5584u4e2au4ebau4fe1u606f.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(10002);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        RetrofitFactory.getInstance().API()
                .getMyInfo(getString("userId"))
                .compose(BaseActivity.<BaseEntity<UserInfo>>transformer())
                .subscribe(new ObserverService<UserInfo>(this) {
                    @Override
                    public void onSuccess(BaseEntity<UserInfo> entity) {
                        nickName.setText(entity.getData().getUsername());
                        intro.setText(entity.getData().getIntro());
                        Glide.with(u5b8cu5584u4e2au4ebau4fe1u606f.this).load(entity.getData().getVia()).into(portrait);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("完善个人信息", "onFailure: " + errorMsg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        if (requestCode == 10002 && !picked.isEmpty()) {
            newPortrait = FileUtils.filePathToBase64(picked.get(0).getPath());
            portrait.setImageBitmap(ImageUtils.base64ToBitmap(newPortrait));
        } else if (requestCode == 10001 && images.size() + picked.size() <= 9) {
            for (LocalMedia media : picked) {
                images.add(FileUtils.filePathToBase64(media.getPath()));
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void save() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        if ("".equals(nickName.getText().toString().trim())) {
            ToastShort("请输入昵称");
            return;
        }
        showLoading();
        final List<String> upload = new ArrayList<>(images);
        if (newPortrait != null) {
            upload.add(0, newPortrait);
        }
        if (upload.isEmpty()) {
            update(null, null);
            return;
        }
        RetrofitFactory.getInstance().API()
                .uploadImg(upload)
                .compose(BaseActivity.<BaseEntity<AEntity>>transformer())
                .subscribe(new ObserverService<AEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AEntity> entity) {
                        List<String> urls = entity.getData().getList();
                        int first = newPortrait != null ? 1 : 0;
                        update(first == 1 ? urls.get(0) : null, images.isEmpty() ? null : urls.subList(first, urls.size()));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastShort(errorMsg);
                        dismissLoading();
                    }
                });
    }

    private void update(String via, List<String> imgs) {
        final String name = nickName.getText().toString().trim();
        PerfectInformationBean bean = new PerfectInformationBean();
        bean.setUserId(getString("userId"));
        bean.setUsername(name);
        bean.setIntro(intro.getText().toString());
        bean.setVia(via);
        bean.setImgs(imgs);
        RetrofitFactory.getInstance().API()
                .updateUserInfo(bean)
                .compose(BaseActivity.<BaseEntity<NullEntity>>transformer())
                .subscribe(new ObserverService<NullEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<NullEntity> entity) {
                        getSharedPreferences("user", MODE_PRIVATE).edit().putString("username", name).apply();
                        dismissLoading();
                        ToastShort(entity.getMsg());
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastShort(errorMsg);
                        dismissLoading();
                    }
                });
    }
}
