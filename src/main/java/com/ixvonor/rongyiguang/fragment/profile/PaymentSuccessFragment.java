/*
 * Shows a successful purchase with its title, count and earned score, then lets the user move on
 * to the coupon list or the order list. Values travel from newInstance through the argument bundle
 * into fields read in onCreate, and initViews writes them into the views. Page start and end are
 * reported to MobclickAgent analytics on resume and pause.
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
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class PaymentSuccessFragment extends BaseFragment {

    TextView titleView;
    TextView scoreView;
    TextView saleNumView;

    private String mTitle;
    private int mNumber;
    private int score;

    public static PaymentSuccessFragment newInstance(String title, int number, int score) {
        PaymentSuccessFragment paymentSuccessFragment = new PaymentSuccessFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("number", number);
        // The score is stored under the key "data", which onCreate reads back into score.
        args.putInt("data", score);
        paymentSuccessFragment.setArguments(args);
        return paymentSuccessFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mNumber = getArguments().getInt("number");
            score = getArguments().getInt("data");
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        String title = String.format(getString(R.string.pay_success_title_format), mTitle);
        titleView.setText(title);
        saleNumView.setText(String.format(getString(R.string.pay_success_count_format), mNumber));

        // A score of 0, which is also the value when no arguments were given, hides the score
        // line. Otherwise the score is turned into text first; for example, 15 becomes "15" for
        // the score format.
        if (score == 0) {
            scoreView.setVisibility(View.GONE);
        } else {
            scoreView.setVisibility(View.VISIBLE);
            scoreView.setText(String.format(getString(R.string.pay_success_score_format), "" + score));
        }
    }

    void openOrderList() {
        // Posts the gotoHomeMy event, then opens the order list with CLEAR_TOP and finishes this
        // activity. Unlike the over-limit screen, it sends no isPaySuccess extra and no
        // pay-success event.
        Intent intent = new Intent(getActivity(), OrdersListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        EventBus.getDefault().post("gotoHomeMy");
        startActivity(intent);
        getActivity().finish();
    }

    void openCouponList() {
        Intent intent = new Intent(getActivity(), CouponActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isCouponSearch", true);
        EventBus.getDefault().post("com.rongyiguang.couponPaySuccess");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
