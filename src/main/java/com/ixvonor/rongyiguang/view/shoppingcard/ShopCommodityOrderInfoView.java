/*
 * Shows one shop's part of an order confirmation: a header with shop or guide identity, one
 * CommodityOrderView row per order detail, the delivery choice and the total price, and turns that
 * state back into request objects. bindOrderDetail fills the header, calls updatePriceText and
 * rebuilds the rows, keeping commodityOrderViews in the same order as the detail list. supportWay
 * is shared with the support-way dialog callback, which writes the chosen index and recomputes the
 * price. Rebate picks leave through onChooseUserRebateClickListener tagged with viewPosition and
 * come back through applyRebate. getShopListAmount, getParentOrderInfo and getOrderCommodityInfo
 * return null until at least one row exists.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityInfo;
import com.ixvonor.rongyiguang.bean.CommodityOrderDetail;
import com.ixvonor.rongyiguang.bean.OrderModerDetail;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.param.OrderCommodity;
import com.ixvonor.rongyiguang.param.OrderList;
import com.ixvonor.rongyiguang.param.ParentOrder;
import com.ixvonor.rongyiguang.param.ShopListAmount;
import com.ixvonor.rongyiguang.param.SonOrder;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.order.CommodityOrderView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ShopCommodityOrderInfoView  extends FrameLayout{

    /**
     * This field and the widget fields below it, down to tvCommodityCount, are set by the view
     * injector in initView and are null again after the injector's reset.
     */
    TextView tvShopName;

    TextView tvMallName;

    CircleImageView civLogo;

    TextView tvTipsBuyer;

    TextView tvGuideName;

    LinearLayout llCommodityInfo;

    /**
     * Tapping this row opens the support-way dialog; updatePriceText hides it on each run and
     * shows it only when both ways are allowed and none is chosen yet.
     */
    LinearLayout llSupportWay;

    TextView tvSupportWay;

    MaterialEditText metSellerRemarks;

    TextView tvAllCommodityPrice;

    TextView tvCommodityCount;

    /**
     * Last detail passed to bindOrderDetail, possibly null; most methods do nothing while it is
     * null.
     */
    private OrderModerDetail orderModerDetail;
    /**
     * One entry per commodity row, in the same order as the children of llCommodityInfo and the
     * detail list, so an index here is a row position.
     */
    private ArrayList<CommodityOrderView> commodityOrderViews = new ArrayList<>();
    /**
     * Copied into the parent order only when express is chosen and the id is not empty.
     */
    private String addressId;
    //在父view中的位置,和父view数据列表中的position对应起来
    int viewPosition;

    /**
     * May be null; each commodity row's rebate pick is forwarded here together with viewPosition.
     */
    ShopCommodityOrderInfoView$OnChooseUserRebateClickListener onChooseUserRebateClickListener;

    //代表支持快递
    int supportWay = 1;

    public ShopCommodityOrderInfoView(Context context) {
        this(context, null);
    }

    public ShopCommodityOrderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and bound exactly once per
     * instance.
     */
    public ShopCommodityOrderInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        // attachToRoot is false so the inflated root itself is returned and can be bound before
        // addView puts it inside this frame.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shop_commodity_order_info, this, false);

        ButterKnife.inject(this, view);

        addView(view);
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }

    /**
     * The price is redrawn at once; updatePriceText may overwrite the value again when the detail
     * allows only one way.
     */
    public void setSupportWay(int supportWay) {
        this.supportWay = supportWay;

        updatePriceText();
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setOnChooseUserRebateClickListener(ShopCommodityOrderInfoView$OnChooseUserRebateClickListener onChooseUserRebateClickListener) {
        this.onChooseUserRebateClickListener = onChooseUserRebateClickListener;
    }

    public OrderModerDetail getOrderModerDetail() {
        return orderModerDetail;
    }

    public String getUserRemark() {
        return StringHelper.getText(metSellerRemarks);
    }

    /**
     * The detail and supportWay are stored even when the detail is null, but in that case the
     * header and rows are left as they were.
     */
    public void bindOrderDetail(final OrderModerDetail orderModerDetail, int supportWay, String userRemarkStr) {
        this.orderModerDetail = orderModerDetail;
        this.supportWay = supportWay;

        if (orderModerDetail != null) {
            // Guide orders hide the mall and shop names; the tip text and the logo placeholder
            // also switch on isGuide.
            ViewHelper.setVisible(tvMallName, !orderModerDetail.isGuide());
            ViewHelper.setVisible(tvShopName, !orderModerDetail.isGuide());

            tvMallName.setText(orderModerDetail.mallName);
            tvShopName.setText(orderModerDetail.shopName);
            tvGuideName.setText(orderModerDetail.nickName);
            tvTipsBuyer.setText(orderModerDetail.isGuide() ? R.string.recommendation2 : R.string.shop_baby);
            metSellerRemarks.setText(userRemarkStr);

            // With no logo URL the placeholder drawable is set directly; Picasso gets that same
            // drawable as both placeholder and error image.
            boolean isNice = StringHelper.isNotEmpty(orderModerDetail.userLogo);
            if(isNice){
                Picasso.with(getContext()).load(orderModerDetail.userLogo)
                        .placeholder(orderModerDetail.isGuide() ? R.drawable.guide_avatar_placeholder : R.drawable.live_logo_error)
                        .error(orderModerDetail.isGuide() ? R.drawable.guide_avatar_placeholder : R.drawable.live_logo_error)
                        .into(civLogo);
            }else{
                civLogo.setImageResource(orderModerDetail.isGuide() ? R.drawable.guide_avatar_placeholder : R.drawable.live_logo_error);
            }

            // Runs after supportWay was stored above, since updatePriceText reads it.
            updatePriceText();

            if (orderModerDetail.orderDetails != null) {
                // The count is the number of detail entries, or 0 when the list is null; three
                // details pass 3 into the template.
                tvCommodityCount.setText(String.format(getResources().getString(R.string.string_over_commodity), orderModerDetail.orderDetails.size()));
            } else {
                tvCommodityCount.setText(String.format(getResources().getString(R.string.string_over_commodity), 0));
            }

            // Old rows leave the list and the layout together so list indexes keep matching child
            // order; rebates bound to them are discarded.
            commodityOrderViews.clear();
            llCommodityInfo.removeAllViews();
            if (orderModerDetail.orderDetails != null && orderModerDetail.orderDetails.size() > 0) {
                CommodityOrderView commodityOrderView;

                for (int i = 0; i < orderModerDetail.orderDetails.size(); i++) {
                    commodityOrderView = new CommodityOrderView(getContext());
                    // Each row gets its index, and its rebate picks reach the shop listener
                    // through an adapter that adds this view's viewPosition.
                    commodityOrderView.setViewPosition(i);

                    commodityOrderView.bindDetail(orderModerDetail.orderDetails.get(i));

                    commodityOrderView.setOnChooseUserPayCouponClickListener(new ShopCommodityOrderInfoView$CommodityRebateClickListener(this));

                    llCommodityInfo.addView(commodityOrderView);
                    commodityOrderViews.add(commodityOrderView);
                }
            }
        }
    }

    /**
     * supportWay codes: 1 express, 0 self pick, -1 not yet chosen. Total = orderPrice +
     * shopPostage (express only) - couponTotalDiscount, and any total at or below 0.00001 shows as
     * 0; e.g. price 50, postage 8, discount 60 gives -2, shown as 0. When the detail matches none
     * of the three support checks, only the hiding of llSupportWay happens.
     */
    final void updatePriceText() {
        if (orderModerDetail != null) {
            // Hidden first so that only the undecided case below shows it again.
            ViewHelper.setVisible(llSupportWay, false);
            if (orderModerDetail.isSupportAll()) {
                if(isSupportExpress()){
                    tvSupportWay.setText(String.format(getResources().getString(R.string.string_express_fee_bear), Utils.formatTwoDecimals(orderModerDetail.shopPostage)));

                    double totalPrice = Double.valueOf(orderModerDetail.orderPrice) + orderModerDetail.shopPostage - orderModerDetail.couponTotalDiscount;

                    String priceText = String.format(getResources().getString(R.string.string_yuan), Utils.formatTwoDecimals(totalPrice > 0.00001 ? totalPrice : 0));

                    Spannable texts = new SpannableString(priceText);
                    // The first three characters of the formatted price are drawn at 80% size; the
                    // template output must be at least three characters long or setSpan throws.
                    texts.setSpan(new RelativeSizeSpan(0.8f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAllCommodityPrice.setText(texts);
                }else{
                    // Both ways allowed but none chosen: the row is shown so the user can pick,
                    // and postage stays out of the total.
                    if(supportWay == -1){
                        ViewHelper.setVisible(llSupportWay, true);
                        double totalPrice = Double.valueOf(orderModerDetail.orderPrice) - orderModerDetail.couponTotalDiscount;

                        String priceText = String.format(getResources().getString(R.string.string_yuan), Utils.formatTwoDecimals(totalPrice > 0.00001 ? totalPrice : 0));
                        Spannable texts = new SpannableString(priceText);
                        texts.setSpan(new RelativeSizeSpan(0.8f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvAllCommodityPrice.setText(texts);
                    }else{
                        // Any code other than 1 or -1 is treated as self pick here, with no
                        // postage.
                        tvSupportWay.setText(R.string.string_self_pick);

                        double totalPrice = Double.valueOf(orderModerDetail.orderPrice) - orderModerDetail.couponTotalDiscount;

                        String priceText = String.format(getResources().getString(R.string.string_yuan), Utils.formatTwoDecimals(totalPrice > 0.00001 ? totalPrice : 0));

                        Spannable texts = new SpannableString(priceText);
                        texts.setSpan(new RelativeSizeSpan(0.8f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvAllCommodityPrice.setText(texts);
                    }
                }




            } else if (orderModerDetail.isOnlySupportSelf()) {
                // Only self pick allowed, so supportWay is forced to 0 and isSupportExpress and
                // the built requests agree with it.
                supportWay = 0;
                tvSupportWay.setText(R.string.string_self_pick);

                double totalPrice = Double.valueOf(orderModerDetail.orderPrice) - orderModerDetail.couponTotalDiscount;

                String priceText = String.format(getResources().getString(R.string.string_yuan), Utils.formatTwoDecimals(totalPrice > 0.00001 ? totalPrice : 0));


                Spannable texts = new SpannableString(priceText);
                texts.setSpan(new RelativeSizeSpan(0.8f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAllCommodityPrice.setText(texts);

            } else if (orderModerDetail.isOnlySupportExpress()) {
                // Only express allowed, so supportWay is forced to 1; postage is added and the
                // address is sent.
                supportWay = 1;
                tvSupportWay.setText(String.format(getResources().getString(R.string.string_express_fee_bear), Utils.formatTwoDecimals(orderModerDetail.shopPostage)));

                double totalPrice = Double.valueOf(orderModerDetail.orderPrice) + orderModerDetail.shopPostage  - orderModerDetail.couponTotalDiscount;
                String priceText = String.format(getResources().getString(R.string.string_yuan), Utils.formatTwoDecimals(totalPrice > 0.00001 ? totalPrice : 0));

                Spannable texts = new SpannableString(priceText);
                texts.setSpan(new RelativeSizeSpan(0.8f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAllCommodityPrice.setText(texts);
            }
        }
    }

    /**
     * Offers a choice only when both ways are allowed. Item indexes match the supportWay codes, 0
     * self pick and 1 express, so the current value preselects the item and the list callback can
     * store the picked index as is.
     */
    void showSupportWayDialog() {
        if (orderModerDetail != null) {
            if(orderModerDetail.isSupportAll()) {
                final String[] items = new String[2];
                items[0] = getResources().getString(R.string.string_self_pick);
                items[1] = String.format(getResources().getString(R.string.string_express_fee_bear), Utils.formatTwoDecimals(orderModerDetail.shopPostage));

                new MaterialDialog.Builder(getContext())
                        .title(R.string.order_support_way_tips)
                        .items(items)
                        .itemsCallbackSingleChoice(supportWay, new ShopCommodityOrderInfoView$SupportWayListCallback(this))

                        .positiveText(R.string.confirm_change)
                        .negativeText(R.string.cancel)
                        .positiveColorRes(R.color.high_green)
                        .negativeColorRes(R.color.high_green)
                        .callback(new ShopCommodityOrderInfoView$DialogButtonCallback(this))
                        .show();
            }
        }
    }

    /**
     * Does nothing without a detail or with an empty IM id; otherwise opens the chat screen with
     * the mall name as the title extra and the IM id as the id extra.
     */
    void openImChat() {
        if (orderModerDetail != null) {
            if(StringHelper.isNotEmpty(orderModerDetail.imId)){
                Intent intent = new Intent(getContext(), ChatMessageActivity.class);
                intent.putExtra("title", orderModerDetail.mallName);
                intent.putExtra("id", orderModerDetail.imId);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * True only for code 1; -1 and 0 both mean no postage in the totals and no address in the
     * parent order.
     */
    public boolean isSupportExpress(){
        return supportWay == 1;
    }

    /**
     * Here viewPosition indexes commodity rows, not this view's own field. -1 clears the rebate on
     * every row; an in-range index binds the rebate, or clears it when the rebate is null or its
     * title is empty; any other index is ignored.
     */
    public void applyRebate(int viewPosition, RebateDetail rebateDetail) {
        if (viewPosition == -1) {
            for (CommodityOrderView commodityOrderView : commodityOrderViews) {
                commodityOrderView.bindRebate(null);
            }
        } else if (viewPosition >= 0 && viewPosition < commodityOrderViews.size()) {
            if (rebateDetail == null || !StringHelper.isNotEmpty(rebateDetail.title)) {
                commodityOrderViews.get(viewPosition).bindRebate(null);
            } else {
                commodityOrderViews.get(viewPosition).bindRebate(rebateDetail);
            }
        }
    }

    /**
     * Returns null when there are no rows or the index is not below the row count; otherwise the
     * row's own rebate info.
     */
    public RebateDetail getRebateDetail(int viewPosition) {
        RebateDetail couponDetail = null;
        if(commodityOrderViews != null && commodityOrderViews.size() > 0 && viewPosition < commodityOrderViews.size()){
            couponDetail = commodityOrderViews.get(viewPosition).getRebateInfo();
        }

        return couponDetail;
    }

    /**
     * Returns null when there are no rows. expressFee is the shop postage only when express is
     * chosen, else 0; orderList stays null if no row yields an entry, and two rows with one null
     * result give a one-item list.
     */
    public ShopListAmount getShopListAmount(){
        ShopListAmount shopListAmount = null;
        if(commodityOrderViews != null && commodityOrderViews.size() > 0){
            shopListAmount = new ShopListAmount();

            shopListAmount.orderPrice = Double.valueOf(orderModerDetail.orderPrice);
            shopListAmount.expressFee = isSupportExpress() ? orderModerDetail.shopPostage: 0;

            OrderList orderList;
            for(CommodityOrderView commodityOrderView : commodityOrderViews){
                orderList = commodityOrderView.getOrderListParam();
                if(orderList != null){
                    if(shopListAmount.orderList == null){
                        shopListAmount.orderList = new ArrayList<>();
                    }
                    shopListAmount.orderList.add(orderList);
                }
            }
        }

        return shopListAmount;
    }

    /**
     * Needs a detail and at least one row, else null. Son orders come from rows that return one;
     * comment is set only for non-empty remarks and addressId only for express with a non-empty
     * id, so otherwise those fields keep their defaults.
     */
    public ParentOrder getParentOrderInfo(){
        ParentOrder parentOrder = null;
        if(orderModerDetail != null && commodityOrderViews != null && commodityOrderViews.size() > 0){
            parentOrder = new ParentOrder();

            SonOrder sonOrder;
            for(CommodityOrderView commodityOrderView : commodityOrderViews){
                sonOrder = commodityOrderView.getSonOrderInfo();
                if(sonOrder != null){
                    if(parentOrder.sonOrderList == null){
                        parentOrder.sonOrderList = new ArrayList<>();
                    }
                    parentOrder.sonOrderList.add(sonOrder);
                }
            }

            parentOrder.orderModelId = orderModerDetail.orderModelId;
            if(!StringHelper.isEmpty(metSellerRemarks)){
                parentOrder.comment = StringHelper.getText(metSellerRemarks);
            }

            //如果支持快递就设置地址
            if(isSupportExpress() && StringHelper.isNotEmpty(addressId)){
                parentOrder.addressId = addressId;
            }
        }

        return parentOrder;
    }

    /**
     * Builds one CommodityInfo per row that has a detail, copying its count, its current price as
     * the unit price, and its commodity id; postage counts only for express, as in
     * getShopListAmount.
     */
    public OrderCommodity getOrderCommodityInfo(){
        OrderCommodity orderCommodity = null;

        if(orderModerDetail != null && commodityOrderViews != null && commodityOrderViews. size() > 0){
            orderCommodity = new OrderCommodity();

            orderCommodity.orderPrice = Double.valueOf(orderModerDetail.orderPrice);
            orderCommodity.shopPostage = isSupportExpress() ? orderModerDetail.shopPostage : 0;

            CommodityOrderDetail commodityOrderDetail;
            CommodityInfo commodityInfo;
            for(CommodityOrderView commodityOrderView : commodityOrderViews){
                commodityOrderDetail = commodityOrderView.getCommodityOrderDetail();
                if(commodityOrderDetail != null){
                    commodityInfo = new CommodityInfo();
                    commodityInfo.num = commodityOrderDetail.num;
                    commodityInfo.commodityUnitPrice = commodityOrderDetail.commodityCurrentPrice;
                    commodityInfo.commodityId = commodityOrderDetail.commodityId;

                    if(orderCommodity.commoditys == null){
                        orderCommodity.commoditys = new ArrayList<>();
                    }
                    orderCommodity.commoditys.add(commodityInfo);
                }
            }
        }

        return orderCommodity;
    }

    /**
     * Calls stopRebateAnimation on each row; with no rows nothing happens.
     */
    public void clearCommodityRebates() {
        if(commodityOrderViews != null && commodityOrderViews.size() > 0){
            for(CommodityOrderView commodityOrderView : commodityOrderViews){
                commodityOrderView.stopRebateAnimation();
            }
        }
    }

    /**
     * Calls showRebateAnimation on each row; with no rows nothing happens.
     */
    public void clearCommodityCoupons() {
        if(commodityOrderViews != null && commodityOrderViews.size() > 0){
            for(CommodityOrderView commodityOrderView : commodityOrderViews){
                commodityOrderView.showRebateAnimation();
            }
        }
    }
}
