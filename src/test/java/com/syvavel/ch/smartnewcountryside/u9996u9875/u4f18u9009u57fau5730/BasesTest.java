package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.entity.AddMatrixBean;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.BannerWebActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u6dfbu52a0u4f18u9009u57fau5730;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static com.syvavel.ch.smartnewcountryside.Screens.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 优选基地 as the home tab opens it (no extras), its bases' goods and the add-base form. */
@RunWith(RobolectricTestRunner.class)
public class BasesTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static void base(String userId, String title) {
        AddMatrixBean bean = new AddMatrixBean();
        bean.setUserId(userId);
        bean.setTitle(title);
        bean.setProvinceId("210000");
        bean.setCityId("210100");
        bean.setDistrictId("210112");
        bean.setImages(Collections.singletonList("http://api.example/uploads/base.png"));
        Screens.api().addMatrix(bean).blockingFirst();
    }

    private static RecyclerView list(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == count);
        return list;
    }

    @Test
    public void aBaseOpensItsGoods() {
        String owner = server.login("13908003001");
        base(owner, "浑南草莓基地");
        Screens.supply(owner, "基地草莓", "20");
        u4f18u9009u57fau5730 bases = Robolectric.buildActivity(u4f18u9009u57fau5730.class).setup().get();
        RecyclerView list = list(bases, 1);
        RecyclerView hot = bases.findViewById(R.id.horizontal_recycler);
        BackendRule.await(() -> hot.getChildCount() == 1);
        hot.getChildAt(0).findViewById(R.id.img).performClick();
        assertTrue(shadowOf(bases).getNextStartedActivity().getStringExtra("webUrl").contains("/web/goods/goodsinfo?Id="));
        assertEquals("浑南草莓基地", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("辽宁省沈阳市浑南区", ((TextView) list.getChildAt(0).findViewById(R.id.address)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item).performClick();

        BaseGoodsActivity goods = Robolectric.buildActivity(BaseGoodsActivity.class, shadowOf(bases).getNextStartedActivity()).setup().get();
        RecyclerView grid = list(goods, 1);
        assertEquals("基地草莓", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.item).performClick();
        assertTrue(shadowOf(goods).getNextStartedActivity().getStringExtra("webUrl").contains("/web/goods/goodsinfo?Id="));
    }

    private static Intent tap(Activity screen, int banner) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) screen.findViewById(banner)).getChildAt(0);
        BackendRule.await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theBannersOpenTheAdTheVideoAndTheOperationsPage() {
        u4f18u9009u57fau5730 bases = Robolectric.buildActivity(u4f18u9009u57fau5730.class).setup().get();
        Intent ad = tap(bases, R.id.banner_ad);
        assertEquals(ImageWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://app.example/index.php/web/others/ad?Id=20", ad.getStringExtra("url"));
        Intent video = tap(bases, R.id.banner_video);
        assertEquals(BannerWebActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://api.example/static/video/1.mp4", video.getStringExtra("url"));
        assertEquals("http://app.example/index.php/web/others/ad?Id=29", tap(bases, R.id.banner_ysy).getStringExtra("webUrl"));
    }

    @Test
    public void theOwnerOfABaseDeletesIt() {
        String owner = server.login("13908003002");
        base(owner, "浑南草莓基地");
        u4f18u9009u57fau5730 bases = Robolectric.buildActivity(u4f18u9009u57fau5730.class).setup().get();
        list(bases, 1);
        TextView release = bases.findViewById(R.id.release);
        BackendRule.await(() -> "删除\n基地".equals(release.getText().toString()));
        release.performClick();
        confirm();
        list(bases, 0);
        assertEquals("0", Screens.api().isHaveBase(owner).blockingFirst().getData().getIsHave());
    }

    @Test
    public void withoutABaseReleaseNeedsTheCompanyCheckThenOpensTheAddForm() {
        String userId = server.login("13908003004");
        u4f18u9009u57fau5730 bases = Robolectric.buildActivity(u4f18u9009u57fau5730.class).setup().get();
        TextView release = bases.findViewById(R.id.release);
        // the layout already says 发布: a click before isHaveBase answers opens the delete dialog
        BackendRule.await(() -> "0".equals(ReflectionHelpers.getField(bases, "isHave")));
        release.performClick();
        BackendRule.await(() -> "企业认证通过后才可发布商品".equals(ShadowToast.getTextOfLatestToast()));
        Screens.api().applyForEnterpriseCertification(userId, "024-12345678", "张三", "1", "沈阳草莓有限公司", "沈阳草莓",
                "http://api.example/uploads/license.png", "http://api.example/uploads/accredit.png").blockingFirst();
        release.performClick();
        BackendRule.await(() -> shadowOf(bases).peekNextStartedActivity() != null);
        assertEquals(u6dfbu52a0u4f18u9009u57fau5730.class.getName(), shadowOf(bases).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened as 优选基地's release opens it once the company check passed. */
    @Test
    public void aBaseAddedWithItsRegionAndPhotoIsListed() throws Exception {
        String owner = server.login("13908003003");
        u6dfbu52a0u4f18u9009u57fau5730 form = Robolectric.buildActivity(u6dfbu52a0u4f18u9009u57fau5730.class).setup().get();
        // the province popup lists what getArea brought before it opened
        BackendRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (int[] pick : new int[][]{{R.id.select_province, 0}, {R.id.select_city, 0}, {R.id.select_district, 3}}) {
            form.findViewById(pick[0]).performClick();
            RecyclerView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
            BackendRule.await(() -> areas.getChildCount() > pick[1]);
            areas.getChildAt(pick[1]).findViewById(R.id.area).performClick();
        }
        ((EditText) form.findViewById(R.id.name)).setText("浑南草莓基地");
        ((EditText) form.findViewById(R.id.introduce)).setText("百亩大棚");
        ((EditText) form.findViewById(R.id.area)).setText("100");
        ((EditText) form.findViewById(R.id.unit)).setText("亩");
        Screens.pick(form, ((RecyclerView) form.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.img), "base.png");
        BackendRule.await(() -> true);
        form.findViewById(R.id.add).performClick();
        BackendRule.await(form::isFinishing);

        YxjdBean.ListBean base = Screens.api().matrixList("0", "", "", "").blockingFirst().getData().getList().get(0);
        assertEquals("浑南草莓基地", base.getTitle());
        assertEquals("辽宁省沈阳市浑南区", base.getRegion());
        assertEquals("1", Screens.api().isHaveBase(owner).blockingFirst().getData().getIsHave());
    }
}
