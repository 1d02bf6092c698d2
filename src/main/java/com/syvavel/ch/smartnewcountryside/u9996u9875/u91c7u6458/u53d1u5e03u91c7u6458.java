/*
 * Activity that collects a picking listing and publishes it: title, price, unit, minimum batch,
 * opening hours, region, address, introduction, one or more device serial/code pairs, and either
 * up to nine images or one video. Picked media arrive in onActivityResult, which fills mSendList
 * (the list the grid adapter shows) and sets type, and type decides the upload route. The release
 * button uploads first. Images go through uploadImg, and a video with its thumbnail goes through
 * addVideo; on success either route puts the returned URLs in releaseList and calls releaseData.
 * releaseData validates the form, joins the device rows and sends the bean through issue(). Device
 * rows are added and removed at runtime, and iIndex plus three parallel lists keep each row's
 * views at matching positions.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.SelectPictureVideoAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.VideoEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d.u5355u4f4du5217u8868;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.FileUtils;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;
import com.syvavel.ch.smartnewcountryside.utils.SelectorAddress;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loading dialogs, ToastShort, isEmpty, startActivity(Class), transformer() and bindToLifecycle()
 * are all inherited through BaseActivity and used by the upload and publish calls below.
 */
public class u53d1u5e03u91c7u6458 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.batch)
    EditText batch;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.address)
    TextView selectAddress;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.info)
    EditText info;
    @BindView(R.id.details_address)
    EditText detailsAddress;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.serial_number)
    EditText serialNumber;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.sub_layout)
    LinearLayout sub_layout;
    /**
     * An empty string means no user id is stored, and releaseData then opens u767bu5f55 instead of
     * publishing.
     */
    private String userId = "";
    /**
     * Built in initAdapter with mSendList itself, so any change to mSendList is shown after
     * notifyDataSetChanged.
     */
    private SelectPictureVideoAdapter adapter;
    //选择的地区
    private String region = "";
    //当前选择的是图片还是视频 1为图片 2为视频
    private int type = 1;
    /**
     * Holds Base64 strings: one per picked image, or just the thumbnail of a picked video. It is
     * also the exact payload of the image upload.
     */
    private List<String> mSendList = new ArrayList<>();
    /**
     * URLs returned by the server, sent as the listing's images; releaseData refuses to publish
     * while it is empty.
     */
    private List<String> releaseList = new ArrayList<>();
    private String imageUrl;
    /**
     * Set only when the video upload succeeds, and cleared when the picked media kind changes, so
     * a later image upload publishes with no video.
     */
    private String videoUrl;
    /**
     * videoFile and imageFile are set together in the video branch of onActivityResult; the
     * release button needs both before it uploads.
     */
    private File videoFile;
    private File imageFile;
    /**
     * Delete icons of the added rows, at positions 1 to n. Position 0 and any trailing entries are
     * null placeholders pushed by each plus click, so matching by identity never hits them.
     */
    private LinkedList<ImageView> listIBTNDel = new LinkedList<>();
    /**
     * Serial inputs in row order. Position 0 is the fixed serialNumber field and the added rows
     * follow; et2_list holds the code inputs in the same order.
     */
    private LinkedList<EditText> et1_list = new LinkedList<>();
    private LinkedList<EditText> et2_list = new LinkedList<>();
    /**
     * Position of the last inserted row. A plus click inserts at iIndex+1, and a delete moves it
     * back to the row before the removed one.
     */
    private int iIndex;
    private String verification_code;
    private String serial_number;
    /**
     * Set only while releaseData walks the device rows; the request is built only when it is still
     * true after both loops.
     */
    boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendcaizhai);
        ButterKnife.bind(this);
        title.setText("发布采摘");
        // userId is read both here and in onResume, so a login made from this screen is seen when
        // the user returns.
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Read on creation and again in onResume, so a login made from this screen is seen on
        // return.
        userId = sp.getString("userId", "");
        // The adapter must be attached before any picker result calls notifyDataSetChanged.
        initAdapter();

        // Seeds position 0 with the fixed row's fields, so the join loops in releaseData include
        // them and added rows start at index 1.
        et1_list.add(0,serialNumber);
        et2_list.add(0,verificationCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
    }


    @OnClick({R.id.back, R.id.unit, R.id.start_time, R.id.end_time, R.id.release, R.id.address, R.id.plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.unit:
                // Reuses this activity's own intent, extras included, retargeted at
                // u5355u4f4du5217u8868. Request code 0 is how onActivityResult recognises the
                // returned "unit" extra.
                Intent intent = getIntent();
                intent.setClass(this, u5355u4f4du5217u8868.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.start_time:
                // A 24-hour picker; the chosen hour and minute strings are joined with a colon
                // into the start field, and releaseData sends that text unchanged.
                TimePicker picker1 = new TimePicker(this, TimePicker.HOUR_24);
                picker1.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        startTime.setText(hour + ":" + minute);
                    }
                });
                picker1.show();
                break;
            case R.id.end_time:
                TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        endTime.setText(hour + ":" + minute);
                    }
                });
                picker.show();
                break;
            case R.id.release:
                // type was set by the last picker result (1 images, 2 video). Any other value
                // matches no case, so the click does nothing.
                switch (type) {
                    case 1:
                        if (mSendList.size() == 0) {
                            ToastShort("请上传图片");
                        } else {
                            upLoadImage(mSendList);
                        }
                        break;
                    case 2:
                        // Both files are needed, because the multipart request sends the thumbnail
                        // as "img" and the clip as "video".
                        if (imageFile != null && videoFile != null) {
                            uploadVideo(imageFile, videoFile);
                        } else {
                            ToastShort("请上传视频");
                        }
                        break;
                }
                break;
            case R.id.address:
                // Opens an area selector preset to three starting values; the chosen text is shown
                // and also kept in region, the value releaseData checks and sends.
                final SelectorAddress s = new SelectorAddress(this, "辽宁省", "沈阳市", "浑南区");
                s.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String area) {
                        selectAddress.setText(area);
                        region = area;
                    }

                });
                s.showView();
                break;
            case R.id.plus:
                // Appending a placeholder first keeps listIBTNDel long enough for the indexed
                // insert at iIndex below. For example, on the first click the size goes from 0 to
                // 1 and the insert at 1 is in range.
                listIBTNDel.add(null);
                if (iIndex < 0) {
                    return;
                }
                // Each new row is inserted one position after the last row inserted. Following a
                // delete, that is the removed row's old position.
                iIndex++;
                //线性布局
                LinearLayout line = new LinearLayout(this);//最外层线性布局
                // -1 is MATCH_PARENT, so the row spans the full width at a fixed height of 100dp.
                line.setLayoutParams(new LinearLayout.LayoutParams(-1,ScreenUtil.dip2px(100)));//设置宽高
                line.setOrientation(LinearLayout.HORIZONTAL);//设置布局方向 水平

                //加载控件
                LinearLayout ll_left = new LinearLayout(this);
                // Zero width with weights 1 and 2 gives the label column one third and the input
                // column two thirds of the width left after the 1dp divider.
                LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(0,-1);
                layoutParams1.weight=1;
                ll_left.setLayoutParams(layoutParams1);
                ll_left.setOrientation(LinearLayout.VERTICAL);
                TextView serial_number=new TextView(this);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1,-1);
                layoutParams3.weight=1;
                serial_number.setGravity(Gravity.CENTER);
                serial_number.setLayoutParams(layoutParams3);
                serial_number.setText("设备序列号");
                TextView verify_code=new TextView(this);
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1,-1);
                layoutParams4.gravity=Gravity.CENTER;
                layoutParams4.weight=1;
                verify_code.setGravity(Gravity.CENTER);
                verify_code.setLayoutParams(layoutParams4);
                verify_code.setText("设备验证码");
                ll_left.addView(serial_number);
                ll_left.addView(verify_code);

                ImageView img=new ImageView(this);
                // A 1dp gray vertical divider between the label column and the inputs.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(1),-1);
                img.setBackgroundColor(getResources().getColor(R.color.color_gray));
                img.setLayoutParams(layoutParams2);

                LinearLayout ll_right = new LinearLayout(this);
                LinearLayout.LayoutParams layoutParams5=new LinearLayout.LayoutParams(0,-1);
                layoutParams5.weight=2;
                ll_right.setBackgroundColor(Color.WHITE);
                ll_right.setLayoutParams(layoutParams5);
                ll_right.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout ll_e = new LinearLayout(this);
                LinearLayout.LayoutParams layoutParams7=new LinearLayout.LayoutParams(-1,-1);
                layoutParams7.weight=1;
                ll_e.setLayoutParams(layoutParams7);
                ll_e.setOrientation(LinearLayout.VERTICAL);
                EditText serial_et = new EditText(this);
                LinearLayout.LayoutParams layoutParams8= new LinearLayout.LayoutParams(-1,-1);
                layoutParams8.weight =1;
                layoutParams8.leftMargin = ScreenUtil.dip2px(10);
                layoutParams8.topMargin = ScreenUtil.dip2px(3);
                layoutParams8.bottomMargin = ScreenUtil.dip2px(3);
                serial_et.setTextSize(14);
                serial_et.setTextColor(this.getResources().getColor(R.color.textBlack));
                serial_et.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
                serial_et.setBackground(getResources().getDrawable(R.drawable.green_shape));
                serial_et.setLayoutParams(layoutParams8);
                // The serial input, its code input and its delete icon go in at the same index
                // iIndex in all three lists, which lets deleteContent remove a row with one index.
                et1_list.add(iIndex, serial_et);

                EditText verify_et = new EditText(this);
                LinearLayout.LayoutParams layoutParams9= new LinearLayout.LayoutParams(-1,-1);
                layoutParams9.weight =1;
                layoutParams9.leftMargin = ScreenUtil.dip2px(10);
                layoutParams9.topMargin = ScreenUtil.dip2px(3);
                layoutParams9.bottomMargin = ScreenUtil.dip2px(3);
                verify_et.setTextSize(14);
                verify_et.setTextColor(this.getResources().getColor(R.color.textBlack));
                verify_et.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
                verify_et.setBackground(getResources().getDrawable(R.drawable.green_shape));
                verify_et.setLayoutParams(layoutParams9);
                et2_list.add(iIndex, verify_et);
                ll_e.addView(serial_et);
                ll_e.addView(verify_et);

                ImageView img_deleteLine = new ImageView(this);
                LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(-2,-1);
                img_deleteLine.setPadding(ScreenUtil.dip2px(15),0,ScreenUtil.dip2px(15),0);
                img_deleteLine.setLayoutParams(layoutParams10);
                img_deleteLine.setImageResource(R.mipmap.reduce);
                // Passes the clicked icon itself, so deleteContent can find the row by comparing
                // references.
                img_deleteLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteContent(v);
                    }
                });
                listIBTNDel.add(iIndex,img_deleteLine);
                ll_right.addView(ll_e);
                ll_right.addView(img_deleteLine);
                line.addView(ll_left);
                line.addView(img);
                line.addView(ll_right);
                // Inserts the view at the same index used in the lists. deleteContent relies on
                // parent_layout child positions matching the list positions when it calls
                // removeViewAt.
                parent_layout.addView(line,iIndex);
                break;
        }
    }

    /**
     * Removes the row whose delete icon was clicked, taking its views out of parent_layout and all
     * three lists at one shared index.
     */
    private void deleteContent(View view) {

        if (view == null){
            return;
        }
        // Reference comparison against the stored icons gives the row's index. The null
        // placeholders never match a real view.
        for (int i = 0; i < listIBTNDel.size(); i++) {
            if (listIBTNDel.get(i) == view){
                iIndex = i;
                break;
            }
        }

        // Index 0 is the fixed row and is never removed here. Only added rows at 1 or more are
        // taken out.
        if (iIndex  > 0) {
            listIBTNDel.remove(iIndex);
            parent_layout.removeViewAt(iIndex);
            et1_list.remove(iIndex);
            et2_list.remove(iIndex);
            // Stepping back makes the next plus click reuse this slot. For example, deleting row 2
            // of 3 leaves iIndex at 1, and the next row is inserted at 2.
            iIndex--;
        }

    }

    private void initAdapter() {
        adapter = new SelectPictureVideoAdapter(this, mSendList);
        // Shows the picked images, or the single video thumbnail, four per grid row.
        GridLayoutManager layoutManager=new GridLayoutManager(this,4);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the unit list started with request code 0; its "unit" extra fills the unit
        // field checked in releaseData.
        if (data != null && requestCode == 0 && resultCode == RESULT_OK) {
            String unit1 = data.getStringExtra("unit");
            unit.setText(unit1);
        }

        if (data != null && resultCode == RESULT_OK
                && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // The first item's mime type (1 image, 2 video) decides the kind. Switching kinds
                // discards the earlier picks and videoUrl, so images and video are never mixed.
                if (type != selectList.get(0).getMimeType()) {
                    mSendList.clear();
                    videoUrl = null;
                    type = selectList.get(0).getMimeType();
                }
                switch (type) {
                    case 1:
                        //用户选择了图片
                        if (mSendList.size() + selectList.size() > 9) {
                            ToastUtils.ToastInfo("最多上传9张图片");
                        } else {
                            for (int i = 0; i < selectList.size(); i++) {
                                // Uses the compressed copy when the picker made one, so smaller
                                // data is Base64-encoded for upload.
                                if (selectList.get(i).isCompressed()) {
                                    //已压缩则使用压缩后的图片路径
                                    mSendList.add(FileUtils.filePathToBase64(selectList.get(i).getCompressPath()));
                                } else {
                                    //未压缩则使用原始图片路径
                                    mSendList.add(FileUtils.filePathToBase64(selectList.get(i).getPath()));
                                }
                            }
                        }
                        break;
                    case 2:
                        //用户选择了视频,创建一张视频截图
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        String videoPath = selectList.get(0).getPath();
                        mmr.setDataSource(videoPath);
                        Bitmap bitmap = mmr.getFrameAtTime();
                        // A failure while releasing the retriever is ignored, since the bitmap has
                        // already been taken.
                        try {
                            mmr.release();
                        } catch (Exception ignored) {
                        }
                        // Only one video is kept: the list is replaced by its thumbnail, and only
                        // the first selected item is used.
                        mSendList.clear();
                        mSendList.add(ImageUtils.bitmapToBase64(bitmap));
                        videoFile = new File(selectList.get(0).getPath());
                        // imageFile is written from the same bitmap, so the uploaded thumbnail
                        // matches the preview.
                        imageFile=ImageUtils.getFile(bitmap);
                        break;
                }
                // Runs after either branch, including the rejected over-nine case, where the list
                // is unchanged.
                adapter.notifyDataSetChanged();
            }
        }
    }

    //上传图片,成功后发布采摘信息
    private void upLoadImage(final List<String> list) {
        // Sends the Base64 image strings; the loading dialog is closed in both callbacks.
        showLoading();
        RetrofitFactory.getInstance().API()
                .uploadImg(list)
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<AEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AEntity> baseEntity) {
                        dismissLoading();
                        // When the server returns no list, releaseList keeps its earlier contents,
                        // and releaseData still runs and checks it.
                        if (baseEntity.getData() != null&&baseEntity.getData().getList()!=null) {
                            releaseList.clear();
                            releaseList.addAll(baseEntity.getData().getList());
                        }
                        releaseData();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        Log.e("uploadImg", "onFailure: " + errorMsg);
                        ToastShort(errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * Uploads the thumbnail and clip as one multipart request under userId. On success the
     * returned image URL becomes the only entry of releaseList and the video URL is kept for the
     * bean.
     */
    private void uploadVideo(File imageFile, File videoFile) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            if (imageFile != null && videoFile != null) {
                RequestBody imgDescription = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");
                RequestBody description = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), imageFile);
                RequestBody filePart = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), videoFile);
                // Form field names "img" and "video" label the two file parts, and each part
                // carries its local file name.
                MultipartBody.Part file = MultipartBody.Part.createFormData("img", imageFile.getName(), description);
                MultipartBody.Part video = MultipartBody.Part.createFormData("video", videoFile.getName(), filePart);
                RetrofitFactory.getInstance().API()
                        .addVideo(userId, file, video)
                        .compose(ProcessingLoadUtils.<BaseEntity<VideoEntity>>applyLoadingInActivity(this))
                        .compose(BaseActivity.transformer())
                        .compose(this.<BaseEntity<VideoEntity>>bindToLifecycle())
                        .subscribe(new ObserverService<VideoEntity>(this) {

                            @Override
                            public void onSuccess(BaseEntity<VideoEntity> videoEntityBaseEntity) {
                                // The URLs are read straight from the response data, which is
                                // taken to be present on success.
                                imageUrl = videoEntityBaseEntity.getData().getImgUrl();
                                videoUrl = videoEntityBaseEntity.getData().getVideoUrl();
                                releaseList.clear();
                                releaseList.add(imageUrl);
                                releaseData();

                            }

                            @Override
                            public void onFailure(Throwable throwable, String errorMsg) {


                                Log.e("aaaa", "onFailure: " + errorMsg);
                                ToastShort(errorMsg);
                            }
                        });
            } else {
                ToastShort("请选择视频");
            }
        }
    }

    /**
     * Runs only after an upload succeeds, so media are sent before any field is checked. Each
     * field is checked in order, and the first empty one gets a toast and stops the publish.
     */
    private void releaseData() {
        // userId is checked again here, because the image route reaches this point without the
        // isEmpty check used by the video route.
        if ("".equals(userId)) {
            startActivity(u767bu5f55.class);
        } else {
            if ("".equals(name.getText().toString())) {
                ToastShort("请输入标题");
            } else {
                if ("".equals(price.getText().toString())) {
                    ToastShort("请输入单价");
                } else {
                    if ("".equals(unit.getText().toString())) {
                        ToastShort("请选择单位");
                    } else {
                        if ("".equals(batch.getText().toString())) {
                            ToastShort("请输入起批量");
                        } else {
                            if ("".equals(startTime.getText().toString())) {
                                ToastShort("请输入营业时间");
                            } else {
                                    if ("".equals(endTime.getText().toString())) {
                                        ToastShort("请输入营业时间");
                                    } else {
                                        if ("".equals(info.getText().toString())) {
                                            ToastShort("请输入详细介绍");
                                        } else {
                                            if ("".equals(region)) {
                                                ToastShort("请选择地址");
                                            } else {
                                                if ("".equals(detailsAddress.getText().toString())) {
                                                    ToastShort("请输入详细地址");
                                                } else {
                                                    if ("".equals(info.getText().toString())) {
                                                        ToastShort("请输入详细介绍");
                                                    } else {
                                                        // An empty releaseList means the upload returned no
                                                        // URLs, so there is nothing to publish as images.
                                                        if (releaseList == null || releaseList.size() == 0) {
                                                            ToastShort("请选择图片上传");
                                                        } else {

                                                            // Joins every row's serial in list order with
                                                            // commas. For example, rows "A1" and "B2" give
                                                            // "A1,B2". Any blank row shows a toast and returns
                                                            // before the request is built.
                                                            for (int i = 0; i < et1_list.size(); i++) {
                                                                if (et1_list.get(i).getText().toString().equals("")){
                                                                    ToastShort("请输入设备序列号");
                                                                    flag = false;
                                                                    return;
                                                                }else {
                                                                    if(i == 0){
                                                                        serial_number = et1_list.get(0).getText().toString();
                                                                    }else {
                                                                        serial_number = serial_number+","+et1_list.get(i).getText().toString();
                                                                    }
                                                                    flag = true;
                                                                }
                                                            }
                                                            // Builds the codes the same way, so the nth code
                                                            // lines up with the nth serial in the two joined
                                                            // strings.
                                                            for (int i = 0; i < et2_list.size(); i++) {
                                                                if (et2_list.get(i).getText().toString().equals("")){
                                                                    ToastShort("请输入设备验证码");
                                                                    flag = false;
                                                                    return;
                                                                }else {
                                                                    if(i == 0){
                                                                        verification_code = et2_list.get(0).getText().toString();
                                                                    }else {
                                                                        verification_code = verification_code+","+et2_list.get(i).getText().toString();
                                                                    }
                                                                    flag = true;
                                                                }
                                                            }
                                                            // Loading opens here and is closed on failure. On
                                                            // success the activity finishes instead.
                                                            showLoading();
                                                            if (flag == true){
                                                                // Every text value is read from the form at this
                                                                // moment, after the upload, so edits made during the
                                                                // upload are included.
                                                                ReleasePickingBean bean = new ReleasePickingBean();
                                                                bean.setUserId(userId);
                                                                bean.setTitle(name.getText().toString());
                                                                bean.setCost(price.getText().toString());
                                                                bean.setUnit(unit.getText().toString());
                                                                bean.setInitial(batch.getText().toString());
                                                                bean.setStart(startTime.getText().toString());
                                                                bean.setEnd(endTime.getText().toString());
                                                                bean.setRegion(region);
                                                                bean.setAddress(detailsAddress.getText().toString());
                                                                bean.setSerial(serial_number);
                                                                bean.setCode(verification_code);
                                                                bean.setIntro(info.getText().toString());
                                                                bean.setImges(releaseList);
                                                                // In the image path videoUrl is null here, since
                                                                // picking images after a video clears it.
                                                                bean.setVideo(videoUrl);
                                                                // issue() only builds the request, and subscribing
                                                                // here sends it.
                                                                issue(bean)
                                                                        .compose(BaseActivity.transformer())
                                                                        .subscribe(new ObserverService<NullEntity>(u53d1u5e03u91c7u6458.this) {

                                                                            @Override
                                                                            public void onSuccess(BaseEntity<NullEntity> nullEntityBaseEntity) {

                                                                                // Shows the server's message and closes the screen
                                                                                // after a successful publish.
                                                                                ToastShort(nullEntityBaseEntity.getMsg());
                                                                                finish();
                                                                            }

                                                                            @Override
                                                                            public void onFailure(Throwable throwable, String errorMsg) {
                                                                                // Closes the loading dialog and keeps the form open,
                                                                                // so the user can fix the fields and tap release
                                                                                // again, which uploads the media again.
                                                                                dismissLoading();
                                                                                ToastShort(errorMsg);

                                                                            }
                                                                        });
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }


    }

    /** The publish request; 发布农家院 sends the same form to issueFarmyard. */
    protected Observable<BaseEntity<NullEntity>> issue(ReleasePickingBean bean) {
        // Returns the request without subscribing; releaseData adds the transformer and
        // subscribes.
        return RetrofitFactory.getInstance().API().issuePick(bean);
    }
}
