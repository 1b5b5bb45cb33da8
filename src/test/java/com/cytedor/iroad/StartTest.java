package com.cytedor.iroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cytedor.iroad.activity.GuideActivity;
import com.cytedor.iroad.activity.SplashActivity;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.login.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The launch, the guide, the silent re-login and the login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    @Test
    public void firstLaunchShowsTheGuideAndThenTheLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.guide_vp_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", prefs.getString("isfirst", ""));
    }

    @Test
    public void aSavedUserIsLoggedInAgainAtLaunch() throws Exception {
        prefs.edit().putString("isfirst", "1").putString("Is_senior", "1").putString("user_id", "7")
                .putString("user_tel", "13800000001").putString("user_pwd", "123456").putString("petName", "old").commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        StandIn.until(() -> "张工".equals(prefs.getString("petName", "")));
        assertEquals("370000", prefs.getString("regionCode", ""));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("no", main.getStringExtra("isEasy"));
    }

    @Test
    public void loggingInSavesTheUserAndOpensTheMainScreen() throws Exception {
        Login login = Robolectric.setupActivity(Login.class);
        AppLogin.submit(login, "13800000001", "wrong");
        StandIn.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        Widgets.type(login, R.id.user_login_pwd, "123456");
        login.findViewById(R.id.user_login_enter).performClick();
        StandIn.until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("7", prefs.getString("user_id", ""));
        assertEquals("123456", prefs.getString("user_pwd", ""));
        assertEquals("1", prefs.getString("Is_senior", ""));
    }
}
