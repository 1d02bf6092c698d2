/*
 * Shows a live video stream full-screen together with a chat room, likes, following, gifts and a
 * promoted-product card. onCreate runs the setup in a fixed order: initData reads the intent
 * extras and the "user" shared preferences into fields, initPlayer starts the live player on the
 * "videoPath" extra, loginChatRoom enters the room from pullUrlBean, initAdapter builds the shared
 * message list, and receiveMessage registers the incoming-message observer. Sent and received chat
 * messages are appended to the same list; a message whose "gift" remote extension holds a
 * ReceiveBean JSON drives the gift bar and, when it names an animation, a FIFO of SVGA animations
 * in animationList that showGift plays head first. EventBus is registered from onStart to onStop,
 * and onDestroy releases the player, leaves the room and unregisters the observer.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.LikeForLiveBean;
import com.syvavel.ch.smartnewcountryside.bean.MessageEvent;
import com.syvavel.ch.smartnewcountryside.bean.ShowGiftBean;
import com.syvavel.ch.smartnewcountryside.entity.FocusBean;
import com.syvavel.ch.smartnewcountryside.entity.PullUrlBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.GiftBarAdapter;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.AnimationBean;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.GiftBean;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.ReceiveBean;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.SenderInfo;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.GiftPop;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.lxj.xpopup.XPopup;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yqw.hotheart.HeartRelativeLayout;
import com.yqw.hotheart.minterface.DoubleClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on members inherited from BaseActivity: the activity context, ToastShort, isEmpty,
 * startActivity(Class) and bindToLifecycle; none of them are defined in this class.
 */
