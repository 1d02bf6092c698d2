package com.syvavel.ch.smartnewcountryside.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryActivity;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivityTest;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.activity.u62dbu8058u4fe1u606f;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.u4ee3u517bu4ee3u79cd;
import com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b.u5168u57ceu70edu604b;
import com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5.u56feu7247u770bu75c5;
import com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66.u7269u6d41u53ebu8f66;
import com.syvavel.ch.smartnewcountryside.u751fu610fu5708.u751fu610fu5708;
import com.syvavel.ch.smartnewcountryside.u8bb2u519cu5802.u8bb2u519cu5802;
import com.syvavel.ch.smartnewcountryside.u9996u9875.MyLocationActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u8d28u4f9bu5e94u5546;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84.VillageBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751.u4f18u9009u4e61u6751;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751.u4f18u9009u4e61u6751u8be6u60c5;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730.u4f18u9009u57fau5730;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1.AgriculturalProductsActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.u53d1u91c7u8d2d;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u540du4f18u7279u4ea7;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u76f4u8425u5546u57ce.u5730u6807u4ea7u54c1;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u7b7eu5230.SignActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.u91c7u6458;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.Hidden;

import static com.syvavel.ch.smartnewcountryside.Screens.loadMore;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 首页 tab: its lists for a city, search, refresh, paging, the hidden tiles and every tile's screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** A village of the user in the region, as 我的村庄 adds it. */
    public static void village(String userId, String title, String region) {
        VillageBean bean = new VillageBean();
        bean.setUserId(userId);
        bean.setTitle(title);
        bean.setRegion(region);
        Screens.api().addVillage(bean).blockingFirst();
    }

    private static int goods(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recommended_recyler);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static TextView shown(HomeActivity home, String text) {
        return Screens.find(home.findViewById(R.id.refresh), text);
    }

    /** The device's geocoder: the city of any point is 大连市. */
    @Implements(Geocoder.class)
    public static class InDalian {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setLocality("大连市");
            return Collections.singletonList(place);
        }
    }

    @Test
    public void theTabListsTheCitysGoodsAndSearchesThem() throws Exception {
        String userId = server.login("13910000006");
        Screens.supply(userId, "沈阳苹果", "3", "辽宁省沈阳市浑南区");
        Screens.supply(userId, "沈阳大米", "3", "辽宁省沈阳市浑南区");
        Screens.supply(userId, "青岛苹果", "3", "山东省青岛市市南区");
        village(userId, "沈阳满族村", "辽宁省沈阳市浑南区");
        village(userId, "青岛渔村", "山东省青岛市市南区");
        HomeActivity home = HomeActivityTest.launch();
        RecyclerView villages = home.findViewById(R.id.village_recycler);
        BackendRule.await(() -> goods(home) == 2 && shown(home, "沈阳苹果") != null && Screens.find(villages, "沈阳满族村") != null);
        assertNotNull(Screens.find(home.findViewById(R.id.recycler), "全部品类"));
        assertEquals(1, villages.getAdapter().getItemCount());
        Screens.tap(villages, "沈阳满族村");
        Intent village = shadowOf(home).getNextStartedActivity();
        assertEquals(u4f18u9009u4e61u6751u8be6u60c5.class.getName(), village.getComponent().getClassName());
        assertEquals("沈阳满族村", village.getStringExtra("name"));
        ((EditText) home.findViewById(R.id.search)).setText("苹果");
        home.findViewById(R.id.tv_search).performClick();
        BackendRule.await(() -> goods(home) == 1);
        // a refresh keeps the search and shows what was published since
        Screens.supply(userId, "沈阳红苹果", "3", "辽宁省沈阳市浑南区");
        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        BackendRule.await(() -> goods(home) == 2 && shown(home, "沈阳红苹果") != null);
        assertNull(shown(home, "沈阳大米"));
        Screens.tap(home.findViewById(R.id.refresh), "沈阳红苹果");
        Intent goodsPage = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), goodsPage.getComponent().getClassName());
        assertTrue(goodsPage.getStringExtra("webUrl").endsWith("&userId=" + userId));
    }

    @Test
    @Config(shadows = InDalian.class)
    public void theCityComesFromTheLocationOrThePicker() throws Exception {
        String userId = server.login("13910000007");
        Screens.supply(userId, "大连海参", "3", "辽宁省大连市中山区");
        Screens.supply(userId, "青岛啤酒", "3", "山东省青岛市市南区");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(38.91);
        fix.setLongitude(121.61);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        HomeActivity home = HomeActivityTest.launch();
        BackendRule.await(() -> "大连市".equals(((TextView) home.findViewById(R.id.address)).getText().toString()));
        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        BackendRule.await(() -> shown(home, "大连海参") != null);

        // the location button's picker opens the home screen on the city picked
        home.findViewById(R.id.location).performClick();
        MyLocationActivity picker = Robolectric.buildActivity(MyLocationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        tap(picker, "山东省");
        tap(picker, "青岛市");
        assertTrue(picker.isFinishing());
        HomeActivity qingdao = Robolectric.buildActivity(HomeActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> shown(qingdao, "青岛啤酒") != null);
        assertEquals("青岛市", ((TextView) qingdao.findViewById(R.id.address)).getText().toString());
        assertNull(shown(qingdao, "大连海参"));
    }

    @Test
    public void morePagesOfTheChosenCityLoadUntilTheLast() {
        String userId = server.login("13910000008");
        for (int i = 1; i <= 11; i++) {
            Screens.supply(userId, "青岛苹果" + i, "3", "山东省青岛市市南区");
        }
        Screens.supply(userId, "沈阳苹果", "3", "辽宁省沈阳市浑南区");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("city", "青岛市")).setup().get();
        BackendRule.await(() -> goods(home) == 10);
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        u9996u9875 tab = (u9996u9875) home.getSupportFragmentManager().findFragmentByTag("首页");
        // one pull at a time, each awaiting its answer (a pull while a page is on its way asks for
        // the page after it): the second page, the empty third that ends the list, the end's toast
        for (BooleanSupplier answer : new BooleanSupplier[]{() -> goods(home) == 11, () -> !tab.isMore,
                () -> "已经到底了".equals(ShadowToast.getTextOfLatestToast())}) {
            loadMore(refresh);
            BackendRule.await(answer);
        }
        // the second page is the chosen city's too, not the stored region's
        assertEquals(11, goods(home));
    }

    @Test
    public void theVideoAndLiveTilesShowUnlessTheServerHidesThem() throws Exception {
        Hidden.set(server.backend, "1");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        BackendRule.await(() -> home.findViewById(R.id.xsp).getVisibility() == View.GONE);
        for (int id : new int[]{R.id.zb, R.id.qghq, R.id.zb2, R.id.advertising_one, R.id.recycler}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        Hidden.set(server.backend, "0");
        controller.pause().resume();
        BackendRule.await(() -> home.findViewById(R.id.xsp).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.zb, R.id.qghq, R.id.zb2, R.id.advertising_one, R.id.recycler}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void everyTileOpensItsScreen() throws Exception {
        String userId = server.login("13910000009");
        HomeActivity home = HomeActivityTest.launch();
        BackendRule.await(() -> true);
        Object[][] tiles = {
                {R.id.location, MyLocationActivity.class, null}, {R.id.advertising_one, SignActivity.class, null},
                {R.id.advertising_two, AllCategoryActivity.class, "home"}, {R.id.ncp, AgriculturalProductsActivity.class, null},
                {R.id.njy, u91c7u6458.class, "农家院"}, {R.id.dbcp, u5730u6807u4ea7u54c1.class, null},
                {R.id.yzjd, u4f18u9009u57fau5730.class, null}, {R.id.yzjd2, u4f18u9009u57fau5730.class, null},
                {R.id.yxxc, u4f18u9009u4e61u6751.class, null}, {R.id.yzgys, u4f18u8d28u4f9bu5e94u5546.class, null},
                {R.id.fcg, u53d1u91c7u8d2d.class, null}, {R.id.wljc, u7269u6d41u53ebu8f66.class, null},
                {R.id.tdlz, u91c7u6458.class, "土地流转"}, {R.id.jnt, u8bb2u519cu5802.class, null},
                {R.id.zpxx, u62dbu8058u4fe1u606f.class, null}, {R.id.qwrl, u5168u57ceu70edu604b.class, null},
                {R.id.mytc, u540du4f18u7279u4ea7.class, null}, {R.id.kb, u56feu7247u770bu75c5.class, null},
                {R.id.dydz, u4ee3u517bu4ee3u79cd.class, null}, {R.id.dydz2, u4ee3u517bu4ee3u79cd.class, null},
                {R.id.syq, u751fu610fu5708.class, null}, {R.id.syq2, u751fu610fu5708.class, null},
                {R.id.cz, u91c7u6458.class, "采摘"}, {R.id.record, BrowsingHistoryActivity.class, null}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            BackendRule.await(() -> true);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            assertEquals(tile[2], started.getStringExtra("flag"));
            assertTrue(tile[0] != (Integer) R.id.zpxx || userId.equals(started.getStringExtra("userId")));
            Activity screen = Robolectric.buildActivity(((Class<?>) tile[1]).asSubclass(Activity.class), started).setup().get();
            assertTrue(started.getComponent().getClassName(), !screen.isFinishing());
        }
        // a banner ad opens its web page
        BackendRule.await(() -> ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("http://app.example/index.php/web/others/ad?Id=1", shadowOf(home).getNextStartedActivity().getStringExtra("webUrl"));
        // the video and live tiles switch HomeActivity's tab
        int[][] tabs = {{R.id.xsp, R.id.tab_video}, {R.id.zb, R.id.tab_live}, {R.id.zb2, R.id.tab_video}, {R.id.qghq, R.id.tab_live}};
        for (int[] tab : tabs) {
            home.findViewById(tab[0]).performClick();
            BackendRule.await(() -> true);
            assertTrue(((RadioButton) home.findViewById(tab[1])).isChecked());
        }
    }
}
