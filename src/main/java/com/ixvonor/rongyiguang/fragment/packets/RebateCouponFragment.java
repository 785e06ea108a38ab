/*
 * Shows the cash coupons for one coupon code in a list page, and tells a RebateDetailActivity host
 * whether that list is empty. The code given to newInstance travels through the arguments Bundle
 * into a CouponIdParam in onCreate. loadData, declared by the base pager fragment, fetches the
 * list with that param through a lazily created controller. The shared listener then replaces the
 * adapter contents and calls setEmpty. onDestroyView clears the controller's listener, and
 * loadData10 sets it again before each fetch.
 */
package com.ixvonor.rongyiguang.fragment.packets;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CashCouponAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.CashCouponListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.packets.GetCashCouponListController;
import com.ixvonor.rongyiguang.param.CouponIdParam;
import com.ixvonor.rongyiguang.ui.RebateDetailActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.umeng.analytics.MobclickAgent;

public class RebateCouponFragment extends BaseViewPagerFragment {

    FixedRecyclerView recycleView;
   private GetCashCouponListController cashCouponListController;
   private CouponIdParam couponIdParam;
   CashCouponAdapter cashCouponAdapter;
    /**
     * The coupon code is stored under "data", which is the key onCreate reads back. Creating the
     * fragment any other way leaves getArguments() null, and onCreate would then throw.
     */
    public static RebateCouponFragment newInstance(String couponCode){
        Bundle bundle = new Bundle();
        bundle.putString("data",couponCode);
        RebateCouponFragment couponFragment = new RebateCouponFragment();
        couponFragment.setArguments(bundle);
        return couponFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The param is built once per fragment instance and reused for every fetch, so each reload
        // asks for the same coupon code.
        couponIdParam = new CouponIdParam();
        couponIdParam.couponCode = getArguments().getString("data");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(cashCouponListController != null){
            cashCouponListController.setListener(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loadmore_recycle_view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
    }

    public FixedRecyclerView getRecycleView() {
        return recycleView;
    }

    private void setupRecycleView(){
        Activity activity = getActivity();

        // Uses the host activity's content view as the touch interception group, so this runs only
        // while the fragment is attached, after onViewCreated.
        recycleView.setTouchInterceptionViewGroup((ViewGroup) activity.findViewById(R.id.content));

        // Scroll callbacks are forwarded only when the host implements them; any other host simply
        // gets none.
        if (activity instanceof ObservableScrollViewCallbacks) {
            recycleView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }
        recycleView.setLoadNextListener(new FixedRecyclerView.OnLoadNextListener() {
            @Override
            public void onLoadNext(){
                loadMore();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cashCouponAdapter = new CashCouponAdapter(getActivity());
        recycleView.setAdapter(cashCouponAdapter);
    }
    /**
     * Creates the controller on first use only. It re-sets the listener on every call because
     * onDestroyView sets it to null, and without this a fetch after the view is recreated would
     * deliver no result.
     */
    public void loadData10(){
        if(cashCouponListController == null)
            cashCouponListController = new GetCashCouponListController(cashCouponListener);
        cashCouponListController.setListener(cashCouponListener);
        cashCouponListController.fetchCouponList(couponIdParam);
    }
    @Override
    protected void loadData(){
        loadData10();
    }

    public void loadMore(){

    }

    /**
     * Shared by every fetch. A transport failure only shows a toast, and it does not call
     * setEmpty, so the host's empty state stays unchanged.
     */
    private UiDisplayListener<CashCouponListModel> cashCouponListener = new UiDisplayListener<CashCouponListModel>() {
        @Override
        public void onDataLoaded(CashCouponListModel data) {
            handleResponse(data);
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(),R.string.loadfailed);
        }
        public void handleResponse(CashCouponListModel model){
            // errno 0 counts as success. If result, data or the list is null, the adapter is left
            // untouched and no toast is shown. For an empty list the adapter is cleared and
            // nothing is added, so its item count becomes 0.
            if(model != null && model.meta != null && model.meta.errno == 0 ){
                if (model.result != null && model.result.data != null && model.result.data.cashCouponList != null) {
                    cashCouponAdapter.clearItems();
                    if (model.result.data.cashCouponList.size() > 0) {
                       cashCouponAdapter.addItems(model.result.data.cashCouponList);
                    }
                }
            }else{
                ToastHelper.show(getActivity(), R.string.loadfailed);
            }
            // Runs after both the success and the error-code branches, so the host's empty state
            // follows the adapter's item count after each response.
            setEmpty();
        }
    };
    /**
     * Depends on the inherited loaded flag. The value 2 is sent only when loaded is true and the
     * adapter has no items; every other case sends 0.
     */
    public void setEmpty(){
        if(loaded){
            if(cashCouponAdapter.getItemCount() > 0){
                FragmentActivity activity = getActivity();
                if (activity instanceof RebateDetailActivity) {
                    ((RebateDetailActivity) activity).updateEmptyState(0);
                }

            }else{
                FragmentActivity activity = getActivity();
                if (activity instanceof RebateDetailActivity) {
                    ((RebateDetailActivity) activity).updateEmptyState(2);
                }

            }
        }else{
            FragmentActivity activity = getActivity();
            if (activity instanceof RebateDetailActivity) {
                ((RebateDetailActivity) activity).updateEmptyState(0);
            }
        }
    }
	@Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired under the same TAG, so each visible
        // stretch is recorded once.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

}
