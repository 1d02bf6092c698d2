package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyVillageTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aVillageIsAddedThenEdited() {
        server.login("13906000007");
        u6211u7684u6751u5e84 village = Robolectric.buildActivity(u6211u7684u6751u5e84.class).setup().get();
        EditText name = village.findViewById(R.id.name);
        EditText region = village.findViewById(R.id.region);
        region.setText("辽宁省沈阳市浑南区");
        village.findViewById(R.id.confirm).performClick();
        assertEquals("请输入村庄名称", ShadowToast.getTextOfLatestToast());
        BackendRule.await(() -> true);
        name.setText("李家村");
        village.findViewById(R.id.confirm).performClick();
        RecyclerView list = village.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("李家村", text(list.getChildAt(0), R.id.title));
        assertEquals("", name.getText().toString());

        list.getChildAt(0).findViewById(R.id.item).performClick();
        BackendRule.await(() -> "辽宁省沈阳市浑南区".equals(region.getText().toString()));
        name.setText("王家村");
        village.findViewById(R.id.confirm).performClick();
        BackendRule.await(() -> list.getChildCount() == 1 && "王家村".equals(text(list.getChildAt(0), R.id.title)));
    }
}
