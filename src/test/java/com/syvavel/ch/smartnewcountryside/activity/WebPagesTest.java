package com.syvavel.ch.smartnewcountryside.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u5e2eu52a9u4e2du5fc3;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u8bc4u4ef7Web;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static Intent page(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    @Test
    public void theWebPageLoadsItsUrlOrTheOrderListOfItsKind() {
        WebViewActivity goods = Robolectric.buildActivity(WebViewActivity.class,
                page(WebViewActivity.class, "webUrl", HttpConfig.GOOD_WEB_URL + "?Id=7")).setup().get();
        assertEquals(HttpConfig.GOOD_WEB_URL + "?Id=7", shadowOf(goods.mBridge).getLastLoadedUrl());

        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("userId", "5").commit();
        WebViewActivity orders = Robolectric.buildActivity(WebViewActivity.class,
                page(WebViewActivity.class, "type", "2")).setup().get();
        assertEquals(HttpConfig.LANDORDER + "5", shadowOf(orders.mBridge).getLastLoadedUrl());
    }

    @Test
    public void thePageCanCloseTheScreenAndBuyingAsksForALogin() {
        WebViewActivity goods = Robolectric.buildActivity(WebViewActivity.class,
                page(WebViewActivity.class, "webUrl", HttpConfig.GOOD_WEB_URL + "?Id=7")).setup().get();
        goods.mBridge.new NativeSide().dispatch("buy", "{\"Id\":\"7\",\"number\":\"1\"}", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(u767bu5f55.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
        goods.mBridge.new NativeSide().dispatch("getBack", "", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(goods.isFinishing());
    }

    @Test
    public void adsAndAgentPagesLoadTheirUrl() throws Exception {
        ImageWebActivity ad = Robolectric.buildActivity(ImageWebActivity.class,
                page(ImageWebActivity.class, "url", "http://app.example/ad.png")).setup().get();
        assertEquals("http://app.example/ad.png", shadowOf((WebView) ad.findViewById(R.id.web)).getLastLoadedUrl());

        AgentWebActivity cart = Robolectric.buildActivity(AgentWebActivity.class,
                page(AgentWebActivity.class, "webUrl", HttpConfig.SHOPPING_CART_URL)).setup().get();
        WebView web = (WebView) ((ViewGroup) cart.findViewById(R.id.container)).getChildAt(0);
        assertEquals(HttpConfig.SHOPPING_CART_URL, shadowOf(web).getLastLoadedUrl());
        ((AndroidInterface) shadowOf(web).getJavascriptInterface("android")).getBack();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void theHelpCentreShowsThePageOfItsTypeAndTheReviewPageClosesFromThePage() {
        String[] pages = {"getquestion", "getUserAgreement", "getAboutUs"};
        for (int type = 0; type < 3; type++) {
            u6211u7684u5e2eu52a9u4e2du5fc3 help = Robolectric.buildActivity(u6211u7684u5e2eu52a9u4e2du5fc3.class,
                    page(u6211u7684u5e2eu52a9u4e2du5fc3.class, "type", String.valueOf(type))).setup().get();
            assertEquals("http://app.example/index.php/web/others/" + pages[type],
                    shadowOf((WebView) help.findViewById(R.id.bridge)).getLastLoadedUrl());
        }

        u6211u7684u8bc4u4ef7Web city = Robolectric.buildActivity(u6211u7684u8bc4u4ef7Web.class,
                page(u6211u7684u8bc4u4ef7Web.class, "webUrl", HttpConfig.CSXC).putExtra("flag", "CSXC")).setup().get();
        BridgeWebView bridge = city.findViewById(R.id.bridge);
        assertEquals(HttpConfig.CSXC, shadowOf(bridge).getLastLoadedUrl());
        assertEquals("城市宣传", ((TextView) city.findViewById(R.id.title)).getText().toString());
        bridge.new NativeSide().dispatch("evaluateGoBack", "", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(city.isFinishing());
    }
}
