/*
 * Shows one shop's commodities and keeps their discount state: an optional platform deductible
 * coupon, rebate coupon codes per commodity, a face-score amount and user remarks. bindOrderData
 * fills commodityInfoLayout with one ShopCommodityOrderInfoView per order model plus group
 * headers, and rebuilds the rebate map from coupon codes in the data. applyDeductible and
 * applyRebate keep the two coupon kinds exclusive, redraw the label and child views, and start or
 * stop a shake that repeats every six seconds. User actions reach the two listener interfaces
 * tagged with viewPosition, and the get...Param methods build requests from the child views.
 */
package com.ixvonor.rongyiguang.view.order;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityOrderDetail;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
import com.ixvonor.rongyiguang.bean.OrderModerData;
import com.ixvonor.rongyiguang.bean.OrderModerDetail;
import com.ixvonor.rongyiguang.bean.PostOrders;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCommodityParam;
import com.ixvonor.rongyiguang.param.CommitOrderParam;
import com.ixvonor.rongyiguang.param.GetMaxIntegralParam;
import com.ixvonor.rongyiguang.param.OrderCommodity;
import com.ixvonor.rongyiguang.param.ParentOrder;
import com.ixvonor.rongyiguang.param.ShopListAmount;
import com.ixvonor.rongyiguang.utils.AnimationHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.shoppingcard.ShopCommodityOrderInfoView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交订单时用于显示一家的商品列表的View
 *
 */
public class ShopCommodityOrderView extends FrameLayout {

    /**
     * Sizes of three consecutive groups in the order model list, taken from orderModelListNum only
     * when it has exactly three entries; otherwise the previous bind's values (or 0) stay.
     * Example: [2,3,1] puts items 0-1 in the first group, 2-4 in the second and 5 in the third.
     */
    private int firstGroupSize;
    private int secondGroupSize;
    private int thirdGroupSize;

    /**
     * Widget fields are package-visible so ShopCommodityOrderView$$ViewInjector can assign them
     * during initView and null them in its reset.
     */
    LinearLayout commodityInfoLayout;
    TextView myFaceScoreView;
    CheckBox faceScoreCheckBox;
    TextView inputScoreView;
    TextView changeMoneyView;

    LinearLayout changeMoneyLayout;
    TextView deductibleNameView;
    ImageView deductibleImage;

    /**
     * Both scores become money by multiplying with integralRatio: at the default 0.01 a score of
     * 500 gives about 5; setScoreInfo replaces all three values.
     */
    private int userMaxFaceScore;
    private int userUseFaceScore;
    private float integralRatio = 0.01F;

    /**
     * Package-visible because ShopCommodityOrderView$1 reads it directly when a child reports a
     * rebate choice; it may be null and both readers check for that.
     */
    ShopCommodityOrderView$OnChooseUserDeductibleClickListener chooseDeductibleListener;
    private ShopCommodityOrderView$OnChangeRYScoreClickListener changeScoreListener;

    // 可用的平台抵用券，未使用时为null
    private DeductibleCoupon deductibleCoupon;
    /**
     * Rebate count from the last bind made without a platform coupon; it fills the no-deductible
     * label and decides whether the shake runs.
     */
    private int rebateNum = 0;

    /**
     * One entry per non-null order model, in list order; group headers are added to
     * commodityInfoLayout but not here, so indexes here differ from child indexes in the layout.
     */
    private ArrayList<ShopCommodityOrderInfoView> commodityInfoViews = new ArrayList<ShopCommodityOrderInfoView>();
    /**
     * Created on the constructing thread and used only for the shake loop, so
     * removeCallbacksAndMessages(null) cancels nothing else.
     */
    private Handler mHandler = new Handler();
    // 选中的折扣券集合，key=orderDetailModelId，value=折扣券码
    private HashMap<String, String> rebateCouponMap = new HashMap<String, String>();
    // 记录用户填写的订单备注
    private HashMap<String, String> userRemarkMap = new HashMap<String, String>();

    /**
     * Set by the caller and passed to onDeductibleChosen, onScoreInputClick and onFaceScoreChanged
     * so the receiver can tell which shop view fired.
     */
    private int viewPosition;


    public boolean isSingleCommodity() {
        return commodityInfoViews.size() == 1;
    }

