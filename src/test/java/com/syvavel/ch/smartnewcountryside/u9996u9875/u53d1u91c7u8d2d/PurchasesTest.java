package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.app.MyApplication;
import com.syvavel.ch.smartnewcountryside.entity.CategoryBean;
import com.syvavel.ch.smartnewcountryside.entity.ReleaseBean;
import com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d.u5355u4f4du5217u8868;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static com.syvavel.ch.smartnewcountryside.Screens.api;
import static com.syvavel.ch.smartnewcountryside.Screens.certify;
import static com.syvavel.ch.smartnewcountryside.Screens.click;
import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static com.syvavel.ch.smartnewcountryside.Screens.find;
import static com.syvavel.ch.smartnewcountryside.Screens.loadMore;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 发采购 (from 首页), 发布采购, 我的采购 and a purchase's details. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void purchase(String userId, String categoryId, String volume) {
        ReleaseBean bean = new ReleaseBean();
        bean.setUserId(userId);
        bean.setCategoryId(categoryId);
        bean.setUnitId("3");
        bean.setVolume(volume);
        bean.setMaxunivalence("900");
        bean.setRegion("辽宁省大连市中山区");
        bean.setMobile("13903000029");
        api().publishPurchase2(bean).blockingFirst();
    }

    @Test
    public void aPublishedPurchaseShowsInAllPurchasesWithItsDetails() {
        certify(server.login("13903000021"));
        ActivityController<u53d1u91c7u8d2d> hostController = Robolectric.buildActivity(u53d1u91c7u8d2d.class,
                new Intent(RuntimeEnvironment.getApplication(), u53d1u91c7u8d2d.class)).setup();
        u53d1u91c7u8d2d host = hostController.get();
        click(host, R.id.release);
        BackendRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        hostController.pause().stop();
        ActivityController<u53d1u5e03u91c7u8d2d> controller = Robolectric.buildActivity(u53d1u5e03u91c7u8d2d.class,
                shadowOf(host).getNextStartedActivity()).setup();
        u53d1u5e03u91c7u8d2d form = controller.get();
        assertEquals("13903000021", ((EditText) form.findViewById(R.id.mobile)).getText().toString());
        click(form, R.id.category);
        Intent categories = shadowOf(form).getNextStartedActivity();
        assertEquals(AllCategoryActivity.class.getName(), categories.getComponent().getClassName());
        CategoryBean apple = new CategoryBean();
        apple.setFlag(categories.getStringExtra("flag"));
        apple.setCategoryId("11");
        apple.setCategory("苹果");
        MyApplication.setCategoryBean(apple);
        controller.pause().resume();

        click(form, R.id.unit);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        u5355u4f4du5217u8868 units = Robolectric.buildActivity(u5355u4f4du5217u8868.class, pick.intent).setup().get();
        tap(units.getWindow().getDecorView(), "吨");
        shadowOf(form).receiveResult(pick.intent, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        ((EditText) form.findViewById(R.id.volume)).setText("50");
        ((EditText) form.findViewById(R.id.maxunivalence)).setText("3000");
        click(form, R.id.address);
        confirm();
        click(form, R.id.release);
        BackendRule.await(form::isFinishing);
        controller.destroy();
        hostController.restart().start().resume();
        tap(host.getWindow().getDecorView(), "50吨");
        assertNotNull(find(host.getWindow().getDecorView(), "辽宁省沈阳市浑南区"));
        ProcurementDetailsActivity details = Robolectric.buildActivity(ProcurementDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> find(details.getWindow().getDecorView(), "最高单价：3000元/吨") != null);
        assertNotNull(find(details.getWindow().getDecorView(), "苹果"));
        assertNotNull(find(details.getWindow().getDecorView(), "13903000021"));
    }

    @Test
    public void myPurchasesListOnlyMineAndADeletedOneIsGone() {
        purchase(server.login("13903000022"), "2", "7");
        String me = server.login("13903000023");
        purchase(me, "3", "8");
        purchase(me, "5", "9");

        u53d1u91c7u8d2d host = open(u53d1u91c7u8d2d.class);
        click(host, R.id.mine);
        u6211u7684u91c7u8d2d mine = Robolectric.buildActivity(u6211u7684u91c7u8d2d.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View root = mine.getWindow().getDecorView();
        BackendRule.await(() -> find(root, "8吨") != null && find(root, "9吨") != null);
        assertNull(find(root, "7吨"));
        View row = find(root, "8吨");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        // held down past the long-press time: the delete dialog, and no details page on release
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(mine).getNextStartedActivity());
        confirm();
        BackendRule.await(() -> find(root, "8吨") == null);
        assertNotNull(find(root, "9吨"));
        assertEquals(1, api().getAllPurchase("0").blockingFirst().getData().getList().stream().filter(p -> p.getVolume().equals("9吨")).count());
        assertTrue(api().getAllPurchase("0").blockingFirst().getData().getList().stream().noneMatch(p -> p.getVolume().equals("8吨")));
    }

    @Test
    public void aLoadMoreAfterAFailedFirstLoadReachesTheEnd() {
        String me = server.login("13903000025");
        // the first page meets no server; then a new one answers on the same port
        int port = server.backend.port();
        server.backend.stop();
        u6211u7684u91c7u8d2d mine = open(u6211u7684u91c7u8d2d.class);
        BackendRule.await(() -> !ShadowLog.getLogsForTag("我的采购").isEmpty());
        server.backend = Backend.start(port);
        // its first account gets the same id
        assertEquals(me, server.login("13903000025"));

        SmartRefreshLayout refresh = mine.findViewById(R.id.refresh);
        loadMore(refresh);
        BackendRule.await(() -> !mine.isCanLoadMore);
        loadMore(refresh);
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseNeedsItsFieldsAndALogin() {
        u53d1u5e03u91c7u8d2d form = open(u53d1u5e03u91c7u8d2d.class);
        click(form, R.id.release);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        server.login("13903000024");
        form = open(u53d1u5e03u91c7u8d2d.class);
        click(form, R.id.unit);
        assertEquals("请选择采购类别", ShadowToast.getTextOfLatestToast());
        click(form, R.id.release);
        assertEquals("请先选择类别", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void onlyAPassedRealPersonCheckOpensThePurchaseForm() {
        server.login("13903000025");
        u53d1u91c7u8d2d host = open(u53d1u91c7u8d2d.class);
        click(host, R.id.release);
        BackendRule.await(() -> "实人认证通过后才可发布采购".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
