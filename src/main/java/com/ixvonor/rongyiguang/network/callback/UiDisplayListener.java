/*
 * Receives a controller's outcome: either the parsed model or a bare failure signal.
 */
package com.ixvonor.rongyiguang.network.callback;

public interface UiDisplayListener<T> {

    void onDataLoaded(T o);

    void onLoadFailed();
}
