/*
 * Shows the follow-us screen: a pull-to-refresh page whose text comes from an info controller,
 * plus a Sina Weibo button that follows the account through a share controller. onCreate reads the
 * stored follow flag and creates the info controller, onCreateView binds the views and wires
 * pull-to-refresh, and onActivityCreated starts the first load. Load results arrive in
 * onSuccessDisplay or onFailDisplay, which end the refresh spinner. Share results arrive in
 * shareSuccess, shareError or shareCancel and are posted to mHandler, which shows a toast.
 * onDestroy detaches both controllers' listeners.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.ShareListener;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.attentionus.AttentionUsInfoController;
import com.ixvonor.rongyiguang.controller.attentionus.AttentionWeiboController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.AttentionUsModel;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 关注我们
 */
public class AttentionUsFragment extends BaseFragment implements UiDisplayListener<AttentionUsModel>,ShareListener,OnRefreshListener {
    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;

    /**
     * Created in onCreate and kept while the view is re-created, since onCreate runs once per
     * fragment instance.
     */
    private AttentionUsInfoController mAttentionUsController;

    //用来判断是否关注过,默认为false
    private boolean isAttention = false;
    /**
     * Created lazily on the first Weibo tap, and only when the network is available.
     */
    private AttentionWeiboController mAttentionWeiboController;

    /**
     * Message codes passed from the share callbacks to mHandler.
     */
    private static final int SHARE_SUCCESS = 0;
    private static final int SHARE_FAIL = 1;
    private static final int SHARE_CANCEL = 2;

    public static AttentionUsFragment newInstance(){
        return new AttentionUsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        //是否关注过
        isAttention = SharedPreferencesHelper.getInstance().getBoolean("isAttention",true);

        // This guard keeps a single info controller per fragment.
        if(mAttentionUsController == null){
            mAttentionUsController = new AttentionUsInfoController(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        // Inflated without attaching; the container attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_attention_us, container, false);
        ButterKnife.inject(this, rootView);
        setViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mPtrLayout and mTvContent are null. onRefreshStarted dereferences mPtrLayout.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
        // Starts the first load; mPtrLayout is bound by then because onCreateView runs before
        // onActivityCreated.
        onRefreshStarted(null);
    }

    /**
     * Makes every child of mPtrLayout respond to the pull gesture and sends pulls to
     * onRefreshStarted. It must run after injection, since it needs mPtrLayout.
     */
    private void setViewComponent() {
        // Now create the PullToRefresh Handler
        ActionBarPullToRefresh.from(getActivity())
                .allChildrenArePullable()
                // We need to insert ourselves as a OnRefreshListener for the instance we are created
                .listener(this)
                        // We can now complete the setup as desired
                .setup(mPtrLayout);
    }

    @OnClick(R.id.tv_sina_weibo)
    void onAttentionSinaWeibo(){
        onAttentionWeibo(SinaWeibo.NAME);
    }
    
    private void onAttentionWeibo(String weiboType){
        // When offline, no controller is created and only a toast explains why.
        if(AppNetworkInfo.isNetworkAvailable(getActivity())){
            if(mAttentionWeiboController == null){
                mAttentionWeiboController = new AttentionWeiboController(getActivity(),this);
            }
            mAttentionWeiboController.onAttentionUs(weiboType);
        }else{
            ToastHelper.show(getActivity(), getString(R.string.connection_internet_tips));
        }

    }

    @Override
    public void onSuccessDisplay(AttentionUsModel data) {
        // Returns early once the view is gone, since a late result after onDestroyView would find
        // mTvContent null; the spinner is then left alone too.
        if(mTvContent == null){
            return;
        }
        // State 0 with non-empty contents fills the text; otherwise a non-empty error message is
        // toasted, and with neither nothing is shown.
        if(data != null && data.getState() == 0 && StringHelper.isNotEmpty(data.getContents())){
            //展示文本内容
            mTvContent.setText(data.getContents());
        }else if(data != null && StringHelper.isNotEmpty(data.getErrorMsg())){
            ToastHelper.show(getActivity(),data.getErrorMsg());
        }
        updateRefreshStatus();
    }

    /**
     * Shared by both load outcomes; it does nothing once the view is gone.
     */
    private void updateRefreshStatus(){
        if(mPtrLayout == null){
            return;
        }
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
    }

    @Override
    public void onFailDisplay() {
        updateRefreshStatus();
    }

    /**
     * 试着处理分享回来
     */
    private Handler mHandler = new Handler(){
        // Runs on the thread whose looper was current when the fragment was built, so share
        // callbacks from other threads can still show toasts.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHARE_SUCCESS:
                    ToastHelper.show(getActivity(),getString(R.string.attention_success));
                    break;
                case SHARE_FAIL:
                    ToastHelper.show(getActivity(),getString(R.string.attention_fail));
                    break;
                case SHARE_CANCEL:
                    ToastHelper.show(getActivity(),getString(R.string.attention_cancel));
                    break;

            }

        }
    };

    @Override
    public void shareSuccess() {
        // Stores the followed flag before posting, so later errors can still count as success.
        SharedPreferencesHelper.getInstance().putBoolean("isAttention",true);
        mHandler.sendEmptyMessage(SHARE_SUCCESS);
    }

    @Override
    public void shareError() {
        // If a follow already succeeded earlier, an error is reported to the user as success;
        // otherwise it is reported as failure.
        isAttention = SharedPreferencesHelper.getInstance().getBoolean("isAttention");
        if(isAttention){
            mHandler.sendEmptyMessage(SHARE_SUCCESS);
        }else{
            mHandler.sendEmptyMessage(SHARE_FAIL);
        }

    }

    @Override
    public void shareCancel() {
        mHandler.sendEmptyMessage(SHARE_CANCEL);
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG,"-->onResume");
        MobclickAgent.onPageStart("AttentionUsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG,"-->onPause");
        MobclickAgent.onPageEnd("AttentionUsFragment");
    }

    /**
     * Called for pulls and for the first load; it shows the spinner, then asks the info controller
     * for the content.
     */
    @Override
    public void onRefreshStarted(View view) {
        mPtrLayout.setRefreshing(true);
        if(mAttentionUsController != null){
            mAttentionUsController.onLoadData();
        }
    }

    /**
     * Clears both listeners so controller callbacks that arrive after destruction reach nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAttentionUsController != null){
            mAttentionUsController.setUiDisplayListener(null);
        }
        if(mAttentionWeiboController != null){
            mAttentionWeiboController.setShareListener(null);
        }
    }

}
