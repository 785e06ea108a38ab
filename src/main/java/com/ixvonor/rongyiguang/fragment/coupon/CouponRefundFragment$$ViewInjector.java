/*
 * Binds the views of the refund layout into CouponRefundFragment's package-visible fields and
 * wires up three click handlers. ButterKnife's Finder looks each view up in source by resource id.
 * inject must run after the layout exists and before the fragment touches any of these fields.
 * reset undoes the field assignments so the fragment stops holding the views. The description
 * strings passed with each id are what ButterKnife reports when a view is missing or has the wrong
 * type, so they need not match the field names.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class CouponRefundFragment$$ViewInjector<T extends CouponRefundFragment>
  implements Injector<T>
{
  /**
   * Each required lookup fails with its description instead of returning null, so once this method
   * returns every bound field is non-null. castView then checks that the found view has the
   * field's declared type. target is final so the anonymous listeners below can call back into it.
   */
  @Override
  public void inject(Finder finder, final T target, Object source)
  {
    target.refundReasonList = ((CustomListView)finder.castView((View)finder.findRequiredView(source, 2131362270, "field 'mRefundReason'"), 2131362270, "field 'mRefundReason'"));
    target.nameView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
    target.totalPriceLabel = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362253, "field 'mTvAllPrice'"), 2131362253, "field 'mTvAllPrice'"));
    target.totalNumView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362645, "field 'mTvAllNum'"), 2131362645, "field 'mTvAllNum'"));
    target.orderDateView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362905, "field 'mTvOrderDate'"), 2131362905, "field 'mTvOrderDate'"));
    // The same view is looked up once and used for both the field and the click listener, so its
    // description names both.
    View subView = (View)finder.findRequiredView(source, 2131362004, "field 'mIvSub' and method 'subCouponCount'");
    target.subIcon = ((ImageView)finder.castView(subView, 2131362004, "field 'mIvSub'"));
    // DebouncingOnClickListener collapses rapid repeated clicks into one, which limits how many
    // count-change requests a burst of taps can start.
    subView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onDecreaseClick();
      }
    });
    target.countView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362005, "field 'mTvNumber'"), 2131362005, "field 'mTvNumber'"));
    View addView = (View)finder.findRequiredView(source, 2131362006, "field 'mIvAdd' and method 'addCouponCount'");
    target.addIcon = ((ImageView)finder.castView(addView, 2131362006, "field 'mIvAdd'"));
    addView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onIncreaseClick();
      }
    });
    target.totalPriceView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362562, "field 'mTvTotalPrice'"), 2131362562, "field 'mTvTotalPrice'"));
    target.thumbnailView = ((ProgressImageView)finder.castView((View)finder.findRequiredView(source, 2131362133, "field 'mIvImg'"), 2131362133, "field 'mIvImg'"));
    target.refundScoreTips = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362563, "field 'mRefundScoreTips'"), 2131362563, "field 'mRefundScoreTips'"));
    // Bound as a plain View without castView, because the field is declared as View.
    target.priceNumberLayout = ((View)finder.findRequiredView(source, 2131362904, "field 'mLlPriceNumber'"));
    View confirmView = (View)finder.findRequiredView(source, 2131362271, "field 'mBtConfirm' and method 'onConfirmRefund'");
    target.confirmButton = ((Button)finder.castView(confirmView, 2131362271, "field 'mBtConfirm'"));
    confirmView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void reset(T target)
  {
    target.refundReasonList = null;
    target.nameView = null;
    target.totalPriceLabel = null;
    target.totalNumView = null;
    target.orderDateView = null;
    target.subIcon = null;
    target.countView = null;
    target.addIcon = null;
    target.totalPriceView = null;
    target.thumbnailView = null;
    target.refundScoreTips = null;
    target.priceNumberLayout = null;
    target.confirmButton = null;
  }
}
