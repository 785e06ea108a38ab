/*
 * Fills a content holder's views. It looks up the logo and name views by id and casts each to its
 * widget type, then sends a third view's clicks to startChat. reset clears the two view fields but
 * leaves that listener attached.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder$$ViewInjector<T extends ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder>
    implements Injector<T>
{
    @Override
    public void inject(Finder finder, T holder, Object source)
    {
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // lacking these views fails as soon as the holder is built.
        holder.logoView = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, 2131361994, "field 'mCivLogo'"), 2131361994, "field 'mCivLogo'"));
        holder.nameView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
        ((View)finder.findRequiredView(source, 2131362836, "method 'startChat'")).setOnClickListener(new ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder$$ViewInjector$1(this, holder));
    }
    
    @Override
    public void reset(T holder)
    {
        holder.logoView = null;
        holder.nameView = null;
    }
}
