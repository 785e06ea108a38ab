/*
 * Shares a fixed invitation to the app, built entirely from string resources, through a ShareSDK
 * platform chosen by name, and forwards the outcome to an OnShareListener. Unlike ShareController
 * it takes no per-item data and reports no share count.
 */
package com.ixvonor.rongyiguang.network.controller.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixvonor.rongyiguang.R;

import java.util.HashMap;

public class TellFriendsController {

    /**
     * This field is read at callback time, so a listener set after share still receives that
     * share's result; with null, outcomes go unreported.
     */
    OnShareListener listener;
    private Context mContext;

    public TellFriendsController(OnShareListener listener, Context context) {
        this.listener = listener;
        this.mContext = context;
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void share(String platformName) {
        ShareSDK.initSDK(mContext);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Names are compared case-sensitively, first against SinaWeibo.NAME and then against the
        // qzone_name string resource.
        if (platformName.equals(SinaWeibo.NAME)) {
            // Weibo gets only the description text and the default image, with no title or link.
            sp.text = mContext.getString(R.string.tell_friends_item_desc);
            sp.setImageUrl(mContext.getString(R.string.default_share_img_url));
        } else if (platformName.equals(mContext.getString(R.string.qzone_name))) {
            sp.setTitle(mContext.getString(R.string.tell_friends_item_title));
            sp.setText(mContext.getString(R.string.tell_friends_item_desc_common));
            sp.setImageUrl(mContext.getString(R.string.default_share_img_url));
            sp.setUrl(mContext.getString(R.string.tell_friends_url));
        } else {
            sp.setTitle(mContext.getString(R.string.tell_friends_item_title));
            sp.setText(mContext.getString(R.string.tell_friends_item_desc_common));
            sp.setUrl(mContext.getString(R.string.tell_friends_url));
            sp.setImageUrl(mContext.getString(R.string.default_share_img_url));
        }
        Platform platform = ShareSDK.getPlatform(mContext, platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The stack trace is printed before the error goes to the listener.
                throwable.printStackTrace();
                if (listener != null) {
                    listener.onError(throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        platform.share(sp);
    }
}
