/*
 * Handles the result of a favourite toggle request for GroupCouponDetailActivity, writing straight
 * into its package-private fields. A reply with status 0 means the toggle succeeded, so isFav is
 * flipped and the icon, label and toast follow the new state. Any other status shows the server's
 * message, or a default failure text when that is empty. Every path, including onLoadFailed,
 * clears favBusy so the next toggle is accepted.
 */
package com.ixvonor.rongyiguang.ui;

import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class GroupCouponDetailActivity$2 implements UiDisplayListener {
  final  GroupCouponDetailActivity activity;

   GroupCouponDetailActivity$2(GroupCouponDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onDataLoaded(Object data) {
    onToggleResult((DefaultModel)data);
  }

  @Override
  public void onLoadFailed() {
    activity.favBusy = false;
    ToastHelper.show(activity, R.string.collect_failed);
  }

  public void onToggleResult(DefaultModel model) {
    if(model != null) {
      if(model.meta.status == 0) {
        // The flag is flipped locally rather than read from the reply, so it depends on isFav
        // matching the state that toggleFav sent.
        activity.isFav = !activity.isFav;
        activity.collectionView.setCollection(activity.isFav);
        if(activity.isFav) {
          ToastHelper.show(activity, activity.getString(R.string.collect_success));
        } else {
          ToastHelper.show(activity, activity.getString(R.string.collect_canceled));
        }

        TextView tvFav = activity.favLabel;
        int voidId = activity.isFav?R.string.collected:R.string.collect;

        tvFav.setText(voidId);
      } else {
        String failTip = activity.getString(R.string.collect_failed);
        String tip = StringHelper.isNotEmpty(model.meta.msg) ? model.meta.msg : failTip;
        ToastHelper.show(activity, tip);
      }
    } else {
      ToastHelper.show(activity, R.string.collect_failed);
    }

    activity.favBusy = false;
  }
}
