/*
 * Binds the district row's name view through ButterKnife, failing if the layout lacks it, and
 * reset clears that reference again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FindShopDistrictAdapter$ViewHolder$$ViewInjector<T extends FindShopDistrictAdapter$ViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.nameView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
  }

  @Override
  public void reset(T target)
  {
    target.nameView = null;
  }
}
