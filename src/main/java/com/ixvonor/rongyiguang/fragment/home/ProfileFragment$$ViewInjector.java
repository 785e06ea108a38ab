/*
 * Binds the profile layout to ProfileFragment: inject looks up each view by id, casts it into one
 * of the fragment's package-private fields, and attaches the click listeners
 * ProfileFragment$$ViewInjector$1 to $20. Each of those listeners holds the fragment and forwards
 * to one of its methods. The views fall into three groups: fields only, fields that also get a
 * listener, and views that only get a listener. reset clears the sixteen fields again. The
 * fragment dereferences these fields in initViews and in its network listeners, so they are usable
 * only between inject and reset.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Carries no state of its own, so one instance can inject any number of targets; T may be
 * ProfileFragment or a subclass.
 */
public class ProfileFragment$$ViewInjector<T extends ProfileFragment> implements ButterKnife.Injector<T> {
    public ProfileFragment$$ViewInjector()
    {
    }
    
    /**
     * finder searches source for each id. With findRequiredView, ButterKnife throws when an id is
     * missing, and castView throws when the view has the wrong type; the quoted description string
     * only appears in those error messages.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        // A field-only binding: the scroll view is stored but gets no click listener here; the
        // fragment later registers its own scroll callbacks on it.
        target.scrollView = ((ObservableScrollView) (finder.castView(finder.findRequiredView(source, 2131361839, "field \'mScrollView\'"), 2131361839, "field \'mScrollView\'")));
        // The same View object is both stored in the field and given the listener, so the avatar
        // field and its click handling always refer to one view.
        View view = finder.findRequiredView(source, 2131361946, "field \'mIvUserHead\' and method \'onChangeUserInfo\'");
        target.userHeadImage = ((CircleImageView) (finder.castView(view, 2131361946, "field \'mIvUserHead\'")));
        view.setOnClickListener(new ProfileFragment$$ViewInjector$1(this, target));
        View userNameView = finder.findRequiredView(source, 2131361947, "field \'mTvUserName\' and method \'onChangeUserInfo\'");
        target.userNameText = ((TextView) (finder.castView(userNameView, 2131361947, "field \'mTvUserName\'")));
        userNameView.setOnClickListener(new ProfileFragment$$ViewInjector$2(this, target));
        // The header layout is also the view whose height adjustHeaderLayout later sets to 5/8 of
        // the screen width.
        View profileLayoutView = finder.findRequiredView(source, 2131362402, "field \'mProfileLayoutView\' and method \'onChangeUserInfo\'");
        target.profileLayout = ((RelativeLayout) (finder.castView(profileLayoutView, 2131362402, "field \'mProfileLayoutView\'")));
        profileLayoutView.setOnClickListener(new ProfileFragment$$ViewInjector$3(this, target));
        // The sign-in text is stored so that updateSignButton can change its label and enabled
        // state, and its click goes to onSignClick.
        View signView = finder.findRequiredView(source, 2131362403, "field \'mTvUserSign\' and method \'onSign\'");
        target.signText = ((TextView) (finder.castView(signView, 2131362403, "field \'mTvUserSign\'")));
        signView.setOnClickListener(new ProfileFragment$$ViewInjector$4(this, target));
        // Field-only bindings from here through myIntegralText: these views are written by
        // refreshCountsView, ProfileFragment$3 and the logout broadcast, and get no listener.
        target.swipeRefreshLayout = ((SwipeRefreshLayout) (finder.castView(finder.findRequiredView(source, 2131362119, "field \'mSwipeRefreshLayout\'"), 2131362119, "field \'mSwipeRefreshLayout\'")));
        target.couponText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362551, "field \'mTvCoupon\'"), 2131362551, "field \'mTvCoupon\'")));
        target.rebateText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362989, "field \'mTvRebate\'"), 2131362989, "field \'mTvRebate\'")));
        target.deductibleCouponText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362992, "field \'mTvDeductibleCoupon\'"), 2131362992, "field \'mTvDeductibleCoupon\'")));
        target.couponCountText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362987, "field \'mTvCouponCount\'"), 2131362987, "field \'mTvCouponCount\'")));
        target.rebateCountText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362990, "field \'mTvRebateCount\'"), 2131362990, "field \'mTvRebateCount\'")));
        target.deductibleCouponCountText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362993, "field \'mTvDeductibleCouponCount\'"), 2131362993, "field \'mTvDeductibleCouponCount\'")));
        // The three order badges that ProfileFragment$3 shows or hides by count.
        target.payingText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362679, "field \'mTvPaying\'"), 2131362679, "field \'mTvPaying\'")));
        target.receivingText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362682, "field \'mTvReceiveIng\'"), 2131362682, "field \'mTvReceiveIng\'")));
        target.commentingText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362685, "field \'mTvCommentIng\'"), 2131362685, "field \'mTvCommentIng\'")));
        target.myIntegralText = ((TextView) (finder.castView(finder.findRequiredView(source, 2131362995, "field \'mTvMyIntegral\'"), 2131362995, "field \'mTvMyIntegral\'")));
        // Listener-only bindings: these views are not kept in any field, so reset leaves nothing
        // of them on the fragment to clear.
        View activitiesView = finder.findRequiredView(source, 2131362996, "method \'onUserActivities\'");
        activitiesView.setOnClickListener(new ProfileFragment$$ViewInjector$5(this, target));
        View contactView = finder.findRequiredView(source, 2131362998, "method \'onContactCustomer\'");
        contactView.setOnClickListener(new ProfileFragment$$ViewInjector$6(this, target));
        View scoreView = finder.findRequiredView(source, 2131362994, "method \'onScore\'");
        scoreView.setOnClickListener(new ProfileFragment$$ViewInjector$7(this, target));
        View orderView = finder.findRequiredView(source, 2131362675, "method \'onOrder\'");
        orderView.setOnClickListener(new ProfileFragment$$ViewInjector$8(this, target));
        View collectionView = finder.findRequiredView(source, 2131362404, "method \'onUserCollection\'");
        collectionView.setOnClickListener(new ProfileFragment$$ViewInjector$9(this, target));
        View commentsView = finder.findRequiredView(source, 2131362405, "method \'onUserComments\'");
        commentsView.setOnClickListener(new ProfileFragment$$ViewInjector$10(this, target));
        // This view's listener, ProfileFragment$$ViewInjector$11, calls openOrdersList on the
        // fragment.
        View couponView = finder.findRequiredView(source, 2131362815, "method \'onUserCoupon\'");
        couponView.setOnClickListener(new ProfileFragment$$ViewInjector$11(this, target));
        View rebateView = finder.findRequiredView(source, 2131362988, "method \'onRebate\'");
        rebateView.setOnClickListener(new ProfileFragment$$ViewInjector$12(this, target));
        View deductibleCouponView = finder.findRequiredView(source, 2131362991, "method \'onDeductibleCoupon\'");
        deductibleCouponView.setOnClickListener(new ProfileFragment$$ViewInjector$13(this, target));
        View appDownView = finder.findRequiredView(source, 2131363002, "method \'onAppDown\'");
        appDownView.setOnClickListener(new ProfileFragment$$ViewInjector$14(this, target));
        View helpCenterView = finder.findRequiredView(source, 2131363000, "method \'onHelpCenter\'");
        helpCenterView.setOnClickListener(new ProfileFragment$$ViewInjector$15(this, target));
        View shoppingCartView = finder.findRequiredView(source, 2131362985, "method \'onShoppingCart\'");
        shoppingCartView.setOnClickListener(new ProfileFragment$$ViewInjector$16(this, target));
        // All four order detail views forward to onOrderStatusClick, which tells them apart by
        // v.getId(); the listener classes differ only in which view they are attached to.
        View orderDetailView1 = finder.findRequiredView(source, 2131362677, "method \'orderDetail\'");
        orderDetailView1.setOnClickListener(new ProfileFragment$$ViewInjector$17(this, target));
        View orderDetailView2 = finder.findRequiredView(source, 2131362680, "method \'orderDetail\'");
        orderDetailView2.setOnClickListener(new ProfileFragment$$ViewInjector$18(this, target));
        View orderDetailView3 = finder.findRequiredView(source, 2131362683, "method \'orderDetail\'");
        orderDetailView3.setOnClickListener(new ProfileFragment$$ViewInjector$19(this, target));
        View orderDetailView4 = finder.findRequiredView(source, 2131362686, "method \'orderDetail\'");
        orderDetailView4.setOnClickListener(new ProfileFragment$$ViewInjector$20(this, target));
    }
    
    /**
     * Nulls exactly the sixteen fields that inject assigned. The click listeners stay set on the
     * views and keep their fragment reference, and the fragment's null checks on
     * swipeRefreshLayout guard against callbacks arriving after this.
     */
    @Override
    public void reset(T target)
    {
        target.scrollView = null;
        target.userHeadImage = null;
        target.userNameText = null;
        target.profileLayout = null;
        target.signText = null;
        target.swipeRefreshLayout = null;
        target.couponText = null;
        target.rebateText = null;
        target.deductibleCouponText = null;
        target.couponCountText = null;
        target.rebateCountText = null;
        target.deductibleCouponCountText = null;
        target.payingText = null;
        target.receivingText = null;
        target.commentingText = null;
        target.myIntegralText = null;
    }
}
