/*
 * Shows the result of a purchase that the server turned down. newInstance packs the index, error
 * code and message into the arguments, onCreate reads them back, and onViewCreated fills the title
 * and message from them. The two button handlers go to the order list or the coupon list and close
 * the current activity.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.ui.CouponActivity;
import com.ixvonor.rongyiguang.ui.OrdersListActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;

import de.greenrobot.event.EventBus;

public class PaySuccessOverLimitFragment extends BaseFragment {
    TextView titleView;
    TextView paySuccessText;

    /**
     * All three stay null when no arguments were set.
     */
    private String index;
    private String errorCode;
    private String errorMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_coupon_over_limit;
    }

    public static PaySuccessOverLimitFragment newInstance(String index, String errorCode, String errorMessage) {
        PaySuccessOverLimitFragment paySuccessOverLimitFragment = new PaySuccessOverLimitFragment();
        Bundle args = new Bundle();
        args.putString("index", index);
        args.putString("errorCode", errorCode);
        args.putString("errorMessage", errorMessage);
        paySuccessOverLimitFragment.setArguments(args);
        return paySuccessOverLimitFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            index = getArguments().getString("index");
            errorCode = getArguments().getString("errorCode");
            errorMsg = getArguments().getString("errorMessage");
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showErrorMessage();
    }

    private void showErrorMessage() {
        // An empty error code leaves both views as the layout defines them. Code "4" shows the
        // over-limit message and a visible title with index filled into the pay-way format. Any
        // other code hides the title and shows the server message, or the fixed fallback text when
        // that message is empty.
        if (StringHelper.isNotEmpty(errorCode)) {
            if ("4".equals(errorCode)) {
                paySuccessText.setText(getString(R.string.buy_over_limit));
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(String.format(getString(R.string.over_limit_pay_way_format),
                        index));
            } else {
                titleView.setVisibility(View.GONE);
                if (StringHelper.isNotEmpty(errorMsg)) {
                    paySuccessText.setText(errorMsg);
                } else {
                    paySuccessText.setText("购买失败");
                }
            }
        }
    }

    void openOrderList() {
        Intent intent = new Intent(getActivity(), OrdersListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Both events are posted before the new activity starts. The order list is then opened
        // with isPaySuccess 3 and CLEAR_TOP, and this activity finishes.
        EventBus.getDefault().post("gotoHomeMy");
        EventBus.getDefault().post("com.rongyiguang.couponPaySuccess");
        intent.putExtra("isPaySuccess", 3);
        startActivity(intent);
        getActivity().finish();
    }

    void openCouponList() {
        // Unlike openOrderList, this posts only the pay-success event and marks the coupon screen
        // as a search with isCouponSearch.
        Intent intent = new Intent(getActivity(), CouponActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isCouponSearch", true);
        EventBus.getDefault().post("com.rongyiguang.couponPaySuccess");
        startActivity(intent);
        getActivity().finish();
    }
}
