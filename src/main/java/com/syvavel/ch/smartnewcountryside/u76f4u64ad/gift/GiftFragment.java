/*
 * Shows a four-column grid of gifts and, when one is tapped, sends it to the server for the stored
 * user, the anchor and the live Id found in the fragment's arguments. The gift list comes from the
 * constructor or, failing that, the "list" argument. A tap stores the gift in bean and its id in
 * Id, which liveGift then reads. A "200" answer is announced as a MessageEvent on the default
 * EventBus carrying that gift.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.bean.MessageEvent;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4f59u989du5145u503c;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.GiftBean;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class GiftFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private List<GiftBean.ListBean> list;
    private BaseRecyclerAdapter<GiftBean.ListBean> adapter;
    private String userId = "";
    /**
     * Id and bean describe the last tapped gift and are overwritten on each tap before the request
     * goes out.
     */
    private String Id = "";
    private GiftBean.ListBean bean;
    /**
     * Must hold "anchorId" and "Id" for liveGift, and "list" whenever no list came through the
     * constructor.
     */
    private Bundle bundle;

    public GiftFragment() {
    }

    @SuppressLint("ValidFragment")
    public GiftFragment(List<GiftBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        SharedPreferences preferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = preferences.getString("userId", "");
        bundle = getArguments();
        // A fragment that the system recreates has only its arguments.
        if (list == null) {
            list = (List<GiftBean.ListBean>) bundle.getSerializable("list");
        }
        initAdapter();
        return view;
    }

    private void initAdapter() {
        // Each cell shows its gift's name, price and image; the click listener captures that
        // cell's entity, so a tap sends the gift it shows. The grid below uses 4 columns.
        adapter = new BaseRecyclerAdapter<>(activity, list, R.layout.adapter_gift, new BaseRecyclerAdapter.OnBindViewListener<GiftBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, GiftBean.ListBean entity) {
                LinearLayout item = holder.getView(R.id.item);
                ImageView img = holder.getView(R.id.img);
                TextView name = holder.getView(R.id.name);
                TextView price = holder.getView(R.id.price);
                name.setText(entity.getName());
                price.setText(entity.getPrice());
                Glide.with(activity).load(entity.getImgUrl()).into(img);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean = entity;
                        Id = String.valueOf(entity.getId());
                        liveGift();
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(activity, recycler);
        helper.setGridView(4, adapter);
        helper.setSpaceGrid(4, 0, true);
    }

    private void liveGift() {
        // Sends the user, the tapped gift's id, and the "anchorId" and "Id" arguments. Loading
        // shows during the call, Scheduler.switcher sets the threads, and bindToLifecycle ends the
        // stream with the fragment's lifecycle.
        RetrofitFactory.getInstance().API()
                .liveGift(userId,Id,bundle.getString("anchorId"),bundle.getString("Id"))
                .compose(ProcessingLoadUtils.applyLoadingInFragment(this))
                .compose(Scheduler.switcher())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BaseEntity<SuccessfulBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<SuccessfulBean> entity) {
                        // "200" posts the event. "4010" shows the server message and opens
                        // u4f59u989du5145u503c. Any other code only shows the message. A null
                        // entity shows nothing; onError shows a failure message.
                        if (entity != null) {
                            if ("200".equals(entity.getCode())) {
                                MessageEvent event = new MessageEvent();
                                // The event carries the gift object itself, as stored in bean when
                                // it was tapped.
                                event.setBean(bean);
                                EventBus.getDefault().post(event);
                            } else if ("4010".equals(entity.getCode())) {
                                ToastUtils.ToastInfo(entity.getMsg());
                                startActivity(u4f59u989du5145u503c.class);
                            } else {
                                ToastUtils.ToastInfo(entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.ToastInfo("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings so the fragment holds no references to the destroyed views.
        unbinder.unbind();
    }


    @Override
    public int getContentViewId() {

        // Returned as the fragment's layout id, so that layout must contain the recycler view
        // bound above.
        return R.layout.fragment_gift;
    }

}
