/*
 * Collects an after-sales request for one order and submits it. Submitting validates the form,
 * then either sends the refund request directly or first fetches upload credentials and uploads
 * each picture in turn before sending it. With pictures, the refund id from the reply is used in a
 * second request that attaches the picture URLs. Network callbacks are listener objects that write
 * back into the package-private fields below, so those fields are shared state.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.TextIdData;
import com.ixvonor.rongyiguang.model.AfterSaleRefundReasonModel;
import com.ixvonor.rongyiguang.model.GetYunKeyModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.AfterSaleRefundReasonController;
import com.ixvonor.rongyiguang.network.controller.myorder.UpdateRefundPicController;
import com.ixvonor.rongyiguang.param.AfterSaleRefundReasonParam;
import com.ixvonor.rongyiguang.param.UpdateRefundPicParam;
import com.ixvonor.rongyiguang.ui.AfterSalesChooseDataActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.ChoosePictureUpView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.UUID;

import upyun.ProgressListener;
import upyun.UpFile2UpYunParam;
import upyun.controller.GetYunKeyController;
import upyun.controller.UploadFile2UpYun;

public class AfterSalesFragment extends BaseFragment{
    // views are bound by AfterSalesFragment$$ViewInjector
    ChoosePictureUpView picturePicker;

    /**
     * These three text views are also click targets for the chooser; the text they show is the
     * chosen item, and it is what validation and submitRefund read.
     */
    TextView tvApplyService;
    TextView tvRefundExpress;
    TextView tvRefundReason;
    MaterialEditText refundRemarksEdit;
    MaterialEditText expressNumberEdit;
    MaterialEditText refundMoneyEdit;
    TextView tipsPriceText;
    /**
     * Shown or hidden by the chosen service type; only its visibility is changed here.
     */
    View expressLayout;
    TextView refundReasonTag;
    TextView refundRemarksTag;


    private String orderId; //@Arguments
    /**
     * Order payment amount, passed under the argument key data; it prefills the refund amount and
     * caps it in validateInput.
     */
    private String orderAmount; //@Arguments
    private String commodityPostage; //@Arguments
    /**
     * Ids of items picked in the chooser; each stays null until its chooser returns OK, and
     * submitRefund sends only the non-empty ones.
     */
    private String serviceTypeId;
    private String expressId;
    private String refundReasonId;
    /**
     * True after service type id 2 is chosen, false after any other.
     */
    private boolean refundMoneyOnly;
    private AfterSaleRefundReasonController refundReasonController;
    private UpdateRefundPicController updateRefundPicController;

    /**
     * Request codes for the chooser; each select method passes the same number as the id extra,
     * which pairs the list with its result branch.
     */
    static int requestServiceType = 0;
    static int requestRefundExpress = 1;
    static int requestRefundReason = 2;

    /**
     * These keys must match the ones onCreate reads; the order amount goes under data.
     */
    public static AfterSalesFragment newInstance(String orderId, String data, String postage) {
        AfterSalesFragment fragment = new AfterSalesFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("data", data);
        args.putString("commodityPostage", postage);
        fragment.setArguments(args);
        return fragment;
    }

    public AfterSalesFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sales;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            orderAmount = getArguments().getString("data");
            commodityPostage = getArguments().getString("commodityPostage");

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // orderAmount must be non-null here, since its length is read to place the cursor after
        // the prefilled amount.
        refundMoneyEdit.setText(orderAmount);
        refundMoneyEdit.setSelection(orderAmount.length());
        // The tip takes the amount then the postage, and is cleared if either is empty.
        if(StringHelper.isNotEmpty(orderAmount) && StringHelper.isNotEmpty(commodityPostage)) {
            String tipsPriceString = String.format(getString(R.string.tips_refund_price), orderAmount, commodityPostage);
            tipsPriceText.setText(tipsPriceString);
        } else {
            tipsPriceText.setText("");
        }

    }

    /**
     * Opens the chooser with list id 0; the picked item comes back through onActivityResult under
     * requestServiceType.
     */
    void selectServiceType() {
        Intent intent = new Intent();
        intent.putExtra("id", 0);
        intent.setClass(getActivity(), AfterSalesChooseDataActivity.class);
        startActivityForResult(intent, requestServiceType);
    }

    void selectRefundExpress() {
        Intent intent = new Intent();
        intent.putExtra("id", 1);
        intent.setClass(getActivity(), AfterSalesChooseDataActivity.class);
        startActivityForResult(intent, requestRefundExpress);
    }

    void selectRefundReason() {
        Intent intent = new Intent();
        intent.putExtra("id", 2);
        intent.setClass(getActivity(), AfterSalesChooseDataActivity.class);
        startActivityForResult(intent, requestRefundReason);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the three chooser codes are handled here; anything else, including a
        // cancelled chooser, goes to the picture picker.
        if(requestCode == requestServiceType && resultCode == Activity.RESULT_OK) {
            if(data != null ) {
                // The class loader is set before getParcelableExtra so the TextIdData parcel can
                // be rebuilt; it carries the text to show and the id to send.
                data.setExtrasClassLoader(TextIdData.class.getClassLoader());
                TextIdData textIdData = data.getParcelableExtra("data");
                tvApplyService.setText(textIdData.text);
                serviceTypeId = textIdData.id;
                // 申请退款和申请退货
                if(serviceTypeId.equals("2")) { // 退款
                    // Id 2 switches the labels and hints to refund wording and hides the express
                    // section. Any other id uses return wording and shows it, so choosing again
                    // flips the form.
                    refundMoneyOnly = true; // 仅仅退款
                    refundReasonTag.setText("退款原因");
                    refundRemarksTag.setText("退款说明");
                    refundRemarksEdit.setHint("请填写退款说明，退款处理更便捷");
                    tvRefundReason.setHint("请选择退款原因");
                    expressLayout.setVisibility(View.GONE); // 退款快递和单据号隐藏
                } else {    // 退货
                    refundMoneyOnly = false; // 退货退款
                    refundReasonTag.setText("退货原因");
                    refundRemarksTag.setText("退货说明");
                    refundRemarksEdit.setHint("请填写退货说明，退货处理更便捷");
                    tvRefundReason.setHint("请选择退货原因");
                    expressLayout.setVisibility(View.VISIBLE); // 退款快递和单据号显示
                }
            }
        } else if(requestCode == requestRefundExpress && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                data.setExtrasClassLoader(TextIdData.class.getClassLoader());
                TextIdData textIdData = data.getParcelableExtra("data");
                tvRefundExpress.setText(textIdData.text);
                expressId = textIdData.id;

            }
        } else if(requestCode == requestRefundReason && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                data.setExtrasClassLoader(TextIdData.class.getClassLoader());
                TextIdData textIdData = data.getParcelableExtra("data");
                refundReasonId = textIdData.id;
                tvRefundReason.setText(textIdData.text);
            }
        } else {
            picturePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Nothing is sent if validation fails. Otherwise the picture path uploads first and reaches
     * submitRefund after the last upload, while the plain path calls it directly.
     */
    void submit() {
        if (validateInput()) {

            if (picturePicker.getPictures() != null && picturePicker.getPictures().size() > 0) {
                requestYunKey();
            }
            else {
                submitRefund();
            }

        }
    }

    /**
     * Checks service type, refund amount, reason and remarks in that order; the first empty one
     * shows its toast and returns false, so only one error shows at a time. With all filled, the
     * refund is compared with the order amount: 120.5 against 100 shows the price error and
     * returns false, while 80 returns true.
     */
    private boolean validateInput(){

        boolean result = false;

        if(StringHelper.isEmpty(tvApplyService)){
            ToastHelper.show(getActivity(), R.string.error_refund_service_type);
        }

        else if(StringHelper.isEmpty(refundMoneyEdit)){
            ToastHelper.show(getActivity(), R.string.error_refund_money);
        }

        else if(StringHelper.isEmpty(tvRefundReason)){
            ToastHelper.show(getActivity(), R.string.error_refund_reason);
        }

        else if(StringHelper.isEmpty(refundRemarksEdit)){
            ToastHelper.show(getActivity(), R.string.error_refund_remarks);
        }
        else {
            // 判断退款价格是否大于订单支付价格
            String refundPrice = StringHelper.getText(refundMoneyEdit);
            try {
                double refundPriceNumber = Double.parseDouble(refundPrice);
                double orderPriceNumber = Double.parseDouble(orderAmount);
                if(refundPriceNumber > orderPriceNumber) { // 退款金额不能大于订单支付金额
                    ToastHelper.show(getActivity(), R.string.refund_price_error);
                } else {
                    result = true;
                }
            } catch (Exception e) {
                result = true;
            }

        }

        return result;
    }

    String uploadFilePath;
    /**
     * Builds the refund request from the form and sends it, and the reply goes to
     * refundReasonListener. Ids are set only when non-empty, but the text fields are always read,
     * so in refund-only mode the hidden express inputs are still sent as they stand.
     */
    private void submitRefund(){
        if (refundReasonController == null){
            refundReasonController = new AfterSaleRefundReasonController(refundReasonListener);
        }
        AfterSaleRefundReasonParam afterSaleRefundReasonParam = new AfterSaleRefundReasonParam();
        // orderId
        if(StringHelper.isNotEmpty(orderId)) {
            afterSaleRefundReasonParam.sonOrderId = orderId;
        }
        // 申请服务类型
        if(StringHelper.isNotEmpty(serviceTypeId)) {
            afterSaleRefundReasonParam.requestServeId = serviceTypeId;
        }
        // 退款金额
        afterSaleRefundReasonParam.refundAmount = StringHelper.getText(refundMoneyEdit);
        // 快递单据号
        afterSaleRefundReasonParam.expressBillId = StringHelper.getText(expressNumberEdit);
        // 快递id
        if(StringHelper.isNotEmpty(expressId)) {
            afterSaleRefundReasonParam.expressId = expressId;
        }
        // 快递名称
        afterSaleRefundReasonParam.expressName = StringHelper.getText(tvRefundExpress);
        // 原因id
        if(StringHelper.isNotEmpty(refundReasonId)){
            afterSaleRefundReasonParam.refundReasonId = refundReasonId;
        }
        // 原因说明
        afterSaleRefundReasonParam.refundComment = StringHelper.getText(refundRemarksEdit);
        // A fresh param is built on every call and assigned before loadData, so a retry sends the
        // current form.
        refundReasonController.refundReasonParam = afterSaleRefundReasonParam;
        ProgressDialogHelper.showDefault(getActivity());
        refundReasonController.loadData();
    }

    private UiDisplayListener<AfterSaleRefundReasonModel> refundReasonListener = new AfterSalesFragment$1(this);


    /**
     * Set from the refund reply just before submitRefundPics sends it with the picture list.
     */
    String refundId;

    /**
     * Second request of the picture path: it attaches the uploaded URLs, joined with semicolons,
     * to the refund made earlier, so URLs a and b are sent as a;b. Its reply goes to
     * updateRefundPicListener.
     */
    final void submitRefundPics(){
        if (updateRefundPicController == null){
            updateRefundPicController = new UpdateRefundPicController(updateRefundPicListener);
        }
        UpdateRefundPicParam updateRefundPicParam = new UpdateRefundPicParam();
        updateRefundPicParam.refundId = refundId;
        updateRefundPicParam.refundPicLic = Utils.joinStrings(refundPicUrls, ";");
        updateRefundPicController.refundPicParam = updateRefundPicParam;
        ProgressDialogHelper.showDefault(getActivity());
        updateRefundPicController.loadData();
    }

    private UiDisplayListener<InfoBaseModel> updateRefundPicListener = new AfterSalesFragment$5(this);

    /**
     * Full URLs of the pictures uploaded in this run, in picker order; startUpload creates and
     * clears the list, and the completion listener appends to it.
     */
    ArrayList<String> refundPicUrls;
    private UiDisplayListener<GetYunKeyModel> yunKeyListener = new AfterSalesFragment$2(this);

    private GetYunKeyController yunKeyController;
    /**
     * Starts the picture path; the reply listener stores the credentials and then calls
     * startUpload.
     */
    private void requestYunKey() {
        if (yunKeyController == null) {
            yunKeyController = new GetYunKeyController(yunKeyListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        yunKeyController.requestYunKey();
    }

    ProgressDialog progressDialog;
    private ProgressListener uploadProgressListener = new AfterSalesFragment$3(this);

    private UploadFile2UpYun uploadFile;

    /**
     * Index in the picker's list of the picture being uploaded; startUpload resets it and each
     * successful upload advances it.
     */
    int uploadIndex = 0;

    String yunBaseUrl = "";
    String yunFileKey = "";
    String yunBucketName = "";

    /**
     * Clearing the list and index makes a new submission upload every picture again instead of
     * resuming.
     */
    final void startUpload() {
        if (refundPicUrls == null)
            refundPicUrls = new ArrayList<>();

        refundPicUrls.clear();
        uploadIndex = 0;

        uploadNextPicture();
    }

    {
        // Instance initializers run in textual order, so uploadProgressListener above is already
        // set here; moving this block above that field would hand the uploader a null progress
        // listener.
        uploadFile = new UploadFile2UpYun(uploadProgressListener, new AfterSalesFragment$4(this));
    }

    /**
     * Uploads the picture at uploadIndex under a path built from the order id and a random UUID,
     * keeping that path in uploadFilePath for the completion listener. When the index reaches the
     * picture count, the refund is sent: with two pictures, indexes 0 and 1 upload and index 2
     * calls submitRefund.
     */
    final void uploadNextPicture() {
        if (uploadIndex < picturePicker.getPictures().size()) {
            UpFile2UpYunParam upFile2UpYunParam = new UpFile2UpYunParam();
            upFile2UpYunParam.bucketName = yunBucketName;
            upFile2UpYunParam.fileKey = yunFileKey;
            upFile2UpYunParam.localFilePath = picturePicker.getPictures().get(uploadIndex);

            UUID uuid = UUID.randomUUID();
            uploadFilePath = "/afterSales/refund/" + orderId + "/" + uuid.toString() + ".jpg";
            upFile2UpYunParam.savePath = uploadFilePath;

            uploadFile.upload(upFile2UpYunParam);
        } else {
            submitRefund();
        }

    }

    /**
     * Clears the listener of each controller that was created and destroys the uploader; the null
     * checks skip controllers that were never used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (refundReasonController != null)
            refundReasonController.setListener(null);

        if (updateRefundPicController != null){
            updateRefundPicController.setListener(null);
        }

        if (yunKeyController != null)
            yunKeyController.setListener(null);

        if (uploadFile != null)
            uploadFile.destroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
