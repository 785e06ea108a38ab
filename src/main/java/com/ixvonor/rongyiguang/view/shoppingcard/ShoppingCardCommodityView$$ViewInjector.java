/*
 * Fills the view fields of a ShoppingCardCommodityView from its inflated row layout and attaches
 * its four click handlers. inject looks up each child by resource id in source, casts it to the
 * field's type and assigns it, so the target's fields are usable once inject returns. Butterknife
 * throws, quoting the description string, if a required view is missing or has the wrong type.
 * reset clears the same eleven fields but leaves the click listeners on the views.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.AddSubView;

public class ShoppingCardCommodityView$$ViewInjector<T extends ShoppingCardCommodityView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View checkBoxView = (View)finder.findRequiredView(source, 2131362175, "field 'mCheckBox' and method 'onCheckBoxChanged'");
    target.checkBox = ((ImageView)finder.castView(checkBoxView, 2131362175, "field 'mCheckBox'"));
    // The card group below gets the same toggle handler, so both controls lead to toggleChecked.
    checkBoxView.setOnClickListener(new ShoppingCardCommodityView$$ViewInjector$1(this, target));
    View pictureView = (View)finder.findRequiredView(source, 2131362133, "field 'mIvImg' and method 'onCommodityDetail'");
    target.picture = ((ImageView)finder.castView(pictureView, 2131362133, "field 'mIvImg'"));
    pictureView.setOnClickListener(new ShoppingCardCommodityView$$ViewInjector$2(this, target));
    // These fields are bound without listeners; the view fills them in each bind.
    target.status = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362017, "field 'mTvStatus'"), 2131362017, "field 'mTvStatus'"));
    target.name = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362473, "field 'mTvCommodityName'"), 2131362473, "field 'mTvCommodityName'"));
    target.currentPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'"), 2131362134, "field 'mTvCurrentPrice'"));
    target.info = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362660, "field 'mTvCommodityInfo'"), 2131362660, "field 'mTvCommodityInfo'"));
    target.olderPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362661, "field 'mTvOlderPrice'"), 2131362661, "field 'mTvOlderPrice'"));
    target.numberTips = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362490, "field 'mTvNumberTips'"), 2131362490, "field 'mTvNumberTips'"));
    target.addSubView = ((AddSubView)finder.castView((View)finder.findRequiredView(source, 2131362758, "field 'mAddSubView'"), 2131362758, "field 'mAddSubView'"));
    target.supportWayIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362760, "field 'mIvSupportWay'"), 2131362760, "field 'mIvSupportWay'"));
    // The card view is kept as a field and also gets a click listener, while the delete control
    // that follows gets only a listener and no field holds it.
    View cardGroupView = (View)finder.findRequiredView(source, 2131362757, "field 'mCvGroup' and method 'onCheckBoxChanged'");
    target.cardGroup = ((CardView)finder.castView(cardGroupView, 2131362757, "field 'mCvGroup'"));
    cardGroupView.setOnClickListener(new ShoppingCardCommodityView$$ViewInjector$3(this, target));
    ((View)finder.findRequiredView(source, 2131362759, "method 'onDeleteCommodity'")).setOnClickListener(new ShoppingCardCommodityView$$ViewInjector$4(this, target));
  }

  /**
   * Drops the view references so the target no longer holds them; the listeners that inject
   * installed are not removed.
   */
  @Override
  public void reset(T target)
  {
    target.checkBox = null;
    target.picture = null;
    target.status = null;
    target.name = null;
    target.currentPrice = null;
    target.info = null;
    target.olderPrice = null;
    target.numberTips = null;
    target.addSubView = null;
    target.supportWayIcon = null;
    target.cardGroup = null;
  }
}
