/*
 * Binds the views of AfterSalesSellerHandleFragment's layout to that fragment's package-private
 * fields and wires two click handlers. It uses ButterKnife's Finder to look up each view in the
 * given source and cast it to the field's type. inject must run before the fragment touches any of
 * these fields, and reset clears them again. Clicks go through DebouncingOnClickListener, which
 * drops repeat clicks that arrive in quick succession.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AfterSalesSellerHandleFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.order.AfterSalesSellerHandleFragment> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls finds a view by id, which fails with the quoted description if the view
     * is absent, then casts it to the field's type, so a missing or mistyped view fails here
     * instead of leaving a null field.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131362484, "field 'mImgNotifyBar'");
        target.notifyBarImage = (ImageView) finder.castView(view, 2131362484, "field 'mImgNotifyBar'");
        view = (View) finder.findRequiredView(source, 2131362100, "field 'mTvBar1'");
        target.bar1Text = (TextView) finder.castView(view, 2131362100, "field 'mTvBar1'");
        view = (View) finder.findRequiredView(source, 2131362485, "field 'mTvBar2'");
        target.bar2Text = (TextView) finder.castView(view, 2131362485, "field 'mTvBar2'");
        view = (View) finder.findRequiredView(source, 2131362102, "field 'mTvBar3'");
        target.bar3Text = (TextView) finder.castView(view, 2131362102, "field 'mTvBar3'");
        view = (View) finder.findRequiredView(source, 2131362159, "field 'mTvSellerHandleTime'");
        target.sellerHandleTimeText = (TextView) finder.castView(view, 2131362159, "field 'mTvSellerHandleTime'");
        view = (View) finder.findRequiredView(source, 2131362161, "field 'mTvSellerInputInfo'");
        target.sellerInputInfoText = (TextView) finder.castView(view, 2131362161, "field 'mTvSellerInputInfo'");
        view = (View) finder.findRequiredView(source, 2131362158, "field 'mTvHandleTimeTag'");
        target.handleTimeTagText = (TextView) finder.castView(view, 2131362158, "field 'mTvHandleTimeTag'");
        // This view is both stored as applyAgainButton and given a click listener, so the same
        // lookup serves both.
        view = (View) finder.findRequiredView(source, 2131362164, "field 'mApplyAgain' and method 'onApplyAgain'");
        target.applyAgainButton = (Button) finder.castView(view, 2131362164, "field 'mApplyAgain'");
        // target is final so the anonymous listener can capture it, and each click calls back into
        // the fragment that was injected.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view) {
                        target.onApplyAgain();
                    }
                });
        // handleLayout is kept as a plain View without a cast, since the fragment only changes its
        // visibility.
        view = (View) finder.findRequiredView(source, 2131362162, "field 'mLlHandle'");
        target.handleLayout = view;
        // This view is found only to attach a listener and is stored in no field, which is why
        // reset has nothing to clear for it.
        view = (View) finder.findRequiredView(source, 2131362163, "method 'onApply'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view) {
                        target.openSafeguardApply();
                    }
                });
    }

    /**
     * Nulls exactly the nine fields that inject assigned, so the fragment keeps no references to
     * views from a layout that has been torn down.
     */
    @Override
    public void reset(T target) {
        target.notifyBarImage = null;
        target.bar1Text = null;
        target.bar2Text = null;
        target.bar3Text = null;
        target.sellerHandleTimeText = null;
        target.sellerInputInfoText = null;
        target.handleTimeTagText = null;
        target.applyAgainButton = null;
        target.handleLayout = null;
    }
}
