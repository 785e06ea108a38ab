/*
 * Binds MapFragment's map view and sends taps on the location button to onLocationClicked. No
 * field holds the button, so reset clears only mapView.
 */
package com.ixvonor.rongyiguang.fragment.map;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** Binds the views and clicks MapFragment declares with @InjectView and @OnClick. */
public class MapFragment$$ViewInjector<T extends MapFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mapView = finder.findRequiredView(source, R.id.mMapView, "field 'mapView'");
        ((View) finder.findRequiredView(source, R.id.bt_map_location, "method 'onLocationClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mapView = null;
    }
}
