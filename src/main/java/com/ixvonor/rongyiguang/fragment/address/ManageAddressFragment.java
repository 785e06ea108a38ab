/*
 * Shows the user's delivery addresses in a refreshable list and opens the edit screen to add one.
 * onCreate reads mType and provinceCity from the arguments and creates the controller.
 * onViewCreated builds the adapter, and onActivityCreated starts the first refresh. Controller
 * results arrive in listener, which fills the adapter and preselects the default address. EventBus
 * string events trigger reloads, and onDestroy unregisters and detaches the controller listeners.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.ManageAddressAdapter;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.bean.Address;
import com.ixvonor.rongyiguang.model.AddressModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.AddressListController;
import com.ixvonor.rongyiguang.param.BaseListParam;
import com.ixvonor.rongyiguang.ui.EditAddressActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 管理收货地址列表
 */
public class ManageAddressFragment extends BaseRecycleRefreshFragment {

    /**
     * Starts as "1" and becomes "2" once a non-empty list of addresses has loaded. It is passed to
     * the edit screen.
     */
    public String status = "1";

    // Bound in ManageAddressFragment$$ViewInjector
    SuperRecyclerView recycleView;

    public BaseListParam listParam;
    AddressListController addressListController;
    ManageAddressAdapter adapter;

    private int mType;
    public String provinceCity;

    /**
     * The type goes under the key "id". A value of 1 marks the order flow, which both the adapter
     * and the edit intent read.
     */
    public static ManageAddressFragment newInstance(int type, String provinceCity) {
        ManageAddressFragment manageAddressFragment = new ManageAddressFragment();
        Bundle args = new Bundle();
        args.putInt("id",type);
        args.putString("provinceCity",provinceCity);
        manageAddressFragment.setArguments(args);
        return manageAddressFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ManageAddressFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ManageAddressFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manage_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The controller exists before any view does, so its callbacks must null-check
        // recycleView.
        addressListController = new AddressListController(listener);

        listParam = new BaseListParam();

        // Without arguments, mType stays 0 and provinceCity stays null, which means the non-order
        // mode.
        if (getArguments() != null) {
            mType = getArguments().getInt("id");
            provinceCity = getArguments().getString("provinceCity");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    /**
     * Runs from onViewCreated, after the injector has bound recycleView. The adapter is attached
     * later, in the load callbacks.
     */
    private void setupRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ManageAddressAdapter(getActivity());

        // Only 1 enables the order mode; for example, newInstance(2, city) behaves like 0.
        if (mType == 1) {

            adapter.setEditNewAddressFromOrder(true);
        } else {
            adapter.setEditNewAddressFromOrder(false);
        }

        adapter.setProvinceCity(provinceCity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load waits until setupRecyclerView has created the adapter that the callbacks
        // use.
        refreshData();
    }

    @Override
    public void refreshData() {
        // With no controller, only the spinner is stopped, so it does not keep spinning.
        if (addressListController != null) {
            addressListController.refresh(listParam);
        } else {
            if (recycleView != null && recycleView.getSwipeToRefresh() != null){
                recycleView.getSwipeToRefresh().setRefreshing(false);
            }
        }
    }

    @Override
    public void loadMoreData() {
        if (addressListController != null) {
            addressListController.loadMore(listParam);
        } else {
            recycleView.hideMoreProgress();
        }
    }

    private UiDisplayListener<AddressModel> listener = new UiDisplayListener<AddressModel>() {
        @Override
        public void onDataLoaded(final AddressModel data) {
            onAddressLoaded(data);
        }

        public void onAddressLoaded(AddressModel addressModel) {
            // Both progress indicators stop for every response, including rejected ones. An
            // adapter with no items is attached here so the list still gets one.
            if (recycleView != null) {
                recycleView.getSwipeToRefresh().setRefreshing(false);
                recycleView.hideMoreProgress();
                if (adapter.getItemCount() <= 0) {
                    recycleView.setAdapter(adapter);
                }
            }

            // A null, unsuccessful or info-less response leaves the current items untouched.
            if (addressModel == null || !addressModel.success
                    || addressModel.info == null) {
                return;
            }

            // Page 1 means a refresh: old items are cleared and the adapter is set again, while
            // later pages append.
            if (addressListController.getCurrentPage() == 1) {
                adapter.clearItems();
                if (recycleView != null) {
                    recycleView.setAdapter(adapter);
                }
            }
            if (addressModel.info.addressList != null && addressModel.info.addressList.size() > 0) {
                status = "2";
                // The selection is set before the items are added. The index is relative to this
                // page's list; for example, a default at index 2 of page 1 selects 2, and no
                // default gives -1.
                int defaultAddressPosition = findDefaultAddressIndex(addressModel.info.addressList);
                adapter.setSelectedPosition(defaultAddressPosition);

                adapter.addItems(addressModel.info.addressList);
            }
        }

        @Override
        public void onLoadFailed() {
            if (recycleView != null) {
                recycleView.getSwipeToRefresh().setRefreshing(false);
                recycleView.hideMoreProgress();
                if (adapter.getItemCount() <= 0) {
                    recycleView.setAdapter(adapter);
                }
            }
            // The toast shows on every failure, refresh or load-more alike.
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    };

    /**
     * Returns the first index whose defaultStatus is "1", comparing from the literal so a null
     * status is simply skipped. Returns -1 for a null or empty list, or when no address is the
     * default.
     */
    final int findDefaultAddressIndex(ArrayList<Address> addressList) {
        if (addressList == null || addressList.size() <= 0) {
            return -1;
        }
        for (int index = 0; index < addressList.size(); index++) {
            Address address = addressList.get(index);
            if ("1".equals(address.defaultStatus)) {
                return index;
            }
        }
        return -1;
    }

    // Click handler wired in ManageAddressFragment$$ViewInjector
    void onEditAddress() {
        // The edit screen gets status "1" if no address has loaded yet, otherwise "2", along with
        // the order flag derived from mType.
        Intent intent = new Intent(getActivity(), EditAddressActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("provinceCity",provinceCity);
        intent.putExtra("editNewAddressFromOrder", mType == 1);
        startActivity(intent);
    }

    public void onEvent(String eventMsg) {
        // Both recognised messages call refreshData. Null and any other string are ignored.
        if (eventMsg != null) {
            if ("deletedDefaultAddress".equals(eventMsg)) {
                refreshData();
            } else if ("setDataRefresh".equals(eventMsg)) {
                refreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops posts from reaching a destroyed fragment. Clearing the controller
        // listeners keeps late responses from calling back into it.
        EventBus.getDefault().unregister(this);
        if (addressListController != null) {
            addressListController.setListener(null);
        }
        if (adapter != null) {
            if(adapter.getEditController() != null){
                adapter.getEditController().setListener(null);
            }
            if(adapter.getSetDefaultController() != null){
                adapter.getSetDefaultController().setListener(null);
            }
        }
    }
}