    /**
     * Clears both maps, then applyDeductible(null,0) also drops the platform coupon; with the
     * rebate map empty it clears child coupon selections and restarts the shake when rebateNum >
     * 0.
     */
    public void clearRebates() {
        rebateCouponMap.clear();
        userRemarkMap.clear();
        applyDeductible(null,0);
    }
    /**
     * A null or empty list still reaches applyDeductible(null,0), so the platform coupon is
     * dropped either way; ids not in the maps are simply ignored by remove.
     */
    public void removeRebatesByIds(ArrayList<String> ids) {
        if (ids != null && ids.size() > 0) {
            for (String id : ids) {
                rebateCouponMap.remove(id);
                userRemarkMap.remove(id);
            }
        }
        applyDeductible(null,0);
    }
    public DeductibleCoupon getDeductibleCouponInfo() {
        return deductibleCoupon;
    }

    public int getViewPosition() {
        return viewPosition;
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }

    public boolean isFaceScoreChecked() {
        return faceScoreCheckBox.isChecked();
    }

    /**
     * setChecked fires the check-change listener when the state changes, so onFaceScoreToggled
     * hides changeMoneyLayout and notifies the score listener.
     */
    public void uncheckFaceScore() {
        faceScoreCheckBox.setChecked(false);
    }

    public float getIntegralRatio() {
        return integralRatio;
    }

    public int getUserUseFaceScore() {
        return userUseFaceScore;
    }

    public int getUserMaxFaceScore() {
        return userMaxFaceScore;
    }

    /**
     * Stored as given, then the score text, money label and check box enablement are redrawn.
     */
    public void setUserUseFaceScore(int userUseFaceScore) {
        this.userUseFaceScore = userUseFaceScore;
        refreshFaceScoreView();
    }

    public void setOnChooseUserDeductibleClickListener(ShopCommodityOrderView$OnChooseUserDeductibleClickListener listener) {
        this.chooseDeductibleListener = listener;
    }

    public void setOnChangeRYScoreClickListener(ShopCommodityOrderView$OnChangeRYScoreClickListener listener) {
        this.changeScoreListener = listener;
    }

    /**
     * The shorter constructors chain to the three-argument one, so initView and the field binding
     * run on every construction path.
     */
    public ShopCommodityOrderView(Context context) {
        this(context, null);
    }

