/*
 * Info response whose info holds a single notice string.
 */
package com.ixvonor.rongyiguang.model;

public class NoticeModel extends InfoBaseModel {
    public Info info;

    public static class Info {
        public String notice;
    }
}
