package com.ixvonor.rongyiguang.base;

import com.actionbarsherlock.app.SherlockFragment;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the fragments hosted by ActionBarSherlock activities; subclasses build their own views.
 */
public abstract class BaseSherlockFragment extends SherlockFragment {
    public final String TAG = getClass().getSimpleName();
    public SharedPreferencesHelper mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
    protected ImageLoader mImageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions mDisplayImageOptions;
}
