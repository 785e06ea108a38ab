/*
 * Binds a buyer row: inject fills the holder's avatar, name, description and attention-icon
 * fields, then attaches the attention and detail click listeners. reset clears those fields again.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyerListAdapter$BuyerItemViewHolder$$ViewInjector<T extends BuyerListAdapter$BuyerItemViewHolder> implements Injector<T> {

    @Override
    public void inject(Finder finder,  T target, Object source) {
        // Each lookup finds the required view by id and casts it to the field's type; a missing
        // view makes the lookup fail.
        target.logoImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, 2131361994, "field 'mCivLogo'"), 2131361994, "field 'mCivLogo'");
        target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'");
        target.descriptionText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362780, "field 'mTvDescription'"), 2131362780, "field 'mTvDescription'");
        // One view is both the attention icon field and the attention click target, so it is
        // looked up once and reused.
        View view = (View) finder.findRequiredView(source, 2131362788, "field 'mIvAddAttention' and method 'onAttentionStatusChange'");
        target.attentionIcon = (ImageView) finder.castView(view, 2131362788, "field 'mIvAddAttention'");
        view.setOnClickListener(new BuyerListAdapter$BuyerItemViewHolder$$ViewInjector$1(this, target));
        ((View) finder.findRequiredView(source, 2131362787, "method 'onBuyerDetail'"))
                .setOnClickListener(new BuyerListAdapter$BuyerItemViewHolder$$ViewInjector$2(this, target));
    }

    /**
     * Clearing the fields drops the holder's view references; the click listeners stay attached to
     * the views.
     */
    @Override
    public void reset( T target) {
        target.logoImage = null;
        target.nameText = null;
        target.descriptionText = null;
        target.attentionIcon = null;
    }
}
