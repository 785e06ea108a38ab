/*
 * Shows the result screen after a commodity payment. On creation it posts refresh events, then
 * requests the transaction detail for the order data in its arguments; the $1 callback stores the
 * reply and fills the consignee block, the order-detail rows and one OrderPaySuccessInfoView per
 * detail entry, and may open a lottery screen. Each row can set a default guide, follow a user or
 * toggle a shop favourite through its own controller; these share the requesting flag and
 * mPosition, and their callbacks update the row at mPosition. Two buttons log a click and leave
 * for the order list or for shopping.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ApplySuccessInfo;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.TransactionDetailData;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.model.TransactionDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.buyer.AddAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.clicklog.ClickLogPushController;
import com.ixvonor.rongyiguang.network.controller.collection.FavMallController;
import com.ixvonor.rongyiguang.network.controller.myorder.TransactionDetailController;
import com.ixvonor.rongyiguang.network.controller.other.SetDefaultShoppingGuideController;
import com.ixvonor.rongyiguang.ui.FlopLotteryActivity;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.ui.ShoppingCommodityActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.order.OrderPaySuccessInfoView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 商品支付成功
 */
public class CommodityPaymentSuccessFragment extends BaseFragment {
	LinearLayout orderDetailLayout;
	TextView userInfoView;
	TextView addressView;
	TextView userPhoneView;
	ImageView imageView;
	TextView scoreView;
	LinearLayout userInfoLayout;

	/**
	 * True from the start of a row request until its callback runs; while it is set, $2 ignores
	 * row taps, so at most one row request is pending.
	 */
	boolean requesting;
	/**
	 * Favourite state of the shop before the pending toggle; the $6 callback flips it on success.
	 */
	boolean collected;

    private String orderData;

    private TransactionDetailController transactionDetailController;
    private AddAttentionBuyerController attentionController;
    private SetDefaultShoppingGuideController shoppingGuideController;
    private ClickLogPushController clickLogController;
    private FavMallController favMallController;

	TransactionDetailData transactionDetail;

