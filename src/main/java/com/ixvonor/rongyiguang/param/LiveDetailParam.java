/*
 * Carries a live id and a session id, which Gson renders as JSON.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class LiveDetailParam {
    public String liveId;
    public String jsessionid;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
