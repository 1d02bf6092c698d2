package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.Posts;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.ReleaseDyDzBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6536u8d27u5730u5740;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.syvavel.ch.smartnewcountryside.Screens.api;
import static com.syvavel.ch.smartnewcountryside.Screens.click;
import static com.syvavel.ch.smartnewcountryside.Screens.supply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout: the goods page's buy handler opens BuyOrderActivity, which makes the order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** The goods page of the supply, buying number of it. */
    private static WebViewActivity buy(String goods, String number) {
        return buy("buy", goods, number);
    }

    /** The detail page, buying number of the item through the bridge handler of that method. */
    private static WebViewActivity buy(String method, String goods, String number) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("webUrl", HttpConfig.GOOD_WEB_URL + "?Id=" + goods)).setup().get();
        ((BridgeWebView) page.findViewById(R.id.bridge)).new NativeSide().dispatch(method, "{\"Id\":\"" + goods + "\",\"number\":\"" + number + "\"}", "");
        BackendRule.await(() -> true);
        return page;
    }

    private static BuyOrderActivity order(WebViewActivity page) {
        BackendRule.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BuyOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void buyingOnTheGoodsPageMakesAnUnpaidOrderAndOpensItsPaymentPage() {
        String goods = supply(server.login("13903000001"), "红富士", "12");
        String buyer = server.login("13903000002");
        api().addAddress(buyer, "13903000002", "李四", "辽宁省沈阳市浑南区", "创新路1号").blockingFirst();
        String addressId = api().getAddressList(buyer, "0").blockingFirst().getData().getList().get(0).getId();

        BuyOrderActivity order = order(buy(goods, "3"));
        assertEquals("13903000001", ((TextView) order.findViewById(R.id.publisher)).getText().toString());
        assertEquals("12元/斤", ((TextView) order.findViewById(R.id.price)).getText().toString());
        assertEquals("36.0元", ((TextView) order.findViewById(R.id.totalPrice)).getText().toString());

        order.findViewById(R.id.no).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(u6536u8d27u5730u5740.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(order).getNextStartedActivity();
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("addressId", addressId)
                .putExtra("consignee", "李四").putExtra("mobile", "13903000002").putExtra("address", "辽宁省沈阳市浑南区"));
        order.findViewById(R.id.buy).performClick();
        BackendRule.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("webUrl").startsWith("http://app.countryside.example/index.php/web/order/pay?orderId="));
        assertEquals("4", pay.getStringExtra("type"));

        // a price in tenths makes a total in tenths
        String tenths = supply(server.login("13903000001"), "国光", "1.1");
        server.login("13903000002");
        assertEquals("3.3元", ((TextView) order(buy(tenths, "3")).findViewById(R.id.totalPrice)).getText().toString());
    }

    @Test
    public void anOrderNeedsAnAddressAndAtLeastTheMinimumBatch() {
        String goods = supply(server.login("13903000003"), "嘎啦", "8");
        server.login("13903000004");
        WebViewActivity page = buy(goods, "1");
        BackendRule.await(() -> "购买数量不能少于2".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(page).getNextStartedActivity());

        BuyOrderActivity order = order(buy(goods, "2"));
        order.findViewById(R.id.buy).performClick();
        BackendRule.await(() -> true);
        assertEquals("请选择收货地址 ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /** Posts an item of the bases' kinds (picking "1", adoption "3" at 2000 元 the 头) and returns its id. */
    private static String post(String seller, String type, String title) {
        if ("3".equals(type)) {
            ReleaseDyDzBean bean = new ReleaseDyDzBean();
            bean.setUserId(seller);
            bean.setTitle(title);
            bean.setCost("2000");
            bean.setUnit("头");
            bean.setRegion("辽宁省沈阳市浑南区");
            bean.setImges(Collections.singletonList("http://api.example/uploads/pig.png"));
            api().fabudaiyang(bean).blockingFirst();
        } else {
            Posts.pick(seller, title);
        }
        return api().getFarmyardDataList(type, "0", "", "", "", title).blockingFirst().getData().getList().get(0).getId();
    }

    @Test
    public void anAdoptionTakesTheAgreementAndTheInsuranceToTheDefaultAddress() {
        String adoption = post(server.login("13903000005"), "3", "认养黑猪");
        String buyer = server.login("13903000006");
        api().addAddress(buyer, "13903000006", "王五", "辽宁省大连市中山区", "港湾街1号").blockingFirst();
        api().isDefaultAddress(api().getAddressList(buyer, "0").blockingFirst().getData().getList().get(0).getId()).blockingFirst();

        BuyOrderActivity order = order(buy("daiyangbuy", adoption, "1"));
        assertEquals("王五", ((TextView) order.findViewById(R.id.consignee)).getText().toString());
        assertEquals("10.00元", ((TextView) order.findViewById(R.id.insurance_amount)).getText().toString());
        assertEquals("2000.0元", ((TextView) order.findViewById(R.id.totalPrice)).getText().toString());
        ((Switch) order.findViewById(R.id.isBuy)).setChecked(true);
        click(order, R.id.buy);
        View agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("http://app.farmportal.example/index.php/web/others/getUserAgreement2",
                shadowOf((WebView) agreement.findViewById(R.id.bridge)).getLastLoadedUrl());
        agreement.findViewById(R.id.confirm).performClick();
        BackendRule.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertTrue(shadowOf(order).getNextStartedActivity().getStringExtra("webUrl").startsWith("http://app.countryside.example/index.php/web/order/pay?orderId="));
    }

    @Test
    public void aPickingVisitNeedsItsArrivalTime() {
        String pick = post(server.login("13903000007"), "1", "草莓采摘");
        server.login("13903000008");
        BuyOrderActivity order = order(buy("pickbuy", pick, "2"));
        click(order, R.id.buy);
        assertEquals("请选择几点到店", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
