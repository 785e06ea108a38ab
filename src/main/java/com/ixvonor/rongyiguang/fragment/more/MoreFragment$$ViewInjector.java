/*
 * Binds MoreFragment's views through ButterKnife. It looks up each required view by id in the
 * source, stores the version text view and the logout button in the fragment's package-level
 * fields, and attaches a click listener to the logout button and to eight row views. Each listener
 * forwards to one fragment method. reset clears only the two stored fields.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MoreFragment$$ViewInjector<T extends MoreFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes injection fail
   * rather than leaving a field null. The final fragment parameter lets the anonymous listeners
   * call back into it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T fragment, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvVersion, "field 'mTvVersion'");
    fragment.versionView = (TextView) finder.castView(view, R.id.mTvVersion, "field 'mTvVersion'");
    // One lookup serves two purposes: the found view is cast into userCancelButton and also
    // receives the logout click listener below. The description strings only label errors and do
    // not choose which method is called.
    view = finder.findRequiredView(source, R.id.mBtUserCancel, "field 'mBtUserCancel' and method 'onUserCancel'");
    fragment.userCancelButton = (Button) finder.castView(view, R.id.mBtUserCancel, "field 'mBtUserCancel'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap starts only one logout
    // dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.showLogoutDialog();
        }
      });
    // The remaining rows are not stored in fields; each view is looked up only to hang a click
    // handler on it.
    view = finder.findRequiredView(source, R.id.mRlAttentionUs, "method 'onAttentionUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.openAttentionUs();
        }
      });
    view = finder.findRequiredView(source, R.id.mRlShareToFriend, "method 'onShareToFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.openShareToFriend();
        }
      });
    view = finder.findRequiredView(source, R.id.mRlCleanCache, "method 'onCleanCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.cleanCache();
        }
      });
    view = finder.findRequiredView(source, R.id.mRlUpdateVersion, "method 'onUpdateVersion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.checkUpdate();
        }
      });
    view = finder.findRequiredView(source, R.id.mRlFeedBack, "method 'onFeedBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.openFeedBack();
        }
      });
    view = finder.findRequiredView(source, R.id.mRlContactCustomer, "method 'onContactCustomer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.openContactCustomer();
        }
      });
    view = finder.findRequiredView(source, R.id.mRlGotoMarket, "method 'gotoMarketDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.gotoMarket();
        }
      });
    // The mRlTest row opens the server-host picker in changeServer.
    view = finder.findRequiredView(source, R.id.mRlTest, "method 'changeServer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          fragment.changeServer();
        }
      });
  }

  /**
   * Only the two stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void reset(T fragment) {
    fragment.versionView = null;
    fragment.userCancelButton = null;
  }
}
