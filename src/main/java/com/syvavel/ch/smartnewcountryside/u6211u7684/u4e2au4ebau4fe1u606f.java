/*
 * Shows the signed-in user's profile page: name, portrait, fan, visit and contact counts, intro
 * text and a grid of images. Each onResume reads the stored user from preferences, rebuilds the
 * image adapter and fetches the profile again. A shared click handler opens related screens. The
 * certification action asks the server for the review status and then either shows a toast or
 * opens u5b9eu4ebau8ba4u8bc1. getUserInfo and certificationStatus both wrap their request in
 * showLoading and dismissLoading.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.UserInfo;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u5b8cu5584u540du7247u4fe1u606f.u5b8cu5584u4e2au4ebau4fe1u606f;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.u5b9eu4ebau8ba4u8bc1;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.u6211u7684u8ba4u8bc1;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class u4e2au4ebau4fe1u606f extends BaseActivity {

    @BindView(R.id.layout_title_text)
    TextView layoutTitleText;
    @BindView(R.id.portrait)
    CircleImageView mPortrait;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.fans_count)
    TextView mFansCount;
    @BindView(R.id.history_count)
    TextView mHistoryCount;
    @BindView(R.id.history_contact_count)
    TextView mHistoryContactCount;
    /**
     * Replaced with a new Intent at the start of every click in onViewClicked.
     */
    Intent mIntent;
    @BindView(R.id.show)
    TextView mShow;
    @BindView(R.id.yes)
    LinearLayout mYes;
    /**
     * mNo and mYes are never visible together. getUserInfo shows mNo when the intro is empty or
     * null and shows mYes with the intro text otherwise.
     */
    @BindView(R.id.no)
    RelativeLayout mNo;
    private SharedPreferences mSharedPreferences;

    /**
     * Read again in each onResume. certificationStatus sends this value, while getUserInfo reads
     * the id from preferences itself.
     */
    private String userId = "";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Rebuilt in each onResume together with list, so every resume starts from an empty grid until
     * getUserInfo fills it.
     */
    private BaseRecyclerAdapter<String> adapter;
    private List<String> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        // Only the title is set here. Data that can change while the user is on other screens is
        // loaded in onResume instead.
        layoutTitleText.setText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading preferences on every resume picks up a login, logout or profile edit made on
        // another screen.
        mSharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = mSharedPreferences.getString("userId", "");
        nickName.setText(mSharedPreferences.getString("username", ""));
        // The adapter has to exist before getUserInfo, because its success callback fills list and
        // notifies adapter.
        initAdapter();
        getUserInfo();
    }

    @OnClick({R.id.authentication_information, R.id.fans, R.id.supply, R.id.history_contact, R.id.go_certification,
            R.id.history_record, R.id.layout_title_back, R.id.portrait, R.id.show, 2131296721})
    public void onViewClicked(View view) {
        mIntent = new Intent();
        // An id with no matching case does nothing beyond replacing mIntent.
        switch (view.getId()) {
            case R.id.layout_title_back:
                finish();
                break;
            case R.id.go_certification:
                certificationStatus();
                break;
            case R.id.fans:
                startActivity(MyFansActivity.class);
                break;
            case R.id.supply:
                startActivity(MySupplyActivity.class);
                break;
            case R.id.history_record:
                startActivity(BrowsingHistoryActivity.class);
                break;
            case R.id.history_contact:
                startActivity(RecentContactActivity.class);
                break;
            case R.id.authentication_information:
                startActivity(u6211u7684u8ba4u8bc1.class);
                break;
            case R.id.portrait:
                // The portrait and the intro text both open the same
                // u5b8cu5584u4e2au4ebau4fe1u606f screen.
                startActivity(u5b8cu5584u4e2au4ebau4fe1u606f.class);
                break;
            case R.id.show:
                startActivity(u5b8cu5584u4e2au4ebau4fe1u606f.class);
                break;
        }
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // Each item is an image URL string. Tapping it opens a full-screen preview of that one
        // image, with index 0 and the download button hidden.
        adapter = new BaseRecyclerAdapter<String>(this, list, R.layout.adapter_power, new BaseRecyclerAdapter.OnBindViewListener<String>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final String entity) {
                ImageView imageView = holder.getView(R.id.img);
                Glide.with(u4e2au4ebau4fe1u606f.this).load(entity).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview
                                .getInstance()
                                .setContext(activity)
                                .setIndex(0)
                                .setShowDownButton(false)
                                .setImage(entity)
                                .start();
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setGridView(5, adapter);
    }

    //获取登录账号的个人信息
    private void getUserInfo() {
        // Nothing is requested and no loading indicator is shown when isEmpty() is true.
        if (!isEmpty()) {
            showLoading();
            RetrofitFactory.getInstance()
                    .API()
                    .getMyInfo(mSharedPreferences
                            .getString("userId", ""))
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<UserInfo>(this) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(BaseEntity<UserInfo> entity) {
                            // The images are replaced only when both the data and its image list
                            // are present. Otherwise the grid keeps whatever it already has.
                            if (entity.getData()!=null&&entity.getData().getImgs()!=null){
                                list.clear();
                                list.addAll(entity.getData().getImgs());
                                adapter.notifyDataSetChanged();
                            }

                            // With no data, only the loading indicator is closed. The counts,
                            // portrait and intro keep their previous text.
                            if (entity.getData() == null) {
                                dismissLoading();
                                return;
                            }
                            Glide.with(u4e2au4ebau4fe1u606f.this).load(entity.getData().getVia()).into(mPortrait);
                            //粉丝数量
                            mFansCount.setText(entity.getData().getFanscount() + "人");
                            //浏览人数
                            mHistoryCount.setText(entity.getData().getVisitcount() + "人");
                            //互通人数
                            mHistoryContactCount.setText(entity.getData().getInterflowcount() + "人");
                            // The equals call handles a null intro without an exception, so the
                            // order of the two checks does not matter.
                            if ("".equals(entity.getData().getIntro()) || entity.getData().getIntro() == null) {
                                mNo.setVisibility(View.VISIBLE);
                                mYes.setVisibility(View.GONE);
                            } else {
                                mNo.setVisibility(View.GONE);
                                mYes.setVisibility(View.VISIBLE);
                                mShow.setText(entity.getData().getIntro());
                            }
                            // Called on every path, including the early return above and
                            // onFailure, so the loading indicator never stays open after a
                            // response.
                            dismissLoading();
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            Log.e("个人信息:", "onFailure: " + message);
                            dismissLoading();
                        }
                    });
        }
    }


    /*
     * 认证状态
     * */
    private void certificationStatus() {
        // When isEmpty() is true, the u767bu5f55 screen is opened instead of sending the request.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            showLoading();
            RetrofitFactory.getInstance()
                    .API()
                    .referApprove(userId)
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<CertificationStatus>(this) {
                        @Override
                        public void onSuccess(BaseEntity<CertificationStatus> entity) {
                            if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                                List<CertificationStatus.ListBean> listBeanList = entity.getData().getList();
                                // Only the first record's status is used. Status "3" opens
                                // u5b9eu4ebau8ba4u8bc1, and "0", "1" and "2" each show a toast.
                                switch (listBeanList.get(0).getStatus()) {
                                    case "0":
                                        ToastShort("请等待审核");
                                        break;
                                    case "1":
                                        ToastShort("实名认证已通过");
                                        break;
                                    case "2":
                                        ToastShort("实名认证审核没通过");
                                        break;
                                    case "3":
                                        Intent intent = new Intent(u4e2au4ebau4fe1u606f.this, u5b9eu4ebau8ba4u8bc1.class);
                                        startActivity(intent);
                                        break;
                                }
                            }
                            // Also reached when the list is empty or the status matches no case,
                            // so those responses only close the loading indicator.
                            dismissLoading();
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            dismissLoading();
                        }
                    });
        }
    }

    @OnClick({R.id.yes, R.id.no})
    public void pow(View view) {
        switch (view.getId()) {
            case R.id.no:
                startActivity(u5b8cu5584u4e2au4ebau4fe1u606f.class);
                break;
            case R.id.yes:
                startActivity(u5b8cu5584u4e2au4ebau4fe1u606f.class);
                break;
        }
    }
}
