package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecentContactsTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** Opened as 个人信息 opens it: those who contacted the user, the latest first, page by page. */
    @Test
    public void theLatestContactComesFirstAndAFurtherPageAddsToTheList() {
        String userId = server.login("13905000030");
        for (int i = 31; i <= 41; i++) {
            RetrofitFactory.getInstance().API().addRelationshipRecord(SignedIn.account(server, "139050000" + i), userId).blockingFirst();
        }
        RecentContactActivity recent = Robolectric.buildActivity(RecentContactActivity.class).setup().get();
        RecyclerView list = recent.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() > 0);
        assertEquals("13905000041", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        ((SmartRefreshLayout) recent.findViewById(R.id.refresh)).autoLoadMore();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 11);
    }
}
