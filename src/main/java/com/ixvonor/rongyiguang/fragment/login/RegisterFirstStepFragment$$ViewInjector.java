/*
 * Binds the registration fragment's views and click handlers. inject looks up each required view
 * in the source by resource id and casts it into the matching field of the target. Four of those
 * views also get a debouncing click listener that calls back into a method on the target. reset
 * nulls the same nine fields so the target stops holding view references after unbinding. The
 * fragment reads these fields in onViewCreated and in its listeners, so inject must have run
 * before any of them is used.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterFirstStepFragment$$ViewInjector<T extends RegisterFirstStepFragment> implements butterknife.ButterKnife.Injector< T > {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the source, and
    // the description string names the field in that failure. Every field assigned below is
    // therefore non-null once inject returns.
    view = finder.findRequiredView(source, 2131362188, "field 'mMetPhoneNumber'");
    target.phoneEdit = finder.castView(view, 2131362188, "field 'mMetPhoneNumber'");
    view = finder.findRequiredView(source, 2131362334, "field 'mMetPassword'");
    target.passwordEdit = finder.castView(view, 2131362334, "field 'mMetPassword'");
    view = finder.findRequiredView(source, 2131362189, "field 'mBtGetAuthCode' and method 'getAuthCode'");
    target.getAuthCodeButton = finder.castView(view, 2131362189, "field 'mBtGetAuthCode'");
    // The listener goes on the same view that was just cast into the field.
    // DebouncingOnClickListener drops clicks that follow an accepted one until the main thread
    // re-enables it, so a quick double tap triggers getAuthCode only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getAuthCode();
        }
      });
    view = finder.findRequiredView(source, 2131362190, "field 'mMetAuthCode'");
    target.authCodeEdit = finder.castView(view, 2131362190, "field 'mMetAuthCode'");
    view = finder.findRequiredView(source, 2131362410, "field 'mMetNikeName'");
    target.nickNameEdit = finder.castView(view, 2131362410, "field 'mMetNikeName'");
    view = finder.findRequiredView(source, 2131362283, "field 'mBtCommit' and method 'onCommit'");
    target.commitButton = finder.castView(view, 2131362283, "field 'mBtCommit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCommit();
        }
      });
    view = finder.findRequiredView(source, 2131362401, "field 'mTvUserAgreement'");
    target.userAgreementView = finder.castView(view, 2131362401, "field 'mTvUserAgreement'");
    view = finder.findRequiredView(source, 2131362398, "field 'mMetInvitationCode'");
    target.invitationCodeEdit = finder.castView(view, 2131362398, "field 'mMetInvitationCode'");
    view = finder.findRequiredView(source, 2131362400, "field 'mTvVoiceCode' and method 'callPhone'");
    target.voiceCodeView = finder.castView(view, 2131362400, "field 'mTvVoiceCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone();
        }
      });
    // This view is bound only to a method: it gets a listener but no field receives it, which is
    // why reset has nothing to clear for it.
    view = finder.findRequiredView(source, 2131362399, "method 'scanCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.scanCode();
        }
      });
  }
  /**
   * Only the fields are cleared here; the click listeners attached in inject are not removed.
   */
  @Override public void reset(T target) {
    target.phoneEdit = null;
    target.passwordEdit = null;
    target.getAuthCodeButton = null;
    target.authCodeEdit = null;
    target.nickNameEdit = null;
    target.commitButton = null;
    target.userAgreementView = null;
    target.invitationCodeEdit = null;
    target.voiceCodeView = null;
  }
}
