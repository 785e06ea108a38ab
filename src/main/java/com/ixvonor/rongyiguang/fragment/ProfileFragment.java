/*
 * Shows the profile tab: a zoomable header with the user's avatar, name and login or register
 * buttons, and a list of entries that open other screens, most of them only after
 * Utils.requireLogin allows it. On creation it builds a UserInfoController and registers a local
 * broadcast receiver. Once the activity exists, it asks the controller to load user info, and
 * results are handled in onSuccessDisplay or onFailDisplay. updateProfileStatus switches the
 * header between its logged-in and logged-out look, driven by the login check at view setup, by
 * successful loads and by login, logout and nickname broadcasts. The nickname and avatar URL are
 * cached in shared preferences, which the header reads back.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseSherlockFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.account.UserInfoController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.ui.AppDownloadActivity;
import com.ixvonor.rongyiguang.ui.CollectionActivity;
import com.ixvonor.rongyiguang.ui.LoginActivity;
import com.ixvonor.rongyiguang.ui.MoreActivity;
import com.ixvonor.rongyiguang.ui.MyActivitiesActivity;
import com.ixvonor.rongyiguang.ui.OrdersListActivity;
import com.ixvonor.rongyiguang.ui.RegisterFirstStepActivity;
import com.ixvonor.rongyiguang.ui.SubmitIntelligenceActivity;
import com.ixvonor.rongyiguang.ui.UserCommentListActivity;
import com.ixvonor.rongyiguang.ui.UserInfoActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.PullToZoomScrollView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 首页Tab我的片段
 */
