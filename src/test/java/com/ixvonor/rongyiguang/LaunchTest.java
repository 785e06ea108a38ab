/*
 * Walks both launch paths of LauncherActivity against a local MallServer, stopping the server in a
 * finally block because this class has no @After. The first launcher shows a three-page guide.
 * Tapping the start word on the last page opens home, whose product list must fill past one item.
 * A second launcher built afterwards goes to a splash screen and then to an ad pager of two pages.
 * After ten seconds of main-looper time the ad screen reaches home again, so the second half
 * relies on the first half having run.
 */
package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.ui.LauncherActivity;
import com.ixvonor.rongyiguang.ui.LoadingActivity;
import com.ixvonor.rongyiguang.ui.LoadingActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

import mallserver.MallServer;

import static com.ixvonor.rongyiguang.StartApp.follow;
import static com.ixvonor.rongyiguang.StartApp.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: first launch shows the guide, then home; a later launch shows the splash ad, then home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchTest {
    @Test
    public void guideThenSplashAdThenHome() throws Exception {
        MallServer server = StartApp.startServerAndApp();
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            ViewPager guide = (ViewPager) launcher.findViewById(R.id.view_pager);
            assertEquals(3, guide.getAdapter().getCount());
            // Jumps without animation to index 2, the last of the three pages, where the start
            // word sits.
            guide.setCurrentItem(2, false);
            // the page on screen (the hidden buttons of the pages beside it leave their word no size)
            View word = StartApp.find(launcher.pagerAdapter.getItem(guide.getCurrentItem()).getView(), "立即体验");
            // Tap the word's centre as a finger would: the word isn't clickable, so the button under it takes the tap.
            int[] at = new int[2];
            word.getLocationInWindow(at);
            // Finds the centre in window coordinates; a word at (100, 700) that is 80 by 40 gives
            // a tap at (140, 720).
            float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
            // A down and an up at the same point make one tap; both events use down time and event
            // time 0 and meta state 0.
            launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            Activity home = follow(launcher);
            assertTrue(home instanceof HomeScreenActivity);
            RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_product);
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 1));

            // A new launcher built after the guide has been passed starts the splash screen, and
            // follow takes that screen at once.
            Activity splash = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            assertTrue(splash instanceof LoadingActivity);
            Activity ad = follow(splash);
            assertTrue(ad instanceof LoadingActivity2);
            assertEquals(2, ((ViewPager) ad.findViewById(R.id.view_pager_0109)).getAdapter().getCount());
            // Advances the main looper by ten seconds so the ad screen's delayed move to home has
            // run before follow.
            shadowOf(ad.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(follow(ad) instanceof HomeScreenActivity);
        } finally {
            StartApp.stop(server);
        }
    }
}
