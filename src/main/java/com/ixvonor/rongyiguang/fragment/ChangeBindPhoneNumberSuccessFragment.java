/*
 * Shows a confirmation screen after the bound phone number has been changed, reusing the
 * refund-success layout and relabelling it. onCreateView inflates the layout, injects the views
 * and then sets their text. The single button closes the host activity.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dd.processbutton.FlatButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;

public class ChangeBindPhoneNumberSuccessFragment extends BaseFragment {

    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_msg)
    TextView mTvMsg;
    @InjectView(R.id.fb_refund_success)
    FlatButton mFbRefundSuccess;

    public static ChangeBindPhoneNumberSuccessFragment newInstance() {
        return new ChangeBindPhoneNumberSuccessFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is the refund-success one, so every visible text is overwritten in
        // setViewComponent.
        View rootView = inflater.inflate(R.layout.fragment_refund_success, container, false);
        ButterKnife.inject(this, rootView);
        // Must run after ButterKnife.inject, because the three fields are null until injection.
        setViewComponent();
        return rootView;
    }

    private void setViewComponent() {
        mTvTitle.setText(R.string.change_bind_phone_number_success);
        // INVISIBLE rather than GONE keeps the message's space, so the rest of the layout stays
        // where the refund screen places it.
        mTvMsg.setVisibility(View.INVISIBLE);
        mFbRefundSuccess.setText(R.string.return_coupon_page);

        mFbRefundSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity instead of popping this fragment.
                getActivity().finish();
            }
        });
    }

}
