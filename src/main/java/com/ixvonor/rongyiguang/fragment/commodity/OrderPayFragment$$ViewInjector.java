/*
 * Binds the order payment screen's views to OrderPayFragment fields and wires their clicks. inject
 * looks up each required view from the source, casts it and stores it in the target; the payment
 * button calls onApply, and three rows call onChoosePay with the clicked view, so the fragment
 * tells the rows apart by view id. reset only nulls the stored fields, leaving listeners on the
 * views.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderPayFragment$$ViewInjector<T extends OrderPayFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids makes inject
   * fail instead of leaving a field null.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.wechatCheck = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362391, "field 'mIvWechatApp'"), 2131362391, "field 'mIvWechatApp'"));
    target.bankCheck = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362393, "field 'mIvBank'"), 2131362393, "field 'mIvBank'"));
    target.allPriceText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362253, "field 'mTvAllPrice'"), 2131362253, "field 'mTvAllPrice'"));
    target.originalPriceText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362135, "field 'mTvOriginalPrice'"), 2131362135, "field 'mTvOriginalPrice'"));
    // The payment button is looked up once and used both for the field and for the click listener.
    View applyView = (View)finder.findRequiredView(source, 2131362256, "field 'mTvApply' and method 'onApply'");
    target.applyText = ((TextView)finder.castView(applyView, 2131362256, "field 'mTvApply'"));
    // DebouncingOnClickListener drops rapid repeat taps, which keeps one quick double tap from
    // starting two payment requests through onApply.
    applyView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onApply();
      }
    });
    target.alipayCheck = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362389, "field 'mIvAlipayCheck'"), 2131362389, "field 'mIvAlipayCheck'"));
    View aliPayView = (View)finder.findRequiredView(source, 2131362388, "field 'mLlAliPay' and method 'onChoosePay'");
    target.aliPayLayout = aliPayView;
    // This row and the two listeners below share one handler; each passes its own view, whose id
    // picks the payment type.
    aliPayView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onChoosePay(view);
      }
    });
    target.postageText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362394, "field 'mTvPostagePrice'"), 2131362394, "field 'mTvPostagePrice'"));
    ((View)finder.findRequiredView(source, 2131362390, "method 'onChoosePay'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onChoosePay(view);
      }
    });
    ((View)finder.findRequiredView(source, 2131362392, "method 'onChoosePay'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onChoosePay(view);
      }
    });
  }
  
  /**
   * Clears the same eight fields inject set. The click listeners stay attached to their views.
   */
  @Override
  public void reset(T target)
  {
    target.wechatCheck = null;
    target.bankCheck = null;
    target.allPriceText = null;
    target.originalPriceText = null;
    target.applyText = null;
    target.alipayCheck = null;
    target.aliPayLayout = null;
    target.postageText = null;
  }
}
