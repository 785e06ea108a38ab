/*
 * Gives screens the support action bar, the shared SharedPreferencesHelper and ImageLoader
 * instances, and EventBus registration. onStart registers the screen once through
 * registerSubscriber and records it in subscribed; onDestroy unregisters only in that case, so
 * screens that register themselves keep their own unregistering.
 */
package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;

import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's action-bar screens: the action bar's Up item finishes the screen, and a screen
 * with onEvent methods receives EventBus events from its first start until it is destroyed.
 */
public class BaseActionBarActivity extends ActionBarActivity {
    public final String TAG = getClass().getSimpleName();
    public SharedPreferencesHelper mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
    protected ImageLoader mImageLoader = ImageLoader.getInstance();
    protected ActionBar mActionBar;
    /** Whether this base registered the screen with EventBus (screens may register themselves). */
    private boolean subscribed;

    /** Tells the open screens of the order flow (confirm, pay) to close. */
    public static void postEvent(EventBus eventBus) {
        // Subscribers whose onEvent takes a String, or a supertype of it, receive this event.
        eventBus.post("seeMyOrderListActivityFinish");
    }

    /**
     * Registers the subscriber with EventBus if it has a public onEvent method (EventBus refuses one
     * without) and is not registered yet; answers whether it registered it.
     */
    static boolean registerSubscriber(Object subscriber) {
        // A screen that is already registered, by itself or earlier, is left alone, so it is never
        // registered twice.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return false;
        }
        // getMethods lists public methods including inherited ones, so a screen is registered when
        // a parent class declares onEvent.
        for (Method method : subscriber.getClass().getMethods()) {
            // The name test uses startsWith, so onEventMainThread and the other thread variants
            // count too.
            if (method.getName().startsWith("onEvent") && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                EventBus.getDefault().register(subscriber);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar = getSupportActionBar();
    }

    @Override
    protected void onStart() {
        // After onCreate, where screens that register themselves do so, and before the fragments
        // that post to the screen start.
        if (!subscribed) {
            // onStart runs each time the screen comes back; the flag keeps the check running on
            // each start until one registration succeeds.
            subscribed = registerSubscriber(this);
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // A screen that registered itself is not unregistered here.
        if (subscribed) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected void showUpActionBar() {
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    protected void showCustomActionBarView(View view) {
        // The title is hidden so that the custom view takes its place.
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
