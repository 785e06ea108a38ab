/*
 * An InfoBaseModel response whose info holds an integer score.
 */
package com.ixvonor.rongyiguang.model;

public class GetUserScoreModel extends InfoBaseModel {
    public Info info;

    public static class Info {
        public int score;
    }
}
