/*
 * Info response whose info adds a MyFaceScore list to the inherited paging ints.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MyFaceScore;
import java.util.ArrayList;

public class MyFaceScoreModel extends InfoBaseModel {
    public Info info;

    public static class Info extends InfoBaseListModel {
        public ArrayList<MyFaceScore> list;
    }
}