    public ShopCommodityOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCommodityOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout without a parent, binds the widget fields from that root, then adds it
     * as a child; the binding must happen here because most methods use the widget fields.
     */
    private void initView(Context context) {
        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_shop_commodity_order,
                null, false);
        ButterKnife.inject(this, rootView);
        addView(rootView);
    }

    /**
     * Rebuilds the children and returns whether the second group is non-empty. The rebate map is
     * cleared even for null data, in which case nothing else changes and the previous
     * secondGroupSize is returned. Remarks saved by collectUserRemarks are handed back to children
     * by orderModelId, so call it before rebinding to keep what the user typed.
     */
    public boolean bindOrderData(OrderModerData orderModerData,int isRebate) {
        rebateCouponMap.clear();
        if (orderModerData != null) {
            // clean view
            commodityInfoViews.clear();
            commodityInfoLayout.removeAllViews();

            // refresh view
            if (orderModerData.orderModelList != null && orderModerData.orderModelList.size() > 0) {

                if(orderModerData.orderModelListNum!=null&&orderModerData.orderModelListNum.length==3){

                    firstGroupSize=orderModerData.orderModelListNum[0];
                    secondGroupSize=orderModerData.orderModelListNum[1];
                    thirdGroupSize=orderModerData.orderModelListNum[2];
                }
                for (int i = 0; i < orderModerData.orderModelList.size(); i++) {
                    // Headers go before the first item of a non-empty later group: with sizes
                    // [2,3,1], header_tuansong is added before item 2 and header_ziti before item
                    // 5; the first group gets none.
                    if(secondGroupSize>0&&i==firstGroupSize){
                        TextView textview = (TextView)LayoutInflater.from(getContext()).inflate(R.layout
                                .view_order_state_header, null, false);
                        textview.setText(R.string.header_tuansong);
                        commodityInfoLayout.addView(textview);
                    }
                    if(thirdGroupSize>0&&i==firstGroupSize+secondGroupSize){
                        TextView textview = (TextView)LayoutInflater.from(getContext()).inflate(R.layout
                                .view_order_state_header, null, false);
                        textview.setText(R.string.header_ziti);
                        commodityInfoLayout.addView(textview);
                    }
                    ShopCommodityOrderInfoView commodityOrderInfoView = new ShopCommodityOrderInfoView(getContext());
                    commodityOrderInfoView.setViewPosition(i);
                    OrderModerDetail detail = orderModerData.orderModelList.get(i);
                    if (detail != null) {
                        // 记录已选优惠券
                        if (detail.orderDetails != null && detail.orderDetails.size() > 0) {
                            // Coupon codes already set in the data are restored into the rebate
                            // map by orderDetailModelId; entries with an empty id or code are
                            // skipped.
                            for (CommodityOrderDetail entity : detail.orderDetails) {
                                if (StringHelper.isNotEmpty(entity.orderDetailModelId) && StringHelper.isNotEmpty(entity.couponCode)) {
                                    rebateCouponMap.put(entity.orderDetailModelId, entity.couponCode);
                                }
                            }
                        }

                        commodityOrderInfoView.bindOrderDetail(detail,isRebate,userRemarkMap.get(detail.orderModelId));
                        commodityOrderInfoView.setOnChooseUserRebateClickListener(new ShopCommodityOrderView$1(this));
                        commodityInfoLayout.addView(commodityOrderInfoView);
                        commodityInfoViews.add(commodityOrderInfoView);
                    }
                }
            }

            // 显示已选的平台抵用券
            if (deductibleCoupon != null) {
                // The label ends up showing currentPrice parsed as a double, for example "12.5"
                // shows 12.5, or 0 when currentPrice is empty.
                double maxDeductibleMoney = 0;
                if (StringHelper.isNotEmpty(deductibleCoupon.currentPrice) ) {
                    maxDeductibleMoney = Double.parseDouble(deductibleCoupon.currentPrice);
                }
                if (StringHelper.isNotEmpty(deductibleCoupon.currentPrice)
                        && maxDeductibleMoney > Double.valueOf(deductibleCoupon.currentPrice)) {
                    deductibleNameView.setText(String.format(getContext().getString(R.string.deductible_name),
                            Double.valueOf(deductibleCoupon.currentPrice)));
                } else {
                    deductibleNameView.setText(String.format(getContext().getString(R.string.deductible_name),
                            maxDeductibleMoney));
                }
                clearDeductibleAnimation();
            } else {
                // rebateNum is refreshed only here, without a platform coupon; it fills the label
                // and starts the shake when positive.
                rebateNum = orderModerData.rebateNum;
                deductibleNameView.setText(String.format(getResources().getString(R.string.rebate_no_deductible_name),
                        orderModerData.rebateNum));
                if (rebateNum > 0) {
                    startDeductibleAnimation();
                }
            }
        }
        return secondGroupSize>0;
    }
    
    /**
     * 收集用户填写的订单备注
     */
    public void collectUserRemarks() {
        // Rebuilt from scratch, so only children with a non-empty remark and orderModelId keep an
        // entry.
        userRemarkMap.clear();
        if (commodityInfoViews != null && commodityInfoViews.size() > 0) {
            String remark;
            OrderModerDetail detail;
            for (ShopCommodityOrderInfoView orderInfoView : commodityInfoViews) {
                remark = orderInfoView.getUserRemark();
                detail = orderInfoView.getOrderModerDetail();
                if (detail != null && StringHelper.isNotEmpty(detail.orderModelId) && StringHelper.isNotEmpty(remark)) {
                    userRemarkMap.put(detail.orderModelId, remark);
                }
            }
        }
    }
    
    /**
     * 应用抵用券
     * @param deductibleCoupon
     *      抵用券信息
     * @param maxDeductibleMoney
     *      抵用券最大抵用金额
     */
    public void applyDeductible(DeductibleCoupon deductibleCoupon, double maxDeductibleMoney) {
        // Stored before any check, so a coupon with an empty title is still returned by
        // getDeductibleCouponInfo and sent by getCommitOrderParam, while the label and children
        // are drawn as if none were chosen.
        this.deductibleCoupon = deductibleCoupon;
        if (deductibleCoupon != null && StringHelper.isNotEmpty(deductibleCoupon.title)) {
            if(rebateCouponMap.size()>0){//优惠券店铺和平台优惠券不能同时使用，如果有店铺优惠券被选中就取消
                rebateCouponMap.clear();
                ToastHelper.show((Activity)getContext(),getContext().getString(R.string.rebate_deductible_tip));
            }
            // The label shows the smaller of currentPrice and maxDeductibleMoney: currentPrice
            // "20" with a maximum of 15 shows 15, and an empty currentPrice shows the maximum
            // itself.
            double currentPrice = maxDeductibleMoney;
            if ( StringHelper.isNotEmpty(deductibleCoupon.currentPrice)) {
                currentPrice = Double.parseDouble(deductibleCoupon.currentPrice);
            }
            if (currentPrice > maxDeductibleMoney) {
                deductibleNameView.setText(String.format(getContext().getString(R.string.deductible_name), maxDeductibleMoney));
            } else {
                deductibleNameView.setText(String.format(getContext().getString(R.string.deductible_name), currentPrice));
            }
            clearDeductibleAnimation();
            // 取消所有折扣
            applyRebate(-1, -1, null);
            // Every child's rebate was just cleared, so the children redraw their rebate hints.
            refreshCommodityViews();
        } else {
            // No usable coupon: the label shows rebateNum. With no rebate selected either, child
            // coupon selections are cleared and the shake restarts when rebateNum > 0; otherwise
            // the shake stops and the children redraw around the chosen rebates.
            deductibleNameView.setText(String.format(getResources().getString(R.string.rebate_no_deductible_name),rebateNum ));
            if (rebateCouponMap.size() == 0) {
                clearCommoditySelections();
                if (rebateNum > 0) {
                    startDeductibleAnimation();
                }
            } else {
                clearDeductibleAnimation();
                refreshCommodityViews();
            }
        }
      
    }

    /**
     * 收集应用的折扣
     *
     * @param viewPosition
     *      控件位置，-1代表所有自定义控件
     * @param commodityIndex
     *      第几个商品，-1代表所有子商品
     * @param rebateDetail
     *      折扣券信息，null代表不应用折扣
     */
    public void applyRebate(int viewPosition, int commodityIndex, RebateDetail rebateDetail) {
        // -1 clears each child's rebate at commodityIndex and empties the whole map; any other
        // position outside 0 to size-1 changes nothing.
        if (viewPosition == -1) {
        	for (ShopCommodityOrderInfoView view : commodityInfoViews) {
        		view.applyRebate(commodityIndex, null);
        	}
        	rebateCouponMap.clear();
        } else if (viewPosition >= 0 && viewPosition < commodityInfoViews.size()) {
        	if (rebateDetail != null && StringHelper.isNotEmpty(rebateDetail.couponCode)) {//用户选中了优惠券
        		//如果存在平台优惠券 取消平台优惠券
				if(deductibleCoupon!=null){
					deductibleCoupon=null;
					ToastHelper.show((Activity)getContext(),getContext().getString(R.string.rebate_deductible_tip));
				}
        		// The code is recorded against orderDetailModelId only when commodityIndex is
        		// below the size of that child's orderDetails; the rebate is applied to the child
        		// either way.
        		ShopCommodityOrderInfoView view = commodityInfoViews.get(viewPosition);
        		if (view.getOrderModerDetail().orderDetails != null
    					&& view.getOrderModerDetail().orderDetails.size() > 0
    					&& commodityIndex < view.getOrderModerDetail().orderDetails.size()
    					) {
        			String id = view.getOrderModerDetail().orderDetails.get(commodityIndex).orderDetailModelId;
        			
        			rebateCouponMap.put(id, rebateDetail.couponCode);
        		}
        		
        		view.applyRebate(commodityIndex, rebateDetail);
        		refreshCommodityViews();

                // When the code was recorded the map is non-empty, so applyDeductible takes its
                // rebate branch: it redraws the label, stops the shake and refreshes the children.
                applyDeductible(null,0);//取消平台优惠券


                clearDeductibleAnimation();
			} else {	//用户取消选中
				// Deselecting removes the map entry and the child's rebate; with no platform
				// coupon every child's coupon selections are cleared and the shake restarts when
				// rebateNum > 0.
				ShopCommodityOrderInfoView view = commodityInfoViews.get(viewPosition);
				// 移除折扣券收集
				if (view.getOrderModerDetail().orderDetails != null
						&& view.getOrderModerDetail().orderDetails.size() > 0
						&& commodityIndex < view.getOrderModerDetail().orderDetails.size()
						) {
					String id = view.getOrderModerDetail().orderDetails.get(commodityIndex).orderDetailModelId;
					rebateCouponMap.remove(id);
				}
				
				view.applyRebate(commodityIndex, null);

                //没有选择平台优惠券 恢复其他优惠券
                if (deductibleCoupon == null) {
                    clearCommoditySelections();
                    if (rebateNum > 0) {
                        startDeductibleAnimation();
                    }
                } else {
                    refreshCommodityViews();
                    clearDeductibleAnimation();
                }
			}
        }
    }
    
    /**
     * 查找选中的折扣信息
     * @param viewPosition
     *      控件位置
     * @param commodityIndex
     *      商品下标
     * @return
     *      折扣信息，不存在时返回null
     */
    public RebateDetail getRebateDetail(int viewPosition, int commodityIndex) {
    	if (commodityInfoViews == null || viewPosition < 0 || viewPosition >= commodityInfoViews.size()) {
    		return null;
    	}
    	// Only viewPosition is bounds-checked here; commodityIndex goes to the child as given.
    	return commodityInfoViews.get(viewPosition).getRebateDetail(commodityIndex);
    }

    /**
     * 返回目前选中的折扣券
     *
     * @return
     *      key=orderDetailModelId，value=折扣券码
     */
    public HashMap<String, String> getAllRebateMap() {
        // Returns the live map, not a copy, so a caller's changes alter this view's selection and
        // later clears here are visible to the caller.
        return rebateCouponMap;
    }
    
    /**
     * 设置瑞益币信息
     * @param faceScore
     *      用户的瑞益币总数
     * @param inputScore
     *      用户选择要使用的瑞益币数
     * @param rate
     *      瑞益币换算人民币的比例
     */
    public void setScoreInfo(int faceScore, int inputScore, float rate) {
    	this.userMaxFaceScore = faceScore;
    	this.integralRatio = rate;
    	this.userUseFaceScore = inputScore;
    	refreshFaceScoreView();
    }
    
    // 更新瑞益币显示
    private void refreshFaceScoreView() {
    	// 若用户没有可用的瑞益币，禁用该选项
        if(userMaxFaceScore<=0){
            faceScoreCheckBox.setEnabled(false);
        }else{
            faceScoreCheckBox.setEnabled(true);
        }
    	// Example with ratio 0.01, a maximum of 800 and a chosen 300: the input shows 300, the
    	// my-score text gets 800 and about 8, and the money text gets about 3.
    	inputScoreView.setText(String.valueOf(userUseFaceScore));
        myFaceScoreView.setText(String.format(getResources().getString(R.string.place_fmt_my_facescore),
                userMaxFaceScore, userMaxFaceScore * integralRatio));
    	setFormatText(userUseFaceScore * integralRatio);
    }
    
    /**
     * 设置可用的支撑方式
     * @param supportWay
     *      支撑方式
     */
    public void setSupportWay(int supportWay) {
    	if (commodityInfoViews != null && commodityInfoViews.size() > 0) {
    		for (ShopCommodityOrderInfoView view : commodityInfoViews) {
    			view.setSupportWay(supportWay);
    		}
    	}
    }
    
    /**
     * 统一某种支撑方式下的地址ID
     * @param addressId
     *      地址ID
     */
    public void setRemarkToAll(String addressId) {
    	// Sets the address id on every child; an empty or null addressId leaves all children
    	// unchanged.
    	if (commodityInfoViews != null && commodityInfoViews.size() > 0) {
    		for (ShopCommodityOrderInfoView view : commodityInfoViews) {
    			if (StringHelper.isNotEmpty(addressId)) {
    				view.setAddressId(addressId);
    			}
    		}
    	}
    }
    /**
     * 设置可抵扣金额文本，首个字符标红
     *
     * @param text
     */
    private void setFormatText(double text) {
        // The red span covers only character 0 of the formatted fmt_can_change_money text, and the
        // Spannable is passed to setText so the color is kept.
        String temText=String.format(getResources().getString(R.string.fmt_can_change_money),text);
        Spannable span = new SpannableString(temText);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_red_color))
                , 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        changeMoneyView.setText(span);
    }

    // 使用平台抵用券
    void notifyChooseDeductible() {
        // Reached from the injector's click listener; reports this view's position, or does
        // nothing without a listener.
        if (chooseDeductibleListener != null) {
            chooseDeductibleListener.onDeductibleChosen(getViewPosition());
        }
    }
    
    /**
     * 填写瑞益币
     */
    void onInputScoreClick() {
        if (changeScoreListener != null) {
            changeScoreListener.onScoreInputClick(getViewPosition());
        }
    }

    /**
     * 是否使用瑞益币
     */
    void onFaceScoreToggled(CompoundButton button, boolean checked) {
        // The money-change row is shown only while the box is checked, and this also runs for
        // setChecked calls from uncheckFaceScore.
        changeMoneyLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        if (changeScoreListener != null) {
            changeScoreListener.onFaceScoreChanged(getViewPosition(), checked);
        }
    }
    
    /**
     * 清除商品所有优惠券
     */
    public void clearCommoditySelections() {
        // Called by applyDeductible and applyRebate when no coupon of either kind is left to show.
        if (commodityInfoViews.size() > 0) {
        	for (ShopCommodityOrderInfoView view : commodityInfoViews) {
        		view.clearCommodityCoupons();
        	}
        }
    }

    /**
     * 刷新商品是否使用折扣券，用于当前折扣券更新时，其他已经应用的折扣券框需要隐藏提示
     */
    public void refreshCommodityViews() {
    	if (commodityInfoViews.size() > 0) {
    		for (ShopCommodityOrderInfoView view : commodityInfoViews) {
    			view.clearCommodityRebates();
    		}
    	}
    }
    
	/**
	 * Clearing first cancels any pending repost, so a new loop never runs beside an old one.
	 */
	public void startDeductibleAnimation() {
		clearDeductibleAnimation();
		loopDeductibleAnimation();
	}
    
    /**
     * Shakes the image, then replaces any pending callback with one that reruns this method after
     * 6000 ms, so the shake repeats every six seconds until clearDeductibleAnimation or detachment
     * removes it. Nothing runs while the image field or context is null, as after the injector's
     * reset.
     */
    final void loopDeductibleAnimation() {
    	if (deductibleImage != null && getContext() != null) {
			AnimationHelper.startShakeAnimation(deductibleImage, getContext());
			mHandler.removeCallbacksAndMessages(null);
			mHandler.postDelayed(new ShopCommodityOrderView$2(this), 6000L);
		}
	}
    
    /**
     * 获取查询瑞币请求参数
     */
    public GetMaxIntegralParam getIntegralParams() {
    	// Returns null when no children are bound. Each non-null ShopListAmount is added and its
    	// orderPrice and expressFee summed: shops with 30 and 5 and with 20 and 0 give
    	// orderAllPrice 50 and orderAllPostage 5; shopListAmount stays null if no child returns
    	// one.
    	GetMaxIntegralParam integralParam = null;
    	if (commodityInfoViews != null && commodityInfoViews.size() > 0) {
    		// 1、检查有没有选择平台兑换券
    		integralParam = new GetMaxIntegralParam();
    		if (deductibleCoupon != null && StringHelper.isNotEmpty(deductibleCoupon.currentPrice)) {
    			// Double.valueOf throws NumberFormatException if currentPrice is not numeric.
    			integralParam.platformRebateAmount = Double.valueOf(deductibleCoupon.currentPrice);
    		}
    		// 2、收集店铺数据，暂不处理折扣券
    		ShopListAmount shopAmount;
    		for (ShopCommodityOrderInfoView view : commodityInfoViews) {
    			shopAmount = view.getShopListAmount();
    			if (shopAmount != null) {
    				if (integralParam.shopListAmount == null) {
    					integralParam.shopListAmount = new ArrayList<ShopListAmount>();
    				}
    				integralParam.shopListAmount.add(shopAmount);
    				integralParam.orderAllPrice += shopAmount.orderPrice;
    				integralParam.orderAllPostage += shopAmount.expressFee;
    			}
    		}
    	}
    	return integralParam;
    	
    }

    /**
     * 获取订单支付请求参数
     */
    public CommitOrderParam getCommitOrderParam() {
    	// Returns null when no children are bound; the platform code is set only while a coupon is
    	// stored.
    	CommitOrderParam orderParam = null;
    	if (commodityInfoViews != null && commodityInfoViews.size() > 0) {
    		orderParam = new CommitOrderParam();
    		// 抵用券
    		if (deductibleCoupon != null) {
    			orderParam.platformRebateCode = deductibleCoupon.code;
    		}
    		// 瑞币抵扣信息
    		if (faceScoreCheckBox.isChecked() && userUseFaceScore > 0) {
    			PostOrders.DiscountInfo discountInfo = new PostOrders.DiscountInfo();
    			// Sent only while the box is checked and the amount is positive: 300 at ratio 0.01
    			// is about 3, passed through Utils.formatTwoDecimals.
    			double discountMoney = userUseFaceScore * integralRatio;
    			discountInfo.score = userUseFaceScore;
    			discountInfo.scoreDeduction = Utils.formatTwoDecimals(discountMoney);
    			orderParam.discountInfo = discountInfo;
    		} 
    		
    		// 商品信息，暂不处理折扣券
    		ParentOrder parentOrder;
    		for (ShopCommodityOrderInfoView view : commodityInfoViews) {
    			parentOrder = view.getParentOrderInfo();
    			if (parentOrder != null) {
    				if (orderParam.parentOrderList == null) {
    					orderParam.parentOrderList = new ArrayList<ParentOrder>();
    				}
    				orderParam.parentOrderList.add(parentOrder);
    			}
    		}
    	}
    	return orderParam;
    }

    /**
     * 刷新优惠券参数
     */
    public ChooseDeductibleByCommodityParam getChooseDeductibleByCommodityParam() {
        // Returns null when no children are bound; orderCommoditys keeps each child's non-null
        // OrderCommodity in child order and stays null when there are none.
        ChooseDeductibleByCommodityParam deductibleByCommodityParam = null;
        if (commodityInfoViews != null && commodityInfoViews.size() > 0) {

            deductibleByCommodityParam = new ChooseDeductibleByCommodityParam();
            // 商品信息
            OrderCommodity orderCommodity;
            for (ShopCommodityOrderInfoView view : commodityInfoViews) {
                orderCommodity = view.getOrderCommodityInfo();
                if (orderCommodity != null) {
                    if (deductibleByCommodityParam.orderCommoditys == null) {
                        deductibleByCommodityParam.orderCommoditys = new ArrayList<OrderCommodity>();
                    }
                    deductibleByCommodityParam.orderCommoditys.add(orderCommodity);
                }
            }
        }
        return deductibleByCommodityParam;
    }
    
    /**
     * 存在支持快递配送的商品被选中时返回true
     */
    public boolean anyFirstGroupChecked() {
        // True whenever the second group is non-empty; otherwise true only if one of the first
        // firstGroupSize children reports isSupportExpress. With no children it returns false.
        boolean anyFirstGroupChecked = false;
    	if (commodityInfoViews != null && commodityInfoViews.size() > 0) {
            if(secondGroupSize<=0){
                for (int i = 0; i < firstGroupSize; i++) {
                    if (commodityInfoViews.get(i).isSupportExpress()) {
                        anyFirstGroupChecked = true;
                        break;
                    }
                }
            }else{
                anyFirstGroupChecked=true;
            }
    	}
        return anyFirstGroupChecked;
    }
    
    /**
     * 全部支持快递配送的商品都被选中时返回true
     */
    public boolean allFirstGroupChecked() {
        // True when each of the first firstGroupSize children reports isSupportExpress, and also
        // true with no children or a first group of size 0.
        boolean allFirstGroupChecked = true;
    	if (commodityInfoViews != null && commodityInfoViews.size() > 0) {
            for (int i = 0; i < firstGroupSize; i++) {
    			if (!commodityInfoViews.get(i).isSupportExpress()) {
                    allFirstGroupChecked = false;
                    break;
                }
    		}
    	}
        return allFirstGroupChecked;
    }
    
    /**
     * 全部支持快递配送的商品都未被选中时返回true
     */
    public boolean noneFirstGroupChecked() {
        // True when none of the first firstGroupSize children reports isSupportExpress; also true
        // with no children.
        boolean noneFirstGroupChecked = true;
    	if (commodityInfoViews != null && commodityInfoViews.size() > 0) {
    		for (int i = 0; i < firstGroupSize; i++) {
    			if (commodityInfoViews.get(i).isSupportExpress()) {
                    noneFirstGroupChecked = false;
                    break;
                }
    		}
    	}
        return noneFirstGroupChecked;
    }
    
    @Override
    protected void onDetachedFromWindow() {
    	// Drops the pending repost so the shake loop ends once the view leaves the window; the
    	// image's current animation is not cleared here.
    	super.onDetachedFromWindow();
    	if (mHandler != null) {
    		mHandler.removeCallbacksAndMessages(null);
    	}
    }
    
    public void clearDeductibleAnimation() {
    	// Both steps are needed: clearing the animation alone would let the pending repost start a
    	// new shake.
    	deductibleImage.clearAnimation();
    	mHandler.removeCallbacksAndMessages(null);
    }
}
