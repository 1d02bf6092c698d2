/*
 * Activity screen that collects a supply listing and publishes it to the server: title, category,
 * specification, unit, price, minimum batch, region, device serial and verification codes,
 * description, refund switch, and either pictures or one video. Selections come back three ways:
 * the category through a shared application bean read in onResume, specification and unit through
 * onActivityResult with request codes 1 and 2, and media through request codes 10001 (video) and
 * 10002 (pictures). The release button never publishes directly. It first uploads the picked
 * media, and only that upload's success callback fills releaseList and calls release(), which
 * validates the form and sends the listing. The code field records which kind of media the grid
 * holds and steers both the upload choice and the video URL sent. Extra serial/code rows are built
 * at runtime, and their delete icons, edit texts and parent_layout children share the same
 * positions.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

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
import android.view.ViewGroup;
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
import com.syvavel.ch.smartnewcountryside.app.MyApplication;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.CategoryBean;
import com.syvavel.ch.smartnewcountryside.entity.CategoryEntity;
import com.syvavel.ch.smartnewcountryside.entity.ReleaseSupplyBean;
import com.syvavel.ch.smartnewcountryside.entity.VideoEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d.SpecificationsActivity;
import com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d.u5355u4f4du5217u8868;
import com.syvavel.ch.smartnewcountryside.u751fu610fu5708.ReleasePictureAdapter;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;
import com.syvavel.ch.smartnewcountryside.utils.FileUtils;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;
import com.syvavel.ch.smartnewcountryside.utils.SelectorAddress;
import com.luck.picture.lib.PictureSelector;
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
 * Its fields are shared by click handlers, activity-result callbacks and network callbacks, so a
 * value set in one place is read later in another.
 */
