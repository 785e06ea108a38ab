/*
 * Shows the full order list with a delete mode. A long press on a row enters delete mode, which
 * shows the delete bar and a menu item for leaving it. In delete mode a row tap toggles that
 * order's check in mBaseDataHelper; otherwise a tap opens order confirmation or coupon detail. The
 * delete button asks for confirmation, then hands the joined selected ids to a
 * DeleteOrderController. Its listener resets the in-flight state and, on status 0, leaves delete
 * mode and reloads. Mode changes go out as the local broadcast "com.rongyiguang.updateDeleteMode",
 * and a local receiver refreshes the delete count when "com.rongyiguang.updateOrderCheckStatus"
 * arrives.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyActivityList;
import com.ixvonor.rongyiguang.bean.MyGroupCouponDetail;
import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.controller.DeleteOrderController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.ui.ConfirmOrderActivity;
import com.ixvonor.rongyiguang.ui.MyCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import lib.Effectstype;
import lib.NiftyDialogBuilder;

public class AllOrdersFragment extends OrdersBaseFragment{
    private MenuItem mDeleteMenuItem;
    /**
     * True from a long press until onRestSelect runs. It decides whether the repeal menu item is
     * visible and whether a row tap toggles a check or opens a screen.
     */
    private boolean isDeleteMode = false;
    /**
     * Read only in onActivityCreated: when false, the first automatic refresh is skipped.
     */
    protected boolean isNeedLoadData = true;
    private DeleteOrderController mDeleteOrderController;
    /**
     * Set once a delete request is sent and cleared by either listener callback. While it is true,
     * the repeal item, row toggles and the delete button do nothing.
     */
    private boolean isDeleting = false;
    /**
     * A 56dp blank footer row, visible only in delete mode.
     */
    private TextView footerSpacer;

    public static AllOrdersFragment newInstance() {
        return new AllOrdersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives for the
        // whole fragment, not just while the view exists.
        LocalBroadcastManager
                .getInstance(getActivity())
                .registerReceiver(updateDeleteCheckReceiver,
                        new IntentFilter("com.rongyiguang.updateOrderCheckStatus"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, once the activity exists, unless isNeedLoadData was turned
        // off beforehand.
        if(isNeedLoadData) {
            onRefreshStarted(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        LogUtil.d(TAG, "onCreateOptionsMenu -- > ");
        // Whatever the menu already holds is dropped, so it contains only what R.menu.repeal
        // inflates.
        menu.clear();
        inflater.inflate(R.menu.repeal, menu);
        mDeleteMenuItem = menu.findItem(R.id.action_repeal);
        mDeleteMenuItem.setIcon(getActivity().getResources().getDrawable(R.drawable.ic_repeal));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        LogUtil.d(TAG, "onPrepareOptionsMenu -- > isDeleteMode = " + isDeleteMode);
        // Each supportInvalidateOptionsMenu call leads back here, so the repeal item's visibility
        // always follows isDeleteMode.
        mDeleteMenuItem.setVisible(isDeleteMode);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // 退出删除模式
            case R.id.action_repeal:
                // Leaving delete mode clears the selection, so it is refused while a delete
                // request is still in flight.
                if(!isDeleting) {
                    onRestSelect();
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Leaves delete mode only if it is active: it resets the flag, rebuilds the menu to hide the
     * repeal item, and hides the delete bar while clearing the selection. Calling it outside
     * delete mode has no effect.
     */
    public void onRestSelect() {
        if(isDeleteMode) {
            isDeleteMode = false;
            getActivity().supportInvalidateOptionsMenu();
            updateDeleteStatus(false);
        }
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    @Override
    protected void setUpViewComponent() {
        // 后背添加一个大高度View,因为下面删除布局是绝度布局,超过显示边界
        footerSpacer = new TextView(getActivity());
        footerSpacer.setHeight(Utils.dip2px(getActivity(),56));
        mLvList.addFooterView(footerSpacer);
        footerSpacer.setVisibility(View.GONE);

        super.setUpViewComponent();

        // Pay buttons are on by default; updateDeleteStatus turns them off in delete mode and back
        // on when leaving it.
        mCursorAdapter.setShowPayBtnView(true);

        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past getTotalCount belong to footer rows such as footerSpacer,
                // which have no order behind them.
                if(null == mCursorAdapter || position >= mCursorAdapter.getTotalCount()) {
                    return;
                }
                MyGroupCouponListDetail group = mCursorAdapter.getItem(position);
                if(isDeleteMode) {
                    if(!isDeleting) {
                        // The check is stored in the helper by orderId, not in the row object. The
                        // button label is then reformatted with the helper's selected count.
                        mBaseDataHelper.setChecked(!group.isCheck, group.orderId);
                        LogUtil.e(TAG, "setOnItemClickListener -- > orderId = " + group.orderId);
                        LogUtil.e(TAG, "setOnItemClickListener -- > isCheck = " + !group.isCheck);
                        mBtnDelete.setText(String.format(getString(R.string.delete),
                                mBaseDataHelper.getSelectedCount()));
                    }
                } else {
                    // For displayStatus 0, only the first detail entry is consulted. If its
                    // outDateFlag is 0 the order goes to ConfirmOrderActivity; otherwise a tip is
                    // shown. An empty detail list makes the tap do nothing.
                    if(group.displayStatus == 0) {
                        if(group.detailList != null && group.detailList.size() > 0) {
                            MyGroupCouponDetail groupDetail = group.detailList.get(0);
                            if(groupDetail.outDateFlag == 0) {
                                Intent i = new Intent(getActivity(), ConfirmOrderActivity.class);
                                i.putExtra("orderId", group.orderId);
                                startActivity(i);
                            } else {
                                ToastHelper.show(getString(R.string.coupon_out_of_date_tips));
                            }
                        }
                    } else {
                        // Any other displayStatus opens the coupon detail. The activity id and
                        // isOutPutCoupon (the inverse of notOutCodeFlag) are sent only when the
                        // first detail has a non-empty activity list. orderId is always sent.
                        Intent i = new Intent(getActivity(), MyCouponDetailActivity.class);
                        if(group.detailList != null && group.detailList.size() > 0
                                && group.detailList.get(0) != null
                                && group.detailList.get(0).myActivityList != null
                                && group.detailList.get(0).myActivityList.size()>0) {
                            i.putExtra("id", group.detailList.get(0).myActivityList.get(0).activitiesId);
                            i.putExtra("isOutPutCoupon", !group.notOutCodeFlag);
                        }
                        i.putExtra("orderId", group.orderId);
                        startActivity(i);
                    }
                }
            }
        });
        mLvList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Enters delete mode whatever the current state, starting the label at a count of
                // 0. Returning true consumes the long press, so no item click follows it.
                isDeleteMode = true;
                getActivity().supportInvalidateOptionsMenu();
                mBtnDelete.setText(String.format(getString(R.string.delete), 0));
                updateDeleteStatus(true);
                return true;
            }
        });
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only in delete mode with no request in flight. With nothing selected, a
                // hint is shown instead of the confirmation dialog.
                if(isDeleteMode && !isDeleting) {
                    if(mBaseDataHelper.getSelectedCount() > 0) {
                        onDeleteOrders();
                    } else {
                        ToastHelper.show(getActivity(),getString(R.string.order_list_select_tips));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // 避免界面销毁后,后台线程还在回掉
        if(mDeleteOrderController != null) {
            mDeleteOrderController.setUiDisplayListener(null);
        }
        if(mBaseDataHelper != null) {
            mBaseDataHelper.clearSelection();
        }
        // Pairs with the registration in onCreate.
        LocalBroadcastManager
                .getInstance(getActivity())
                .unregisterReceiver(updateDeleteCheckReceiver);
        super.onDestroy();
    }


    /**
     * On each matching broadcast, rewrites the delete button label with the helper's current
     * selected count. Null intents, other actions, an unbound button and a fragment not attached
     * are ignored; getString throws on a detached fragment.
     */
    private BroadcastReceiver updateDeleteCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG, "onReceive --> ");
            if(intent == null) {
                return;
            }
            if(!"com.rongyiguang.updateOrderCheckStatus".equals(intent.getAction())) {
                return;
            }
            if(null == mBtnDelete) {
                return;
            }
            if(isAdded()) {
                mBtnDelete.setText(String.format(getString(R.string.delete),
                        mBaseDataHelper.getSelectedCount()));
            }
        }
    };


    /**
     * Shows or hides the delete bar, mLine and the spacer together, and switches the adapter
     * between delete mode and pay-button mode. Pull-to-refresh is disabled while the bar is shown.
     * Only leaving clears the selection. Both directions broadcast
     * "com.rongyiguang.updateDeleteMode" with an isDeleteMode extra.
     */
    private void updateDeleteStatus(boolean isShow) {
        if(isShow) {
            mLayout.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            footerSpacer.setVisibility(View.VISIBLE);
            mCursorAdapter.setDeleteMode(true);
            mCursorAdapter.setShowPayBtnView(false);
            mPtrLayout.setEnabled(false);
        } else {
            mLayout.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            footerSpacer.setVisibility(View.GONE);
            mCursorAdapter.setDeleteMode(false);
            mCursorAdapter.setShowPayBtnView(true);
            mBaseDataHelper.clearSelection();
            mPtrLayout.setEnabled(true);
        }
        LogUtil.e(TAG, "updateDeleteStatus --> ");
        Intent intent = new Intent("com.rongyiguang.updateDeleteMode");
        intent.putExtra("isDeleteMode", isShow);
        LocalBroadcastManager
                .getInstance(getActivity())
                .sendBroadcast(intent);

    }


    @Override
    public Loader<Cursor> getCursorLoader() {
        return mBaseDataHelper.createLoader();
    }


    /**
     * Builds a confirmation dialog. Only the confirm button goes on to deleteOrders; cancel and an
     * outside touch just close it.
     */
    private void onDeleteOrders() {
        final NiftyDialogBuilder dialogBuilder = new NiftyDialogBuilder(getActivity(), R.style.dialog_untran);
        dialogBuilder
                .withTitle(getString(R.string.dialog_delete_order_title))
                .withMessage(getString(R.string.dialog_delete_order_msg))
                .withDuration(700)
                .withEffect(Effectstype.Fadein)
                .withButton1Text(getString(R.string.confirm))
                .withButton2Text(getString(R.string.cancel))
                .isCancelableOnTouchOutside(true)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        deleteOrders();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();

    }

    private void deleteOrders() {
        // An empty joined id string sends nothing, and isDeleting stays false.
        String ids = mBaseDataHelper.getSelectedIdsJoined();
        if(StringHelper.isNotEmpty(ids)) {
            // The controller is created on the first delete and reused afterwards, always with
            // uiDeleteOrderListener.
            if(mDeleteOrderController == null) {
                mDeleteOrderController = new DeleteOrderController(uiDeleteOrderListener);
            }
            mDeleteOrderController.deleteOrders(ids);
            isDeleting = true;
            mCursorAdapter.setDeleting(true);
            // Progress 10 is set here and set back to 0 by both listener callbacks.
            mBtnDelete.setProgress(10);
        }
    }

    /**
     * Both callbacks first clear isDeleting and the adapter's deleting state, then restore the
     * button label from the still-held selection. Status 0 leaves delete mode, reloads and
     * confirms. Any other status shows the server message when it is non-empty. Null data or meta
     * shows delete_fail, and a failed request shows net_error.
     */
    private UiDisplayListener<DefaultModel> uiDeleteOrderListener = new UiDisplayListener<DefaultModel>() {

        @Override
        public void onSuccessDisplay(DefaultModel data) {
            isDeleting = false;
            mBtnDelete.setProgress(0);
            mBtnDelete.setText(String.format(getString(R.string.delete),
                    mBaseDataHelper.getSelectedCount()));
            mCursorAdapter.setDeleting(false);
            if (null != data && data.getMeta() != null) {
                if (data.getMeta().getStatus() == 0) {
                    onRestSelect();
                    onRefreshStarted(null);
                    ToastHelper.show(getActivity(),getString(R.string.delete_success));
                } else {
                    if(StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                        ToastHelper.show(getActivity(),data.getMeta().getMsg());
                    }
                }
            } else {
                ToastHelper.show(getActivity(),getString(R.string.delete_fail));
            }

        }
        @Override
        public void onFailDisplay() {
            isDeleting = false;
            mCursorAdapter.setDeleting(false);
            mBtnDelete.setProgress(0);
            mBtnDelete.setText(String.format(getString(R.string.delete),
                    mBaseDataHelper.getSelectedCount()));
            ToastHelper.show(getString(R.string.net_error));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("AllOrdersFragment"); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        // The page end is reported under the same name as the start in onResume, so the two calls
        // pair up for this page.
        MobclickAgent.onPageEnd("AllOrdersFragment");
    }
}
