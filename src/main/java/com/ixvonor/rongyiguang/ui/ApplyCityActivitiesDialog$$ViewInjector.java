/*
 * Binds the dialog's view fields to views in its layout and attaches click listeners that call the
 * dialog's handlers. inject looks up each view by id through the Finder, which fails with the
 * quoted description when a required view is missing, casts it to the field's type and stores it.
 * Views tied to a method also get a debounced listener holding the dialog. reset clears every
 * field inject set, while the listeners stay on the views.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyCityActivitiesDialog$$ViewInjector<T extends ApplyCityActivitiesDialog> implements Injector<T> {
   public ApplyCityActivitiesDialog$$ViewInjector() {
   }

   @Override
   public void inject(Finder finder, T dialog, Object source) {
      // Fields are filled before onCreate reads them, so each lookup must succeed; a view of the
      // wrong type makes castView fail with the same description.
      dialog.userHeadView = (CircleImageView)finder.castView((View)finder.findRequiredView(source, 2131361946, "field 'mIvUserHead'"), 2131361946, "field 'mIvUserHead'");
      dialog.userNameView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131361947, "field 'mTvUserName'"), 2131361947, "field 'mTvUserName'");
      dialog.phoneEditText = (MaterialEditText)finder.castView((View)finder.findRequiredView(source, 2131362576, "field 'mFlPhoneNumber'"), 2131362576, "field 'mFlPhoneNumber'");
      // Views that carry both a field and a handler are looked up once and kept in a local, so the
      // same view object gets the field value and the listener.
      View addView = (View)finder.findRequiredView(source, 2131362006, "field 'mIvAdd' and method 'onAdd'");
      dialog.addButton = (ImageView)finder.castView(addView, 2131362006, "field 'mIvAdd'");
      addView.setOnClickListener(new ApplyCityActivitiesDialog$$ViewInjector$1(this, dialog));
      View subView = (View)finder.findRequiredView(source, 2131362004, "field 'mIvSub' and method 'onSub'");
      dialog.subButton = (ImageView)finder.castView(subView, 2131362004, "field 'mIvSub'");
      subView.setOnClickListener(new ApplyCityActivitiesDialog$$ViewInjector$2(this, dialog));
      View cancelView = (View)finder.findRequiredView(source, 2131361949, "field 'mFbCancel' and method 'onCancel'");
      dialog.cancelButton = (Button)finder.castView(cancelView, 2131361949, "field 'mFbCancel'");
      cancelView.setOnClickListener(new ApplyCityActivitiesDialog$$ViewInjector$3(this, dialog));
      View submitView = (View)finder.findRequiredView(source, 2131361950, "field 'mFbSubmit' and method 'onSubmit'");
      dialog.submitButton = (Button)finder.castView(submitView, 2131361950, "field 'mFbSubmit'");
      submitView.setOnClickListener(new ApplyCityActivitiesDialog$$ViewInjector$4(this, dialog));
      dialog.editLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362575, "field 'mLlEditApply'"), 2131362575, "field 'mLlEditApply'");
      dialog.numberView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362005, "field 'mTvNumber'"), 2131362005, "field 'mTvNumber'");
      dialog.applySuccessView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131361948, "field 'mTvApplySuccess'"), 2131361948, "field 'mTvApplySuccess'");
      // After this field, the two close views are looked up only for their listeners; neither is
      // stored in a field, so reset has nothing to clear for them.
      dialog.maxPeopleView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362577, "field 'mTvMaxPeople'"), 2131362577, "field 'mTvMaxPeople'");
      ((View)finder.findRequiredView(source, 2131361945, "method 'onClose'")).setOnClickListener(new ApplyCityActivitiesDialog$$ViewInjector$5(this, dialog));
      ((View)finder.findRequiredView(source, 2131361939, "method 'onClose'")).setOnClickListener(new ApplyCityActivitiesDialog$$ViewInjector$6(this, dialog));
   }

   @Override
   public void reset(T dialog) {
      // Clears only the field references; the click listeners set in inject stay attached to the
      // views and still point at the dialog.
      dialog.userHeadView = null;
      dialog.userNameView = null;
      dialog.phoneEditText = null;
      dialog.addButton = null;
      dialog.subButton = null;
      dialog.cancelButton = null;
      dialog.submitButton = null;
      dialog.editLayout = null;
      dialog.numberView = null;
      dialog.applySuccessView = null;
      dialog.maxPeopleView = null;
   }
}
