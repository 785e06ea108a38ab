/*
 * Shows a grid of share targets and, when one is tapped, shares through a TellFriendsController,
 * but only if the network is available. The controller is created on the first share and then
 * reused. Its results reach shareListener, which only posts a message code to mHandler: 0 for
 * success, 1 for error, 2 for cancel. The handler turns that code into a toast. On an error the
 * throwable is kept in shareError, so the handler can pick a specific message when the Wechat
 * client is missing. On destroy the controller's listener is cleared and any queued handler
 * messages are dropped.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ShareToFriendListAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.network.controller.share.OnShareListener;
import com.ixvonor.rongyiguang.network.controller.share.TellFriendsController;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;
import com.umeng.analytics.MobclickAgent;

public class ShareToFriendFragment extends BaseFragment {

    FullyExpandedGridView mGvTellFriend;
    private TellFriendsController tellFriendsController;

    public static ShareToFriendFragment newInstance() {
        return new ShareToFriendFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupGridView dereferences mGvTellFriend, so the view must already be bound when this
        // runs.
        setupGridView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_friend;
    }

    private void setupGridView() {

        ShareToFriendListAdapter adapter = new ShareToFriendListAdapter(getActivity());
        mGvTellFriend.setAdapter(adapter);
        mGvTellFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shares to "WechatMoments", 1 to Sina Weibo and 2 to Wechat; a tap on
                // any other position does nothing.
                switch (position) {
                    case 0:
                        shareTo("WechatMoments");
                        break;
                    case 1:
                        shareTo(SinaWeibo.NAME);
                        break;
                    case 2:
                        shareTo(Wechat.NAME);
                        break;
                }
            }
        });
    }

    /**
     * Without a network only a toast is shown and no controller is created. With a network the
     * controller is built once with shareListener and reused for later shares.
     */
    final void shareTo(String shareName) {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            if(tellFriendsController == null){
                tellFriendsController = new TellFriendsController(shareListener,getActivity());
            }
            tellFriendsController.share(shareName);
        } else {
            ToastHelper.show(getActivity(), getString(R.string.no_network_400));
        }
    }

    /**
     * Each callback only posts a code to mHandler, so the toasts are shown from the handler's
     * thread rather than from the thread that reports the result.
     */
    private OnShareListener shareListener = new OnShareListener() {
        @Override
        public void onSuccess() {
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public void onError(Throwable throwable) {
            mHandler.sendEmptyMessage(1);
            shareError = throwable;
        }

        @Override
        public void onCancel() {
            mHandler.sendEmptyMessage(2);
        }
    };
    /**
     * Holds the throwable from the last onError; the handler reads it for code 1 to choose the
     * toast text.
     */
    Throwable shareError;

    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs the
     * fragment. Codes 0, 1 and 2 match the listener's success, error and cancel callbacks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastHelper.show(getActivity(), getString(R.string.share_success));
                    break;
                case 1:
                    // A missing Wechat client gets its own install message; any other error shows
                    // the generic failure text.
                    if (shareError instanceof WechatClientNotExistException) {
                        ToastHelper.show(getActivity(), R.string
                                .share_wechat_install_error_message);
                    } else {
                        ToastHelper.show(getActivity(), getString(R.string.share_failed));
                    }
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
        // Detaching the listener and removing queued messages keeps late share results from
        // showing toasts after the fragment is destroyed.
        if (tellFriendsController != null) {
            tellFriendsController.setListener(null);
        }
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume under the same TAG, so MobclickAgent
        // times the visible span of the page.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);

    }
}
