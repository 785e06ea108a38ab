/*
 * Binds ShopMallMapFragment to its inflated layout. inject looks up the map view and three buttons
 * by id, stores the map view in the fragment, and sends each button's click to the fragment's
 * zoom-in, zoom-out or relocate handler. reset clears the stored map view.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ixvonor.rongyiguang.R;

public class ShopMallMapFragment$$ViewInjector implements ButterKnife.Injector<ShopMallMapFragment> {
  @Override public void inject(ButterKnife.Finder finder, final ShopMallMapFragment target, Object source) {
    View view;
    // The description string names the field or method the id was meant for, so a missing view can
    // be reported against that binding.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onMapZoomIn'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMapZoomIn();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sub, "method 'onMapZoomOut'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMapZoomOut();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onMapLocation'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMapLocation();
        }
      });
  }

  @Override public void reset(ShopMallMapFragment target) {
    target.mMapView = null;
  }
}
