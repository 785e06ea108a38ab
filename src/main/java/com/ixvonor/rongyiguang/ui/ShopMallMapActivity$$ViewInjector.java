/*
 * Binds views for ShopMallMapActivity: inject finds each required view by id in the source, stores
 * tv_time in mTvTime, and attaches click listeners that forward clicks on ll_content, tv_drive,
 * tv_bus and tv_walk to onContentClick, onDrive, onBus and onWalk. reset clears only the stored
 * field.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ShopMallMapActivity$$ViewInjector implements ButterKnife.Injector<ShopMallMapActivity> {
  @Override public void inject(ButterKnife.Finder finder, final ShopMallMapActivity target, Object source) {
    View view;
    // The description string names the field or method in the finder's error when a required view
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_content, "method 'onContentClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onContentClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_drive, "method 'onDrive'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onDrive();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_bus, "method 'onBus'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onBus();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_walk, "method 'onWalk'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onWalk();
        }
      }
    );
  }

  @Override public void reset(ShopMallMapActivity target) {
    // Only the field reference is cleared; the click listeners stay attached to their views.
    target.mTvTime = null;
  }
}
