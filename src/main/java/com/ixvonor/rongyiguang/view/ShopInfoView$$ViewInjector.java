/*
 * Binds the child views of the inflated shop-info layout into ShopInfoView's package-private
 * fields by id. It also wires the phone and address views to callPhone and notifyMapTap.
 * findRequiredView fails at inject time when an id is absent, so the layout must contain all six
 * ids.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class ShopInfoView$$ViewInjector<T extends ShopInfoView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_park, "field 'mTvPark'");
        // castView checks the found view against the field type, and the quoted text only labels
        // the failure.
        target.parkView = (TextView) finder.castView(view, R.id.tv_park, "field 'mTvPark'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.timeView = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'callPhone'");
        target.phoneView = (TextView) finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        // DebouncingOnClickListener drops taps that arrive while a previous click is still being
        // handled, so a double tap opens one dialog.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.callPhone();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onMap'");
        target.addressView = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        // The address tap goes to notifyMapTap, which does nothing until a map
                        // listener has been set.
                        target.notifyMapTap();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.jtv_transport, "field 'mJtvTransport'");
        // Transport text goes into a JustifyTextView, so the layout's tv_transport-style id must
        // point at that type.
        target.transportView = (JustifyTextView) finder.castView(view, R.id.jtv_transport, "field 'mJtvTransport'");
        view = (View) finder.findRequiredView(source, R.id.tv_space, "field 'mTvSpace'");
        target.spaceView = (TextView) finder.castView(view, R.id.tv_space, "field 'mTvSpace'");
    }
    /**
     * Nulls only the fields; the click listeners set in inject stay on the views.
     */
    @Override public void reset(T target) {
        target.parkView = null;
        target.timeView = null;
        target.phoneView = null;
        target.addressView = null;
        target.transportView = null;
        target.spaceView = null;
    }
}
