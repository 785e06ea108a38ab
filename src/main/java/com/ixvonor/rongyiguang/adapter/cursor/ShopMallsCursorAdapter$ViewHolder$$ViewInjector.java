/*
 * Binds the six views of a ShopMallsCursorAdapter row into its ViewHolder. inject finds each id in
 * the source through the finder and casts it to the field's type, and reset nulls the same six
 * fields.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallsCursorAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<ShopMallsCursorAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final ShopMallsCursorAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required: the quoted text names the field in the error raised when an id is
    // missing, and a view of another class fails the cast.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivShopImage'");
    target.ivShopImage = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.iv_coupons, "field 'ivHasCoupon'");
    target.ivHasCoupon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvShopTag'");
    target.tvShopTag = (TextView) view;
  }

  @Override public void reset(ShopMallsCursorAdapter.ViewHolder target) {
    target.ivShopImage = null;
    target.ivHasCoupon = null;
    target.ivFlag = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.tvShopTag = null;
  }
}
