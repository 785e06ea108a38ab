/*
 * Signing response for a payment: result holds an int type and a Body of sign, prepay id, nonce
 * and timestamp strings.
 */
package com.ixvonor.rongyiguang.model;

public class PaySignModel extends BaseModel {
    public Result result;

    public static class Result {
        public int type;
        public Body body;
    }

    public static class Body {
        public String zhifubaoSign;
        public String sHtmlText;
        public String app_signature;
        public String prepayid;
        public String noncestr;
        public String timestamp;
    }
}
