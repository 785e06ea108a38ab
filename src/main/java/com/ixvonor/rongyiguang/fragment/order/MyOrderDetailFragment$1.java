/*
 * Callback for the order detail request. Each outcome first dismisses the current progress dialog.
 * A successful response stores the detail on the fragment and runs its refresh steps; any failure
 * shows a toast.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.OrderModelDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class MyOrderDetailFragment$1
    implements UiDisplayListener
{

    final MyOrderDetailFragment fragment;

    @Override
    public void onDataLoaded(Object obj)
    {
        showOrderDetail((OrderModelDetailModel)obj);
    }

    @Override
    public void onLoadFailed()
    {
        // Transport failure: it uses the same dismiss-then-toast sequence as the empty-result
        // path, so both paths close the progress dialog.
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(fragment.getActivity(), R.string.order_detail_load_failed);
    }

    /**
     * There are four outcomes: a null model, a server-reported failure, a success with no result
     * data, and a full success. Only the last one changes fragment state.
     */
    public void showOrderDetail(OrderModelDetailModel model)
    {
        ProgressDialogHelper.dismissCurrent();
        if (model != null)
        {
            if (model.isSuccess())
            {
                if (model.result != null && model.result.data != null)
                {
                    // The detail is assigned before any of the refresh calls, and they run in this
                    // order, ending with the price-change dialog once every section has been
                    // refreshed.
                    fragment.orderDetail = model.result.data;
                    if (fragment.orderDetail.orderList != null && fragment.orderDetail.orderList.size() > 0)
                    {
                        // confirmOrderId takes the id of the first order only when the list is
                        // non-null and non-empty; otherwise it keeps whatever value it held
                        // before.
                        fragment.confirmOrderId = fragment.orderDetail.orderList.get(0).orderId;
                    }
                    fragment.refreshAddress();
                    fragment.refreshPriceInfo();
                    fragment.refreshDiscounts();
                    fragment.refreshTimeline();
                    fragment.refreshStatusButtons();
                    fragment.refreshOrderList();
                    fragment.showPriceChangeDialog();
                } else
                {
                    ToastHelper.show(fragment.getActivity(), R.string.order_detail_load_failed);
                }
            } else
            {
                // Server-side failure: the meta message is shown when it is non-empty, otherwise
                // the generic load-failed text.
                String message = model.getMetaMessage();
                if (StringHelper.isEmpty(message))
                {
                    message = fragment.getString(R.string.order_detail_load_failed);
                }
                ToastHelper.show(fragment.getActivity(), message);
            }
        } else
        {
            ToastHelper.show(fragment.getActivity(), R.string.order_detail_load_failed);
        }
    }

    MyOrderDetailFragment$1(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
