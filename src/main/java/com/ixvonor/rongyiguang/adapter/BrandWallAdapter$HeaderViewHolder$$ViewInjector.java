/*
 * Stores the sticky section header's letter TextView on its holder and clears it in reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class BrandWallAdapter$HeaderViewHolder$$ViewInjector<T extends BrandWallAdapter.HeaderViewHolder>
        implements ButterKnife.Injector<T>
{
    public BrandWallAdapter$HeaderViewHolder$$ViewInjector() { }

    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // onBindHeaderViewHolder writes the section's sort letters into this view.
        target.letterView = finder.<TextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_letter, "field 'mTvLetter'"),
                R.id.tv_letter, "field 'mTvLetter'");
    }

    public void reset(T target)
    {
        target.letterView = null;
    }
}
