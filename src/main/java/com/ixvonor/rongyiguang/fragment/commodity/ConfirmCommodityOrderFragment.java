/*
 * Drives the order confirmation screen for a list of pending order ids. The loading chain runs
 * address first, then order details, then the maximum usable score, and each step starts the next.
 * userInfoAddress and orderModerData hold the address and order data and are pushed into
 * UserAddressView and ShopCommodityOrderView, while totalPrice, oldPrice and orderPostage hold the
 * figures that are shown and later passed to payment. Picker screens report back either through
 * onActivityResult with request codes 1 to 3 or through EventBus onEvent handlers chosen by
 * parameter type; the rebate, coupon and price-update handlers uncheck the face score and reload
 * prices. Submitting validates the address choice and sends the commit request; on success it
 * opens payment or, for a zero total, hands the orders to the payment controller, and certain
 * error numbers open dialogs that drop rebates or the deductible and refresh.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Address;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
import com.ixvonor.rongyiguang.bean.OrderModerData;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.bean.ReceivingAddress;
import com.ixvonor.rongyiguang.bean.UserInfoAddress;
import com.ixvonor.rongyiguang.event.RefreshShoppingCardEvent;
import com.ixvonor.rongyiguang.event.UpdateOrderPriceEvent;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.GetMaxIntegralModel;
import com.ixvonor.rongyiguang.model.OrderModerDetailModel;
import com.ixvonor.rongyiguang.model.ReceivingAddressModel;
import com.ixvonor.rongyiguang.model.RequestPaymentModel;
import com.ixvonor.rongyiguang.model.SubmitOrderModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.UserReceivingAddressController;
import com.ixvonor.rongyiguang.network.controller.commodity.GetMaxIntegralController;
import com.ixvonor.rongyiguang.network.controller.myorder.CommitOrderController;
import com.ixvonor.rongyiguang.network.controller.myorder.GetOrderModelController;
import com.ixvonor.rongyiguang.network.controller.myorder.RequestPaymentController;
import com.ixvonor.rongyiguang.network.controller.shoppingcard.UpdateOrderDetailController;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCommodityParam;
import com.ixvonor.rongyiguang.param.CommitOrderParam;
import com.ixvonor.rongyiguang.param.GetMaxIntegralParam;
import com.ixvonor.rongyiguang.param.OrderDetailParam;
import com.ixvonor.rongyiguang.param.RedEnvelopeListParam;
import com.ixvonor.rongyiguang.param.RequestPaymentParam;
import com.ixvonor.rongyiguang.param.UpdateOrderDetailParam;
import com.ixvonor.rongyiguang.ui.CalculateScoreActivity;
import com.ixvonor.rongyiguang.ui.ChooseDeductibleCouponActivity;
import com.ixvonor.rongyiguang.ui.CommodityPaymentSuccessActivity;
import com.ixvonor.rongyiguang.ui.CommodityRebateActivity;
import com.ixvonor.rongyiguang.ui.EditAddressActivity;
import com.ixvonor.rongyiguang.ui.ManageAddressActivity;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.ui.OrderPayActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.order.ShopCommodityOrderView;
import com.ixvonor.rongyiguang.view.order.ShopCommodityOrderView$OnChangeRYScoreClickListener;
import com.ixvonor.rongyiguang.view.order.ShopCommodityOrderView$OnChooseUserDeductibleClickListener;
import com.ixvonor.rongyiguang.view.order.UserAddressView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfirmCommodityOrderFragment extends BaseFragment{
    /**
     * Filled by the view injector and set to null by its reset, so these fields are only usable
     * while the view exists.
     */
    TextView tvAllPrice;
    TextView tvPostage;
    TextView tvApply;
    TextView tvCloseTime;
    UserAddressView userAddressView;
    ShopCommodityOrderView shopCommodityOrderView;

    /**
     * Last order data that loaded successfully. It stays null until the first order detail
     * succeeds; applyPickedAddress checks it to decide whether to load the order, and both the
     * coupon and rebate pickers need it to hold at least one order model.
     */
    OrderModerData orderModerData;
    /**
     * Each controller is created on first use, bound to the matching listener field below, and
     * reused afterwards.
     */
    private UserReceivingAddressController userAddressController;
    private RequestPaymentController requestPaymentController;
    private GetOrderModelController orderModelController;
    private CommitOrderController commitOrderController;
    private GetMaxIntegralController maxIntegralController;
    private UpdateOrderDetailController updateOrderDetailController;
    // 总价
    double totalPrice;

    /**
     * Order price and postage as last read from the view's integral parameters by
     * refreshIntegralPrice. Both are passed to OrderPayActivity.
     */
    private double oldPrice;
    private double orderPostage;
    /**
     * 订单Id列表
     */
    private ArrayList<String> orderIdList;

    /**
     * 省份城市
     */
    private String provinceCity;
    /**
     * 是否检测地址
     */
    private boolean needCityCheck = false;

    /**
     * Group and item that last opened the rebate picker. onEvent(RebateDetail) applies the
     * returned rebate to this position.
     */
    int rebateGroupPosition;

    int rebateItemPosition;

    /**
     * Read from the arguments and copied into CommitOrderParam.ifCart on submit.
     */
    private boolean isCartOrder;
    /**
     * Address currently shown. Null means none has been loaded or picked; in that case submit
     * fails while any first-group item is checked, and choosing express opens the new-address
     * editor.
     */
    UserInfoAddress userInfoAddress;

    // score subtracted from the total while the face score box is checked
    int usedScore = 0;
    /**
     * Set to false by the first order message dialog, so later reloads that carry a message show
     * no further dialog.
     */
    private boolean showAlert = true;

    /**
     * Stores the order ids under "data" and the cart flag under "isCartOrder"; onCreate reads them
     * back using the same keys.
     */
    public static ConfirmCommodityOrderFragment newInstance(ArrayList<String> orderIds, boolean isCart){
        ConfirmCommodityOrderFragment fragment = new ConfirmCommodityOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data", orderIds);
        bundle.putBoolean("isCartOrder", isCart);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commodity_order;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any view exists so that events posted by picker screens reach the
        // onEvent handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Without arguments orderIdList stays null, and loadOrderDetail then only shows a toast.
        if(getArguments() != null) {
            orderIdList = getArguments().getStringArrayList("data");
            isCartOrder = getArguments().getBoolean("isCartOrder", false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setListeners dereferences userAddressView and shopCommodityOrderView, so they must
        // already be bound when this call runs.
        setListeners();
    }

    private void setListeners(){
        userAddressView.setOnChooseAddressClickListener(new UserAddressView.OnChooseAddressClickListener() {
            @Override
            public void onChooseAddress() {
                // An existing address id opens the address list (request 1); otherwise the
                // new-address editor opens (request 2). Both results end up in applyPickedAddress.
                if(userInfoAddress != null && !StringHelper.isEmpty(userInfoAddress.mUserAddressId)){
                    goToManageAddress();
                }else{
                    goToEditAddress();
                }
            }

            @Override
            public void onExpressSelected(boolean supportExpress) {
                // Clears the face score before the delivery way changes. loadMaxIntegral below
                // then rebuilds totalPrice from the server's price.
                shopCommodityOrderView.uncheckFaceScore();
                if(supportExpress){
                    // Express needs an address. An existing id is set as every shop's remark;
                    // without one the editor opens to create an address.
                    if(userInfoAddress != null && !StringHelper.isEmpty(userInfoAddress.mUserAddressId)){
                        shopCommodityOrderView.setRemarkToAll(userInfoAddress.mUserAddressId);
                    }else{
                        goToEditAddress();
                    }
                }
                // The support way is 1 for express and 0 otherwise. refreshIntegralPrice updates
                // the postage label, and loadMaxIntegral fetches a new score limit and total.
                shopCommodityOrderView.setSupportWay(supportExpress ? 1 : 0);
                refreshIntegralPrice();
                loadMaxIntegral(true);
            }
        });

        shopCommodityOrderView.setOnChangeRYScoreClickListener(new ShopCommodityOrderView$OnChangeRYScoreClickListener() {
            @Override
            public void onScoreInputClick(int groupPosition) {
                // Passes the current used score, its cap and the score-to-cash ratio. The chosen
                // amount comes back under "useScore" in onActivityResult with request 3.
                Intent intent = new Intent(getActivity(),
                        CalculateScoreActivity.class);
                intent.putExtra("useScore",shopCommodityOrderView.getUserUseFaceScore());
                intent.putExtra("maxScore",shopCommodityOrderView.getUserMaxFaceScore());
                intent.putExtra("percent",shopCommodityOrderView.getIntegralRatio());
                startActivityForResult(intent, 3);
            }

            @Override
            public void onFaceScoreChanged(int groupPosition, boolean isChecked) {
                // Cash value of the face score: 300 points at ratio 0.01 give 3.00. Checking the
                // box subtracts it (20.00 becomes 17.00), and unchecking adds it back.
                double faceCash = shopCommodityOrderView.getUserUseFaceScore()*shopCommodityOrderView.getIntegralRatio();
                if(isChecked){
                    usedScore = shopCommodityOrderView.getUserUseFaceScore();
                    totalPrice = totalPrice - faceCash ;
                }else {
                    usedScore = 0;
                    totalPrice = totalPrice + faceCash;
                }

                // Totals at or below 0.0001 are shown as 0, including negative totals that result
                // from a deduction larger than the price.
                totalPrice = totalPrice > 0.0001 ? totalPrice : 0;
                tvAllPrice.setText(String.format(getString(R.string.place_order_total_price),
                        Utils.formatTwoDecimals(totalPrice)));
            }
        });
        shopCommodityOrderView.setOnChooseUserDeductibleClickListener(new ShopCommodityOrderView$OnChooseUserDeductibleClickListener() {
            @Override
            public void onDeductibleChosen(int groupPosition) {
                // Does nothing until an order with at least one model has loaded and the view can
                // build the commodity parameter.
                if(orderModerData != null && orderModerData.orderModelList != null
                        && orderModerData.orderModelList.size() > 0){
                    ChooseDeductibleByCommodityParam chooseDeductibleByCommodityParam = shopCommodityOrderView.getChooseDeductibleByCommodityParam();
                    if(chooseDeductibleByCommodityParam != null) {
                        Intent intent = new Intent(getActivity(), ChooseDeductibleCouponActivity.class);
                        intent.putExtra("commodityData", chooseDeductibleByCommodityParam);
                        DeductibleCoupon deductibleCoupon = shopCommodityOrderView.getDeductibleCouponInfo();
                        // The current coupon code is sent as "id". The chosen coupon comes back
                        // through onEvent(DeductibleCoupon), not through an activity result.
                        if (deductibleCoupon != null && StringHelper.isNotEmpty(deductibleCoupon.code)) {
                            intent.putExtra("id", deductibleCoupon.code);
                        }
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onRebateChosen(int groupPosition, int itemPosition) {
                if (orderModerData != null && orderModerData.orderModelList != null
                        && orderModerData.orderModelList.size() > 0) {
                    // Positions beyond the loaded group list or the group's detail list open
                    // nothing.
                    if(groupPosition < orderModerData.orderModelList.size()
                            && itemPosition < orderModerData.orderModelList.get(groupPosition).orderDetails.size()) {


                        Intent intent = new Intent(getActivity(), CommodityRebateActivity.class);
                        RedEnvelopeListParam redEnvelopeListParam = new RedEnvelopeListParam();
                        redEnvelopeListParam.commodityId = orderModerData
                                .orderModelList.get(groupPosition).orderDetails.get(itemPosition).commodityId;

                        RebateDetail rebateDetail = shopCommodityOrderView.getRebateDetail(groupPosition,
                                itemPosition);

                        if (rebateDetail != null && StringHelper.isNotEmpty(rebateDetail.couponCode)) {
                            intent.putExtra("id", rebateDetail.couponCode);
                        }
                        // couponCodes gets every code in the view's rebate map except the one
                        // already on this item, compared without case. With map codes A, B and C
                        // and this item holding B, it sends A and C. When the map is empty,
                        // couponCodes is left unset.
                        HashMap<String, String> rebatesMap = shopCommodityOrderView.getAllRebateMap();
                        if(rebatesMap != null && rebatesMap.size() > 0){
                            Iterator<Map.Entry<String, String>> iter = rebatesMap.entrySet().iterator();
                            Map.Entry<String, String> entry;
                            redEnvelopeListParam.couponCodes = new ArrayList<>();
                            while (iter.hasNext()) {
                                entry = iter.next();
                                String code = entry.getValue();

                                if(rebateDetail != null && StringHelper.isNotEmpty(rebateDetail.couponCode)){
                                    // 已经使用了
                                    if(rebateDetail.couponCode.equalsIgnoreCase(code)){
                                        continue;
                                    }
                                }
                                redEnvelopeListParam.couponCodes.add(code);
                            }
                        }
                        intent.putExtra("data", redEnvelopeListParam);
                        startActivity(intent);
                        // Stored after the picker is launched. The picker's answer arrives later
                        // through onEvent(RebateDetail), which reads these positions.
                        rebateGroupPosition = groupPosition;
                        rebateItemPosition = itemPosition;
                    }

                }
            }
        });
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the loading chain with the address, then the order detail, then the maximum
        // score.
        loadReceivingAddress();
    }

    /**
     * Shows a non-empty message at most once per fragment. When goAddress is set, OK opens the
     * new-address editor if no address text exists. The dialog cannot be cancelled, so OK is the
     * only way to close it.
     */
    private void showMessageDialog(String message, final boolean goAddress){
        if(StringHelper.isNotEmpty(message) && showAlert) {
            showAlert = false;
            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if(goAddress){
                                if(userInfoAddress == null || StringHelper.isEmpty(userInfoAddress.mUserAddress)){
                                    goToEditAddress();
                                }
                            }
                        }
                    }).setCancelable(false)
                    .create().show();
        }
    }

    /**
     * Each listener passes success to a public on...Result method. Failure dismisses the progress
     * dialog and shows a toast.
     */
    private UiDisplayListener<ReceivingAddressModel> receivingAddressListener = new UiDisplayListener<ReceivingAddressModel>() {
        @Override
        public void onDataLoaded(ReceivingAddressModel result) {
            onReceivingAddressResult(result);
        }

        @Override
        public void onLoadFailed() {
            // A failed address load still loads the order, so the page can fill in without an
            // address.
            loadOrderDetail(true);
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    };

    /**
     * The order detail is requested whether or not the address call succeeded. An unsuccessful
     * result clears the address view, while a null result leaves it unchanged.
     */
    public void onReceivingAddressResult(ReceivingAddressModel result) {
        ProgressDialogHelper.dismissCurrent();
        loadOrderDetail(true);
        if (result != null) {
            if (result.success) {
                showReceivingAddress(result.info);
            } else {
                userAddressView.setUserInfoAddress(null);
            }
        }
    }

    /**
     * load receiving address
     */
    private void loadReceivingAddress() {
        if (userAddressController == null) {
            userAddressController = new UserReceivingAddressController(receivingAddressListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        // The progress dialog shown here is dismissed in onReceivingAddressResult or in the
        // failure callback.
        userAddressController.refresh();
    }

    /**
     * A missing consignee or phone becomes an empty string before formatting. The address id is
     * also set as every shop's remark.
     */
    private void showReceivingAddress(ReceivingAddress result) {
        if (userInfoAddress == null) {
            userInfoAddress = new UserInfoAddress();
        }
        String consignee = "";
        if (StringHelper.isNotEmpty(result.consignee)) {
            consignee = result.consignee;
        }
        String phone = "";
        if (StringHelper.isNotEmpty(result.phone)) {
            phone = result.phone;
        }

        userInfoAddress.mUserInfo = String.format(
                getString(R.string.place_order_user_info), consignee);
        userInfoAddress.mUserAddress = String.format(
                getString(R.string.place_order_address), result.address);

        userInfoAddress.mUserAddressId = result.id;
        userInfoAddress.mUserPhone = phone;

        userAddressView.setUserInfoAddress(userInfoAddress);
        shopCommodityOrderView.setRemarkToAll(userInfoAddress.mUserAddressId);
    }

    /**
     * Replaces the shown address when the same address was updated.
     */
    public void onEvent(UserInfoAddress userInfoAddress) {
        // Ignored unless an address is already shown and the incoming id equals the shown one,
        // ignoring case.
        if (userInfoAddress != null && this.userInfoAddress != null
                && userInfoAddress.mUserAddressId
                .equalsIgnoreCase(this.userInfoAddress.mUserAddressId)) {
            this.userInfoAddress = userInfoAddress;
            userAddressView.setUserInfoAddress(this.userInfoAddress);
            shopCommodityOrderView.setRemarkToAll(this.userInfoAddress.mUserAddressId);
        }
    }

    /**
     * Reloads the order with a progress dialog. Rebate, coupon and detail-update results call it.
     */
    public void refreshOrder() {
        loadOrderDetail(true);
    }

    /**
     * load order detail
     */
    final void loadOrderDetail(boolean isNeedProgressBar) {
        // Collects the user's remarks from the view before each request. With no order ids it only
        // shows a toast.
        if (orderIdList != null && orderIdList.size() > 0) {
            shopCommodityOrderView.collectUserRemarks();
            if (orderModelController == null) {
                orderModelController = new GetOrderModelController(orderDetailListener);
            }
            if (isNeedProgressBar) {
                ProgressDialogHelper
                        .showDefault(getActivity());
            }
            orderModelController
                    .loadWithParam(buildOrderDetailParam(orderIdList));
        } else {
            ToastHelper.show(getActivity(),
                    getString(R.string.place_order_null_detail_models));
        }
    }

    private OrderDetailParam buildOrderDetailParam(
            ArrayList<String> orderModerIdList) {
        OrderDetailParam orderDetailParam = new OrderDetailParam();
        orderDetailParam.orderModerIdList = orderModerIdList;
        // Current rebate choices are sent with the request only when the map has entries;
        // otherwise detailModelMap keeps its default.
        if (shopCommodityOrderView.getAllRebateMap().size() > 0) {
            orderDetailParam.detailModelMap = shopCommodityOrderView.getAllRebateMap();
        }
        return orderDetailParam;
    }

    /**
     * Failure only dismisses the progress dialog and shows a toast; orderModerData keeps its
     * previous value.
     */
    private UiDisplayListener<OrderModerDetailModel> orderDetailListener = new UiDisplayListener<OrderModerDetailModel>() {
        @Override
        public void onDataLoaded(final OrderModerDetailModel result) {
            onOrderDetailResult(result);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    };

    public void onOrderDetailResult(OrderModerDetailModel result) {
        ProgressDialogHelper.dismissCurrent();
        // Only a successful result that contains data replaces orderModerData. Any other result
        // keeps the previous data and shows a failure toast.
        if (result != null
                && result.isSuccess()
                && result.result != null
                && result.result.data != null) {
                orderModerData = result.result.data;
                showOrderData(result.result.data);
        } else {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    }

    private void showOrderData(OrderModerData orderModerData) {
        // bindOrderData receives the address view's selected position and returns a flag. The flag
        // sets the only-express state and also becomes the message dialog's goAddress.
        boolean expressDiff = shopCommodityOrderView.bindOrderData(orderModerData, userAddressView.getSelectPosition());
        if(userInfoAddress != null){
            // After rebinding, the shown address id is set again as every shop's remark.
            shopCommodityOrderView.setRemarkToAll(userInfoAddress.mUserAddressId);
        }
        if (null != orderModerData) {
            // 剩余支付时间
            if (StringHelper.isNotEmpty(orderModerData.paymentWaitMax)) {
                tvCloseTime.setText(String.format(
                        getString(R.string.order_close_time),
                        orderModerData.paymentWaitMax));
                tvCloseTime.setVisibility(View.VISIBLE);
            } else {
                tvCloseTime.setVisibility(View.GONE);
            }

            // The first argument is false when the order supports self pickup only, and the second
            // is false when it supports express only.
            userAddressView.setSupportWays(!orderModerData.isOnlySupportSelf(),
                    !orderModerData.isOnlySupportExpress());
            userAddressView.setOnlySupportExpress(expressDiff);
            userAddressView.setHasAllSupportWay(orderModerData.hasAllSupportWayOrder());
            tvApply.setText(String.format(getString(R.string.place_order_now),
                    String.valueOf(orderModerData.totalCommodityNum)));
            // Updates postage and starts the score request, which sets totalPrice when it returns.
            showMessageDialog(orderModerData.message, expressDiff);
            refreshIntegralPrice();
            loadMaxIntegral(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1 (address list) and 2 (new address) both return an Address parcel under
        // "data". The class loader is set so the parcel can be read.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.setExtrasClassLoader(Address.class.getClassLoader());
                Address address = data.getParcelableExtra("data");
                applyPickedAddress(address);
            }
        }else if(requestCode == 2
                && resultCode == Activity.RESULT_OK){
            if (data != null) {
                data.setExtrasClassLoader(Address.class.getClassLoader());
                Address address = data.getParcelableExtra("data");
                applyPickedAddress(address);
            }
        }else if(requestCode == 3
                &&resultCode == Activity.RESULT_OK){
            // Request 3 returns the chosen score. The previous deduction of usedScore times 0.01
            // is added back and the new one subtracted at 0.01 per point: a total of 50.00 with
            // 200 used and 500 chosen becomes 52.00, then 47.00.
            shopCommodityOrderView.setUserUseFaceScore(data.getIntExtra("useScore", 0));
            refreshIntegralPrice();
            if(usedScore > 0){
                totalPrice += usedScore*0.01f;
            }
            int useScore = data.getIntExtra("useScore",0);
            float useCash = useScore*0.01f;
            totalPrice = totalPrice - useCash;
            usedScore = useScore;
            totalPrice = totalPrice > 0.0001 ? totalPrice:0;
            tvAllPrice.setText(String.format(
                    getString(R.string.place_order_total_price),
                    Utils.formatTwoDecimals(totalPrice)));
        }
    }

    /**
     * Builds the shown address from a picked Address in the same way as showReceivingAddress and
     * sets its id on every shop. The order is loaded only when no order data has loaded yet.
     */
    private void applyPickedAddress(Address address) {
        String consignee = "";
        if (StringHelper.isNotEmpty(address.consignee)) {
            consignee = address.consignee;
        }
        String phone = "";
        if (StringHelper.isNotEmpty(address.phone)) {
            phone = address.phone;
        }

        if (userInfoAddress == null) {
            userInfoAddress = new UserInfoAddress();
        }
        userInfoAddress.mUserAddress = String
                .format(getString(R.string.place_order_address),
                        address.address);
        userInfoAddress.mUserInfo = String.format(
                getString(R.string.place_order_user_info), consignee);
        userInfoAddress.mUserAddressId = address.id;
        userInfoAddress.mUserPhone = phone;

        userAddressView.setUserInfoAddress(userInfoAddress);

        shopCommodityOrderView.setRemarkToAll(userInfoAddress.mUserAddressId);

        // 未加载过订单
        if(orderModerData == null){
            loadOrderDetail(true);
        }
    }

    /**
     * 新增地址刷新事件
     */
    public void onEvent(ReceivingAddress data) {
        // Replaces the shown address with the posted one, creating userInfoAddress if it is null.
        showReceivingAddress(data);
    }

    /**
     * Order price update event
     */
    public void onEvent(UpdateOrderPriceEvent data) {
        // Each price update drops the face score and updates postage, then matches the delivery
        // choice to the checked items.
        if (data != null) {
            shopCommodityOrderView.uncheckFaceScore();
            refreshIntegralPrice();
            // With a single commodity, any checked item means express. With several: all checked
            // gives express and none checked gives no express. A mix gives the mixed way, opens
            // the address editor if no address text exists, and reloads the score limit.
            if (shopCommodityOrderView.isSingleCommodity()) {
                if (shopCommodityOrderView.anyFirstGroupChecked()) {
                    userAddressView.selectNeedExpress();
                } else {
                    userAddressView.selectNoExpress();
                }
            } else {
                if (shopCommodityOrderView.allFirstGroupChecked()) {
                    userAddressView.selectNeedExpress();
                } else if(shopCommodityOrderView.noneFirstGroupChecked()){
                    userAddressView.selectNoExpress();
                } else if(shopCommodityOrderView.anyFirstGroupChecked()){
                    userAddressView.selectMixedWay();
                    if((userInfoAddress == null || StringHelper.isEmpty(userInfoAddress.mUserAddress))){
                        goToEditAddress();
                    }
                    loadMaxIntegral(true);
                } else{
                    loadMaxIntegral(true);
                }
            }
        }

    }

    /**
     * Closes the page or reloads the address and order data.
     */
    public void onEvent(String data) {
        // Two of the messages close the hosting activity. The refresh message drops the shown
        // address and restarts the loading chain from the address.
        if ("seeMyOrderListActivityFinish"
                .equals(data)
                || "gotoCommodityDetail".equals(data)) {
            getActivity().finish();
        } else if("setCommodityOrderDataRefresh".equals(data)){
            if(userInfoAddress != null){
                userInfoAddress = null;
            }
            loadReceivingAddress();
        }
    }

    /**
     * 红包信息回调
     */
    public void onEvent(RebateDetail rebate) {
        // A rebate with isShowCheck false is applied as null to the stored item. The face score is
        // then unchecked and the order reloaded with the updated rebate map.
        if (rebate != null && StringHelper.isNotEmpty(rebate.couponCode)) {
            shopCommodityOrderView.applyRebate(rebateGroupPosition, rebateItemPosition, rebate.isShowCheck?rebate:null);
            shopCommodityOrderView.uncheckFaceScore();
            refreshOrder();
        }
    }

    /**
     * 抵用券回调
     */
    public void onEvent(DeductibleCoupon coupon) {
        if (coupon != null && StringHelper.isNotEmpty(coupon.code)) {
            // A coupon with isCheesed false clears the deductible. An empty currentPrice passes 0.
            shopCommodityOrderView.applyDeductible(coupon.isCheesed?coupon:null,
                    StringHelper.isNotEmpty(coupon.currentPrice) ? Double.valueOf(coupon.currentPrice) : 0);
            // As with rebates, the face score is dropped and the order reloaded after the
            // deductible changes.
            shopCommodityOrderView.uncheckFaceScore();
            refreshOrder();
        }
    }

    /**
     * Bound to the apply button by the view injector.
     */
    void onClick(View view){
        commitOrder();
    }

    /**
     * to user address
     */
    final void goToManageAddress() {
        Intent intent = new Intent(getActivity(),
                ManageAddressActivity.class);
        // Request 1; the chosen address comes back in onActivityResult.
        intent.putExtra("id", 1);
        intent.putExtra("provinceCity", provinceCity);
        startActivityForResult(intent,1);
    }

    final void goToEditAddress() {
        Intent intent = new Intent(getActivity(),
                EditAddressActivity.class);
        // Request 2, flagged as a new address created from the order page.
        intent.putExtra("editNewAddressFromOrder",true);
        intent.putExtra("provinceCity",provinceCity);
        startActivityForResult(intent, 2);
    }

    private void commitOrder(){
        if(validateOrder()){
            if(commitOrderController == null){
                commitOrderController = new CommitOrderController(submitOrderListener);
            }
            // The button stays disabled until a submit response or failure arrives; both re-enable
            // it.
            tvApply.setEnabled(false);
            ProgressDialogHelper.showDefault(getActivity());
            CommitOrderParam param = shopCommodityOrderView.getCommitOrderParam();
            // The cart flag from the arguments is sent with the order.
            param.ifCart = isCartOrder;
            ClickLog clickLog = new ClickLog();
            clickLog.page = "confirmOrder";
            clickLog.forum = "confirmOrder";
            clickLog.content = "confirmOrder";
            commitOrderController.loadWithParamAndClickLog(param, clickLog);
        }
    }

    /**
     * Returns true only when an address position is selected, meaning position is not -1. With the
     * city check on and a first-group item checked, an empty provinceCity fails with a toast, and
     * an address text that does not contain provinceCity fails and offers the address list.
     */
    private boolean validateOrder(){
        boolean pass = false;
        // Tested before the city check, so userInfoAddress is non-null when its address text is
        // read below.
        if(shopCommodityOrderView.anyFirstGroupChecked() && userInfoAddress == null){
            ToastHelper.show(getActivity(), R.string.place_order_manage_address_hint);
        }else if(needCityCheck && shopCommodityOrderView.anyFirstGroupChecked()){
            if(!StringHelper.isNotEmpty(provinceCity)){
                ToastHelper.show(getActivity(), getString(R.string.generating_information));
            }else if(!userInfoAddress.mUserAddress.contains(provinceCity)){
                new MaterialDialog.Builder(getActivity())
                        .content(getString(R.string.address_city_check_process))
                        .positiveText(getString(R.string.ixvonor_ok))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                goToManageAddress();
                            }
                        }).show();
            }else {
                int position = userAddressView.getSelectPosition();
                if (position == -1) {
                    ToastHelper.show(getActivity(), getString(R.string.pickup_address_select_hint));
                } else {
                    pass = true;
                }
            }
        }else {
            int position = userAddressView.getSelectPosition();
            if (position == -1) {
                ToastHelper.show(getActivity(), getString(R.string.pickup_address_select_hint));
            } else {
                pass = true;
            }
        }
        return pass;
    }

    /**
     * Success and failure both re-enable the apply button.
     */
    private UiDisplayListener<SubmitOrderModel> submitOrderListener = new UiDisplayListener<SubmitOrderModel>() {
        @Override
        public void onDataLoaded(SubmitOrderModel result) {
            onSubmitResult(result);
        }

        @Override
        public void onLoadFailed() {
            tvApply.setEnabled(true);
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    };

    public void onSubmitResult(SubmitOrderModel result) {
        tvApply.setEnabled(true);
        ProgressDialogHelper.dismissCurrent();
        // A null result or a null meta gives a generic toast. On success the parent order numbers
        // go to payment; a success with an empty list does nothing. Three error numbers open
        // specific dialogs, and any other error shows the server message or a generic one.
        if(result != null && result.meta != null){
            if(result.isSuccess()){
                if(result.result != null && result.result.data != null && result.result.data.parentOrderNumList != null
                        && result.result.data.parentOrderNumList.size() > 0){
                    goToPayment(result.result.data.parentOrderNumList);
                }
            }else if(result.meta.errno == 1066006){
                showSubmitErrorDialog(result);
            }else if(result.meta.errno == 1066007){
                showSubmitNotice(result);
            }else if(result.meta.errno == 1066002){
                showSubmitRetryDialog(result);
            }else{
                String msg = result.getMetaMessage();
                if(StringHelper.isEmpty(msg)){
                    msg = getString(R.string.request_data_failed);
                }
                ToastHelper.show(getActivity(), msg);
            }
        }else{
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    }

    final void goToPayment(ArrayList<String> orderNums) {
        if (orderNums != null && orderNums.size() > 0) {
            // An exact zero total, which the clamp produces, skips the pay screen and hands the
            // orders to the payment controller. Otherwise the pay screen receives the order
            // numbers, the payable total, postage and old price. Both paths post a shopping-cart
            // refresh event.
            if (totalPrice == 0) {
                requestPayment(orderNums);
                EventBus.getDefault().post(new RefreshShoppingCardEvent());

            } else {
                MyOrderManageActivity.postRefreshEvent(EventBus
                        .getDefault());
                Intent intent = new Intent(getActivity(),
                        OrderPayActivity.class);
                intent.setExtrasClassLoader(String.class.getClassLoader());
                // 订单编号
                intent.putExtra("data", orderNums);
                // 价格
                intent.putExtra("orderPayPrice", totalPrice);
                intent.putExtra("orderPostage", orderPostage);
                intent.putExtra("orderOldPrice", oldPrice);
                startActivity(intent);
                EventBus.getDefault().post(new RefreshShoppingCardEvent());
            }

        }
    }

    /**
     * Both buttons remove the rebates for the returned detail ids and drop the face score. OK also
     * sends a type 1 update for those ids, and its success reloads the order; Cancel reloads the
     * order directly.
     */
    private void showSubmitErrorDialog(final SubmitOrderModel modelData){
        String message = modelData.getMetaMessage();
        if(StringHelper.isNotEmpty(message)){
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.reminder)
                    .setMessage(message)
                    .setPositiveButton(R.string.ixvonor_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            shopCommodityOrderView.removeRebatesByIds(modelData.result.data.detailModelIds);
                            shopCommodityOrderView.uncheckFaceScore();
                            updateOrderDetail(1, modelData.result.data.detailModelIds);
                            EventBus.getDefault().post(new RefreshShoppingCardEvent());
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    shopCommodityOrderView.removeRebatesByIds(modelData.result.data.detailModelIds);
                    shopCommodityOrderView.uncheckFaceScore();
                    loadOrderDetail(true);
                    EventBus.getDefault().post(new RefreshShoppingCardEvent());
                }
            }).create().show();
        }else {
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    }

    /**
     * OK clears every rebate and the face score, then reloads the order. An empty message only
     * shows a toast.
     */
    private void showSubmitNotice(final SubmitOrderModel modelData){
        String message = modelData.getMetaMessage();
        if(StringHelper.isNotEmpty(message)){
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.reminder)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            shopCommodityOrderView.clearRebates();
                            shopCommodityOrderView.uncheckFaceScore();
                            loadOrderDetail(true);
                            EventBus.getDefault().post(new RefreshShoppingCardEvent());
                        }
                    }).create().show();
        }else {
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    }

    /**
     * The positive button clears the deductible and the face score and sends a type 2 update for
     * the returned ids. Cancel only posts the cart refresh.
     */
    final void showSubmitRetryDialog(final SubmitOrderModel modelData){
        String message = modelData.getMetaMessage();
        if(StringHelper.isNotEmpty(message)){
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.reminder)
                    .setMessage(message)
                    .setPositiveButton(R.string.go_to_use, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            shopCommodityOrderView.applyDeductible(null,0);
                            shopCommodityOrderView.uncheckFaceScore();
                            updateOrderDetail(2, modelData.result.data.detailModelIds);
                            EventBus.getDefault().post(new RefreshShoppingCardEvent());
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    EventBus.getDefault().post(new RefreshShoppingCardEvent());
                }
            }).create().show();
        }else {
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    }

    /**
     * Sets the order numbers, with payment event type "1", on the payment controller and shows a
     * progress dialog that paymentListener dismisses.
     */
    private void requestPayment(ArrayList<String> orderNums) {
        if (orderNums != null && orderNums.size() > 0) {
            if (requestPaymentController == null) {
                requestPaymentController = new RequestPaymentController(paymentListener);
            }
            requestPaymentController.setPaymentParam(buildPaymentParam(orderNums));
            ProgressDialogHelper.showDefault(getActivity());
        }
    }

    private RequestPaymentParam buildPaymentParam(ArrayList<String> orderNums) {
        RequestPaymentParam requestPaymentParam = new RequestPaymentParam();
        requestPaymentParam.orderNums = orderNums;
        requestPaymentParam.paymentEventType = "1";
        return requestPaymentParam;
    }

    private UiDisplayListener<RequestPaymentModel> paymentListener = new UiDisplayListener<RequestPaymentModel>() {
        @Override
        public void onDataLoaded(RequestPaymentModel result) {
            onPaymentResult(result);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    };

    /**
     * Only info type 1 with a body opens the success screen with its order number, and other types
     * do nothing. Missing info or an unsuccessful result shows a payment failure toast.
     */
    public void onPaymentResult(RequestPaymentModel result) {
        ProgressDialogHelper.dismissCurrent();
        if (result != null && result.success) {
            if (result.info != null) {
                if (result.info.type == 1 && result.info.body != null) {
                    Intent intent = new Intent(getActivity(),
                            CommodityPaymentSuccessActivity.class);
                    intent.putExtra("data",
                            result.info.body.orderNum);
                    startActivity(intent);
                }
            } else {
                ToastHelper.show(getActivity(),
                        R.string.payment_failed);
            }
        } else {
            ToastHelper.show(getActivity(),
                    R.string.payment_failed);
        }
    }

    /**
     * The type and the returned detail ids form the parameter. On success, metaListener reloads
     * the order.
     */
    private void updateOrderDetail(int type, ArrayList<String> detailModelIds){
        if(updateOrderDetailController == null){
            updateOrderDetailController = new UpdateOrderDetailController(metaListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        updateOrderDetailController.setParam(buildUpdateOrderDetailParam(type, detailModelIds));
    }

    private UpdateOrderDetailParam buildUpdateOrderDetailParam(int type, ArrayList<String> detailModelIds){
        UpdateOrderDetailParam param = new UpdateOrderDetailParam();
        param.type = type;
        param.detailModelIds = detailModelIds;
        return param;
    }

    /**
     * Handles the detail update sent from the submit error dialogs.
     */
    private UiDisplayListener<BaseMetaModel> metaListener = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onDataLoaded(BaseMetaModel result) {
            onMetaResult(result);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),
                    R.string.request_data_failed);
        }
    };

    public void onMetaResult(BaseMetaModel result) {
        ProgressDialogHelper.dismissCurrent();
        // A failed update shows the payment failure text and leaves the order as it is.
        if (result != null && result.isSuccess()) {
            refreshOrder();
        } else {
            ToastHelper.show(getActivity(),
                    R.string.payment_failed);
        }
    }

    /**
     * load max ri score
     */
    final void loadMaxIntegral(boolean isNeedProgressBar) {
        // The parameter comes from refreshIntegralPrice, which also updates postage. It is null
        // when the order view is absent.
        if (maxIntegralController == null) {
            maxIntegralController = new GetMaxIntegralController(maxIntegralListener);
        }
        if (isNeedProgressBar) {
            ProgressDialogHelper.showDefault(getActivity());
        }
        maxIntegralController.loadMaxIntegral(refreshIntegralPrice());
    }

    /**
     * Reads the view's integral parameters, stores the order price and postage for payment,
     * updates the postage label, and returns the parameters for loadMaxIntegral. With null
     * parameters nothing is updated.
     */
    final GetMaxIntegralParam refreshIntegralPrice() {
        GetMaxIntegralParam param = getIntegralParams();
        if(param != null){
            oldPrice = param.orderAllPrice;
            orderPostage = param.orderAllPostage;
            tvPostage.setText(String.format(getString(R.string.place_order_total_postage), Utils.formatTwoDecimals(orderPostage)));
        }
        return param;
    }

    private GetMaxIntegralParam getIntegralParams(){
        return shopCommodityOrderView != null ? shopCommodityOrderView.getIntegralParams() : null;
    }

    private UiDisplayListener<GetMaxIntegralModel> maxIntegralListener = new UiDisplayListener<GetMaxIntegralModel>() {
        @Override
        public void onDataLoaded(GetMaxIntegralModel result) {
            onMaxIntegralResult(result);
        }

        @Override
        public void onLoadFailed() {
            // A failed score load leaves totalPrice at its previous value.
            ProgressDialogHelper.dismissCurrent();
        }
    };

    public void onMaxIntegralResult(GetMaxIntegralModel result){
        ProgressDialogHelper.dismissCurrent();
        if (result != null && result.isSuccess() && result.result != null && result.result.data != null) {
            // The usable score is the smaller of the user's score and the order's maximum: 800
            // owned and 500 allowed gives 500.
            int userScore =  result.result.data.myIntegral > result.result.data.maxIntegral ? result.result.data.maxIntegral : result.result.data.myIntegral;
            shopCommodityOrderView.setScoreInfo(result.result.data.maxIntegral, userScore, result.result.data.integralRatio);
            double userFaceCash = shopCommodityOrderView.isFaceScoreChecked() ? shopCommodityOrderView.
                    getUserUseFaceScore()*shopCommodityOrderView.getIntegralRatio() : 0;
            // totalPrice restarts from the server's real order price. Face cash is subtracted only
            // while the box is checked: 30.00 minus 200 points at 0.01 gives 28.00, and the result
            // is then clamped at zero.
            totalPrice = result.result.data.realOrderPrice - userFaceCash;
            totalPrice = totalPrice > 0.0001? totalPrice : 0;
            tvAllPrice.setText(String.format(getString(R.string.place_order_total_price),
                    Utils.formatTwoDecimals(totalPrice)));
        }
    }

    /**
     * 统计页面打开
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    /**
     * 统计页面结束
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, then passes null to setListener on each controller that was
        // created.
        EventBus.getDefault().unregister(this);
        if(userAddressController != null) {
            userAddressController.setListener(null);
        }
        if(requestPaymentController != null){
            requestPaymentController.setListener(null);
        }
        if(commitOrderController != null){
            commitOrderController.setListener(null);
        }
        if(orderModelController != null){
            orderModelController.setListener(null);
        }
        if (maxIntegralController != null) {
            maxIntegralController.setListener(null);
        }
        if(updateOrderDetailController != null){
            updateOrderDetailController.setListener(null);
        }
    }
}
