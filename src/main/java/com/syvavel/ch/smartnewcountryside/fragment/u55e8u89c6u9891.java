/*
 * Shows a feed of short videos from the server for the stored user id, one row at a time, with
 * like, comment, share, call and recommended-product actions on each row. init binds the header,
 * builds the adapter over the shared list, loads page one and then wires the scroll,
 * pull-to-refresh and load-more listeners. getData replaces the list and loadMore appends to it,
 * and both keep page, totalPage and isLoadMore in step. Playback goes through the shared
 * GSYVideoManager, and the player field is paused and resumed from lifecycle callbacks and
 * ShortVideoBean events, which are received while the fragment sits between onStart and onStop.
 */
package com.syvavel.ch.smartnewcountryside.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.bean.LikeBean;
import com.syvavel.ch.smartnewcountryside.bean.ShortVideoBean;
import com.syvavel.ch.smartnewcountryside.bean.VideoBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.MyVideoActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u5e03u5c0fu89c6u9891;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.CommentPop;
import com.syvavel.ch.smartnewcountryside.view.Player;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：嗨视频Fragment
 */

public class u55e8u89c6u9891 extends BaseFragment {

    /**
     * These fields are filled by the binding class in onCreateView, and the view with id more is
     * stored as mine.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView mine;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * ButterKnife.bind returns this in onCreateView, and onDestroyView releases it.
     */
    Unbinder unbinder;

