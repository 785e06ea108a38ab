/*
 * Shows one after-sales refund or return request and lets the user cancel it, edit the return
 * shipping info, or chat with the shop. The detail comes either from the server, looked up by id,
 * or as a parcelled object passed in the arguments. onViewCreated sets up a horizontal image list
 * and then loads or binds that detail. bindRefundDetail fills the views and stores refundId,
 * otherRefundTimes and shopImIds for the click handlers to use later. Both network controllers
 * report to listener fields that dismiss the shared progress dialog, and onDestroy detaches both
 * listeners.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImgListAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.CancelRefundController;
import com.ixvonor.rongyiguang.network.controller.myorder.RefundDetailController;
import com.ixvonor.rongyiguang.param.RefundDetailIdParam;
import com.ixvonor.rongyiguang.param.RefundDetailParam;
import com.ixvonor.rongyiguang.ui.EditExpressInfoActivity;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class AfterSalesApplyRefundFragment extends BaseFragment{

    /**
     * The view fields are package-private so the injector in this package can set them and clear
     * them on reset.
     */
    RecyclerView imgListView;

    View expressLayout;

    TextView refundMoneyText;

    TextView refundRemarksText;

    TextView refundTypeText;

    TextView refundRemarksTagText;

    TextView expressNameText;

    TextView expressNumberText;

    TextView appRefundTimeText;

    TextView closeTimeInfoText;

    TextView submitExpressTimeText;

    Button cancelApplyButton;

    TextView barApplyRefundText;

    TextView barRefundFinishText;

    private ImgListAdapter imgListAdapter;

    private RefundDetailController refundDetailController;
    private CancelRefundController cancelRefundController;

    /**
     * Starts as the "id" argument and is replaced by info.refundId on each bind. The cancel
     * request and the edit-express screen both send its current value.
     */
    private String refundId;
    private RefundDetailModel.RefundDetailData refundDetailData;
    /**
     * Replaced only by a non-empty array, so openChat does nothing until a detail with shop IM ids
     * has been bound.
     */
    private String[] shopImIds;
    /**
     * The value "0" makes cancelApplyRefundClick ask for confirmation before cancelling.
     */
    private String otherRefundTimes;
    /**
     * Defaults to "2" and keeps that value when the bound detail has an empty status.
     */
    private String parentOrderStatus="2";

    /**
     * Stays false unless the refund type is "2". It picks the wording of the auto-close countdown.
     */
    private boolean noReturnShipping;

    public static AfterSalesApplyRefundFragment newInstanceWithId(String refundId) {
        // Stores the id under "id", which onCreate reads back; the "data" key stays unset.
        AfterSalesApplyRefundFragment fragment = new AfterSalesApplyRefundFragment();
        Bundle b = new Bundle();
        b.putString("id", refundId);
        fragment.setArguments(b);
        return fragment;
    }

    public static AfterSalesApplyRefundFragment newInstanceWithData(RefundDetailModel.RefundDetailData refundDetail) {
        // Stores the detail as a Parcelable under "data"; the "id" key stays unset, so
        // onViewCreated takes the bind path.
        AfterSalesApplyRefundFragment fragment = new AfterSalesApplyRefundFragment();
        Bundle b = new Bundle();
        b.putParcelable("data", refundDetail);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refundId = getArguments().getString("id");
        refundDetailData = getArguments().getParcelable("data");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgListView.setLayoutManager(layoutManager);
        imgListAdapter=new ImgListAdapter(getActivity());
        imgListView.setAdapter(imgListAdapter);
        // An id takes priority and starts a network load. Otherwise a passed detail is bound at
        // once. With neither, the views keep their layout defaults.
        if (StringHelper.isNotEmpty(refundId)){
            loadRefundDetail();
        }
        else{
            if(refundDetailData!=null){
                bindRefundDetail(refundDetailData);
            }
        }
        // On the data path this runs after the bind has already happened, so it replaces the
        // return-specific button text set for type "1". On the id path the bind comes later, so
        // that text stands.
        cancelApplyButton.setText(getString(R.string.cancel_refund_apply));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_after_sales_apply_refund;
    }

    private void loadRefundDetail() {
        // The controller is created once and reused. The parameter is rebuilt on each call from
        // the current refundId.
        if (refundDetailController == null) {
            refundDetailController = new RefundDetailController(refundDetailListener);
        }
        RefundDetailParam refundParam = new RefundDetailParam();
        refundParam.refundId = refundId;
        refundDetailController.refundParam = refundParam;

        // Shown before the request starts; both listener callbacks dismiss it.
        ProgressDialogHelper.showDefault(getActivity());
        refundDetailController.loadData();
    }

    private UiDisplayListener<RefundDetailModel> refundDetailListener = new UiDisplayListener<RefundDetailModel>() {
        @Override
        public void onDataLoaded(RefundDetailModel data) {
            handleRefundDetail(data);
        }

        public void handleRefundDetail(RefundDetailModel data) {
            // Dismisses the dialog first so it closes on every outcome. A null or unsuccessful
            // response shows a toast. A successful response with null info leaves the views
            // unchanged.
            ProgressDialogHelper.dismissCurrent();
            if (data == null || !data.success) {
                ToastHelper.show(getActivity(), R.string.refund_detail_load_failed);
                return;
            }
            if (data.info != null) {
                RefundDetailModel.RefundDetailData info = data.info;
                bindRefundDetail(info);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.refund_detail_load_failed);
        }
    };

    /**
     * The type is applied first because the countdown text below depends on noReturnShipping. Type
     * "1" switches the labels to return wording, type "2" hides the shipping section, and any
     * other value leaves both as they are. Every other field is copied only when it is non-empty,
     * so a blank value keeps the current text.
     */
    final void bindRefundDetail(RefundDetailModel.RefundDetailData info) {
        refundId=info.refundId;
        if(StringHelper.isNotEmpty(info.refundTypeId)){
            if(info.refundTypeId.equals("1")){
                noReturnShipping=false;
                refundTypeText.setText("您申请了退货");
                refundRemarksTagText.setText("退货说明");
                barApplyRefundText.setText("申请退货");
                barRefundFinishText.setText("退货完成");
                cancelApplyButton.setText("取消退货申请");
            }
            else if(info.refundTypeId.equals("2")){
                noReturnShipping=true;
                expressLayout.setVisibility(View.GONE);
            }
        }

        if(StringHelper.isNotEmpty(info.otherRefundTimes)){
            otherRefundTimes=info.otherRefundTimes;
        }
        if(StringHelper.isNotEmpty(info.countDown)){
            if (noReturnShipping){
                closeTimeInfoText.setText(String.format(getString(R.string.refund_auto_close_format), info.countDown));
            }
            else{
                // countDown is inserted at %1$s. This wording is used when goods are being
                // returned.
                closeTimeInfoText.setText(String.format("商家%1$s内未处理,将自动同意退货退款", info.countDown));
            }
        }
        if (info.shopIM != null && info.shopIM.length > 0) {
            shopImIds = info.shopIM;
        }
        if(StringHelper.isNotEmpty(info.refundAmount)){
            refundMoneyText.setText(String.format(getString(R.string.price_symbol_format),info.refundAmount));
        }
        if(StringHelper.isNotEmpty(info.refundComment)){
            refundRemarksText.setText(info.refundComment);
        }
        if(StringHelper.isNotEmpty(info.parentOrderStatus)){
            parentOrderStatus=info.parentOrderStatus;
        }
        if (StringHelper.isNotEmpty(info.expressTime)){
            submitExpressTimeText.setText(info.expressTime);
        }
        if (StringHelper.isNotEmpty(info.refundTime)){
            appRefundTimeText.setText(info.refundTime);
        }
        if(StringHelper.isNotEmpty(info.expressBillId)){
            expressNumberText.setText(info.expressBillId);
        }
        if(StringHelper.isNotEmpty(info.expressName)){
            expressNameText.setText(info.expressName);
        }
        if(info.refundPicList!=null && info.refundPicList.size()>0){
            // Each picture URL becomes one item whose index text is its position. For example,
            // three URLs give the indexes "0", "1" and "2", in list order.
            int picSize=info.refundPicList.size();
            ArrayList<ImgListAdapter.ImgListData> imgList=new ArrayList<ImgListAdapter.ImgListData>();
            for(int i=0;i<picSize;i++){
                ImgListAdapter.ImgListData picData=new ImgListAdapter.ImgListData();
                picData.indexText=""+i;
                picData.url=info.refundPicList.get(i);
                imgList.add(picData);
            }
            imgListAdapter.addItems(imgList);
        }
    }

    //edit express info
    void openEditExpress() {
        // The editor receives the current refundId under "id". Its result comes back through
        // onActivityResult, matched by requestCodeEditExpress.
        Intent flagIntent = new Intent();
        flagIntent.putExtra("id", refundId);
        flagIntent.setClass(getActivity(), EditExpressInfoActivity.class);
        startActivityForResult(flagIntent,requestCodeEditExpress);
    }
    //取消退货或者退款申请按钮点击
    void cancelApplyRefundClick(){
        // Only the exact value "0" shows a dialog, and that dialog has only a confirm button,
        // which runs cancelRefund. A null, empty or other value cancels at once.
        if (StringHelper.isNotEmpty(otherRefundTimes)&&otherRefundTimes.equals("0")){
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.app_name))
                    .content("申请次数达到最大次数，取消本次后，再无法申请,是否继续?")
                    .positiveText(getString(R.string.dialog_ok))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            cancelRefund();
                        }
                    })
                    .show();
        }
        else {
            cancelRefund();
        }
    }

    void cancelRefund() {
        // The controller is created lazily and reused. The progress dialog is dismissed by
        // cancelRefundListener on success or failure.
        if (cancelRefundController == null) {
            cancelRefundController = new CancelRefundController(cancelRefundListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        cancelRefundController.loadWithParam(buildRefundIdParam());
    }

    private RefundDetailIdParam buildRefundIdParam() {
        // Reads refundId at call time, so it uses the id from the latest bind.
        RefundDetailIdParam param = new RefundDetailIdParam();
        param.refundDetailId = refundId;
        return param;
    }

    private UiDisplayListener<InfoBaseModel> cancelRefundListener = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onDataLoaded(InfoBaseModel data) {
            handleCancelResult(data);
        }

        public void handleCancelResult(InfoBaseModel data) {
            // On success it shows a dialog whose confirm button finishes the host activity. The
            // refresh event is posted right away, without waiting for that tap, so order screens
            // can reload. Any other result shows a failure toast.
            ProgressDialogHelper.dismissCurrent();
            if (data != null && data.success) {
                final String content=getString(R.string.refund_apply_canceled);
                new MaterialDialog.Builder(getActivity())
                        .title(getString(R.string.app_name))
                        .content(content)
                        .positiveText(getString(R.string.dialog_ok))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                getActivity().finish();
                            }
                        })
                        .show();
                MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
            } else {
                ToastHelper.show(getActivity(), R.string.refund_apply_cancel_failed);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.refund_apply_cancel_failed);
        }
    };

    /**
     * Static and non-final, with the value 1. It must match the code used in openEditExpress for
     * the result to be applied.
     */
    static int requestCodeEditExpress=1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applies the result only for this request code with RESULT_OK; in that case data must
        // carry the extras. "data" holds the express name and "orderId" holds the tracking number.
        if (requestCode == requestCodeEditExpress && resultCode == Activity.RESULT_OK) {
            String expressName=data.getStringExtra("data");
            String expressNumber=data.getStringExtra("orderId");
            expressNameText.setText(expressName);
            expressNumberText.setText(expressNumber);
        }
    }

    // chat with the shop; all IM ids are passed along when there are several
    void openChat() {
        // Nothing happens when no IM ids have been bound yet, for example while the detail is
        // still loading.
        if (shopImIds != null && shopImIds.length > 0) {
            Intent intent = new Intent(getActivity(), ChatMessageActivity.class);
            intent.putExtra("id", shopImIds[0]);
            if (shopImIds.length > 1) {
                intent.putExtra("imIds", shopImIds);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refundDetailController != null) {
            refundDetailController.setListener(null);
        }
        if (cancelRefundController != null) {
            cancelRefundController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session under TAG, paired with the onPageStart call in onResume.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page session under TAG; onPause ends it.
        MobclickAgent.onPageStart(TAG);
    }
}
