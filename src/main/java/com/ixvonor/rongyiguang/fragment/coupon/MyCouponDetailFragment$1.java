/*
 * Listens for the mall-list response of MyCouponDetailFragment and writes it into that fragment's
 * views. It updates the used-shop count text, shows or hides the "more" text, and hands the malls
 * to showMalls. It reads and writes the fragment's package-private fields (mallAdapter,
 * usedShopText, shopMallMoreText) directly, so those fields must be bound before a response
 * arrives.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.CouponMallModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ViewHelper;

class MyCouponDetailFragment$1 implements UiDisplayListener<CouponMallModel> {
    final MyCouponDetailFragment fragment;

    MyCouponDetailFragment$1(MyCouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only a direct pass-through; the response is handled in onMallLoaded.
     */
    @Override
    public void onDataLoaded(CouponMallModel data) {
        onMallLoaded(data);
    }

    /**
     * A failed mall load changes nothing on screen, so the previous list and texts stay as they
     * were.
     */
    @Override
    public void onLoadFailed() {
    }

    /**
     * Acts only on a successful response (errno 0) that has at least one mall; an empty or failed
     * result leaves the earlier adapter contents untouched.
     */
    public void onMallLoaded(CouponMallModel model) {
        if ((model != null) && (model.meta != null) && (model.meta.errno == 0) && (model.result != null) && (model.result.data != null) && (model.result.data.size() > 0)) {
            // Clearing first is required because showMalls appends with addItems; without it each
            // refresh would add the malls to the ones already shown.
            this.fragment.mallAdapter.clearItems();
            if (model.result.page != null) {
                String str = String.format(this.fragment.getString(R.string.coupon_shop_count_format), model.result.page.totalCount);
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // The span covers character 10 to length minus 2, the same range used in
                // bindDetail.
                style.setSpan(new ForegroundColorSpan(this.fragment.getResources().getColor(R.color.main_pink)), 10, str.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.fragment.usedShopText.setText(style);
            }
            // Works together with pageSize 2 in buildMallParam: with totalCount 5 only two malls
            // arrive, so "more" is shown; with totalCount 2 or a missing page it is hidden.
            if ((model.result.page != null) && (model.result.page.totalCount > 2)) {
                ViewHelper.setGone(this.fragment.shopMallMoreText, false);
            } else {
                ViewHelper.setGone(this.fragment.shopMallMoreText, true);
            }
            this.fragment.showMalls(model.result.data);
        }
    }
}
