/*
 * Compound view that shows one order's detail: status, close reason, shop and mall name, buyer
 * tip, guide nickname, postage, remark and one row per sub-order. The constructors inflate the
 * layout and let ButterKnife fill the view fields, so setOrderData can be called right after
 * construction; it stores the order and rebinds the widgets. The three click handlers, wired by
 * the injector, read that stored order to start the shop, buyer or chat screen. Each does nothing
 * until an order with the id it needs has been set.
 */
package com.ixvonor.rongyiguang.view.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.OrderListData;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public class ShopOrderDetailView extends FrameLayout {
    /**
     * The last order passed to setOrderData, null until then; the click handlers read it, so they
     * act on the most recently bound order.
     */
    private OrderListData orderData;

    TextView orderStatusText;

    TextView orderReasonText;

    TextView shopMallNameText;

    TextView buyerTipsText;

    TextView guideNameText;

    /**
     * 商品信息
     */
    LinearLayout commodityInfoLayout;

    /**
     * 邮费
     */
    TextView postageText;

    /**
     * 备注 留言
     */
    TextView remarkText;

    LinearLayout remarkLayout;

    public ShopOrderDetailView(Context context) {
        this(context, null);
    }

    public ShopOrderDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopOrderDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        // Inflated without a parent, bound by the injector from rootView, and then added as this
        // view's child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_shop_order_detail, null, false);
        ButterKnife.inject(this, rootView);
        addView(rootView);
    }

    public void setOrderData(OrderListData orderListData){
        this.orderData = orderListData;

        // Cleared first so that a second call does not stack commodity rows; with null data the
        // other widgets keep whatever the previous order put there.
        commodityInfoLayout.removeAllViews();
        if(orderData != null){
            if (orderData.isGuide()){
                // Brand name wins over shop name, and a non-empty mall name is appended in
                // brackets: brand "B" with mall "M" gives "B(M)", and no brand or shop name with
                // mall "M" gives "(M)".
                String shopName = "";
                if(StringHelper.isNotEmpty(orderData.brandName)){
                    shopName = orderData.brandName;
                }else if(StringHelper.isNotEmpty(orderData.shopName)){
                    shopName = orderData.shopName;
                }
                if(StringHelper.isNotEmpty(orderData.mallName)){
                    shopName +="(";
                    shopName +=orderData.mallName;
                    shopName +=")";
                }
                shopMallNameText.setText(shopName);
                ViewHelper.setGone(shopMallNameText, false);
            } else {
                ViewHelper.setGone(shopMallNameText, true);
            }
            // Guide orders show the recommend_shop tip, and all other orders show recommend_guide.
            buyerTipsText.setText(orderData.isGuide() ? R.string.recommend_shop : R.string.recommend_guide);
            guideNameText.setText(orderData.nickName);

            // Postage is rounded to two decimals and placed into the value_ string template.
            postageText.setText(String.format(getContext().getString(R.string.value_), Utils.formatTwoDecimals(orderData.getCommodityPostage())));
            if(StringHelper.isNotEmpty(orderData.comment)){
                remarkText.setText(orderData.comment);
                remarkLayout.setVisibility(View.VISIBLE);
            } else {
                remarkLayout.setVisibility(View.GONE);
            }

            // Statuses are tested in this order, and if none matches, the status text keeps its
            // previous value. A closed order that finished shows the same deal_over text as a
            // confirmed receipt.
            if(orderData.isOrderStatusPay()){
                orderStatusText.setText(R.string.status_pay);
            } else if(orderData.isOrderStatusExpress()){
                orderStatusText.setText(R.string.status_express);
            } else if (orderData.isOrderStatusExpressed()){
                orderStatusText.setText(R.string.status_expressed);
            } else if (orderData.isOrderStatusConfirmationReceipt()){
                orderStatusText.setText(R.string.deal_over);
            } else if (orderData.isOrderStatusClose()){
                if (orderData.isCloseStatusFinish()){
                    orderStatusText.setText(R.string.deal_over);
                } else {
                    orderStatusText.setText(R.string.status_closed);
                }
            }

            // Hidden on every bind and shown again only when a close reason is present.
            orderReasonText.setVisibility(View.GONE);
            if(StringHelper.isNotEmpty(orderData.closeReason)){
                orderReasonText.setText(orderData.closeReason);
                orderReasonText.setVisibility(View.VISIBLE);
            }

            if(orderData.sonOrderList != null && orderData.sonOrderList.size() >0){
                // One OrderDetailCommodityView per sub-order, each bound with the parent's
                // orderNum.
                for(SonOrderDetail sonOrderDetail : orderData.sonOrderList){
                    OrderDetailCommodityView commodityView = new OrderDetailCommodityView(getContext());
                    commodityView.bindOrderDetail(sonOrderDetail, orderData.orderNum);
                    commodityInfoLayout.addView(commodityView);
                }
            }
        }
    }

    void onShopDetail(){
        if(orderData != null && StringHelper.isNotEmpty(orderData.shopMid)){
            // The shop screen receives shopMid as id and the shop name as title.
            Intent intent = new Intent(getContext(), ShopDetailActivity.class);
            intent.putExtra("id", orderData.shopMid);
            intent.putExtra("title", orderData.shopName);
            getContext().startActivity(intent);
        }
    }

    void onBuyerDetail(){
        // Guide orders never open the buyer screen, even when they have a guideId.
        if(orderData != null && !orderData.isGuide() && StringHelper.isNotEmpty(orderData.guideId)){
            Intent intent = new Intent(getContext(), BuyerDetailActivity.class);
            intent.putExtra("id", orderData.guideId);
            getContext().startActivity(intent);
        }
    }

    void onStartChat(){
        if(orderData != null && StringHelper.isNotEmpty(orderData.imId)){
            Intent intent = new Intent(getContext(), ChatMessageActivity.class);
            intent.putExtra("id", orderData.imId);
            // The nickname and shop id extras are added only when non-empty, so the chat screen
            // may receive neither.
            if (StringHelper.isNotEmpty(orderData.nickName)) {
                intent.putExtra("shoppingGuideNickName", orderData.nickName);
            }
            if (StringHelper.isNotEmpty(orderData.shopMid)) {
                intent.putExtra("shopId", orderData.shopMid);
            }
            getContext().startActivity(intent);
        }
    }
}
