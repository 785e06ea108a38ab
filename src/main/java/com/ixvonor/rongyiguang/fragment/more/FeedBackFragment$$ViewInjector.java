/*
 * Binds FeedBackFragment's content and contact MaterialEditText fields and its submit button from
 * the source. Debounced clicks on the button go to onSubmit, and reset nulls the three fields.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class FeedBackFragment$$ViewInjector<T extends FeedBackFragment>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362292, "field 'mMetFeedbackContent'");
        target.contentEdit = finder.castView(view, 2131362292, "field 'mMetFeedbackContent'");
        view = finder.findRequiredView(source, 2131362293, "field 'mMetFeedbackContact'");
        target.contactEdit = finder.castView(view, 2131362293, "field 'mMetFeedbackContact'");
        view = finder.findRequiredView(source, 2131362294, "field 'mBtFeedbackSubmit' and method 'feedBack'");
        target.submitButton = finder.castView(view, 2131362294, "field 'mBtFeedbackSubmit'");
        // Because the listener is debounced, a quick double tap on submit yields a single onSubmit
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit();
            }
        });
    }

    /**
     * Clears only the fields; the click listener stays set on the button view.
     */
    @Override
    public void reset(T target) {
        target.contentEdit = null;
        target.contactEdit = null;
        target.submitButton = null;
    }
}
