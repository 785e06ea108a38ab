/*
 * Fills one coupon-code row in MyCouponDetailFragment's code list and handles that row's three
 * clicks. fillCodeList creates a holder per row, and the constructor binds the views. bindItem
 * must run before any click, because the click handlers read the item it stores. The two static
 * fields are shared by every row, so fillCodeList sets them once before building the rows, and
 * each row reads them: isOutput when it binds and unUsered when its code is clicked.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.RefundActivityList;
import com.ixvonor.rongyiguang.bean.RefundActivityList$RefundList;
import com.ixvonor.rongyiguang.ui.CouponBarCodeActivity;
import com.ixvonor.rongyiguang.ui.CouponRefundDetailActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public class MyCouponDetailFragment$MyCouponDetailCodeListViewHolder {
    TextView nameText;
    TextView numberText;
    TextView statusText;
    TextView codeText;
    TextView nextText;
    /**
     * Kept only as the row's root view; nothing in this class reads it after the constructor.
     */
    private View itemView;
    private Context mContext;
    private RefundActivityList$RefundList refundItem;
    /**
     * Non-empty only for the last row of a refund group (see fillCodeList); it controls both the
     * visibility of "next" and whether openRefundDetail does anything.
     */
    private String refundId;
    /**
     * Static and so shared by all rows; fillCodeList copies the detail's unUsered count here, and
     * every row sends the same value as the "index" extra.
     */
    public static int unUsered;
    /**
     * Static and shared; when true, bindItem hides the status text on every row.
     */
    public static boolean isOutput;

    /**
     * The injection happens before the fields are used, so the TextView fields are non-null by the
     * time bindItem runs; passing an empty refundId gives a row with no "next" link.
     */
    public MyCouponDetailFragment$MyCouponDetailCodeListViewHolder(View view, Context context, String refundId) {
        ButterKnife.inject(this, view);
        this.itemView = view;
        this.mContext = context;
        this.refundId = refundId;
    }

    /**
     * index is zero-based and shown one-based, so index 0 shows as code 1.
     */
    public void bindItem(RefundActivityList$RefundList item, int index) {
        this.refundItem = item;
        this.nameText.setText(String.format(this.mContext.getString(R.string.coupon_code_index_format), index + 1));
        boolean isUrlCoupon = false;
        // Show type "1" rows show their title, with the code and status set to INVISIBLE,
        // which keeps their space. For these rows activityCode is treated as a url in
        // couponDetail.
        if ((StringHelper.isNotEmpty(item.couponShowType)) && ("1".equals(item.couponShowType))) {
            this.numberText.setTextColor(this.mContext.getResources().getColor(R.color.sign_in_title_highlight));
            this.numberText.setText(item.title);
            this.codeText.setVisibility(View.INVISIBLE);
            this.statusText.setVisibility(View.INVISIBLE);
            isUrlCoupon = true;
        } else if (StringHelper.isNotEmpty(item.activityCode)) {
            this.numberText.setText(item.activityCode);
            this.codeText.setVisibility(View.VISIBLE);
        } else {
            this.numberText.setText(R.string.coupon_code_none);
            this.codeText.setVisibility(View.INVISIBLE);
        }
        if (StringHelper.isNotEmpty(this.refundId)) {
            this.nextText.setVisibility(View.VISIBLE);
        } else {
            this.nextText.setVisibility(View.GONE);
        }
        // The status is laid out only for rows that are not output coupons. For url rows it is
        // first shown and then hidden at once, and its text is still set below.
        if (isOutput) {
            ViewHelper.setGone(this.statusText, true);
        } else {
            ViewHelper.setGone(this.statusText, false);
            if (isUrlCoupon) {
                ViewHelper.setGone(this.statusText, true);
            }
            // Status values 0 to 4 map to unused, used, refund applying, refund finished and
            // ended. Any other value leaves the text as it was laid out; placeholder items made in
            // onDetailLoaded use 3.
            switch (item.status) {
                case 0:
                    this.statusText.setText(R.string.coupon_code_unused);
                    break;
                case 1:
                    this.statusText.setText(R.string.coupon_code_used);
                    break;
                case 2:
                    this.statusText.setText(R.string.refund_status_applying);
                    break;
                case 3:
                    this.statusText.setText(R.string.refund_status_finished);
                    break;
                case 4:
                    this.statusText.setText(R.string.status_ended);
            }
        }
        // Only unused codes (status 0) get the highlight colour; every other status, including
        // unknown ones, is grey.
        int color = item.status == 0 ? this.mContext.getResources().getColor(R.color.main_pink) : this.mContext.getResources().getColor(R.color.text_gray);
        this.statusText.setTextColor(color);
    }

    /**
     * Does nothing before bindItem has run or when the row has no code. The "url" extra carries
     * codeRule, and the "type" extra carries the show type, so the barcode screen gets both.
     */
    void onCodeClick() {
        if ((this.refundItem != null) && (StringHelper.isNotEmpty(this.refundItem.activityCode))) {
            Intent intent = new Intent(this.mContext, CouponBarCodeActivity.class);
            intent.putExtra("id", this.refundItem.activityCode);
            // Every row passes the same shared unUsered count, not its own position.
            intent.putExtra("index", unUsered);
            intent.putExtra("type", this.refundItem.couponShowType);
            intent.putExtra("url", this.refundItem.codeRule);
            this.mContext.startActivity(intent);
        }
    }

    /**
     * Reads refundItem without a null check, so this expects bindItem to have run. For show type
     * "1" rows, activityCode is used as the web page url.
     */
    void couponDetail() {
        if ((StringHelper.isNotEmpty(this.refundItem.couponShowType)) && ("1".equals(this.refundItem.couponShowType)) && (StringHelper.isNotEmpty(this.refundItem.activityCode))) {
            Intent intent = new Intent(this.mContext, WebDetailActivity.class);
            intent.putExtra("url", this.refundItem.activityCode);
            intent.putExtra("isCoupon", true);
            this.mContext.startActivity(intent);
        }
    }

    /**
     * Only rows built with a refundId react; the type extra 1 is sent with the refund group's id.
     */
    void openRefundDetail() {
        if (StringHelper.isNotEmpty(this.refundId)) {
            Intent intent = new Intent(this.mContext, CouponRefundDetailActivity.class);
            intent.putExtra("id", this.refundId);
            intent.putExtra("type", 1);
            this.mContext.startActivity(intent);
        }
    }
}
