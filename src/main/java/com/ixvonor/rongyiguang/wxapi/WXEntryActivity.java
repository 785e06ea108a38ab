/*
 * WeChat SDK entry activity. onCreate hands the launching intent to the WeChat API, which calls
 * back onReq or onResp, and then finishes so no screen stays. onResp turns the response into a
 * local broadcast for receivers in this process.
 */
package com.ixvonor.rongyiguang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat calls this back after a sign-in request: the code goes to the login screen as
 * com.rongyiguang.wechatCode ("id"), anything else as com.rongyiguang.wechatFail.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppApiContact.wechatAppId, true).handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent;
        // Any other response, whether it is not an auth response or is an auth response with an
        // error code, counts as a failure.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            intent = new Intent("com.rongyiguang.wechatCode").putExtra("id", ((SendAuth.Resp) resp).code);
        } else {
            intent = new Intent("com.rongyiguang.wechatFail");
        }
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
