/*
 * Binds the seven widgets of a commodity comment row (logo, name, comment type, date, content,
 * purchase info and picture strip) onto the holder by finding each as a required view by its fixed
 * id and casting it to the widget type. A missing view fails the injection rather than leaving a
 * null field. reset clears the same seven fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateListAdapter$CommodityCommentViewHolder$$ViewInjector
  <T extends EvaluateListAdapter$CommodityCommentViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, 2131361959, "field 'mIvLogo'");
    target.logoImage = (CircleImageView)finder.castView(view, 2131361959, "field 'mIvLogo'");
    view = (View)finder.findRequiredView(source, 2131361960, "field 'mTvName'");
    target.nameText = (TextView)finder.castView(view, 2131361960, "field 'mTvName'");
    view = (View)finder.findRequiredView(source, 2131362527, "field 'mTvCommentType'");
    target.typeText = (TextView)finder.castView(view, 2131362527, "field 'mTvCommentType'");
    view = (View)finder.findRequiredView(source, 2131361942, "field 'mTvDate'");
    target.dateText = (TextView)finder.castView(view, 2131361942, "field 'mTvDate'");
    view = (View)finder.findRequiredView(source, 2131362528, "field 'mTvCommentContent'");
    target.detailText = (TextView)finder.castView(view, 2131362528, "field 'mTvCommentContent'");
    view = (View)finder.findRequiredView(source, 2131362529, "field 'mTvBuyInfo'");
    target.purchaseTimeText = (TextView)finder.castView(view, 2131362529, "field 'mTvBuyInfo'");
    view = (View)finder.findRequiredView(source, 2131362530, "field 'mLlEvaluatePicture'");
    target.pictureLayout = (LinearLayout)finder.castView(view, 2131362530, "field 'mLlEvaluatePicture'");
  }
  
  @Override
  public void reset(T target)
  {
    // Nulling each field lets the holder release its views once the injection is undone.
    target.logoImage = null;
    target.nameText = null;
    target.typeText = null;
    target.dateText = null;
    target.detailText = null;
    target.purchaseTimeText = null;
    target.pictureLayout = null;
  }
}
