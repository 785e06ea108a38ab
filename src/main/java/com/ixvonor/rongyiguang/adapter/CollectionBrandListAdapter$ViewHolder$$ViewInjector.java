/*
 * Binds a brand row holder to its layout: it finds the logo, name and description views, casts
 * them into the holder's fields, and sets a debounced listener on the click target that opens
 * brand details.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.JustifyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CollectionBrandListAdapter$ViewHolder$$ViewInjector<T extends CollectionBrandListAdapter$ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView throws when the id is missing from the source, and castView throws when
        // the view has another type; the quoted text names the field in that error.
        View logo = (View) finder.findRequiredView(source, 2131362799, "field 'ivBrandLogo'");
        holder.logoView = ((CircleImageView) finder.castView(logo, 2131362799, "field 'ivBrandLogo'"));
        View view = (View) finder.findRequiredView(source, 2131362044, "field 'tvBrandName'");
        holder.brandNameView = ((TextView) finder.castView(view, 2131362044, "field 'tvBrandName'"));
        view = (View) finder.findRequiredView(source, 2131362780, "field 'tvDescription'");
        holder.descriptionView = ((JustifyTextView) finder.castView(view, 2131362780, "field 'tvDescription'"));
        ((View) finder.findRequiredView(source, 2131362784, "method 'brandDetail'")).setOnClickListener(new CollectionBrandListAdapter$ViewHolder$$ViewInjector$1(this, holder));
    }

    /**
     * Clears the three view fields; the click listener stays on its view.
     */
    @Override
    public void reset(T holder) {
        holder.logoView = null;
        holder.brandNameView = null;
        holder.descriptionView = null;
    }
}
