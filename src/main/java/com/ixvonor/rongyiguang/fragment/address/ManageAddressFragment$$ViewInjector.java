/*
 * Binds the fragment's views on top of the base refresh-fragment bindings. It stores the required
 * recycle_view in recycleView and sends clicks on add_address to onEditAddress through a
 * debouncing listener. reset clears that field after the base reset.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment$$ViewInjector;

public class ManageAddressFragment$$ViewInjector<T extends ManageAddressFragment>
        extends BaseRecycleRefreshFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The base class's bindings are applied before this class's own.
        super.inject(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
        target.recycleView = (SuperRecyclerView) finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
        // findRequiredView fails outright if add_address is absent, so the click handler is never
        // silently left unwired.
        view = (View) finder.findRequiredView(source, R.id.add_address, "method 'onEditAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onEditAddress();
                    }
                });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Only the field is cleared here. The click listener stays on the view.
        target.recycleView = null;

    }
}
