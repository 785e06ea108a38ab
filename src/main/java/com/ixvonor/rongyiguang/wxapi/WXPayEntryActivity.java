/*
 * Handles the WeChat payment callback: it passes the intent to the WeChat API and finishes at
 * once, and onResp posts a plain String on the default EventBus.
 */
package com.ixvonor.rongyiguang.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat calls this back after a payment: the pay screens hear "iwxPaySuccess" or "iwxPayFail".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppApiContact.wechatAppId, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every code other than ERR_OK, cancellation included, posts the failure string;
        // subscribers match on the String value.
        EventBus.getDefault().post(resp.errCode == BaseResp.ErrCode.ERR_OK ? "iwxPaySuccess" : "iwxPayFail");
    }
}
