/*
 * Holds the fields of one trade notice and turns them back into JSON with Gson, using the field
 * names as keys.
 */
package com.ixvonor.rongyiguang.im.domain;

import com.google.gson.Gson;

/**
 * A trade notice from the system account, parsed from the text of its IM message; imMsgId is the
 * id of that message.
 */
public class TransactionMessage {
    public String orderNumber;
    public String date;
    public String message;
    public String image;
    public String imMsgId;

    /**
     * Gson serializes every public field by name, and a default Gson leaves null fields out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
