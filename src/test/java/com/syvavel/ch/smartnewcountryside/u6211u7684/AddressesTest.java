package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.syvavel.ch.smartnewcountryside.Screens.api;
import static com.syvavel.ch.smartnewcountryside.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressesTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static View row(ActivityController<u6536u8d27u5730u5740> list, String receiver) {
        // back from the form: the list reloads in onResume
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        BackendRule.await(() -> rows.getChildCount() == 1 && receiver.equals(text(rows.getChildAt(0), R.id.receiver)));
        return rows.getChildAt(0);
    }

    private static u7f16u8f91u6536u8d27u5730u5740 form(Activity list, String name, String phone, String detail) {
        u7f16u8f91u6536u8d27u5730u5740 form = Robolectric.buildActivity(u7f16u8f91u6536u8d27u5730u5740.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.联系人ed)).setText(name);
        ((EditText) form.findViewById(R.id.手机号ed)).setText(phone);
        ((EditText) form.findViewById(R.id.详细地址ed)).setText(detail);
        return form;
    }

    private static void save(u7f16u8f91u6536u8d27u5730u5740 form) {
        form.findViewById(R.id.保存btn).performClick();
        BackendRule.await(form::isFinishing);
    }

    /** Opened as the 我的 tab opens it: add an address, make it the default, edit it, pick it. */
    @Test
    public void anAddedAddressListsBecomesDefaultIsEditedAndIsPicked() {
        String me = server.login("13909000011");
        ActivityController<u6536u8d27u5730u5740> list = Robolectric.buildActivity(u6536u8d27u5730u5740.class).setup();
        list.get().findViewById(R.id.addBtn).performClick();
        u7f16u8f91u6536u8d27u5730u5740 add = form(list.get(), "王五", "13909000012", "创新路1号");
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        add.findViewById(R.id.所在地区TV).performClick();
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> "辽宁省沈阳市浑南区".equals(text(add.getWindow().getDecorView(), R.id.所在地区TV)));
        save(add);

        View row = row(list, "王五");
        assertEquals("辽宁省沈阳市浑南区 创新路1号", text(row, R.id.address));
        row.findViewById(R.id.set_default).performClick();
        BackendRule.await(() -> "默认地址".equals(text(row(list, "王五"), R.id.set_default)));

        row(list, "王五").findViewById(R.id.edit).performClick();
        u7f16u8f91u6536u8d27u5730u5740 edit = form(list.get(), "赵六", "13909000013", "创新路2号");
        save(edit);
        row = row(list, "赵六");
        assertEquals("13909000013", text(row, R.id.mobile));

        row.performClick();
        Intent picked = shadowOf(list.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        assertEquals("赵六", picked.getStringExtra("consignee"));
        assertEquals("13909000013", picked.getStringExtra("mobile"));
        assertEquals("辽宁省沈阳市浑南区", picked.getStringExtra("address"));
        assertEquals(api().getAddressList(me, "0").blockingFirst().getData().getList().get(0).getId(),
                picked.getStringExtra("addressId"));
    }

    @Test
    public void addingAndEditingCheckNameThenPhoneThenRegionThenDetail() {
        String me = server.login("13909000015");
        ActivityController<u6536u8d27u5730u5740> list = Robolectric.buildActivity(u6536u8d27u5730u5740.class).setup();
        list.get().findViewById(R.id.addBtn).performClick();
        u7f16u8f91u6536u8d27u5730u5740 add = form(list.get(), "", "", "");
        assertEquals("请输入收货人姓名", refusal(add));
        ((EditText) add.findViewById(R.id.联系人ed)).setText("孙七");
        assertEquals("请输入收货人手机号", refusal(add));
        ((EditText) add.findViewById(R.id.手机号ed)).setText("13909000016");
        assertEquals("请选择所在地区", refusal(add));
        assertEquals(0, api().getAddressList(me, "0").blockingFirst().getData().getList().size());

        api().addAddress(me, "13909000016", "孙七", "辽宁省沈阳市浑南区", "创新路3号").blockingFirst();
        row(list, "孙七").findViewById(R.id.edit).performClick();
        u7f16u8f91u6536u8d27u5730u5740 edit = form(list.get(), "孙七", "13909000016", "");
        assertEquals("请输入详细地址", refusal(edit));
        assertEquals("创新路3号", api().getAddressList(me, "0").blockingFirst().getData().getList().get(0).getDistrict());
    }

    private static String refusal(u7f16u8f91u6536u8d27u5730u5740 form) {
        form.findViewById(R.id.保存btn).performClick();
        BackendRule.await(() -> true);
        assertFalse(form.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}
