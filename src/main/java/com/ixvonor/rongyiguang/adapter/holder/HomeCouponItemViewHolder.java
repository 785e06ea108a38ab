/*
 * Shows recommended coupons in a nested RecyclerView with left and right arrows. The constructor
 * picks either a horizontal list or a three-column grid. setCoupons creates one HomeCouponAdapter
 * on first use, together with a scroll listener that toggles the arrows, and later calls only swap
 * the items. scrollLeft and scrollRight move the list one item past the visible edge and do
 * nothing until setCoupons has created the adapter.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeCouponAdapter;
import com.ixvonor.rongyiguang.bean.CouponRecommend;
import com.ixvonor.rongyiguang.ui.CouponActivity;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;
import com.ixvonor.rongyiguang.view.PictureLinearLayoutManager;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class HomeCouponItemViewHolder extends RecyclerView.ViewHolder {

    ImageView ivLeft;
    ImageView ivRight;
    RecyclerView rvCoupon;

    private int layoutId = R.layout.home_item_coupon_view;
    private Context mContext;

    /**
     * It is typed as LinearLayoutManager so that the horizontal and grid choices share the
     * visible-position queries used by the arrows and by both scroll methods.
     */
    public LinearLayoutManager layoutManager;
    HomeCouponAdapter couponAdapter;

    public HomeCouponItemViewHolder(View itemView, boolean couponIsHorizontal) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();
        if (couponIsHorizontal) {
            layoutManager = new PictureLinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager = new PictureGridLayoutManager(mContext, 3);
        }
        rvCoupon.setLayoutManager(layoutManager);
    }

    public void setCoupons(ArrayList<CouponRecommend> couponRecommendList) {
        // A null or empty list returns early, so the coupons already shown stay on screen.
        if (couponRecommendList != null && couponRecommendList.size() > 0) {
            rvCoupon.setLayoutManager(layoutManager);
            // The adapter and its scroll listener are created only once per holder, and rebinding
            // reuses them.
            if (couponAdapter == null) {
                couponAdapter = new HomeCouponAdapter(mContext);
                rvCoupon.setAdapter(couponAdapter);
                rvCoupon.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Arrows appear only when there are more than three coupons; with three or
                        // fewer, both stay hidden. Their visibility changes only when a scroll
                        // event fires.
                        if (couponAdapter.getItemCount() > 3) {
                            // The left arrow hides once item 0 is fully visible, meaning the list
                            // is at its start.
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                ivLeft.setVisibility(View.INVISIBLE);
                            } else {
                                ivLeft.setVisibility(View.VISIBLE);
                            }

                            // The right arrow shows while findLastCompletelyVisibleItemPosition()
                            // is below the last index. For example, with 5 coupons it shows until
                            // findLastCompletelyVisibleItemPosition() reaches 4.
                            if (layoutManager.findLastCompletelyVisibleItemPosition() < couponAdapter.getItemCount() - 1) {
                                ivRight.setVisibility(View.VISIBLE);
                            } else {
                                ivRight.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            ivLeft.setVisibility(View.INVISIBLE);
                            ivRight.setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // Item and view animations are cleared, so replacing the items redraws the list
                // without change animations.
                rvCoupon.setItemAnimator(null);
                rvCoupon.setAnimation(null);
            }

            // Each call replaces the whole list rather than merging new coupons into the old ones.
            couponAdapter.clearItems();
            couponAdapter.addItems(couponRecommendList);
        }
    }

    void openCouponList() {
        // The extra isCouponSearch set to true is the only data passed to CouponActivity.
        Intent intent = new Intent(mContext, CouponActivity.class);
        intent.putExtra("isCouponSearch", true);
        mContext.startActivity(intent);
    }

    /**
     * Steps one item back from the first visible one; for example, first visible 4 scrolls to 3,
     * and at position 0 it stays at 0.
     */
    void scrollLeft() {
        if (layoutManager != null && couponAdapter != null) {
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition());
            } else {
                layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition() - 1);
            }
        }
    }

    /**
     * Steps one item past the last visible one; for example, with 8 coupons and last visible 5, it
     * scrolls to 6. When the last item is already visible, it targets that same item again.
     */
    void scrollRight() {
        if (layoutManager != null && couponAdapter != null) {
            // The target is capped at findLastVisibleItemPosition(), so it never equals
            // getItemCount(), which is one past the last index.
            if (layoutManager.findLastVisibleItemPosition() + 1 < couponAdapter.getItemCount()) {
                layoutManager.scrollToPosition(layoutManager.findLastVisibleItemPosition() + 1);
            } else {
                layoutManager.scrollToPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

}
