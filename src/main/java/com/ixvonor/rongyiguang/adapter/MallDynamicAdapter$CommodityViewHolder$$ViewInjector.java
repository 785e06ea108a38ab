/*
 * Fills CommodityViewHolder's eight view fields from the inflated row by resource id, and casts
 * each one to its field type. A lookup fails with the quoted description if the layout lacks that
 * view or it has the wrong type. The card view also gets a CommodityClickListener, so a tap
 * anywhere on the card opens the commodity. reset sets the same eight fields back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class MallDynamicAdapter$CommodityViewHolder$$ViewInjector<T extends MallDynamicAdapter$CommodityViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        target.nameView = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.mIvPicture, "field 'mIvPicture'");
        target.pictureView = finder.castView(view, R.id.mIvPicture, "field 'mIvPicture'");
        view = finder.findRequiredView(source, R.id.mTvCurrentPrice, "field 'mTvCurrentPrice'");
        target.currentPriceView = finder.castView(view, R.id.mTvCurrentPrice, "field 'mTvCurrentPrice'");
        view = finder.findRequiredView(source, R.id.mTvOriginalPrice, "field 'mTvOriginalPrice'");
        target.originalPriceView = finder.castView(view, R.id.mTvOriginalPrice, "field 'mTvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.mTvBrandName, "field 'mTvBrandName'");
        target.brandNameView = finder.castView(view, R.id.mTvBrandName, "field 'mTvBrandName'");
        // The card is both stored and used as the click target. Its layout params are also
        // rewritten on every bind to set the grid margins.
        view = finder.findRequiredView(source, R.id.mCardView, "field 'mCardView' and method 'onCommodityDetail'");
        target.cardView = finder.castView(view, R.id.mCardView, "field 'mCardView'");
        // The listener keeps the holder itself, not a position, and the holder reads its current
        // layout position at click time.
        view.setOnClickListener(new CommodityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.mTvIxvonorPrice, "field 'mTvIxvonorPrice'");
        target.ixvonorPriceView = finder.castView(view, R.id.mTvIxvonorPrice, "field 'mTvIxvonorPrice'");
        view = finder.findRequiredView(source, R.id.mIvBuyerTips, "field 'mIvBuyerTips'");
        target.buyerTipsView = finder.castView(view, R.id.mIvBuyerTips, "field 'mIvBuyerTips'");
    }

    /**
     * Clears only the stored views. The click listener set on the card view stays attached to it.
     */
    @Override
    public void reset(T target) {
        target.nameView = null;
        target.pictureView = null;
        target.currentPriceView = null;
        target.originalPriceView = null;
        target.brandNameView = null;
        target.cardView = null;
        target.ixvonorPriceView = null;
        target.buyerTipsView = null;
    }
}
