/*
 * Looks up the required recycler view by resource id during inject and assigns it to recyclerView;
 * reset clears that field.
 */
package com.ixvonor.rongyiguang.fragment.home;

import com.ixvonor.rongyiguang.R;

public class HomeCouponClassifyFragment$$ViewInjector<T extends HomeCouponClassifyFragment>  implements butterknife.ButterKnife.Injector<T> {
  public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.mRecycleView, "field \'mRecycleView\'"), R.id.mRecycleView, "field \'mRecycleView\'");
  }

  public void reset(T target) {
    target.recyclerView = null;
  }
}
