package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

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
        String userId = server.login("13906000008");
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
        assertEquals("1", status(userId, 0));
    }

    @Test
    public void aCompanyWithAllItsFieldsAndPicturesPasses() throws IOException {
        String userId = server.login("13906000013");
        u4f01u4e1au8ba4u8bc1u63d0u4ea4 form = Robolectric.buildActivity(u4f01u4e1au8ba4u8bc1u63d0u4ea4.class).setup().get();
        type(form, R.id.full_name, "沈阳绿源农业有限公司");
        type(form, R.id.short_name, "绿源农业");
        type(form, R.id.real_name, "王五");
        type(form, R.id.mobile, "13906000013");
        form.findViewById(R.id.select_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        BackendRule.await(() -> true);
        form.findViewById(R.id.confirm).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.license);
        photo(form, R.id.authorization);
        form.findViewById(R.id.confirm).performClick();
        BackendRule.await(form::isFinishing);
        assertEquals("1", status(userId, 1));
    }

    @Test
    public void aFarmSuppliesDealerNeedsTheLicenceAndTheAgreement() throws IOException {
        String userId = server.login("13906000014");
        u519cu8d44u8d44u8d28 form = Robolectric.buildActivity(u519cu8d44u8d44u8d28.class).setup().get();
        type(form, R.id.name, "赵六");
        type(form, R.id.identity, "经销商");
        form.findViewById(R.id.seeds).performClick();
        BackendRule.await(() -> true);
        form.findViewById(R.id.confirm).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        BackendRule.await(() -> true);
        form.findViewById(R.id.img).performClick();
        photo(form, 0);
        form.findViewById(R.id.confirm).performClick();
        assertEquals("请先阅读并同意《智慧新农村农资经销资质协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.CheckBox)).setChecked(true);
        BackendRule.await(() -> true);
        form.findViewById(R.id.confirm).performClick();
        BackendRule.await(form::isFinishing);
        assertEquals("1", status(userId, 2));
    }

    @Test
    public void thePurchaserFormOpensFromTheCentreAndPassesWithItsLicence() throws IOException {
        String userId = server.login("13906000015");
        u6211u7684u8ba4u8bc1 centre = Robolectric.buildActivity(u6211u7684u8ba4u8bc1.class).setup().get();
        centre.findViewById(R.id.purchase).performClick();
        u91c7u8d2du8ba4u8bc1 form = Robolectric.buildActivity(u91c7u8d2du8ba4u8bc1.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        type(form, R.id.full_name, "沈阳果蔬采购站");
        type(form, R.id.name, "孙七");
        type(form, R.id.mobile, "13906000015");
        photo(form, R.id.license);
        form.findViewById(R.id.confirm).performClick();
        BackendRule.await(form::isFinishing);
        assertEquals("1", status(userId, 3));
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the picture (0: already tapped, the album in the popup) and hands back a photo from the album. */
    private static void photo(Activity form, int id) throws IOException {
        Screens.pick(form, id != 0 ? form.findViewById(id) : shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.album), "licence.png");
        BackendRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String status(String userId, int kind) {
        return RetrofitFactory.getInstance().API().referApprove(userId).blockingFirst().getData().getList().get(kind).getStatus();
    }
}
