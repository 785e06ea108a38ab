/*
 * Confirms a finished refund with a fixed layout. Its one button finishes the hosting activity
 * through close, and page start and end are reported to MobclickAgent on resume and pause.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class RefundSuccessFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_success;
    }

    public static RefundSuccessFragment newInstance() {
        return new RefundSuccessFragment();
    }

    void close() {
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
