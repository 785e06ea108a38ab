/*
 * Shares a fixed app invitation through ShareSDK, and the wording comes entirely from string
 * resources rather than from the caller. Sina Weibo gets the SMS share text and the logo. WeChat
 * Moments and all other platforms get a title, content text, website URL and the logo. The
 * platform's complete, error and cancel callbacks are mapped onto the ShareListener.
 */
package com.ixvonor.rongyiguang.controller.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.controller.ShareListener;

import java.util.HashMap;

/**
 * 拉好友关注
 */
public class TellFriendsController {
    private ShareListener mShareListener;
    private Context mContext;

    /**
     * This constructor leaves mContext null, and this class has no setter for it. onShare2Friends
     * reads mContext on every path, so it throws unless the two-argument constructor was used.
     */
    public TellFriendsController() {
    }

    /**
     * The listener comes before the context here, the reverse of the order ShareController's
     * constructor takes.
     */
    public TellFriendsController(ShareListener shareListener, Context context) {
        mShareListener = shareListener;
        this.mContext = context;
    }

    public void setShareListener(ShareListener shareListener) {
        this.mShareListener = shareListener;
    }

    /**
     * 带好友关注ShareList
     */
    public void onShare2Friends(String sharePlatform) {
        // The SDK is initialised again each time this method is called.
        ShareSDK.initSDK(mContext);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // A null sharePlatform throws a NullPointerException at this comparison.
        if (sharePlatform.equals(SinaWeibo.NAME)) {
            // Weibo is given only text and an image, with no title or URL.
            sp.text = mContext.getString(R.string.app_sms_share_content);
            sp.setImageUrl(mContext.getString(R.string.share_logo_url));
        } else if (sharePlatform.equals(mContext.getString(R.string.wechat_moments))) { // 朋友圈
            sp.setTitle(mContext.getString(R.string.share_title));
            sp.setText(mContext.getString(R.string.share_content));
            sp.setImageUrl(mContext.getString(R.string.share_logo_url));
            sp.setUrl(mContext.getString(R.string.share_website));
        } else {
            sp.setTitle(mContext.getString(R.string.share_title));
            sp.setText(mContext.getString(R.string.share_content));
            sp.setUrl(mContext.getString(R.string.share_website));
            sp.setImageUrl(mContext.getString(R.string.share_logo_url));
        }

        Platform platform = ShareSDK.getPlatform(mContext, sharePlatform);
        // The callbacks only forward the outcome, and each one is skipped when no listener is set.
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform sharedPlatform, int action, HashMap<String, Object> result) {
                if (mShareListener != null) {
                    mShareListener.shareSuccess();
                }
            }

            @Override
            public void onError(Platform sharedPlatform, int action, Throwable throwable) {
                // The error is printed, and the listener gets no details about it.
                throwable.printStackTrace();
                if (mShareListener != null) {
                    mShareListener.shareError();
                }
            }

            @Override
            public void onCancel(Platform sharedPlatform, int action) {
                if (mShareListener != null) {
                    mShareListener.shareCancel();
                }
            }
        });

        platform.share(sp);// 执行图文分享
    }
}
