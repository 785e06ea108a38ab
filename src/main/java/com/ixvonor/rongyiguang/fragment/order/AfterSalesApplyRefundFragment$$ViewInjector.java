/*
 * Binds the refund-detail fragment's view fields to views looked up by id in its layout, wires
 * three click handlers, and clears those fields again in reset. The fragment's fields are
 * package-private, so this class must stay in the same package to assign them. inject must run
 * once the layout exists, because every lookup goes through findRequiredView. reset nulls only the
 * fields: the click listeners set in inject stay on their views.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;
import android.widget.Button;

import com.ixvonor.rongyiguang.R;

import butterknife.internal.DebouncingOnClickListener;

public class AfterSalesApplyRefundFragment$$ViewInjector<T extends AfterSalesApplyRefundFragment> implements
        butterknife.ButterKnife.Injector<T> {

    @Override
    public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines overwrites it before use.
        View view;

        view = (View) finder.findRequiredView(source, R.id.mRvImgList, "field 'mRvImgList'");
        target.imgListView = (android.support.v7.widget.RecyclerView)finder.castView(view, R.id.mRvImgList, "field 'mRvImgList'");

        view = (View) finder.findRequiredView(source, R.id.mTvRefundMoney, "field 'mTvRefundMoney'");
        target.refundMoneyText = (android.widget.TextView)finder.castView(view, R.id.mTvRefundMoney, "field 'mTvRefundMoney'");

        view = (View) finder.findRequiredView(source, R.id.mTvRefundRemarks, "field 'mTvRefundRemarks'");
        target.refundRemarksText = (android.widget.TextView)finder.castView(view, R.id.mTvRefundRemarks, "field 'mTvRefundRemarks'");

        view = (View) finder.findRequiredView(source, R.id.mTvExpressName, "field 'mTvExpressName'");
        target.expressNameText = (android.widget.TextView)finder.castView(view, R.id.mTvExpressName, "field 'mTvExpressName'");

        view = (View) finder.findRequiredView(source, R.id.mTvExpressNumber, "field 'mTvExpressNumber'");
        target.expressNumberText = (android.widget.TextView)finder.castView(view, R.id.mTvExpressNumber, "field 'mTvExpressNumber'");

        view = (View) finder.findRequiredView(source, R.id.mTvSubmitExpressTime, "field 'mTvSubmitExpressTime'");
        target.submitExpressTimeText = (android.widget.TextView)finder.castView(view, R.id.mTvSubmitExpressTime, "field 'mTvSubmitExpressTime'");

        view = (View) finder.findRequiredView(source, R.id.mTvCloseTimeInfo, "field 'mTvCloseTimeInfo'");
        target.closeTimeInfoText = (android.widget.TextView)finder.castView(view, R.id.mTvCloseTimeInfo, "field 'mTvCloseTimeInfo'");

        view = (View) finder.findRequiredView(source, R.id.mTvAppRefundTime, "field 'mTvAppRefundTime'");
        target.appRefundTimeText = (android.widget.TextView)finder.castView(view, R.id.mTvAppRefundTime, "field 'mTvAppRefundTime'");

        // Kept as a plain View, so no cast is needed; the fragment only changes its visibility.
        target.expressLayout = (View) finder.findRequiredView(source, R.id.mLlExpress, "field 'mLlExpress'");

        view = (View) finder.findRequiredView(source, R.id.mTvRefundType, "field 'mTvRefundType'");
        target.refundTypeText = (android.widget.TextView)finder.castView(view, R.id.mTvRefundType, "field 'mTvRefundType'");

        view = (View) finder.findRequiredView(source, R.id.mTvRefundRemarksTag, "field 'mTvRefundRemarksTag'");
        target.refundRemarksTagText = (android.widget.TextView)finder.castView(view, R.id.mTvRefundRemarksTag, "field 'mTvRefundRemarksTag'");

        // One lookup serves both the button field and its click listener, so the description names
        // both.
        view = (View) finder.findRequiredView(source, R.id.mBtCancelApplyRefund, "field 'mBtCancelApplyRefund' and method 'onCancelApplyRefund'");
        target.cancelApplyButton = (Button) finder.castView(view, R.id.mBtCancelApplyRefund, "field 'mBtCancelApplyRefund'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.cancelApplyRefundClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.mTvBarApplyRefund, "field 'mTvBarApplyRefund'");
        target.barApplyRefundText = (android.widget.TextView)finder.castView(view, R.id.mTvBarApplyRefund, "field 'mTvBarApplyRefund'");

        view = (View) finder.findRequiredView(source, R.id.mTvBarRefundFinish, "field 'mTvBarRefundFinish'");
        target.barRefundFinishText = (android.widget.TextView)finder.castView(view, R.id.mTvBarRefundFinish, "field 'mTvBarRefundFinish'");

        // This view gets only a listener and no field, so reset has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.mRlEditExpress, "method 'onEditExpress'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.openEditExpress();
            }
        });

        // Tapping this view opens the chat with the shop through the fragment.
        view = (View) finder.findRequiredView(source, R.id.mTvTalk, "method 'onTalk'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.openChat();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.imgListView = null;
        target.refundMoneyText = null;
        target.refundRemarksText = null;
        target.expressNameText = null;
        target.expressNumberText = null;
        target.submitExpressTimeText = null;
        target.closeTimeInfoText = null;
        target.appRefundTimeText = null;
        target.expressLayout = null;
        target.refundTypeText = null;
        target.refundRemarksTagText = null;
        target.cancelApplyButton = null;
        target.barApplyRefundText = null;
        target.barRefundFinishText = null;
    }
}
