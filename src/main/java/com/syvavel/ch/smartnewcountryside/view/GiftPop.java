/*
 * Shows a bottom popup that fetches the gift list once when created, splits it into groups and
 * shows each group as a GiftFragment page in a ViewPager. Every page receives the same anchorId
 * and Id through its arguments. The Context must be a FragmentActivity, whose support
 * FragmentManager owns the page fragments. The popup's height is 40% of the screen height.
 */
package com.syvavel.ch.smartnewcountryside.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.GiftFragment;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.GiftPagerAdapter;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.GiftBean;
import com.syvavel.ch.smartnewcountryside.utils.ListUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class GiftPop extends BottomPopupView {

    private Context context;
    private FragmentActivity activity;
    /**
     * Cleared and refilled on every successful response, so it always holds only the latest list.
     */
    private List<GiftBean.ListBean> giftList = new ArrayList<>();
    private ViewPager pager;
    private String anchorId;
    private String Id;
    /**
     * Captured once in the constructor; getPopupHeight reads heightPixels from it.
     */
    private DisplayMetrics dm;

    public GiftPop(@NonNull Context context, String anchorId, String id) {
        super(context);
        this.context = context;
        activity = (FragmentActivity) context;
        this.anchorId = anchorId;
        Id = id;
        dm = getResources().getDisplayMetrics();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_gift;
    }

    @Override
    protected int getPopupHeight() {
        // 40% of screen height, e.g. 1920 px gives 768 px.
        return (int) (dm.heightPixels *0.4);
    }


    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView close = findViewById(R.id.close);
        TextView send = findViewById(R.id.send);
        pager = findViewById(R.id.pager);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftPop.this.dismiss();
            }
        });
        initFragment();
    }

    /**
     * Only starts the request; the pages are built in its success callback.
     */
    private void initFragment(){
        getGiftList();
    }



    private void getGiftList(){
        RetrofitFactory
                .getInstance()
                .API()
                .getGiftList()
                .compose(ProcessingLoadUtils.applyLoadingInActivity(activity))
                .compose(Scheduler.switcher())
                .subscribe(new ObserverService<GiftBean>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<GiftBean> entity) {
                        // If the response has no data or no list, the pager is left without an
                        // adapter and shows nothing.
                        if (entity.getData()!=null&&entity.getData().getList()!=null){
                            giftList.clear();
                            giftList.addAll(entity.getData().getList());
                            List<GiftFragment> viewpagerList = new ArrayList<>();
                            // 每页 8 个礼物
                            List<List<GiftBean.ListBean>> splitList = ListUtils.fixedGrouping2(giftList,8);
                            // Builds one fragment per group returned, in order, so page i of the
                            // pager shows group i.
                            for (int i=0;i<splitList.size();i++){
                                Bundle bundle = new Bundle();
                                // Every page gets the same anchorId and Id. Each page's gifts go
                                // in through the constructor, and a copy in the Bundle for a
                                // fragment that the system recreates.
                                bundle.putString("anchorId",anchorId);
                                bundle.putString("Id",Id);
                                // Wrapping the group in a new ArrayList gives putSerializable a
                                // Serializable type it accepts.
                                bundle.putSerializable("list",new ArrayList<>(splitList.get(i)));
                                GiftFragment giftFragment = new GiftFragment(splitList.get(i));
                                giftFragment.setArguments(bundle);
                                viewpagerList.add(giftFragment);
                            }

                            // Uses the activity's support FragmentManager, so the page fragments
                            // belong to the activity, not to the popup.
                            pager.setAdapter(new GiftPagerAdapter(activity.getSupportFragmentManager(),viewpagerList));
                            pager.setCurrentItem(0);
                            // One page is kept alive on each side of the current page.
                            pager.setOffscreenPageLimit(1);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }
}
