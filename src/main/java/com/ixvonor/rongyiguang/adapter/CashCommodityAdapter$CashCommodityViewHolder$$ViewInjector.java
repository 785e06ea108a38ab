/*
 * Binds a cash-commodity card holder to its item view. inject finds each required view by its
 * R.id, casts it to the field's type and stores it on the holder. The card view is found only once
 * and serves both as a field and as the target of the debounced listener that opens commodity
 * detail. The item layout must contain all eight ids, or findRequiredView fails. reset nulls all
 * eight view fields but leaves the click listener on the card.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class CashCommodityAdapter$CashCommodityViewHolder$$ViewInjector<T extends CashCommodityAdapter$CashCommodityViewHolder>
        implements Injector<T>
{
    @Override
    public void inject(Finder finder, final T holder, Object source)
    {
        // The quoted label only names the field or method in the error raised when the lookup or
        // the cast fails.
        holder.nameText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'"));
        holder.pictureImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'"), R.id.iv_picture, "field 'mIvPicture'"));
        holder.currentPriceText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'"), R.id.tv_current_price, "field 'mTvCurrentPrice'"));
        holder.originalPriceText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_original_price, "field 'mTvOriginalPrice'"), R.id.tv_original_price, "field 'mTvOriginalPrice'"));
        holder.brandNameText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_name, "field 'mTvBrandName'"), R.id.tv_brand_name, "field 'mTvBrandName'"));
        // A single lookup serves both the cardView field and the click binding, so its error label
        // names both.
        View view = (View) finder.findRequiredView(source, R.id.mCardView, "field 'mCardView' and method 'onCommodityDetail'");
        holder.cardView = ((CardView)finder.castView(view, R.id.mCardView, "field 'mCardView'"));
        view.setOnClickListener(new CashCommodityAdapter$CashCommodityViewHolder$$ViewInjector$1(this, holder));
        holder.ixvonorPriceText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ixvonor_special_price, "field 'mTvIxvonorPrice'"), R.id.tv_ixvonor_special_price, "field 'mTvIxvonorPrice'"));
        holder.buyerTipsImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_beta_logo, "field 'mIvBuyerTips'"), R.id.iv_beta_logo, "field 'mIvBuyerTips'"));
    }

    @Override
    public void reset(T holder)
    {
        // Clears every field that inject set, so the holder no longer references the views.
        holder.nameText = null;
        holder.pictureImage = null;
        holder.currentPriceText = null;
        holder.originalPriceText = null;
        holder.brandNameText = null;
        holder.cardView = null;
        holder.ixvonorPriceText = null;
        holder.buyerTipsImage = null;
    }
}
