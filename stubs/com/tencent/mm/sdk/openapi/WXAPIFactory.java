// Stand-in for the WeChat SDK with the WeChat client's part: a sign-in request is answered through the
// app's <package>.wxapi.WXEntryActivity as cancelled, or with the code a test set with setSignIn.
// It reports a pay-capable WeChat; payments go through the msp.PayHelper billing stand-in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static final String CODE = "_wxapi_sendauth_resp_token";
    private static final String ERR = "_wxapi_baseresp_errcode";
    private static volatile String signInCode;

    /** Lets the next sign-in requests answer this code; null makes them answer cancelled. */
    public static void setSignIn(String code) {
        signInCode = code;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only sign-in requests are handled, and any other request, such as a share, is
                // refused with false; the real SDK hands such requests to WeChat.
                if (!(req instanceof SendAuth.Req)) return false;
                String code = signInCode;
                String pkg = context.getPackageName();
                context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(ERR, code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK)
                        .putExtra(CODE, code));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR)) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(ERR, BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.code = intent.getStringExtra(CODE);
                handler.onResp(resp);
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                // Always the same fixed value; the real SDK asks the installed WeChat client.
                return 570425345;
            }
        };
    }
}
