package com.cytedor.iroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cytedor.iroad.activity.GuideActivity;
import com.cytedor.iroad.activity.SplashActivity;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.login.Login;
import com.cytedor.iroad.activity.statistic.Statistic_2lvMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

/** The way in from the start on a phone of 360 x 740 dp, by touches at the controls' centres. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
public class ScreenTest {

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        // the map tab, shown first, asks for the location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    @Test
    public void eachControlOnTheWayInShowsAndTakesItsTouch() throws Exception {
        SplashActivity splash = StandIn.open(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GuideActivity guide = StandIn.open(GuideActivity.class, shadowOf(splash).getNextStartedActivity());
        ViewPager pager = guide.findViewById(R.id.guide_vp_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        touch(guide, pager);

        Login login = StandIn.open(Login.class, StandIn.started(guide));
        shown(login);
        Widgets.type(login, R.id.user_login_tel, "13800000001");
        Widgets.type(login, R.id.user_login_pwd, "123456");
        touch(login, login.findViewById(R.id.user_login_enter));

        MainActivity main = StandIn.open(MainActivity.class, StandIn.started(login));
        for (int tab : new int[]{R.id.main_tab_more, R.id.main_tab_mine, R.id.main_tab_map, R.id.main_tab_statistics}) {
            touch(main, main.findViewById(tab));
            assertTrue(main.findViewById(tab).isSelected());
            StandIn.until(StandIn::answered);
            shown(main);
        }
        // the statistics tab's first-run guide takes two touches
        touch(main, main.findViewById(R.id.rl_first));
        touch(main, main.findViewById(R.id.ll_ok));
        ArrayList<View> cell = new ArrayList<>();
        main.findViewById(R.id.statistics_rlv).findViewsWithText(cell, "行政等级", View.FIND_VIEWS_WITH_TEXT);
        touch(main, cell.get(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Statistic_2lvMenu.class.getName(), next.getComponent().getClassName());
        Statistic_2lvMenu menu = StandIn.open(Statistic_2lvMenu.class, next);
        StandIn.until(StandIn::answered);
        shown(menu);
        touch(menu, menu.findViewById(R.id.ll_forward_menu));
        assertTrue(menu.isFinishing());
    }

    /** Each control of the screen that takes a click has a size, and lies in the window or scrolls. */
    private static void shown(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        shown(root, new Rect(0, 0, root.getWidth(), root.getHeight()), false);
    }

    private static void shown(View v, Rect window, boolean scrolls) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.hasOnClickListeners()) {
            Rect at = new Rect();
            v.getGlobalVisibleRect(at);
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
            assertTrue(name + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(name + " is off the screen", scrolls || window.contains(at) && !at.isEmpty());
        }
        if (v instanceof ViewGroup) {
            boolean scrolling = scrolls || v.canScrollVertically(1) || v.canScrollVertically(-1)
                    || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), window, scrolling);
            }
        }
    }

    /**
     * A finger's down and up at the centre of the control, through the window as a user touches,
     * a second after the last (the app takes one click a second, JsonUtil.isFastClick).
     */
    private static void touch(Activity a, View control) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
