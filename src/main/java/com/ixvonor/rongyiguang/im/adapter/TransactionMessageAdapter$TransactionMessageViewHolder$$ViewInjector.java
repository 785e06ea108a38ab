/*
 * Fills a transaction row holder's view fields. inject looks up each required view under the row
 * root, casts it to the field's type, stores it, and then attaches the click handler to one more
 * view. reset clears the four view fields again.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TransactionMessageAdapter$TransactionMessageViewHolder$$ViewInjector<T extends TransactionMessageAdapter$TransactionMessageViewHolder>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Under ButterKnife, findRequiredView throws when the id is absent and castView throws
        // when the type does not match. The quoted field name goes into the message, so a layout
        // mismatch fails here rather than later in bind.
        target.orderNumberView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131362645, "field 'mTvOrderNumber'"), 2131362645, "field 'mTvOrderNumber'"));
        target.dateView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361942, "field 'mTvDate'"), 2131361942, "field 'mTvDate'"));
        target.iconView = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131362056, "field 'mIvIcon'"), 2131362056, "field 'mIvIcon'"));
        target.messageView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131361984, "field 'mTvMessage'"), 2131361984, "field 'mTvMessage'"));
        ((View)finder.findRequiredView(source, 2131362931, "method 'onMessageDetail'")).setOnClickListener(new TransactionMessageAdapter$TransactionMessageViewHolder$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target)
    {
        target.orderNumberView = null;
        target.dateView = null;
        target.iconView = null;
        target.messageView = null;
    }
}
