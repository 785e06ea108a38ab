/*
 * Binds a HomeQuickEntryViewHolder. inject looks up the title, subtitle and icon views by id in
 * source, casts them and stores them. It then attaches HomeQuickEntryViewHolderClickListener to
 * the entry layout so that a tap calls onEntryClick. reset nulls the three stored fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class HomeQuickEntryAdapter$HomeQuickEntryViewHolder$$ViewInjector<T extends HomeQuickEntryAdapter.HomeQuickEntryViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T holder, Object source) {
        // Each required lookup fails with the quoted description when the id is missing, and both
        // quick-entry layouts go through this holder, so both must contain all four ids.
        holder.title = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                        R.id.tv_title,
                        "field 'mTvTitle'");
        holder.subtitle = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.tv_subtitle,
                                "field 'mTvSubtitle'"),
                R.id.tv_subtitle,
                "field 'mTvSubtitle'");
        holder.icon = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon,
                "field 'mIvIcon'");
        View view = finder.findRequiredView(source, R.id.ll_entry,
                "method 'gotoActivityRecommend'");
        view.setOnClickListener(new HomeQuickEntryViewHolderClickListener(this, holder));
    }

    @Override public void reset(T target) {
        target.title = null;
        target.subtitle = null;
        target.icon = null;
    }
}
