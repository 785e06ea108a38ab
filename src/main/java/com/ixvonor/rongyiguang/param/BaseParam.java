/*
 * Request base holding the session id. The inherited toJson serializes subclass fields too.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class BaseParam {

    public String jsessionid;

    public String toJson(){ return new Gson().toJson(this); }
}
