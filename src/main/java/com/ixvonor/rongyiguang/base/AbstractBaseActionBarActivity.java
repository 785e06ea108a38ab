/*
 * Builds a single-fragment screen on activity_fragment_base, using the ActionBarSherlock action
 * bar.
 */
package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.ixvonor.rongyiguang.R;

/**
 * An ActionBarSherlock screen that shows one fragment, made by getFragment; Up finishes it.
 */
public abstract class AbstractBaseActionBarActivity extends SherlockFragmentActivity {
    public final String TAG = getClass().getSimpleName();
    protected ActionBar mActionBar;

    public abstract Fragment getFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_base);
        mActionBar = getSupportActionBar();
        FragmentManager fm = getSupportFragmentManager();
        // After re-creation the fragment manager brings back the old fragment, so getFragment is
        // called only when the container is empty, and no second copy is added.
        if (fm.findFragmentById(R.id.container) == null) {
            fm.beginTransaction().add(R.id.container, getFragment()).commit();
        }
    }

    protected void showUpActionBar() {
        // mActionBar is set in onCreate, so this works only after super.onCreate has run.
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item only finishes this screen; it does not start a parent screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
