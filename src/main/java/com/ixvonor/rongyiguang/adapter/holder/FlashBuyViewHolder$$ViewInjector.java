/*
 * Binds a FlashBuyViewHolder to its item view. It finds the logo image and district text views and
 * puts them into the holder's fields, and it wires a third view's click to openFlashDetail. reset
 * clears both fields so the holder drops its view references.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FlashBuyViewHolder$$ViewInjector<T extends FlashBuyViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder,
                       final T target, Object source) {
        target.ivLogo = ((ImageView) finder.castView((View) finder.findRequiredView(source, 2131361959, "field 'mIvLogo'"), 2131361959, "field 'mIvLogo'"));
        target.tvDistrict = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131362840, "field 'mTvDistrict'"), 2131362840, "field 'mTvDistrict'"));
        ((View) finder.findRequiredView(source, 2131362000, "method 'flashDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click goes through DebouncingOnClickListener, so rapid repeated taps
                // collapse into a single call.
                target.openFlashDetail();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.ivLogo = null;
        target.tvDistrict = null;
    }
}
