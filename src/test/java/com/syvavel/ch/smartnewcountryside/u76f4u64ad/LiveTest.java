package com.syvavel.ch.smartnewcountryside.u76f4u64ad;

import backend.Paid;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.entity.CreateLiveBean;
import com.syvavel.ch.smartnewcountryside.entity.PullUrlBean;
import com.syvavel.ch.smartnewcountryside.entity.PushFlowLiveEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.GiftFragment;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4f59u989du5145u503c;
import com.syvavel.ch.smartnewcountryside.u9996u9875.ShortVideoTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import java.util.HashMap;
import java.util.Map;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 直播 tab, watching a show (PlayVideoActivity, GiftPop) and the anchor's side (LiveActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();
    private PushFlowLiveEntity show;
    private String viewer;

    /** An anchor starts a show as ReleaseLiveActivity does. */
    private PushFlowLiveEntity start(String mobile, String title) {
        CreateLiveBean bean = new CreateLiveBean();
        bean.setUserId(server.login(mobile));
        bean.setTitle(title);
        bean.setImage("http://img.example/cover.jpg");
        return api.createLive(bean).blockingFirst().getData();
    }

    /** A viewer opens the 直播 tab and taps the show; the intent it starts. */
    private Intent tap(String mobile) {
        show = start("13907000041", "卖苹果");
        viewer = server.login(mobile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the 首页 tab asks for the location permission first
        shadowOf(home).clearNextStartedActivities();
        home.replace("直播");
        RecyclerView list = home.getSupportFragmentManager().findFragmentByTag("直播").getView().findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("卖苹果", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        BackendRule.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private PlayVideoActivity watch(String mobile) {
        return Robolectric.buildActivity(PlayVideoActivity.class, tap(mobile)).setup().get();
    }

    private static void touch(View view, long downTime, long time, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, 10, 10, 0));
    }

    @Test
    public void aTapOnAShowInTheListOpensItsPlayer() {
        Intent intent = tap("13907000042");
        assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(show.getId(), intent.getStringExtra("Id"));
        assertEquals(show.getRoomId(), ((PullUrlBean) intent.getSerializableExtra("bean")).getRoomId());
        assertEquals("rtmp://pull.live.example/live/" + show.getId(), intent.getStringExtra("videoPath"));
    }

    @Test
    public void aViewerFollowsLikesUnlikesLikesByDoubleTapAndChats() {
        PlayVideoActivity play = watch("13907000043");
        TextView attention = play.findViewById(R.id.attention);
        attention.performClick();
        BackendRule.await(() -> "已关注".equals(attention.getText().toString()));
        assertEquals("1", api.getPullUrl(show.getId(), viewer).blockingFirst().getData().getIsfollow());
        TextView likes = play.findViewById(R.id.like_count);
        play.findViewById(R.id.heart).performClick();
        BackendRule.await(() -> "1".equals(likes.getText().toString()));
        play.findViewById(R.id.heart).performClick();
        BackendRule.await(() -> "0".equals(likes.getText().toString()));
        View heart = play.findViewById(R.id.heart_layout);
        long t = SystemClock.uptimeMillis();
        touch(heart, t, t, MotionEvent.ACTION_DOWN);
        touch(heart, t, t + 50, MotionEvent.ACTION_UP);
        touch(heart, t + 100, t + 100, MotionEvent.ACTION_DOWN);
        BackendRule.await(() -> "1".equals(likes.getText().toString()));
        assertEquals("1", api.getPullUrl(show.getId(), viewer).blockingFirst().getData().getLikeCount());

        EditText content = play.findViewById(R.id.content);
        content.setText("你好");
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView chat = play.findViewById(R.id.recycler);
        BackendRule.await(() -> chat.getChildCount() > 0);
        assertEquals("13907000043： 你好", text(chat.getChildAt(0), R.id.content));
        assertEquals(1, chat.getAdapter().getItemCount());
        // a message of another client, with no extension, shows too
        NIMClient.getService(ChatRoomService.class).sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(show.getRoomId(), "欢迎"), false);
        BackendRule.await(() -> chat.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aGiftIsPaidFromTheBalanceAndAShortBalanceOpensTheTopUp() {
        ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class, tap("13907000044")).setup();
        PlayVideoActivity play = player.get();
        play.findViewById(R.id.gift).performClick();
        ViewGroup content = play.findViewById(android.R.id.content);
        ViewPager pager = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.pager);
        BackendRule.await(() -> pager.getAdapter() != null && pager.findViewById(R.id.recycler) != null);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView gifts = pager.findViewById(R.id.recycler);
        BackendRule.await(() -> gifts.getChildCount() > 0);
        View flowers = gifts.getChildAt(0);
        assertEquals("鲜花", text(flowers, R.id.name));

        flowers.performClick();
        BackendRule.await(() -> shadowOf(play).peekNextStartedActivity() != null);
        assertEquals(u4f59u989du5145u503c.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        Paid.topUp(server.backend, "13907000044", "1");
        BackendRule.await(() -> true);
        flowers.performClick();
        RecyclerView chat = play.findViewById(R.id.recycler);
        BackendRule.await(() -> chat.getChildCount() > 0);
        assertEquals("13907000044： 送出鲜花", text(chat.getChildAt(0), R.id.content));
        // the balance is spent: the next gift asks for a top-up again
        flowers.performClick();
        BackendRule.await(() -> shadowOf(play).peekNextStartedActivity() != null);
        assertEquals(u4f59u989du5145u503c.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        // turning the phone recreates the gift pages with their gifts
        player.recreate();
        GiftFragment page = (GiftFragment) player.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(8, ((RecyclerView) page.getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void startingAShowNeedsAPassedRealPersonCheck() {
        String me = server.login("13907000047");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the 首页 tab asks for the location permission first
        shadowOf(home).clearNextStartedActivities();
        home.replace("直播");
        home.findViewById(R.id.release).performClick();
        BackendRule.await(() -> "实人认证通过后才可开播".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
        Screens.certify(me);
        home.findViewById(R.id.release).performClick();
        BackendRule.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ReleaseLiveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShowWithACoverTitleAndProductGoesOnAirAndItsCardCloses() throws IOException {
        Screens.supply(server.login("13907000046"), "梨", "5");
        ReleaseLiveActivity form = Robolectric.buildActivity(ReleaseLiveActivity.class).setup().get();
        form.findViewById(R.id.release).performClick();
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.live_title)).setText("卖梨");
        BackendRule.await(() -> true);
        form.findViewById(R.id.release).performClick();
        assertEquals("请选择直播封面", ShadowToast.getTextOfLatestToast());
        Screens.pick(form, form.findViewById(R.id.img), "cover.jpg");
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ShortVideoTest.pickProduct(form);
        BackendRule.await(() -> true);
        form.findViewById(R.id.release).performClick();
        BackendRule.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("卖梨", api.getLiveList("0").blockingFirst().getData().getList().get(0).getTitle());

        View card = live.findViewById(R.id.recommend_product);
        card.performClick();
        assertTrue(shadowOf(live).getNextStartedActivity().getStringExtra("webUrl")
                .startsWith("http://app.countryside.example/index.php/web/goods/goodsinfo?Id="));
        BackendRule.await(() -> true);
        live.findViewById(R.id.img_cancel).performClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void theAnchorSeesTheRoomAndClosingEndsTheShow() {
        show = start("13907000045", "卖梨");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent()
                .putExtra("pushUrl", show.getPushUrl()).putExtra("Id", show.getId())
                .putExtra("roomId", show.getRoomId()).putExtra("recommendProduct", show.getRecommendProduct()))
                .setup().get();
        BackendRule.await(() -> true);
        // a viewer's gift message, as PlayVideoActivity sends it
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(show.getRoomId(), "送出鲜花");
        Map<String, Object> extension = new HashMap<>();
        extension.put("name", "观众");
        extension.put("gift", "{\"giftBean\":{\"id\":1,\"name\":\"鲜花\",\"key\":\"19\"},\"senderInfo\":{\"userId\":\"9\"}}");
        message.setRemoteExtension(extension);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
        RecyclerView chat = live.findViewById(R.id.recycler);
        BackendRule.await(() -> chat.getChildCount() == 1);
        assertEquals("观众： 送出鲜花", text(chat.getChildAt(0), R.id.content));
        assertEquals(1, ((ViewGroup) live.findViewById(R.id.gift_layout)).getChildCount());
        // the anchor's own message shows once, and another room's does not show
        live.content.setText("欢迎");
        live.findViewById(R.id.send).performClick();
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("another room"), 1);
        NIMClient.getService(ChatRoomService.class).sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage("another room", "桃子"), false);
        BackendRule.await(() -> true);
        assertEquals(2, chat.getAdapter().getItemCount());

        live.findViewById(R.id.cancel).performClick();
        confirm();
        assertTrue(live.isFinishing());
        BackendRule.await(() -> api.getLiveList("0").blockingFirst().getData().getList().isEmpty());
    }
}
