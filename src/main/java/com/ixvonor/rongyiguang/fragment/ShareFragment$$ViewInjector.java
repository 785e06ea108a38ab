/*
 * Binds the views of an inflated ShareFragment layout to its fields and routes the share button's
 * clicks to onShare. inject looks up each id through the finder as a required view and casts it to
 * the field's type. reset nulls the same three fields, so the fragment stops referencing views
 * from a destroyed layout.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ShareFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ShareFragment> {
    @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ShareFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_share_content, "field 'mFlShareContent'");
        target.mFlShareContent = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.tv_word_count, "field 'mTvWordCount'");
        target.mTvWordCount = (android.widget.TextView) view;
        // The lookup description names both the field and the click method because this one view
        // serves both; the listener ignores the clicked view and always calls target.onShare.
        view = finder.findRequiredView(source, R.id.pb_share, "field 'mPbShare' and method 'onShare'");
        target.mPbShare = (com.dd.processbutton.iml.ActionProcessButton) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onShare();
                    }
                });
    }

    @Override public void reset(com.ixvonor.rongyiguang.fragment.ShareFragment target) {
        target.mFlShareContent = null;
        target.mTvWordCount = null;
        target.mPbShare = null;
    }
}
