package com.syvavel.ch.smartnewcountryside.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.R;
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
}
