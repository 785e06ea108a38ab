/*
 * Binds RecommendDetailWebFragment's error layout, error text, web view and swipe container, and
 * sends taps on the reload button to reLoadUrl. The reload button is found only for its listener,
 * so no field holds it. Reset nulls just the four fields.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** Binds the views and clicks RecommendDetailWebFragment declares with @InjectView and @OnClick. */
public class RecommendDetailWebFragment$$ViewInjector<T extends RecommendDetailWebFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mLayoutError = finder.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
        target.mTvListError = finder.findRequiredView(source, R.id.tv_list_error, "field 'mTvListError'");
        target.mWbDetail = finder.findRequiredView(source, R.id.wb_detail, "field 'mWbDetail'");
        target.mSwipeContainer = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
        ((View) finder.findRequiredView(source, R.id.btn_reload, "method 'reLoadUrl'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Runs through the debouncing listener, so a rapid second tap on reload is dropped
                // instead of calling reLoadUrl twice.
                target.reLoadUrl();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mLayoutError = null;
        target.mTvListError = null;
        target.mWbDetail = null;
        target.mSwipeContainer = null;
    }
}
