/*
 * Wires the brand wall row: it fetches the logo, name and info views by id into the holder's
 * fields. It also makes a tap anywhere on the row's container call the holder's openBrandDetail. A
 * missing id stops injection with an error quoting the field or method description.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrandWallAdapter$ChildViewHolder$$ViewInjector<T extends BrandWallAdapter.ChildViewHolder>
        implements ButterKnife.Injector<T>
{
    public BrandWallAdapter$ChildViewHolder$$ViewInjector() { }

    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.logoView = finder.<CircleImageView>castView(
                (View) finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'"),
                R.id.iv_logo, "field 'mIvLogo'");
        target.nameView = finder.<TextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"),
                R.id.tv_name, "field 'mTvName'");
        target.infoView = finder.<TextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'"),
                R.id.tv_info, "field 'mTvInfo'");
        ((View) finder.findRequiredView(source, R.id.rl_brand_item, "method 'brandDetail'"))
                .setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        // The debouncing listener drops clicks that follow right after a handled
                        // one, so a quick double tap opens the detail screen once.
                        target.openBrandDetail();
                    }
                });
    }

    /**
     * The click listener stays on the row; only the three view fields are cleared.
     */
    public void reset(T target)
    {
        target.logoView = null;
        target.nameView = null;
        target.infoView = null;
    }
}
