/*
 * Binds the fragment's views and its click handler. inject looks up the picture chooser and the
 * description field by id and casts them into the target's fields. It then wires the submit button
 * to target.submit() through a debouncing listener. reset clears the two fields again.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class SafeguardApplyFragment$$ViewInjector<T extends SafeguardApplyFragment>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target,
                       Object source) {
        View view;

        // findRequiredView throws when the id is missing, and the quoted text only labels that
        // error.
        view = finder.findRequiredView(source, R.id.choose_picture, "field 'mChoosePictureUpView'");
        target.choosePictureView = finder.castView(view, R.id.choose_picture, "field 'mChoosePictureUpView'");
        view = finder.findRequiredView(source, R.id.met_safeguard_info, "field 'mMetSafeguardInfo'");
        target.safeguardInfoEdit = finder.castView(view, R.id.met_safeguard_info, "field 'mMetSafeguardInfo'");
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        // The debouncing listener ignores repeat clicks until the current one is handled, so a
        // fast double tap calls submit only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.submit();

                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the two fields are cleared, and the click listener stays on the button view.
        target.choosePictureView = null;
        target.safeguardInfoEdit = null;
    }
}
