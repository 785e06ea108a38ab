/*
 * Holds two counts and two messages, split into self and express, and turns them into JSON with
 * Gson.
 */
package com.ixvonor.rongyiguang.bean;

import com.google.gson.Gson;

public class OrderDialogData {
    public int onlySelfCount;
    public int onlyExpressCount;
    public String selfMessage;
    public String expressMessage;

    public String toJson(){
        return new Gson().toJson(this);
    }
}
