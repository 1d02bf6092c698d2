package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66.Logistics.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReleaseTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static RecyclerView list(u6211u7684u53d1u5e03 mine, Class<?> tab) {
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError(tab + " is not shown");
    }

    /** Taps the row's delete button and confirms. */
    private static void delete(RecyclerView list) {
        tap(row(list, 0, R.id.call));
        confirm();
    }

    @Test
    public void myCargoListsOnlyMineAndADeletedOneIsGoneFromTheHallToo() {
        cargo(server.login("13904000032"), SHENYANG, JINAN, "萝卜");
        cargo(server.login("13904000031"), SHENYANG, JINAN, "白菜");
        u6211u7684u53d1u5e03 mine = myRelease();
        RecyclerView cargo = rows(list(mine, u6211u7684u8d27u6e90.class), 1);
        assertEquals("白菜", text(cargo, 0, R.id.name));
        assertEquals("删除货源", text(cargo, 0, R.id.txt));
        delete(cargo);
        rows(list(mine, u6211u7684u8d27u6e90.class), 0);
        assertEquals("萝卜", api().getLogisticsList("0", "", "").blockingFirst().getData().getList().get(0).getCargo());
        assertEquals(1, api().getLogisticsList("0", "", "").blockingFirst().getData().getList().size());
    }

    @Test
    public void myCarsListMineAndADeletedOneIsGone() {
        String me = server.login("13904000033");
        api().addVehicleInfo(me, "王师傅", "13904000033", SHENYANG, "辽A12345", "1", "1", "1", "", "").blockingFirst();
        u6211u7684u53d1u5e03 mine = myRelease();
        RecyclerView cars = rows(list(mine, u6211u7684u8f66u6e90.class), 1);
        assertEquals("辽A12345", text(cars, 0, R.id.license_plate));
        delete(cars);
        rows(list(mine, u6211u7684u8f66u6e90.class), 0);
        assertTrue(api().getNearbyVehicleList("0", "沈阳市", "", "", "").blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void nobodyLoggedInIsSentToLogIn() {
        u6211u7684u53d1u5e03 mine = myRelease();
        assertEquals(u767bu5f55.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