	/**
	 * Index of the row whose request is pending, matching that row's index in infoViews.
	 */
	int mPosition;
	/**
	 * Kept in the same order as the rows in userInfoLayout, so a row's position is also its index
	 * here.
	 */
	ArrayList<OrderPaySuccessInfoView> infoViews = new ArrayList<OrderPaySuccessInfoView>();


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_commodity_payment_success;
	}

	/**
	 * The order data goes in under the "data" key, which onCreate reads back.
	 */
	public static CommodityPaymentSuccessFragment newInstance(String orderData){
	    CommodityPaymentSuccessFragment commodityPaymentSuccessFragment = new CommodityPaymentSuccessFragment();
	    Bundle bundle = new Bundle();
	    bundle.putString("data", orderData);
	    commodityPaymentSuccessFragment.setArguments(bundle);
	    return commodityPaymentSuccessFragment;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            orderData = getArguments().getString("data");
        }

        // These refresh events are posted as soon as the fragment is created, before any detail
        // has loaded.
        MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
        OrderPayFragment.postPayFinish(EventBus.getDefault());
        EventBus.getDefault().post("ProfileFragmentMyOrderCountRefresh");
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadImage();
	}

	private void loadImage() {
		Picasso.with(getActivity()).load(R.drawable.receive_coupon_success).into((imageView));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadTransactionDetail();
	}
	private void loadTransactionDetail(){
		if(transactionDetailController == null){
			transactionDetailController = new TransactionDetailController(transactionDetailListener);
		}
		// The dialog shown here is dismissed by the $1 callback whichever way the request ends.
		ProgressDialogHelper.showDefault(getActivity());
		transactionDetailController.setOrderNums(orderData);
	}
	final void showOrderInfos() {
		// Clearing both the layout and infoViews keeps row positions and list indexes in step if
		// the rows are rebuilt.
		userInfoLayout.removeAllViews();
		infoViews.clear();
		// Relies on transactionDetail having been set, as the $1 callback does before calling
		// this.
		for (int i = 0; i < transactionDetail.transactionDetail.size(); i++) {
			OrderPaySuccessInfoView view = new OrderPaySuccessInfoView(getActivity());
			view.setPosition(i);
			view.bindInfo(transactionDetail.transactionDetail.get(i));
			// Every row gets its own listener, but all of them write the tapped position into the
			// shared mPosition.
			view.setOnUserInfoClickListener(new CommodityPaymentSuccessFragment$2(this));

			userInfoLayout.addView(view);
			infoViews.add(view);
		}
	}
    final void openFlopLottery(){
        // A non-empty url is the only condition checked; the lottery screen receives the message
        // and url as extras.
        boolean requireLogin = StringHelper.isNotEmpty(transactionDetail.url);
        if(requireLogin) {
			Intent intent = new Intent(getActivity(), FlopLotteryActivity.class);
	        intent.putExtra("message", transactionDetail.msg);
	        intent.putExtra("url", transactionDetail.url);
			startActivity(intent);
        }
    }
	final void bindUserInfo(){
		if(StringHelper.isNotEmpty(transactionDetail.consignee)){
			userInfoView.setText(String.format(getString(R.string.consignee_format), transactionDetail.consignee));
		}else{
			// With no consignee, the nickname stored under "userNikeName" in shared preferences
			// fills the same format.
			userInfoView.setText(String.format(getString(R.string.consignee_format), SharedPreferencesHelper.getInstance().getString("userNikeName")));
		}
		userPhoneView.setText(transactionDetail.phone);
		if(StringHelper.isNotEmpty(transactionDetail.address)){
			addressView.setText(String.format(getString(R.string.address_format), transactionDetail.address));
		}else{
			addressView.setText(R.string.address_none);
		}
		// An integral of 0 hides the score view; the text is still set, so for 20 it is the format
		// filled with "20".
		scoreView.setVisibility(transactionDetail.integral == 0 ? View.GONE : View.VISIBLE);
		scoreView.setText(String.format(getString(R.string.integral_gain_format), transactionDetail.integral + ""));
	}

	void showOrderDetail(TransactionDetailData transactionDetail){
		// Cleared before the null check, so a null detail leaves the section empty.
		orderDetailLayout.removeAllViews();
		if(transactionDetail == null) return;
		if(StringHelper.isNotEmpty(transactionDetail.commitOrderTime)){
			ApplySuccessInfo info = new ApplySuccessInfo();
			info.title = getString(R.string.order_commit_time);
			info.name = transactionDetail.commitOrderTime;
			addOrderDetailRow(info);
		}
		if(StringHelper.isNotEmpty(transactionDetail.payTime)){
			ApplySuccessInfo info = new ApplySuccessInfo();
			info.title = getString(R.string.pay_time_label);
			info.name = transactionDetail.payTime;
			addOrderDetailRow(info);
		}
		// Rows appear as commit time, pay time, then one per non-empty order number; ["1001", "",
		// "1002"] adds two order-number rows.
		if(transactionDetail.orderNums != null && transactionDetail.orderNums.size() > 0){
			for(String num : transactionDetail.orderNums){
				if(StringHelper.isNotEmpty(num)){
					ApplySuccessInfo info = new ApplySuccessInfo();
					info.title = getString(R.string.order_number_label);
					info.name = num;
					addOrderDetailRow(info);
				}
			}
		}
	}
	private void addOrderDetailRow(ApplySuccessInfo info){
		if(info == null) return;
		// Inflated without a parent and added to orderDetailLayout afterwards.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_apply_info, null, false);
		TextView titleView = (TextView) view.findViewById(R.id.tv_title);
		TextView nameView = (TextView) view.findViewById(R.id.tv_name);
		// An empty title or name leaves the text that the item layout already holds.
		if(StringHelper.isNotEmpty(info.title)){
			titleView.setText(info.title);
		}
		if(StringHelper.isNotEmpty(info.name)){
			nameView.setText(info.name);
		}
		orderDetailLayout.addView(view);
	}

