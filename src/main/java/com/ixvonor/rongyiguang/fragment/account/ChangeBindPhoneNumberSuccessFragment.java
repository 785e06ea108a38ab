/*
 * Shows a confirmation after a phone binding has changed, reusing a layout whose title, message
 * and button it adjusts. The views are set up in onActivityCreated, once the view exists: the
 * title and button text are set, the message is hidden, and the button finishes the host activity.
 * Page start and end are reported in onResume and onPause.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class ChangeBindPhoneNumberSuccessFragment extends BaseFragment {
    TextView titleText;
    TextView messageText;
    Button successButton;

    public static ChangeBindPhoneNumberSuccessFragment newInstance() {
        return new ChangeBindPhoneNumberSuccessFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mvp_after_register_setting_auth_phone_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChangeBindPhoneNumberSuccessFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeBindPhoneNumberSuccessFragment");
    }

    private void initViews() {
        titleText.setText(R.string.change_bind_phone_number_success);
        // INVISIBLE rather than GONE keeps the message's space, so the views around it do not
        // shift.
        messageText.setVisibility(View.INVISIBLE);
        successButton.setText(R.string.refund_finish_button);
        // A plain listener, so unlike the bound listeners elsewhere, repeated taps are not
        // debounced.
        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
