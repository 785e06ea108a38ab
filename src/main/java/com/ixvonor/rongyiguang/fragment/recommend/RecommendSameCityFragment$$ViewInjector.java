/*
 * Binds the detail fragment's layout views into its non-private fields and connects four click
 * targets to fragment methods. ButterKnife calls inject with a finder and a source to search once
 * the layout exists, and calls reset when those views are released. For each id, inject looks up
 * the view as a required view, casts it to the field's declared type and assigns it. For the
 * coupon, apply, change and more-customer ids it also attaches a debounced click listener that
 * forwards to a fragment method. reset clears the same fields so the fragment no longer refers to
 * the old view tree.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

/**
 * The type parameter lets this injector serve the fragment class or a subclass of it. Every field
 * and method it reaches must stay non-private in the fragment, because the injector writes and
 * calls them directly.
 */
public class RecommendSameCityFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.recommend.RecommendSameCityFragment> implements ButterKnife.Injector<T> { 
    /**
     * Every lookup here is a required lookup. If any id is missing from the inflated layout,
     * findRequiredView fails and its message includes the quoted description, so the layout and
     * these ids have to change together. Each assignment is independent of the others, so their
     * order has no effect.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) { 
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_viewPager, "field 'mViewPager'"), R.id.vp_viewPager, "field 'mViewPager'"); 
        target.applyIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_apply, "field 'mIvApply'"), R.id.iv_apply, "field 'mIvApply'"); 
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"); 
        target.headerLayout = finder.castView((View) finder.findRequiredView(source, R.id.fl_header, "field 'mFlHeader'"), R.id.fl_header, "field 'mFlHeader'"); 
        target.detailTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_content_tips, "field 'mTvDetailContentTips'"), R.id.tv_detail_content_tips, "field 'mTvDetailContentTips'"); 
        target.contentView = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_content, "field 'mTvDetailContent'"), R.id.tv_detail_content, "field 'mTvDetailContent'"); 
        target.peopleNumberView = finder.castView((View) finder.findRequiredView(source, R.id.tv_people_number, "field 'mTvPeopleNumber'"), R.id.tv_people_number, "field 'mTvPeopleNumber'"); 
        target.applyNumberView = finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_number, "field 'mTvApplyNumber'"), R.id.tv_apply_number, "field 'mTvApplyNumber'"); 
        target.registrationDateView = finder.castView((View) finder.findRequiredView(source, R.id.tv_registration_date, "field 'mTvRegistrationDate'"), R.id.tv_registration_date, "field 'mTvRegistrationDate'"); 
        target.setDateView = finder.castView((View) finder.findRequiredView(source, R.id.tv_set_date, "field 'mTvSetDate'"), R.id.tv_set_date, "field 'mTvSetDate'"); 
        target.collectionSitesView = finder.castView((View) finder.findRequiredView(source, R.id.tv_collection_sites, "field 'mTvCollectionSites'"), R.id.tv_collection_sites, "field 'mTvCollectionSites'"); 
        target.pointTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_point_tips, "field 'mTvRecommendPointTips'"), R.id.tv_recommend_point_tips, "field 'mTvRecommendPointTips'"); 
        target.noteTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_note_tips, "field 'mTvRecommendNoteTips'"), R.id.tv_recommend_note_tips, "field 'mTvRecommendNoteTips'"); 
        target.viewPointText = finder.castView((View) finder.findRequiredView(source, R.id.tv_view_point, "field 'mTvViewPoint'"), R.id.tv_view_point, "field 'mTvViewPoint'"); 
        target.pointCard = finder.castView((View) finder.findRequiredView(source, R.id.cv_point, "field 'mCvPoint'"), R.id.cv_point, "field 'mCvPoint'"); 
        target.mapImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'"), R.id.iv_map, "field 'mIvMap'"); 
        target.emailView = finder.castView((View) finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'"), R.id.tv_email, "field 'mTvEmail'"); 
        target.mapCard = finder.castView((View) finder.findRequiredView(source, R.id.cv_map, "field 'mCvMap'"), R.id.cv_map, "field 'mCvMap'"); 
        // One local is reused for the ids that need both a field and a listener. The same found
        // view is cast into the field and then given its click handler, so the lookup happens only
        // once per id.
        View view; 
        view = (View) finder.findRequiredView(source, R.id.btn_get_coupon, "field 'mBtnGetCoupon' and method 'onGetCoupon'"); 
        target.getCouponButton = finder.castView(view, R.id.btn_get_coupon, "field 'mBtnGetCoupon'"); 
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled. A quick double tap therefore calls openGroupCoupon only once and does not
        // stack two coupon screens.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.openGroupCoupon();
                }
            }); 
        target.swipeContainer = finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh, "field 'mSwipeContainer'"), R.id.srl_refresh, "field 'mSwipeContainer'"); 
        target.customerTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips_customer, "field 'mTvTipsCustomer'"), R.id.tv_tips_customer, "field 'mTvTipsCustomer'"); 
        target.customersLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_customers, "field 'mLlCustomers'"), R.id.ll_customers, "field 'mLlCustomers'"); 
        target.commentView = finder.castView((View) finder.findRequiredView(source, R.id.fl_comments, "field 'mCommentView'"), R.id.fl_comments, "field 'mCommentView'"); 
        // The apply button's click goes to applyActivity. That method chooses between the cancel
        // confirmation and the apply dialog from the fragment's applied, ended and quota flags,
        // and does nothing when the activity is over or full.
        view = (View) finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onEnterFor'"); 
        target.applyButton = finder.castView(view, R.id.btn_apply, "field 'mBtnApply'"); 
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.applyActivity();
                }
            }); 
        // The change button is both stored and wired. changeApply opens the change dialog only
        // while the activity is neither ended nor out of quota, so a click at any other time does
        // nothing.
        view = (View) finder.findRequiredView(source, R.id.fab_change, "field 'mFbChange' and method 'onChangeApply'");
        target.changeButton = finder.castView(view, R.id.fab_change, "field 'mFbChange'"); 
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.changeApply();
                }
            });
        // This view only gets a listener and is stored in no field, which is why reset has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_more_customer, "method 'onMoreCustomer'"); 
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.openCustomers();
                }
            }); 
    } 
    /**
     * Nulls all 25 fields that inject assigned, so the fragment keeps no reference to the
     * torn-down views. Any fragment code that runs after this and touches these fields without a
     * null check would fail.
     */
    @Override public void reset(T target) { 
        target.viewPager = null; 
        target.applyIcon = null; 
        target.titleView = null; 
        target.headerLayout = null; 
        target.detailTips = null; 
        target.contentView = null; 
        target.peopleNumberView = null; 
        target.applyNumberView = null; 
        target.registrationDateView = null; 
        target.setDateView = null; 
        target.collectionSitesView = null; 
        target.pointTips = null; 
        target.noteTips = null; 
        target.viewPointText = null; 
        target.pointCard = null; 
        target.mapImage = null; 
        target.emailView = null; 
        target.mapCard = null; 
        target.getCouponButton = null; 
        target.swipeContainer = null; 
        target.customerTips = null; 
        target.customersLayout = null; 
        target.commentView = null; 
        target.applyButton = null; 
        target.changeButton = null; 
    } 
}
