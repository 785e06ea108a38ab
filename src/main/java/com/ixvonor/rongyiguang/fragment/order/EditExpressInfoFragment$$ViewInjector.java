/*
 * Binds the express-company text and the bill-number input of EditExpressInfoFragment and wires
 * its clicks through ButterKnife's Finder. Two separate views open the company chooser and a third
 * submits the form. inject must run before the fragment reads the fields; reset nulls them.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;

public class EditExpressInfoFragment$$ViewInjector<T extends EditExpressInfoFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The company text is both stored and clickable, so tapping it opens the chooser.
        view = (View) finder.findRequiredView(source, 2131362286, "field 'mTvOrderExpress' and method 'onOrderChooseExpress'");
        target.expressTextView = (TextView) finder.castView(view, 2131362286, "field 'mTvOrderExpress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view) {
                        target.chooseExpress();
                    }
                });
        view = (View) finder.findRequiredView(source, 2131362287, "field 'mMetExpressNumber'");
        target.expressNumberInput = (MaterialEditText) finder.castView(view, 2131362287, "field 'mMetExpressNumber'");
        // This view has no field; it only triggers submitExpressInfo.
        view = (View) finder.findRequiredView(source, 2131362499, "method 'onSure'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view) {
                        target.submitExpressInfo();
                    }
                });
        // A second view opens the same chooser, so either view leads to chooseExpress.
        view = (View) finder.findRequiredView(source, 2131362006, "method 'onOrderChooseExpress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view) {
                        target.chooseExpress();
                    }
                });
    }

    /**
     * Only the two stored fields need clearing, because the other views were used only to attach
     * listeners.
     */
    @Override
    public void reset(T target) {
        target.expressTextView = null;
        target.expressNumberInput = null;
    }
}
