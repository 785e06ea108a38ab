/*
 * Shows a payment-success screen. The title and count given to newInstance are stored as fragment
 * arguments, read back in onCreate, and formatted into a tip whose title part is colored once the
 * view exists. The two bound buttons either open the orders list or just close the host activity.
 * onResume and onPause pair page start and end events for Umeng analytics under a fixed page name.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dd.processbutton.FlatButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.ui.OrdersListActivity;
import com.umeng.analytics.MobclickAgent;

public class PaymentSuccessFragment extends BaseFragment {
    @InjectView(R.id.tv_apply_success)
    TextView mTvApplySuccess;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.fb_group_coupon)
    FlatButton mFbGroupCoupon;
    @InjectView(R.id.fb_order)
    FlatButton mFbOrder;

    private String mTitle;
    private int mNumber;

    /**
     * Values go into the arguments Bundle rather than fields so they survive the system recreating
     * the fragment through its empty constructor.
     */
    public static PaymentSuccessFragment newInstance(String title,int number) {
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("number",number);
        fragment.setArguments(args);
        return fragment;
    }
    public PaymentSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mNumber = getArguments().getInt("number");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_success, null,
                false);
        // Binding here makes the view fields available to setUpViewComponent, which runs later
        // from onViewCreated.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        String tips = getString(R.string.payment_success_tips);
        tips = String.format(tips, mTitle, mNumber);
        SpannableStringBuilder comment = new SpannableStringBuilder(tips);

        // Colors the characters from offset 5 up to 5 plus the title length, so the span must line
        // up with where the title lands in the formatted text. For example, a 4-character title
        // covers offsets 5 through 8, with the end at 9 exclusive.
        comment.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)), 5, 5 + mTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(comment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.fb_group_coupon)
    void onGroupCoupon() {
        Intent intent = new Intent(getActivity(),OrdersListActivity.class);
        // CLEAR_TOP removes any activities sitting above an existing orders-list instance in the
        // task instead of stacking another one. The host is then finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        getActivity().finish();
    }

    @OnClick(R.id.fb_order)
    void onOrder() {
        getActivity().finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // onPageStart here and onPageEnd in onPause must stay paired under the same page name for
        // the page view to be counted.
        MobclickAgent.onPageStart("PaymentSuccessFragment");
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("PaymentSuccessFragment");
    }
}
