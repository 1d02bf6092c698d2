package com.syvavel.ch.smartnewcountryside.u9996u9875.u76f4u8425u5546u57ce;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.AgentWebActivity;
import com.syvavel.ch.smartnewcountryside.u6211u7684.MySupplyActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.u53d1u5e03u4f9bu5e94;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.certify;
import static com.syvavel.ch.smartnewcountryside.Screens.click;
import static com.syvavel.ch.smartnewcountryside.Screens.find;
import static com.syvavel.ch.smartnewcountryside.Screens.supply;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 地标产品 of the direct mall, as 首页 opens it: a certified seller releases from it. */
@RunWith(RobolectricTestRunner.class)
public class DirectMallTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** The view of that id (+ or -) on the row of the goods named title. */
    private static View button(View root, String title, int id) {
        View row = find(root, title);
        while (row.getId() != R.id.item) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static void press(View root, String title, int id) {
        button(root, title, id).performClick();
    }

    @Test
    public void quantitiesAddUpToTheTotalAndGoToTheCart() {
        String seller = server.login("13903000051");
        certify(seller);
        supply(seller, "寒富", "6");
        supply(seller, "鸭梨", "3");
        u5730u6807u4ea7u54c1 mall = Robolectric.buildActivity(u5730u6807u4ea7u54c1.class,
                new Intent(RuntimeEnvironment.getApplication(), u5730u6807u4ea7u54c1.class)).setup().get();
        View root = mall.getWindow().getDecorView();
        BackendRule.await(() -> find(root, "寒富") != null && find(root, "鸭梨") != null);
        assertNotNull(find(root, "6元/斤"));
        assertEquals(View.INVISIBLE, button(root, "寒富", R.id.reduce).getVisibility());
        press(root, "寒富", R.id.plus);
        assertEquals(View.VISIBLE, button(root, "寒富", R.id.reduce).getVisibility());
        press(root, "寒富", R.id.plus);
        press(root, "鸭梨", R.id.plus);
        press(root, "鸭梨", R.id.reduce);
        press(root, "鸭梨", R.id.plus);
        assertEquals("合计: 15.0", ((TextView) mall.findViewById(R.id.totle_count)).getText().toString());

        click(mall, R.id.shopping_cart);
        Intent cart = shadowOf(mall).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("http://app.shop.example/index.php/web/ShopCart/shopCar?&userId=" + seller, cart.getStringExtra("webUrl"));
        BackendRule.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(root, "粮油米面");
        BackendRule.await(() -> find(root, "寒富") == null);
        click(mall, R.id.mine);
        assertEquals(MySupplyActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        click(mall, R.id.release);
        BackendRule.await(() -> shadowOf(mall).peekNextStartedActivity() != null);
        assertEquals(u53d1u5e03u4f9bu5e94.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }
}
