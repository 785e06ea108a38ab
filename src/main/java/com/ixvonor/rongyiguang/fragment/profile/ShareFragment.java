/*
 * Builds share text from a ShareParam and lets the user edit it before posting it to Sina Weibo.
 * onCreate reads the ShareParam from the "data" argument, onViewCreated fills the text field, and
 * onShare sends the edited text through a ShareController with this fragment as its listener. The
 * listener callbacks only post the codes 0, 1 or 2 to mHandler. mHandler shows the toasts,
 * finishes the activity on success and re-enables the button in the other cases. onDestroy
 * detaches the listener and drops any queued messages.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.network.controller.share.OnShareListener;
import com.ixvonor.rongyiguang.network.controller.share.ShareController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class ShareFragment extends BaseFragment implements OnShareListener {

    EditText mFlShareContent;
    Button mPbShare;
    /**
     * Holds the last failure from onError; the handler checks it for a missing WeChat client when
     * it handles code 1.
     */
    Throwable error;
    // 代表各种状态
    private Handler mHandler = new ShareFragment$1(this);
    private ShareParam shareParam;
    private ShareController shareController;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreate --> ");
        if (getArguments() != null) {
            // Setting the class loader lets getParcelable rebuild ShareParam; fillShareContent
            // assumes this argument was present.
            getArguments().setClassLoader(ShareParam.class.getClassLoader());
            shareParam = getArguments().getParcelable("data");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillShareContent();
    }


    private void fillShareContent() {
        // 判断是商铺或者广场
        if ("shop".equalsIgnoreCase(shareParam.type)
                || "mall".equalsIgnoreCase(shareParam.type)) {
            String shareMessage = shareParam.title + ":" + shareParam.address;
            // For shop and mall, title:address is cut so that it fits with the url in 130 chars.
            // For example, a 140-char message with a 30-char url keeps 100 chars, then gets "...",
            // the share_content text and the url. Math.max keeps a url longer than 130 from giving
            // a negative end index.
            if (shareMessage.length() > 130 - shareParam.shareUrl.length()) {
                shareMessage = shareMessage.substring(0, Math.max(0, 130
                        - shareParam.shareUrl.length()));
                shareMessage = shareMessage + "..." + getString(R.string.share_content) + shareParam.shareUrl;
                mFlShareContent.setText(shareMessage);
            } else {
                mFlShareContent.setText(shareParam.title + ":" + shareParam.address + getString(R.string.share_content) + shareParam.shareUrl);
            }
        } else {
            //限制字数130字
            int currentLength = 0;
            // The title and url lengths count only when both are non-empty, and the description
            // gets the rest of the 130; a 10-char title and a 40-char url leave 80 chars.
            if (StringHelper.isNotEmpty(shareParam.title) && StringHelper.isNotEmpty(shareParam.shareUrl)) {
                currentLength = shareParam.title.length() + shareParam.shareUrl.length();
            }
            //描述超出剩余字数时截断
            if (shareParam.description != null && shareParam.description.length() > (130 - currentLength)) {
                String description = shareParam.description.substring(0, Math.max(0, 130 - currentLength));
                mFlShareContent.setText(shareParam.title + ":" + description + "..." + getString(R.string.share_content) + shareParam.shareUrl);
            } else {
                mFlShareContent.setText(shareParam.title + ":" + shareParam.description + "..." + getString(R.string.share_content) + shareParam.shareUrl);
            }
        }
    }

    void onShare() {
        String text = mFlShareContent.getText().toString().trim();
        if (StringHelper.isNotEmpty(text)) {
            if (shareController == null) {
                shareController = new ShareController(getActivity().getBaseContext(), this);
            }
            shareParam.description = text;
            shareController.share(SinaWeibo.NAME, shareParam);
            // Blocks repeat shares until the handler re-enables the button on failure or cancel;
            // on success the activity finishes instead.
            mPbShare.setEnabled(false);
        } else {
            ToastHelper.show(getActivity(), getString(R.string.please_input_share_content));
        }
    }

    @Override
    public void onSuccess() {
        // Callbacks only post a code, so the toasts and view changes run on mHandler's looper
        // thread.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
        error = t;
    }

    @Override
    public void onCancel() {
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareController != null) {
            // Detaching the listener and clearing queued messages keeps late share results away
            // from the fragment and its finished activity.
            shareController.setListener(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end here pairs with the page start in onResume for MobclickAgent page tracking.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
