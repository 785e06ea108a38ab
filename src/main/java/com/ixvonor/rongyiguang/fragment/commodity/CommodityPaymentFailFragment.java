/*
 * A screen shown after a failed payment, which displays an error message and lets the user leave
 * to pick another payment method. The message comes from the "errorMessage" argument set by
 * newInstance, and the default pay_fail string is shown when no usable message is present. The
 * reselect button calls selectOtherPaymentWay, which finishes the hosting activity. Page start and
 * end are reported to Umeng analytics in onResume and onPause.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class CommodityPaymentFailFragment extends BaseFragment {

    private String msg;

    /**
     * Package-private so the view injector in the same package can assign and clear it; it must be
     * set before onViewCreated reads it.
     */
    TextView mTvErrorMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_fail;
    }

    public static CommodityPaymentFailFragment newInstance(String errorMsg) {
        CommodityPaymentFailFragment fragment = new CommodityPaymentFailFragment();

        Bundle args = new Bundle();
        args.putString("errorMessage", errorMsg);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString("errorMessage");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When StringHelper.isNotEmpty rejects msg, for example because the argument was never
        // supplied and msg is null, the default pay_fail text is shown instead.
        if (StringHelper.isNotEmpty(msg)) {
            mTvErrorMsg.setText(msg);
        } else {
            mTvErrorMsg.setText(R.string.pay_fail);
        }
    }


    /**
     * Finishes the whole hosting activity rather than just removing this fragment.
     */
    void selectOtherPaymentWay() {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so each visible period is recorded
        // as one page view.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
