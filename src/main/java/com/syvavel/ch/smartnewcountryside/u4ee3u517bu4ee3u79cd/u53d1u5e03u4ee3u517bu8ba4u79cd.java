/*
 * Collects a listing form and publishes it in two stages: the media upload comes first, then the
 * listing itself. The form holds a title, price, unit, region, four yes/no switches, one or more
 * device serial/code pairs, an intro, and either up to nine images or one video. The release click
 * uploads the media first: base64 images go through uploadImg, and a video plus its frame
 * thumbnail go as multipart through addVideo. The returned URLs fill releaseList, and only then
 * does releaseDydz validate the form and post a ReleaseDyDzBean through fabudaiyang. The field
 * type decides the upload path, mSendList feeds both the preview grid and the image upload, and
 * et1_list, et2_list, listIBTNDel and iIndex track the serial rows added to parent_layout.
 */
package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class u53d1u5e03u4ee3u517bu8ba4u79cd extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.address)
    TextView selectAddress;
    @BindView(R.id.is_provide)
    Switch isProvide;
    @BindView(R.id.is_original)
    Switch isOriginal;
    @BindView(R.id.is_subsequent)
    Switch isSubsequent;
    @BindView(R.id.is_mail)
    Switch isMail;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.sub_layout)
    LinearLayout sub_layout;
    @BindView(R.id.serial_number)
    EditText serialNumber;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.info)
    EditText info;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Shows mSendList in a four-column grid; it reads the same list object, so it must be notified
     * after mSendList changes.
     */
    private SelectPictureVideoAdapter adapter;
    /**
     * Position of the most recently added serial row, shared by parent_layout and the three lists
     * below; 0 means only the fixed row exists, and deleteContent also rewrites it.
     */
    private int iIndex;
    /**
     * Delete buttons at the same indexes as the serial rows; the fixed row at index 0 has no
     * button of its own.
     */
    private LinkedList<ImageView> listIBTNDel = new LinkedList<ImageView>();
    /**
     * Serial-number inputs; index 0 is the fixed field from the layout, and later indexes come
     * from added rows.
     */
    private LinkedList<EditText> et1_list = new LinkedList<>();
    /**
     * Verification-code inputs, kept index-aligned with et1_list.
     */
    private LinkedList<EditText> et2_list = new LinkedList<>();
    /**
     * Set by the joining loops in releaseDydz: true once an input is accepted, false when one is
     * empty; it gates the publish request.
     */
    boolean flag = false;
    /**
     * All serial numbers joined with commas, rebuilt on each releaseDydz call.
     */
    private String serial_number;
    /**
     * All verification codes joined with commas, in the same order as serial_number.
     */
    private String verification_code;
    /**
     * Base64 strings of the chosen images, or exactly one base64 thumbnail in video mode; it is
     * both the grid data and the uploadImg payload.
     */
    private List<String> mSendList = new ArrayList<>();
    /**
     * URLs returned by the media upload; they are sent as the listing's images.
     */
    private List<String> releaseList = new ArrayList<>();
    /**
     * Media mode compared with the picker's mime type: 1 for images (the default), 2 for video.
     */
    private int type = 1;
    /**
     * Both files are set together, only by the video branch of onActivityResult.
     */
    private File imageFile, videoFile;
    /**
     * Filled only by a successful addVideo response; videoUrl stays null in image mode.
     */
    private String videoUrl, imageUrl;
    /**
     * Empty until the address picker reports a choice, and releaseDydz refuses to publish while it
     * is empty.
     */
    private String region = "";
    /**
     * The four switch values are kept as "1"/"0" strings and copied into the bean unchanged.
     */
    private String isProvideFeed = "0";
    private String isOriginalStr = "0";
    private String isSubsequentStr = "0";
    private String isMailStr = "0";
    /**
     * Read from the "user" preferences and falls back to "" when nothing is stored.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senddyrzinfo);
        ButterKnife.bind(this);
        // Seeding index 0 with the layout's own fields lets the joining loops in releaseDydz cover
        // them, and it makes added rows start at index 1.
        et1_list.add(0, serialNumber);
        et2_list.add(0, verificationCode);
        SharedPreferences share = getSharedPreferences("user", MODE_PRIVATE);
        userId = share.getString("userId", "");
        mTitle.setText("认养认种发布商品萤石云");

        initAdapter();

        // Each listener mirrors its switch into the matching "1"/"0" string whenever the checked
        // state changes.
        isProvide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isProvideFeed = "1";
                } else {
                    isProvideFeed = "0";
                }

            }
        });

        isOriginal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isOriginalStr = "1";
                } else {
                    isOriginalStr = "0";
                }
            }
        });

        isSubsequent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isSubsequentStr = "1";
                } else {
                    isSubsequentStr = "0";
                }
            }
        });
        isMail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isMailStr = "1";
                } else {
                    isMailStr = "0";
                }
            }
        });

    }

    /**
     * ButterKnife routes clicks on these five view ids here.
     */
    @OnClick({R.id.back, R.id.plus, R.id.release, R.id.unit, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.address://选择地址
                // Opens the region picker with a preset province, city and district; the chosen
                // text is both shown and stored in region.
                SelectorAddress selectorAddress = new SelectorAddress(u53d1u5e03u4ee3u517bu8ba4u79cd.this, "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String s) {
                        selectAddress.setText(s);
                        region = s;
                    }
                });
                selectorAddress.showView();
                break;
            case R.id.plus://添加序列号编辑框
                // Appending a slot first keeps the later insert at iIndex within bounds: on the
                // first press the list is empty, and add(1, ...) would throw without it.
                listIBTNDel.add(null);
                if (iIndex >= 0) {
                    // The incremented value becomes the insert position, e.g. the first press
                    // moves iIndex from 0 to 1 and the row lands at index 1.
                    iIndex++;
                    //需要自己代码中添加一个根View
                    LinearLayout mRootNewView = new LinearLayout(u53d1u5e03u4ee3u517bu8ba4u79cd.this);//实例化一个父类View
                    // Row is 100dp tall and horizontal: a label column with weight 1, a 1dp
                    // divider, then an input area with weight 2, so the inputs get about two
                    // thirds of the remaining width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(100));
                    mRootNewView.setLayoutParams(params);
                    mRootNewView.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout serial_layout = new LinearLayout(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    serial_layout.setLayoutParams(lp);
                    serial_layout.setOrientation(LinearLayout.VERTICAL);
                    TextView serial_tv = new TextView(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    LinearLayout.LayoutParams btn_Layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    btn_Layout_params.weight = 1;
                    serial_tv.setGravity(Gravity.CENTER);
                    serial_tv.setLayoutParams(btn_Layout_params);
                    serial_tv.setText("设备序列号");
                    TextView code_tv = new TextView(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    LinearLayout.LayoutParams verification_Layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    verification_Layout_params.gravity = Gravity.CENTER;
                    verification_Layout_params.weight = 1;
                    code_tv.setGravity(Gravity.CENTER);
                    code_tv.setLayoutParams(verification_Layout_params);
                    code_tv.setText("设备验证码");

                    serial_layout.addView(serial_tv);
                    serial_layout.addView(code_tv);

                    LinearLayout.LayoutParams ln = new LinearLayout.LayoutParams(ScreenUtil.dip2px(1), LinearLayout.LayoutParams.MATCH_PARENT);
                    ImageView iv = new ImageView(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    iv.setBackgroundColor(getResources().getColor(R.color.color_gray));

                    iv.setLayoutParams(ln);
                    LinearLayout serial_Layout = new LinearLayout(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp2.weight = 2;
                    serial_Layout.setBackgroundColor(Color.WHITE);
                    serial_Layout.setLayoutParams(lp2);
                    serial_Layout.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout mEditTextLayout = new LinearLayout(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    LinearLayout.LayoutParams mEditTextLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    mEditTextLayoutparams.weight = 1;
                    mEditTextLayout.setLayoutParams(mEditTextLayoutparams);
                    mEditTextLayout.setOrientation(LinearLayout.VERTICAL);
                    // Serial field for this row; it is styled the same as the code field below so
                    // the two stack evenly inside mEditTextLayout.
                    final EditText ev_serial = new EditText(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    LinearLayout.LayoutParams ev_serial_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ev_serial_params.weight = 1;
                    ev_serial_params.leftMargin = ScreenUtil.dip2px(10);
                    ev_serial_params.topMargin = ScreenUtil.dip2px(3);
                    ev_serial_params.bottomMargin = ScreenUtil.dip2px(3);
                    ev_serial.setTextSize(14);
                    ev_serial.setTextColor(getResources().getColor(R.color.textBlack));
                    ev_serial.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
                    ev_serial.setBackground(getResources().getDrawable(R.drawable.green_shape));
                    ev_serial.setLayoutParams(ev_serial_params);
                    // Inserting at iIndex keeps this field at the same index as its row in
                    // parent_layout, so deleteContent can remove the same index from every list.
                    et1_list.add(iIndex, ev_serial);

                    final EditText v_serial = new EditText(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    LinearLayout.LayoutParams v_serial_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    v_serial_params.weight = 1;
                    v_serial_params.leftMargin = ScreenUtil.dip2px(10);
                    v_serial_params.topMargin = ScreenUtil.dip2px(3);
                    v_serial_params.bottomMargin = ScreenUtil.dip2px(3);
                    v_serial.setTextSize(14);
                    v_serial.setTextColor(getResources().getColor(R.color.textBlack));
                    v_serial.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
                    v_serial.setBackground(getResources().getDrawable(R.drawable.green_shape));
                    v_serial.setLayoutParams(v_serial_params);
                    // Added at the same index as the serial field, which keeps each serial paired
                    // with its code when releaseDydz joins them.
                    et2_list.add(iIndex, v_serial);

                    mEditTextLayout.addView(ev_serial);
                    mEditTextLayout.addView(v_serial);

                    ImageView ibtnDel = new ImageView(u53d1u5e03u4ee3u517bu8ba4u79cd.this);
                    LinearLayout.LayoutParams ibtnDelParamsChild = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    ibtnDel.setPadding(ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15), 0);
                    ibtnDel.setLayoutParams(ibtnDelParamsChild);
                    ibtnDel.setImageResource(R.mipmap.reduce);
                    // The listener hands over the clicked button itself, because deleteContent
                    // finds the row by object identity rather than by a stored position.
                    ibtnDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteContent(view);

                        }
                    });
                    listIBTNDel.add(iIndex, ibtnDel);
                    serial_Layout.addView(mEditTextLayout);
                    serial_Layout.addView(ibtnDel);


                    mRootNewView.addView(serial_layout);
                    mRootNewView.addView(iv);
                    mRootNewView.addView(serial_Layout);

                    // 将⾏塞⼊到⽗控件（LinearLayout）中
                    parent_layout.addView(mRootNewView, iIndex);
                }
                break;
            case R.id.unit:
                // Reuses this activity's own Intent, re-aimed at u5355u4f4du5217u8868, so its
                // extras go along; request code 0 is matched in onActivityResult to fill the unit
                // field.
                Intent unit = getIntent();
                unit.setClass(this, u5355u4f4du5217u8868.class);
                startActivityForResult(unit, 0);
                break;
            case R.id.release://发布
                // The current media mode picks the upload path, and each branch checks that
                // something was chosen before any network call.
                switch (type) {
                    case 1:
                        if (mSendList.size() == 0) {
                            ToastShort("请上传图片");
                            return;
                        } else {
                            upLoadImage(mSendList);
                        }
                        break;
                    case 2:
                        // Both files must be present, and only a picked video sets them.
                        if (imageFile != null && videoFile != null) {
                            uploadVideo(imageFile, videoFile);
                        } else {
                            ToastShort("请上传视频");
                            return;
                        }
                        break;
                    default:
                        break;
                }

                break;

        }
    }

    /**
     * Scans listIBTNDel for the tapped button. Example: rows [fixed, A, B], and tapping B's button
     * gives i = 2. Index 2 is then removed from the layout and all three lists, and iIndex becomes
     * 1.
     */
    private void deleteContent(View view) {
        if (view == null) {
            return;
        }
        // 找到被点击的删除按钮所在的行
        for (int i = 0; i < listIBTNDel.size(); i++) {
            if (listIBTNDel.get(i) == view) {
                iIndex = i;
                break;
            }
        }
        // 移除该行及其对应的输入框（第0行为布局中固定的行，不删除）
        if (iIndex > 0) {
            listIBTNDel.remove(iIndex);
            parent_layout.removeViewAt(iIndex);
            et1_list.remove(iIndex);
            et2_list.remove(iIndex);

            // After the decrement iIndex points at the row before the removed one, so the next
            // plus press inserts right there: in the example above the new row goes to index 2,
            // after A.
            iIndex--;
        }
    }

    private void initAdapter() {
        // The adapter gets the mSendList reference itself, so later clear() and add() calls only
        // show after notifyDataSetChanged.
        adapter = new SelectPictureVideoAdapter(u53d1u5e03u4ee3u517bu8ba4u79cd.this, mSendList);
        GridLayoutManager manager = new GridLayoutManager(u53d1u5e03u4ee3u517bu8ba4u79cd.this, 4);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the unit click; the chosen unit text comes back in the "unit"
        // extra.
        if (data != null && requestCode == 0 && resultCode == RESULT_OK) {
            unit.setText(data.getStringExtra("unit"));
        }
        // 188: 图片选择请求码
        if (data != null && resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Picking a different media kind discards the previous selection. For example,
                // with images chosen and then a video picked, mSendList is cleared and type
                // becomes 2.
                if (type != selectList.get(0).getMimeType()) {
                    mSendList.clear();
                    type = selectList.get(0).getMimeType();
                }


                // 已压缩则取压缩后路径，否则取原图路径
                switch (type) {
                    case 1://图片
                        // The cap counts earlier picks too: 7 kept plus 3 new makes 10, which
                        // shows the toast and adds none of the 3.
                        if (selectList.size() + mSendList.size() > 9) {
                            ToastUtils.ToastInfo("最多上传9张图片");
                        } else {
                            for (int i = 0; i < selectList.size(); i++) {
                                if (selectList.get(i).isCompressed()) {
                                    // Each chosen file is stored whole as a base64 string, which
                                    // is what uploadImg later sends.
                                    mSendList.add(FileUtils.filePathToBase64(selectList.get(i).getCompressPath()));
                                } else {
                                    mSendList.add(FileUtils.filePathToBase64(selectList.get(i).getPath()));
                                }
                            }
                        }
                        break;
                    case 2://视频
                        // Builds the video's preview from a representative frame returned by
                        // getFrameAtTime(); release failures are only printed, so the thumbnail is
                        // still used.
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(selectList.get(0).getPath());
                        Bitmap bitmap = media.getFrameAtTime();
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Video mode keeps a single preview entry, replacing anything listed
                        // before.
                        mSendList.clear();
                        mSendList.add(ImageUtils.bitmapToBase64(bitmap));

                        videoFile = new File(selectList.get(0).getPath());
                        // ImageUtils.getFile turns the frame into the file sent as the "img" part,
                        // and the original video path becomes the "video" part.
                        imageFile = ImageUtils.getFile(bitmap);
                        break;
                }

                // Refreshes the grid after every accepted result, including the over-limit case
                // where nothing was added.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the base64 images in one request. The loading transformer shows progress,
     * transformer() is the base class's shared step, and bindToLifecycle ends the subscription
     * with the activity.
     */
    private void upLoadImage(List<String> mSendList) {

        RetrofitFactory.getInstance()
                .API()
                .uploadImg(mSendList)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(u53d1u5e03u4ee3u517bu8ba4u79cd.this))
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AEntity>(u53d1u5e03u4ee3u517bu8ba4u79cd.this) {
                    @Override
                    public void onSuccess(BaseEntity<AEntity> baseEntity) {
                        // Publishing continues only when the response carries a URL list; with no
                        // data or no list nothing further happens and no message is shown.
                        if (baseEntity.getData() != null && baseEntity.getData().getList() != null) {
                            releaseList.clear();
                            releaseList.addAll(baseEntity.getData().getList());
                            releaseDydz();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        Log.e("uploadImg", "onFailure: " + msg);
                        ToastShort(msg);
                    }
                });
    }

    /**
     * Sends the thumbnail and the video as two octet-stream multipart parts named "img" and
     * "video", together with userId, after the base class's isEmpty check; when that check is true
     * the u767bu5f55 screen opens instead.
     */
    private void uploadVideo(File imageFile, File videoFile) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            if (imageFile != null && videoFile != null) {

                RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");
                RequestBody uploadImageFile = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
                RequestBody uploadVideoFile = RequestBody.create(MediaType.parse("application/octet-stream"), videoFile);
                MultipartBody.Part mutipartImageFile = MultipartBody.Part.createFormData("img", imageFile.getName(), uploadImageFile);
                MultipartBody.Part mutipartVideoFile = MultipartBody.Part.createFormData("video", videoFile.getName(), uploadVideoFile);
                RetrofitFactory.getInstance()
                        .API()
                        .addVideo(userId, mutipartImageFile, mutipartVideoFile)
                        .compose(ProcessingLoadUtils.applyLoadingInActivity(u53d1u5e03u4ee3u517bu8ba4u79cd.this))
                        .compose(transformer())
                        .compose(bindToLifecycle())
                        .subscribe(new ObserverService<VideoEntity>(u53d1u5e03u4ee3u517bu8ba4u79cd.this) {
                            @Override
                            public void onSuccess(BaseEntity<VideoEntity> baseEntity) {
                                // Only the thumbnail URL goes into releaseList as the listing
                                // image; the video URL is kept in videoUrl and sent separately by
                                // releaseDydz.
                                imageUrl = baseEntity.getData().getImgUrl();
                                videoUrl = baseEntity.getData().getVideoUrl();
                                releaseList.clear();
                                releaseList.add(imageUrl);
                                releaseDydz();
                            }

                            @Override
                            public void onFailure(Throwable throwable, String msg) {
                                Log.e("aaaa", "onFailure: " + msg);
                                ToastShort(msg);
                            }
                        });
            } else {
                ToastShort("请选择视频");
            }
        }
    }

    /*
    * 发布认养代种
    * */
    private void releaseDydz() {
        // Same isEmpty check as the video upload, which opens u767bu5f55 when it is true.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // Fields are checked in a fixed order and the first empty one stops with its own
            // toast; these checks run after the media upload has already succeeded.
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
            if ("".equals(region)) {
                ToastShort("请选择地址");
                return;
            }
            // The fixed row is checked here by itself and again as index 0 in the joining loop
            // below.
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

            // The upload callbacks fill releaseList before they call this method, so it should not
            // be empty here.
            if (releaseList == null || releaseList.size() == 0) {
                ToastShort("请上传图片");
                return;
            }

            // Joins the serial fields in row order with commas, e.g. "A", "B" and "C" become
            // "A,B,C"; one empty field stops publishing.
            for (int i = 0; i < et1_list.size(); i++) {
                if (et1_list.get(i).getText().toString().equals("")) {
                    ToastShort("请输入设备序列号");
                    flag = false;
                    return;
                } else {
                    if (i == 0) {
                        serial_number = et1_list.get(0).getText().toString();
                    } else {
                        serial_number = serial_number + "," + et1_list.get(i).getText().toString();
                    }
                    flag = true;
                }

            }

            // Builds verification_code the same way from et2_list, so the nth code lines up with
            // the nth serial.
            for (int i = 0; i < et2_list.size(); i++) {
                if (et2_list.get(i).getText().toString().equals("")) {
                    ToastShort("请输入设备验证码");
                    flag = false;
                    return;
                } else {
                    if (i == 0) {
                        verification_code = et2_list.get(0).getText().toString();
                    } else {
                        verification_code = verification_code + "," + et2_list.get(i).getText().toString();
                    }
                    flag = true;
                }
            }

            // Loading is shown by hand because this request chain has no loading transformer; both
            // callbacks dismiss it.
            showLoading();
            if (flag) {
                // Copies every form value into the request bean, including the comma-joined
                // serials and codes, the uploaded image URLs and the video URL.
                ReleaseDyDzBean dyDzBean = new ReleaseDyDzBean();
                dyDzBean.setUserId(userId);
                dyDzBean.setTitle(name.getText().toString());
                dyDzBean.setCost(price.getText().toString());
                dyDzBean.setUnit(unit.getText().toString());
                dyDzBean.setRegion(region);
                dyDzBean.setIsOffer(isProvideFeed);
                dyDzBean.setIsNative(isOriginalStr);
                dyDzBean.setIsPerfect(isSubsequentStr);
                dyDzBean.setIsPinkage(isMailStr);
                dyDzBean.setSerial(serial_number);
                dyDzBean.setCode(verification_code);
                dyDzBean.setIntro(info.getText().toString());
                dyDzBean.setImges(releaseList);
                // videoUrl is null unless a video upload succeeded earlier on this screen.
                dyDzBean.setVideo(videoUrl);

                RetrofitFactory.getInstance()
                        .API()
                        .fabudaiyang(dyDzBean)
                        .compose(transformer())
                        .subscribe(new ObserverService<NullEntity>(u53d1u5e03u4ee3u517bu8ba4u79cd.this) {
                            @Override
                            public void onSuccess(BaseEntity<NullEntity> baseEntity) {
                                dismissLoading();
                                ToastShort(baseEntity.getMsg());
                                // A successful publish shows the server's message and closes the
                                // screen.
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable throwable, String msg) {
                                ToastShort(msg);
                                dismissLoading();
                            }
                        });
            }
        }
    }
}
