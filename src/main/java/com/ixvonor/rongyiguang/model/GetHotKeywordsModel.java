/*
 * An InfoBaseModel response whose info holds a list of hot keyword strings.
 */
package com.ixvonor.rongyiguang.model;

import java.util.ArrayList;

public class GetHotKeywordsModel extends InfoBaseModel {
    public Info info;

    public static class Info {
        public ArrayList<String> keywordsList;
    }
}
