/*
 * Binds the views of RecommendDetailFragment to its fields and click handlers, and unbinds them
 * again. inject looks up each id in the source, casts it to the field's declared type and stores
 * it on the target. Four clickable views get listeners that call back into the fragment. reset
 * nulls the same fields, so the fragment must not touch them after reset until inject runs again.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class RecommendDetailFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.RecommendDetailFragment> {

  /**
   * Runs in a fixed order over the layout ids; each lookup is required, and the description string
   * names the field or method in the error the finder reports when the id is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.RecommendDetailFragment target, Object source) {
    View view;
    // This view is both a field and a click target: tapping the mall name calls onDetail, the same
    // handler used by the map layout below.
    view = finder.findRequiredView(source, R.id.tv_mall_name, "field 'mTvMallName' and method 'onDetail'");
    target.mTvMallName = (android.widget.TextView) view;
    // The listener captures the final target, so the click calls whichever fragment instance was
    // injected, even after reset has cleared the fields.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_content, "field 'mTvDetailContent'");
    target.mTvDetailContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_view_point, "field 'mTvViewPoint'");
    target.mTvViewPoint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_point, "field 'mRlPoint'");
    target.mRlPoint = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_map_tips, "field 'mTvMapTips'");
    target.mTvMapTips = (android.widget.TextView) view;
    // The map image is stored as a field and opens the map screen through onMap when tapped.
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onMap'");
    target.mIvMap = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onMap();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = (android.widget.TextView) view;
    // The casts to custom view classes fail with a ClassCastException if the layout declares a
    // different view type under these ids.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (com.ixvonor.rongyiguang.view.AutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_vote_title, "field 'mTvVoteTitle'");
    target.mTvVoteTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lv_vote, "field 'mLvVote'");
    target.mLvVote = (com.ixvonor.rongyiguang.view.FullyExpandedListView) view;
    view = finder.findRequiredView(source, R.id.tv_vote, "field 'mTvVote'");
    target.mTvVote = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_vote, "field 'mLlVote'");
    target.mLlVote = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom'");
    target.mTvBottom = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mall_address, "field 'mTvMallAddress'");
    target.mTvMallAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.comment_view, "field 'mCommentView'");
    target.mCommentView = (com.ixvonor.rongyiguang.view.CustomListView) view;
    // The coupon button is stored and wired to onGetCoupon; the fragment shows or hides it
    // depending on whether a group-buy id exists.
    view = finder.findRequiredView(source, R.id.fb_get_coupon, "field 'mGetCouponButton' and method 'onGetCoupon'");
    target.mGetCouponButton = (com.dd.processbutton.FlatButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onGetCoupon();
        }
      });
    // layout_map is bound only as a click target with no field, so reset below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.layout_map, "method 'onDetail'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onDetail();
        }
      });
  }

  /**
   * Clears every injected field, but not the click listeners, which stay on the views. The
   * fragment calls it from onDestroyView.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.RecommendDetailFragment target) {
    target.mTvMallName = null;
    target.mTvDate = null;
    target.mTvPrice = null;
    target.mTvDetailContent = null;
    target.mTvViewPoint = null;
    target.mRlPoint = null;
    target.mTvMapTips = null;
    target.mIvMap = null;
    target.mTvTitle = null;
    target.mTvEmail = null;
    target.mViewPager = null;
    target.mTvVoteTitle = null;
    target.mLvVote = null;
    target.mTvVote = null;
    target.mLlVote = null;
    target.mTvBottom = null;
    target.mTvMallAddress = null;
    target.mCommentView = null;
    target.mGetCouponButton = null;
  }
}
