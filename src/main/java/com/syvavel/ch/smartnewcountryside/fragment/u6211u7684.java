/*
 * Builds a screen with a user header (portrait, name, mobile) and many menu entries, each opening
 * another activity, a server page in WebViewActivity, or the phone dialer. onCreateView binds the
 * views with ButterKnife and opens the "user" preferences. onResume then reads userId from them
 * and either blanks the header or calls getUserInfo, which fetches the profile over Retrofit and
 * fills the header and icp_number. onViewClicked handles every menu tap by view id, and most
 * entries go to u767bu5f55 while isEmpty() reports true. The preferences field set in onCreateView
 * is shared by all later methods, so the view must be created before any of them run.
 */
package com.syvavel.ch.smartnewcountryside.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.activity.u62dbu8058u4fe1u606f;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.UserInfo;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b.u5168u57ceu70edu604b;
import com.syvavel.ch.smartnewcountryside.u6211u7684.MySupplyActivity;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u4e2au4ebau4fe1u606f;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u6211u7684u4f59u989d;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u52a8u6001;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u56feu7247u770bu75c5;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u5e2eu52a9u4e2du5fc3;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6536u85cf.u6211u7684u6536u85cf;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84.u6211u7684u6751u5e84;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.u6211u7684u7279u6743;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01.u6211u7684u7530u5e01;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u901au77e5;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u652fu4ed8u5b89u5168.u652fu4ed8u5b89u5168;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6536u8d27u5730u5740;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u8bbeu7f6e;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u94f6u884cu8d26u6237.u94f6u884cu8d26u6237;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.u6211u7684u8ba4u8bc1;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u7b7eu5230.SignActivity;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Relies on members it does not declare: activity, isEmpty(), startActivity(Class) and
 * bindToLifecycle(). These come from BaseFragment or its ancestors, as does the inflation of
 * getContentViewId().
 */
public class u6211u7684 extends BaseFragment {

