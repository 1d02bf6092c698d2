package com.syvavel.ch.smartnewcountryside.u804au4e00u804a;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public BackendRule server = new BackendRule();

    private final API api = RetrofitFactory.getInstance().API();

    private static HomeActivity chatTab(int page) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.replace("聊一聊");
        ((ViewPager) home.findViewById(R.id.chat_pager)).setCurrentItem(page);
        BackendRule.await(() -> true);
        return home;
    }

    private static View page(HomeActivity home, Class<? extends Fragment> cls) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls);
    }

    @Test
    public void aMessageSentFromThePhoneBookShowsInTheRecentSessions() {
        String friend = SignedIn.account(server, "13905000001");
        api.followUser2(friend, server.login("13905000002")).blockingFirst();
        HomeActivity home = chatTab(0);
        RecyclerView book = page(home, u6211u7684u7535u8bddu672c.class).findViewById(R.id.recycler);
        BackendRule.await(() -> book.getChildCount() == 1);
        assertEquals("13905000001", ((TextView) book.getChildAt(0).findViewById(R.id.name)).getText().toString());
        book.getChildAt(0).findViewById(R.id.chat).performClick();

        Intent session = shadowOf(home).getNextStartedActivity();
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, session).setup().get();
        ((EditText) chat.findViewById(android.R.id.edit)).setText("明天来看苗");
        chat.findViewById(android.R.id.button1).performClick();

        ViewGroup sessions = home.findViewById(android.R.id.list);
        assertEquals(friend + "：明天来看苗", ((TextView) sessions.getChildAt(0)).getText().toString());
    }

    @Test
    public void thePhoneBookSearchesAsTheUserTypes() {
        String userId = server.login("13905000003");
        api.followUser2(SignedIn.account(server, "13905000004"), userId).blockingFirst();
        api.followUser2(SignedIn.account(server, "13905000005"), userId).blockingFirst();
        View book = page(chatTab(1), u6211u7684u7535u8bddu672c.class);
        TextView count = book.findViewById(R.id.contact_count);
        BackendRule.await(() -> "共有2位联系人".equals(count.getText().toString()));
        ((EditText) book.findViewById(R.id.search)).setText("005");
        BackendRule.await(() -> "共有1位联系人".equals(count.getText().toString()));
    }

    @Test
    public void aFurtherPageOfRecentContactsAddsToTheList() {
        String userId = server.login("13905000010");
        for (int i = 11; i <= 21; i++) {
            api.addRelationshipRecord(SignedIn.account(server, "139050000" + i), userId).blockingFirst();
        }
        View recent = page(chatTab(2), u6700u8fd1u8054u7cfb.class);
        RecyclerView list = recent.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) recent.findViewById(R.id.refresh)).autoLoadMore();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 11);
    }
}
