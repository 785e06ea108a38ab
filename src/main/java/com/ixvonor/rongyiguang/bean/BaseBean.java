/*
 * Gives subclasses a toJson method that serializes the runtime object's fields with a new Gson
 * instance.
 */
package com.ixvonor.rongyiguang.bean;

import com.google.gson.Gson;

public class BaseBean {

    /**
     * @return json
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
