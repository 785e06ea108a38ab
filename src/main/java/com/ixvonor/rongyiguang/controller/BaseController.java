/*
 * Declares the two display hooks a controller fills in: rendering a loaded model and reacting to a
 * failed load.
 */
package com.ixvonor.rongyiguang.controller;

public abstract class BaseController<T> {

    public abstract void updateUiDisplay(T model);
    public abstract void onFailDisplay();

}
