/*
 * Adds a page counter to the base controller; each subclass decides in resetPage() which page to
 * start from and then loads.
 */
package com.ixvonor.rongyiguang.network.controller.base;

import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

public abstract class BasePageHttpController<T> extends BaseHttpController<T> {

    protected int currentPage = 1;

    public BasePageHttpController() {
        super();
    }

    public BasePageHttpController(UiDisplayListener<T> listener) {
        super(listener);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * True only when the counter equals 1, so a subclass that resets to 0 does not report a first
     * page.
     */
    public boolean isFirstPage() {
        return currentPage == 1;
    }

    protected abstract void resetPage();
}
