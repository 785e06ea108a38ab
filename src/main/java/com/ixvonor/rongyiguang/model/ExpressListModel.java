/*
 * An InfoBaseModel response listing express carriers, each with an id and name, inside an
 * InfoBaseListModel info.
 */
package com.ixvonor.rongyiguang.model;

import java.util.ArrayList;

public class ExpressListModel extends InfoBaseModel {
    public Info info;

    public static class Info extends InfoBaseListModel {
        public ArrayList<ExpressData> list;
    }

    public static class ExpressData {
        public String id;
        public String name;
    }
}
