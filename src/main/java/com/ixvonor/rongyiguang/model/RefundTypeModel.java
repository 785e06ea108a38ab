/*
 * Refund type response whose info is a list of id and name pairs; RefundReasonTypeModel reuses the
 * same list type.
 */
package com.ixvonor.rongyiguang.model;

import java.util.ArrayList;

public class RefundTypeModel extends InfoBaseModel {
    public TextIdDataList info;

    public static class TextIdDataList {
        public ArrayList<TextIdData> list;
    }

    public static class TextIdData {
        public String id;
        public String name;
    }
}
