package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;

import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's action-bar screens: the action bar's Up item finishes the screen.
 */
public class BaseActionBarActivity extends ActionBarActivity {
    public final String TAG = getClass().getSimpleName();
    public SharedPreferencesHelper mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
    protected ImageLoader mImageLoader = ImageLoader.getInstance();
    protected ActionBar mActionBar;

    /** Tells the open screens of the order flow (confirm, pay) to close. */
    public static void postEvent(EventBus eventBus) {
        eventBus.post("seeMyOrderListActivityFinish");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar = getSupportActionBar();
    }

    protected void showUpActionBar() {
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    protected void showCustomActionBarView(View view) {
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
