package com.syvavel.ch.smartnewcountryside.u5b8cu5584u540du7247u4fe1u606f;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.entity.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.syvavel.ch.smartnewcountryside.Screens.api;
import static com.syvavel.ch.smartnewcountryside.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static EditText field(Activity form, int id) {
        return form.findViewById(id);
    }

    /** Opened as 个人信息 opens it: a new nickname, intro and picture are saved to the profile. */
    @Test
    public void theNicknameIntroAndPicturesAreSaved() throws IOException {
        String me = server.login("13909000031");
        u5b8cu5584u4e2au4ebau4fe1u606f form = Robolectric.buildActivity(u5b8cu5584u4e2au4ebau4fe1u606f.class).setup().get();
        BackendRule.await(() -> "13909000031".equals(field(form, R.id.nick_name).getText().toString()));
        field(form, R.id.nick_name).setText("老王");
        field(form, R.id.intro).setText("种了二十年苹果");
        RecyclerView pictures = form.findViewById(R.id.recycler);
        pick(form, pictures.getChildAt(0).findViewById(R.id.img), "orchard.png");
        BackendRule.await(() -> pictures.getChildCount() == 2);
        form.findViewById(R.id.save).performClick();
        BackendRule.await(form::isFinishing);

        UserInfo info = api().getMyInfo(me).blockingFirst().getData();
        assertEquals("老王", info.getUsername());
        assertEquals("种了二十年苹果", info.getIntro());
        assertEquals(1, info.getImgs().size());
        assertTrue(info.getImgs().get(0).startsWith("http://api.example/uploads/"));
        assertEquals("老王", form.getSharedPreferences("user", Context.MODE_PRIVATE).getString("username", ""));
    }

    @Test
    public void aProfileNeedsANickname() {
        String me = server.login("13909000032");
        u5b8cu5584u4e2au4ebau4fe1u606f form = Robolectric.buildActivity(u5b8cu5584u4e2au4ebau4fe1u606f.class).setup().get();
        BackendRule.await(() -> !field(form, R.id.nick_name).getText().toString().isEmpty());
        field(form, R.id.nick_name).setText(" ");
        form.findViewById(R.id.save).performClick();
        BackendRule.await(() -> true);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("13909000032", api().getMyInfo(me).blockingFirst().getData().getUsername());
    }
}
