/*
 * Adds a session id and an int actionType to BaseListParam, and serializes the whole object to
 * JSON with Gson.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class MyFaceScoreParam extends BaseListParam {

    public String jsessionid;
    public int actionType;

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
