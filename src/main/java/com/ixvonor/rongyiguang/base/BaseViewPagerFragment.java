/*
 * Keeps the root view and the loaded flag in fields that outlive view destruction, so a page the
 * pager recreates reuses both. View binding and EventBus registration follow the lifecycle
 * callbacks below.
 */
package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * A page of a ViewPager. Its view is inflated once and handed back on later onCreateView calls;
 * its data is fetched by lazyLoad, which the hosting pager calls when the page is shown, and only
 * while the page is not yet loaded (setLoaded(false) makes the next lazyLoad fetch again).
 * A page with onEvent methods receives EventBus events from its first start until it is destroyed.
 */
public abstract class BaseViewPagerFragment extends BaseFragment {
    protected boolean loaded;
    private View rootView;
    /** Whether this base registered the page with EventBus (pages may register themselves). */
    private boolean subscribed;

    protected void loadData() {
    }

    public void lazyLoad() {
        if (!loaded) {
            // The flag is set before loadData runs. A second lazyLoad during loading, or one after
            // loadData throws, therefore does not fetch again.
            loaded = true;
            loadData();
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a reused rootView still attached to an earlier
        // container is detached first; otherwise adding it again would throw.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Injecting again is needed because BaseFragment.onDestroyView reset the bound fields.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        // After onCreate, where pages that register themselves do so.
        if (!subscribed) {
            subscribed = BaseActionBarActivity.registerSubscriber(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (subscribed) {
            // Only a registration made in onStart is undone here.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
