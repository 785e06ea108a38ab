/*
 * Shows the More screen: the app version, a cancel button for signed-in users, and rows that open
 * other screens, clear cached data, check for updates, call support or open the app's store page.
 * The view injector wires each row to an onXxx click method. The cancel button is shown either at
 * view creation, if Utils reports a login, or later when a local login broadcast arrives. The
 * receiver lives from onCreate to onDestroy, longer than the views, which are reset in
 * onDestroyView. Cancellation work goes to a MoreController that is built on first use and dropped
 * along with the views.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dd.processbutton.iml.ActionProcessButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppUpdateManager;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.MoreController;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.ui.AttentionUsActivity;
import com.ixvonor.rongyiguang.ui.FeedBackActivity;
import com.ixvonor.rongyiguang.ui.ShareToFriendActivity;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.AppVersionHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CallPhoneDialog;
import com.umeng.analytics.MobclickAgent;

public class MoreFragment extends BaseFragment {
	@InjectView(R.id.tv_version)
    TextView mTvVersion;
    @InjectView(R.id.pb_user_cancel)
    ActionProcessButton mPbUserCancel;

    private static final int CLEAR_CACHE = 0;

    private String mVersion;

    private MoreController mMoreController;
    private AppUpdateManager mUpdateManager;
    public static MoreFragment newInstance() {
         return new MoreFragment();
     }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG,"-->onCreate");
        // The update manager and login receiver are set up once per fragment instance, not per
        // view, so they survive view recreation. The receiver is unregistered only in onDestroy.
        mUpdateManager = new AppUpdateManager(getActivity());
        registerBroadcastReceiver();

        // If the version name can't be read or formatted, the exception is printed and mVersion
        // stays null, which setViewComponent still passes to the version TextView.
        try {
            mVersion = String.format(getString(R.string.more_version_code),AppVersionHelper.getVersionName(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.inject(this, rootView);
        setViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields, then drops the controller, which was built around the
        // now-stale cancel button, so onUserCancel builds a fresh one for the next view.
        ButterKnife.reset(this);
        mMoreController = null;
    }

    
    private void setViewComponent() {
        mTvVersion.setText(mVersion);
        // This only ever shows the button for a logged-in user and never hides it here, so a
        // logged-out user sees whatever visibility the layout gives it.
        if (Utils.isLoggedIn()) {
            mPbUserCancel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_attention_us)
    void onAttentionUs() {
        startActivity(new Intent(getActivity(),AttentionUsActivity.class));
    }

    @OnClick(R.id.tv_share_to_friend)
    void onShareToFriend() {
        startActivityForResult(new Intent(getActivity(),ShareToFriendActivity.class), 0);
    }

    @OnClick(R.id.tv_clean_cache)
    void onCleanCache() {
        // Empties the image loader's memory cache and every DataProvider table, then posts
        // CLEAR_CACHE so the confirmation toast comes from mHandler after both calls return.
        ImageLoader.getInstance().clearMemoryCache();
        DataProvider.clearAllTables();
        mHandler.sendEmptyMessage(CLEAR_CACHE);
    }

    @OnClick(R.id.rl_update_version_layout)
    void onUpdateVersion() {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            // The check runs only when a network is available, with setShowMessage(true) applied
            // to the manager first. Without a network, no check is made and only a toast is shown.
            mUpdateManager.setShowMessage(true);
            mUpdateManager.checkUpdateInfo();
        }else {
            ToastHelper.show(getActivity(),R.string.connection_internet_tips);
        }
    }

    @OnClick(R.id.tv_feed_back)
    void onFeedBack() {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            Utils.startActivityByClass(getActivity(), FeedBackActivity.class);
        } else {
            ToastHelper.show(getActivity(),getString(R.string.connection_internet_tips));
        }
    }

    @OnClick(R.id.rl_contact_customer)
    void onContactCustomer() {
        CallPhoneDialog.callPhone(getActivity(),"4001234567");
    }
    
    @OnClick(R.id.tv_market)
    void gotoMarketDetail(){
    	try{
            String packageName = getActivity().getPackageName();
            Uri marketUri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(intent);
    	}catch(Exception e){
    		e.printStackTrace();
    		ToastHelper.show("搜索不到应用市场,请安装后,再尝试!");
    	}
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("MoreFragment");
    }


    @OnClick(R.id.pb_user_cancel)
    void onUserCancel() {
        // Built lazily because the controller needs the live activity and cancel button. It is
        // nulled in onDestroyView when that button goes away.
        if (mMoreController == null) {
            mMoreController = new MoreController(getActivity(),mPbUserCancel);
        }
        mMoreController.userCancelDialog();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // mPbUserCancel is checked for null because the receiver stays registered after
                // onDestroyView has reset the injected fields.
                if ("com.rongyiguang.login".equals(intent.getAction()) && mPbUserCancel != null) {
                    mPbUserCancel.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.login");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        // Ends the analytics page opened in onResume, so each start is paired with an end.
        MobclickAgent.onPageEnd("MoreFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only CLEAR_CACHE is handled, and other message codes fall through to the default
            // Handler behaviour.
            switch (msg.what) {
                case CLEAR_CACHE:
                    ToastHelper.show(getActivity(),getString(R.string.clear_cache_tips));
                    break;
                default:
                    super.handleMessage(msg);
                    break;

            }
        }
    };
}
