/*
 * Shows the list of push coupons for an id string passed as the "id" argument. onCreate builds a
 * PushCouponController only for a non-empty id, and every load path checks for it: without one, a
 * refresh just shows the empty view. Refreshes start from onActivityCreated, the pull gesture, or
 * the empty and error view buttons. Results are handled in onSuccessDisplay or onFailDisplay,
 * which end the pull indicator and then fill the adapter or show an empty or error view.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.PushCouponAdapter;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.PushCoupon;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.activities.PushCouponController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.PushCouponModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

/**
 * 首页Push 优惠券列表页
 */
public class PushCouponFragment extends
        PullRefreshBaseFragment implements
        UiDisplayListener<PushCouponModel>,
        PageListView.OnLoadNextListener {
    private PushCouponController mPushCouponController;
    private PushCouponAdapter mAdapter;
    @InjectView(R.id.lv_push_coupon)
    PageListView mLvPushCoupon;

    /**
     * Stores ids under the "id" key that onCreate reads back; null or empty ids leave the fragment
     * without a controller.
     */
    public static PushCouponFragment newInstance(String ids) {
        PushCouponFragment instance = new PushCouponFragment();
        Bundle args = new Bundle();
        args.putString("id", ids);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            String ids = getArguments().getString("id");
            if(StringHelper.isNotEmpty(ids)) {
                // onLoadNext, onRefreshStarted, showErrorView and onDestroy all guard against this
                // controller being null.
                mPushCouponController = new PushCouponController(ids, this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mAdapter = new PushCouponAdapter(getActivity());
        mLvPushCoupon.setAdapter(mAdapter);
        mLvPushCoupon.setLoadNextListener(this);
        // Load-more is switched off, so the list itself does not ask for further pages through
        // onLoadNext.
        mLvPushCoupon.setLoadMoreEnable(false);
        mLvPushCoupon.setState(LoadingFooter.State.Idle);
        mLvPushCoupon.setEmptyViewMsg(R.string.tips_empty);

        // Both the empty and the error view buttons retry by running the same refresh as a pull.
        mLvPushCoupon.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushCouponFragment.this.onRefreshStarted(null);
            }
        });

        mLvPushCoupon.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushCouponFragment.this.onRefreshStarted(null);
            }
        });
    }

    @Override
    public void onRefreshStarted(View view) {
        super.onRefreshStarted(view);
        if(mPushCouponController != null) {
            // Starts the pull indicator, asks the controller for fresh data and shows the list's
            // loading view.
            mPtrLayout.setRefreshing(true);
            mPushCouponController.loadRefresh();
            mLvPushCoupon.showLoadingView();
        }else {
            mLvPushCoupon.showEmptyView();
        }
    }

    @Override
    public void onLoadNext() {
        if(mPushCouponController != null) {
            mPushCouponController.loadNext();
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater){
        View rootView = inflater.inflate(R.layout.fragment_push_coupon,null,false);
        // Injection fills mLvPushCoupon, which setUpViewComponent uses after onViewCreated.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefreshStarted(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPushCouponController != null) {
            mPushCouponController.setUiDisplayListener(null);
        }
    }

    @Override
    public void onSuccessDisplay(PushCouponModel data) {
        mPtrLayout.setRefreshComplete();
        // With status 0 and coupons, Utils.calculateCouponDistances runs on each coupon's activity
        // before the list goes to the adapter. A null or empty list shows the empty view, and any
        // other status goes to showErrorView.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            // 加载成功
            if(data.result != null && data.result.size() > 0) {
                // 有数据
                for(PushCoupon push : data.result) {
                    Utils.calculateCouponDistances(push.activity);
                }
                mAdapter.setListData(data.result);
            }else {
                // 无数据
                mLvPushCoupon.showEmptyView();
            }
        }else {
            showErrorView();
        }
    }

    private void showErrorView() {
        // The error view is shown only while getPage() returns 0, so a failure after earlier
        // results keeps those results on screen; a missing list or controller shows nothing.
        if (mLvPushCoupon != null && mPushCouponController != null && mPushCouponController.getPage() == 0) {
            mLvPushCoupon.showErrorView();
        }
    }

    @Override
    public void onFailDisplay() {
        // Ends the pull indicator before the error check, so a failed request does not leave it
        // spinning.
        mPtrLayout.setRefreshComplete();
        showErrorView();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG,"-->onResume");
        MobclickAgent.onPageStart("PushCouponFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG,"-->onPause");
        MobclickAgent.onPageEnd("PushCouponFragment");
    }
}
