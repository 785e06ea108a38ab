/*
 * Binds MoreFragment's layout to its fields and click handlers. inject looks up each required view
 * in the source and stores the version text and the cancel button in the target's fields. It then
 * attaches a click listener to eight views, each forwarding to the matching target method. reset
 * clears only the two stored fields, and the listeners stay on the views.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;

public class MoreFragment$$ViewInjector implements ButterKnife.Injector<MoreFragment> {
  /**
   * findRequiredView uses the description string when it reports a missing view. target is final
   * so the anonymous listeners can call it. The cancel button both fills a field and gets a click
   * handler.
   */
  @Override public void inject(ButterKnife.Finder finder, final MoreFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.pb_user_cancel, "field 'mPbUserCancel' and method 'onUserCancel'");
    target.mPbUserCancel = (ActionProcessButton) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onUserCancel();
      }
    });
    // From here on the views only get click listeners and are never stored in fields, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_attention_us, "method 'onAttentionUs'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onAttentionUs();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_to_friend, "method 'onShareToFriend'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onShareToFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clean_cache, "method 'onCleanCache'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onCleanCache();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update_version_layout, "method 'onUpdateVersion'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onUpdateVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feed_back, "method 'onFeedBack'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onFeedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contact_customer, "method 'onContactCustomer'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onContactCustomer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_market, "method 'gotoMarketDetail'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.gotoMarketDetail();
      }
    });
  }

  /**
   * MoreFragment calls this from onDestroyView, so the fragment drops its references to the old
   * views.
   */
  @Override public void reset(MoreFragment target) {
    target.mTvVersion = null;
    target.mPbUserCancel = null;
  }
}
