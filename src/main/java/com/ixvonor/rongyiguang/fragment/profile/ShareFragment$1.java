package com.ixvonor.rongyiguang.fragment.profile;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.ToastHelper;

/**
 * Maps share results to UI: 0 shows success and closes the activity, 1 shows failure, 2 shows
 * cancel; 1 and 2 enable the share button again. Other codes fall through to Handler.
 */
class ShareFragment$1 extends Handler {
  ShareFragment$1(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void handleMessage(
      Message msg
  ) {
    switch (msg.what) {
      // 分享成功
      case 0: {
        ToastHelper.show(fragment.getActivity(), R.string.share_success);
        fragment.getActivity().finish();
        break;
      }
      // 分享失败
      case 1: {
        // A missing WeChat client gets its own message; every other error shows the generic
        // failure.
        if (fragment.error instanceof WechatClientNotExistException) {
          ToastHelper.show(fragment.getActivity(), R.string.wechat_not_exist);
        } else {
          ToastHelper.show(fragment.getActivity(), R.string.share_fail);
        }
        if (fragment.mPbShare != null) {
          fragment.mPbShare.setEnabled(true);
        }
        break;
      }
      // 取消分享
      case 2: {
        ToastHelper.show(fragment.getActivity(), R.string.cancel_share);
        if (fragment.mPbShare != null) {
          fragment.mPbShare.setEnabled(true);
        }
        break;
      }
      default: {
        super.handleMessage(msg);
        break;
      }
    }
  }
  final ShareFragment fragment;
}
