/*
 * Shares a ShareParam through ShareSDK as a web page, filling title, text, link and image
 * differently for Sina Weibo, WeChat and any other platform. share builds the params, attaches a
 * PlatformActionListener that forwards each outcome to the OnShareListener, and starts the share.
 * A completed share is also counted on the server through a ShareCountController that is created
 * once and reused. share needs mContext, which only the two-argument constructor sets.
 */
package com.ixvonor.rongyiguang.network.controller.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.HashMap;

public class ShareController {
    static final String TAG = ShareController.class.getSimpleName();
    /**
     * This field is read when a callback fires, not when share is called, so a setListener before
     * the result arrives changes who is notified; with null, outcomes are only logged.
     */
    OnShareListener listener;
    private ShareCountController shareCountController;
    private Context mContext;

    public ShareController() {

    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    public ShareController(Context context, OnShareListener listener) {
        this.mContext = context;
        this.listener = listener;
    }


    /**
     * platformName is matched case-insensitively against SinaWeibo.NAME and Wechat.NAME; any other
     * name takes the last branch. param must not be null.
     */
    public void share(String platformName, final ShareParam param) {
        ShareSDK.initSDK(mContext);
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        //区分新浪微博和微信/QQ空间
        if (platformName.equalsIgnoreCase(SinaWeibo.NAME)) {
            sp.text = param.description;
            if (StringHelper.isNotEmpty(param.pictureUrl)) {
                sp.setImageUrl(param.pictureUrl);
            } else {
                sp.setImageUrl(mContext.getString(R.string.default_share_img_url));
            }
            //微信
        } else if (platformName.equalsIgnoreCase(Wechat.NAME)) {
            // For type shop or mall in any letter case, e.g. MALL, the address replaces the
            // description as the text.
            if ("shop".equalsIgnoreCase(param.type) || "mall".equalsIgnoreCase(param.type)) {
                sp.setTitle(param.title);
                sp.setText(param.address);
                sp.setUrl(param.shareUrl);
                // An empty pictureUrl falls back to the default share image from resources, and
                // every branch keeps this same rule.
                if (StringHelper.isNotEmpty(param.pictureUrl)) {
                    sp.setImageUrl(param.pictureUrl);
                } else {
                    sp.setImageUrl(mContext.getString(R.string.default_share_img_url));
                }
            } else {
                sp.setTitle(param.title);
                sp.setText(param.description);
                sp.setUrl(param.shareUrl);
                if (StringHelper.isNotEmpty(param.pictureUrl)) {
                    sp.setImageUrl(param.pictureUrl);
                } else {
                    sp.setImageUrl(mContext.getString(R.string.default_share_img_url));
                }
            }
        } else {
            if ("shop".equalsIgnoreCase(param.type) || "mall".equalsIgnoreCase(param.type)) {
                sp.setTitle(param.title);
                sp.setText(param.address);
                if (StringHelper.isNotEmpty(param.pictureUrl)) {
                    sp.setImageUrl(param.pictureUrl);
                } else {
                    sp.setImageUrl(mContext.getString(R.string.default_share_img_url));
                }
                sp.setUrl(param.shareUrl);
            } else {
                sp.setTitle(param.title);
                sp.setText(param.description);
                if (StringHelper.isNotEmpty(param.pictureUrl)) {
                    sp.setImageUrl(param.pictureUrl);
                } else {
                    sp.setImageUrl(mContext.getString(R.string.default_share_img_url));
                }
                sp.setUrl(param.shareUrl);
            }
        }
        // The platform is looked up by the name exactly as passed, while the branches above
        // compared it ignoring case.
        Platform platform = ShareSDK.getPlatform(mContext, platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.d(TAG, "setPlatformActionListener --> onComplete");
                // The listener is told first, and the share count is reported even when no
                // listener is set.
                if (listener != null) {
                    listener.onSuccess();
                }
                //统计转发次数
                sendShareCount(param);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.d(TAG, "setPlatformActionListener --> onError");
                // The error is printed and then handed to the listener unchanged.
                throwable.printStackTrace();
                if (listener != null) {
                    listener.onError(throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.d(TAG, "setPlatformActionListener --> onCancel");
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        platform.share((sp));
    }

    /**
     * Creates the count controller on first use and reuses it, then reports param.id and
     * param.type for this share.
     */
    final void sendShareCount(ShareParam param) {
        if (shareCountController == null) {
            shareCountController = new ShareCountController();
        }
        shareCountController.reportShare(param.id, param.type);
    }
}
