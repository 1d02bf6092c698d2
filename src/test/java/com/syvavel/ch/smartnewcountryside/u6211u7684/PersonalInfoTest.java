package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryActivity;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.u5b8cu5584u540du7247u4fe1u606f.PerfectInformationBean;
import com.syvavel.ch.smartnewcountryside.u5b8cu5584u540du7247u4fe1u606f.u5b8cu5584u4e2au4ebau4fe1u606f;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.u5b9eu4ebau8ba4u8bc1;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.u6211u7684u8ba4u8bc1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.syvavel.ch.smartnewcountryside.Screens.api;
import static com.syvavel.ch.smartnewcountryside.fragment.MineTabTest.mine;
import static com.syvavel.ch.smartnewcountryside.fragment.MineTabTest.opens;
import static com.syvavel.ch.smartnewcountryside.fragment.MineTabTest.text;
import static com.syvavel.ch.smartnewcountryside.fragment.MineTabTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Opened from the 我的 tab: counts, no intro yet, the pictures with their preview; the profile
     * completed from it shows in it and in the tab's header.
     */
    @Test
    public void theProfileShowsMeAndACompletedProfileShowsHereAndInTheTab() {
        String me = server.login("13909000051");
        api().followUser2(me, SignedIn.account(server, "13909000052")).blockingFirst();
        PerfectInformationBean pictures = new PerfectInformationBean();
        pictures.setUserId(me);
        pictures.setImgs(Collections.singletonList("http://api.example/uploads/orchard.png"));
        api().updateUserInfo(pictures).blockingFirst();
        ActivityController<HomeActivity> tab = mine(null);
        view(tab.get(), R.id.personal_information).performClick();
        ActivityController<u4e2au4ebau4fe1u606f> info = Robolectric.buildActivity(u4e2au4ebau4fe1u606f.class,
                shadowOf(tab.get()).getNextStartedActivity()).setup();
        BackendRule.await(() -> "1人".equals(text(info.get(), R.id.fans_count)));
        assertEquals("0人", text(info.get(), R.id.history_contact_count));
        assertEquals(View.VISIBLE, info.get().findViewById(R.id.no).getVisibility());
        RecyclerView grid = info.get().findViewById(R.id.recycler);
        BackendRule.await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        info.get().findViewById(R.id.no).performClick();
        u5b8cu5584u4e2au4ebau4fe1u606f form = Robolectric.buildActivity(u5b8cu5584u4e2au4ebau4fe1u606f.class,
                shadowOf(info.get()).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> "13909000051".equals(((EditText) form.findViewById(R.id.nick_name)).getText().toString()));
        ((EditText) form.findViewById(R.id.nick_name)).setText("果农老李");
        ((EditText) form.findViewById(R.id.intro)).setText("红富士产地直供");
        form.findViewById(R.id.save).performClick();
        BackendRule.await(form::isFinishing);

        info.pause().resume();
        BackendRule.await(() -> "红富士产地直供".equals(text(info.get(), R.id.show)));
        assertEquals("果农老李", text(info.get(), R.id.nick_name));
        tab.pause().resume();
        BackendRule.await(() -> "果农老李".equals(text(tab.get(), R.id.name)));
    }

    @Test
    public void itsLinksOpenTheirScreens() {
        server.login("13909000053");
        u4e2au4ebau4fe1u606f info = Robolectric.buildActivity(u4e2au4ebau4fe1u606f.class).setup().get();
        assertEquals(MyFansActivity.class.getSimpleName(), opens(info, R.id.fans));
        assertEquals(MySupplyActivity.class.getSimpleName(), opens(info, R.id.supply));
        assertEquals(BrowsingHistoryActivity.class.getSimpleName(), opens(info, R.id.history_record));
        assertEquals(RecentContactActivity.class.getSimpleName(), opens(info, R.id.history_contact));
        assertEquals(u6211u7684u8ba4u8bc1.class.getSimpleName(), opens(info, R.id.authentication_information));
        assertEquals(u5b8cu5584u4e2au4ebau4fe1u606f.class.getSimpleName(), opens(info, R.id.portrait));
    }

    /** 去认证 follows the real-person status: none yet opens 实人认证, then passed or rejected is told. */
    @Test
    public void theCertificationButtonFollowsTheRealPersonStatus() {
        String me = server.login("13909000054");
        u4e2au4ebau4fe1u606f info = Robolectric.buildActivity(u4e2au4ebau4fe1u606f.class).setup().get();
        info.findViewById(R.id.go_certification).performClick();
        BackendRule.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(u5b9eu4ebau8ba4u8bc1.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        api().realNameAuthentication(me, "李四", "12345").blockingFirst();
        info.findViewById(R.id.go_certification).performClick();
        BackendRule.await(() -> "实名认证审核没通过".equals(ShadowToast.getTextOfLatestToast()));
        api().realNameAuthentication(me, "李四", "210102199001011234").blockingFirst();
        info.findViewById(R.id.go_certification).performClick();
        BackendRule.await(() -> "实名认证已通过".equals(ShadowToast.getTextOfLatestToast()));
    }
}