public class PlayVideoActivity extends BaseActivity {


    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.heart)
    ImageView heart;
    @BindView(R.id.like_count)
    TextView likeCount;
    @BindView(R.id.textureView)
    AdvanceTextureView textureView;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.gift_layout)
    GiftAnimLayout giftLayout;
    @BindView(R.id.svg)
    SVGAImageView svg;
    @BindView(R.id.recommend_product)
    RelativeLayout recommendProduct;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.heart_layout)
    HeartRelativeLayout heart_layout;

    /**
     * Room and host data from the "bean" extra; the room id, host name id, follow and like flags
     * and the like count are all read from it.
     */
    private PullUrlBean pullUrlBean;
    private LivePlayer player;
    private String userName = "";
    private String userId = "";
    /**
     * Value of the "Id" extra; it is the second argument of likeForLive, cancelLike and GiftPop.
     */
    private String Id;
    /**
     * "0" means not liked; the heart click treats any other value, null included, as liked and
     * calls cancelLike.
     */
    private String isLike;
    private BaseRecyclerAdapter<ChatRoomMessage> adapter;
    /**
     * Backing list of the chat adapter, appended to by the receive observer and by both send
     * callbacks; it stays null until initAdapter runs.
     */
    private List<ChatRoomMessage> list;

    /**
     * FIFO of pending gift animations; index 0 is the one loading or playing, and it is removed
     * only once it finishes or fails.
     */
    private List<AnimationBean> animationList;
    /**
     * Sender data built once in initData and attached to every gift this screen sends.
     */
    private SenderInfo senderInfo;
    private PullUrlBean.RecommendProductBean recommendProductBean;
    /**
     * Kept in a field so onDestroy can unregister the very instance that receiveMessage
     * registered.
     */
    private Observer<List<ChatRoomMessage>> incomingChatRoomMsg;


    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before setContentView, which is why the window flags
        // are set first.
        super.onCreate(savedInstanceState);
        // 全屏无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        //设置用户进入界面禁止黑屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initData must precede loginChatRoom, sendMessage and onMessageEvent, which all read
        // pullUrlBean and the user fields it fills.
        initData();
        initPlayer();
        loginChatRoom();
        // initAdapter runs before receiveMessage so the observer finds list and adapter set; a
        // batch arriving while list is null is discarded.
        initAdapter();
        receiveMessage();
        sendMessage();
        initGiftLayout();
        svgCallback();

        // Unlike the heart click, a double tap never removes a like, so tapping an already liked
        // stream does nothing.
        heart_layout.setOnDoubleClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                //双击仅在未点赞时点赞
                if ("0".equals(isLike)) {
                    likeForLive();
                }
            }
        });
    }

    @OnClick({R.id.attention, R.id.back, R.id.gift, R.id.heart, R.id.head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attention:
                // The server decides the new follow state: a returned attention of "1" shows the
                // followed label, anything else the unfollowed one, and the server message is
                // toasted in both cases.
                RetrofitFactory.getInstance().API().followUser2(pullUrlBean.getNameId(), userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ObserverService<FocusBean>(activity) {
                            @Override
                            public void onSuccess(BaseEntity<FocusBean> entity) {
                                if ("1".equals(entity.getData().getAttention())) {
                                    attention.setText("已关注");
                                    ToastUtils.ToastShort(entity.getMsg());
                                } else {
                                    attention.setText("关注");
                                    ToastUtils.ToastShort(entity.getMsg());

                                }
                            }

                            @Override
                            public void onFailure(Throwable e, String loadMessage) {
                                // A failed request leaves the label unchanged and is only logged.
                                Log.e("失败", loadMessage);
                            }
                        });
                break;

            case R.id.back:
                finish();
                break;

            case R.id.gift:
                //弹出礼物弹窗
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .asCustom(new GiftPop(activity, pullUrlBean.getNameId(), Id))
                        .show();
                break;

            case R.id.heart:
                //未点赞则点赞，否则取消点赞
                if ("0".equals(isLike)) {
                    likeForLive();
                } else {
                    cancelLike();
                }
                break;
            default:
                break;

        }

    }

    @OnClick({R.id.close, R.id.recommend_product})
    public void recommend_product(View v){
        switch (v.getId()){
            case R.id.close:
                // INVISIBLE hides the card but keeps its space in the layout; nothing makes it
                // visible again on this screen.
                recommendProduct.setVisibility(View.INVISIBLE);
                break;
            case R.id.recommend_product:
                // Opens the product page in WebViewActivity, passing the URL under the "webUrl"
                // key.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("webUrl",recommendProductBean.getWebUrl());
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Reads the extras that the rest of the screen depends on; pullUrlBean is dereferenced
        // without a check below.
        pullUrlBean = (PullUrlBean) getIntent().getSerializableExtra("bean");
        Id = getIntent().getStringExtra("Id");
        recommendProductBean = (PullUrlBean.RecommendProductBean) getIntent().getSerializableExtra("recommendProduct");
        // The product card is shown only when the extra is present and its image URL is neither
        // null nor empty; otherwise it starts hidden.
        if(recommendProductBean != null && recommendProductBean.getImgUrl()!= null && !"".equals(recommendProductBean.getImgUrl())){
            recommendProduct.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(recommendProductBean.getImgUrl())
                    .into(img);
        } else {
            recommendProduct.setVisibility(View.INVISIBLE);
        }

        Glide.with(activity)
                .load(pullUrlBean.getVia())
                .into(head);
        name.setText(pullUrlBean.getName());
        // Only the exact string "0" counts as not followed; null or any other value shows the
        // followed label.
        if ("0".equals(pullUrlBean.getIsfollow())){
            attention.setText("关注");
        } else {
            attention.setText("已关注");
        }
        // The icon follows the same rule as isLike: "0" gives the grey heart, any other value the
        // filled one.
        if ("0".equals(pullUrlBean.getIsLike())) {
            heart.setImageResource(R.mipmap.heart_hui);

        } else {
            heart.setImageResource(R.mipmap.heart);
        }
        isLike =  pullUrlBean.getIsLike();
        // A null count is shown as an empty string, which makes likeForLive and cancelLike skip
        // their counter updates.
        likeCount.setText(pullUrlBean.getLikeCount() == null ? "" : pullUrlBean.getLikeCount());

        //获取用户名
        userName = getSharedPreferences("user", MODE_PRIVATE).getString("username", "");
        //获取用户Id
        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");
        //获取用户头像
        String via = getSharedPreferences("user", MODE_PRIVATE).getString("via", "");

        // Sent as the sender of every outgoing gift and read by the gift bar key rule through
        // getUserId.
        senderInfo = new SenderInfo();
        senderInfo.setUserId(userId);
        senderInfo.setUsername(userName);
        senderInfo.setHead(via);

        animationList = new ArrayList<>();

    }

    /**
     * 点赞
     */
    private void likeForLive() {
        // When the inherited isEmpty() returns true, the login screen u767bu5f55 opens instead of
        // the request.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            RetrofitFactory.getInstance().API().likeForLive(userId, Id)
                    .compose(Scheduler.switcher())
                    .compose(this.bindToLifecycle())
                    .subscribe(new ObserverService<LikeForLiveBean>(this) {
                        @Override
                        public void onSuccess(BaseEntity<LikeForLiveBean> entity) {
                            // The UI changes only after the server reports success, so the icon,
                            // isLike and the count stay in step with the last confirmed request.
                            heart.setImageResource(R.mipmap.heart);
                            isLike = "1";
                            // The counter is parsed from the text on screen and increased by one,
                            // e.g. "12" becomes "13"; an empty label is left as it is.
                            if (!"".equals(likeCount.getText().toString())) {
                                likeCount.setText(String.valueOf(Integer.parseInt(likeCount.getText().toString()) + 1));
                            }
                        }

                        // Failure is ignored, so icon, flag and count keep their previous values.
                        @Override
                        public void onFailure(Throwable e, String loadMessage) {

                        }
                    });
        }
    }

    /**
     * 取消点赞
     */
    private void cancelLike() {
        // Same login guard as likeForLive.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            RetrofitFactory.getInstance().API().cancelLike(userId, Id)
                    .compose(Scheduler.switcher())
                    .compose(this.bindToLifecycle())
                    .subscribe(new ObserverService<LikeForLiveBean>(this) {
                        @Override
                        public void onSuccess(BaseEntity<LikeForLiveBean> entity) {
                            // Mirrors likeForLive: grey icon, isLike back to "0", and the
                            // on-screen count decreased by one, e.g. "12" becomes "11".
                            heart.setImageResource(R.mipmap.heart_hui);
                            isLike = "0";
                            if (!"".equals(likeCount.getText().toString())) {
                                likeCount.setText(String.valueOf(Integer.parseInt(likeCount.getText().toString()) - 1));
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String loadMessage) {

                        }
                    });
        }
    }

    /**
     * 登陆聊天室
     */
    private void loginChatRoom() {
        //聊天室id
        EnterChatRoomData data = new EnterChatRoomData(pullUrlBean.getRoomId());
        // The room id comes from pullUrlBean; the result only logs or toasts and does not block
        // playback or chat setup.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        //登陆成功
                        Log.e("aaa", "onSuccess: " + param.getRoomId());
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("aaa", "onSuccess: " + code);
                        // Known failure codes are mapped to a toast each; any other code is only
                        // logged.
                        if (code == 414) {
                            ToastShort("参数错误");
                        } else if (code == 403) {
                            ToastShort("无权限");
                        } else if (code == 404) {
                            ToastShort("聊天室不存在");
                        } else if (code == 13003) {
                            ToastShort("黑名单用户禁止进入聊天室");
                        } else if (code == 13002) {
                            ToastShort("聊天室状态异常");
                        } else if (code == 13001) {
                            ToastShort("IM主连接状态异常");
                        } else if (code == 500) {
                            ToastShort("服务器内部错误");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Exceptions are only logged, with no toast for the user.
                        Log.e("aaa", "onException: " + exception.getMessage());
                    }
                });

    }

    /**
     * 接收消息
     */
    private void receiveMessage() {
        incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {
                // Messages from every sender arrive here; nothing is appended while the adapter's
                // list is not yet created.
                if (list != null) {
                    if (messages != null && messages.size() > 0) {
                        list.addAll(messages);
                        adapter.notifyDataSetChanged();
                        // Scrolls to the newest item so the last message in the batch stays
                        // visible.
                        recycler.scrollToPosition(adapter.getItemCount() - 1);

                        // Each message in the batch is checked on its own for a "gift" extension,
                        // whose value is the ReceiveBean JSON written by onMessageEvent.
                        for (int i = 0; i < messages.size(); i++) {
                            if (messages.get(i).getRemoteExtension() != null && messages.get(i).getRemoteExtension().get("gift") != null) {
                                String gift = (String) messages.get(i).getRemoteExtension().get("gift");
                                ReceiveBean receiveBean = new Gson().fromJson(gift, ReceiveBean.class);
                                // Every gift message reaches the gift bar, whether or not it names
                                // an animation.
                                giftLayout.showNewGift(activity, receiveBean.getSenderInfo(), receiveBean.getGiftBean());
                                //gift通道接收到礼物，相应动画显示
                                if (receiveBean.getGiftBean().getAnimation() != null && !"".equals(receiveBean.getGiftBean().getAnimation())) {

                                    // A non-empty queue means showGift is already working on the
                                    // head, so the new entry only waits; an empty queue gets the
                                    // entry and an immediate showGift. Example: gift A arrives on
                                    // an empty queue and plays as [A]; gift B then makes [A, B]
                                    // without a call, and B starts when A finishes.
                                    if (animationList.size() > 0) {
                                        AnimationBean bean = new AnimationBean();
                                        bean.setKey(receiveBean.getGiftBean().getKey());
                                        bean.setGiftAnimation(receiveBean.getGiftBean().getAnimation());
                                        animationList.add(bean);
                                    } else {
                                        AnimationBean bean = new AnimationBean();
                                        bean.setKey(receiveBean.getGiftBean().getKey());
                                        bean.setGiftAnimation(receiveBean.getGiftBean().getAnimation());
                                        animationList.add(bean);
                                        showGift();
                                    }
                                }
                            }
                        }

                    }
                }

            }
        };
        // Passing true registers the observer; onDestroy passes false with the same instance.
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(incomingChatRoomMsg, true);
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // Only the send action label is set; sending is triggered by the key listener below
        // reacting to Enter.
        content.setImeOptions(EditorInfo.IME_ACTION_SEND);
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacts to the Enter key-down only, so the matching key-up does not send a second
                // time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the text check, so it also closes when the
                    // input is empty.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // Empty input shows a hint toast and falls through to return false, leaving
                    // the key event unconsumed.
                    if (!"".equals(content.getText().toString())) {
                        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(pullUrlBean.getRoomId(),
                                content.getText().toString());
                        // The "name" extension is what initAdapter's bindView shows as the sender
                        // label.
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", userName);
                        message.setRemoteExtension(map);
                        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                                .setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        //发送成功
                                        content.setText("");
                                        list.add(message);
                                        adapter.notifyDataSetChanged();
                                        recycler.scrollToPosition(adapter.getItemCount() - 1);
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        Log.e("bbbb", "onFailed: " + code);
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        Log.e("bbbb", "onException: " + exception.getMessage());
                                    }
                                });
                        // Returning true consumes the Enter key so the EditText does not handle it
                        // further.
                        return true;
                    } else {
                        ToastShort("请输入你要发送的内容");
                    }

                }
                return false;
            }
        });

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        list = new ArrayList<>();
        // Each row shows the sender label from the "name" extension followed by the text.
        adapter = new BaseRecyclerAdapter<ChatRoomMessage>(this,
                list, R.layout.adapter_chat_room,
                new BaseRecyclerAdapter.OnBindViewListener<ChatRoomMessage>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, ChatRoomMessage item) {
                        TextView content = holder.getView(R.id.content);
                        // A message without remote extension or name gives null, which string
                        // concatenation prints as "null" before the text.
                        Object name = item.getRemoteExtension() == null ? null : item.getRemoteExtension().get("name");
                        content.setText(name + "： " + item.getContent());
                    }
                });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        // The helper attaches the adapter with a vertical layout and sets the item spacing.
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 8, 8);

    }

    /**
     * 播放器 初始化
     */
    private void initPlayer() {
        //获取链接
        String videoPath = getIntent().getStringExtra("videoPath");
        VideoOptions options = new VideoOptions();
        // Software decoding; with isPlayLongTimeBackground false, playback does not continue long
        // in the background.
        options.hardwareDecode = false;
        // 切到后台后不继续播放
        options.isPlayLongTimeBackground = false;
        options.bufferStrategy = VideoBufferStrategy.LOW_LATENCY;

        // 初始化SDK
        PlayerManager.init(this, new SDKOptions());
        // 初始化播放器
        player = PlayerManager.buildLivePlayer(this, videoPath, options);
        // 启动后台播放服务
        PlayerService.intentToStart(this);
        // start registers the observer before starting playback, so early player callbacks reach
        // it.
        start();
        // 设置渲染View
        player.setupRenderView(textureView, VideoScaleMode.FILL);
    }

    private void start() {
        player.registerPlayerObserver(playerObserver, true);
        player.start();
    }

    /**
     * Only HTTP info, state changes, buffering progress and errors are handled; the other
     * callbacks are empty.
     */
    private LivePlayerObserver playerObserver = new LivePlayerObserver() {

        @Override
        public void onPreparing() {
        }

        @Override
        public void onPrepared(MediaInfo mediaInfo) {

        }

        @Override
        public void onHttpResponseInfo(int i, String s) {
            Log.i("111", "onHttpResponseInfo,code:" + i + " header:" + s);
        }

        @Override
        public void onStateChanged(StateInfo info) {
            // -10103：网络断开
            if (info != null && info.getCauseCode() == -10103) {
                ToastShort("网络已断开");
            }
        }

        @Override
        public void onFirstVideoRendered() {
        }

        @Override
        public void onFirstAudioRendered() {
        }

        @Override
        public void onVideoDecoderOpen(int delay) {
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onBuffering(int percent) {
            Log.d("111", "缓冲中..." + percent + "%");
        }

        @Override
        public void onBufferingEnd() {
        }

        @Override
        public void onError(int what, int extra) {

            // -10001 only shows a toast; -1004 shows a toast and closes the screen after 2000 ms;
            // other codes are ignored.
            if (what == -10001) {
                ToastShort("视频解析出错");
            } else if (what == -1004) {
                ToastShort("主播已经离开了");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);

            }

        }

    };

    /**
     * 停止播放释放资源
     */
    private void releasePlayer() {
        // The null guard lets this run more than once: onBackPressed and onDestroy both call it,
        // and the second call returns here.
        if (player == null) {
            return;
        }
        Log.i("111", "releasePlayer");
        // The observer is removed first so no callbacks arrive while the view is detached and the
        // player stopped.
        player.registerPlayerObserver(playerObserver, false);
        player.setupRenderView(null, VideoScaleMode.NONE);
        // The surface is released only after the player is detached from the view that owns it.
        textureView.releaseSurface();
        textureView = null;
        player.stop();
        player = null;
        // Stops the background service that initPlayer started.
        PlayerService.intentToStop(this);
        player = null;
    }

    /**
     * 初始化gift
     */
    private void initGiftLayout() {

        //设置礼物栏头像的点击事件
        giftLayout.setOnGiftBarFaceClick(new GiftAnimLayout.OnGiftBarFaceClick() {
            // Clicking a face in the gift bar does nothing.
            @Override
            public void onClick(UserInfoI senderInfo) {
            }
        });
        //设置礼物的适配器
        giftLayout.setGiftAdapterAndCallBack(new GiftBarAdapter(activity));
        //最大显示个数
        giftLayout.setMaxShowCount(2);
        giftLayout.setMustAnimHide(true);
        giftLayout.setAllowAcrossAnimBug(false);
        giftLayout.setThanQueueClearFirstAndNotAddQueue(false);
        giftLayout.setAcrossDValue(1);


        //消失的时候的动画
        giftLayout.setHidenAnim(R.anim.follow_anim_from_left_vertical_hidden);

        //显示时长
        giftLayout.setShowDuration(4200);
        //key生成规则
        giftLayout.setKeyGenerationRuleHolder(new GiftAnimLayout.KeyGenerationRuleHolder() {
            @Override
            public String onRequestGenerationRule(GiftModelI gift, UserInfoI senderInfo) {
                //礼物图片地址拼接用户UserId作为key
                return gift.getGiftImage() + senderInfo.getUserId();
            }
        });
        //到达最大个数清空
        giftLayout.setThanMaxShowClearZero(true);


    }


    /**
     * 发送的礼物信息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Reached only while registered between onStart and onStop; builds a chat message for a
        // gift chosen on this screen.
        GiftBean.ListBean listBean = messageEvent.getBean();
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(pullUrlBean.getRoomId(),
                "");
        Map<String, Object> map = new HashMap<>();
        map.put("name", userName);
        ReceiveBean receiveBean = new ReceiveBean();
        if (listBean != null && senderInfo != null) {
            // The gift key joins the gift id and the user id, e.g. id "7" and user "42" give
            // "742"; each send counts as one gift.
            listBean.setKey(listBean.getId() + senderInfo.getUserId());
            listBean.setCount(1);
            receiveBean.setGiftBean(listBean);
            receiveBean.setSenderInfo(senderInfo);
            // The whole ReceiveBean is stored as JSON under "gift", the format receiveMessage
            // parses on other clients.
            map.put("gift", new Gson().toJson(receiveBean));
            message.setContent("送出" + listBean.getName());
            message.setRemoteExtension(map);
        }

        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        //发送成功
                        list.add(message);
                        adapter.notifyDataSetChanged();
                        recycler.scrollToPosition(adapter.getItemCount() - 1);

                        if (message.getRemoteExtension().get("gift") != null) {
                            String gift = (String) message.getRemoteExtension().get("gift");
                            // The JSON just written is parsed back, so the local gift display
                            // takes the same path as a received gift, including the queue rule
                            // below.
                            ReceiveBean receiveBean = new Gson().fromJson(gift, ReceiveBean.class);
                            giftLayout.showNewGift(activity, receiveBean.getSenderInfo(), receiveBean.getGiftBean());
                            //gift通道接收到礼物，相应动画显示
                            if (receiveBean.getGiftBean().getAnimation() != null && !"".equals(receiveBean.getGiftBean().getAnimation())) {

                                // Same queue rule as receiveMessage: append only while an
                                // animation is pending, otherwise append and start showGift.
                                if (animationList.size() > 0) {
                                    AnimationBean bean = new AnimationBean();
                                    bean.setKey(receiveBean.getGiftBean().getKey());
                                    bean.setGiftAnimation(receiveBean.getGiftBean().getAnimation());
                                    animationList.add(bean);
                                } else {
                                    AnimationBean bean = new AnimationBean();
                                    bean.setKey(receiveBean.getGiftBean().getKey());
                                    bean.setGiftAnimation(receiveBean.getGiftBean().getAnimation());
                                    animationList.add(bean);
                                    showGift();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("bbbb", "onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("bbbb", "onException: " + exception.getMessage());
                    }
                });
    }

    /**
     * 礼物动画的显示
     */
    private void showGift() {
        // Does nothing when the queue is empty or an animation is playing, so extra calls are
        // harmless; it always works on the head entry.
        if (animationList.size() > 0 && !svg.isAnimating()) {
            SVGAParser parser = new SVGAParser(this);
            URL url = null;
            try {
                // A malformed address drops the head and recurses, so a run of bad entries is
                // removed one by one until a valid one or an empty queue.
                url = new URL(animationList.get(0).getGiftAnimation());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                animationList.remove(0);
                showGift();
                return;
            }
            // Decoding is asynchronous; the head stays in the queue until onFinished or onError
            // removes it.
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull @NonNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svg.setImageDrawable(drawable);
                    svg.startAnimation();
                }

                @Override
                public void onError() {
                    Log.e("11111", "onError: ");
                    // A failed download or parse drops the head and tries the next entry; the size
                    // check keeps the removal from failing on an empty queue.
                    if (animationList.size() > 0) {
                        animationList.remove(0);
                    }
                    showGift();
                }
            });
        }
    }

    /**
     * 礼物svg的监听
     */
    private void svgCallback() {
        // onFinished is the only callback here that removes the head after a played animation; the
        // others are empty.
        svg.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                //空方法
            }

            @Override
            public void onFinished() {
                // Drops the finished head, then starts the next queued entry directly.
                if (animationList.size() > 0) {
                    animationList.remove(0);
                    showGift();
                }
            }

            @Override
            public void onRepeat() {
                //空方法
            }

            @Override
            public void onStep(int i, double v) {
                //空方法
            }
        });
    }

    /**
     * EventBus receiver that advances the gift queue on the main thread for a posted
     * ShowGiftBean. It is reached only while registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setShowGift(ShowGiftBean showGiftBean) {
        // Does not remove the head, so it starts the head entry only when none is playing.
        showGift();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a player already released by onBackPressed.
        if (player != null) {
            player.onActivityResume(true);
        }
    }


    @Override
    public void onStart() {
        // Registration pairs with the unregister in onStop, so posted events are not delivered
        // while the screen is stopped. The gift queue advances without them.
        super.onStart();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        //解除EventBus
        EventBus.getDefault().unregister(this);
        super.onStop();
        // 将播放器传给PlayerService
        PlayerService.setMediaPlayer(player);
        if (player != null) {
            player.onActivityStop(true);
        }

    }

    @Override
    public void onBackPressed() {
        // finish is called first and the player released at once; the releasePlayer call in
        // onDestroy then returns early.
        finish();
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player if still held, then leaves the room joined in loginChatRoom and
        // unregisters the message observer with its stored instance.
        releasePlayer();
        //退出聊天室
        NIMClient.getService(ChatRoomService.class).exitChatRoom(pullUrlBean.getRoomId());
        if (incomingChatRoomMsg != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeReceiveMessage(incomingChatRoomMsg, false);
        }

    }

}
