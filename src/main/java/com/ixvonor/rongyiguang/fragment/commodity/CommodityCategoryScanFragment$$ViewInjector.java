/*
 * Butter Knife injector that fills the fragment's view fields from the inflated layout and
 * connects the payment view's click to contactSeller. inject must run once the layout exists.
 * reset sets the fields back to null when the views go away, so the fragment no longer holds
 * references to them.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** Binds the views and clicks CommodityCategoryScanFragment declares with @InjectView and @OnClick. */
public class CommodityCategoryScanFragment$$ViewInjector<T extends CommodityCategoryScanFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, with the quoted field name in its message, when the id is not in
        // the layout.
        target.pictureView = finder.findRequiredView(source, R.id.frag_category_img_preview, "field 'pictureView'");
        target.currentPriceView = finder.findRequiredView(source, R.id.frag_category_tv_price_current, "field 'currentPriceView'");
        target.originalPriceView = finder.findRequiredView(source, R.id.frag_category_tv_price_original, "field 'originalPriceView'");
        target.sizeLabel = finder.findRequiredView(source, R.id.frag_category_label_size, "field 'sizeLabel'");
        target.sizeListView = finder.findRequiredView(source, R.id.frag_category_tv_size_list, "field 'sizeListView'");
        target.colorLabel = finder.findRequiredView(source, R.id.frag_category_label_color, "field 'colorLabel'");
        target.colorListView = finder.findRequiredView(source, R.id.frag_category_tv_color_list, "field 'colorListView'");
        target.nameView = finder.findRequiredView(source, R.id.frag_category_tv_name, "field 'nameView'");
        ((View) finder.findRequiredView(source, R.id.frag_category_tv_payment, "method 'contactSeller'")).setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing listener ignores further clicks until the current one has been
            // handled, so a double tap does not call contactSeller twice.
            @Override
            public void doClick(View v) {
                target.contactSeller();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared here; the click listener stays set on the payment
        // view.
        target.pictureView = null;
        target.currentPriceView = null;
        target.originalPriceView = null;
        target.sizeLabel = null;
        target.sizeListView = null;
        target.colorLabel = null;
        target.colorListView = null;
        target.nameView = null;
    }
}
