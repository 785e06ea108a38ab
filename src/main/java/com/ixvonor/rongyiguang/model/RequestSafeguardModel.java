/*
 * Info response returning a safeguardId inside info.
 */
package com.ixvonor.rongyiguang.model;

public class RequestSafeguardModel extends InfoBaseModel {
    public Info info;

    public static class Info {
        public String safeguardId;
    }
}
