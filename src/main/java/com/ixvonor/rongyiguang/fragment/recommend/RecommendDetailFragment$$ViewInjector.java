/*
 * Binds the fragment's view fields from a view source. inject looks up each required view by
 * resource id, casts it to the field's type and stores it. For five views it also attaches a
 * debouncing click listener that calls back into the fragment. reset nulls the same fields, so the
 * fragment keeps no view references after unbinding. The quoted strings name the field or method
 * and appear in the error when a view is missing.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RecommendDetailFragment$$ViewInjector<T extends RecommendDetailFragment> implements Injector<T> {
  /**
   * findRequiredView fails with the given description when the id is absent from source, so the
   * layout must contain every id listed here. castView then casts the found view to the target
   * field's type.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361954, "field 'mViewPager'");
    target.viewPager = finder.castView(view, 2131361954, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131361941, "field 'mTvTitle'");
    target.titleView = finder.castView(view, 2131361941, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362036, "field 'mFlHeader'");
    target.headerLayout = finder.castView(view, 2131362036, "field 'mFlHeader'");
    view = finder.findRequiredView(source, 2131362689, "field 'mTvMallName'");
    target.mallNameView = finder.castView(view, 2131362689, "field 'mTvMallName'");
    // Both the address text and the map image get listeners that open the map.
    view = finder.findRequiredView(source, 2131362690, "field 'mTvMallAddress' and method 'onMap'");
    target.addressView = finder.castView(view, 2131362690, "field 'mTvMallAddress'");
    view.setOnClickListener(new MallAddressClickListener(this, target));
    view = finder.findRequiredView(source, 2131361942, "field 'mTvDate'");
    target.dateView = finder.castView(view, 2131361942, "field 'mTvDate'");
    view = finder.findRequiredView(source, 2131362053, "field 'mTvPrice'");
    target.priceView = finder.castView(view, 2131362053, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131362694, "field 'mTvDetailContent'");
    target.contentView = finder.castView(view, 2131362694, "field 'mTvDetailContent'");
    view = finder.findRequiredView(source, 2131362692, "field 'mCvContent'");
    target.contentCard = finder.castView(view, 2131362692, "field 'mCvContent'");
    // The coupon button is stored as a field and also given a listener, because bindRecommend
    // toggles its visibility.
    view = finder.findRequiredView(source, 2131362408, "field 'mBtnGetCoupon' and method 'onGetCoupon'");
    target.couponButton = finder.castView(view, 2131362408, "field 'mBtnGetCoupon'");
    view.setOnClickListener(new GroupCouponClickListener(this, target));
    view = finder.findRequiredView(source, 2131362707, "field 'mTvViewPoint'");
    target.viewPointView = finder.castView(view, 2131362707, "field 'mTvViewPoint'");
    view = finder.findRequiredView(source, 2131362703, "field 'mCvPoint'");
    target.viewPointCard = finder.castView(view, 2131362703, "field 'mCvPoint'");
    view = finder.findRequiredView(source, 2131362701, "field 'mIvMap' and method 'onMap'");
    target.mapImage = finder.castView(view, 2131362701, "field 'mIvMap'");
    view.setOnClickListener(new MapImageClickListener(this, target));
    view = finder.findRequiredView(source, 2131362702, "field 'mTvEmail'");
    target.emailView = finder.castView(view, 2131362702, "field 'mTvEmail'");
    view = finder.findRequiredView(source, 2131362699, "field 'mCvMap'");
    target.mapCard = finder.castView(view, 2131362699, "field 'mCvMap'");
    view = finder.findRequiredView(source, 2131362119, "field 'mSwipeContainer'");
    target.refreshLayout = finder.castView(view, 2131362119, "field 'mSwipeContainer'");
    // The vote button is kept as a field because bindVotes and requestVote change its enabled
    // state and text.
    view = finder.findRequiredView(source, 2131362409, "field 'mBtnVote' and method 'onVote'");
    target.voteButton = finder.castView(view, 2131362409, "field 'mBtnVote'");
    view.setOnClickListener(new VoteButtonClickListener(this, target));
    view = finder.findRequiredView(source, 2131362718, "field 'mLlVotes'");
    target.votesLayout = finder.castView(view, 2131362718, "field 'mLlVotes'");
    view = finder.findRequiredView(source, 2131362716, "field 'mCvVote'");
    target.voteCard = finder.castView(view, 2131362716, "field 'mCvVote'");
    view = finder.findRequiredView(source, 2131362717, "field 'mTvVoteTitle'");
    target.voteTitleView = finder.castView(view, 2131362717, "field 'mTvVoteTitle'");
    view = finder.findRequiredView(source, 2131362211, "field 'mCommentView'");
    target.commentsView = finder.castView(view, 2131362211, "field 'mCommentView'");
    // This view gets only a click listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, 2131362688, "method 'onMallDetail'");
    view.setOnClickListener(new MallClickListener(this, target));
  }

  /**
   * Listeners set in inject stay on the views; only the fragment's references are cleared.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.titleView = null;
    target.headerLayout = null;
    target.mallNameView = null;
    target.addressView = null;
    target.dateView = null;
    target.priceView = null;
    target.contentView = null;
    target.contentCard = null;
    target.couponButton = null;
    target.viewPointView = null;
    target.viewPointCard = null;
    target.mapImage = null;
    target.emailView = null;
    target.mapCard = null;
    target.refreshLayout = null;
    target.voteButton = null;
    target.votesLayout = null;
    target.voteCard = null;
    target.voteTitleView = null;
    target.commentsView = null;
  }
}
