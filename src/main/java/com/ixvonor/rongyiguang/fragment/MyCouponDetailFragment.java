/*
 * Shows the detail of one bought group coupon. onCreate reads the coupon id, order id and code
 * kind from the arguments and builds a MyActivityDetailController for that id. Data loads once the
 * activity is created and again on each pull-to-refresh. The controller answers through
 * onSuccessDisplay or onFailDisplay. A successful result fills the base info, then the shops where
 * the coupon can be used, then the code list, in that order, because the refund-button check reads
 * the per-ticket price that the base-info step stores. The refund button opens a confirmation
 * dialog that leads to CouponRefundActivity, and a local broadcast closes the hosting activity.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MyCouponDetailCodeListAdapter;
import com.ixvonor.rongyiguang.adapter.RecyclerListAdapter;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.MyActivityCouponList;
import com.ixvonor.rongyiguang.bean.MyActivityDetail;
import com.ixvonor.rongyiguang.bean.MyActivityMalls;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.coupon.MyActivityDetailController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.MyActivityDetailModel;
import com.ixvonor.rongyiguang.ui.ApplyShopActivity;
import com.ixvonor.rongyiguang.ui.CouponRefundActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.FullyExpandedListView;
import com.ixvonor.rongyiguang.view.ProgressImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import lib.Effectstype;
import lib.NiftyDialogBuilder;

/**
 * 代金券优惠券 详细界面
 */
