/*
 * Looks up the walking-route fragment's title, time and empty-state text views in the given source
 * and stores them in the fragment's fields, making taps on the title or time call the fragment's
 * onWalkDetail; reset clears the same three fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class WalkLineFragment$$ViewInjector implements ButterKnife.Injector<WalkLineFragment> {
    @Override public void inject(ButterKnife.Finder finder, final WalkLineFragment target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this description when the id is absent,
        // so each of these ids must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onWalkDetail'");
        target.mTvTitle = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onWalkDetail();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onWalkDetail'");
        target.mTvTime = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onWalkDetail();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'mTvEmptyView'");
        target.mTvEmptyView = (TextView) view;
    }

    /**
     * Clears only the field references; the click listeners stay attached to the views themselves.
     */
    @Override public void reset(WalkLineFragment target) {
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvEmptyView = null;
    }
}
