/*
 * Drives a paged list of the user's orders for one order tab, along with the actions on each row.
 * A subclass supplies getOrderType, which sets the status string sent with list requests and the
 * tab id posted with the item count. Each network action creates its controller on first use,
 * bound to one of the listener fields. That listener dismisses the progress dialog, shows a toast
 * with the outcome and, on success, posts a refresh event through MyOrderManageActivity. The
 * refund path needs checkSonOrders to fill refundDetailIds and reset refundIndex before
 * cancelNextRefund walks that list one request at a time. onDestroy clears the listener on every
 * controller that was created.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MyOrderListAdapter;
import com.ixvonor.rongyiguang.adapter.MyOrderListAdapter.OnOrderActionClickListener;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.MyOrderListData;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.CheckOrderStatusModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.model.MyOrderListModel;
import com.ixvonor.rongyiguang.model.RequestPaymentModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.CancelRefundController;
import com.ixvonor.rongyiguang.network.controller.myorder.CloseOrderController;
import com.ixvonor.rongyiguang.network.controller.myorder.ConfirmOrderController;
import com.ixvonor.rongyiguang.network.controller.myorder.DelOrderDetailController;
import com.ixvonor.rongyiguang.network.controller.myorder.MyOrderListController;
import com.ixvonor.rongyiguang.network.controller.myorder.RequestPaymentController;
import com.ixvonor.rongyiguang.network.controller.order.CheckOrderStatusController;
import com.ixvonor.rongyiguang.param.DelOrderDetailParam;
import com.ixvonor.rongyiguang.param.MyOrderListParam;
import com.ixvonor.rongyiguang.param.OrderDetailForCartParam;
import com.ixvonor.rongyiguang.param.OrderIdParam;
import com.ixvonor.rongyiguang.param.RefundDetailIdParam;
import com.ixvonor.rongyiguang.param.RequestPaymentParam;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.ui.OrderEvaluateActivity;
import com.ixvonor.rongyiguang.ui.OrderPayActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 我的订单Fragment基类
 */
public abstract class BaseMyOrderFragment extends BaseViewPagerFragment {
    /**
     * Set by the view injector and nulled by its reset, so the list methods below assume the view
     * has been injected.
     */
    protected            SuperRecyclerView  recycleView;
    /**
     * Created in setupRecyclerView but attached to recycleView only when the first list response
     * or failure arrives.
     */
    MyOrderListAdapter      adapter;
    /**
     * Created in onCreate, so it exists before loadData can run. isFirstPage and getCurrentPage on
     * it decide whether a response replaces or appends rows and whether paging continues.
     */
    MyOrderListController   myOrderListController;
    MyOrderListData         orderListData;
    /**
     * Index in refundDetailIds of the next refund to cancel. checkSonOrders resets it to 0, and it
     * advances only after a cancel succeeds.
     */
    int  refundIndex      = 0;
    /**
     * Set true when a payment, confirm, status check or refund cancel request starts. It goes
     * false when that request's listener gets a result or a failure.
     */
    boolean isRequesting;
    /**
     * 服务状态
     */
    private int  hasRefundOrder  = 0;
    /**
     * A 0/1 flag like hasRefundOrder, rewritten by each checkSonOrders call. onRefundClick looks
     * at it only when hasRefundOrder is 0.
     */
    private int  hasProtectOrder = 0;
    /**
     * 退款业务ID
     */
    private ArrayList<String>                 refundDetailIds;
    private CancelRefundController            cancelRefundController;
    /**
     * Each success increments refundIndex and calls cancelNextRefund again, so the cancels run in
     * sequence. A failure or unsuccessful result stops the chain at the current id with an error
     * toast, and the list is not refreshed.
     */
    private UiDisplayListener<InfoBaseModel>  cancelRefundListener        = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onLoadFailed() {
            isRequesting = false;
            ToastHelper.show(getActivity(), getString(R.string.cancle_refund_error));
        }

        @Override
        public void onDataLoaded(InfoBaseModel object) {
            handleResult(object);
        }

