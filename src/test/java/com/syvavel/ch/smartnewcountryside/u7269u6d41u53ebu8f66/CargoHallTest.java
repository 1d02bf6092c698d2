package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.loadMore;
import static com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66.Logistics.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CargoHallTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** Opened as the 首页 tab's 物流叫车 button opens it, with "aaa" or not. */
    private u7269u6d41u53ebu8f66 open(boolean aaa) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), u7269u6d41u53ebu8f66.class);
        if (aaa) {
            intent.putExtra("aaa", "aaa");
        }
        return Robolectric.buildActivity(u7269u6d41u53ebu8f66.class, intent).setup().get();
    }

    @Test
    public void theHallListsPublishedCargoWhoseRowDialsTheShipper() {
        cargo(server.login("13904000001"), SHENYANG, JINAN, "白菜");
        u7269u6d41u53ebu8f66 host = open(false);
        assertEquals(0, ((ViewPager) host.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView list = rows(host.findViewById(R.id.goods_supply), 1);
        assertEquals("白菜", text(list, 0, R.id.name));
        assertEquals(SHENYANG + "→" + JINAN, text(list, 0, R.id.pass));
        assertEquals("4.2米/平板", text(list, 0, R.id.gl));
        row(list, 0, R.id.call).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13904000001", dial.getDataString());

        ViewGroup banner = (ViewGroup) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0);
        BackendRule.await(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent ad = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://app.example/index.php/web/others/ad?Id=17", ad.getStringExtra("url"));
    }

    @Test
    public void aaaOpensTheCarsOfTheUsersCityWhoseRowDialsTheOwner() {
        String me = server.login("13904000002");
        api().addVehicleInfo(me, "王师傅", "13904000003", SHENYANG, "辽A12345", "2", "3", "1", "", "").blockingFirst();
        api().addVehicleInfo(me, "李师傅", "13904000004", JINAN, "鲁A12345", "2", "3", "1", "", "").blockingFirst();
        u7269u6d41u53ebu8f66 host = open(true);
        assertEquals(1, ((ViewPager) host.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView list = rows(host.findViewById(R.id.recycler), 1);
        assertEquals("王师傅", text(list, 0, R.id.name));
        assertEquals("9.6米/高栏", text(list, 0, R.id.gl));
        row(list, 0, R.id.call).performClick();
        assertEquals("tel:13904000003", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void bothEndsNarrowTheHallAndResetShowsAllAgain() {
        String me = server.login("13904000005");
        cargo(me, SHENYANG, HEPING, "土豆");
        cargo(me, JINAN, SHENYANG, "苹果");
        u7269u6d41u53ebu8f66 host = open(false);
        RecyclerView list = rows(host.findViewById(R.id.goods_supply), 2);
        tap(host.findViewById(R.id.confirm));
        assertEquals("请选择起始地", ShadowToast.getTextOfLatestToast());
        pickArea(host.findViewById(R.id.start), -1);
        tap(host.findViewById(R.id.confirm));
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        pickArea(host.findViewById(R.id.end), 0);
        assertEquals(HEPING, ((TextView) host.findViewById(R.id.end)).getText().toString());
        tap(host.findViewById(R.id.confirm));
        rows(list, 1);
        assertEquals("土豆", text(list, 0, R.id.name));
        tap(host.findViewById(R.id.reset));
        rows(list, 2);
        assertEquals("请选择起始地", ((TextView) host.findViewById(R.id.start)).getText().toString());
    }

    @Test
    public void theHallPagesByTenUntilTheLastPage() {
        String me = server.login("13904000006");
        for (int i = 0; i < 12; i++) {
            cargo(me, SHENYANG, JINAN, "货" + i);
        }
        u7269u6d41u53ebu8f66 host = open(false);
        RecyclerView list = rows(host.findViewById(R.id.goods_supply), 10);
        assertEquals("货11", text(list, 0, R.id.name));
        SmartRefreshLayout refresh = host.findViewById(R.id.refresh);
        u8d27u6e90u5927u5385 hall = (u8d27u6e90u5927u5385) host.getSupportFragmentManager().getFragments().get(0);
        loadMore(refresh);
        rows(list, 12);
        loadMore(refresh);
        BackendRule.await(() -> !hall.isLoadMore);
        loadMore(refresh);
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
