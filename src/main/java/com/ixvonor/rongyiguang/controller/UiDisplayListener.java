/*
 * Callback through which controllers deliver a parsed result or a failure.
 */
package com.ixvonor.rongyiguang.controller;

public interface UiDisplayListener<T> {
    void onSuccessDisplay(T data);

    void onFailDisplay();
}
