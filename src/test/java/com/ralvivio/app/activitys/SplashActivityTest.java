/*
 * Covers SplashActivity's two kinds of launch. With no stored first-enter flag, it shows a
 * four-image guide pager. There, a tap on the last page or a right-to-left swipe on page 3 stores
 * the flag, starts MainActivity and finishes; the other swipes tested change nothing. With the
 * flag stored, the pager is gone and MainActivity starts after 2.5 s of looper time, but nothing
 * starts if back is pressed and the activity destroyed before that.
 */
package com.ralvivio.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralvivio.app.AppTestSupport;
import com.ralvivio.app.R;
import com.ralvivio.app.jobs.PrefKeys;
import com.ralvivio.app.jobs.SharedPrefsUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static ViewPager pager(SplashActivity splash) {
        return (ViewPager) splash.findViewById(R.id.viewpager);
    }

    /**
     * Jumps to the page without animation and idles the looper so the page is laid out before any
     * touch or click.
     */
    private static void showPage(SplashActivity splash, int page) {
        pager(splash).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a drag along y=200: a down at fromX, three moves at quarter steps, and an up at toX 20
     * ms later. For 300 to 200 the step is -25, so the moves are at 275, 250 and 225, which makes
     * a right-to-left drag.
     */
    private static void swipe(SplashActivity splash, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float step = (toX - fromX) / 4;
        splash.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int i = 1; i <= 3; i++) {
            splash.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE,
                    fromX + step * i, 200, 0));
        }
        splash.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    /**
     * The default of false means a missing key reads as a first run.
     */
    private static boolean firstEnterStored() {
        return SharedPrefsUtils.getBoolean(RuntimeEnvironment.getApplication(), PrefKeys.firstEnter, false);
    }

    /**
     * Entering main means the flag is stored, MainActivity was started and the splash is
     * finishing.
     */
    private static void assertEnteredMain(SplashActivity splash) {
        assertTrue(firstEnterStored());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Staying means each of the three signs of entering main is absent.
     */
    private static void assertStayed(SplashActivity splash) {
        assertFalse(firstEnterStored());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void firstRunShowsTheFourGuideImages() {
        SplashActivity splash = launch();
        ViewPager pager = pager(splash);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(4, pager.getAdapter().getCount());
        // Child 0 is the first page: it shows an image, takes no tap, and nothing starts without
        // user input.
        ImageView first = (ImageView) pager.getChildAt(0);
        assertNotNull(first.getDrawable());
        assertFalse(first.hasOnClickListeners());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tapOnTheLastGuideImageEntersMain() {
        SplashActivity splash = launch();
        showPage(splash, 3);
        View last = AppTestSupport.tappableGuidePage(pager(splash));
        assertNotNull(last);
        last.performClick();
        assertEnteredMain(splash);
    }

    @Test
    public void rightToLeftSwipeOnTheLastPageEntersMain() {
        SplashActivity splash = launch();
        showPage(splash, 3);
        swipe(splash, 300, 200);
        assertEnteredMain(splash);
    }

    @Test
    public void otherSwipesStayOnTheGuide() {
        SplashActivity splash = launch();
        // A right-to-left swipe on page 0 only moves the guide, and a left-to-right swipe on the
        // last page moves back; neither may enter main.
        swipe(splash, 300, 200);
        assertStayed(splash);
        showPage(splash, 3);
        swipe(splash, 200, 300);
        assertStayed(splash);
    }

    @Test
    public void laterLaunchOpensMainAfterTwoAndAHalfSeconds() {
        SharedPrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), PrefKeys.firstEnter, true);
        SplashActivity splash = launch();
        assertEquals(View.GONE, pager(splash).getVisibility());
        // 2400 ms is just short of the delay; 100 ms more reaches 2500 ms and starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEnteredMain(splash);
    }

    @Test
    public void backBeforeTwoAndAHalfSecondsOpensNothing() {
        SharedPrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), PrefKeys.firstEnter, true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Back is pressed at 1 s and the activity is torn down; 3 s more passes the 2.5 s mark,
        // and no activity may start once it is gone.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
