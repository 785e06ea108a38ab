/*
 * An order status response that sorts meta's errno into outcomes: success, price changed, coupon
 * refresh, order cancelled or go home.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CheckOrderStatusData;

public class CheckOrderStatusModel extends BaseMetaModel {
    public Result result;

    public boolean isOrderSuccess() {
        // A changed price still counts as a placed order, so errno 1015204 gives true, just as
        // success does.
        return isSuccess() || isPriceModify();
    }

    public boolean isPriceModify() {
        return hasErrno(1015204);
    }

    public boolean isRefreshCoupon() {
        return hasErrno(1015205);
    }

    public boolean isOrderCancel() {
        return hasErrno(1015202);
    }

    public boolean isGoHome() {
        return hasErrno(1015203);
    }

    private boolean hasErrno(int errno) {
        // False when meta is absent, so no errno check passes on a bare response.
        return meta != null && meta.errno == errno;
    }

    public static class Result {
        public String status;
        public CheckOrderStatusData data;
    }
}