private UiDisplayListener<TransactionDetailModel> transactionDetailListener = new CommodityPaymentSuccessFragment$1(this);

	final void addAttention(String userId) {
		if (attentionController == null) {
			attentionController = new AddAttentionBuyerController(attentionListener);
		}
		// Set before the request so taps made while it is pending are ignored; the $3 callback
		// clears it.
		requesting = true;
		ProgressDialogHelper.showDefault(getActivity());
		attentionController.requestAddAttention(userId);
	}
	private UiDisplayListener<BaseMetaModel> attentionListener = new CommodityPaymentSuccessFragment$3(this);
	/**
	 * 选择默认导购员
	 *
	 * @param guideId
	 */
	final void setDefaultShoppingGuide(String guideId) {
		if (shoppingGuideController == null) {
			shoppingGuideController = new SetDefaultShoppingGuideController(shoppingGuideListener);
		}
		ProgressDialogHelper.showDefault(getActivity());
		requesting = true;
		// The controller keeps the listener given on creation, so the $4 callback receives this
		// reply.
		shoppingGuideController.setUserId(guideId);
	}
	private UiDisplayListener<InfoBaseModel> shoppingGuideListener = new CommodityPaymentSuccessFragment$4(this);

	private UiDisplayListener<DefaultInfoModel> clickLogListener = new CommodityPaymentSuccessFragment$5(this);

	/** 点击日志(检查订单/继续购物)*/
	private void logClick(int type) {
		if (clickLogController == null) {
			clickLogController = new ClickLogPushController(clickLogListener);
		}

		// Type 1 logs "checkOrder" and every other value logs "continueBuy", both under the page
		// "transactionInfo"; the list holds that single entry.
		ClickLog clickLog = new ClickLog();
		if (type == 1) {
			clickLog.page = "transactionInfo";
			clickLog.forum = "checkOrder";
		} else {
			clickLog.page = "transactionInfo";
			clickLog.forum = "continueBuy";
		}
		ArrayList<ClickLog> logs = new ArrayList<ClickLog>();
		logs.add(clickLog);

		clickLogController.submitClickLogs(logs);
	}

	// 点击检查订单
	void gotoOrderList(){
		// Logs the click, asks the home screen to show its "My" tab, opens the order manager and
		// finishes the hosting activity.
		logClick(1);
		BaseActionBarActivity.postEvent(EventBus.getDefault());
		EventBus.getDefault().post("gotoHomeMy");
		startActivity(new Intent(getActivity(), MyOrderManageActivity.class));
		getActivity().finish();
	}
	// 点击继续购物
	void gotoShopping(){
		// Same steps as gotoOrderList with the shopping screen, but the host activity is not
		// finished, so going back returns here.
		logClick(2);
		BaseActionBarActivity.postEvent(EventBus.getDefault());
		EventBus.getDefault().post("gotoHomeProduct");
		startActivity(new Intent(getActivity(), ShoppingCommodityActivity.class));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each controller's listener is cleared so none of them keeps holding callbacks that
		// reference this destroyed fragment.
		if(transactionDetailController != null){
			transactionDetailController.setListener(null);
		}
		if (shoppingGuideController != null) {
			shoppingGuideController.setListener(null);
		}
		if (attentionController != null) {
			attentionController.setListener(null);
		}
		if (favMallController != null) {
			favMallController.setListener(null);
		}
		if(clickLogController != null){
			clickLogController.setListener(null);
		}

		infoViews.clear();
	}
	/**
	 * 商家收藏
	 */
	final void toggleCollection(String shopId, boolean collection) {
		// Stops when the user is not logged in or the shop id is empty.
		if (!Utils.requireLogin(getActivity())) {
			return;
		}
		if (!StringHelper.isNotEmpty(shopId)) {
			return;
		}
		// The controller keeps the shop id it was created with, so a new one is made for each call.
		if (favMallController != null) {
			favMallController.setListener(null);
		}
		favMallController = new FavMallController(shopId, favMallListener);
		requesting = true;

		// Records the state sent with the request so the $6 callback can choose its toast and flip
		// it on success.
		collected = collection;
		favMallController.toggleShopFav(collection, null);
	}

	private UiDisplayListener<DefaultModel> favMallListener = new CommodityPaymentSuccessFragment$6(this);

	@Override
	public void onResume() {
		super.onResume();
		// Starts analytics page timing under TAG, ended by the matching call in onPause.
		MobclickAgent.onPageStart(TAG);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
}
