/*
 * Wires a category cell through ButterKnife. inject finds the required picture and name views,
 * stores them on the holder and makes a click on either one call openCategory; reset nulls both
 * fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FindShopCategoryRecyclerAdapter$FindShopCategoryViewHolder$$ViewInjector<T extends FindShopCategoryRecyclerAdapter$FindShopCategoryViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // The picture and the name share one handler, so tapping either part of a cell does the same
    // thing, and DebouncingOnClickListener filters rapid repeat clicks.
    View pictureView = (View)finder.findRequiredView(source, 2131361957, "field 'mIvPicture' and method 'shopCategory'");
    target.pictureView = ((ImageView)finder.castView(pictureView, 2131361957, "field 'mIvPicture'"));
    pictureView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.openCategory();
      }
    });
    View nameView = (View)finder.findRequiredView(source, 2131361960, "field 'mTvName' and method 'shopCategory'");
    target.nameView = ((TextView)finder.castView(nameView, 2131361960, "field 'mTvName'"));
    nameView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.openCategory();
      }
    });
  }

  @Override
  public void reset(T target)
  {
    target.pictureView = null;
    target.nameView = null;
  }
}
