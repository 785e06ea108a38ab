/*
 * Binds the input row holder of TextIdAdapter: inject finds the required edit text and image views
 * by id in the source and casts them into metExpress and img, and reset clears both references.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

public class TextIdAdapter$TextIdInputViewHolder$$ViewInjector<T extends TextIdAdapter.TextIdInputViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.metExpress = ((MaterialEditText)finder.castView((View)finder.findRequiredView(source, 2131362777, "field 'mMetExpress'"), 2131362777, "field 'mMetExpress'"));
    target.img = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362778, "field 'mImg'"), 2131362778, "field 'mImg'"));
  }

  @Override
  public void reset(T target)
  {
    target.metExpress = null;
    target.img = null;
  }
}
