/*
 * Binds an after-sales fragment to its layout. Each required view is looked up in the source by
 * id, cast to the field's type and stored on the target. Three chooser views and one submit view
 * get debounced click listeners that call back into the fragment. inject must run before the
 * fragment touches any of these fields, and reset undoes the field binding when the views go away.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.ButterKnife;

public class AfterSalesFragment$$ViewInjector<T extends AfterSalesFragment> implements ButterKnife.Injector<T> {
   public AfterSalesFragment$$ViewInjector() {
   }

   @Override
   public void inject(ButterKnife.Finder finder, T target, Object source) {
      // findRequiredView fails with an exception naming the description when the id is missing, so
      // a layout lacking any of these views cannot be bound partially.
      target.picturePicker = finder.castView((View)finder.findRequiredView(source, 2131362147, "field \'mChoosePictureUpView\'"), 2131362147, "field \'mChoosePictureUpView\'");
      // The same view instance is stored in the field and also given the click listener, which is
      // why it is held in a local and reused for the next two pairs.
      View view = (View)finder.findRequiredView(source, 2131362137, "field \'mTvApplyService\' and method \'onOrderType\'");
      target.tvApplyService = finder.castView(view, 2131362137, "field \'mTvApplyService\'");
      view.setOnClickListener(new AfterSalesFragment$$ViewInjector$1(this, target));
      view = (View)finder.findRequiredView(source, 2131362141, "field \'mTvRefundExpress\' and method \'onOrderChooseExpress\'");
      target.tvRefundExpress = finder.castView(view, 2131362141, "field \'mTvRefundExpress\'");
      view.setOnClickListener(new AfterSalesFragment$$ViewInjector$2(this, target));
      view = (View)finder.findRequiredView(source, 2131362144, "field \'mTvRefundReason\' and method \'onOrderCommodity\'");
      target.tvRefundReason = finder.castView(view, 2131362144, "field \'mTvRefundReason\'");
      view.setOnClickListener(new AfterSalesFragment$$ViewInjector$3(this, target));
      target.refundRemarksEdit = finder.castView((View)finder.findRequiredView(source, 2131362146, "field \'mMetRefundRemarks\'"), 2131362146, "field \'mMetRefundRemarks\'");
      target.expressNumberEdit = finder.castView((View)finder.findRequiredView(source, 2131362142, "field \'mMetExpressNumber\'"), 2131362142, "field \'mMetExpressNumber\'");
      target.refundMoneyEdit = finder.castView((View)finder.findRequiredView(source, 2131362138, "field \'mMetRefundMoney\'"), 2131362138, "field \'mMetRefundMoney\'");
      target.tipsPriceText = finder.castView((View)finder.findRequiredView(source, 2131362139, "field \'mTvTipsPrice\'"), 2131362139, "field \'mTvTipsPrice\'");
      // Kept as a plain View with no cast, because the fragment only toggles its visibility.
      target.expressLayout = (View)finder.findRequiredView(source, 2131362140, "field \'mLlExpress\'");
      target.refundReasonTag = finder.castView((View)finder.findRequiredView(source, 2131362143, "field \'mRefundReasonTag\'"), 2131362143, "field \'mRefundReasonTag\'");
      target.refundRemarksTag = finder.castView((View)finder.findRequiredView(source, 2131362145, "field \'mRefundRemarksTag\'"), 2131362145, "field \'mRefundRemarksTag\'");
      ((View)finder.findRequiredView(source, 2131362499, "method \'onHandle\'")).setOnClickListener(new AfterSalesFragment$$ViewInjector$4(this, target));
   }

   /**
    * Nulls every field that inject set, so the fragment keeps no references to a discarded view
    * tree; the click listeners stay on the views themselves.
    */
   @Override
   public void reset(T target) {
      target.picturePicker = null;
      target.tvApplyService = null;
      target.tvRefundExpress = null;
      target.tvRefundReason = null;
      target.refundRemarksEdit = null;
      target.expressNumberEdit = null;
      target.refundMoneyEdit = null;
      target.tipsPriceText = null;
      target.expressLayout = null;
      target.refundReasonTag = null;
      target.refundRemarksTag = null;
   }
}