        private void handleResult(InfoBaseModel object) {
            if (object == null || !object.isSuccess()) {
                isRequesting = false;
                ToastHelper.show(getActivity(), getString(R.string.cancle_refund_error));
            } else {
                refundIndex++;
                cancelNextRefund();
            }
        }
    };
    private RequestPaymentController          requestPaymentController;
    /**
     * Used for orders paid without the pay screen. Success needs isSuccess and isPaySuccess both
     * true. Otherwise the server's meta message is shown if it is non-empty, or a generic error if
     * not.
     */
    private UiDisplayListener<RequestPaymentModel> requestPaymentListener = new UiDisplayListener<RequestPaymentModel>() {
        @Override
        public void onLoadFailed() {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.text_general_error));
        }

        @Override
        public void onDataLoaded(RequestPaymentModel result) {
            ProgressDialogHelper.dismissCurrent();
            isRequesting = false;
            if (result != null && result.isSuccess() && result.isPaySuccess()) {
                String title = getString(R.string.pay_success);
                ToastHelper.show(getActivity(), title);
                //发送通知刷新数据
                MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
                // Posts the adapter's current count for this tab; the rows have not been reloaded
                // at this point.
                postDataEvent(String.valueOf(adapter.getItemCount()));
            } else {
                String title = getString(R.string.text_general_error);
                if (result != null) {
                    if (!StringHelper.isEmpty((result.getMetaMessage()))) {
                        title = result.getMetaMessage();
                    }
                }
                ToastHelper.show(getActivity(), title);
            }
        }
    };
    private ConfirmOrderController            confirmOrderController;
    /**
     * Judges the outcome by the success field rather than isSuccess. On success it only posts a
     * refresh event and shows no toast.
     */
    private UiDisplayListener<InfoBaseModel>  confirmOrderListener        = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            isRequesting = false;
            ToastHelper.show(getActivity(), R.string.text_general_error);
        }

        @Override
        public void onDataLoaded(InfoBaseModel infoBaseModel) {
            handleResult(infoBaseModel);
        }

        public void handleResult(InfoBaseModel infoBaseModel) {
            ProgressDialogHelper.dismissCurrent();
            isRequesting = false;
            if (infoBaseModel != null && infoBaseModel.success) {
                MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
            } else {
                ToastHelper.show(getActivity(), R.string.text_general_error);
            }
        }
    };
    /**
     * Receives both first-page and next-page results from myOrderListController and stops both the
     * pull-to-refresh spinner and the load-more progress before anything else.
     */
    private UiDisplayListener<MyOrderListModel>   myOrderListListener     = new UiDisplayListener<MyOrderListModel>() {
        @Override
        public void onLoadFailed() {
            recycleView.getSwipeToRefresh().setRefreshing(false);
            recycleView.hideMoreProgress();
            ToastHelper.show(getActivity(),R.string.get_order_list_error);
            // Attaching the adapter even on failure means the list gets an adapter although the
            // first load failed.
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
            }
        }

        @Override
        public void onDataLoaded(MyOrderListModel object) {
            handleResult(object);
        }

        private void handleResult(MyOrderListModel object) {
            recycleView.getSwipeToRefresh().setRefreshing(false);
            recycleView.hideMoreProgress();
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
            }
            if (object != null) {
                if (object.isSuccess()) {
                    if (object.result != null) {
                        // A first page replaces all rows. Later pages are appended to what is
                        // already shown.
                        if (myOrderListController.isFirstPage()) { //第一页时清空数据
                            adapter.clearItems();
                            if (recycleView.getAdapter() == null) {
                                recycleView.setAdapter(adapter);
                            }
                        }
                        // A missing or empty data list adds nothing, but the count is still
                        // posted. For example, an empty first page posts "0".
                        if (object.result.data != null && object.result.data.size() > 0) {
                            adapter.addItems(object.result.data);
                        }
                        postDataEvent(String.valueOf(adapter.getItemCount()));
                        // Load-more is reset to false only while pages remain. With totalPage 3,
                        // page 2 resets it and page 3 leaves it unchanged. A response without page
                        // info sets it to true.
                        if (object.result.page != null) {
                            if (myOrderListController.getCurrentPage() < object.result.page.totalPage) {
                                recycleView.setLoadingMore(false);
                            }
                        } else {
                            recycleView.setLoadingMore(true);
                        }
                    } else {
                        ToastHelper.show(getActivity(), R.string.get_order_list_error);
                    }
                } else {
                    // A server-side failure shows the server's message, or the generic list error
                    // when that message is empty.
                    String msg = object.getMetaMessage();
                    if (StringHelper.isEmpty(msg)) {
                        msg = getString(R.string.get_order_list_error);
                    }
                    ToastHelper.show(getActivity(), msg);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.get_order_list_error);
            }
        }
    };
    private CloseOrderController               closeOrderController;
    private DelOrderDetailController           delOrderDetailController;
    private CheckOrderStatusController         checkOrderStatusController;
    /**
     * Judges results the same way as closeOrderListener: a present meta with errno 0 is success,
     * and anything else shows the cancel error.
     */
    private UiDisplayListener<BaseMetaModel>   cancelOrderListener        = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.cancle_order_error));
        }

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            handleResult(result);
        }

        public void handleResult(BaseMetaModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result == null || result.meta == null || result.meta.errno != 0) {
                ToastHelper.show(getActivity(), getString(R.string.cancle_order_error));
            } else {
                MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
                String title = getString(R.string.close_order_success);
                ToastHelper.show(getActivity(), title);
            }
        }
    };
    /**
     * Success needs a non-null result with a meta whose errno is 0. It then posts a refresh event
     * and shows the close-success toast.
     */
    private UiDisplayListener<BaseMetaModel>  closeOrderListener       = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.cancle_order_error));
        }

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            handleResult(result);
        }

        public void handleResult(BaseMetaModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result == null || result.meta == null || result.meta.errno != 0) {
                ToastHelper.show(getActivity(), getString(R.string.cancle_order_error));
            } else {
                MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
                String title = getString(R.string.close_order_success);
                ToastHelper.show(getActivity(), title);
            }
        }
    };
    /**
     * Every response that arrives, whatever its status, ends with refreshList. A network failure
     * only shows a toast and does not refresh.
     */
    private UiDisplayListener<CheckOrderStatusModel>    checkOrderStatusListener  = new UiDisplayListener<CheckOrderStatusModel>() {
        @Override
        public void onDataLoaded(CheckOrderStatusModel data) {
            handleResult(data);
        }

        @Override
        public void onLoadFailed() {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.order_pay));
        }

        private void handleResult(CheckOrderStatusModel data) {
            ProgressDialogHelper.dismissCurrent();
            isRequesting = false;
            if (data != null) {
                if (data.isSuccess()) { //服务器获取成功
                    if (data.result != null) { //结果存在
                        // Any status other than "1" is reported as a failed check, although the
                        // server call itself succeeded.
                        if ("1".equals(data.result.status)) { //付款成功
                            String title = BaseMyOrderFragment.this.getString(R.string.pay_success);
                            ToastHelper.show(getActivity(), title);
                            MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
                            postDataEvent(String.valueOf(adapter.getItemCount()));
                        } else { //支付失败
                            ToastHelper.show(getActivity(), BaseMyOrderFragment.this.getString(R.string.order_status_check_error));
                        }
                    } else { //结果为空，该订单已被处理
                        ToastHelper.show(getActivity(), BaseMyOrderFragment.this.getString(R.string.order_be_handled));
                    }
                } else { //服务器获取失败
                    String msg = data.getMetaMessage();
                    if (StringHelper.isEmpty(msg)) {
                        msg = getString(R.string.order_status_check_error);
                    }
                    ToastHelper.show(getActivity(), msg);
                }
            } else { //解析错误
                ToastHelper.show(getActivity(), BaseMyOrderFragment.this.getString(R.string.order_status_check_error));
            }
            //本地刷新一次
            refreshList();
        }
    };
    /**
     * Uses the same errno rule as closeOrderListener and runs after the delete dialog is
     * confirmed.
     */
    private UiDisplayListener<BaseMetaModel>   delOrderDetailListener = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(BaseMyOrderFragment.this.getActivity(), getString(R.string.cancle_order_error));
        }

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            handleResult(result);
        }

        public void handleResult(BaseMetaModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result == null || result.meta == null || result.meta.errno != 0) {
                ToastHelper.show(BaseMyOrderFragment.this.getActivity(), BaseMyOrderFragment.this.getString(R.string.cancle_order_error));
            } else {
                MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
                String title = BaseMyOrderFragment.this.getString(R.string.close_order_success);
                ToastHelper.show(BaseMyOrderFragment.this.getActivity(), title);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_order_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance. refreshList and loadMore do nothing while it is
        // null.
        myOrderListController = new MyOrderListController(myOrderListListener);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerView runs on every onViewCreated, so each new view gets a fresh adapter and
        // fresh listeners.
        initView();
    }

    private void initView() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LogUtils.d(TAG, "RecycleRefreshBaseFragment -- mRecycleView ==" + recycleView);
        //下拉刷新的颜色
        recycleView.setRefreshingColorResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4);
        recycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh builds new list params, so the list restarts from the first
                // page.
                refreshList();
            }
        });
        //加载更多
        recycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Called when the list nears its end within the threshold of 1 passed below. The
                // count arguments are ignored, and paging position comes from the controller.
                loadMore();
            }
        }, 1);
        recycleView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // A new adapter means the rows from any previous view are dropped until the next response
        // fills it.
        adapter = new MyOrderListAdapter(getActivity());
        adapter.setOnOrderActionClickListener(new OnOrderActionClickListener() {
            @Override
            public void onRemindShipping(MyOrderListData data) {
                // Reminding only sends an IM message to data.imId, and the order itself is not
                // changed here.
                sendImMessage(data);
            }

            @Override
            public void onDeleteOrder(MyOrderListData data) {
                // Deleting builds a one-item list of order numbers. The request is sent only after
                // the user confirms the alert.
                ArrayList<String> orderNums = new ArrayList<>();
                orderNums.add(data.orderNum);
                showAlertDialog(getString(R.string.notify_delete_order), orderNums);
            }

            @Override
            public void onPay(MyOrderListData data) {
                BaseMyOrderFragment.this.onPayClick(data);
            }

            @Override
            public void onConfirmReceipt(MyOrderListData data) {
                BaseMyOrderFragment.this.onConfirmClick(data);
            }

            @Override
            public void onCloseOrder(MyOrderListData data) {
                BaseMyOrderFragment.this.onCloseClick(data);
            }
        });
    }

    /**
     * Reloads by giving the controller a freshly built param. The response goes to
     * myOrderListListener, which clears the rows when the controller reports a first page.
     */
    public void refreshList() {
        if (myOrderListController != null) {
            recycleView.getSwipeToRefresh().setRefreshing(false);
            MyOrderListParam param = createListParam();
            myOrderListController.setListParam(param);
        }
    }

    /**
     * Subclasses may override this to add fields. The base class sets only status, taken from
     * getStatus.
     */
    protected MyOrderListParam createListParam() {
        MyOrderListParam param = new MyOrderListParam();
        param.status = getStatus();
        return param;
    }

    /**
     * Asks the controller for the next page, and myOrderListListener appends the rows it returns.
     */
    public void loadMore() {
        if (myOrderListController != null) {
            recycleView.getSwipeToRefresh().setRefreshing(true);
            myOrderListController.loadNextPage();
        }
    }

    /**
     * Maps the tab to a status string: PAYING gives "2", SENDING "3", EVALUATION "4" and FINISH
     * "5". Any other type, including null, gives "1".
     */
    private String getStatus() {
        String status = "1";
        if (getOrderType() == EMyOrderType.PAYING) {
            status = "2";
        } else if (getOrderType() == EMyOrderType.SENDING) {
            status = "3";
        } else if (getOrderType() == EMyOrderType.EVALUATION) {
            status = "4"; //待评价
        } else if (getOrderType() == EMyOrderType.FINISH) {
            status = "5"; //已经完成
        }
        return status;
    }

    @Override
    protected void loadData() {
        refreshList();
    }

    /**
     * 发送IM消息
     *
     * @param data 订单信息
     */
    final void sendImMessage(MyOrderListData data) {
        if (data != null && StringHelper.isNotEmpty(data.imId)) {
            String orderNo = data.orderNum;
            String content = String.format(this.getString(R.string.modify_address_message_content), orderNo);
            AppApplication.getInstance().getPushService().sendImMessage(data.imId, createImMessage(content, data), new EMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String error) {

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    /**
     * Builds a text message addressed to data.imId. The sender's avatar and nickname come from
     * saved preferences. The other party's logo, nickname and shop id are added only when
     * non-empty, and brandName only for guide orders.
     */
    private EMMessage createImMessage(String content, MyOrderListData data) {
        EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
        emMessage.addBody(new TextMessageBody(content));
        //设置接收者的imID
        emMessage.setReceipt(data.imId);

        emMessage.setAttribute("memberImg", mSharedPreferencesHelper.getString("userHead"));
        emMessage.setAttribute("nickName", mSharedPreferencesHelper.getString("userNikeName"));
        if (StringHelper.isNotEmpty(data.userLogo)) {
            emMessage.setAttribute("em_other_head_img", data.userLogo);
        }
        if (StringHelper.isNotEmpty(data.nickName)) {
            emMessage.setAttribute("em_other_head_name", data.nickName);
        }
        if (StringHelper.isNotEmpty(data.shopId)) {
            emMessage.setAttribute("shopid", data.shopId);
        }
        if (StringHelper.isNotEmpty(data.brandName) && data.isGuide()) {
            emMessage.setAttribute("shopName", data.brandName);
        }
        // Marks the message as newly created before it is handed to the push service.
        emMessage.status = EMMessage.Status.CREATE;
        return emMessage;
    }

    /**
     * 点击退款
     *
     * @param data 选中的订单数据
     */
    final void onRefundClick(MyOrderListData data) {
        boolean isMulti = checkSonOrders(data);
        //没有退款中或维权中的子订单
        if (!isMulti) {
            String msg = this.getString(R.string.refund_tip_single);
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.dialog_title))
                    .content(msg)
                    .positiveText(getString(R.string.order_refund))
                    .negativeText(getString(R.string.cancel))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            // Shows the refund confirmation, and its OK button reloads the list.
                            showConfirmDialog(false, true);
                        }
                    })
                    .show();
        } else { //有退款中或维权中的子订单
            if (hasRefundOrder == 1) {
                showRefundConfirmDialog();
            } else if (hasProtectOrder == 1) {
                String msg = this.getString(R.string.refund_protect_tip);
                new MaterialDialog.Builder(getActivity())
                        .title(getString(R.string.dialog_title))
                        .content(msg)
                        .positiveText(getString(R.string.order_refund))
                        .negativeText(getString(R.string.cancel))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                // Passing true shows the comment message rather than the refund
                                // one, with a list reload on OK.
                                showConfirmDialog(true, true);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Confirming starts cancelNextRefund at the refundIndex that checkSonOrders has just reset to
     * 0.
     */
    private void showRefundConfirmDialog() {
        String msg = this.getString(R.string.refund_tip);
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.dialog_title))
                .content(msg)
                .positiveText(getString(R.string.order_refund))
                .negativeText(getString(R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        cancelNextRefund();
                    }
                })
                .show();
    }

    /**
     * 进行取消退款操作
     */
    final void cancelNextRefund() {
        if (refundIndex < refundDetailIds.size()) {
            if (cancelRefundController == null) {
                cancelRefundController = new CancelRefundController(cancelRefundListener);
            }
            ProgressDialogHelper.showDefault(getActivity());
            isRequesting = true;
            // Each request shows the progress dialog. The listener's success path does not dismiss
            // it before the next request.
            cancelRefundController.loadWithParam(createRefundDetailParam(refundDetailIds.get(refundIndex)));
        } else {
            refreshList();
        }
    }

    private RefundDetailIdParam createRefundDetailParam(String refundDetailId) {
        RefundDetailIdParam param = new RefundDetailIdParam();
        param.refundDetailId = refundDetailId;
        return param;
    }

    /**
     * 检查子订单数据
     *
     * @param data 父订单数据
     * @return 是否有退款中或维权中的子订单
     */
    private boolean checkSonOrders(MyOrderListData data) {
        boolean isMulti = false;
        hasRefundOrder = 0;
        hasProtectOrder = 0;
        refundIndex = 0;
        if (data != null && data.sonOrderList != null && data.sonOrderList.size() > 0) {
            if (refundDetailIds == null) {
                refundDetailIds = new ArrayList<>();
            }
            refundDetailIds.clear();
            isMulti = false;
            for (int i = 0; i < data.sonOrderList.size(); i++) {
                SonOrderDetail sonOrder = data.sonOrderList.get(i);
                if (sonOrder.isOrderStatusRefund()) {
                    hasRefundOrder = 1;
                    refundDetailIds.add(sonOrder.applicationId);
                    isMulti = true;
                } else if (sonOrder.isOrderStatusProtect()) {
                    hasProtectOrder = 1;
                    isMulti = true;
                }
            }
        }
        return isMulti;
    }

    /**
     * A total of exactly 0 skips the pay screen and requests payment directly. Any other total
     * opens OrderPayActivity with the price, original price, postage and a one-item order list
     * under "data". A null order does nothing.
     */
    final void onPayClick(MyOrderListData data) {
        if (data != null) {
            double totalPrice = data.getTotalPrice();
            if (totalPrice == 0) {
                ArrayList<String> orderIds = new ArrayList<>();
                orderIds.add(data.orderNum);
                requestPayment(orderIds);
            } else {
                Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                intent.putExtra("orderPayPrice", data.getTotalPrice());
                intent.putExtra("orderOldPrice", data.getOriginalTotalPrice());
                intent.putExtra("orderPostage", data.getCommodityPostage());
                ArrayList<String> orderIds = new ArrayList<>();
                orderIds.add(data.orderNum);
                intent.putExtra("data", orderIds);
                startActivity(intent);
            }
        }
    }

    /**
     * A null list does nothing. The controller is created once and reused, and setPaymentParam is
     * the call that sends the request.
     */
    private void requestPayment(ArrayList<String> orderNum) {
        if (orderNum != null) {
            if (requestPaymentController == null) {
                requestPaymentController = new RequestPaymentController(requestPaymentListener);
            }
            ProgressDialogHelper.showDefault(getActivity());
            isRequesting = true;
            requestPaymentController.setPaymentParam(createPaymentParam(orderNum));
        }
    }

    private RequestPaymentParam createPaymentParam(ArrayList<String> orderNum) {
        RequestPaymentParam param = new RequestPaymentParam();
        param.orderNums = orderNum;
        param.paymentEventType = "1";
        return param;
    }

    /**
     * Needs a non-empty orderId. Without one, nothing happens and no progress dialog appears.
     */
    final void onConfirmClick(MyOrderListData data) {
        if (data != null && StringHelper.isNotEmpty(data.orderId)) {
            if (confirmOrderController == null) {
                confirmOrderController = new ConfirmOrderController(confirmOrderListener);
            }
            ProgressDialogHelper.showDefault(getActivity());
            isRequesting = true;
            confirmOrderController.loadWithParam(createOrderIdParam(data.orderId));
        }
    }

    private OrderIdParam createOrderIdParam(String orderId) {
        OrderIdParam param = new OrderIdParam();
        param.orderId = orderId;
        return param;
    }

    /**
     * 点击评论 OrderEvaluateActivity
     */
    final void onEvaluateClick(MyOrderListData data) {
        if (data != null) {
            Intent intent = new Intent(getActivity(), OrderEvaluateActivity.class);
            intent.setExtrasClassLoader(MyOrderListData.class.getClassLoader());
            intent.putExtra("type", 1);
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    /**
     * 点击关闭
     */
    final void onCloseClick(MyOrderListData data) {
        if (closeOrderController == null) {
            closeOrderController = new CloseOrderController(closeOrderListener);
        }
        OrderDetailForCartParam param = new OrderDetailForCartParam();
        param.orderNum = data.orderNum;
        ProgressDialogHelper.showDefault(getActivity());
        closeOrderController.loadWithParam(param);
    }



    /**
     * Tags the count with the tab id: PAYING 0, SENDING 1, EVALUATION 2, and -1 for any other
     * type. For example, a SENDING tab with 7 rows posts id 1 and text "7".
     */
    final void postDataEvent(String text) {
        MyOrderManageActivity.MyOrderDataEvent dataEvent = new MyOrderManageActivity.MyOrderDataEvent();
        dataEvent.id = -1;
        dataEvent.text = text;
        if (getOrderType() == EMyOrderType.PAYING) {
            dataEvent.id = 0;
        } else if (getOrderType() == EMyOrderType.SENDING) {
            dataEvent.id = 1;
        } else if (getOrderType() == EMyOrderType.EVALUATION) {
            dataEvent.id = 2;
        }
        EventBus.getDefault().post(dataEvent);
    }

    /**
     * 校验订单方法
     *
     * @param orderType 校验类型
     */
    final void checkOrderStatus(String orderType) {
        if (checkOrderStatusController == null) {
            checkOrderStatusController = new CheckOrderStatusController(checkOrderStatusListener);
        }
        isRequesting = true;
        ProgressDialogHelper.showDefault(getActivity());
        checkOrderStatusController.queryOrderStatus(orderType);
    }

    /**
     * 显示确定弹出窗
     */
    final void showConfirmDialog(boolean isComment, final boolean refresh) {
        if (isComment) {
            new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.comment_tips))
                    .setMessage(getActivity().getString(R.string.sure_to_comment))
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (refresh) {
                                        refreshList();
                                    }
                                }
                            }).create().show();
        } else {
            new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.comment_tips))
                    .setMessage(getActivity().getString(R.string.sure_to_refund))
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (refresh) {
                                        refreshList();
                                    }
                                }
                            }).create().show();
        }
    }

    /**
     * 显示提示框
     *
     * @param title 提示内容
     */
    final void showAlertDialog(String title, final ArrayList<String> param) {
        if (StringHelper.isNotEmpty(title)) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.order_tips)
                    .setMessage(title)
                    .setPositiveButton(R.string.dialog_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            delOrderDetail(param);
                        }
                    })
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
        } else {
            ToastHelper.show(getActivity(), R.string.service_message_error);
        }
    }

    /**
     * 显示信息提示框
     */
    final void showMessageDialog(String title) {
        new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.order_tips))
                .setMessage(title)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //发送刷新数据
                                MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
                            }
                        }).create().show();
    }

    /**
     * Sends all the given order numbers in one delete request, with the progress dialog shown
     * until delOrderDetailListener dismisses it.
     */
    public void delOrderDetail(ArrayList<String> closeOrderNums) {
        if (delOrderDetailController == null) {
            delOrderDetailController = new DelOrderDetailController(delOrderDetailListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        delOrderDetailController.loadWithParam(createDelOrderDetailParam(closeOrderNums));
    }

    private DelOrderDetailParam createDelOrderDetailParam(ArrayList<String> closeOrderNums) {
        DelOrderDetailParam param = new DelOrderDetailParam();
        param.closeOrderNums = closeOrderNums;
        return param;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (confirmOrderController != null) {
            confirmOrderController.setListener(null);
        }
        if (cancelRefundController != null) {
            cancelRefundController.setListener(null);
        }
        if(myOrderListController != null){
            myOrderListController.setListener(null);
        }
        if(requestPaymentController != null){
            requestPaymentController.setListener(null);
        }
        if(delOrderDetailController != null){
            delOrderDetailController.setListener(null);
        }
        if(closeOrderController != null){
            closeOrderController.setListener(null);
        }
        if(checkOrderStatusController != null){
            checkOrderStatusController.setListener(null);
        }
    }

    /**
     * Names the tab this instance shows. getStatus and postDataEvent both branch on it, and a type
     * they do not list falls back to status "1" and id -1.
     */
    public abstract EMyOrderType getOrderType();
}
