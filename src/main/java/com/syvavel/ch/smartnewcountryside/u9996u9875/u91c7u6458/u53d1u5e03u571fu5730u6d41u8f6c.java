/*
 * Lets a user fill in a listing form, attach up to nine images or one video, upload that media,
 * and then submit the form with the returned media URLs to the issueLand endpoint. Media picked in
 * onActivityResult goes into mSendList, and for a video also into videoFile and imageFile. The
 * release button uploads it through upLoadImage or uploadVideo, and their success callbacks fill
 * releaseList and then call releaseData. releaseData checks the form fields, joins the device
 * serial and code rows into comma-separated strings and posts a ReleasePickingBean. The plus
 * button builds extra serial/code rows at runtime; they are tracked by index in parallel lists
 * that deleteContent shrinks together.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

import android.annotation.SuppressLint;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen behind the layout activity_sendcaizhai. The title text is set here, and its start/end
 * time row is hidden on creation.
 */
public class u53d1u5e03u571fu5730u6d41u8f6c extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.time)
    LinearLayout time;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.address)
    TextView selectAddress;
    @BindView(R.id.details_address)
    TextView detailsAddress;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.info)
    EditText info;
    @BindView(R.id.serial_number)
    EditText serialNumber;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.batch)
    EditText batch;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.sub_layout)
    LinearLayout sub_layout;
    /**
     * Defaults to "" so that releaseData's empty check sends a user who is not logged in to the
     * u767bu5f55 screen before anything is posted.
     */
    private String userId = "";
    private String region = "";
    private String serial_number;
    private String verification_code;
    /**
     * Set true only after a serial/code loop iteration passes its empty check, and set false when
     * any row is empty. releaseData posts only while it is true.
     */
    boolean flag = false;
    /**
     * Media kind of the current selection, taken from the picked item's mime type: 1 is handled as
     * images and 2 as a video. It starts at 1, so the release button first takes the image path.
     */
    private int type = 1;
    /**
     * Base64 strings shown by the picture/video adapter: one per picked image, or a single video
     * thumbnail. It is cleared whenever the media kind changes.
     */
    private List<String> mSendList = new ArrayList<>();
    /**
     * Position of the last dynamic serial/code row. It is raised by the plus button and set from
     * the tapped delete button in deleteContent, then lowered there.
     */
    private int iIndex;
    private SelectPictureVideoAdapter adapter;
    /**
     * Media URLs returned by the upload endpoints, sent as the images field of the release
     * request.
     */
    private List<String> releaseList = new ArrayList<>();
    /**
     * For a video pick, the video file itself and a file written from its extracted frame;
     * uploadVideo sends both.
     */
    private File videoFile, imageFile;
    /**
     * Set from the video upload response. The image upload path resets it to null, so an image
     * release sends no video URL.
     */
    private String videoUrl;
    private String imageUrl;

    /**
     * Per-row delete buttons, kept aligned by index with et1_list, et2_list and the children of
     * parent_layout.
     */
    private LinkedList<ImageView> listIBTNDel = new LinkedList<>();
    /**
     * Serial-number inputs, one per row. Index 0 is the serialNumber field from the layout, and it
     * is never removed.
     */
    private LinkedList<EditText> et1_list = new LinkedList<>();
    private LinkedList<EditText> et2_list = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendcaizhai);
        ButterKnife.bind(this);
        // Hides the time row, so the start/end pickers below can't be reached from this screen.
        time.setVisibility(View.GONE);
        title.setText("发布土地流转");
        // 加载本地数据，即用户信息
        SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
        userId = sharedPreferences.getString("userId", "");
        // Builds the media grid on mSendList, so later changes to that list show up after
        // notifyDataSetChanged.
        initAdapter();
        // Seeds both input lists with the layout's own fields at index 0, so releaseData's loops
        // always cover at least the first row.
        et1_list.add(0,serialNumber);
        et2_list.add(0,verificationCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored user id each time the screen returns to the front, so a login
        // finished on another screen is picked up before release.
        userId = getSharedPreferences("user", 0).getString("userId", "");
    }

    @OnClick({R.id.back, R.id.unit, R.id.start_time, R.id.end_time, R.id.address, R.id.release,R.id.plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.address:
                // Address picker opened with a default province, city and district. Its callback
                // writes the chosen text to both the label and region, and releaseData requires
                // region.
                SelectorAddress selectorAddress =
                        new SelectorAddress(this, "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String province) {
                        selectAddress.setText(province);
                        region = province;
                    }
                });
                selectorAddress.showView();
                break;
            case R.id.start_time:
                TimePicker startPicker = new TimePicker(this, 3);
                startPicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        startTime.setText(hour + ":" + minute);
                    }
                });
                startPicker.show();
                break;
            case R.id.end_time:
                TimePicker endPicker = new TimePicker(this, 3);
                endPicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        endTime.setText(hour + ":" + minute);
                    }
                });
                endPicker.show();
                break;
            case R.id.unit:
                // Reuses this activity's own intent, extras included, retargeted at the unit list.
                // Request code 0 matches the unit branch in onActivityResult.
                Intent intent2 = getIntent();
                intent2.setClass(this, u5355u4f4du5217u8868.class);
                startActivityForResult(intent2, 0);
                break;
            case R.id.release:
                // Upload comes first and the form is checked only later, in releaseData, from the
                // upload callback. Any other type value does nothing.
                switch (type) {
                    case 1:
                        if (mSendList.size() == 0) {
                            ToastShort("请上传图片");
                            return;
                        }
                        upLoadImage(mSendList);
                        break;
                    case 2:
                        // Both files are set together by the video branch of onActivityResult. If
                        // either is missing, no video has been picked.
                        if (imageFile == null || videoFile == null) {
                            ToastShort("请上传视频");
                            return;
                        }
                        uploadVideo(imageFile, videoFile);
                        break;
                }

                break;
            case R.id.plus:
                // Appends a null placeholder before the button is inserted at iIndex. After the
                // first tap the list is [null, button1, null], so the first real button sits at
                // index 1, matching the first dynamic row.
                listIBTNDel.add(null);
                // iIndex never goes negative (deleteContent lowers it only from above zero), so
                // this branch always runs.
                if (iIndex >= 0) {
                    iIndex++;
                    //实例化一行的根布局对象
                    LinearLayout ll = new LinearLayout(this);
                    //设置布局参数
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(100));
                    ll.setLayoutParams(params2);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    //左边控件布局
                    LinearLayout lineLayout1 = new LinearLayout(this);
                    LinearLayout.LayoutParams lineParms1 = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    lineParms1.weight = 1;
                    lineLayout1.setLayoutParams(lineParms1);
                    lineLayout1.setOrientation(LinearLayout.VERTICAL);
                    //实例化一个控件
                    TextView tv_machineId = new TextView(this);
                    //布局参数
                    LinearLayout.LayoutParams params3 =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                    params3.weight = 1;
                    tv_machineId.setGravity(Gravity.CENTER);
                    tv_machineId.setLayoutParams(params3);
                    tv_machineId.setText("设备序列号");
                    TextView tv_code = new TextView(this);
                    //布局参数
                    LinearLayout.LayoutParams params4 =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                    params4.gravity = Gravity.CENTER;
                    params4.weight = 1;
                    tv_code.setGravity(Gravity.CENTER);
                    tv_code.setLayoutParams(params4);
                    tv_code.setText("设备验证码");
                    lineLayout1.addView(tv_machineId);
                    lineLayout1.addView(tv_code);

                    //添加分割线
                    ImageView img = new ImageView(this);
                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                            ScreenUtil.dip2px(1), LinearLayout.LayoutParams.MATCH_PARENT);
                    //设置分界线的颜色
                    img.setBackgroundColor(getResources().getColor(R.color.color_gray));
                    img.setLayoutParams(params5);

                    //右边控件布局
                    LinearLayout lineLayout4 = new LinearLayout(this);
                    LinearLayout.LayoutParams lineParms4 = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    lineParms4.weight = 2;
                    lineLayout4.setBackgroundColor(Color.WHITE);
                    lineLayout4.setLayoutParams(lineParms4);
                    lineLayout4.setOrientation(LinearLayout.HORIZONTAL);

                    //竖直布局
                    LinearLayout verticalLayout = new LinearLayout(this);
                    LinearLayout.LayoutParams vertivalParms = new LinearLayout.LayoutParams(-1,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    vertivalParms.weight = 1;
                    verticalLayout.setLayoutParams(vertivalParms);
                    verticalLayout.setOrientation(LinearLayout.VERTICAL);
                    //up
                    EditText et1 = new EditText(this);
                    LinearLayout.LayoutParams et1_parms = new LinearLayout.LayoutParams(-1,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    et1_parms.weight = 1;
                    et1_parms.leftMargin = ScreenUtil.dip2px(10);
                    et1_parms.topMargin = ScreenUtil.dip2px(3);
                    et1_parms.bottomMargin = ScreenUtil.dip2px(3);
                    et1.setTextSize(14);
                    et1.setTextColor(getResources().getColor(R.color.textBlack));
                    et1.setPadding(ScreenUtil.dip2px(10),
                            0, ScreenUtil.dip2px(10), 0);
                    et1.setBackground(getResources().getDrawable(R.drawable.green_shape));
                    et1.setLayoutParams(et1_parms);
                    // Inserted at the same index as its delete button and its row view, so one
                    // index removes all of them in deleteContent.
                    et1_list.add(iIndex,et1);
                    //down
                    EditText et2 = new EditText(this);
                    LinearLayout.LayoutParams et2_parms = new LinearLayout.LayoutParams(-1,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    et2_parms.weight = 1;
                    et2_parms.leftMargin = ScreenUtil.dip2px(10);
                    et2_parms.topMargin = ScreenUtil.dip2px(3);
                    et2_parms.bottomMargin = ScreenUtil.dip2px(3);
                    et2.setTextSize(14);
                    et2.setTextColor(getResources().getColor(R.color.textBlack));
                    et2.setPadding(ScreenUtil.dip2px(10),
                            0, ScreenUtil.dip2px(10), 0);
                    et2.setBackground(getResources().getDrawable(R.drawable.green_shape));
                    et2.setLayoutParams(et2_parms);
                    et2_list.add(iIndex,et2);

                    verticalLayout.addView(et1);
                    verticalLayout.addView(et2);

                    //删除按钮
                    ImageView iBTNDel = new ImageView(this);
                    LinearLayout.LayoutParams addBtn_parms =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                    iBTNDel.setPadding(ScreenUtil.dip2px(15), 0
                            , ScreenUtil.dip2px(15), 0);
                    iBTNDel.setLayoutParams(addBtn_parms);
                    iBTNDel.setImageResource(R.mipmap.reduce);
                    // The listener passes the button itself, and deleteContent finds the row by
                    // comparing view identity in listIBTNDel.
                    iBTNDel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            deleteContent(v);
                        }
                    });
                    listIBTNDel.add(iIndex, iBTNDel);

                    lineLayout4.addView(verticalLayout);
                    lineLayout4.addView(iBTNDel);

                    //布局置入父布局
                    ll.addView(lineLayout1);
                    ll.addView(img);
                    ll.addView(lineLayout4);
                    // Inserts the row at iIndex among parent_layout's children. For example, the
                    // first tap places it at position 1, after the child at 0.
                    parent_layout.addView(ll, iIndex);

                }
                break;
        }
    }

    /**
     * Removes a dynamic row. v must be one of the buttons in listIBTNDel, because its position
     * there is the index used for the row view and both input lists.
     */
    private void deleteContent(View v) {

        if (null == v) {
            return;
        }

        // 根据操作对象定位其在listIBTNDel中的索引值
        for (int i = 0; i < listIBTNDel.size(); i++) {
            if (listIBTNDel.get(i) == v) {
                iIndex = i;
                break;
            }
        }
        // Index 0 is never removed, which keeps the layout's own serial/code fields at the head of
        // the input lists. For example, deleting the button at 2 removes entry 2 everywhere and
        // leaves iIndex at 1.
        if (iIndex > 0) {
            listIBTNDel.remove(iIndex);
            parent_layout.removeViewAt(iIndex);
            et1_list.remove(iIndex);
            et2_list.remove(iIndex);
            iIndex--;
        }
    }

    private void initAdapter() {
        adapter = new SelectPictureVideoAdapter(this, mSendList);
        // Four thumbnails per row in the media grid.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the unit list started with request code 0; its "unit" extra fills the unit
        // label that releaseData requires.
        if (data != null && requestCode == 0 && resultCode == RESULT_OK) {
            unit.setText(data.getStringExtra("unit"));
        }
        if (data != null && resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                // Picking media of a different kind from the current type drops everything
                // selected before, so images and a video are never mixed. Only the first picked
                // item's type is checked.
                if (type != selectList.get(0).getMimeType()) {
                    mSendList.clear();
                    type = selectList.get(0).getMimeType();
                }
                switch (type) {
                    case 1:
                        // The limit counts what is already held plus the new picks. For example, 7
                        // held plus 3 picked is 10, so a toast is shown and none of the three are
                        // added.
                        if ((mSendList.size() + selectList.size()) > 9) {
                            ToastUtils.ToastInfo("最多上传9张图片");
                            break;
                        }
                        // Each image is stored as Base64 of its compressed file when the picker
                        // compressed it, otherwise of its original path.
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).isCompressed()) {
                                mSendList.add(FileUtils.filePathToBase64(selectList.get(i).getCompressPath()));
                            } else {
                                mSendList.add(FileUtils.filePathToBase64(selectList.get(i).getPath()));
                            }
                        }
                        break;
                    case 2:
                        // Pulls one frame from the first picked video to serve as its thumbnail,
                        // both for display and as the image part of the upload.
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(selectList.get(0).getPath());
                        Bitmap bitmap = media.getFrameAtTime();
                        try {
                            // Release failures are swallowed, because the frame has already been
                            // read.
                            media.release();
                        } catch (Exception ignored) {
                        }
                        String bitmapBase64 = ImageUtils.bitmapToBase64(bitmap);
                        mSendList.clear();
                        // A video selection always holds exactly one entry, its thumbnail.
                        mSendList.add(bitmapBase64);
                        videoFile = new File(selectList.get(0).getPath());
                        // Writes the frame to a file so it can go out as the multipart img part in
                        // uploadVideo.
                        imageFile = ImageUtils.getFile(bitmap);
                        break;
                }
                // Refreshes the grid after any non-empty pick, including one rejected by the
                // nine-image limit.
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Sends the Base64 images. On success the returned URL list replaces releaseList, and
     * releaseData is chained from the callback, so form checks only happen after the upload
     * succeeds.
     */
    private void upLoadImage(List<String> list) {
        showLoading();
        RetrofitFactory.getInstance().API().uploadImg(list)
                .compose(BaseActivity.transformer()).subscribe(new ObserverService<AEntity>(this) {
            @Override
            public void onSuccess(BaseEntity<AEntity> result) {
                dismissLoading();
                // Clears any URL left by an earlier video upload, so the release request carries
                // only images.
                videoUrl = null;
                // If the response has no list, releaseList keeps its previous contents and
                // releaseData may reject the release as having no pictures.
                if (result.getData() != null && result.getData().getList() != null) {
                    releaseList.clear();
                    releaseList.addAll(result.getData().getList());
                }
                releaseData();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.e("uploadImg", "onFailure: " + errorMsg);
                ToastShort(errorMsg);
                dismissLoading();
            }
        });
    }

    /**
     * Uploads the thumbnail and video as multipart parts. It returns early when isEmpty() is true
     * (opening u767bu5f55) or when either file is null.
     */
    private void uploadVideo(File imageFile, File videoFile) {
        if (isEmpty()) {
            // 如果没有登陆就登陆
            startActivity(u767bu5f55.class);
            return;
        } else {
            if (imageFile == null || videoFile == null) {
                ToastShort("请选择视频");
                return;
            }
        }
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"),
                "This is a description");
        RequestBody image =
                RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), imageFile);
        RequestBody video =
                RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), videoFile);
        // Form field names "img" and "video" carry each file under its own file name.
        MultipartBody.Part bodyImage =
                MultipartBody.Part.createFormData("img", imageFile.getName(), image);
        MultipartBody.Part bodyVideo =
                MultipartBody.Part.createFormData("video", videoFile.getName(), video);
        // Loading is handled by applyLoadingInActivity here rather than by
        // showLoading/dismissLoading, and the request is bound to the activity lifecycle.
        RetrofitFactory.getInstance().API().addVideo(userId, bodyImage, bodyVideo)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this)).compose(BaseActivity.transformer()).compose(bindToLifecycle()).subscribe(new ObserverService<VideoEntity>(this) {
            @Override
            public void onSuccess(BaseEntity<VideoEntity> result) {
                // The response's image URL becomes the sole entry of releaseList, and its video
                // URL is kept for the release request.
                imageUrl = result.getData().getImgUrl();
                videoUrl = result.getData().getVideoUrl();
                releaseList.clear();
                releaseList.add(imageUrl);
                releaseData();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.e("aaaa", "onFailure: " + errorMsg);
                ToastShort(errorMsg);
            }
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first empty field with a toast. Then it
     * builds the serial and code strings and posts the listing.
     */
    private void releaseData() {
        if ("".equals(userId)) {
            //跳转登陆页面
            startActivity(u767bu5f55.class);
            return;
        }
        if ("".equals(name.getText().toString())) {
            ToastShort("请输入标题");
            return;
        }
        if ("".equals(price.getText().toString())) {
            ToastShort("请输入单价");
            return;
        }
        if ("".equals(unit.getText().toString())) {
            ToastShort("请输入单位");
            return;
        }
        // 起批量验证
        if ("".equals(batch.getText().toString())) {
            ToastShort("请输入起批量");
            return;
        }
        if ("".equals(region)) {
            ToastShort("请选择地址");
            return;
        }
        if ("".equals(detailsAddress.getText().toString())) {
            ToastShort("请输入详细地址");
            return;
        }
        if ("".equals(serialNumber.getText().toString())) {
            ToastShort("请输入设备序列号");
            return;
        }
        if ("".equals(verificationCode.getText().toString())) {
            ToastShort("请输入设备验证码");
            return;
        }
        if ("".equals(info.getText().toString())) {
            ToastShort("请输入详细介绍");
            return;
        }
        // Each branch of this chain applies the same emptiness check, so only the final else
        // continues.
        if (releaseList == null || releaseList.size() == 0) {
            ToastShort("请选择图片上传");
            return;
        } else if (releaseList == null || releaseList.size() == 0) {
            ToastShort("请选择图片上传");
            return;
        } else if (releaseList == null || releaseList.size() == 0) {
            ToastShort("请选择图片上传");
            return;
        } else {
            // Joins the serial inputs in row order with commas. For example, rows "A1" and "B2"
            // give "A1,B2". An empty row aborts the release.
            for (int i = 0;i<et1_list.size();i++) {
                if (et1_list.get(i).getText().toString().equals("")) {
                    ToastShort("请输入设备序列号");
                    flag = false;
                    return;
                }else{
                    if (i==0){
                        serial_number = et1_list.get(0).getText().toString();
                    }else {
                        serial_number = serial_number + "," +et1_list.get(i).getText().toString();
                    }
                }
                flag = true;
            }
            // Builds the verification codes the same way, so the two strings line up position by
            // position.
            for (int i = 0;i<et2_list.size();i++) {
                if (et2_list.get(i).getText().toString().equals("")) {
                    ToastShort("请输入设备验证码");
                    flag = false;
                    return;
                }else{
                    if (i==0){
                        verification_code = et2_list.get(0).getText().toString();
                    }else {
                        verification_code = verification_code + "," +et2_list.get(i).getText().toString();
                    }
                }
                flag = true;
            }
        }

        // After the loops, flag reflects only the last row checked. It is true here whenever no
        // empty row caused an early return.
        if(flag) {
            // 将填写的信息提交到服务器
            ReleasePickingBean releasePickingBean = new ReleasePickingBean();
            releasePickingBean.setUserId(userId);
            releasePickingBean.setTitle(name.getText().toString());
            releasePickingBean.setCost(price.getText().toString());
            releasePickingBean.setUnit(unit.getText().toString());
            releasePickingBean.setInitial(batch.getText().toString());
            releasePickingBean.setRegion(region);
            releasePickingBean.setAddress(detailsAddress.getText().toString());
            releasePickingBean.setSerial(serial_number);
            releasePickingBean.setCode(verification_code);
            releasePickingBean.setIntro(info.getText().toString());
            // releaseList holds image URLs from upLoadImage, or the single thumbnail URL from
            // uploadVideo.
            releasePickingBean.setImges(releaseList);
            releasePickingBean.setVideo(videoUrl);
            RetrofitFactory.getInstance().API().issueLand(releasePickingBean)
                    .compose(BaseActivity.transformer()).subscribe(new ObserverService<NullEntity>(this) {
                @Override
                public void onSuccess(BaseEntity<NullEntity> result) {
                    // On success the server's message is shown and the screen closes. On failure
                    // the form stays open for another try.
                    ToastShort(result.getMsg());
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    ToastShort(errorMsg);
                }
            });
        }
    }
}
