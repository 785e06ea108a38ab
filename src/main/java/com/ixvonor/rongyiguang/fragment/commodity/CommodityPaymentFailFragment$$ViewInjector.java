/*
 * Binds CommodityPaymentFailFragment's views in the ButterKnife style. inject finds the error text
 * view and assigns it to mTvErrorMsg, then wires the reselect button to selectOtherPaymentWay
 * through a debouncing click listener, and reset clears the field again. Both views are looked up
 * with findRequiredView, so a layout missing either id fails during inject.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommodityPaymentFailFragment$$ViewInjector<T extends CommodityPaymentFailFragment>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_sub_error_msg,
                "field 'mTvErrorMsg'");
        target.mTvErrorMsg = (TextView) finder.castView(view, R.id.tv_sub_error_msg,
                "field 'mTvErrorMsg'");
        // The button view is not kept in a field, and the debouncing listener collapses rapid
        // repeated taps into a single selectOtherPaymentWay call.
        view =
                (View) finder.findRequiredView(source, R.id.tv_reselect_pay,
                        "method 'selectOtherPaymentWay'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.selectOtherPaymentWay();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field is cleared; the click listener stays attached to the button view.
        target.mTvErrorMsg = null;
    }
}
