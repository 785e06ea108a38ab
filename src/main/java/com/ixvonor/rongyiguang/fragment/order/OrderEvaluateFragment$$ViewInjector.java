/*
 * Binds the views of an OrderEvaluateFragment from a layout source: each required view is looked
 * up by id and cast into the matching fragment field, and the publish button gets a click handler
 * that calls submit(). reset() clears the view fields again so the fragment keeps no views after
 * unbinding.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class OrderEvaluateFragment$$ViewInjector<T extends OrderEvaluateFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // absent, so every id listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
        target.shopNameView = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
        target.scoreView = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
        view = finder.findRequiredView(source, R.id.civ_head, "field 'mCivHead'");
        target.headView = finder.castView(view, R.id.civ_head, "field 'mCivHead'");
        view = finder.findRequiredView(source, R.id.rb_star, "field 'mRbStar'");
        target.ratingBar = finder.castView(view, R.id.rb_star, "field 'mRbStar'");
        view = finder.findRequiredView(source, R.id.tv_guide_name, "field 'mTvGuideName'");
        target.guideNameView = finder.castView(view, R.id.tv_guide_name, "field 'mTvGuideName'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.container = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        view = finder.findRequiredView(source, R.id.tv_publish, "method 'onPublish'");
        // The debouncing listener ignores repeated clicks that arrive before it re-enables itself,
        // so a quick double tap starts submit() once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.submit();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the six view fields are cleared; the click listener stays attached to the button
        // view itself.
        target.shopNameView = null;
        target.scoreView = null;
        target.headView = null;
        target.ratingBar = null;
        target.guideNameView = null;
        target.container = null;
    }
}
