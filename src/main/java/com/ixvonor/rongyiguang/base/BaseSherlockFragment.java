/*
 * Support-library fragment that implements ActionBarSherlock's Watson menu listeners with empty
 * defaults, so subclasses override only the menu callbacks they need. It holds the same
 * preferences helper and image loader singletons as BaseFragment.
 */
package com.ixvonor.rongyiguang.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.Watson;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the older fragments with ActionBarSherlock menus; subclasses build their own views. A Sherlock
 * activity hands it its menu callbacks; it is also hosted by the app's other action-bar screens.
 */
public abstract class BaseSherlockFragment extends Fragment implements Watson.OnCreateOptionsMenuListener,
        Watson.OnPrepareOptionsMenuListener, Watson.OnOptionsItemSelectedListener {
    public final String TAG = getClass().getSimpleName();
    public SharedPreferencesHelper mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
    protected ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * Null until a subclass assigns display options.
     */
    protected DisplayImageOptions mDisplayImageOptions;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves the selection unhandled, so menu dispatch goes on to other
        // handlers.
        return false;
    }
}
