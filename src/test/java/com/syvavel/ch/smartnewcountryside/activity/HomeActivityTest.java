package com.syvavel.ch.smartnewcountryside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.BackendRule;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.Screens;
import com.syvavel.ch.smartnewcountryside.SignedIn;
import com.syvavel.ch.smartnewcountryside.fragment.HomeTabTest;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the manifest's launcher opens the home screen on its first tab. Run alone
 * (mvn -B test -Dtest=HomeActivityTest) it prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    public static HomeActivity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> cls = Class.forName(launcher.getComponent().getClassName());
        return (HomeActivity) Robolectric.buildActivity(cls.asSubclass(Activity.class), launcher).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        String checked = view instanceof RadioButton && ((RadioButton) view).isChecked() ? " (selected)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + checked);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void theLauncherOpensTheHomeScreenOnItsFirstTab() throws Exception {
        // a seller of 沈阳市, the city the home tab shows first, has published two goods and a village
        String seller = SignedIn.account(server, "13910000010");
        Screens.supply(seller, "红富士苹果", "3", "辽宁省沈阳市浑南区");
        Screens.supply(seller, "东北大米", "3", "辽宁省沈阳市苏家屯区");
        HomeTabTest.village(seller, "满族村", "辽宁省沈阳市浑南区");
        HomeActivity home = launch();
        BackendRule.await(() -> Screens.find(home.findViewById(R.id.refresh), "东北大米") != null);
        print(home.findViewById(android.R.id.content), "");
        RadioButton first = home.findViewById(R.id.tab_home);
        assertEquals("首页", first.getText().toString());
        assertTrue(first.isChecked());
    }

    @Test
    public void theChatTabAsksForALoginWhenNobodyIsLoggedIn() throws Exception {
        HomeActivity home = launch();
        home.replace("聊一聊");
        BackendRule.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(((RadioButton) home.findViewById(R.id.tab_chat)).isChecked());
        assertEquals(u767bu5f55.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
