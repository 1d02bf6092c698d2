package com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryActivity;
import com.syvavel.ch.smartnewcountryside.activity.ClassificationActivity;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.u53d1u5e03u4f9bu5e94;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.u53d1u5e03u91c7u8d2d;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.certify;
import static com.syvavel.ch.smartnewcountryside.Screens.click;
import static com.syvavel.ch.smartnewcountryside.Screens.find;
import static com.syvavel.ch.smartnewcountryside.Screens.supply;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The farm-products market, as 首页 opens it (on a tall screen, so that its goods show below the categories). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AgriculturalProductsTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static AgriculturalProductsActivity open() {
        return Robolectric.buildActivity(AgriculturalProductsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgriculturalProductsActivity.class)).setup().get();
    }

    private static Intent next(AgriculturalProductsActivity market) {
        return shadowOf(market).getNextStartedActivity();
    }

    @Test
    public void theMarketFindsSuppliesByKeywordAndOpensGoodsCategoriesAndTheCart() {
        String seller = server.login("13903000041");
        String goods = supply(seller, "寒富", "6");
        supply(seller, "鸭梨", "3");
        AgriculturalProductsActivity market = open();
        View root = market.getWindow().getDecorView();
        BackendRule.await(() -> find(root, "鸭梨") != null);
        EditText search = market.findViewById(R.id.search);
        search.setText("寒富");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        BackendRule.await(() -> find(root, "鸭梨") == null);
        tap(root, "寒富");
        assertEquals("http://app.shop.example/index.php/web/goods/goodsinfo?Id=" + goods + "&userId=" + seller, next(market).getStringExtra("webUrl"));

        View row = find(root, "寒富");
        while (row.getId() != R.id.item) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.img).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(market, R.id.record);
        assertEquals(BrowsingHistoryActivity.class.getName(), next(market).getComponent().getClassName());

        tap(root, "水果");
        Intent fruit = next(market);
        assertEquals(ClassificationActivity.class.getName(), fruit.getComponent().getClassName());
        assertEquals("1", fruit.getStringExtra("categoryId"));
        tap(root, "全部品类");
        assertEquals(AllCategoryActivity.class.getName(), next(market).getComponent().getClassName());
        click(market, R.id.shopping_cart);
        assertEquals("http://app.shop.example/index.php/web/ShopCart/shopCar?&userId=" + seller, next(market).getStringExtra("webUrl"));
    }

    @Test
    public void theCartAndTheReleaseMenuAskForALoginFirst() {
        AgriculturalProductsActivity market = open();
        click(market, R.id.shopping_cart);
        assertEquals(u767bu5f55.class.getName(), next(market).getComponent().getClassName());
        release(market, R.id.supply);
        assertEquals(u767bu5f55.class.getName(), next(market).getComponent().getClassName());
    }

    /** Chooses 供应 or 采购 (id) in the release menu. */
    private static void release(AgriculturalProductsActivity market, int id) {
        click(market, R.id.release);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        BackendRule.await(() -> true);
    }

    @Test
    public void theReleaseMenuOpensTheFormsOnlyAfterTheRealPersonCheck() {
        String me = server.login("13903000042");
        AgriculturalProductsActivity market = open();
        release(market, R.id.supply);
        BackendRule.await(() -> "实人认证通过后才可发布商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(market));
        certify(me);
        release(market, R.id.supply);
        BackendRule.await(() -> shadowOf(market).peekNextStartedActivity() != null);
        assertEquals(u53d1u5e03u4f9bu5e94.class.getName(), next(market).getComponent().getClassName());
        release(market, R.id.procurement);
        BackendRule.await(() -> shadowOf(market).peekNextStartedActivity() != null);
        assertEquals(u53d1u5e03u91c7u8d2d.class.getName(), next(market).getComponent().getClassName());
    }
}
