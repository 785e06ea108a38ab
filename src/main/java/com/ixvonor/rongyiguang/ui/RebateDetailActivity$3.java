/*
 * Decides when a drag on the interception layout should move the header area instead of scrolling
 * the list, and then moves it. shouldInterceptTouchEvent lets mostly horizontal swipes through to
 * the pager, intercepts downward drags only when the layout is at its rest offset or above and the
 * current list is at its top, and intercepts upward drags until the header is fully collapsed.
 * onMoveMotionEvent clamps and applies the translation and grows the layout's height to match. The
 * scrollIntercepted flag on the activity carries the decision across events, and
 * onUpOrCancelMotionEvent clears it.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.view.ViewHelper;
import com.ixvonor.rongyiguang.fragment.packets.RebateCommodityFragment;
import com.ixvonor.rongyiguang.fragment.packets.RebateCouponFragment;

class RebateDetailActivity$3 implements TouchInterceptionFrameLayout.TouchInterceptionListener {
	RebateDetailActivity$3(RebateDetailActivity activity) {
		this.activity = activity;
	}

	final RebateDetailActivity activity;

	@Override
    public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
		// Once a drag is intercepted, later horizontal movement no longer releases it to the
		// pager.
		if (!activity.scrollIntercepted) {
			// A drag counts as horizontal when its x distance exceeds the touch slop and is larger
			// than its y distance, e.g. diffX 30, diffY 10, slop 16.
			if (activity.mSlop < Math.abs(diffX) && Math.abs(diffY) < Math.abs(diffX)) {
				// Horizontal scroll is maybe handled by ViewPager
				// 横向滚动交给ViewPager处理
				return false;
			}
		}

		// Get affected scrollable
		// 获取当前对应的可滚动View
		final Scrollable scrollable = activity.getCurrentScrollable();
		// Without a visible list, for example before the current fragment has created its view,
		// nothing can be coordinated, so the flag is reset and the touch is passed on.
		if (scrollable == null) {
			activity.scrollIntercepted = false;
			return false;
		}

		// Check if the view is moving up or down, or staying where it is
		// 拖动InterceptionView的距离，上拖为负，下拉为正
		int flexibleSpace = activity.flexibleSpaceHeight - activity.toolbarHeight;
		// The layout moves between 0 (expanded) and -flexibleSpace (collapsed), so this value is
		// never positive after onMoveMotionEvent.
		int translationY = (int) ViewHelper.getTranslationY(activity.interceptionLayout);
		// 是否为向上滚动
		boolean isDraggingUp = (diffY < 0);
		// 是否为向下滚动
		boolean isDraggingDown = (0 < diffY);
		if (isDraggingDown) {
			// 向下拖动，因增大InterceptionHeight防止扩大后，InterceptionView和CurrentScrollView会产生距离
			// 因此CurrentScrollView内有未滚动完的部分,当该部分内容滚动完成时，改变对应滚动
			int currentOffset;
			// Any tab other than 0 reads the coupon fragment at index 1, so mFragments must keep
			// the commodity fragment at 0 and the coupon fragment at 1.
			if (activity.currentTab == 0) {
				currentOffset = ((RebateCommodityFragment) activity.mFragments.get(0)).getRecyclerView()
						.getCurrentScrollY();
			} else {
				currentOffset = ((RebateCouponFragment) activity.mFragments.get(1)).getRecycleView().getCurrentScrollY();
			}
			// Pulling down is taken over only when the list has nothing left to scroll back;
			// otherwise the list scrolls first.
			if (translationY <= 0 && currentOffset <= 0) {
				activity.scrollIntercepted = true;
				return true;
			}
		} else if (isDraggingUp) {
			// 向上拖动
			if (-flexibleSpace < translationY) {
				activity.scrollIntercepted = true;
				return true;
			}
		}

		// A zero diffY, or a drag that meets neither condition, ends up here and leaves the touch
		// to the child views.
		activity.scrollIntercepted = false;
		return false;
	}

	@Override
    public void onDownMotionEvent(MotionEvent ev) {
	}

	@Override
    public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
		// 拖动时移动View
		int flexibleSpace = activity.flexibleSpaceHeight - activity.toolbarHeight;
		// Adds the drag delta to the current offset and clamps it to [-flexibleSpace, 0]; with
		// flexibleSpace 600, offset -100 and diffY -50 give -150, and diffY -700 gives -600.
		float translationY = ScrollUtils.getFloat(ViewHelper.getTranslationY(activity.interceptionLayout) + diffY,
				-flexibleSpace, 0);
		activity.translateHeader(translationY);
		if (translationY < 0) {
			// 增大InterceptionHeight防止扩大后，InterceptionView和CurrentScrollView会产生距离
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.interceptionLayout
					.getLayoutParams();
			// Height grows by the distance moved up, e.g. -150 with interceptionHeight 1000 gives
			// 1150, so the bottom edge stays where it was.
			lp.height = (int) (-translationY + activity.getInterceptionHeight());
			activity.interceptionLayout.requestLayout();
		}
	}

	@Override
    public void onUpOrCancelMotionEvent(MotionEvent ev) {
		// Clearing the flag at the end of each gesture makes the next gesture start with the
		// horizontal-swipe check again.
		activity.scrollIntercepted = false;
	}
}