    private BaseRecyclerAdapter<VideoBean.DataBean> adapter;
    /**
     * The adapter holds this same list instance, so getData clears and refills it, loadMore
     * appends to it and like edits entries in place, each followed by a notify where the rows must
     * redraw.
     */
    private List<VideoBean.DataBean> list;
    private Intent intent;
    private LinearLayoutManager linearLayoutManager;
    private Player player;
    private String userId = "";
    /**
     * getData resets this to 1, and loadMore increments it before its request and decrements it
     * again when a current request fails.
     */
    private int page = 1;                   //页数
    /**
     * Holds last_page from the latest response.
     */
    private int totalPage = 1;
    /**
     * Is true while the latest page number is below totalPage, and it gates both scroll-triggered
     * and pull-up loading.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by getData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    ImageView like;
    /**
     * Holds the id of the row whose comment button was tapped last, and showPop reads it from
     * here.
     */
    private String id = "";
    TextView likeCount;
    private String likeCountStr = "";
    /**
     * Is set to the remark count of the row whose comment button was tapped.
     */
    private String count = "";
    private int isLike;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hsp;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init, because init uses back, mine, recycler and refresh.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @OnClick(R.id.more)
    public void more() {
        // When isEmpty() is true this opens u767bu5f55, and otherwise it opens MyVideoActivity.
        if (isEmpty()) {
            intent = new Intent(activity, u767bu5f55.class);
            startActivity(intent);
        } else {
            intent = new Intent(activity, MyVideoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 发布视频
     */
    @OnClick(R.id.release)
    public void release() {
        intent = new Intent(activity, u53d1u5e03u5c0fu89c6u9891.class);
        intent.putExtra("flag", "0");
        startActivity(intent);
    }

    /**
     * 初始化
     */
    private void init() {
        // The value comes from the "user" preferences, and an empty string when absent makes
        // getData, loadMore and like open u767bu5f55 instead of calling the server.
        userId = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        back.setVisibility(View.GONE);
        mine.setVisibility(View.VISIBLE);
        mine.setText("我");
        title.setText("嗨视频");
        // The layout manager is created before initAdapter because initAdapter attaches it, and
        // the scroll listener also reads its visible range.
        linearLayoutManager = new LinearLayoutManager(activity);
        initAdapter();
        getData();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // These values are refreshed on every onScrolled call and give the visible range the
            // play position is checked against.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("1111", "onScrollStateChanged: " + newState);

                // While pages remain, each scroll-state change whose last visible position is a
                // multiple of 14 (0, 14, 28, ...) requests the next page through loadMore.
                if (isLoadMore && linearLayoutManager.findLastVisibleItemPosition() % 14 == 0) {
                    loadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //得到当前屏幕可用的第一个条目
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                //得到当前屏幕可用的最后一个条目
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A non-negative play position means a row holds the player; for example, with row
                // 3 playing and only row 5 visible, the video is released.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(GSYVideoManager.TAG)
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        //如果滑出了屏幕上面或下面
                        //是否全屏
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            // The rebind runs bindView again for the visible rows, which is where
                            // a row's playback is started.
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        setRefreshAndLoadMore();
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        // Later changes to this list reach the screen only through adapter.notifyDataSetChanged.
        list = new ArrayList<>();
        // Every bind overwrites the fields like and likeCount with this row's views, so they point
        // at the most recently bound row; a like is handed the tapped row's own views. The field
        // player is the row whose video started last, which pause and resume act on.
        adapter = new BaseRecyclerAdapter<>(activity, list, R.layout.adapter_hsp, new BaseRecyclerAdapter.OnBindViewListener<VideoBean.DataBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, VideoBean.DataBean entity) {
                Player player = holder.getView(R.id.player);
                RelativeLayout item = holder.getView(R.id.item);
                TextView name = holder.getView(R.id.name);
                TextView content = holder.getView(R.id.content);
                CircleImageView head = holder.getView(R.id.head);
                CircleImageView focus = holder.getView(R.id.focus);
                like = holder.getView(R.id.like);
                likeCount = holder.getView(R.id.like_count);
                ImageView comment = holder.getView(R.id.comment);
                TextView commentCount = holder.getView(R.id.comment_count);
                ImageView share = holder.getView(R.id.share);
                TextView shareCount = holder.getView(R.id.share_count);
                ImageView call = holder.getView(R.id.call);
                RelativeLayout recommendProduct = holder.getView(R.id.recommend_product);
                ImageView img = holder.getView(R.id.img);
                ImageView close = holder.getView(R.id.close);

                // 用户头像
                Glide.with(activity).load(entity.getVia()).into(head);
                // 是否关注
                if (entity.getIsFollow() == 0) {
                    focus.setVisibility(View.GONE);
                } else {
                    focus.setVisibility(View.VISIBLE);
                }
                // 用户名
                name.setText(entity.getName());
                // 简介
                content.setText(entity.getContent());
                // 点赞数
                likeCount.setText(String.valueOf(entity.getLikecount()));
                // These fields are overwritten on every bind, so they hold the values of the most
                // recently bound row.
                likeCountStr = String.valueOf(entity.getLikecount());
                isLike = entity.getIsLike();
                // 是否点赞
                if (entity.getIsLike() == 0) {
                    like.setImageResource(R.mipmap.like);
                } else {
                    like.setImageResource(R.mipmap.liked);
                }
                // 点赞
                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id goes in as a string, and like parses it back to an int to find
                        // the matching list entries.
                        like(String.valueOf(entity.getId()), holder.getView(R.id.like), holder.getView(R.id.like_count));
                    }
                });
                // 评论数
                commentCount.setText(String.valueOf(entity.getRemarkcount()));
                // 分享数
                shareCount.setText(String.valueOf(entity.getSharecount()));

                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share shows the content text, the cover image URL and the video URL
                        // as its link, with an empty title.
                        OnekeyShare oks = new OnekeyShare();
                        oks.disableSSOWhenAuthorize();
                        oks.setTitle("");
                        oks.setText(String.valueOf(entity.getContent()));   // 文本
                        oks.setImageUrl(entity.getImgUrl());                // 网络图片 url
                        oks.setUrl(entity.getVideoUrl());                   // 视频链接
                        oks.show(activity);
                    }
                });
                // 打电话
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL in callPhone only opens the dialer with the number filled
                        // in, so the user still places the call.
                        callPhone(entity.getMobile());
                    }
                });
                // 评论
                comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // id and count are stored in fields before showPop runs, because showPop
                        // takes no arguments and reads id from the field.
                        count = String.valueOf(entity.getRemarkcount());
                        id = String.valueOf(entity.getId());
                        showPop();
                    }
                });

                // A fresh thumbnail view is loaded with the cover image on every bind and is shown
                // before playback begins.
                ImageView thumb = new ImageView(activity);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(activity).load(entity.getImgUrl()).into(thumb);
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                // Every bind rebuilds the player options; playback starts unless another row is
                // playing (a row bound ahead). The tag and position set here are what the scroll
                // listener reads back.
                gsyVideoOption.setThumbImageView(thumb)
                        .setLooping(true)
                        .setCacheWithPlay(true)
                        .setStartAfterPrepared(true)
                        .setReleaseWhenLossAudio(true)
                        .setPlayTag(GSYVideoManager.TAG)
                        .setPlayPosition(position)
                        .setUrl(entity.getVideoUrl())
                        .build(player);
                // Suppose nothing is playing (a negative position), then binding row 0 starts it;
                // if row 2 plays, rebinding row 2 starts it again, while binding row 3 leaves it
                // idle.
                if (GSYVideoManager.instance().getPlayPosition() < 0 || GSYVideoManager.instance().getPlayPosition() == position) {
                    u55e8u89c6u9891.this.player = player;
                    player.startPlayLogic();
                }

                // The product block is hidden when the product is null or its image URL is null or
                // empty.
                if (entity.getRecommendProduct() == null
                        || entity.getRecommendProduct().getImgUrl() == null
                        || "".equals(entity.getRecommendProduct().getImgUrl())) {
                    recommendProduct.setVisibility(View.GONE);
                } else {
                    recommendProduct.setVisibility(View.VISIBLE);
                }
                // The image still loads whenever a product exists, even when an empty URL has
                // hidden the block.
                if (entity.getRecommendProduct() != null) {
                    Glide.with(activity).load(entity.getRecommendProduct().getImgUrl()).into(img);
                }

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("webUrl", entity.getRecommendProduct().getWebUrl());
                        startActivity(intent);
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This hides the block only until the holder is bound again, because the
                        // next bind sets visibility from the entity.
                        recommendProduct.setVisibility(View.GONE);
                    }
                });

            }
        });
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        // The snap helper settles each fling on a single row, so the list pages one video at a
        // time.
        new PagerSnapHelper().attachToRecyclerView(recycler);
    }

    /**
     * 获取嗨视频列表
     */
    private void getData() {

        if ("".equals(userId)) {
            intent = new Intent(activity, u767bu5f55.class);
            startActivity(intent);
        } else {
            // page is reset and requestGen advanced before the request, so a loadMore response
            // still in flight no longer matches and is dropped.
            page = 1;
            requestGen++;
            // Unlike loadMore, this request shows the fragment's loading indicator and is bound to
            // the fragment lifecycle.
            RetrofitFactory.getInstance().API().getHiVideoList(userId, String.valueOf(page))
                    .compose(ProcessingLoadUtils.applyLoadingInFragment(this))
                    .compose(BaseActivity.transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<VideoBean>(activity) {
                        @Override
                        public void onSuccess(BaseEntity<VideoBean> bean) {
                            // When data or its inner list is null, the current rows stay as they
                            // are.
                            if (bean.getData() != null &&
                                    bean.getData().getData() != null) {
                                totalPage = bean.getData().getLast_page();
                                // If last_page is 3, isLoadMore becomes true; if it is 1,
                                // isLoadMore is false and no further pages are requested.
                                if (page == totalPage) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // The list is cleared and refilled in place, so the adapter keeps
                                // the same instance.
                                list.clear();
                                list.addAll(bean.getData().getData());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // A failure is only logged, and the list and page stay unchanged.
                            Log.e("1111", "onFailure: " + errorMsg);
                        }
                    });
        }
    }

    private void loadMore() {
        if ("".equals(userId)) {
            intent = new Intent(activity, u767bu5f55.class);
            startActivity(intent);
        } else {
            // From page 1 this requests page "2".
            page++;
            // The generation is captured now and compared when the response arrives.
            final int gen = requestGen;
            RetrofitFactory.getInstance().API().getHiVideoList(userId, String.valueOf(page))
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<VideoBean>(activity) {
                        @Override
                        public void onSuccess(BaseEntity<VideoBean> bean) {
                            // For example, if gen is 1 and a refresh then raises requestGen to 2,
                            // the response is ignored and the page that getData set stays in
                            // place.
                            if (gen != requestGen) {
                                return;
                            }
                            totalPage = bean.getData().getLast_page();
                            // Using >= also stops loading when page passes last_page; with page 3
                            // and last_page 3, isLoadMore turns false.
                            if (page >= totalPage) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            // New rows are appended to the end without any duplicate check.
                            list.addAll(bean.getData().getData());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Log.e("1111", "onFailure: " + errorMsg);
                            // The page goes back only when no refresh intervened, because getData
                            // has already set page to 1.
                            if (gen == requestGen) {
                                page--;
                            }
                        }
                    });
        }
    }

    /**
     * 刷新和加载更多
     */
    private void setRefreshAndLoadMore() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                // finishRefresh runs right after the request starts, so the indicator closes
                // before the response arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore runs in both branches, and when no page remains a short toast
                // appears instead of a request.
                if (isLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经是最后一页了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void like(String id, ImageView like, TextView likeCount) {
        if ("".equals(userId)) {
            intent = new Intent(activity, u767bu5f55.class);
            startActivity(intent);
        } else {
            RetrofitFactory.getInstance().API().hiVideoZan(id, userId)
                    .compose(BaseFragment.transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<LikeBean>(activity) {
                        @Override
                        public void onSuccess(BaseEntity<LikeBean> bean) {
                            // The returned isLike decides the direction; for example, with a count
                            // text of "5", a "1" sets matching entries to 1 with a count of 6 and
                            // shows "6", while "0" gives 4.
                            if (bean.getData().getIsLike().equals("0")) {
                                // Every entry with a matching id is updated, because the loop does
                                // not stop at the first match.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getId() == Integer.parseInt(id)) {
                                        list.get(i).setIsLike(0);
                                        // Each new count is computed from the view text before
                                        // that text is changed, so the list and the view receive
                                        // the same number.
                                        list.get(i).setLikecount(Integer.parseInt(likeCount.getText().toString()) - 1);
                                    }
                                }
                                like.setImageResource(R.mipmap.like);
                                likeCount.setText(String.valueOf(Integer.parseInt(likeCount.getText().toString()) - 1));
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getId() == Integer.parseInt(id)) {
                                        list.get(i).setIsLike(1);
                                        list.get(i).setLikecount(Integer.parseInt(likeCount.getText().toString()) + 1);
                                    }
                                }
                                like.setImageResource(R.mipmap.liked);
                                likeCount.setText(String.valueOf(Integer.parseInt(likeCount.getText().toString()) + 1));
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {

                        }
                    });
        }
    }

    /**
     * 评论弹窗
     */
    private void showPop() {
        new XPopup.Builder(activity)
                .hasShadowBg(false) // 去掉半透明背景
                .asCustom(new CommentPop(activity, id, userId))
                .show();
    }

    /**
     * 打电话
     */
    public void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 接收嗨视频消息，state 为 1 时继续播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMessageEvent(ShortVideoBean bean) {
        // A null event is ignored.
        if (bean == null) {
            return;
        }
        // Only state 1 resumes playback, and it resumes the player whose video started last;
        // other states are ignored.
        if (1 == bean.getState()) {
            if (player != null) {
                player.onVideoResume();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The pause and resume follow hide and show, for example when the fragment is hidden and
        // shown again.
        if (player != null) {
            if (hidden) {
                player.onVideoPause();
            } else {
                player.onVideoResume();
            }
        }
    }

    @Override
    public void onStart() {
        // Registration pairs with unregister in onStop, so ShortVideoBean events arrive only while
        // the fragment is started.
        super.onStart();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume has no matching resume here, so playback returns only through onHiddenChanged
        // or a state-1 event.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    public void onStop() {
        // 取消注册EventBus
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the fragment is destroyed, every video held by the shared manager is released.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields and removes the click listeners, and a second call would
        // throw, as the binding's unbind shows.
        unbinder.unbind();
    }
}
