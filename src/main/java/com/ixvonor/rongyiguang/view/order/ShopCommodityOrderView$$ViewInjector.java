/*
 * Binds ShopCommodityOrderView's widget fields and click handlers from views found in the source
 * given to inject, and nulls those fields again in reset. Each view is looked up by resource id
 * with findRequiredView and cast to the field's type with castView; the quoted names only label
 * the field or method in the error ButterKnife raises when a view is missing or of the wrong type.
 * Three views also get listeners: the check box routes to onFaceScoreToggled, the score-input text
 * to onInputScoreClick, and a view kept in no field to notifyChooseDeductible.
 */
package com.ixvonor.rongyiguang.view.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShopCommodityOrderView$$ViewInjector<T extends ShopCommodityOrderView> implements ButterKnife.Injector<T>{
 @Override
 public void inject(ButterKnife.Finder finder,final T target,Object source)
 {
  target.commodityInfoLayout = (LinearLayout) finder.castView(
        ((View) finder.findRequiredView(source,2131362234,"field 'mLlCommodityInfo'")),
        2131362234,
        "field 'mLlCommodityInfo'");
  target.myFaceScoreView = (TextView) finder.castView(
        ((View) finder.findRequiredView(source,2131362174,"field 'mTvMyFaceScore'")),
        2131362174,
        "field 'mTvMyFaceScore'");
  // The check box and score-input views are looked up once and held in locals, because each is
  // both stored in a field and given a listener.
  View view2=(View)finder.findRequiredView(source,2131362175,"field 'mCheckBox' and method 'onUseFaceScoreChanged'");
  target.faceScoreCheckBox = (CheckBox) finder.castView(
        view2,
        2131362175,
        "field 'mCheckBox'");
  ((CompoundButton)view2).setOnCheckedChangeListener((new ShopCommodityOrderView$$ViewInjector$1(this, target)));
  View view3=(View)finder.findRequiredView(source,2131362177,"field 'mTvInputScore' and method 'onInputScore'");
  target.inputScoreView = (TextView) finder.castView(
        view3,
        2131362177,
        "field 'mTvInputScore'");
  view3.setOnClickListener((new ShopCommodityOrderView$$ViewInjector$2(this, target)));
  target.changeMoneyView = (TextView) finder.castView(
        ((View) finder.findRequiredView(source,2131362178,"field 'mTvChangeMoney'")),
        2131362178,
        "field 'mTvChangeMoney'");
  target.changeMoneyLayout = (LinearLayout) finder.castView(
        ((View) finder.findRequiredView(source,2131362176,"field 'mLlChangMoney'")),
        2131362176,
        "field 'mLlChangMoney'");
  target.deductibleNameView = (TextView) finder.castView(
        ((View) finder.findRequiredView(source,2131362173,"field 'mTvDeductibleName'")),
        2131362173,
        "field 'mTvDeductibleName'");
  // deductibleImage is the view the repeating shake animation in ShopCommodityOrderView runs on.
  target.deductibleImage = (ImageView) finder.castView(
        ((View) finder.findRequiredView(source,2131362172,"field 'mImgDeductible'")),
        2131362172,
        "field 'mImgDeductible'");
  ((View) finder.findRequiredView(source,2131362171,"method 'onChooseDeductible'")).setOnClickListener((new ShopCommodityOrderView$$ViewInjector$3(this, target)));
 }
 @Override
 public void reset(T target)
 {
  // Only the eight fields set by inject are nulled; the listeners stay attached to their views and
  // still hold target.
  target.commodityInfoLayout = null;
  target.myFaceScoreView = null;
  target.faceScoreCheckBox = null;
  target.inputScoreView = null;
  target.changeMoneyView = null;
  target.changeMoneyLayout = null;
  target.deductibleNameView = null;
  target.deductibleImage = null;
 }
}
