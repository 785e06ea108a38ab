/*
 * Looks up the image and title child views of an ImageTextView by resource id through
 * ButterKnife's finder and casts each to its field type. The lookup fails when the layout lacks
 * either view. reset clears both references again.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ImageTextView$$ViewInjector<T extends ImageTextView>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The quoted string names the field in failure messages; it is 'mIvImg' here although the
        // target field is imageView.
        target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362133, "field 'mIvImg'"), 2131362133, "field 'mIvImg'");
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361941, "field 'mTvTitle'"), 2131361941, "field 'mTvTitle'");
    }

    @Override
    public void reset(T target) {
        target.imageView = null;
        target.titleView = null;
    }
}
