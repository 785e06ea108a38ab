package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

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
            assertEquals(3, ((ViewPager) launcher.findViewById(R.id.view_pager)).getAdapter().getCount());
            launcher.pagerAdapter.getItem(2).getView().findViewById(R.id.iv_btn).performClick();
            Activity home = follow(launcher);
            assertTrue(home instanceof HomeScreenActivity);
            RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_product);
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 1));

            Activity splash = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            assertTrue(splash instanceof LoadingActivity);
            Activity ad = follow(splash);
            assertTrue(ad instanceof LoadingActivity2);
            assertEquals(2, ((ViewPager) ad.findViewById(R.id.view_pager_0109)).getAdapter().getCount());
            shadowOf(ad.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(follow(ad) instanceof HomeScreenActivity);
        } finally {
            server.stop();
        }
    }
}
