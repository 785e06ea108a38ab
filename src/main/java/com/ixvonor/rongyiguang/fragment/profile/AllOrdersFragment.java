/*
 * Shows the user's order list and adds a delete mode to it. A long press enters the mode. Item
 * taps and "updateOrderCheckStatus" local broadcasts then toggle per-order checked flags in the
 * OrdersDataHelper, and the delete button asks for confirmation before sending the joined selected
 * ids through DeleteOrderController. On a successful reply the fragment leaves delete mode,
 * reloads, and posts the sent id list on the EventBus; its own onEvent receives that list and
 * removes those rows from the helper. isDeleting locks selection, the delete button and the exit
 * menu item while a request is outstanding.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ShopMallsCursorAdapter$ItemSelectListener;
import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.order.DeleteOrderController;
import com.ixvonor.rongyiguang.ui.ConfirmOrderActivity;
import com.ixvonor.rongyiguang.ui.MyCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AllOrdersFragment extends OrdersBaseFragment {
    /**
     * True while the list shows checkboxes; only the long-press listener sets it and only
     * exitDeleteMode clears it.
     */
    boolean isDeleteMode = false;
    /**
     * Created on the first delete and then reused; its listener is cleared in onDestroy so a late
     * reply does not call back into a destroyed fragment.
     */
    private DeleteOrderController deleteController;
    /**
     * Assigned in onCreateOptionsMenu; its visibility is recomputed from isDeleteMode each time
     * the menu is invalidated.
     */
    private MenuItem deleteMenuItem;
    /**
     * Holds the order rows and their checked flags; the receiver, item taps, the delete flow and
     * the cursor loader all go through this one instance.
     */
    protected OrdersDataHelper dataHelper;
    /**
     * When true, onActivityCreated starts the first load.
     */
    protected boolean autoLoad = true;
    /**
     * True from sending a delete request until its callback runs, so the selection cannot change
     * while the server is deleting it.
     */
    boolean isDeleting = false;
    /**
     * Snapshot of the ids sent with the last delete; the success callback posts this list, not the
     * current selection, which exitDeleteMode has already cleared by then.
     */
    ArrayList<String> selectedOrderIds = new ArrayList<>();

    public static AllOrdersFragment newInstance() {
        return new AllOrdersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        EventBus.getDefault().register(this);
        // The helper is keyed by the stored "jsessionid" and is built before the receiver is
        // registered, because the receiver writes to it.
        dataHelper = new OrdersDataHelper(getActivity(), SharedPreferencesHelper.getInstance().getString("jsessionid"));
        // Registered for the fragment's whole life and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, new IntentFilter("com.rongyiguang.updateOrderCheckStatus"));
    }

    @Override
    public OrdersDataHelper getDataHelper() {
        return dataHelper;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (autoLoad) {
            refresh();
        }
    }

    @Override
    public Loader<Cursor> createCursorLoader() {
        return dataHelper.createLoader();
    }


    // 订单选中状态变更广播
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d(TAG, "onReceive --> ");
            // A missing "isEdit" extra defaults to false, so the order is unchecked. The label
            // refresh is skipped when the fragment is detached, because getString needs an
            // attached fragment.
            if (intent != null && "com.rongyiguang.updateOrderCheckStatus".equals(intent.getAction())) {
                String id = intent.getStringExtra("orderId");
                boolean isCheck = intent.getBooleanExtra("isEdit", false);
                LogUtils.d(TAG, "onReceive --> id = " + id);
                LogUtils.d(TAG, "onReceive --> isCheck = " + isCheck);
                getDataHelper().setChecked(isCheck, id);
                if (deleteButton != null  && isAdded()) {
                    deleteButton.setText(String.format(getString(R.string.order_delete_selected),
                            getDataHelper().getSelectedCount()));
                }
            }
        }
    };

    /**
     * Both outcomes clear isDeleting and the adapter's check lock, so the user can select again
     * after success or failure.
     */
    private UiDisplayListener<DefaultModel> deleteCallback = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onLoadFailed() {
            isDeleting = false;
            couponAdapter.setCheckLocked(false);
            deleteButton.setText(String.format(getString(R.string.order_delete_selected),
                    getDataHelper().getSelectedCount()));
        }

        @Override
        public void onDataLoaded(DefaultModel defaultModel) {
            handleResult(defaultModel);
        }

        // meta.status 0 counts as success: the fragment leaves delete mode, which clears the
        // selection, reloads, posts the sent ids and shows a toast. A non-zero status shows the
        // server message only when it is non-empty, and a null model or meta shows the generic
        // failure toast.
        public void handleResult(DefaultModel defaultModel) {
            isDeleting = false;
            deleteButton.setText(String.format(getString(R.string.order_delete_selected),
                    getDataHelper().getSelectedCount()));
            couponAdapter.setCheckLocked(false);
            if (defaultModel != null && defaultModel.meta != null) {
                if (defaultModel.meta.status == 0) {
                    exitDeleteMode();
                    refresh();
                    EventBus.getDefault().post(selectedOrderIds);
                    ToastHelper.show(getActivity(), getString(R.string.order_delete_success));
                } else {
                    if (StringHelper.isNotEmpty(defaultModel.meta.msg)) {
                        ToastHelper.show(getActivity(), defaultModel.meta.msg);
                    }
                }
            } else {
                ToastHelper.show(getActivity(), getString(R.string.order_delete_fail));
            }
        }
    };

    /**
     * EventBus subscriber for the id list posted after a successful delete, including this
     * fragment's own post; it removes those rows locally, and a null or empty list is ignored.
     */
    public void onEvent(ArrayList<String> orderIds) {
        if (orderIds != null && orderIds.size() > 0) {
            dataHelper.deleteByIds(orderIds);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        LogUtils.d(TAG, "onCreateOptionsMenu -- > ");
        // Clearing first keeps the items from being added twice when the menu is rebuilt.
        menu.clear();
        inflater.inflate(R.menu.orders_menu, menu);
        deleteMenuItem = menu.findItem(R.id.order_delete);
        deleteMenuItem.setIcon(getActivity().getResources().getDrawable(R.drawable.ic_delete_selected));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        LogUtils.d(TAG, "onPrepareOptionsMenu -- > isDeleteMode = " + isDeleteMode);

        // supportInvalidateOptionsMenu is called on entering and leaving delete mode, so the item
        // appears only in that mode.
        deleteMenuItem.setVisible(isDeleteMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // This item leaves delete mode unless a delete is in flight; the event counts as
            // handled in both cases.
            case R.id.order_delete:
                if (!isDeleting) {
                    exitDeleteMode();
                }
                result =  true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Does nothing outside delete mode; otherwise it hides the menu item and, through
     * updateDeleteStatus, the panel and the selection.
     */
    public void exitDeleteMode() {
        if (isDeleteMode) {
            isDeleteMode = false;
            getActivity().supportInvalidateOptionsMenu();
            updateDeleteStatus(false);
        }
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    @Override
    protected void initViews() {
        super.initViews();

        couponAdapter.setItemClickListener(new ShopMallsCursorAdapter$ItemSelectListener() {
            @Override
            public void onItemSelected(View v, Object o) {
                // In delete mode a tap flips the order's check and refreshes the selected count,
                // unless a delete is running. Otherwise a display status of 0 or 2 opens order
                // confirmation only when the first detail's outDateFlag is 0, shows an out-of-date
                // toast for other flags, and does nothing when the detail list is empty. Any other
                // status opens the coupon detail page if orderId is non-empty.
                MyGroupCouponListDetail detail = (MyGroupCouponListDetail) o;
                if (isDeleteMode) {
                    if (!isDeleting) {
                        getDataHelper().setChecked(!detail.isCheck, detail.orderId);
                        deleteButton.setText(String.format(getString(R.string.order_delete_selected),
                                getDataHelper().getSelectedCount()));
                    }
                } else {
                    // 状态为 0 或 2 时进入确认订单页
                    if (detail.displayStatus == 0
                            || detail.displayStatus == 2) {
                        if (detail.detailList != null && detail.detailList.size() > 0) {
                            if (detail.detailList.get(0).outDateFlag == 0) {
                                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                                intent.putExtra("orderId", detail.orderId);
                                startActivity(intent);
                            } else {
                                ToastHelper.show(getActivity(), getString(R.string.order_out_of_date));
                            }
                        }
                    } else {
                        if (StringHelper.isNotEmpty(detail.orderId)) {
                            Intent intent3 = new Intent(getActivity(), MyCouponDetailActivity.class);
                            // The activity id and "isOutPutCoupon" (the inverse of notOutCodeFlag)
                            // are added only when the first detail has at least one activity;
                            // orderId and payTime are always added.
                            if (detail.detailList != null && detail.detailList.size() > 0 && detail.detailList.get(0) != null && detail.detailList.get(0).myActivityList != null && detail.detailList.get(0).myActivityList.size() > 0) {
                                intent3.putExtra("id", detail.detailList.get(0).myActivityList.get(0).activitiesId);
                                intent3.putExtra("isOutPutCoupon",!detail.notOutCodeFlag);
                            }
                            intent3.putExtra("orderId", detail.orderId);
                            intent3.putExtra("couponPayTime", detail.payTime);
                            startActivity(intent3);
                        }
                    }
                }
            }
        });

        couponAdapter.setItemLongClickListener(new ShopMallsCursorAdapter$ItemSelectListener() {
            @Override
            public void onItemSelected(View v, Object o) {
                // A long press enters delete mode; inside the mode it does nothing.
                if (isDeleteMode) {
                    return;
                }
                isDeleteMode = true;
                getActivity().supportInvalidateOptionsMenu();
                // The label starts at a count of 0 rather than reading the helper.
                deleteButton.setText(String.format(getString(R.string.order_delete_selected), 0));
                updateDeleteStatus(true);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks outside delete mode or during a delete are ignored; with nothing selected
                // a hint toast is shown instead of the dialog.
                if (isDeleteMode && !isDeleting) {
                    if (getDataHelper().getSelectedCount() > 0) {
                        showDeleteConfirmDialog();
                    } else {
                        ToastHelper.show(getActivity(), getString(R.string.order_delete_no_select));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate set up and clears the helper's selection.
        if (deleteController != null) {
            deleteController.setListener(null);
        }
        if (getDataHelper() !=  null) {
            getDataHelper().clearSelection();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The parameter hides the field of the same name and only drives the UI. Entering shows the
     * panel and divider and puts the adapter in check mode; leaving hides them and also clears the
     * helper's selection. Both branches broadcast "updateDeleteMode" with the flag.
     */
    final void updateDeleteStatus(boolean isDeleteMode) {
        if (isDeleteMode) {
            contentLayout.setVisibility(View.VISIBLE);
            lineImage.setVisibility(View.VISIBLE);
            couponAdapter.setCheckMode(true);
        } else {
            contentLayout.setVisibility(View.GONE);
            lineImage.setVisibility(View.GONE);
            couponAdapter.setCheckMode(false);
            getDataHelper().clearSelection();
        }
        LogUtils.e(TAG, "updateDeleteStatus --> ");
        Intent intent = new Intent("com.rongyiguang.updateDeleteMode");
        intent.putExtra("isDeleteMode", isDeleteMode);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Only the positive button starts the delete; cancelling or dismissing leaves the selection
     * and the mode unchanged.
     */
    final void showDeleteConfirmDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.delete_confirm))
                .content(getString(R.string.notify_delete_order))
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        super.onPositive(materialDialog);
                        deleteSelectedOrders();
                    }

                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        super.onNegative(materialDialog);
                    }
                })
                .show();
    }

    /**
     * The joined string is what the server receives, and the list is kept for the success event.
     * If the joined string is empty, nothing is sent and isDeleting stays false.
     */
    final void deleteSelectedOrders() {
        String orderIds = getDataHelper().getSelectedIdsJoined();
        selectedOrderIds = getDataHelper().getSelectedIds();
        if (StringHelper.isNotEmpty(orderIds)) {
            if (deleteController == null) {
                deleteController = new DeleteOrderController(deleteCallback);
            }
            deleteController.deleteOrder(orderIds);
            isDeleting = true;
            couponAdapter.setCheckLocked(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page record begun in onResume.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
