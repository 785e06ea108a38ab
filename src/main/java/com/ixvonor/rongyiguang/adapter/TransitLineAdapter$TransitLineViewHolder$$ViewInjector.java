/*
 * Binds TransitLineAdapter's line holder. inject sets tvName and tvInfo from views found by id in
 * the source. It also sets a debounced click listener on a third view, which calls the holder's
 * onDetailClick. reset clears only the two text fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TransitLineAdapter$TransitLineViewHolder$$ViewInjector<T extends TransitLineAdapter.TransitLineViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T holder, Object source)
  {
    holder.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
    holder.tvInfo = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362444, "field 'mTvInfo'"), 2131362444, "field 'mTvInfo'"));
    ((View)finder.findRequiredView(source, 2131362443, "method 'onTrafficLineDetail'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        // holder is final so that the anonymous listener can reach it when the view is tapped.
        holder.onDetailClick();
      }
    });
  }

  @Override
  public void reset(T holder)
  {
    holder.tvName = null;
    holder.tvInfo = null;
  }
}
