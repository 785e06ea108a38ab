/*
 * Binds the order detail fragment's views to its fields and attaches click listeners to three of
 * them. inject looks up each view by id in the given source object, casts it to the field's type,
 * and stores it on the target. reset sets the same fields back to null. Between an inject and the
 * next reset, every field below refers to a live view; after reset they are null until inject runs
 * again, so fragment code that touches them must run only while they are bound.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyOrderDetailFragment$$ViewInjector<T extends MyOrderDetailFragment>
    implements ButterKnife.Injector<T>
{

    /**
     * obj is the root the finder searches, such as the fragment's inflated view. The finder
     * decides how ids are resolved against it, so the same method works for any target type T.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object obj)
    {
        // findRequiredView throws if the id is absent from obj's hierarchy, and the quoted
        // description names the field in the error message. castView then casts to the field's
        // type and throws with the same description on a mismatch. Every binding down to the
        // postage text follows this pattern, so any single missing or mistyped view aborts the
        // whole inject.
        target.consigneeText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a01c2, "field 'mTvUserInfo'"), 0x7f0a01c2, "field 'mTvUserInfo'");
        target.phoneText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a01c3, "field 'mTvUserPhone'"), 0x7f0a01c3, "field 'mTvUserPhone'");
        target.addressText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a00fa, "field 'mTvAddress'"), 0x7f0a00fa, "field 'mTvAddress'");
        target.expressNameText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0167, "field 'mTvExpressName'"), 0x7f0a0167, "field 'mTvExpressName'");
        target.expressBillIdText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0168, "field 'mTvExpressNumber'"), 0x7f0a0168, "field 'mTvExpressNumber'");
        // LinearLayout fields are cast to LinearLayout, so the layout element behind each of these
        // ids has to be a LinearLayout or a subclass of it, or castView throws.
        target.expressLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a015c, "field 'mLlExpress'"), 0x7f0a015c, "field 'mLlExpress'");
        target.orderListContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a01ba, "field 'mLlCommodityInfo'"), 0x7f0a01ba, "field 'mLlCommodityInfo'");
        target.hongBaoText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0350, "field 'mTvOrderRebatePrice'"), 0x7f0a0350, "field 'mTvOrderRebatePrice'");
        target.hongBaoLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a034f, "field 'mLlRebateMoney'"), 0x7f0a034f, "field 'mLlRebateMoney'");
        target.rebateText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0352, "field 'mTvCouponMoney'"), 0x7f0a0352, "field 'mTvCouponMoney'");
        target.rebateLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0351, "field 'mLlCouponMoney'"), 0x7f0a0351, "field 'mLlCouponMoney'");
        target.scoreDiscountText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0354, "field 'mTvRyMoney'"), 0x7f0a0354, "field 'mTvRyMoney'");
        target.scoreDiscountLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0353, "field 'mLlRyMoney'"), 0x7f0a0353, "field 'mLlRyMoney'");
        target.orderNumText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0355, "field 'mTvOrderNumber'"), 0x7f0a0355, "field 'mTvOrderNumber'");
        target.commitTimeText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0357, "field 'mTvOrderSubmitTime'"), 0x7f0a0357, "field 'mTvOrderSubmitTime'");
        target.commitTimeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0356, "field 'mLlSubmit'"), 0x7f0a0356, "field 'mLlSubmit'");
        target.payTimeText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a035b, "field 'mTvOrderPayTime'"), 0x7f0a035b, "field 'mTvOrderPayTime'");
        target.payTimeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a035a, "field 'mLlPaying'"), 0x7f0a035a, "field 'mLlPaying'");
        target.deliverTimeText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a035f, "field 'mTvOrderSendTime'"), 0x7f0a035f, "field 'mTvOrderSendTime'");
        target.deliverTimeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a035e, "field 'mLlSend'"), 0x7f0a035e, "field 'mLlSend'");
        target.receiveTimeText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0361, "field 'mTvReceiveTime'"), 0x7f0a0361, "field 'mTvReceiveTime'");
        target.receiveTimeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0360, "field 'mLlReceive'"), 0x7f0a0360, "field 'mLlReceive'");
        target.cancelTimeText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a035d, "field 'mTvCancelTime'"), 0x7f0a035d, "field 'mTvCancelTime'");
        target.cancelTimeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a035c, "field 'mLlCancel'"), 0x7f0a035c, "field 'mLlCancel'");
        target.closeTimeText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0359, "field 'mTvCloseTime'"), 0x7f0a0359, "field 'mTvCloseTime'");
        target.closeTimeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0358, "field 'mLlClose'"), 0x7f0a0358, "field 'mLlClose'");
        target.commentTimeText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0363, "field 'mTvCommentTime'"), 0x7f0a0363, "field 'mTvCommentTime'");
        target.commentTimeLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0362, "field 'mLlComment'"), 0x7f0a0362, "field 'mLlComment'");
        target.payAmountText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a0183, "field 'mTvOrderSumPrice'"), 0x7f0a0183, "field 'mTvOrderSumPrice'");
        target.nextStatusText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a024d, "field 'mTvOrderNotifyInfo'"), 0x7f0a024d, "field 'mTvOrderNotifyInfo'");
        target.postageText = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0a024c, "field 'mTvOrderPostage'"), 0x7f0a024c, "field 'mTvOrderPostage'");
        // A view that both fills a field and receives a listener is looked up once into a local,
        // so the same View instance gets both. Its description lists the field and the method, so
        // a missing view reports both uses.
        View deleteView = (View)finder.findRequiredView(obj, 0x7f0a024e, "field 'mTvDel' and method 'onDeleteAllOrders'");
        target.deleteOrderText = (TextView)finder.castView(deleteView, 0x7f0a024e, "field 'mTvDel'");
        // Each listener holds this injector and the target. Its description string ties it to
        // onDeleteAllOrders, just as the next two are tied to onHandle and onCloseOrder.
        deleteView.setOnClickListener(new MyOrderDetailFragment$$ViewInjector$1(this, target));
        View handleView = (View)finder.findRequiredView(obj, 0x7f0a0170, "field 'mBtHandle' and method 'onHandle'");
        target.actionText = (TextView)finder.castView(handleView, 0x7f0a0170, "field 'mBtHandle'");
        // The view bound to actionText is the one the description calls mBtHandle. Casting it to
        // TextView accepts a Button, since Button extends TextView.
        handleView.setOnClickListener(new MyOrderDetailFragment$$ViewInjector$2(this, target));
        View closeView = (View)finder.findRequiredView(obj, 0x7f0a024f, "field 'mTvClose' and method 'onCloseOrder'");
        target.payTipText = (TextView)finder.castView(closeView, 0x7f0a024f, "field 'mTvClose'");
        // MyOrderDetailFragment$$ViewInjector$3 forwards debounced clicks on this view to
        // showCloseOrderDialog.
        closeView.setOnClickListener(new MyOrderDetailFragment$$ViewInjector$3(this, target));
    }

    /**
     * Clears each of the 34 view fields that inject sets, including the three clickable ones, so
     * the fragment drops its view references. The listeners are not removed from the views here;
     * they go away with the views themselves.
     */
    @Override
    public void reset(T target)
    {
        target.consigneeText = null;
        target.phoneText = null;
        target.addressText = null;
        target.expressNameText = null;
        target.expressBillIdText = null;
        target.expressLayout = null;
        target.orderListContainer = null;
        target.hongBaoText = null;
        target.hongBaoLayout = null;
        target.rebateText = null;
        target.rebateLayout = null;
        target.scoreDiscountText = null;
        target.scoreDiscountLayout = null;
        target.orderNumText = null;
        target.commitTimeText = null;
        target.commitTimeLayout = null;
        target.payTimeText = null;
        target.payTimeLayout = null;
        target.deliverTimeText = null;
        target.deliverTimeLayout = null;
        target.receiveTimeText = null;
        target.receiveTimeLayout = null;
        target.cancelTimeText = null;
        target.cancelTimeLayout = null;
        target.closeTimeText = null;
        target.closeTimeLayout = null;
        target.commentTimeText = null;
        target.commentTimeLayout = null;
        target.payAmountText = null;
        target.nextStatusText = null;
        target.postageText = null;
        target.deleteOrderText = null;
        target.actionText = null;
        target.payTipText = null;
    }
}
