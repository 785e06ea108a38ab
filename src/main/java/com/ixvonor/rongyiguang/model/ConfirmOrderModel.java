/*
 * An InfoBaseModel response whose info carries the orderModelId.
 */
package com.ixvonor.rongyiguang.model;

public class ConfirmOrderModel extends InfoBaseModel {
    public Info info;

    public static class Info {
        public String orderModelId;
    }
}
