/*
 * Gives controllers a single entry point, onStartHttpLoad, that starts the subclass's loadData.
 */
package com.ixvonor.rongyiguang.controller;

public abstract class AbstractHttpController<T> extends BaseController<T> {

    public void onStartHttpLoad(){
        loadData();
    }

    public abstract void loadData();

}
