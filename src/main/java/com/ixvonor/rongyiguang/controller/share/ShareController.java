/*
 * Builds ShareSDK webpage-share parameters from a ShareParam for a named platform, sends the
 * share, and maps the platform's complete, error and cancel callbacks onto the ShareListener. Sina
 * Weibo receives only text, taken from the description, and an image. WeChat Moments and every
 * other platform receive a title, text, URL and image; the text is the address when the type is
 * "shop" or "mall" and the description otherwise. Whenever pictureUrl is empty, the image falls
 * back to the share_logo_url string resource.
 */
package com.ixvonor.rongyiguang.controller.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShareParam;
import com.ixvonor.rongyiguang.controller.ShareListener;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.HashMap;

/**
 * 分享控制类
 */
public class ShareController {
    private ShareListener mShareListener;
    private Context mContext;

    /**
     * This constructor leaves mContext null, and this class has no setter for it. onShare reads
     * mContext on every path, so it throws unless the other constructor was used.
     */
    public ShareController() {
    }

    public ShareController(Context context, ShareListener shareListener) {
        this.mContext = context;
        this.mShareListener = shareListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.mShareListener = shareListener;
    }

    public void onShare(String sharePlatform, ShareParam shareParam) {
        // The SDK is initialised again on every share.
        ShareSDK.initSDK(mContext);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The platform name is compared with equals, so a null sharePlatform throws a
        // NullPointerException.
        if (sharePlatform.equals(SinaWeibo.NAME)) {
            // Weibo is given only text and an image, with no title or URL.
            sp.text = shareParam.description;
            if (StringHelper.isNotEmpty(shareParam.pictureUrl)) {
                sp.setImageUrl(shareParam.pictureUrl);
            } else {
                sp.setImageUrl(mContext.getString(R.string.share_logo_url));
            }
        } else if (sharePlatform.equals(mContext.getString(R.string.wechat_moments))) { // 朋友圈
            // equals is called on shareParam.type, so type must not be null. For example, type
            // "mall" uses the address as the text, while type "goods" falls through to the
            // description.
            if (shareParam.type.equals("shop") || shareParam.type.equals("mall")) {
                sp.setTitle(shareParam.title);
                sp.setText(shareParam.address);
                if (StringHelper.isNotEmpty(shareParam.pictureUrl)) {
                    sp.setImageUrl(shareParam.pictureUrl);
                } else {
                    sp.setImageUrl(mContext.getString(R.string.share_logo_url));
                }
                sp.setUrl(shareParam.shareUrl);
            } else {
                sp.setTitle(shareParam.title);
                sp.setText(shareParam.description);
                if (StringHelper.isNotEmpty(shareParam.pictureUrl)) {
                    sp.setImageUrl(shareParam.pictureUrl);
                } else {
                    sp.setImageUrl(mContext.getString(R.string.share_logo_url));
                }
                sp.setUrl(shareParam.shareUrl);
            }
        } else {
            if (shareParam.type.equals("shop") || shareParam.type.equals("mall")) {
                sp.setTitle(shareParam.title);
                sp.setText(shareParam.address);
                sp.setUrl(shareParam.shareUrl);
                if (StringHelper.isNotEmpty(shareParam.pictureUrl)) {
                    sp.setImageUrl(shareParam.pictureUrl);
                } else {
                    sp.setImageUrl(mContext.getString(R.string.share_logo_url));
                }
            } else {
                sp.setTitle(shareParam.title);
                sp.setText(shareParam.description);
                sp.setUrl(shareParam.shareUrl);
                if (StringHelper.isNotEmpty(shareParam.pictureUrl)) {
                    sp.setImageUrl(shareParam.pictureUrl);
                } else {
                    sp.setImageUrl(mContext.getString(R.string.share_logo_url));
                }
            }
        }

        Platform platform = ShareSDK.getPlatform(mContext, sharePlatform);
        // The listener is attached before share is called, so this share's outcome reaches
        // mShareListener.
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform sharedPlatform, int action, HashMap<String, Object> result) {
                if (mShareListener != null) {
                    mShareListener.shareSuccess();
                }
            }

            @Override
            public void onError(Platform sharedPlatform, int action, Throwable throwable) {
                // The stack trace is printed, and the listener is told only that an error
                // happened, without the throwable.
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