    /**
     * Header views filled by onResume and getUserInfo. ButterKnife assigns them in onCreateView,
     * and they are only usable between bind and unbind.
     */
    @BindView(R.id.portrait)
    CircleImageView mPortrait;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.mobile)
    TextView mMobile;
    /**
     * onCreateView forces this row visible, and its tap opens u62dbu8058u4fe1u606f with the user's
     * region and id.
     */
    @BindView(R.id.recruitment)
    LinearLayout recruitment;

    @BindView(R.id.advertising)
    ImageView advertising;
    /**
     * Shared across taps, but replaced with a new empty Intent at the start of each onViewClicked
     * call, so extras from an earlier tap do not carry into the next.
     */
    Intent mIntent;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * The "user" preferences, source of userId and region. It stays null until onCreateView runs.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Number dialed by the customer service entry. It stays null until getUserInfo succeeds, and a
     * later failure leaves the last value in place.
     */
    private String icp_number;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is inflated by BaseFragment from getContentViewId()
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding must follow super.onCreateView, because ButterKnife looks up the @BindView ids
        // in the view inflated there.
        unbinder = ButterKnife.bind(this, view);
        // MODE_PRIVATE limits the file to this app. It is opened once here so that onResume,
        // getUserInfo and the click handlers all read the same instance.
        mSharedPreferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Set visible in code, whatever visibility the layout gives this row.
        recruitment.setVisibility(View.VISIBLE);
        // If isEmpty() is true the tap opens u767bu5f55, otherwise SignActivity.
        advertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(SignActivity.class);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing key and a stored empty string both yield "" here, so either one counts as no
        // user and clears the header. This runs on every resume, so coming back from another
        // screen after userId has changed either re-fetches or blanks the header.
        if ("".equals(mSharedPreferences.getString("userId", ""))) {
            mName.setText("");
            mMobile.setText("");
            // A gray color resource stands in for the portrait when there is no user.
            mPortrait.setImageResource(R.color.gray);
        } else {
            getUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which the bound view fields are null, so
        // nothing may touch them once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * One handler for every id listed here. An id left out of this list gets no click listener,
     * and a listed id with no case does nothing.
     */
    @OnClick({R.id.wait_pay, R.id.mine_my_order, R.id.address, R.id.account, R.id.collection, R.id.security, R.id.wait_goods, R.id.privilege, R.id.coin, R.id.wait_delivery,
            R.id.customer_service, R.id.notice, R.id.after_sale, R.id.certification, R.id.disease, R.id.village, R.id.dynamic, R.id.fip, R.id.set, R.id.wait_evaluation, R.id.balance, R.id.evaluation, R.id.personal_information, R.id.about_us,R.id.problem,R.id.supply,R.id.recruitment,R.id.feedback})
    public void onViewClicked(View view) {
        // Cases that call mIntent.setClass build on this empty Intent. Cases that create their own
        // Intent simply replace it.
        mIntent = new Intent();
        switch (view.getId()) {
            // Except address, customer_service, set, about_us, problem and feedback, every case
            // opens u767bu5f55 while isEmpty() is true and continues only otherwise.
            case R.id.wait_pay:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {

                    // The order entries share one server endpoint and differ only in the type
                    // query parameter. This one appends type=20, mine_my_order sends none, and
                    // wait_delivery, wait_goods and wait_evaluation send 30, 40 and 50. For userId
                    // "7" the URL ends in orderList?userId=7&type=20.
                    String wait_pay = "http://app.smartvillage.example/index.php/web/order/orderList?userId=" + mSharedPreferences.getString("userId", "") + "&type=20";
                    mIntent = new Intent(activity, WebViewActivity.class);
                    mIntent.putExtra("webUrl", wait_pay);
                    startActivity(mIntent);
                }
                break;
            case R.id.mine_my_order:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {

                    String mine_my_order = "http://app.smartvillage.example/index.php/web/order/orderList?userId=" + mSharedPreferences.getString("userId", "");
                    mIntent = new Intent(activity, WebViewActivity.class);
                    mIntent.putExtra("webUrl", mine_my_order);
                    startActivity(mIntent);
                }
                break;
            // Opens u6536u8d27u5730u5740 without checking isEmpty().
            case R.id.address:
                startActivity(u6536u8d27u5730u5740.class);
                break;
            case R.id.account:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    mIntent = new Intent(activity, u94f6u884cu8d26u6237.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.collection:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u6211u7684u6536u85cf.class);
                }
                break;
            case R.id.security:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u652fu4ed8u5b89u5168.class);
                }
                break;
            case R.id.wait_goods:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {

                    // The wait_goods button sends type=40.
                    String wait_delivery = "http://app.smartvillage.example/index.php/web/order/orderList?userId=" + mSharedPreferences.getString("userId", "") + "&type=40";
                    mIntent = new Intent(activity, WebViewActivity.class);
                    mIntent.putExtra("webUrl", wait_delivery);
                    startActivity(mIntent);
                }
                break;
            case R.id.privilege:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u6211u7684u7279u6743.class);
                }
                break;
            case R.id.coin:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u6211u7684u7530u5e01.class);
                }
                break;
            case R.id.wait_delivery:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {

                    // The wait_delivery button sends type=30.
                    String wait_goods = "http://app.smartvillage.example/index.php/web/order/orderList?userId=" + mSharedPreferences.getString("userId", "") + "&type=30";
                    mIntent = new Intent(activity, WebViewActivity.class);
                    mIntent.putExtra("webUrl", wait_goods);
                    startActivity(mIntent);
                }
                break;
            case R.id.customer_service:
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Before getUserInfo has succeeded, icp_number is null. The null check turns that
                // into a bare "tel:" instead of the text "null" that string concatenation would
                // produce.
                Uri data = Uri.parse("tel:" + (icp_number == null ? "" : icp_number));
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.notice:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u6211u7684u901au77e5.class);
                }
                break;
            case R.id.after_sale:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {

                    // After-sale uses a separate refund list endpoint with userId as its only
                    // parameter.
                    String after_sale = "http://app.smartvillage.example/index.php/web/order/refund_list?userId=" + mSharedPreferences.getString("userId", "");
                    mIntent = new Intent(activity, WebViewActivity.class);
                    mIntent.putExtra("webUrl", after_sale);
                    startActivity(mIntent);
                }
                break;
            case R.id.certification:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u6211u7684u8ba4u8bc1.class);
                }
                break;
            case R.id.disease:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    // This case, like set, launches through the host activity's startActivity
                    // instead of the fragment's.
                    mIntent.setClass(activity, u6211u7684u56feu7247u770bu75c5.class);
                    activity.startActivity(mIntent);
                }
                break;
            case R.id.village:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    mIntent.setClass(activity, u6211u7684u6751u5e84.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.dynamic:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u6211u7684u52a8u6001.class);
                }
                break;
            case R.id.fip:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    mIntent.setClass(activity, u5168u57ceu70edu604b.class);
                    mIntent.putExtra("aaa", "aaa");
                    startActivity(mIntent);
                }
                break;
            case R.id.wait_evaluation:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {

                    String wait_evaluation = "http://app.smartvillage.example/index.php/web/order/orderList?userId=" + mSharedPreferences.getString("userId", "") + "&type=50";
                    mIntent = new Intent(activity, WebViewActivity.class);
                    mIntent.putExtra("webUrl", wait_evaluation);
                    startActivity(mIntent);
                }
                break;
            case R.id.balance:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u6211u7684u4f59u989d.class);
                }
                break;
            case R.id.set:
                mIntent.setClass(activity, u8bbeu7f6e.class);
                activity.startActivity(mIntent);
                break;
            case R.id.evaluation:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {

                    // Evaluation loads a different server page, getMyEvaluate, with userId as its
                    // only parameter.
                    String evaluation = "http://app.smartvillage.example/index.php/web/Web_Public/getMyEvaluate?userId=" + mSharedPreferences.getString("userId", "");
                    mIntent = new Intent(activity, WebViewActivity.class);
                    mIntent.putExtra("webUrl", evaluation);
                    startActivity(mIntent);
                }
                break;
            case R.id.personal_information:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(u4e2au4ebau4fe1u606f.class);
                }
                break;
            case R.id.about_us:
                mIntent.setClass(activity, u6211u7684u5e2eu52a9u4e2du5fc3.class);
                // about_us, problem and feedback open the same activity and differ only in the
                // "type" extra: "2" here, "0" for problem and "1" for feedback.
                mIntent.putExtra("type", "2");
                startActivity(mIntent);
                break;
            case R.id.problem:
                mIntent.setClass(activity, u6211u7684u5e2eu52a9u4e2du5fc3.class);
                mIntent.putExtra("type", "0");
                startActivity(mIntent);
                break;
            case R.id.supply:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(MySupplyActivity.class);
                }
                break;
            case R.id.recruitment:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    mIntent.setClass(activity, u62dbu8058u4fe1u606f.class);
                    // The stored region goes under the key "city", next to the userId. Either one
                    // is "" if it was never stored.
                    mIntent.putExtra("city", mSharedPreferences.getString("region", ""));
                    mIntent.putExtra("userId", mSharedPreferences.getString("userId", ""));
                    startActivity(mIntent);
                }
                break;
            case R.id.feedback:
                mIntent.setClass(activity, u6211u7684u5e2eu52a9u4e2du5fc3.class);
                mIntent.putExtra("type", "1");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Fetches the profile for the stored userId and fills the header. The request is asynchronous,
     * so the header keeps its earlier content until onSuccess runs.
     */
    private void getUserInfo() {
        // The request is sent only when isEmpty() is false, even though onResume has already
        // checked userId.
        if (!isEmpty()) {
            // Each compose wraps the stream above it, so bindToLifecycle() is applied last,
            // outside the loading transformer and BaseActivity.transformer().
            RetrofitFactory.getInstance()
                    .API()
                    .getMyInfo(mSharedPreferences.getString("userId", ""))
                    .compose(ProcessingLoadUtils.applyLoadingInFragment(this))
                    .compose(BaseActivity.transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<UserInfo>(activity) {
                        @Override
                        public void onSuccess(BaseEntity<UserInfo> mInfo) {
                            // Glide loads the getVia() address into mPortrait asynchronously and
                            // ties the request to the host activity. The three getData() reads in
                            // this method expect the response to carry non-null data.
                            Glide.with(u6211u7684.this.activity)
                                    .load(mInfo.getData().getVia())
                                    .into(mPortrait);
                            mName.setText(mInfo.getData().getUsername());
                            mMobile.setText(mInfo.getData().getMobile());
                            // Only a successful response sets this value, which the customer
                            // service dial then reads.
                            icp_number = mInfo.getData().getIcp_number();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // Failure only logs the message. The header and icp_number keep
                            // whatever they held before.
                            Log.e("我的:", "onFailure: "+errorMsg );
                        }
                    });
        }
    }


}
