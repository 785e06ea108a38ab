/*
 * Holds a remaining count, kept as text, in the single public field times.
 */
package com.ixvonor.rongyiguang.event;

/**
 * 剩余领取次数
 */
public class SurplusTimes {
    public String times;
}
