/*
 * A standalone response that is not a BaseModel: a state code, contents text and an error message,
 * read through getters.
 */
package com.ixvonor.rongyiguang.model;

public class AttentionUsModel {
    public int state;
    public String contents;
    public String errorMsg;

    public int getState() {
        return state;
    }

    public String getContents() {
        return contents;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