public class ProfileFragment extends
        BaseSherlockFragment implements
        UiDisplayListener<UserInfoModel>,
        View.OnClickListener  {

    private CircleImageView mIvUserHead;
    private TextView mTvUserName;
    private ImageView mIvChangeUserInfo;
    private LinearLayout mLlActionButton;
    /**
     * Built in onCreate with this fragment, a UiDisplayListener<UserInfoModel>, as its argument;
     * onRefreshStarted and the delayed reload call its onLoadData, and onDestroy clears its
     * display listener.
     */
    private UserInfoController mUserInfoController;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate -->");
        // The null check keeps an existing controller if onCreate runs again on the same instance.
        if (mUserInfoController == null) {
            mUserInfoController = new UserInfoController(this);
        }
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so login, logout and nickname broadcasts
        // are handled for the fragment's whole lifetime, not only while it is visible.
        registerBroadcastReceiver();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first user-info load; this runs after onViewCreated, so the header fields a
        // result writes to have already been looked up.
        onRefreshStarted(null);
        LogUtil.d(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        return inflater.inflate(R.layout.fragment_profile,null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent(view);
    }

    /**
     * Must finish before updateProfileStatus is called, since that method writes to the header
     * fields assigned here.
     */
    private void setUpViewComponent(View view) {
        PullToZoomScrollView mScrollView = (PullToZoomScrollView)view.findViewById(R.id.pull_scroll_view);

        View headView =  mScrollView.getHeadView();
        // 用户头像
        mIvUserHead = (CircleImageView)headView.findViewById(R.id.iv_user_head);
        // 账户名
        mTvUserName = (TextView)headView.findViewById(R.id.tv_user_name);
        // 编辑按钮
        mIvChangeUserInfo = (ImageView)headView.findViewById(R.id.iv_change_user_info);
        // 登录和注册按钮
        mLlActionButton = (LinearLayout)headView.findViewById(R.id.ll_action_button);
        // 事件
        mIvUserHead.setOnClickListener(this);
        mTvUserName.setOnClickListener(this);
        mIvChangeUserInfo.setOnClickListener(this);
        /** 登录和注册*/
        headView.findViewById(R.id.tv_login).setOnClickListener(this);
        headView.findViewById(R.id.tv_register).setOnClickListener(this);
        // Placeholder text only, because updateProfileStatus at the end of this method sets the
        // label again; when logged in it ends up showing the cached nickname.
        if(!Utils.isLoggedIn()) {
            mTvUserName.setText(R.string.home_login_tips);
        }else {
            mTvUserName.setText("");
        }

        // All seven content entries share this fragment as click listener and are told apart by
        // view id in onClick.
        mScrollView.getContentView().findViewById(R.id.tv_user_credits).setOnClickListener(this);
        mScrollView.getContentView().findViewById(R.id.tv_user_activities).setOnClickListener(this);
        mScrollView.getContentView().findViewById(R.id.tv_user_collection).setOnClickListener(this);
        mScrollView.getContentView().findViewById(R.id.tv_user_comments).setOnClickListener(this);
        mScrollView.getContentView().findViewById(R.id.tv_coupon).setOnClickListener(this);
        mScrollView.getContentView().findViewById(R.id.tv_intelligence).setOnClickListener(this);
        mScrollView.getContentView().findViewById(R.id.tv_user_app_download).setOnClickListener(this);

        int width = Utils.getScreenWidth(getActivity());
        // 设置头部背景高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mScrollView.getHeaderContainer().getLayoutParams();
        layoutParams.width = width;
        // Header height is 60% of screen width, truncated to int: a 1080-pixel-wide screen gives
        // 648 pixels, a 720-pixel one gives 432.
        layoutParams.height = (int) (width * 0.6);
        mScrollView.getHeaderContainer().setLayoutParams(layoutParams);

        // 放大镜
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)mScrollView.getZoomContainer().getLayoutParams();
        flp.width = width;
        flp.height = (int) (width * 0.6);
        mScrollView.getZoomContainer().setLayoutParams(flp);
        // Applies the login-dependent look now that every header field is assigned; calling it
        // earlier would touch null fields.
        updateProfileStatus(Utils.isLoggedIn());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Any id not listed below leaves the switch with no action.
        final int id = v.getId();
        switch (id) {
            // 修改个人信息
            case R.id.iv_user_head:
            case R.id.tv_user_name:
            case R.id.iv_change_user_info: {
                if(Utils.requireLogin(getActivity())) {
                    onChangeUserInfo();
                }
                break;
            }
            // 注册
            case R.id.tv_register: {
                onRegister();
                break;
            }
            // 我的优惠券
            case R.id.tv_coupon:{
                onUserCoupon();
                break;
            }
            case R.id.tv_user_credits: {
                onUserCredits();
                break;
            }
            case R.id.tv_user_activities: {
                onUserActivities();
                break;
            }
            case R.id.tv_user_collection: {
                onUserCollection();
                break;
            }
            case R.id.tv_user_comments: {
                onUserComments();
                break;
            }
            // 用户情报
            case R.id.tv_intelligence:{
                if(Utils.requireLogin(getActivity())){
                    Utils.startActivityByClass(getActivity(),SubmitIntelligenceActivity.class);
                 }
                break;
            }
            // Unlike the other content entries that open screens, app download opens without a
            // login check.
            case R.id.tv_user_app_download:{
                Utils.startActivityByClass(getActivity(), AppDownloadActivity.class);
                break;
            }
            // 登录
            case R.id.tv_login: {
                onLogin();
                break;
            }
        }

    }
    /** 修改个人信息 */
    void onChangeUserInfo() {
        Utils.startActivityByClass(getActivity(), UserInfoActivity.class);
    }

    /** 登录 */
    void onLogin() {
        Utils.startActivityByClass(getActivity(), LoginActivity.class);
    }

    /** 注册 */
    void onRegister() {
        Utils.startActivityByClass(getActivity(), RegisterFirstStepActivity.class);
    }

    /** 我的人气值 */
    void onUserCredits() {
    }

    /** 我的活动 */
    void onUserActivities() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), MyActivitiesActivity.class);
        }
    }

    /** 我的收藏 */
    void onUserCollection() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), CollectionActivity.class);
        }
    }

    /** 我的点评 */
    void onUserComments() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), UserCommentListActivity.class);
        }
    }

    /**我的优惠券*/
    void onUserCoupon(){
        // The coupon entry opens OrdersListActivity, and only after Utils.requireLogin returns
        // true.
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), OrdersListActivity.class);
        }
    }
    @Override
    public void onSuccessDisplay(UserInfoModel data) {
        // Accepts the response only when meta status is 0 and result is non-null; any other
        // response leaves the header untouched and shows no error.
        if(data != null && data.getMeta() != null && data.getMeta().getStatus() == 0 && data.getResult() != null) {
            LogUtil.d(TAG, "DATA===" + data.toJson());
            String mUserNikeName;
            String mUserHead;
            // An empty nickname leaves the label and the cached value as they are, so
            // updateProfileStatus below shows the previously stored nickname.
            if(StringHelper.isNotEmpty(data.getResult().nickName)) {
                mUserNikeName = data.getResult().nickName;
                mTvUserName.setText(mUserNikeName);
                mSharedPreferencesHelper.putString("userNikeName", mUserNikeName);
            }
            if(StringHelper.isNotEmpty(data.getResult().userPhone)){
                // Writes the phone to preferences only when it differs from the stored
                // bindPhoneNumber, so an unchanged value is not rewritten.
                if(!data.getResult().userPhone.equals(SharedPreferencesHelper.getInstance().getString("bindPhoneNumber"))){
                    mSharedPreferencesHelper.putString("bindPhoneNumber", data.getResult().userPhone);
                }
            }
            /** 更新用户头像 */
            if(StringHelper.isNotEmpty(data.getResult().headImg)) {
                mUserHead = data.getResult().headImg;
                mImageLoader.displayImage(mUserHead, mIvUserHead);
                mSharedPreferencesHelper.putString("userHead", mUserHead);
            } else {
                mIvUserHead.setImageResource(R.drawable.ic_img_user_default);
            }

            // Announces updated user info to other local receivers; this fragment's own filter
            // omits this action, so the broadcast does not come back to it.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                    new Intent("com.rongyiguang.updateuserinfo"));
            // A successful load means a logged-in user, so the header switches to the logged-in
            // look and re-reads the nickname saved above.
            updateProfileStatus(true);
        }
    }

    /**
     * 更新Profile页面登录状态
     *@param isLogin 是否登录
     */
    private void updateProfileStatus(boolean isLogin) {
        if(isLogin) {
            ViewHelper.setGone(mIvChangeUserInfo, false);
            ViewHelper.setGone(mLlActionButton, true);
            mTvUserName.setText(mSharedPreferencesHelper.getString("userNikeName"));
        } else {
            mIvUserHead.setImageResource(R.drawable.ic_img_user_default);
            mTvUserName.setText(R.string.home_login_tips);
            ViewHelper.setGone(mIvChangeUserInfo, true);
            ViewHelper.setGone(mLlActionButton, false);
        }
    }

    @Override
    public void onFailDisplay() {
        // A failure only shows a toast; the header keeps its current state.
        ToastHelper.show(getActivity(), getString(R.string.user_info_error));
    }
    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app process; the five
     * actions added here are told apart in broadcastReceiver.onReceive.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.login");
        intentFilter.addAction("com.rongyiguang.logout");
        intentFilter.addAction("com.rongyiguang.changenikename");
        intentFilter.addAction("com.rongyiguang.uploadheadimg");
        intentFilter.addAction("com.rongyiguang.updateUserNickname");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(TAG, "broadcastReceiver---");
            if(intent != null) {
                String userNikeName;
                // Login, avatar upload and nickname update all switch to the logged-in header at
                // once and schedule a fresh load.
                if( "com.rongyiguang.login".equals(intent.getAction())||
                        "com.rongyiguang.uploadheadimg".equals(intent.getAction()) ||
                        "com.rongyiguang.updateUserNickname".equals(intent.getAction())) {
                    LogUtil.i(TAG, "USER_LOGIN_ACTION_STRING---UPLOAD_HEAD_IMG__ACTION");
                    updateProfileStatus(true);
                    // 延迟重新拉取用户信息
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(mUserInfoController != null) {
                                mUserInfoController.onLoadData();
                            }
                        }
                    }, 5000);
                } else if("com.rongyiguang.changenikename".equals(intent.getAction())) {
                    // The new nickname is read from shared preferences, not from the intent, so
                    // the sender must store userNikeName before broadcasting.
                    userNikeName = SharedPreferencesHelper.getInstance().getString("userNikeName");
                    LogUtil.d(TAG, "userNikeName---" + userNikeName);
                    mTvUserName.setText(userNikeName);
                    // Passes the change on as the same updateuserinfo broadcast that
                    // onSuccessDisplay sends.
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                            new Intent("com.rongyiguang.updateuserinfo"));
                }
                else if("com.rongyiguang.logout".equals(intent.getAction())){
                    // Logout only resets the header; the cached preferences are left as they are
                    // here.
                    updateProfileStatus(false);
                }
            }
        }
    };

    /**
     * Public entry for loading user info; onActivityCreated calls it with a null view, which it
     * ignores.
     */
    public void onRefreshStarted(View view) {
        if(mUserInfoController != null) {
            mUserInfoController.onLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Page start and end are paired across onResume and onPause under the same name, so
        // MobclickAgent can time visits to this page.
        MobclickAgent.onPageStart("ProfileFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ProfileFragment");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate; clearing the controller's listener then
        // detaches this fragment from it.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        if(mUserInfoController != null) {
            mUserInfoController.setUiDisplayListener(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only the items from R.menu.more in the menu passed in.
        menu.clear();
        inflater.inflate(R.menu.more, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        int id = item.getItemId();
        LogUtil.d(TAG, "id -- " + id);
        // 更多
        if(id == R.id.action_more) {
            LogUtil.d(TAG, " -- ");
            Utils.startActivityByClass(getActivity(), MoreActivity.class);
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

}
