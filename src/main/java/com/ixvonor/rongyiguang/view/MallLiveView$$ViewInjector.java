/*
 * Binds the sixteen child views of a MallLiveView from the inflated item layout. These cover the
 * buyer head, name, rating, three counts, follow icon and buyer area, plus the live title,
 * address, placeholder view, distance, status, brand names, commodity row and detail area. Each
 * view is looked up by resource id and cast to its field's type. findRequiredView fails for any
 * missing id, so the layout must contain every one. reset nulls the same sixteen fields.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallLiveView$$ViewInjector<T extends MallLiveView>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The quoted string is used only to name the field in failure messages, e.g.
        // 'mIvBuyerHead' for headImageView. These names do not match the target's field names.
        target.headImageView = (CircleImageView) finder.castView((View) finder.findRequiredView(source, 2131362046, "field 'mIvBuyerHead'"), 2131362046, "field 'mIvBuyerHead'");
        target.nameView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362047, "field 'mTvBuyerName'"), 2131362047, "field 'mTvBuyerName'");
        target.starBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, 2131361967, "field 'mRbStar'"), 2131361967, "field 'mRbStar'");
        target.fansView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362049, "field 'mTvFans'"), 2131362049, "field 'mTvFans'");
        target.liveCountView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361968, "field 'mTvLiveCount'"), 2131361968, "field 'mTvLiveCount'");
        target.commodityCountView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361969, "field 'mTvCommodityCount'"), 2131361969, "field 'mTvCommodityCount'");
        target.attentionIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362048, "field 'mIvAttention'"), 2131362048, "field 'mIvAttention'");
        target.buyerInfoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362516, "field 'mLlBuyerInfo'"), 2131362516, "field 'mLlBuyerInfo'");
        target.liveTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362039, "field 'mTvLiveTitle'"), 2131362039, "field 'mTvLiveTitle'");
        target.addressView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362042, "field 'mTvAddress'"), 2131362042, "field 'mTvAddress'");
        // nullView is declared as a plain View, so it is taken straight from findRequiredView
        // without the castView step.
        target.nullView = (View) finder.findRequiredView(source, 2131362632, "field 'mViewNull'");
        target.distanceView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362790, "field 'mTvDistance'"), 2131362790, "field 'mTvDistance'");
        target.statusView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362791, "field 'mTvType'"), 2131362791, "field 'mTvType'");
        target.brandNameView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362044, "field 'mTvBrandName'"), 2131362044, "field 'mTvBrandName'");
        target.commodityContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362792, "field 'mLlCommodityPic'"), 2131362792, "field 'mLlCommodityPic'");
        target.liveDetailLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362789, "field 'mLlLiveDetail'"), 2131362789, "field 'mLlLiveDetail'");
    }

    /**
     * reset must list the same fields as inject; any field it skips keeps a reference to the old
     * layout on the target.
     */
    @Override
    public void reset(T target) {
        target.headImageView = null;
        target.nameView = null;
        target.starBar = null;
        target.fansView = null;
        target.liveCountView = null;
        target.commodityCountView = null;
        target.attentionIcon = null;
        target.buyerInfoLayout = null;
        target.liveTitleView = null;
        target.addressView = null;
        target.nullView = null;
        target.distanceView = null;
        target.statusView = null;
        target.brandNameView = null;
        target.commodityContainer = null;
        target.liveDetailLayout = null;
    }
}
