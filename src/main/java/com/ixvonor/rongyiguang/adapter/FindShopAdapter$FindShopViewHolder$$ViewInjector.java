/*
 * Binds the find-shop header holder to its layout through ButterKnife. inject looks up each
 * required view in source, casts it to the field's widget type and stores it on the target. It
 * then hooks two more views to the holder's onClick, and reset nulls the stored views again. The
 * quoted strings only label the field or method in the error ButterKnife raises when a view is
 * missing or has the wrong type.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

public class FindShopAdapter$FindShopViewHolder$$ViewInjector<T extends FindShopAdapter$FindShopViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails rather than returning null, so a layout lacking any of these ids
    // stops injection at that line and leaves the later fields unset.
    target.viewPager = ((AutoScrollViewPager)finder.castView((View)finder.findRequiredView(source, 2131362057, "field 'mViewPager'"), 2131362057, "field 'mViewPager'"));
    target.indicator = ((CircleIndicator)finder.castView((View)finder.findRequiredView(source, 2131362033, "field 'mCiImg'"), 2131362033, "field 'mCiImg'"));
    target.categoryRecycler = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131362300, "field 'mRcvCategory'"), 2131362300, "field 'mRcvCategory'"));
    target.districtRecycler = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131362302, "field 'mRcvDistrict'"), 2131362302, "field 'mRcvDistrict'"));
    target.titleView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361941, "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'"));
    target.pictureGuideLayout = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131362673, "field 'mLayoutPictureGuide'"), 2131362673, "field 'mLayoutPictureGuide'"));
    ((View)finder.findRequiredView(source, 2131362299, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // DebouncingOnClickListener suppresses rapid repeat clicks, and the holder's onClick tells
      // the two views apart by their id.
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, 2131362301, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the six field references are cleared; the click listeners stay on the views.
   */
  @Override
  public void reset(T target)
  {
    target.viewPager = null;
    target.indicator = null;
    target.categoryRecycler = null;
    target.districtRecycler = null;
    target.titleView = null;
    target.pictureGuideLayout = null;
  }
}
