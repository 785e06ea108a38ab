/*
 * Shows a grid of share targets and, when one is tapped, checks the network and asks
 * TellFriendsController to share to that platform. Grid positions 0, 1 and 2 map to
 * "WechatMoments", SinaWeibo.NAME and Wechat.NAME, so the adapter's item order must match this
 * mapping. The controller reports results through the ShareListener callbacks, which post codes 0,
 * 1 and 2 to mHandler, and handleMessage shows a toast for each. onDestroy clears the controller's
 * listener so that it no longer calls back into the fragment.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ShareToFriendListAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.ShareListener;
import com.ixvonor.rongyiguang.controller.share.TellFriendsController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:分享到安卓客户端界面
 */
public class ShareToFriendFragment extends BaseFragment implements ShareListener {

    /**
     * Assigned by the generated injector and nulled again by ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.gv_tell_friend)
    FullyExpandedGridView mGvTellFriend;

    /**
     * 分享页面，此处可以是微信、微博分享
     */
    private TellFriendsController mShareController;


    /**
     * Needs no arguments, unlike ShareFragment; all state is built in onCreateView.
     */
    public static ShareToFriendFragment newInstance() {
        return new ShareToFriendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");

        View view = inflater.inflate(R.layout.fragment_share_to_friend, container, false);
        // Injection must happen before setViewComponent, which uses mGvTellFriend.
        ButterKnife.inject(this, view);
        setViewComponent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * 设置view
     */
    private void setViewComponent() {
        // The adapter's item order decides which platform each grid position opens in the switch
        // below.
        ShareToFriendListAdapter mAdapter = new ShareToFriendListAdapter(getActivity());
        mGvTellFriend.setAdapter(mAdapter);
        mGvTellFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions other than 0 to 2 fall through the switch and do nothing.
                switch (position) {
                    case 0://微信朋友圈
                        share2Friends("WechatMoments");
                        break;
                    case 1://新浪微博
                        share2Friends(SinaWeibo.NAME);
                        break;
                    case 2://微信
                        share2Friends(Wechat.NAME);
                        break;
                }
            }
        });
    }

    /**
     * 分享给好友
     *
     * @param key
     */
    private void share2Friends(String key) {
        // When offline, only a toast is shown and no controller is created.
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            // The controller is created on the first share made while online and then reused for
            // every platform.
            if (mShareController == null) {
                mShareController = new TellFriendsController(this, getActivity());
            }
            //分享给好友
            mShareController.onShare2Friends(key);
        } else {
            ToastHelper.show(getActivity(), getString(R.string.connection_internet_tips));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");

        MobclickAgent.onPageStart("ShareToFriendFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");

        MobclickAgent.onPageEnd("ShareToFriendFragment");
    }

    @Override
    public void shareSuccess() {
        // Codes 0, 1 and 2 mean success, error and cancel, matching the cases in mHandler.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void shareError() {
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void shareCancel() {
        mHandler.sendEmptyMessage(2);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes outside 0 to 2 show no toast.
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastHelper.show(getActivity(), getString(R.string.share_success));
                    break;
                case 1:
                    ToastHelper.show(getActivity(), getString(R.string.share_fail));
                    break;
                case 2:
                    ToastHelper.show(getActivity(), getString(R.string.share_cancel));
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller exists only if a share was attempted while online.
        if (mShareController != null) {
            mShareController.setShareListener(null);
        }
    }

}
