/*
 * Binds the holder's ten view fields from its item layout and attaches click listeners to four of
 * them, all routing to the holder's onClick. inject runs when the holder constructor calls
 * ButterKnife.inject, and reset clears the same ten fields to null. Each lookup goes through
 * findRequiredView, so a layout lacking any of these ids fails during inject rather than leaving a
 * field null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class CommodityOrderListAdapter$ViewHelper$$ViewInjector<T extends CommodityOrderListAdapter$ViewHelper> implements ButterKnife.Injector<T> {
    /**
     * finder resolves each id inside source, here the inflated item view, and castView turns the
     * found View into the field's declared type; the text argument only labels the field in the
     * error raised when a lookup fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361941, "field 'mTvTitle'");
        target.tvTitle = finder.castView(view, 2131361941, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131362444, "field 'mTvInfo'");
        target.tvInfo = finder.castView(view, 2131362444, "field 'mTvInfo'");
        // For each clickable view the same found view is stored in the field and given its
        // listener, so the listener always sits on the view the holder refers to.
        view = finder.findRequiredView(source, 2131362004, "field 'mIvSub' and method 'onClick'");
        target.ivSub = finder.castView(view, 2131362004, "field 'mIvSub'");
        view.setOnClickListener(new CommodityOrderListAdapter$ViewHelper$$ViewInjector$1(this, target));
        view = finder.findRequiredView(source, 2131362005, "field 'mTvNumber'");
        target.tvNumber = finder.castView(view, 2131362005, "field 'mTvNumber'");
        view = finder.findRequiredView(source, 2131362006, "field 'mIvAdd' and method 'onClick'");
        target.ivAdd = finder.castView(view, 2131362006, "field 'mIvAdd'");
        view.setOnClickListener(new CommodityOrderListAdapter$ViewHelper$$ViewInjector$2(this, target));
        view = finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'");
        target.tvCurrentPrice = finder.castView(view, 2131362134, "field 'mTvCurrentPrice'");
        view = finder.findRequiredView(source, 2131362135, "field 'mTvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, 2131362135, "field 'mTvOriginalPrice'");
        view = finder.findRequiredView(source, 2131362805, "field 'mIvSelect' and method 'onClick'");
        target.ivSelect = finder.castView(view, 2131362805, "field 'mIvSelect'");
        view.setOnClickListener(new CommodityOrderListAdapter$ViewHelper$$ViewInjector$3(this, target));
        view = finder.findRequiredView(source, 2131362759, "field 'mIvDelete' and method 'onClick'");
        target.ivDelete = finder.castView(view, 2131362759, "field 'mIvDelete'");
        view.setOnClickListener(new CommodityOrderListAdapter$ViewHelper$$ViewInjector$4(this, target));
        view = finder.findRequiredView(source, 2131361957, "field 'mIvPicture'");
        target.ivPicture = finder.castView(view, 2131361957, "field 'mIvPicture'");
    }

    /**
     * Only the fields are cleared; the click listeners set in inject stay on the views.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvInfo = null;
        target.ivSub = null;
        target.tvNumber = null;
        target.ivAdd = null;
        target.tvCurrentPrice = null;
        target.tvOriginalPrice = null;
        target.ivSelect = null;
        target.ivDelete = null;
        target.ivPicture = null;
    }
}
