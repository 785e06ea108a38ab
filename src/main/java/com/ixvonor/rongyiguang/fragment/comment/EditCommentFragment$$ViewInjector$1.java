/*
 * Click handler for the commit button that forwards to onCommitClicked; DebouncingOnClickListener
 * ignores a second click arriving before the first has been handled.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCommentFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final EditCommentFragment$$ViewInjector injector;
    final EditCommentFragment target;

    EditCommentFragment$$ViewInjector$1(EditCommentFragment$$ViewInjector injector, EditCommentFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onCommitClicked();
    }
}
