/*
 * Bundles a name, contact, message content and int type given to the constructor, and toJson
 * renders them as JSON with Gson, keyed by field name.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class ContactCustomerServiceParam {
    public String name;
    public String contact;
    public String content;
    public int type;

    public ContactCustomerServiceParam(String name, String contact, String content, int type) {
        this.name = name;
        this.contact = contact;
        this.content = content;
        this.type = type;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