public class MyCouponDetailFragment extends PullRefreshBaseFragment implements UiDisplayListener<MyActivityDetailModel> {
    @InjectView(R.id.iv_img)
    ProgressImageView mIvImg;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @InjectView(R.id.tv_order_date)
    TextView mTvOrderData;
    @InjectView(R.id.tv_code)
    TextView mTvCode;
    @InjectView(R.id.iv_use)
    ImageView mIvUse;
    @InjectView(R.id.shop_view)
    CustomListView mShopView;
    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.tv_use_content)
    TextView mTvUseContent;
    @InjectView(R.id.pb_refund)
    ActionProcessButton mPbRefund;
    @InjectView(R.id.lv_coupon_code)
    FullyExpandedListView mLvCouponCode;
    @InjectView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @InjectView(R.id.tv_use_time)
    TextView mTvUseTime;

    /**
     * Adapter for the list of codes. It is built in setUpViewComponent with mIsOutPutCoupon, so
     * the code kind must already be read from the arguments when the view is set up.
     */
    private MyCouponDetailCodeListAdapter mMyCouponDetailCodeListAdapter;
    private RecyclerListAdapter<ShopMall> mShopAdapter;
    /**
     * The last loaded detail. The refund dialog sends it to CouponRefundActivity, and while it is
     * null the submit button does nothing.
     */
    private MyActivityDetail mCouponData;
    /**
     * The full list of shops. The page shows at most two of them, and the "more" action passes the
     * whole list on.
     */
    private ArrayList<ShopMall> mApplyShops=new ArrayList<>();
    private MyActivityDetailController mMyActivityDetailController;
    private String mOrderId;
    private boolean mIsOutPutCoupon=false;//区分二维码和一次性卷码（false是二维码，true 是一次性卷码(不能退款)）
    /**
     * The price of one ticket, set by updateBaseInfo. The refund button appears only when this is
     * not zero.
     */
    private float mPerPrice;

    /**
     * The three argument keys written here are the ones onCreate reads back. Keep the two places
     * in step.
     */
    public static MyCouponDetailFragment newInstance(boolean isOutPutCoupon,String id,String orderId){
        MyCouponDetailFragment fragment=new MyCouponDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id", id);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isOutPutCoupon", isOutPutCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or with an empty id, no controller is made. onRefreshStarted then
        // does nothing and the page stays empty.
        if(getArguments()!=null){
            String id=getArguments().getString("id");
            mOrderId=getArguments().getString("orderId");
            mIsOutPutCoupon=getArguments().getBoolean("isOutPutCoupon");
            LogUtil.d(TAG, "mOrderId--" + mOrderId);
            if(StringHelper.isNotEmpty(id)){
                mMyActivityDetailController=new MyActivityDetailController(id,this);
            }
        }
        // The receiver is registered here and unregistered in onDestroy, so it stays active for
        // the fragment's whole lifetime, not only while its view exists.
        registerBroadcastReceiver();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load. The bound views and mPtrLayout already exist here, because
        // onActivityCreated runs after onViewCreated.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.fragment_my_coupon_detail,null,false);
        // Fills the @InjectView fields and wires the refund click. Everything in
        // setUpViewComponent depends on this having run first.
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The refund button starts hidden. Only updateRefundBtnView makes it visible, and nothing
        // here hides it again after a refresh.
        ViewHelper.setGone(mPbRefund, true);

        //核销店铺
        mShopAdapter = new RecyclerListAdapter<ShopMall>(new ShopMallListAdapter(getActivity()));
        mShopView.setAdapter(mShopAdapter);
        mShopView.showEmpty(false);
        mShopView.setOnMoreClickListener(new CustomListView.OnCustomListClickListener() {
            @Override
            public void onMore() {
                // The whole mApplyShops list is sent, not only the two rows shown on this page.
                if (mApplyShops != null) {
                    Intent intent = new Intent(getActivity(), ApplyShopActivity.class);
                    intent.putParcelableArrayListExtra("data", mApplyShops);
                    startActivity(intent);
                }
            }
            @Override
            public void editComment() {

            }
        });
        mShopView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Type "Mall" opens the mall page and "Shop" opens the shop page, ignoring case.
                // Any other type, or a null item, does nothing.
                ShopMall mall=(ShopMall) mShopAdapter.getItem(i);
                if(mall!=null){
                    String code=mall.getId();
                    String type=mall.getType();
                    Intent intent = new Intent();
                    if("Mall".equalsIgnoreCase(type)){
                        intent.setClass(getActivity(), MallDetailActivity.class);
                        intent.putExtra("id",code);
                        intent.putExtra("title", mall.getName());
                        startActivity(intent);
                    }else{
                        if("Shop".equalsIgnoreCase(type)){
                            intent.setClass(getActivity(),ShopDetailActivity.class);
                            intent.putExtra("id", code);
                            intent.putExtra("title", mall.getName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        mMyCouponDetailCodeListAdapter=new MyCouponDetailCodeListAdapter(mIsOutPutCoupon,getActivity());
        mLvCouponCode.setAdapter(mMyCouponDetailCodeListAdapter);
    }


    @Override
    public void onRefreshStarted(View view) {
        // With no controller, the refresh indicator is never turned on, so nothing has to turn it
        // off.
        if(mMyActivityDetailController!=null){
            mPtrLayout.setRefreshing(true);
            mMyActivityDetailController.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onSuccessDisplay(MyActivityDetailModel data) {
        // mTvName becomes null after ButterKnife.reset in onDestroyView. A response that arrives
        // after the view is gone is therefore dropped before any view is touched.
        if (mTvName == null) {
            return;
        }
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        // A null result or a null meta ends the refresh without a message. A failed meta shows the
        // server's msg text instead.
        if(data!=null && data.getMeta()!=null){
            if(data.getMeta().isSuccess()){
                LogUtil.d(TAG, "data --" + data.toJson());
                if (data.result!=null){
                    mCouponData=data.result;
                    // updateBaseInfo must run before updateGroupCouponCode, because the refund
                    // check there reads mPerPrice, which is set in this step.
                    updateBaseInfo(data.result);
                    updateShops(data.result.telephone,data.result.mallvos);
                    updateGroupCouponCode(data.result.myActivityList);
                }
            }else{
                ToastHelper.show(data.getMeta().msg);
            }
        }
    }



    private void updateShops(String phone,List<MyActivityMalls> malls) {
        MyActivityMalls myActivityMall=new MyActivityMalls();
        myActivityMall.setTelephone(phone);
        // The adapter shows at most two shops. For example, with five shops the first two are
        // listed and "more" is shown. With two shops both are listed and "more" is hidden.
        mApplyShops= Utils.convertActivityMallsToShopMalls((ArrayList<MyActivityMalls>)malls);
        //判断是否显示更多按键，目前的ui是显示2家去做
        if(mApplyShops!=null && mApplyShops.size()>2){
            ViewHelper.setGone(mShopView.getTvMore(), false);
            mShopAdapter.setListData(mApplyShops.subList(0, 2));
        }else {
            ViewHelper.setGone(mShopView.getTvMore(),true);
            mShopAdapter.setListData(mApplyShops);
        }
        ViewHelper.setGone(mShopView, false);
    }

    private void updateBaseInfo(MyActivityDetail data) {
        if(data!=null){
            mTvName.setText(data.title);
            // The total is the group price times the ticket count, for example 12.5 × 3 = 37.5,
            // formatted through the string resource.
            mTvOrderNumber.setText(String.format(getString(R.string.group_coupon_num),data.ticketTotalNumber));
            //总价
            mPerPrice=data.grouponPrice;
            mTvAllPrice.setText(String.format(getString(R.string.refund_group_coupon_price), data.grouponPrice*data.ticketTotalNumber));
            String startTime=data.startTime;
            String endTime=data.endTime;
            // Both times are cut to their first 10 characters. This happens only when both are
            // longer than 10 characters; otherwise the two date views keep whatever text they had
            // before.
            if(startTime.length()>10 && endTime.length()>10){
                mTvOrderData.setText(String.format(getString(R.string.end_time),endTime.substring(0,10)));
                mTvUseTime.setText(String.format(getString(R.string.coupon_time_tips),startTime.substring(0,10) ,endTime.substring(0,10)));
            }
            mTvCode.setText(data.activityCode);
            mTvContent.setText(data.useLimit);
            mTvUseContent.setText(data.useWay);
            mIvImg.loadImage(data.thumbnail);
            updateCouponStatus(data.status);

            //更新shop商铺的标题，查看更多样式
            String shopNum=String.format(getString(R.string.coupon_detail_shop),data.num);
            SpannableStringBuilder commentBuilder = new SpannableStringBuilder(shopNum);
            // 设置ss的显示内容颜色
            commentBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)), 10, shopNum.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mShopView.setTitle(commentBuilder);
        }
    }


    /**
     * A null code list leaves the adapter and the refund button as they were.
     */
    private void updateGroupCouponCode(ArrayList<MyActivityCouponList> data) {
        if (data!=null){
            mMyCouponDetailCodeListAdapter.setListData(data);
            //优惠券状态更新,(是否能够退款)
            updateRefundBtnView(data);
        }
    }


    /**
     * 根据订单状态更新view
     * @param status
     */
    private void updateCouponStatus(int status){
        // Status 1 and status 4 both show an overlay image on a normal-coloured code. Any other
        // status uses the coupon colour and hides the image.
        switch (status){
            case 1:
                mTvCode.setTextColor(getResources().getColor(R.color.normal_text));
                mIvUse.setImageResource(R.drawable.ic_img_use);
                ViewHelper.setGone(mIvUse,false);
                break;
            case 4://过期
                mTvCode.setTextColor(getResources().getColor(R.color.normal_text));
                mIvUse.setImageResource(R.drawable.ic_img_overdue);
                ViewHelper.setGone(mIvUse,false);
                break;
            default:
                mTvCode.setTextColor(getResources().getColor(R.color.coupons_color));
                ViewHelper.setGone(mIvUse,true);
                break;
        }
    }


    /**
     * 申请退款btn
     */
    @OnClick(R.id.pb_refund)
    void applyForRefund() {
        //弹出对话框确定是否要退款
        showRefundDialog();
    }


    @Override
    public void onFailDisplay() {
        // Ends the refresh indicator just like the success path, then shows a generic network
        // error.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        ToastHelper.show(R.string.net_error);
    }

    @Override
    public void onDestroy() {
        // Detaches the controller's listener so that a load still running cannot call back into a
        // destroyed fragment.
        if(mMyActivityDetailController!=null){
            mMyActivityDetailController.setUiDisplayListener(null);
        }
        // Matches the registration in onCreate. getActivity() is still available here because
        // onDestroy runs before the fragment detaches.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("MyCouponFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("MyCouponFragment");
    }

    /**
     * 退款提示对话框
     */
    private void showRefundDialog(){
        final NiftyDialogBuilder refundDialog = new NiftyDialogBuilder(getActivity(), R.style.dialog_untran);
        refundDialog
                .withTitle("")
                .withIcon(R.drawable.ic_launcher)
                .withMessage(getString(R.string.dialog_refund_tips))
                .withMessageSize(16)
                .withMessageColor("#2d3e50")
                .withDuration(700)
                .withEffect(Effectstype.Fadein)
                .isCancelableOnTouchOutside(true)
        .setGravity(Gravity.BOTTOM)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refundDialog.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.submit))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit goes on only with a non-empty order id and loaded detail data.
                        // Otherwise the tap does nothing and the dialog stays open.
                        if (StringHelper.isNotEmpty(mOrderId) && mCouponData!=null) {
                            Intent intent = new Intent(getActivity(), CouponRefundActivity.class);
                            intent.putExtra("body", mCouponData);
                            intent.putExtra("orderId", mOrderId);//传递订单id
                            startActivity(intent);
                            refundDialog.dismiss();
                        }
                    }
                });

        refundDialog.show();
    }

    /**
     * 跟新退款按键的view
     * @param data
     */
    private void updateRefundBtnView(ArrayList<MyActivityCouponList> data){
        //1便利去判断，当有一条是能够退款的时候，就直接显示退款btn
        boolean isUpdateRefund=false;
        // Stops at the first code whose status is 0 or 4. For example, with statuses [1, 4, 0] the
        // loop stops at the second entry.
        for(MyActivityCouponList couponListData:data){
            if(couponListData.status==0
                    || couponListData.status==4){
                //1.有一条符合要求，就后面不要继续
                isUpdateRefund=true;
                break;
            }
        }

        // All three must hold: a refundable code, a non-zero ticket price, and a QR-type coupon
        // rather than a one-time code. For example, a price of 9.9 with one status-0 QR code shows
        // the button, while a price of 0 keeps it hidden.
        if(isUpdateRefund && Math.abs(mPerPrice-0)!=0 && !mIsOutPutCoupon){
            ViewHelper.setGone(mPbRefund,false);
            mPbRefund.setText(R.string.apply_for_refund);
        }
    }


    /**
     * Finishes the hosting activity when the orders-list action is broadcast locally. The fragment
     * is closed together with its activity.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.rongyiguang.checkOrdersListAction".equals(intent.getAction())) {
                //关闭本页
                getActivity().finish();
            }
        }
    };

    private void registerBroadcastReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.checkOrdersListAction");
        // Uses the local broadcast manager, so only broadcasts sent inside this app through
        // LocalBroadcastManager reach this receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

}
