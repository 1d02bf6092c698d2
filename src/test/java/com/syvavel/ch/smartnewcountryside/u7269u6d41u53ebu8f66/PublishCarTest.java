package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.entity.SupplyGoodsEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66.Logistics.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishCarTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** Opened by the 发布 button of 我的车源, the second tab of 我的发布. */
    private u53d1u5e03u8f66u6e90 open() {
        u6211u7684u53d1u5e03 mine = myRelease();
        for (Fragment tab : mine.getSupportFragmentManager().getFragments()) {
            if (tab instanceof u6211u7684u8f66u6e90) {
                tap(tab.getView().findViewById(R.id.release));
            }
        }
        return Robolectric.buildActivity(u53d1u5e03u8f66u6e90.class, shadowOf(mine).getNextStartedActivity()).setup().get();
    }

    /** Opens the picker the button starts, picks the entry at that position and hands its answer back. */
    @SuppressWarnings("unchecked")
    private static void pick(u53d1u5e03u8f66u6e90 publish, int button, int position) throws ClassNotFoundException {
        tap(publish.findViewById(button));
        ShadowActivity.IntentForResult started = shadowOf(publish).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                started.intent.getComponent().getClassName()), started.intent).setup().get();
        tap(row(rows(picker.findViewById(R.id.recycler), 5), position, R.id.item));
        shadowOf(publish).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aPublishedCarIsTheUsersWithThePickedTypeLengthAndWeight() throws ClassNotFoundException {
        String me = server.login("13904000021");
        u53d1u5e03u8f66u6e90 publish = open();
        assertEquals("13904000021", ((TextView) publish.findViewById(R.id.mobile)).getText().toString());
        ((EditText) publish.findViewById(R.id.name)).setText("王师傅");
        ((EditText) publish.findViewById(R.id.plate_number)).setText("辽A12345");
        pickArea(publish.findViewById(R.id.region), -1);
        pick(publish, R.id.car_type, 2);
        pick(publish, R.id.car_length, 3);
        pick(publish, R.id.car_weight, 4);
        assertEquals("厢式", ((TextView) publish.findViewById(R.id.car_type)).getText().toString());
        pickArea(publish.findViewById(R.id.destination), 0);
        tap(publish.findViewById(R.id.release));
        BackendRule.await(publish::isFinishing);

        List<SupplyGoodsEntity> cars = api().getMyVehicleInfoList(me, "0").blockingFirst().getData().getList();
        assertEquals(1, cars.size());
        assertEquals("王师傅13904000021辽A12345" + SHENYANG + "13米厢式→" + HEPING, cars.get(0).getVehicleOwner()
                + cars.get(0).getMobile() + cars.get(0).getPlateNumber() + cars.get(0).getRegion()
                + cars.get(0).getTrucksLength() + cars.get(0).getTrucksType() + cars.get(0).getOrigin() + "→" + cars.get(0).getDestination());
        assertEquals(1, api().getNearbyVehicleList("0", "沈阳市", "", "", "3").blockingFirst().getData().getList().size());
        assertTrue(api().getNearbyVehicleList("0", "沈阳市", "", "", "1").blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void theOwnerRegionPlateAndThreePicksAreRequired() throws ClassNotFoundException {
        String me = server.login("13904000022");
        u53d1u5e03u8f66u6e90 publish = open();
        tap(publish.findViewById(R.id.release));
        assertEquals("请输入车主姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.name)).setText("王师傅");
        tap(publish.findViewById(R.id.release));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        pickArea(publish.findViewById(R.id.region), -1);
        tap(publish.findViewById(R.id.release));
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.plate_number)).setText("辽A12345");
        pick(publish, R.id.car_type, 0);
        pick(publish, R.id.car_length, 0);
        tap(publish.findViewById(R.id.release));
        assertEquals("请选择车型、车长和载重", ShadowToast.getTextOfLatestToast());
        assertTrue(api().getMyVehicleInfoList(me, "0").blockingFirst().getData().getList().isEmpty());
    }
}
