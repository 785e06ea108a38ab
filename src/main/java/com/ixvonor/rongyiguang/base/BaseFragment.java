/*
 * Inflates a layout id and binds its annotated views with ButterKnife, then unbinds them when the
 * view is destroyed. It also gives subclasses the shared preferences helper and the image loader
 * singletons.
 */
package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Inflates the layout a subclass names with getLayoutId (or getLayoutResId) and injects its views;
 * subclasses that build their own view override onCreateView instead.
 */
public abstract class BaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    public SharedPreferencesHelper mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
    protected ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * Null here; subclasses that need display options assign it themselves.
     */
    protected DisplayImageOptions mDisplayImageOptions;

    /**
     * By default this defers to getLayoutResId, so a subclass overrides whichever of the two suits
     * it.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Injection runs on the newly inflated view, so subclass fields are set before
        // onViewCreated.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields once the view is gone, so they no longer point into the
        // destroyed view hierarchy.
        ButterKnife.reset(this);
    }
}
