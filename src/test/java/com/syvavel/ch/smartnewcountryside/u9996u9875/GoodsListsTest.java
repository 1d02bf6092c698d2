package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.app.Activity;
import android.content.Intent;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.u5168u56fdu884cu60c5.u5168u56fdu884cu60c5;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.syvavel.ch.smartnewcountryside.Screens.find;
import static com.syvavel.ch.smartnewcountryside.Screens.supply;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The goods lists that show every listed supply; a row opens the goods page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void theSuppliersShowAPublishedSupplyAndOpenItsPage() {
        String seller = server.login("13903000011");
        String goods = supply(seller, "国光", "5");
        u4f18u8d28u4f9bu5e94u5546 suppliers = open(u4f18u8d28u4f9bu5e94u5546.class);
        tap(suppliers.getWindow().getDecorView(), "国光");
        assertNotNull(find(suppliers.getWindow().getDecorView(), "5元/斤"));
        assertEquals(HttpConfig.GOOD_WEB_URL + "?Id=" + goods + "&userId=" + seller,
                shadowOf(suppliers).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void theNationalMarketShowsAPublishedSupplyAndOpensItsPage() {
        String goods = supply(server.login("13903000012"), "鸭梨", "3");
        u5168u56fdu884cu60c5 market = open(u5168u56fdu884cu60c5.class);
        tap(market.getWindow().getDecorView(), "鸭梨");
        assertEquals("http://app.farmmarket.example/index.php/web/goods/goodsinfo?Id=" + goods,
                shadowOf(market).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void theSpecialtiesShowAPublishedSupplyAndOpenItsPage() {
        String seller = server.login("13903000013");
        String goods = supply(seller, "南果梨", "4");
        u540du4f18u7279u4ea7 specialties = open(u540du4f18u7279u4ea7.class);
        tap(specialties.getWindow().getDecorView(), "南果梨");
        assertEquals("https://app.shop-portal.example/index.php/web/goods/goodsinfo?Id=" + goods + "&userId=" + seller,
                shadowOf(specialties).getNextStartedActivity().getStringExtra("webUrl"));
    }
}
