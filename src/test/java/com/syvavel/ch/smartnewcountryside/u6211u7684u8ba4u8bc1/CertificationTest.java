package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.LoggedInUser;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static String person(u6211u7684u8ba4u8bc1 centre) {
        return ((TextView) centre.findViewById(R.id.person)).getText().toString();
    }

    private static void submit(u5b9eu4ebau8ba4u8bc1 form, String idNumber) {
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.identity)).setText(idNumber);
        form.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void aRealPersonSubmissionIsReviewedAndTheCentreShowsItsStatus() {
        String userId = LoggedInUser.login(server, "13906000008", null);
        ActivityController<u6211u7684u8ba4u8bc1> controller = Robolectric.buildActivity(u6211u7684u8ba4u8bc1.class).setup();
        u6211u7684u8ba4u8bc1 centre = controller.get();
        BackendRule.await(() -> "实人认证：未认证".equals(person(centre)));
        centre.findViewById(R.id.person).performClick();
        assertEquals(u5b9eu4ebau8ba4u8bc1.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        u5b9eu4ebau8ba4u8bc1 form = Robolectric.buildActivity(u5b9eu4ebau8ba4u8bc1.class).setup().get();
        submit(form, "21010219900101123");
        BackendRule.await(() -> "请输入18位身份证号码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        controller.pause().resume();
        BackendRule.await(() -> "实人认证：未通过".equals(person(centre)));
        submit(form, "210102199001011234");
        BackendRule.await(form::isFinishing);
        controller.pause().resume();
        BackendRule.await(() -> "实人认证：已通过".equals(person(centre)));
        // the publishing and going-live gates read the first status
        assertEquals("1", RetrofitFactory.getInstance().API().referApprove(userId).blockingFirst().getData().getList().get(0).getStatus());
    }

    @Test
    public void anEmptyFieldIsNotSent() {
        LoggedInUser.login(server, "13906000009", null);
        u5b9eu4ebau8ba4u8bc1 form = Robolectric.buildActivity(u5b9eu4ebau8ba4u8bc1.class).setup().get();
        submit(form, "");
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
    }
}
