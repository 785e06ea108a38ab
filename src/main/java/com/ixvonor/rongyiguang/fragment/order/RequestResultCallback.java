/*
 * A single-method callback that takes the outcome as a boolean, true when the request was
 * received.
 */
package com.ixvonor.rongyiguang.fragment.order;

/**
 * Told whether a sent request reached its receiver.
 */
public interface RequestResultCallback {
    void handle(boolean isReceive);
}
