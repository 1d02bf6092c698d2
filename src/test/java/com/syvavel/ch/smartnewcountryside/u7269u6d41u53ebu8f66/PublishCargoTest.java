package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.entity.SupplyGoodsEntity;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66.Logistics.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishCargoTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** Opened by the cargo hall's 发布货源 button. */
    private u53d1u5e03u8d27u6e90 open() {
        u7269u6d41u53ebu8f66 host = Robolectric.buildActivity(u7269u6d41u53ebu8f66.class).setup().get();
        tap(host.findViewById(R.id.release));
        u53d1u5e03u8d27u6e90 publish = Robolectric.buildActivity(u53d1u5e03u8d27u6e90.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> publish.typeList != null);
        return publish;
    }

    private static void pickTag(View popup, int recycler, int position) {
        tap(row(popup.findViewById(recycler), position, R.id.item));
    }

    @Test
    public void publishedCargoReachesTheHall() {
        server.login("13904000011");
        u53d1u5e03u8d27u6e90 publish = open();
        pickArea(publish.findViewById(R.id.origin), -1);
        pickArea(publish.findViewById(R.id.destination), 0);
        tap(publish.findViewById(R.id.select_models));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pickTag(popup, R.id.type_recycler, 1);
        pickTag(popup, R.id.length_recycler, 2);
        tap(popup.findViewById(R.id.confirm));
        assertEquals("高栏 9.6米", ((TextView) publish.findViewById(R.id.select_models)).getText().toString());
        ((EditText) publish.findViewById(R.id.name)).setText("玉米");
        ((EditText) publish.findViewById(R.id.weight)).setText("8吨");
        ((EditText) publish.findViewById(R.id.remark)).setText("需苫布");
        assertEquals("3", ((TextView) publish.findViewById(R.id.word_num)).getText().toString());
        tap(publish.findViewById(R.id.release));
        BackendRule.await(publish::isFinishing);

        List<SupplyGoodsEntity> hall = api().getLogisticsList("0", "", "").blockingFirst().getData().getList();
        assertEquals(1, hall.size());
        assertEquals(SHENYANG + HEPING + "玉米8吨需苫布高栏9.6米", hall.get(0).getOrigin() + hall.get(0).getDestination()
                + hall.get(0).getCargo() + hall.get(0).getWeight() + hall.get(0).getRemark()
                + hall.get(0).getTrucksType() + hall.get(0).getTrucksLength());
    }

    @Test
    public void eachRequiredFieldIsAskedForAndNobodyIsSentToLogIn() {
        u53d1u5e03u8d27u6e90 publish = open();
        tap(publish.findViewById(R.id.release));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(u767bu5f55.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());

        server.login("13904000012");
        tap(publish.findViewById(R.id.release));
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        pickArea(publish.findViewById(R.id.origin), -1);
        pickArea(publish.findViewById(R.id.destination), -1);
        tap(publish.findViewById(R.id.select_models));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pickTag(popup, R.id.type_recycler, 0);
        tap(popup.findViewById(R.id.confirm));
        tap(publish.findViewById(R.id.release));
        assertEquals("请选择车型需求", ShadowToast.getTextOfLatestToast());
        tap(publish.findViewById(R.id.select_models));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pickTag(popup, R.id.length_recycler, 0);
        tap(popup.findViewById(R.id.confirm));
        tap(publish.findViewById(R.id.release));
        assertEquals("请输入货物名称", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.name)).setText("玉米");
        tap(publish.findViewById(R.id.release));
        assertEquals("请输入货物重量", ShadowToast.getTextOfLatestToast());
        assertTrue(api().getLogisticsList("0", "", "").blockingFirst().getData().getList().isEmpty());
        assertTrue(!publish.isFinishing());
    }
}
