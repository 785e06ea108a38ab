// Stand-in for the older Alipay client helper (billing): answers as msp.PayHelper says, "not paid"
// unless a test calls msp.PayHelper.setPaid(true); on the main thread.
package com.alipay.msp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayHelper {
    public interface PayOrderListener {
        void paySuccess(boolean isSuccess, String message);
    }

    private PayOrderListener listener;

    public PayHelper(Activity activity, PayOrderListener listener) {
        this.listener = listener;
    }

    public void payOrder(int paymentType, Object orderDetail) {
        final boolean result = msp.PayHelper.isPaid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.paySuccess(result, result ? "支付成功" : "支付未完成");
            }
        });
    }

    public void stopPay() {
        listener = null;
    }
}
