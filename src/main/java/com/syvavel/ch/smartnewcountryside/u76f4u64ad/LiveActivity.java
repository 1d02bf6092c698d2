/*
 * Runs the broadcaster side of a live room. It previews the camera, pushes an audio-video RTMP
 * stream to the intent's "pushUrl", and joins the chat room named by the intent's "roomId" once
 * the capture SDK reports status 24. Incoming chat messages are appended to one list that the
 * recycler adapter shows. Messages that carry a "gift" extension also feed the gift bar and a
 * queue of SVGA animation URLs, which plays one at a time. The flag liveStreamingOn is shared by
 * the SDK callback, the close dialog, the pause and resume hooks and onDestroy. Teardown runs from
 * the confirm dialog or from onDestroy, and each path nulls mediaCapture so the other path skips
 * release.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.google.gson.Gson;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.ShowGiftBean;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.PushFlowLiveEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.GiftBarAdapter;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.AnimationBean;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.ReceiveBean;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.netease.LSMediaCapture.Statistics;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.vcloud.video.render.NeteaseView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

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
 * 主播端
 */
public class LiveActivity extends BaseActivity implements lsMessageHandler {

    /**
     * Surface the capture SDK renders the camera preview into; it is handed over in
     * initLsMediaCapture through startVideoPreview.
     */
    @BindView(R.id.netease)
    NeteaseView netease;//预览视图
    /**
     * Created in initLsMediaCapture and set to null after teardown; the lifecycle hooks read null
     * as meaning the SDK has already been released.
     */
    private lsMediaCapture mediaCapture;//直播对象
    /**
     * Push settings are built once; onPause and onResume read its stream type to choose between
     * the video and the audio encode calls.
     */
    private lsMediaCapture.LiveStreamingPara mLiveStreamingPara;
    /**
     * Built lazily on the first close request and reused on every later one.
     */
    private EnsureDialog ensureDialog;
    /**
     * Set by onBackPressed; while it is true, onPause does not move the encoder to the background.
     */
    private boolean tryToStopLivestreaming = false;
    /**
     * Handler on the thread that ran onCreate; it carries the delayed finish calls and the
     * statistics messages, and both teardown paths clear it.
     */
    private Handler mHandler;
    /**
     * Set true by a successful startAV and by status 24, and false by status 25 and by teardown;
     * it gates pause and resume encoding, the dialog's teardown, and the toasts for codes 4 and 6.
     */
    private boolean liveStreamingOn = false;//判断是否开始直播
    /**
     * Time of the last "video processing error" toast, which limits that toast to once per 10
     * seconds.
     */
    private long mLastVideoProcessErrorAlertTime = 0;
    /**
     * Plays the head of animationList; its finish callback, set in svgCallback, advances the
     * queue.
     */
    @BindView(R.id.svg)
    SVGAImageView svg;
    //房间id
    private String roomId = "";
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.switch_cameras)
    ImageView switchCameras;
    //当前用户名
    private String userName = "";


    //消息相关=============================
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.attention)
    TextView attention;
    /**
     * Chat list; it is scrolled to its last item after every append, whether sent or received.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Each row shows the message's remote extension "name", a full-width colon, then the message
     * text.
     */
    private BaseRecyclerAdapter<ChatRoomMessage> adapter;
    /**
     * The same instance is handed to the adapter and is only appended to, both by the send
     * callback and by the incoming-message observer.
     */
    private List<ChatRoomMessage> list;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.chat)
    LinearLayout chat;

    /**
     * Visible only when the intent carries a product whose image URL is neither null nor empty.
     */
    @BindView(R.id.recommend_product)
    RelativeLayout recommendProduct;
    /**
     * Null when the intent has no "recommendProduct" extra; the panel then stays hidden, so its
     * click handler cannot run.
     */
    private PushFlowLiveEntity.RecommendProductBean recommendProductBean;
    //礼物相关=======================
    @BindView(R.id.gift_layout)
    GiftAnimLayout giftLayout;//礼物栏
    /**
     * FIFO of pending gift animations; index 0 is the one being decoded or played, and it stays in
     * the list until it finishes or fails.
     */
    private List<AnimationBean> animationList;
    /**
     * Kept as a field so onDestroy can unregister the same observer instance that receiveMessage
     * registered.
     */
    private Observer<List<ChatRoomMessage>> incomingChatRoomMsg;
    @BindView(R.id.img)
    ImageView img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Content is set after the no-title request and the fullscreen flags, because Android
        // requires window features to be requested before setContentView.
        setContentView(R.layout.activity_live);
        // Binding needs the inflated layout, so every @BindView field is null until this line
        // runs.
        ButterKnife.bind(this);
        //直播屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //获取房间id
        roomId = getIntent().getStringExtra("roomId");
        //从本地缓存获取当前登陆用户名
        userName = getSharedPreferences("user", Context.MODE_PRIVATE).getString(
                "username", "");
        //获取商品类
        recommendProductBean = (PushFlowLiveEntity.RecommendProductBean) getIntent()
                .getSerializableExtra("recommendProduct");
        // For example, an imgUrl of "" or null hides the panel, just as a missing product does.
        if (recommendProductBean != null && recommendProductBean.getImgUrl() != null && !"".equals(recommendProductBean.getImgUrl())) {
            recommendProduct.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously into img; the panel is already visible while
            // the load runs.
            Glide.with(activity)
                    .load(recommendProductBean.getImgUrl())
                    .into(img);
        } else {
            //如果没有商品
            recommendProduct.setVisibility(View.GONE);
        }

        //礼物动画队列
        animationList = new ArrayList<>();
        //初始化lsMediaCapture
        initLsMediaCapture();
        //初始化适配器
        initAdapter();
        //接收消息
        receiveMessage();
        //初始化礼物栏
        initGiftLayout();
        //设置礼物动画播放回调
        svgCallback();
    }

    //关闭直播
    @OnClick(R.id.cancel)
    public void cancel() {
        // The button itself stops nothing; closing happens only if the user confirms in the
        // dialog.
        onShowEnsureDialog();
    }

    //发送按钮
    @OnClick(R.id.send)
    public void send() {
        // Only an exactly empty field is rejected; text made only of spaces is still sent.
        if ("".equals(content.getText().toString())) {
            ToastShort("请输入你要发送的内容");
            return;
        }
        // The message goes to the room id taken from the intent in onCreate.
        final ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, content.getText().toString());
        //添加扩展字段
        Map<String, Object> map = new HashMap<>();
        // The sender's name travels in the remote extension under "name", which bindView reads
        // back to label each row.
        map.put("name", userName);
        message.setRemoteExtension(map);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Only after the server accepts the message is it added to the local list and the
                // input cleared.
                Log.e("bbbb", "onSuccess: 111111");
                content.setText("");
                list.add(message);
                adapter.notifyDataSetChanged();
                recycler.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onFailed(int code) {
                // On failure the text stays in the input box, so the user can press send again.
                Log.e("bbbb", "onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("bbbb", "onException: " + exception.getMessage());
            }
        });
    }


    //切换摄像头
    @OnClick(R.id.switch_cameras)
    public void switchCameras() {
        // After teardown mediaCapture is null, so a late tap on the switch button does nothing.
        if (mediaCapture != null) {
            mediaCapture.switchCamera();
        }
    }

    //商品链接
    @OnClick(R.id.recommend_product)
    public void recommendProduct() {
        // Opens the product page in the in-app web view, using the "webUrl" the product bean
        // carries.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("webUrl", recommendProductBean.getWebUrl());
        startActivity(intent);
    }

    //关闭商品推荐
    @OnClick(R.id.img_cancel)
    public void onViewClicked() {
        // This hides the panel for the current session only; nothing is stored.
        recommendProduct.setVisibility(View.GONE);
    }

    //关注事件
    @OnClick(R.id.attention)
    public void attention() {

    }

    //初始化LsMediaCapture
    private void initLsMediaCapture() {
        // The handler is created before the SDK, so it already exists when the first status
        // callback posts to it.
        mHandler = new Handler();
        liveStreamingOn = false;
        tryToStopLivestreaming = false;
        //构建LsMediaCapturePara，用于设置推流信息
        lsMediaCapture.LsMediaCapturePara captureInitPara = new lsMediaCapture.LsMediaCapturePara();
        captureInitPara.setContext(this.getApplicationContext());
        // Registering the activity as message handler routes every SDK status code into
        // handleMessage.
        captureInitPara.setMessageHandler(this);
        captureInitPara.setLogLevel(lsLogUtil.LogLevel.ERROR);
        captureInitPara.setUploadLog(true);
        //实例化lsMediaCapture
        mediaCapture = new lsMediaCapture(captureInitPara);
        //构建LiveStreamingPara,用于设置直播流的发送
        mLiveStreamingPara = new lsMediaCapture.LiveStreamingPara();
        // The stream carries both audio and video over RTMP, with an empty record path and QoS
        // enabled.
        mLiveStreamingPara.setStreamType(lsMediaCapture.StreamType.AV);
        mLiveStreamingPara.setFormatType(lsMediaCapture.FormatType.RTMP);
        mLiveStreamingPara.setRecordPath("");
        mLiveStreamingPara.setQosOn(true);

        lsMediaCapture.VideoQuality videoQuality = lsMediaCapture.VideoQuality.SUPER;
        boolean backCaptureMode = true;
        boolean frontCameraMirror = true;

        // The preview starts with SUPER quality, back capture mode and front mirror enabled; only
        // after that does startAV initialise and push the stream.
        mediaCapture.startVideoPreview(this.netease, backCaptureMode, frontCameraMirror, videoQuality, false);
        startAV();

    }

    //开始推流
    private boolean startAV() {
        // The push URL comes from the "pushUrl" intent extra; if init fails, startAV returns false
        // and liveStreamingOn stays false.
        boolean initLivestreamingRet = mediaCapture.initLiveStream(mLiveStreamingPara, getIntent().getStringExtra("pushUrl"));
        if (mediaCapture != null && initLivestreamingRet) {
            mediaCapture.startLiveStreaming();
            // The flag is raised as soon as the push starts; status 24 later raises it again and
            // also joins the chat room.
            liveStreamingOn = true;
            return true;
        }
        return false;
    }

    //通知服务器关闭直播
    private void stopAV() {
        //关闭直播
        RetrofitFactory.getInstance()
                .API()
                .closeLive(getIntent().getStringExtra("Id"))
                .compose(this.<BaseEntity<NullEntity>>transformer())
                .subscribe(new ObserverService<NullEntity>(this) {
                    // The request to close the live session, keyed by the intent's "Id", goes
                    // through the base activity's transformer; a failure is only logged, and the
                    // local teardown does not wait for the reply.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("1111", "onFailure: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NullEntity> baseEntity) {

                    }
                });

    }

    //弹出关闭提示框
    private void onShowEnsureDialog() {
        // The listener is built once, but it reads the fields when clicked, so it always sees the
        // current stream state.
        if (ensureDialog == null) {
            ensureDialog = new EnsureDialog()
                    .message("确定关闭直播？")
                    .confirmBtn("确定", new DialogBtnClickListener() {
                        @Override
                        public void onBtnClick(SmartDialog smartDialog, int which, Object params) {
                            // Pending delayed finish runnables and forwarded SDK messages are
                            // dropped before teardown begins.
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                            // Teardown and finish run only while streaming; otherwise the click
                            // merely dismisses the dialog and the activity stays open.
                            if (mediaCapture != null && liveStreamingOn) {
                                // The order is: notify the server, stop the push, stop and destroy
                                // the preview, then uninitialise the SDK.
                                stopAV();
                                if (mediaCapture != null) {
                                    mediaCapture.stopLiveStreaming();
                                }
                                mediaCapture.stopVideoPreview();
                                mediaCapture.destroyVideoPreview();
                                mediaCapture.uninitLsMediaCapture(false);
                                liveStreamingOn = false;
                                // Nulling mediaCapture here makes onDestroy skip a second release
                                // when finish leads to it.
                                mediaCapture = null;
                                finish();
                            }
                            smartDialog.dismiss();
                        }
                    });
        }
        // The cached dialog is shown again on each close request.
        ensureDialog.showInActivity(this);
    }

    //直播回调，按SDK状态码处理
    @Override
    public void handleMessage(int what, Object status) {
        // The switch reacts only to the codes listed below; any other code is ignored.
        switch (what) {
            // Codes 0 to 2 show an init error and finish after 2000 ms through mHandler; the SDK
            // is then released in onDestroy.
            case 0:
            case 1:
            case 2: {
                ToastShort("初始化直播出错，正在退出当前界面");
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 2000);
                break;
            }
            // The SDK's status object is appended to the toast text as is.
            case 3: {
                ToastShort("开始直播出错：" + status);
                break;
            }
            // This toast appears only while streaming, so code 4 after the stream has already
            // stopped stays silent.
            case 4: {
                if (liveStreamingOn) {
                    ToastShort("停止直播出错");
                }
                break;
            }
            case 7: {
                ToastShort("无法打开相机，可能没有相关的权限或者自定义分辨率不支持");
                break;
            }
            case 9: {
                ToastShort("直播地址不合法");
                break;
            }
            // Throttled toast. If errors come at time T, T+4000 and T+11000 ms, toasts appear at T
            // and T+11000, because 4000 is under 10000 and 11000 is not.
            case 6: {
                if (liveStreamingOn) {
                    if (System.currentTimeMillis() - mLastVideoProcessErrorAlertTime >= 10000) {
                        ToastShort("视频处理出错");
                        mLastVideoProcessErrorAlertTime = System.currentTimeMillis();
                    }
                }
                break;
            }
            case 34: {
                ToastShort("不支持闪光灯");
                break;
            }
            case 23: {
                Log.i("111", "test: camera采集预览完成");
                break;
            }
            // This is the only place the activity joins the chat room, so chat works only once the
            // push has actually started.
            case 24: {
                Log.i("111", "test: 开始直播完成");
                liveStreamingOn = true;
                //进入直播间
                EnterChatRoomData data = new EnterChatRoomData(roomId);
                NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        Log.e("aaa", "onSuccess: " + param.getRoomId());

                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("aaa", "onSuccess: " + code);
                        // Each failure code listed here maps to a toast; any other code is only
                        // logged.
                        switch (code) {
                            case 404:
                                ToastShort("聊天室不存在");
                                break;
                            case 414:
                                ToastShort("参数错误");
                                break;
                            case 500:
                                ToastShort("服务器内部错误");
                                break;
                            case 403:
                                ToastShort("无权限");
                                break;
                            case 13001:
                                ToastShort("IM主连接状态异常");
                                break;
                            case 13002:
                                ToastShort("聊天室状态异常");
                                break;
                            case 13003:
                                ToastShort("黑名单用户禁止进入聊天室");
                                break;
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("aaa", "onException: " + exception.getMessage());
                    }
                });
                break;
            }
            case 25: {
                Log.i("111", "test: 开始直播完成");
                // Code 25 clears the streaming flag, so later pause and resume calls skip the
                // encoder steps, and destroy skips the server notice and the push stop.
                liveStreamingOn = false;
                break;
            }

            case 26: {
                Log.i("111", "test: in handleMessage: MSG_STOP_VIDEO_CAPTURE_FINISHED");
                break;
            }
            case 28: {

                Log.i("111", "test: in handleMessage: MSG_STOP_AUDIO_CAPTURE_FINISHED");
                break;
            }

            // Statistics are packed into a Bundle under the keys FR, VBR, ABR, TBR and
            // networkLevel, plus a "resolution" string; for example, 1280 and 720 become "1280 x
            // 720". The message is sent to mHandler with what set to 35.
            case 35: {
                Message msg = Message.obtain(mHandler, 35);
                Statistics statistics_info = (Statistics) status;
                Bundle statisticsBundle = new Bundle();
                statisticsBundle.putInt("FR", statistics_info.videoEncodeFrameRate);
                statisticsBundle.putInt("VBR", statistics_info.videoRealSendBitRate);
                statisticsBundle.putInt("ABR", statistics_info.audioRealSendBitRate);
                statisticsBundle.putInt("TBR", statistics_info.totalRealSendBitRate);
                statisticsBundle.putInt("networkLevel", statistics_info.networkLevel);
                statisticsBundle.putString("resolution", statistics_info.videoEncodeWidth + " x " + statistics_info.videoEncodeHeight);
                msg.setData(statisticsBundle);
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
                break;
            }
            // Codes 44 and 45 are forwarded to mHandler unchanged, with the code as what and the
            // raw status as obj.
            case 44:
            case 45: {
                Message msg = Message.obtain(mHandler, what);
                msg.obj = status;
                mHandler.sendMessage(msg);
                break;
            }

            case 13: {
                Log.i("111", "test: in handleMessage, MSG_AUDIO_SAMPLE_RATE_NOT_SUPPORT_ERROR");
                break;
            }
            case 16: {
                Log.i("111", "test: in handleMessage, MSG_AUDIO_START_RECORDING_ERROR");
                break;
            }
            case 15: {
                Log.i("111", "test: in handleMessage, MSG_NEW_AUDIORECORD_INSTANCE_ERROR");
                break;
            }
            case 14: {
                Log.i("111", "test: in handleMessage, MSG_AUDIO_PARAMETER_NOT_SUPPORT_BY_HARDWARE_ERROR");
                break;
            }
            case 17: {
                ToastShort("MSG_QOS_TO_STOP_LIVESTREAMING");
                Log.i("111", "test: in handleMessage, MSG_QOS_TO_STOP_LIVESTREAMING");
                break;
            }
            case 36: {
                Log.i("111", "test: in handleMessage, 推流数据为空");
                break;
            }

            case 20: {
                Log.i("111", "test: in handleMessage: MSG_WATERMARK_PIC_OUT_OF_VIDEO_ERROR");
                break;
            }
            case 21: {
                Log.i("111", "test: in handleMessage: MSG_WATERMARK_PARA_ERROR");
                break;
            }
            case 22: {
                Log.i("111", "test: in handleMessage: MSG_CAMERA_PREVIEW_SIZE_NOT_SUPPORT_ERROR");
                break;
            }
            case 10: {
                Log.i("111", "test: in handleMessage, MSG_SEND_STATICS_LOG_ERROR");
                break;
            }
            case 11: {
                Log.i("111", "test: in handleMessage, MSG_SEND_HEARTBEAT_LOG_ERROR");
                break;
            }
            case 31: {
                Log.i("111", "test: in handleMessage, 发送统计信息完成");
                break;
            }
            case 32: {
                Log.i("111", "test: in handleMessage, 服务器下发停止直播的消息反馈");
                break;
            }
            // If audio recording cannot start, the activity finishes after 3000 ms, which is
            // longer than the 2000 ms delay for init errors.
            case 12: {
                ToastShort("无法开启；录音，可能没有相关的权限");
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 3000);
                break;
            }
            case 41: {
                Log.i("111", "test: in handleMessage, 推流url格式不正确");
                break;
            }
            case 42: {
                Log.i("111", "test: in handleMessage, 推流url为空");
                break;
            }
            case 38: {
                Log.i("111", "test: in handleMessage, 设置camera出错");
                break;
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // This registration pairs with the unregister in onStop, so setShowGift receives events
        // only while the activity is started.
        EventBus.getDefault().register(this);
    }

    //接收由于有新消息通过广播回来的消息集合
    private void receiveMessage() {
        incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {
                // A null list, a null batch or an empty batch is ignored.
                if (list != null && messages != null) {
                    if (messages.size() <= 0) {
                        return;
                    }
                    // The whole batch is appended before gift handling, so gift messages also
                    // appear as rows in the chat list.
                    list.addAll(messages);
                    adapter.notifyDataSetChanged();
                    recycler.scrollToPosition(adapter.getItemCount() - 1);
                    for (int i = 0; i < messages.size(); i++) {
                        ChatRoomMessage chatRoomMessage = messages.get(i);
                        //判断是否为礼物消息
                        if (chatRoomMessage.getRemoteExtension() != null && chatRoomMessage.getRemoteExtension().get("gift") != null) {
                            //将json反馈到相应类里
                            String gift = (String) chatRoomMessage.getRemoteExtension().get("gift");
                            ReceiveBean receiveBean = new Gson().fromJson(gift, ReceiveBean.class);
                            //播放礼物动画
                            if (!activity.isFinishing()) {
                                giftLayout.showNewGift(activity, receiveBean.getSenderInfo(), receiveBean.getGiftBean());
                            }
                            // Only gifts with a non-empty animation URL are queued; other gifts
                            // appear only in the gift bar.
                            if (receiveBean.getGiftBean().getAnimation() != null && !"".equals(receiveBean.getGiftBean().getAnimation())) {
                                // A non-empty queue means its head is already playing or decoding,
                                // so the new entry only waits. An empty queue gets the entry and
                                // starts it at once. For example, two animated gifts in one batch:
                                // the first starts, and the second waits for onFinished.
                                if (animationList.size() > 0) {
                                    AnimationBean animationBean = new AnimationBean();
                                    animationBean.setKey(receiveBean.getGiftBean().getKey());
                                    animationBean.setGiftAnimation(receiveBean.getGiftBean().getAnimation());
                                    animationList.add(animationBean);
                                } else {
                                    AnimationBean animationBean = new AnimationBean();
                                    animationBean.setKey(receiveBean.getGiftBean().getKey());
                                    animationBean.setGiftAnimation(receiveBean.getGiftBean().getAnimation());
                                    animationList.add(animationBean);
                                    showGift();
                                }
                            }
                        }
                    }
                }
            }
        };
        // 注册接收消息事件
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);


    }


    //初始化链表适配器
    private void initAdapter() {
        // This list instance is created once and shared with the adapter, so later appends only
        // need notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_chat_room, new BaseRecyclerAdapter.OnBindViewListener<ChatRoomMessage>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, ChatRoomMessage o) {
                TextView textView = holder.getView(R.id.content);
                // The name comes from the sender's remote extension, as set by send or by the
                // sending client.
                textView.setText((o.getRemoteExtension() == null ? null : o.getRemoteExtension().get("name")) + "： " + o.getContent());
            }
        });

        // A helper sets up a vertical layout for the adapter, with spacing values 0, 0, 8 and 8.
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, recycler);
        recyclerViewHelper.setListViewForVertical(adapter);
        recyclerViewHelper.setSpaceList(0, 0, 8, 8);

    }

    //初始化礼物栏
    private void initGiftLayout() {
        // Tapping a sender's avatar in the gift bar does nothing.
        giftLayout.setOnGiftBarFaceClick(new GiftAnimLayout.OnGiftBarFaceClick() {
            @Override
            public void onClick(UserInfoI userInfo) {
            }
        });
        giftLayout.setGiftAdapterAndCallBack(new GiftBarAdapter(activity));
        // The maximum show count is 2, and the settings below control how extra gifts queue and
        // how bars hide.
        giftLayout.setMaxShowCount(2);
        giftLayout.setMustAnimHide(true);
        giftLayout.setAllowAcrossAnimBug(false);
        //是否当动画队列满时，先清空屏幕，并不把当前送的礼物装入队列 true为清空 false为不清空，把当前送的礼物入队
        giftLayout.setThanQueueClearFirstAndNotAddQueue(false);
        //跨越送的间隔值
        giftLayout.setAcrossDValue(1);
        //送礼物控件回收时的动画
        giftLayout.setHidenAnim(R.anim.follow_anim_from_left_vertical_hidden);

        //礼物显示时长
        giftLayout.setShowDuration(4200);


        // The key is the gift image plus the sender id, for example "a.png" and "42" give
        // "a.png42". Repeat sends of one gift by one user share a key, while different users or
        // gifts get separate ones.
        giftLayout.setKeyGenerationRuleHolder(new GiftAnimLayout.KeyGenerationRuleHolder() {
            @Override
            public String onRequestGenerationRule(GiftModelI giftModelI, UserInfoI userInfoI) {
                //礼物key为图片地址+用户id
                return giftModelI.getGiftImage() + userInfoI.getUserId();
            }
        });

        //达到最大显示数时相同礼物是否清零计数
        giftLayout.setThanMaxShowClearZero(true);

    }

    //多个送礼物判断礼物是否正在动画进行
    private void showGift() {
        Log.e("111111", "1111");
        // Does nothing when the queue is empty or an animation is already running; the head is
        // never removed here before it plays.
        if (animationList.size() > 0) {
            Log.e("111111", "2222");
            //判断是否还在播放动画
            if (!svg.isAnimating()) {
                Log.e("111111", "3333");
                //start animation
                SVGAParser parser = new SVGAParser(this);
                URL url = null;
                try {
                    // A malformed URL drops the head and recurses to the next entry. The recursion
                    // ends when the queue empties or a parsable URL is found.
                    url = new URL(animationList.get(0).getGiftAnimation());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    animationList.remove(0);
                    showGift();
                    return;
                }
                // Decoding is asynchronous. On success the drawable is set and playback starts,
                // and the head stays queued until onFinished removes it.
                parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull @NonNull SVGAVideoEntity videoEntity) {
                        SVGADrawable drawable = new SVGADrawable(videoEntity);
                        svg.setImageDrawable(drawable);
                        svg.startAnimation();
                    }

                    @Override
                    public void onError() {
                        Log.e("111111", "4444");
                        // A decode error drops the failed head and moves straight on to the next
                        // entry.
                        if (animationList.size() > 0) {
                            animationList.remove(0);
                        }
                        showGift();
                    }
                });
            }
        }
    }


    //礼物播放完成后监听
    private void svgCallback() {
        svg.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // The head of animationList is the animation playing now; it is removed only here,
                // once it has finished, and the next one starts directly.
                if (animationList.size() > 0) {
                    //播放完成后删除该项
                    animationList.remove(0);
                    showGift();
                    Log.e("111111", "播放完成");
                }
            }

            // Repeat, pause and step events need no handling; only onFinished advances the queue.
            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }

        });
    }

    //接收到播放完成后再次调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setShowGift(ShowGiftBean bean) {
        // An event posted on the main thread triggers a queue check; it does nothing if the queue
        // is empty or an animation is playing.
        showGift();
    }


    @Override
    protected void onStop() {
        // Unregistering before super.onStop matches the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The encoder goes to the background only while streaming, when the SDK is alive and no
        // back press is in progress. The stream type is AV here, so the video call is the one
        // taken.
        if (mediaCapture != null && !tryToStopLivestreaming && liveStreamingOn) {
            if (mLiveStreamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                mediaCapture.backgroundVideoEncode();
            } else {
                mediaCapture.backgroundAudioEncode();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume mirrors pause but ignores tryToStopLivestreaming; it resumes whenever the SDK
        // exists and streaming is on.
        if (mediaCapture != null && liveStreamingOn) {
            if (mLiveStreamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                mediaCapture.resumeVideoEncode();
            } else {
                mediaCapture.resumeAudioEncode();
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mediaCapture != null) {
            // Rotation and other configuration changes are passed to the SDK, so it can adjust the
            // preview.
            mediaCapture.onConfigurationChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Delayed finish runnables still queued from handleMessage are cancelled, so they cannot
        // run after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        // onDestroy tears down only when the confirm dialog has not done so already, since that
        // path sets mediaCapture to null; the server notice and the push stop only while
        // streaming.
        if (mediaCapture != null) {
            if (liveStreamingOn) {
                //关闭直播
                stopAV();
                mediaCapture.stopLiveStreaming();
            }
            liveStreamingOn = false;
            mediaCapture.stopVideoPreview();
            mediaCapture.destroyVideoPreview();
            mediaCapture.uninitLsMediaCapture(false);
            mediaCapture = null;

        }
        //退出聊天室
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        // Passing false removes the observer that receiveMessage registered with true, so no more
        // messages reach this destroyed activity.
        if (incomingChatRoomMsg != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeReceiveMessage(incomingChatRoomMsg, false);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set after super.onBackPressed has begun finishing the activity; onPause,
        // which follows, reads it and skips backgrounding the encoder.
        tryToStopLivestreaming = true;
    }

}