public class u53d1u5e03u4f9bu5e94 extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.category)
    TextView mCategory;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.specifications)
    TextView mSpecifications;
    @BindView(R.id.unit)
    TextView mUnit;
    @BindView(R.id.unit_price)
    TextView mUnitPrice;
    @BindView(R.id.initial)
    EditText initial;
    @BindView(R.id.serial_number)
    EditText serialNumber;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.isReturn)
    Switch isReturn;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.sub_layout)
    LinearLayout sub_layout;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.initial_text)
    TextView initialText;

    /**
     * Position of the most recently added serial/code row, where 0 stands for the row from the
     * layout, which is never removed. Plus increments it before inserting, and deleteContent sets
     * it to the deleted row's position and then decrements it, so the next added row takes the
     * freed slot.
     */
    private int iIndex;
    /**
     * Frame grabbed from the picked video and written to a file by ImageUtils.getFile; it is sent
     * as the img part of the video upload.
     */
    private File imageFile;
    /**
     * The picked video itself, taken from the first selected item's path and sent as the video
     * part.
     */
    private File videoFile;
    /**
     * Comma-joined values of all serial-number fields, rebuilt on each release() call; for
     * example, rows "A" and "B" give "A,B".
     */
    private String serial_number;
    /**
     * Comma-joined verification codes, built the same way as serial_number and in the same row
     * order.
     */
    private String verification_code;
    /**
     * Delete icons by row position. Each plus click appends a null before inserting the icon at
     * iIndex, so index 0 stays null (the layout row has no icon here) and trailing nulls build up.
     * deleteContent matches by identity, so a null never matches a clicked view.
     */
    private LinkedList<ImageView> listIBTNDel = new LinkedList<>();
    /**
     * Serial-number inputs by row position; index 0 is the layout's serialNumber field, added in
     * onCreate.
     */
    private LinkedList<EditText> et1_list = new LinkedList<>();
    /**
     * Verification-code inputs by row position, aligned with et1_list; index 0 is the layout's
     * verificationCode field.
     */
    private LinkedList<EditText> et2_list = new LinkedList<>();

    GridLayoutManager mGridLayoutManager;

    ReleasePictureAdapter supplyAdapter;

    /**
     * Opened on the "user" preferences file in onCreate. The login checks read userId from it each
     * time rather than using the cached userId field.
     */
    SharedPreferences mSharedPreferences;

    /**
     * Set true after each non-empty serial or code field and false before an early return. Both
     * lists always hold their first field, so it is true whenever release() reaches the publish
     * step.
     */
    boolean flag = false;

    //接收图片或者视频的集合
    private List<String> receiveList = new ArrayList<>();
    //发布时使用的集合
    private List<String> releaseList = new ArrayList<>();
    //判断上一次选取的事图片还是视频 上次选取图片是 10002码 视频是 10001码
    private int code = 0;

    //类别id
    String categoryId="";
    //类别名称
    String category="";
    //规格id
    String standardsId="";
    //规格名称
    String standards="";
    //单位id
    String unitId="";
    //单位名称 例如： 斤/个
    String unit="";
    //单位名称 例如： 斤
    String initialUnit="";
    //是否可退 0.否 1.是
    String isReturnStr="0";

    /**
     * Read once in onCreate; release() and uploadVideo query the preferences again instead.
     */
    String userId="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabugongying);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout; every view field is null before this.
        ButterKnife.bind(this);
        mTitle.setText("发布供应");

        //设置是否可退开关
        isReturn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps isReturnStr in step with the switch, because release() sends the string
                // rather than reading the switch.
                if (isChecked){
                    //选中

                    isReturnStr="1";
                }else {
                    //未选中
                    isReturnStr="0";
                }
            }
        });

        mSharedPreferences = getSharedPreferences("user",MODE_PRIVATE);

        userId=mSharedPreferences.getString("userId","");

        // Three columns of media thumbnails. The adapter is given receiveList, and the result
        // callbacks edit that same list in place (clear and add, never reassigning the field)
        // before notifying it.
        mGridLayoutManager = new GridLayoutManager(this, 3);
        supplyAdapter = new ReleasePictureAdapter(this, receiveList);
        mRecycler.setLayoutManager(mGridLayoutManager);
        mRecycler.setAdapter(supplyAdapter);

        //将初始的序列号和验证码输入框存入集合中
        et1_list.add(0,serialNumber);
        // These index-0 entries are the layout row's fields. deleteContent never removes index 0,
        // so both lists always keep at least one field.
        et2_list.add(0,verificationCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //带标签返回
        if(MyApplication.getCategoryBean()!=null)
        {
            // Runs on first start and on each return, so a bean updated while another screen was
            // in front is applied when this one comes back. It is applied only when its flag is
            // "供应", the same flag this screen passes to the category picker, so beans tagged by
            // other flows are ignored.
            if ("供应".equals(MyApplication.getCategoryBean().getFlag()))
            {
                categoryId=MyApplication.getCategoryBean().getCategoryId();
                category=MyApplication.getCategoryBean().getCategory();
                mCategory.setText(category);
            }
        }
    }


    @OnClick({R.id.back, R.id.category, R.id.address, R.id.specifications,R.id.unit,R.id.plus,R.id.release})
    public void onViewClicked(View view) {
        // One Intent is built up front, and only the branches that start a screen configure it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.category:
                intent.setClass(this, AllCategoryActivity.class);
                // The "供应" extra tags the request; onResume accepts the shared bean only when it
                // carries the same flag.
                intent.putExtra("flag","供应");
                startActivity(intent);
                break;
            case R.id.address:
                // Opens the region picker preset to these province, city and district names. The
                // chosen area string goes straight into mAddress, which release() checks for
                // emptiness and sends as region.
                SelectorAddress selectorAddress = new SelectorAddress(this, "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String area) {
                        mAddress.setText(area);
                    }
                });
                selectorAddress.showView();
                break;
            // Specification and unit lists depend on the category, so both need categoryId first.
            // Request code 1 here matches the standards branch of onActivityResult.
            case R.id.specifications:
                //判断类型id是否为空
                if("".equals(categoryId))
                {
                    ToastShort("请选择供应类别");
                }else
                {
                    intent.setClass(this, SpecificationsActivity.class);
                    intent.putExtra("categoryId",categoryId);
                    startActivityForResult(intent,1);
                }
                break;
            case R.id.unit:
                //判断类型id是否为空
                if("".equals(categoryId))
                {
                    ToastShort("请选择供应类别");
                }else
                {
                    intent.setClass(this, u5355u4f4du5217u8868.class);
                    intent.putExtra("categoryId",categoryId);
                    intent.putExtra("flag","供应");
                    // Request code 2 is read back as unitId and unit in onActivityResult.
                    startActivityForResult(intent,2);
                }
                break;
            case R.id.plus:
                //新增一行序列号和验证码输入框及删除按钮
                listIBTNDel.add(null);
                // iIndex never drops below 0, because deleteContent decrements it only from values
                // above 0, so this branch always runs. Example: from the start, the first click
                // makes iIndex 1 and inserts the new row at position 1 of parent_layout, et1_list,
                // et2_list and listIBTNDel.
                if (iIndex >= 0) {
                    iIndex++;
                    // The row is 100dp tall: a weight-1 label column, a 1dp divider, and a
                    // weight-2 column holding two inputs and a delete icon.
                    LinearLayout layout = new LinearLayout(this);
                    LinearLayout.LayoutParams lLayout = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(100));
                    layout.setLayoutParams(lLayout);
                    layout.setOrientation(LinearLayout.HORIZONTAL);

                    //标题
                    LinearLayout linear = new LinearLayout(this);
                    LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    linearParam.weight = 1;
                    linear.setLayoutParams(linearParam);
                    linear.setOrientation(LinearLayout.VERTICAL);

                    TextView tv1 = new TextView(this);
                    LinearLayout.LayoutParams tv1Param = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tv1Param.weight = 1;
                    tv1.setGravity(Gravity.CENTER);
                    tv1.setLayoutParams(tv1Param);
                    tv1.setText("设备序列号");

                    TextView tv2 = new TextView(this);
                    LinearLayout.LayoutParams tv2Param = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tv2Param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    tv2Param.weight = 1;
                    tv2.setGravity(Gravity.CENTER);
                    tv2.setLayoutParams(tv2Param);
                    tv2.setText("设备验证码");

                    linear.addView(tv1);
                    linear.addView(tv2);

                    //分割线
                    ImageView linearView = new ImageView(this);
                    LinearLayout.LayoutParams linearViewParam = new LinearLayout.LayoutParams(
                            ScreenUtil.dip2px(1), ViewGroup.LayoutParams.MATCH_PARENT);
                    linearView.setBackgroundColor(this.getResources().getColor(R.color.color_gray));
                    linearView.setLayoutParams(linearViewParam);

                    //内容
                    LinearLayout linear2 = new LinearLayout(this);
                    LinearLayout.LayoutParams linear2Param = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    linear2Param.weight = 2;
                    linear2.setBackgroundColor(Color.WHITE);
                    linear2.setLayoutParams(linear2Param);
                    linear2.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout linear2_1 = new LinearLayout(this);
                    LinearLayout.LayoutParams linear2_1Param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    linear2_1Param.weight = 1;
                    linear2_1.setLayoutParams(linear2_1Param);
                    linear2_1.setOrientation(LinearLayout.VERTICAL);

                    EditText et1 = new EditText(this);
                    LinearLayout.LayoutParams et1Param = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    et1Param.weight = 1;
                    et1Param.leftMargin = ScreenUtil.dip2px(10);
                    et1Param.topMargin = ScreenUtil.dip2px(3);
                    et1Param.bottomMargin = ScreenUtil.dip2px(3);
                    et1.setTextSize(14);
                    et1.setTextColor(this.getResources().getColor(R.color.textBlack));
                    et1.setPadding(ScreenUtil.dip2px(10),0,ScreenUtil.dip2px(10),0);
                    et1.setBackground(getResources().getDrawable(R.drawable.green_shape));
                    et1.setLayoutParams(et1Param);
                    // Inserted at iIndex rather than appended, so the input keeps the same
                    // position as its row in parent_layout.
                    et1_list.add(iIndex,et1);

                    EditText et2 = new EditText(this);
                    LinearLayout.LayoutParams et2Param = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    et2Param.weight = 1;
                    et2Param.leftMargin = ScreenUtil.dip2px(10);
                    et2Param.topMargin = ScreenUtil.dip2px(3);
                    et2Param.bottomMargin = ScreenUtil.dip2px(3);
                    et2.setTextSize(14);
                    et2.setTextColor(this.getResources().getColor(R.color.textBlack));
                    et2.setPadding(ScreenUtil.dip2px(10),0,ScreenUtil.dip2px(10),0);
                    et2.setBackground(getResources().getDrawable(R.drawable.green_shape));
                    et2.setLayoutParams(et2Param);
                    et2_list.add(iIndex,et2);

                    linear2_1.addView(et1);
                    linear2_1.addView(et2);

                    //删除按钮
                    ImageView iv = new ImageView(this);
                    LinearLayout.LayoutParams ivl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    iv.setPadding(ScreenUtil.dip2px(15),0,ScreenUtil.dip2px(15),0);
                    iv.setLayoutParams(ivl);
                    iv.setImageResource(R.mipmap.reduce);
                    // The listener passes the icon itself; deleteContent finds the row by looking
                    // that icon up in listIBTNDel.
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //删除点击的按钮所在的行
                            deleteContent(v);
                        }
                    });
                    listIBTNDel.add(iIndex,iv);

                    linear2.addView(linear2_1);
                    linear2.addView(iv);

                    layout.addView(linear);
                    layout.addView(linearView);
                    layout.addView(linear2);

                    // Child position iIndex must match the list positions above, because
                    // deleteContent removes the same index from parent_layout and from the lists.
                    parent_layout.addView(layout,iIndex);
                }
                break;
            case R.id.release:

                    // code is 0 until a video or picture result arrives. Once set, it only
                    // switches between 10001 and 10002.
                    if (code==0)
                    {
                        ToastShort("请选择图片或这视频");
                        return;
                    }

                    // The upload chosen here calls release() from its success callback, so the
                    // form itself is validated only after the media upload finishes.
                    switch (code)
                    {
                        case 10001:
                            //上传视频
                            uploadVideo(imageFile,videoFile);
                            break;
                        case 10002:
                            //上传图片
                            upLoadImage(receiveList);
                            break;
                    }
                break;
        }
    }

    /**
     * Finds the clicked icon by identity in listIBTNDel and removes the entry at that position
     * from the icon list, parent_layout and both input lists, keeping all four aligned. Position 0
     * is skipped. Example: with added rows at positions 1 and 2, deleting row 1 removes index 1
     * everywhere, the old row 2 moves to position 1, and iIndex becomes 0.
     */
    private void deleteContent(View view)
    {
        // A null view returns before any list is touched.
        if (view == null) {
            return ;
        }
        for (int i = 0;i< listIBTNDel.size();i++)
        {
            if(listIBTNDel.get(i)==view)
            {
                iIndex=i;
                break;
            }
        }
        //删除指定控件
        if(iIndex>0)
        {
            listIBTNDel.remove(iIndex);
            parent_layout.removeViewAt(iIndex);
            et1_list.remove(iIndex);
            et2_list.remove(iIndex);
            iIndex--;
        }
    }

    //提交数据
    private void release() {

        // An empty stored userId sends the user to the login screen instead of publishing.
        if("".equals(mSharedPreferences.getString("userId","")))
        {
            ToastShort("请先登录");
            startActivity(u767bu5f55.class);
        }
        else if("".equals(editTitle.getText().toString()))
        {
            ToastShort("请先输入标题");
        }
        else if("".equals(categoryId))
        {
            ToastShort("请先选择类别");
        }
        else if("".equals(unitId))
        {
            ToastShort("请先选择单价单位");
        }
        else if("".equals(mUnitPrice.getText().toString()))
        {
            ToastShort("请先输入单价");
        }
        else if("".equals(initial.getText().toString()))
        {
            ToastShort("请先输入起批量");
        }
        else if("".equals(mAddress.getText().toString()))
        {
            ToastShort("请先选择供应地址");
        }
        else if("".equals(serialNumber.getText().toString()))
        {
            ToastShort("请输入设备序列号");
        }
        else if("".equals(verificationCode.getText().toString()))
        {
            ToastShort("请输入设备验证码");
        }
        else if("".equals(info.getText().toString()))
        {
            ToastShort("请先输入详细介绍");
        }
        else if(releaseList.size()==0)
        {
            ToastShort("请先选择图片或者视频");
        }else
        {
            // Joins every serial field, in row order, into one comma-separated string. Any empty
            // field aborts with a toast before loading is shown. Example: fields "S1" and "S2"
            // give serial_number "S1,S2".
            for (int i=0;i<et1_list.size();i++)
            {
                // Index 0 starts the string afresh, so values from an earlier release() attempt
                // are not carried over.
                if(i==0)
                {
                    //判断序列号是否为空
                    if(et1_list.get(i).getText().toString().equals(""))
                    {
                        ToastShort("请输入设备序列号");
                        flag = false;
                        return;
                    }else
                    {
                        serial_number=et1_list.get(0).getText().toString();
                    }
                }else
                {
                    //判断序列号是否为空
                    if(et1_list.get(i).getText().toString().equals(""))
                    {
                        ToastShort("请输入设备序列号");
                        flag = false;
                        return;
                    }else
                    {
                        serial_number=serial_number+","+et1_list.get(i).getText().toString();
                    }
                }
                flag = true;
            }

            // Same joining for verification codes, so the n-th code lines up with the n-th serial.
            for (int i=0;i<et2_list.size();i++)
            {
                if(i==0)
                {
                    //判断验证码是否为空
                    if(et2_list.get(i).getText().toString().equals(""))
                    {
                        ToastShort("请输入设备验证码");
                        flag = false;
                        return;
                    }else
                    {
                        verification_code=et2_list.get(0).getText().toString();
                    }
                }else
                {
                    //判断验证码是否为空
                    if(et2_list.get(i).getText().toString().equals(""))
                    {
                        ToastShort("请输入设备验证码");
                        flag = false;
                        return;
                    }else
                    {
                        verification_code=verification_code+","+et2_list.get(i).getText().toString();
                    }
                }
                flag = true;
            }

            // Shown here and dismissed by both publish callbacks.
            showLoading();
            if (flag)
            {
                //信息都不为空发布数据
                ReleaseSupplyBean bean = new ReleaseSupplyBean();
                // userId is read again from preferences at publish time, so a login made after
                // onCreate is used.
                bean.setUserId(mSharedPreferences.getString("userId",""));
                bean.setTitle(editTitle.getText().toString());
                bean.setCategoryId(categoryId);
                bean.setStandardsId(standardsId);
                bean.setUnitId(unitId);
                bean.setUnivalence(mUnitPrice.getText().toString());
                bean.setInitial(initial.getText().toString());
                bean.setRegion(mAddress.getText().toString());
                bean.setSerial(serial_number);
                bean.setCode(verification_code);
                bean.setIntro(info.getText().toString());
                bean.setIs_refund(isReturnStr);
                // Stays "" unless the grid holds a video whose upload succeeded on this screen.
                bean.setVideoUrl(code == 10001 ? videoUrl : "");
                // Holds either the uploaded picture results or the single video-frame URL,
                // depending on which upload ran.
                bean.setImages(releaseList);
                RetrofitFactory.getInstance()
                        .API()
                        .publishSupply(bean)
                        .compose(BaseActivity.transformer())
                        .subscribe(new ObserverService<CategoryEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<CategoryEntity> t) {
                                // On success the server message is shown and the screen closes;
                                // onDestroy then resets the shared category bean.
                                dismissLoading();
                                ToastShort(t.getMsg());
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                // Failure only logs and hides loading. The form stays filled, so
                                // release can be tapped again, which uploads the media again
                                // first.
                                Log.e("publishSupply", "onFailure: " + errorMsg);
                                dismissLoading();
                            }
                        });
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(intent!=null)
        {
            // Request 1 sets only standardsId and its label. release() sends standardsId without
            // requiring it.
            if(requestCode==1&&resultCode==RESULT_OK)
            {
                standardsId = intent.getStringExtra("standardsId");
                standards = intent.getStringExtra("standards");
                mSpecifications.setText(standards);
            }
            if(requestCode==2&&resultCode==RESULT_OK)
            {
                unitId = intent.getStringExtra("unitId");
                unit = intent.getStringExtra("unit");

                mUnit.setText("单价("+unit+")");

                // Keeps the text after the first "/" as the batch unit: for "斤/个", indexOf gives 1
                // and substring(2) gives "个". With no "/", indexOf is -1 and the whole unit string
                // is kept.
                initialUnit = unit.substring(unit.indexOf("/") + 1);

                initialText.setText("起批量("+initialUnit+")");

            }

            //选择视频的回调
            if (requestCode == 10001&&resultCode==RESULT_OK) {
                // 视频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);

                // Switching from pictures to a video empties the grid. The clear inside the null
                // check below also drops any earlier video thumbnail, so the grid holds at most
                // one frame.
                if (code==10002)
                {
                    receiveList.clear();
                }

                //适配器显示
                if (selectList != null) {
                    receiveList.clear();
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    // Only the first selected item is used. Its frame from getFrameAtTime()
                    // becomes both the grid thumbnail and the img upload file.
                    media.setDataSource(selectList.get(0).getPath());
                    Bitmap bitmap = media.getFrameAtTime();
                    // Releasing the retriever frees its native resources. Any exception from it is
                    // ignored because the frame is already in hand.
                    try {
                        media.release();
                    } catch (Exception ignored) {
                    }
                    imageFile = ImageUtils.getFile(bitmap);
                    videoFile = new File(selectList.get(0).getPath());
                    // The grid shows the frame as a Base64 string, the same form used for
                    // pictures.
                    receiveList.add(ImageUtils.bitmapToBase64(bitmap));
                    supplyAdapter.notifyDataSetChanged();
                }

                //这是视频被选取的时候
                code=requestCode;

            }
            if (requestCode == 10002&&resultCode==RESULT_OK) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);

                // Picking pictures after a video discards the video thumbnail first, so the
                // 9-picture cap below counts only pictures.
                if (code==10001)
                {
                    receiveList.clear();
                }

                if (selectList != null) {
                    // Adds the batch only if the grid stays within 9; otherwise none of it is
                    // added. Example: 7 held plus 3 picked is 10, so the toast shows and the grid
                    // stays at 7.
                    if ((receiveList.size() + selectList.size()) <= 9) {

                        for (int i = 0; i < selectList.size(); i++) {
                            // Uses the compressed file when the picker produced one, otherwise the
                            // original path, and stores each as Base64.
                            if (selectList.get(i).isCompressed()) {
                                receiveList.add(FileUtils.filePathToBase64(selectList.get(i).getCompressPath()));
                            } else {
                                receiveList.add(FileUtils.filePathToBase64(selectList.get(i).getPath()));
                            }
                        }
                    } else {
                        ToastShort("最多上传9张图片");
                    }
                }

                supplyAdapter.notifyDataSetChanged();
                // code becomes 10002 even when nothing was added, so the next release tap takes
                // the picture path.
                code=requestCode;

            }
        }
    }

    //上传图片到后台
    private void upLoadImage(List<String> urlList)
    {
       // A null or empty list only toasts, and release() is not reached.
       if (urlList==null||urlList.size()==0)
       {
           ToastShort("请选择图片");
       }else
       {
           showLoading();
           RetrofitFactory.getInstance()
                   .API()
                   .uploadImg(urlList)
                   .compose(BaseActivity.transformer())
                   .subscribe(new ObserverService<AEntity>(this)
                   {
                       @Override
                       public void onSuccess(BaseEntity<AEntity> t) {
                           dismissLoading();
                           // Cleared before filling, so a retry does not stack results from an
                           // earlier upload.
                           releaseList.clear();
                           releaseList.addAll(t.getData().getList());
                           release();
                       }
                       @Override
                       public void onFailure(Throwable e, String errorMsg) {
                           Log.e("uploadImg", "onFailure: " + errorMsg);
                           // On failure nothing is published, and releaseList keeps its previous
                           // contents.
                           ToastShort(errorMsg);
                           dismissLoading();
                       }
                   });
       }
    }

    /**
     * Frame URL from the video upload response; it becomes the only entry of releaseList.
     */
    private String imageUrl="";

    /**
     * Video URL from the upload response; release() sends it only while code is 10001.
     */
    private String videoUrl="";

    /**
     * Sends the frame file and the video file as a multipart request with the user id. It then
     * puts the returned frame URL into releaseList and calls release().
     */
    private void uploadVideo(File file1, File file2) {

        // When isEmpty() is true, the login screen opens and nothing is uploaded.
        if(isEmpty())
        {
            startActivity(u767bu5f55.class);
        }else
        {
            // Both files are assigned only in the video result branch, so a null here means that
            // branch has not produced them.
            if(file1!=null&&file2!=null)
            {
                RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");

                RequestBody body1 = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), file1);
                RequestBody body2 = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), file2);
                // The files travel under the form field names "img" and "video", each with its own
                // file name.
                MultipartBody.Part image = MultipartBody.Part.createFormData("img", file1.getName(), body1);
                MultipartBody.Part video = MultipartBody.Part.createFormData("video", file2.getName(), body2);

                // applyLoadingInActivity handles the loading indicator for this request, and
                // bindToLifecycle ends the subscription along with the activity's lifecycle.
                RetrofitFactory.getInstance().API().addVideo(mSharedPreferences.getString("userId",""),image,video)
                        .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                        .compose(BaseActivity.transformer())
                        .compose(bindToLifecycle())
                        .subscribe(new ObserverService<VideoEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<VideoEntity> t) {
                                imageUrl=t.getData().getImgUrl();
                                videoUrl=t.getData().getVideoUrl();
                                // The frame URL is the only media entry sent with a video listing;
                                // the video itself goes through videoUrl.
                                releaseList.clear();
                                releaseList.add(imageUrl);
                                release();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                Log.e("aaaa", "onFailure: "+errorMsg);
                                // Failure shows the server message, and imageUrl and videoUrl keep
                                // any earlier values.
                                ToastShort(errorMsg);
                            }
                        });
            }else
            {
                ToastShort("请选择视频");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Replaces the shared category bean with a fresh one, so this screen's chosen category is
        // not left in the application object for later screens.
        MyApplication.setCategoryBean(new CategoryBean());
    }
}
