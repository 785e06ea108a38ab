/*
 * Asks ShareSDK to follow a fixed account on a named social platform and relays the platform's
 * error, completion or cancel callback to a ShareListener. onAttentionUs initialises the SDK,
 * picks the account by platform name, attaches the action listener and then issues the follow
 * request.
 */
package com.ixvonor.rongyiguang.controller.attentionus;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.ixvonor.rongyiguang.controller.ShareListener;

import java.util.HashMap;

/**
 * user to follow us
 */
public class AttentionWeiboController {
    private Context mContext;
    private ShareListener mShareListener;

    public AttentionWeiboController(Context context,ShareListener shareListener) {
        this.mContext = context;
        this.mShareListener = shareListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.mShareListener = shareListener;
    }

    /**
     * platformName must be a name ShareSDK recognises. Only the exact value TencentWeibo switches
     * to the alternate account name; every other name uses the default one.
     */
    public void onAttentionUs(String platformName){
        // The SDK is initialised on every call, before getPlatform is used.
        ShareSDK.initSDK(mContext);
        String accountName = "示例账号";
        if("TencentWeibo".equals(platformName)){
            accountName = "exampleaccount";
        }

        Platform plat = ShareSDK.getPlatform(mContext, platformName);
        // The action listener is attached before followFriend, so the follow request's outcome
        // reaches it.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Error details and action codes are dropped here; the ShareListener only learns
                // which of the three outcomes happened.
                if(mShareListener != null){
                    mShareListener.shareError();
                }
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                if(mShareListener != null){
                    mShareListener.shareSuccess();
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {

                if(mShareListener != null){
                    mShareListener.shareCancel();
                }
            }
        });
        plat.followFriend(accountName);
    }
}
