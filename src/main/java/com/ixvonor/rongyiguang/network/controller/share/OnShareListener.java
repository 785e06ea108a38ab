/*
 * Receives the outcome of a share: error, cancellation or success.
 */
package com.ixvonor.rongyiguang.network.controller.share;

public interface OnShareListener {
    void onError(Throwable e);

    void onCancel();

    void onSuccess();
}
