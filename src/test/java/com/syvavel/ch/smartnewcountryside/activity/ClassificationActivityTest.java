package com.syvavel.ch.smartnewcountryside.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.adapter.u5206u7c7bu9002u914du5668;
import com.syvavel.ch.smartnewcountryside.entity.ReleaseSupplyBean;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import static com.syvavel.ch.smartnewcountryside.Screens.find;
import static com.syvavel.ch.smartnewcountryside.Screens.loadMore;
import static com.syvavel.ch.smartnewcountryside.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods of a category (分类适配器 → ClassificationActivity) and the filters and paging of its list. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationActivityTest {
    @Rule
    public BackendRule server = new BackendRule();
    private final API api = RetrofitFactory.getInstance().API();
    private String seller;

    /** A listed supply of a new seller, as 发布供应 posts it. */
    private void publish(String title, String categoryId, String region) {
        if (seller == null) {
            seller = SignedIn.account(server, "13901000001");
        }
        ReleaseSupplyBean supply = new ReleaseSupplyBean();
        supply.setUserId(seller);
        supply.setTitle(title);
        supply.setCategoryId(categoryId);
        supply.setUnitId("1");
        supply.setUnivalence("3.5");
        supply.setRegion(region);
        supply.setImages(Collections.singletonList("http://api.example/uploads/" + title + ".png"));
        assertEquals("200", api.publishSupply(supply).blockingFirst().getCode());
    }

    /** Taps a category of the home tab's grid (the adapter of that kind) and opens what it starts. */
    private ClassificationActivity open(String category, int type) {
        Activity home = Robolectric.setupActivity(Activity.class);
        RecyclerView grid = new RecyclerView(home);
        grid.setLayoutManager(new GridLayoutManager(home, 4));
        grid.setAdapter(new u5206u7c7bu9002u914du5668(home, api.getHomeData("0", "", "").blockingFirst().getData().getCategoryList(), type));
        home.setContentView(grid);
        tap(home, category);
        return Robolectric.buildActivity(ClassificationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int rows(ClassificationActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    private static View clickable(View view, Class<?> type) {
        if (type.isInstance(view) && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aHomeCategoryListsItsGoodsWhichOpenTheirPage() {
        publish("红富士苹果", "111", "辽宁省沈阳市浑南区");
        publish("土豆", "221", "辽宁省沈阳市浑南区");
        ClassificationActivity list = open("水果", 1);
        tap(list, "红富士苹果");
        assertNull(find(list.findViewById(android.R.id.content), "土豆"));
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webUrl").startsWith("http://app.shop.example/index.php/web/goods/goodsinfo?Id="));

        clickable(list.findViewById(R.id.recycler), ImageView.class).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        BackendRule.await(() -> clickable(list.findViewById(R.id.banner), ImageView.class) != null);
        clickable(list.findViewById(R.id.banner), ImageView.class).performClick();
        Intent banner = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageWebActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("http://app.example/index.php/web/others/ad?Id=24", banner.getStringExtra("url"));
    }

    @Test
    public void theRegionAndTheSubcategoryPickedNarrowTheList() {
        publish("浑南红富士", "111", "辽宁省沈阳市浑南区");
        publish("大连红富士", "111", "辽宁省大连市中山区");
        publish("浑南鸭梨", "121", "辽宁省沈阳市浑南区");
        // the other kind of the grid sends the same category
        ClassificationActivity list = open("水果", 0);
        BackendRule.await(() -> rows(list) == 3);

        // a look at the subcategories, left without a pick, changes nothing
        tap(list, "水果");
        BackendRule.await(() -> find(popup().getContentView(), "葡萄") != null);
        popup().dismiss();

        // the region popup lists the provinces getArea had brought when it opened
        BackendRule.await(() -> !((List<?>) ReflectionHelpers.getField(list.findViewById(R.id.screening), "provinceList")).isEmpty());
        tap(list, "区域");
        View region = popup().getContentView();
        tap(region, "辽宁省");
        tap(region, "沈阳市");
        tap(region, "浑南区");
        BackendRule.await(() -> rows(list) == 2);

        tap(list, "水果");
        View category = popup().getContentView();
        tap(category, "苹果");
        tap(category, "红富士");
        BackendRule.await(() -> rows(list) == 1);
        assertTrue(find(list.findViewById(android.R.id.content), "浑南红富士") != null);
        // opened again and back at level one, the popup lists the category's own subcategories
        tap(list, "红富士");
        popup().getContentView().findViewById(R.id.del_one_category).performClick();
        BackendRule.await(() -> find(popup().getContentView(), "葡萄") != null);
    }

    /** The title of the list's first row, as shown. */
    private static String first(ClassificationActivity list) {
        find(list.findViewById(android.R.id.content), "");
        RecyclerView recycler = list.findViewById(R.id.recycler);
        return ((TextView) recycler.getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void theMostVisitedComeFirstWhenAsked() throws Exception {
        publish("鸭梨", "121", "辽宁省沈阳市浑南区");
        publish("嘎啦", "112", "辽宁省沈阳市浑南区");
        ClassificationActivity list = open("水果", 1);
        tap(list, "鸭梨");
        // the goods page the WebView loads counts the visit
        new URL(shadowOf(list).getNextStartedActivity().getStringExtra("webUrl")).openStream().close();
        assertEquals("嘎啦", first(list));
        tap(list, "访客最多");
        BackendRule.await(() -> "鸭梨".equals(first(list)));
    }

    @Test
    public void pagesOfTenLoadOneAfterAnotherUntilTheLast() {
        for (int i = 1; i <= 11; i++) {
            publish("苹果" + i, "112", "山东省烟台市芝罘区");
        }
        ClassificationActivity list = open("水果", 1);
        BackendRule.await(() -> rows(list) == 10);
        assertTrue(find(list.findViewById(android.R.id.content), "苹果11") != null);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        loadMore(refresh);
        BackendRule.await(() -> rows(list) == 11);
        loadMore(refresh);
        BackendRule.await(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rows(list));
    }
}
