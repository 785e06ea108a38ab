/*
 * ButterKnife injector for WalkAndDriveLineFragment. inject looks up the name, info, card and
 * empty views and attaches the route button's click listener, and reset clears those four fields.
 */
package com.ixvonor.rongyiguang.fragment.map;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

public class WalkAndDriveLineFragment$$ViewInjector<T extends WalkAndDriveLineFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails on a missing id and names the quoted field in its message, so the
        // layout must contain every id looked up here.
        target.nameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.infoView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'"), R.id.tv_info, "field 'mTvInfo'");
        target.trafficCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_traffic, "field 'mCvTraffic'"), R.id.cv_traffic, "field 'mCvTraffic'");
        target.emptyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'"), R.id.tv_empty, "field 'mTvEmpty'");
        ((View) finder.findRequiredView(source, R.id.btn_route, "method 'onRoutePlan'")).setOnClickListener(new WalkAndDriveLineFragment$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target) {
        // The button's listener is not held in a field, so reset only drops the four view
        // references.
        target.nameView = null;
        target.infoView = null;
        target.trafficCard = null;
        target.emptyView = null;
    }
}
