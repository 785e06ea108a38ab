/*
 * Binds the coupon code row holder's four text views from its item view by resource id and casts
 * each to TextView. It also sets a click listener on the code view that calls the holder's
 * openBarCode. reset clears the same four fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Found by ButterKnife through the holder's class name; binds the holder's views and the click on the code view.
public class MyCouponDetailCodeListAdapter$MyCouponDetailCodeListViewHolder$$ViewInjector<T extends MyCouponDetailCodeListAdapter.MyCouponDetailCodeListViewHolder> implements ButterKnife.Injector<T>
{

    public MyCouponDetailCodeListAdapter$MyCouponDetailCodeListViewHolder$$ViewInjector()
    {
    }

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        target.nameView = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0a00a8, "field 'mTvName'"), 0x7f0a00a8, "field 'mTvName'");
        target.numberView = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0a00d5, "field 'mTvNumber'"), 0x7f0a00d5, "field 'mTvNumber'");
        target.statusView = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0a00e1, "field 'mTvStatus'"), 0x7f0a00e1, "field 'mTvStatus'");
        // The code view is looked up once into a local so the same view both fills codeView and
        // receives the listener; its description names the field and the method, since both depend
        // on it.
        View view = (View)finder.findRequiredView(source, 0x7f0a0452, "field 'mTvCode' and method 'couponBarcode'");
        target.codeView = (TextView)finder.castView(view, 0x7f0a0452, "field 'mTvCode'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a double tap does not call openBarCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.openBarCode();
            }
        });
    }

    @Override
    public void reset(T target)
    {
        // Nulling the fields lets the holder drop its view references once it is unbound.
        target.nameView = null;
        target.numberView = null;
        target.statusView = null;
        target.codeView = null;
    }
}
