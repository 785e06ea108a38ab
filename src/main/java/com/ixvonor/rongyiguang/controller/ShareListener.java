/*
 * Callback contract for the three outcomes of a share action.
 */
package com.ixvonor.rongyiguang.controller;

public interface ShareListener {
    void shareSuccess();

    void shareError();

    void shareCancel();
}
