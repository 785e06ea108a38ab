/*
 * Shows a list of coupons that are handed in from outside instead of being loaded by the fragment.
 * After the view is created, initRecycleView connects the injected recycler view to a
 * CouponAdapter, to the activity's pager for touch interception and, if the activity implements
 * them, to its scroll callbacks. setCoupons then replaces the adapter's items. Page start and end
 * are reported to the analytics agent on resume and pause.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CouponAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.ixvonor.rongyiguang.view.PictureLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SuitableCouponFragment extends BaseViewPagerFragment {
    FixedRecyclerView recycleView;
    private CouponAdapter adapter;

    @Override
    protected void loadData() {
        // Coupons are supplied through setCoupons
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal_coupon;
    }

    public static SuitableCouponFragment newInstance() {
        return new SuitableCouponFragment();
    }

    public FixedRecyclerView getRecycleView() {
        return recycleView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycleView();
    }

    private void initRecycleView() {
        // The fragment must be attached here, because getActivity() is used directly to look up
        // the R.id.pager view and to build the layout manager and adapter.
        final Activity parentActivity = getActivity();
        recycleView.setTouchInterceptionViewGroup((ViewGroup) parentActivity.findViewById(R.id.pager));
        if (parentActivity instanceof ObservableScrollViewCallbacks) {
            recycleView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
        }
        recycleView.setLayoutManager(new PictureLinearLayoutManager(getActivity()));

        adapter = new CouponAdapter(getActivity());
        recycleView.setAdapter(adapter);
    }

    /**
     * Clears the adapter and then refills it, so each call replaces the whole list. A call made
     * before onViewCreated finds no adapter and has no effect.
     */
    public void setCoupons(ArrayList<Coupon> coupons) {
        if (adapter != null) {
            adapter.clearItems();
            adapter.addItems(coupons);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
