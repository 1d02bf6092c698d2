package com.syvavel.ch.smartnewcountryside.retrofit;

import android.app.Application;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.UserEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryTest {
    @Rule
    public BackendRule server = new BackendRule();

    private <T> ObserverService<T> into(AtomicReference<BaseEntity<T>> reply) {
        Application app = RuntimeEnvironment.getApplication();
        return new ObserverService<T>(app) {
            @Override
            public void onSuccess(BaseEntity<T> response) {
                reply.set(response);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                throw new AssertionError(msg, e);
            }
        };
    }

    @Test
    public void a200ReplyReachesOnSuccessAndAnotherCodeOnlyToastsTheMessage() {
        API api = RetrofitFactory.getInstance().API();
        AtomicReference<BaseEntity<AEntity>> code = new AtomicReference<>();
        api.getCode("13800000001", "1").compose(Scheduler.switcher()).subscribe(into(code));
        BackendRule.await(() -> code.get() != null);
        AtomicReference<BaseEntity<AEntity>> reg = new AtomicReference<>();
        api.reg("13800000001", "secret", server.backend.smsCode("13800000001"), "1")
                .compose(Scheduler.switcher()).subscribe(into(reg));
        BackendRule.await(() -> reg.get() != null);

        AtomicReference<BaseEntity<UserEntity>> login = new AtomicReference<>();
        api.login("13800000001", "secret").compose(Scheduler.switcher()).subscribe(into(login));
        BackendRule.await(() -> login.get() != null);
        assertEquals("200", login.get().getCode());
        assertNotNull(login.get().getData().getUserId());

        AtomicReference<BaseEntity<UserEntity>> wrong = new AtomicReference<>();
        api.login("13800000001", "wrong").compose(Scheduler.switcher()).subscribe(into(wrong));
        BackendRule.await(() -> ShadowToast.getLatestToast() != null);
        assertNull(wrong.get());
    }
}
