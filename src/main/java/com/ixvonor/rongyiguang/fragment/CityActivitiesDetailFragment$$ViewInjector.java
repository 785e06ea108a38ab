/*
 * Binds the detail fragment's layout views to its fields, wires three click handlers, and clears
 * those fields again. inject finds each required view by id under the source object, casts it to
 * the field's declared type and stores it on the fragment. For the meeting-place text, the map
 * image and the coupon button it also installs a listener that calls back into the fragment. reset
 * undoes only the field assignments and is paired with inject over the fragment's view lifetime.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CityActivitiesDetailFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.CityActivitiesDetailFragment> {
  /**
   * The fragment passes its scroll view's root container as source, so every id looked up here
   * must live under that container. The quoted description names the field and method and is what
   * ButterKnife reports when a required view is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.CityActivitiesDetailFragment target, Object source) {
    // One local is reused for every lookup; each cast is to the exact type of the target field, so
    // a layout element of another class fails here at injection time.
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (com.ixvonor.rongyiguang.view.AutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_content, "field 'mTvDetailContent'");
    target.mTvDetailContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_number, "field 'mTvPeopleNumber'");
    target.mTvPeopleNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_apply_number, "field 'mTvApplyNumber'");
    target.mTvApplyNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_registration_date, "field 'mTvRegistrationDate'");
    target.mTvRegistrationDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_set_date, "field 'mTvSetDate'");
    target.mTvSetDate = (android.widget.TextView) view;
    // The meeting-place text and the map image further down both call onMap, so tapping either
    // opens the same map screen.
    view = finder.findRequiredView(source, R.id.tv_collection_sites, "field 'mTvCollectionSites' and method 'onMap'");
    target.mTvCollectionSites = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onMap();
        }
      });
    view = finder.findRequiredView(source, R.id.user_view, "field 'mUserView'");
    target.mUserView = (com.ixvonor.rongyiguang.view.CustomGridView) view;
    view = finder.findRequiredView(source, R.id.tv_note_point, "field 'mTvNotePoint'");
    target.mTvNotePoint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_point, "field 'mRlPoint'");
    target.mRlPoint = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_map_tips, "field 'mTvMapTips'");
    target.mTvMapTips = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onMap'");
    target.mIvMap = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onMap();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_apply, "field 'mIvApply'");
    target.mIvApply = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.comment_view, "field 'mCommentView'");
    target.mCommentView = (com.ixvonor.rongyiguang.view.CustomListView) view;
    // The coupon button's click goes straight to onGetCoupon, which itself checks that detail data
    // with a group-coupon id is loaded.
    view = finder.findRequiredView(source, R.id.fb_get_coupon, "field 'mGetCouponButton' and method 'onGetCoupon'");
    target.mGetCouponButton = (com.dd.processbutton.FlatButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onGetCoupon();
        }
      });
  }
  /**
   * Called from the fragment's onDestroyView through ButterKnife.reset; it nulls all seventeen
   * fields inject assigned so the fragment does not keep the old view tree after its view is
   * destroyed.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.CityActivitiesDetailFragment target) {
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvDetailContent = null;
    target.mTvPeopleNumber = null;
    target.mTvApplyNumber = null;
    target.mTvRegistrationDate = null;
    target.mTvSetDate = null;
    target.mTvCollectionSites = null;
    target.mUserView = null;
    target.mTvNotePoint = null;
    target.mRlPoint = null;
    target.mTvMapTips = null;
    target.mIvMap = null;
    target.mIvApply = null;
    target.mTvEmail = null;
    target.mCommentView = null;
    target.mGetCouponButton = null;
  }
}
