// Stand-in for the Alipay/WeChat Pay client helper (billing): every payment answers "not paid",
// on the main thread, unless a test calls setPaid(true).
package msp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayHelper {
    private static volatile boolean paid;
    private static volatile String lastChannel;

    public interface PayOrderListener {
        void onPayResult(boolean isSuccess, String message);
    }

    private PayOrderListener listener;

    public PayHelper(Activity activity, PayOrderListener listener) {
        this.listener = listener;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static boolean isPaid() {
        return paid;
    }

    /** The channel of the last payment handed over ("alipay" or "wechat"), as a test's check. */
    public static String lastChannel() {
        return lastChannel;
    }

    public static boolean isAliPayInstalled(Context context) {
        return true;
    }

    public static boolean isAlipayInstalled(Context context) {
        return true;
    }

    public static boolean isWechatPaySupported(Context context) {
        return true;
    }

    public void aliPay(String sign) {
        lastChannel = "alipay";
        answer();
    }

    public void payByAlipay(String sign) {
        lastChannel = "alipay";
        answer();
    }

    public void wechatPay(Object body) {
        lastChannel = "wechat";
        answer();
    }

    public void payByWechat(String signature, String prepayId, String timestamp, String nonceStr) {
        lastChannel = "wechat";
        answer();
    }

    private void answer() {
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPayResult(result, result ? "支付成功" : "支付未完成");
            }
        });
    }

    public void release() {
        listener = null;
    }

    public void destroy() {
        listener = null;
    }
}
