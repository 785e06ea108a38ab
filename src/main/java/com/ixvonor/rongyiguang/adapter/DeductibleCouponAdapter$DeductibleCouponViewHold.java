/*
 * Row holder for the coupon list: bind fills the injected views from one coupon and installs the
 * long-click delete flow, while taps go to openCouponDetail. Deletion runs through a request
 * controller stored on the adapter and shared by all rows, which reports back through
 * deleteListener. Detail and deletion both look the coupon up again by the holder's current layout
 * position rather than using the bound one.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.deductibleCoupon.DeleteDeductibleCouponController;
import com.ixvonor.rongyiguang.param.DeleteDeductibleCouponParam;
import com.ixvonor.rongyiguang.ui.DeductibleCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.DeductibleDetailForCommodityOrCouponActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class DeductibleCouponAdapter$DeductibleCouponViewHold extends RecyclerView.ViewHolder
{
  LinearLayout detailLayout;

  ImageView typeIcon;

  TextView valueText;

  TextView typeText;

  LinearLayout couponLayout;

  TextView titleText;

  TextView limitText;

  TextView usefulTimeText;

  /**
   * The adapter's onCreateViewHolder passes itself for both adapter and parentAdapter, so the two
   * fields refer to one instance.
   */
  final DeductibleCouponAdapter adapter;

  /**
   * Created per holder, but only the listener of the first holder to delete is handed to the
   * shared controller.
   */
  private UiDisplayListener<BaseMetaModel> deleteListener = new DeductibleCouponAdapter$DeductibleCouponViewHold$2(this);

  DeductibleCouponAdapter parentAdapter;

  public DeductibleCouponAdapter$DeductibleCouponViewHold(DeductibleCouponAdapter adapter, View view, DeductibleCouponAdapter parentAdapter)
  {
    super(view);
    this.adapter = adapter;
    this.parentAdapter = parentAdapter;
    ButterKnife.inject(this, view);
  }

  public void bind(DeductibleCoupon coupon)
  {
    if (coupon != null)
    {
      if (StringHelper.isNotEmpty(coupon.currentPrice))
      {
        // Prefixes the fullwidth yen sign, so a currentPrice of "20" shows as ￥20.
        String priceText = "\uffe5" + coupon.currentPrice;
        valueText.setText(priceText);
      }
      else
        valueText.setText("");
      // Status 0 hides the stamp and picks the background by preferentialType, "1" giving yellow
      // and anything else red; statuses 1 and 2 show a gray background with a stamp, and other
      // values change neither.
      if (coupon.status == 0)
      {
        typeIcon.setVisibility(View.GONE);
        if (StringHelper.isNotEmpty(coupon.preferentialType) && "1".equals(coupon.preferentialType))
          couponLayout.setBackgroundDrawable(parentAdapter.mContext.getResources().getDrawable(R.drawable.coupon_layout_bg_yellow));
        else
          couponLayout.setBackgroundDrawable(parentAdapter.mContext.getResources().getDrawable(R.drawable.coupon_layout_bg_red));
      }
      else if (coupon.status == 1)
      {
        typeIcon.setVisibility(View.VISIBLE);
        couponLayout.setBackgroundDrawable(parentAdapter.mContext.getResources().getDrawable(R.drawable.coupon_layout_bg_gray));
        typeIcon.setImageDrawable(adapter.usedCouponIcon);
      }
      else if (coupon.status == 2)
      {
        typeIcon.setVisibility(View.VISIBLE);
        couponLayout.setBackgroundDrawable(parentAdapter.mContext.getResources().getDrawable(R.drawable.coupon_layout_bg_gray));
        typeIcon.setImageDrawable(adapter.expiredCouponIcon);
      }
      // preferentialType "1" shows the discount label; otherwise originalPrice is formatted into
      // the threshold text.
      if (StringHelper.isNotEmpty(coupon.preferentialType) && "1".equals(coupon.preferentialType))
        typeText.setText(R.string.discount_coupon_label);
      else
        typeText.setText(String.format(parentAdapter.mContext.getResources().getString(R.string.deductible_full_format), coupon.originalPrice));
      titleText.setText(coupon.title);
      limitText.setText(coupon.useDescription);
      // The validity text is written only when both dates are non-empty; otherwise it is left as
      // is.
      if (StringHelper.isNotEmpty(coupon.validBeginDate) && StringHelper.isNotEmpty(coupon.validEndDate))
      {
        usefulTimeText.setText(String.format(parentAdapter.mContext.getResources().getString(R.string.validity_range_format), coupon.validBeginDate, coupon.validEndDate));
      }
      // Each bind replaces the long-click listener, so it holds the coupon of the latest bind.
      detailLayout.setOnLongClickListener(new DeductibleCouponAdapter$DeductibleCouponViewHold$1(this, coupon));
    }
  }

  final void deleteCoupon()
  {
    // The controller is created once and shared through the adapter
    if (parentAdapter.deleteController == null)
      parentAdapter.deleteController = new DeleteDeductibleCouponController(deleteListener);
    // The progress dialog shown here is closed by the result callback, on success or failure.
    ProgressDialogHelper.showDefault(adapter.mContext);
    parentAdapter.deleteController.setDeleteParam(buildDeleteParam());
  }

  private DeleteDeductibleCouponParam buildDeleteParam()
  {
    // getLayoutPosition reads the row's current position; a missing coupon or empty code leaves
    // platformRebateCode unassigned.
    DeductibleCoupon coupon = adapter.getItem(getLayoutPosition());
    DeleteDeductibleCouponParam param = new DeleteDeductibleCouponParam();
    if (coupon != null && StringHelper.isNotEmpty(coupon.code))
      param.platformRebateCode = coupon.code;
    return param;
  }

  void openCouponDetail()
  {
    DeductibleCoupon coupon = adapter.getItem(getLayoutPosition());
    if (coupon != null && StringHelper.isNotEmpty(coupon.code))
    {
      // relatedType 5 with applyScope 0 opens the coupon detail screen with the whole coupon
      // attached; relatedType 5 with another scope opens the commodity-or-coupon screen with id,
      // scope and status.
      if (coupon.relatedType == 5)
      {
        if (coupon.applyScope == 0)
        {
          Intent intent = new Intent(adapter.mContext, DeductibleCouponDetailActivity.class);
          intent.setExtrasClassLoader(DeductibleCoupon.class.getClassLoader());
          intent.putExtra("data", coupon);
          intent.putExtra("id", coupon.code);
          adapter.mContext.startActivity(intent);
        }
        else
        {
          Intent intent = new Intent(adapter.mContext, DeductibleDetailForCommodityOrCouponActivity.class);
          intent.putExtra("id", coupon.code);
          intent.putExtra("type", coupon.applyScope);
          intent.putExtra("status", coupon.status);
          adapter.mContext.startActivity(intent);
        }
      }
      else
      {
        // Any other relatedType, e.g. 3 with applyScope 1, opens that same screen with
        // isNeedShowCommodity set to false.
        Intent intent = new Intent(adapter.mContext, DeductibleDetailForCommodityOrCouponActivity.class);
        intent.putExtra("id", coupon.code);
        intent.putExtra("type", coupon.applyScope);
        intent.putExtra("status", coupon.status);
        intent.putExtra("isNeedShowCommodity", false);
        adapter.mContext.startActivity(intent);
      }
    }
  }
}
