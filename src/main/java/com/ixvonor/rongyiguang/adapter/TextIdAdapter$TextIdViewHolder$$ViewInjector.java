/*
 * Binds the text row holder of TextIdAdapter: inject sets tvText as a TextView and content and
 * smallLine as plain Views, all found by id in the source, and reset nulls all three.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TextIdAdapter$TextIdViewHolder$$ViewInjector<T extends TextIdAdapter.TextIdViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.tvText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362776, "field 'mTvText'"), 2131362776, "field 'mTvText'"));
    // content and smallLine are used only as View, so they need no cast.
    target.content = ((View)finder.findRequiredView(source, 2131362113, "field 'mContent'"));
    target.smallLine = ((View)finder.findRequiredView(source, 2131362487, "field 'mSmallLine'"));
  }

  @Override
  public void reset(T target)
  {
    target.tvText = null;
    target.content = null;
    target.smallLine = null;
  }
}
