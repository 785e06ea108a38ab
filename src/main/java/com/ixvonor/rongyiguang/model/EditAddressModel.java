/*
 * An InfoBaseModel response whose info is a plain string.
 */
package com.ixvonor.rongyiguang.model;

public class EditAddressModel extends InfoBaseModel {
    public String info;
}
