/*
 * Shows one purchased coupon order: its detail, its list of codes, its refund options and the
 * malls where it can be used. onCreate reads the arguments and creates the detail controller only
 * when an orderId is present, then registers the check-orders receiver. onViewCreated sets up the
 * views, and onActivityCreated calls onRefresh to request the detail. The detail answer arrives in
 * onDataLoaded or onLoadFailed. Both paths end in loadMallList, which requests malls only once a
 * detail load has set couponId. The mall answer is handled by mallCallback. A pull to refresh and
 * the local broadcast both call onRefresh again, and onDestroy detaches both controllers and the
 * receiver.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.CheckCoupons;
import com.ixvonor.rongyiguang.bean.MyActivityCouponList;
import com.ixvonor.rongyiguang.bean.MyActivityDetail;
import com.ixvonor.rongyiguang.bean.MyActivityMalls;
import com.ixvonor.rongyiguang.bean.RefundActivityList;
import com.ixvonor.rongyiguang.bean.RefundActivityList$RefundList;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.CouponMallModel;
import com.ixvonor.rongyiguang.model.MyActivityDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.MyActivityDetailController;
import com.ixvonor.rongyiguang.network.controller.coupon.MyCouponDetailMallController;
import com.ixvonor.rongyiguang.param.CouponMallListParam;
import com.ixvonor.rongyiguang.param.MyActivityDetailParam;
import com.ixvonor.rongyiguang.ui.CouponMallShopListActivity;
import com.ixvonor.rongyiguang.ui.CouponRefundActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.ProgressImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCouponDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiDisplayListener<MyActivityDetailModel> {

    /**
     * The view fields are package-private because MyCouponDetailFragment$$ViewInjector writes
     * them, and MyCouponDetailFragment$1 reads some of them.
     */
    ProgressImageView thumbnailImage;
    TextView nameText;
    TextView allPriceText;
    TextView orderDateText;
    CustomListView mallListView;
    TextView usedShopText;
    TextView useLimitText;
    TextView useWayText;
    Button refundButton;
    LinearLayout couponListLayout;
    TextView ticketCountText;
    TextView useTimeText;
    TextView shopMallMoreText;
    SwipeRefreshLayout swipeRefresh;
    ObservableScrollView scrollView;
    TextView payTimeText;
    TextView numText;
    TextView priceText;
    TextView orderNumText;
    TextView refundAlwaysText;
    TextView refundOutDateText;
    TextView noReservationText;
    LinearLayout refundSupportLayout;
    TextView notRefundText;

    //核销凭证
    LinearLayout checkCouponRecordLayout;
    TextView checkCouponDetailText;
    TextView workTimeText;

    /**
     * Holds the "id" argument. It is passed on only as the "id" extra of the refund screen; it is
     * not the couponId used for mall and group requests.
     */
    private String detailId;
    private String orderId;
    /**
     * Empty until a detail load succeeds, when it takes the detail's activity_id; loadMallList and
     * openShopList do nothing while it is empty.
     */
    private String couponId;
    private String couponName;
    private String payTime;


    /**
     * Copied from the detail in bindDetail; updateRefundButton keeps the refund button hidden
     * while it is zero.
     */
    private float grouponPrice;
    /**
     * From the "isOutPutCoupon" argument; it hides the status texts of the code rows (through the
     * holder's static isOutput) and hides the refund button.
     */
    private boolean isOutputCoupon = false;

    /**
     * Replaced on each showMalls call; openShopList only checks that it is non-null.
     */
    private ArrayList<ShopMall> mallList = new ArrayList<ShopMall>();
    /**
     * The last successful detail; fillCodeList, updateRefundButton and openRefund depend on it
     * being set.
     */
    private MyActivityDetail detailData;

    private MyActivityDetailController detailController;
    private MyCouponDetailMallController mallController;
    /**
     * Package-private because MyCouponDetailFragment$1 clears it before each mall update; it is
     * created in initViews, so mall responses must not arrive before the views exist.
     */
    ShopMallListAdapter mallAdapter;

    public MyCouponDetailFragment() {
    }

    /**
     * The couponId parameter is stored under "id" and ends up in detailId, not in the couponId
     * field. An empty or null orderId leaves the screen without a detail request.
     */
    public static MyCouponDetailFragment newInstance(boolean isOutPutCoupon, String couponId, String orderId, String couponPayTime) {
        MyCouponDetailFragment fragment = new MyCouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", couponId);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isOutPutCoupon", isOutPutCoupon);
        bundle.putString("couponPayTime", couponPayTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments no controller is made, so onRefresh only stops the refresh spinner and
        // nothing loads; the receiver is registered either way.
        if (getArguments() != null) {
            detailId = getArguments().getString("id");
            orderId = getArguments().getString("orderId");
            isOutputCoupon = getArguments().getBoolean("isOutPutCoupon");
            payTime = getArguments().getString("couponPayTime");
            LogUtils.d(TAG, "mOrderId--" + orderId);
            if (StringHelper.isNotEmpty(orderId)) {
                // The controller is given this fragment as its listener, so detail answers come
                // back through onDataLoaded and onLoadFailed.
                detailController = new MyActivityDetailController(this);
            }
        }
        registerCheckReceiver();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so initViews has already set up swipeRefresh and
        // mallAdapter before the first request or the spinner reset.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * The refund button starts hidden, and only updateRefundButton can show it once a detail has
     * loaded; the mall list has load-more turned off because only the first page (two malls) is
     * shown here.
     */
    private void initViews() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.deep_blue,
                R.color.blue,
                R.color.light_blue,
                R.color.dark_green);
        ViewHelper.setGone(refundButton, true);
        mallAdapter = new ShopMallListAdapter(getActivity());
        mallListView.setAdapter(mallAdapter);
        mallListView.setLoadMoreEnabled(false);
        mallListView.setHeadEmpty(true);
    }


    /**
     * Each call hands a freshly built param to the existing detail controller. With no controller,
     * which happens when there is no orderId, it only stops the spinner so that a pull to refresh
     * does not spin forever.
     */
    @Override
    public void onRefresh() {
        if (detailController != null) {
            detailController.setActivityDetailParam(buildDetailParam());
        } else {
            swipeRefresh.setRefreshing(false);
        }

    }

    private MyActivityDetailParam buildDetailParam() {
        MyActivityDetailParam param = new MyActivityDetailParam();
        param.orderId = orderId;
        return param;
    }

    @Override
    public void onDataLoaded(MyActivityDetailModel data) {
        onDetailLoaded(data);
    }

    /**
     * Even on failure it still tries the mall list, which only loads if an earlier detail load
     * left a couponId.
     */
    @Override
    public void onLoadFailed() {
        swipeRefresh.setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.not_data);
        loadMallList();
    }

    /**
     * On success, the order is: bind the views, create placeholder items, build the code rows,
     * decide the refund button, and then store couponId and couponName, so that the loadMallList
     * call at the end uses the new couponId. With errno not 0, only the server message is shown.
     */
    public void onDetailLoaded(MyActivityDetailModel model) {
        swipeRefresh.setRefreshing(false);
        if (model != null && model.meta != null) {
            if (model.meta.errno == 0) {
                if (model.result != null) {
                    detailData = model.result.data;
                    // When errno is 0 and result is non-null, result.data is read directly on the
                    // next line, so a null data would throw there even though bindDetail checks
                    // for null.
                    bindDetail(model.result.data);
                    // If no coupon items came back but buyedNum is positive, buyedNum placeholder
                    // items with status 3 are made. For example, buyedNum 2 gives two items with
                    // status 3; updateRefundButton enables only on status 0 or 4, so placeholders
                    // never enable refund.
                    if ((model.result.data.myActivityList == null || model.result.data.myActivityList.size() == 0) && model.result.data.buyedNum > 0) {
                        model.result.data.myActivityList = new ArrayList<MyActivityCouponList>();
                        for (int i = 0; i < model.result.data.buyedNum; i++) {
                            MyActivityCouponList myActivityCouponList = new MyActivityCouponList();
                            myActivityCouponList.status = 3;
                            model.result.data.myActivityList.add(myActivityCouponList);
                        }
                    }
                    // fillCodeList builds rows from unRefundActivityList and refundActivityList,
                    // not from myActivityList, so the placeholders only affect the refund button.
                    fillCodeList();
                    updateRefundButton(model.result.data.myActivityList == null ? new ArrayList<MyActivityCouponList>() : model.result.data.myActivityList);
                    couponId = model.result.data.activity_id;
                    couponName = model.result.data.title;
                }
            } else {
                if (StringHelper.isNotEmpty(model.meta.msg)) {
                    ToastHelper.show(getActivity(), model.meta.msg);
                }
            }
        }
        loadMallList();
    }

    private void loadMallList() {
        // The request carries couponId from the last successful detail load, so it waits for one
        // (the pending-use tab opens this screen without a code id).
        if (StringHelper.isNotEmpty(couponId)) {
            // Created once on first use and then reused, so later refreshes reuse the same
            // controller and its listener, mallCallback.
            if (mallController == null) {
                mallController = new MyCouponDetailMallController(mallCallback);
            }
            mallController.setCouponMallParam(buildMallParam());
        }
    }

    private CouponMallListParam buildMallParam() {
        CouponMallListParam param = new CouponMallListParam();
        // The page size of 2 is what makes the totalCount > 2 check in MyCouponDetailFragment$1
        // show the "more" text.
        param.pageSize = 2;
        param.couponId = couponId;

        return param;
    }

    /**
     * The cast means the list passed in must be an ArrayList. addItems appends, so the caller
     * (MyCouponDetailFragment$1) clears the adapter first. An empty or null list hides the mall
     * list view.
     */
    final void showMalls(final List<MyActivityMalls> malls) {
        if (malls != null && malls.size() > 0) {
            mallList = Utils.convertActivityMallsToShopMalls((ArrayList<MyActivityMalls>) malls);
            mallAdapter.addItems(mallList);
            ViewHelper.setGone(mallListView, false);
        } else {
            ViewHelper.setGone(mallListView, true);
        }
    }

    /**
     * Fills every detail text. A null detail leaves the screen as it was. The used-shop line is
     * first drawn with a count of 0, and MyCouponDetailFragment$1 rewrites it when the mall count
     * arrives.
     */
    private void bindDetail(MyActivityDetail detail) {
        if (detail != null) {
            nameText.setText(detail.title);

            int ticketTotalNumber = detail.ticketTotalNumber;
            ticketCountText.setText(String.format(getString(R.string.buyed_ticket_count), ticketTotalNumber));

            String priceStr = String.format(getString(R.string.life_coupon_price), detail.orderPrice);
            Spannable spannable = new SpannableString(priceStr);
            // Colours the first three characters of the formatted price, so the formatted string
            // must have at least three characters or setSpan throws.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cpv_coupon_price)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            allPriceText.setText(spannable);

            grouponPrice = detail.grouponPrice;

            String startTime = detail.startTime;
            String endTime = detail.endTime;
            // Both times must be longer than 10 characters. Only their first 10 characters are
            // shown: a 19-character value keeps characters 0 to 9. Shorter values leave the date
            // texts unchanged.
            if (startTime.length() > 10 && endTime.length() > 10) {
                orderDateText.setText(String.format(getString(R.string.lit_order_data), endTime.substring(0, 10)));
                useTimeText.setText(String.format(getString(R.string.use_time), startTime.substring(0, 10), endTime.substring(0, 10)));
            }

            useLimitText.setText(detail.useLimit);
            useWayText.setText(detail.useWay);

            thumbnailImage.loadImage(detail.thumbnail);
            orderNumText.setText(String.format(getString(R.string.order_no), orderId));
            numText.setText(String.format(getString(R.string.buy_count), detail.ticketTotalNumber));
            priceText.setText(String.format(getString(R.string.life_coupon_price), detail.orderPrice));
            payTimeText.setText(String.format(getString(R.string.pay_time), payTime));
            String str = String.format(getString(R.string.used_shop_count), 0);
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cpv_store)), 10, str.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            usedShopText.setText(style);
            if (StringHelper.isNotEmpty(detail.workTime)) {
                workTimeText.setText(detail.workTime);
            }

            // afterSaleService is read by position, and "1" at a position shows its text: 0 is
            // always-refund, 1 is out-of-date refund, 2 is no reservation and 3 is not refundable.
            // For example, ["0","1"] shows only the out-of-date text, and the group stays visible
            // because one text is on. ["0"] hides all four and the group.
            if (detail.afterSaleService != null && detail.afterSaleService.size() > 0) {
                boolean isShow = false;
                if (detail.afterSaleService.size() > 0 && "1".equals(detail.afterSaleService.get(0))) {
                    refundAlwaysText.setVisibility(View.VISIBLE);
                    isShow = true;
                } else {
                    refundAlwaysText.setVisibility(View.GONE);
                }

                if (detail.afterSaleService.size() > 1 && "1".equals(detail.afterSaleService.get(1))) {
                    refundOutDateText.setVisibility(View.VISIBLE);
                    isShow = true;
                } else {
                    refundOutDateText.setVisibility(View.GONE);
                }

                if (detail.afterSaleService.size() > 2) {
                    if ("1".equals(detail.afterSaleService.get(2))) {
                        noReservationText.setVisibility(View.VISIBLE);
                        isShow = true;
                    } else {
                        noReservationText.setVisibility(View.GONE);
                    }
                } else {
                    noReservationText.setVisibility(View.GONE);
                }

                if (detail.afterSaleService.size() > 3) {
                    if ("1".equals(detail.afterSaleService.get(3))) {
                        notRefundText.setVisibility(View.VISIBLE);
                        isShow = true;
                    } else {
                        notRefundText.setVisibility(View.GONE);
                    }
                } else {
                    notRefundText.setVisibility(View.GONE);
                }

                if (isShow) {
                    refundSupportLayout.setVisibility(View.VISIBLE);
                } else {
                    refundSupportLayout.setVisibility(View.GONE);
                }
            } else {
                refundSupportLayout.setVisibility(View.GONE);
            }

            // Clearing first keeps a refresh from adding the check records a second time.
            checkCouponRecordLayout.removeAllViews();
            if (detail.checkCoupons != null && detail.checkCoupons.size() > 0) {
                checkCouponDetailText.setVisibility(View.VISIBLE);
                checkCouponRecordLayout.setVisibility(View.VISIBLE);
                for (CheckCoupons checkCouponRecord : detail.checkCoupons) {
                    TextView checkCouponRecordItem = new TextView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String couponCode = "";
                    // Codes are joined with a comma after each one, so codes A and B become "A,B,"
                    // and a record with no codes gives an empty string.
                    if (checkCouponRecord.couponCodes != null && checkCouponRecord.couponCodes.size() > 0) {
                        for (String code : checkCouponRecord.couponCodes) {
                            couponCode += code + ",";
                        }
                    }

                    checkCouponRecordItem.setText(String.format(getActivity().getResources().getString(R.string.check_coupon_msg),
                            couponCode,
                            checkCouponRecord.checkTime,
                            checkCouponRecord.checkShopName,
                            checkCouponRecord.checkUserName));
                    checkCouponRecordLayout.addView(checkCouponRecordItem, params);
                }
            } else {
                checkCouponDetailText.setVisibility(View.GONE);
                checkCouponRecordLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Needs couponId from a loaded detail; before that a click does nothing.
     */
    void openShopList() {
        if (mallList != null && StringHelper.isNotEmpty(couponId)) {
            Intent intent = new Intent(getActivity(),
                    CouponMallShopListActivity.class);
            intent.putExtra("id", couponId);
            startActivity(intent);
        }
    }

    /**
     * Sends couponId and couponName as they are, so before a detail has loaded both extras are
     * null.
     */
    void openGroupDetail() {
        Intent intent = new Intent(getActivity(),
                GroupCouponDetailActivity.class);
        intent.putExtra("id", couponId);
        intent.putExtra("title", couponName);
        startActivity(intent);
    }

    //券码列表布局
    private void fillCodeList() {
        if (detailData != null) {
            couponListLayout.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(getActivity());

            MyCouponDetailFragment$MyCouponDetailCodeListViewHolder.unUsered = detailData.unUsered;
            MyCouponDetailFragment$MyCouponDetailCodeListViewHolder.isOutput = isOutputCoupon;

            int itemIndex = 0;

            if (detailData.unRefundActivityList != null && detailData.unRefundActivityList.size() > 0) {
                int length = detailData.unRefundActivityList.size();
                for (int i = 0; i < length; i++) {
                    View view = inflater.inflate(R.layout.item_my_coupon_detail_code_layout, null);
                    // Unrefunded rows get an empty refundId, so they never show "next" and
                    // openRefundDetail ignores their clicks.
                    MyCouponDetailFragment$MyCouponDetailCodeListViewHolder codeHolder = new MyCouponDetailFragment$MyCouponDetailCodeListViewHolder(view, getActivity(), "");
                    codeHolder.bindItem(detailData.unRefundActivityList.get(i), itemIndex);
                    itemIndex += 1;
                    couponListLayout.addView(view);
                }
            }
            if (detailData.refundActivityList != null && detailData.refundActivityList.size() > 0) {
                int length = detailData.refundActivityList.size();
                for (int j = 0; j < length; j++) {
                    RefundActivityList refundActivityList = detailData.refundActivityList.get(j);
                    ArrayList<RefundActivityList$RefundList> refundLists = refundActivityList.refundList;
                    int subLength = refundLists.size();

                    for (int k = 0; k < subLength; k++) {
                        View view = inflater.inflate(R.layout.item_my_coupon_detail_code_layout, null);

                        MyCouponDetailFragment$MyCouponDetailCodeListViewHolder codeHolder = null;
                        // Only the last code of each refund group carries the refundId, so a group
                        // with several codes shows one "next" link, at its end.
                        if (k == subLength - 1) {
                            codeHolder = new MyCouponDetailFragment$MyCouponDetailCodeListViewHolder(view, getActivity(), refundActivityList.refundId);
                        } else {
                            codeHolder = new MyCouponDetailFragment$MyCouponDetailCodeListViewHolder(view, getActivity(), "");
                        }
                        codeHolder.bindItem(refundLists.get(k), itemIndex);
                        couponListLayout.addView(view);
                        itemIndex += 1;
                    }
                }
            }
        }
    }

    void onRefundClick() {
        openRefund();
    }

    /**
     * Set up when the fragment is constructed, so it exists before loadMallList first creates
     * mallController.
     */
    private UiDisplayListener<CouponMallModel> mallCallback = new MyCouponDetailFragment$1(this);

    @Override
    public void onDestroy() {
        // The listeners are detached so that a response arriving after destruction does not touch
        // this fragment's released views; the unregister call pairs with registerCheckReceiver in
        // onCreate.
        if (detailController != null) {
            detailController.setListener(null);
        }
        if (mallController != null) {
            mallController.setListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(checkOrdersReceiver);
        super.onDestroy();
    }

    /**
     * Does nothing until an orderId exists and a detail has loaded; it passes the "id" argument
     * (detailId) with the order.
     */
    private void openRefund() {
        if (StringHelper.isNotEmpty(orderId) && detailData != null) {
            Intent intent = new Intent(getActivity(), CouponRefundActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("id", detailId);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and the page end in onPause both use TAG, so each visit is reported as
        // one page view.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * Shows the button only when all of these hold: at least one item has status 0 or 4,
     * grouponPrice is not zero, the coupon is not an output coupon, and afterSaleService[3] is not
     * "1". For example, statuses [1,4], price 9.9, not output and service ["1","0"] show it;
     * statuses [1,3] hide it. It reads detailData, which onDetailLoaded sets before calling this.
     */
    private void updateRefundButton(ArrayList<MyActivityCouponList> myActivityCouponLists) {
        boolean enable = false;

        for (MyActivityCouponList item : myActivityCouponLists) {
            if (item.status == 0 ||
                    item.status == 4) {
                enable = true;
                break;
            }
        }

        if (enable && Math.abs(grouponPrice - 0) != 0) {
            if (!isOutputCoupon) {
                if (detailData.afterSaleService != null && detailData.afterSaleService.size() > 3 && detailData.afterSaleService.get(3).equals("1")) {
                    ViewHelper.setGone(refundButton, true);
                } else {
                    ViewHelper.setGone(refundButton, false);
                }
                // The text is set even when the branch above hid the button.
                refundButton.setText(R.string.apply_for_refund);
            } else {
                ViewHelper.setGone(refundButton, true);
            }
        } else {
            ViewHelper.setGone(refundButton, true);
        }
    }


    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this app with the
     * check-orders action reach MyCouponDetailFragment$2.
     */
    private void registerCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.checkOrdersListAction");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                checkOrdersReceiver, intentFilter);
    }

    /**
     * Set up as a field at construction, so it is already non-null when onCreate registers it and
     * when onDestroy unregisters it.
     */
    private BroadcastReceiver checkOrdersReceiver = new MyCouponDetailFragment$2(this);
}
