package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A page of a ViewPager. Its view is inflated once and handed back on later onCreateView calls;
 * its data is fetched by lazyLoad, which the hosting pager calls when the page is shown, and only
 * while the page is not yet loaded (setLoaded(false) makes the next lazyLoad fetch again).
 */
public abstract class BaseViewPagerFragment extends BaseFragment {
    protected boolean loaded;
    private View rootView;

    protected void loadData() {
    }

    public void lazyLoad() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ButterKnife.inject(this, rootView);
        return rootView;
    }
}
