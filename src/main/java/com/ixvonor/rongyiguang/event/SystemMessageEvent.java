/*
 * Holds a system message count in one public int field.
 */
package com.ixvonor.rongyiguang.event;

/**
 * 系统消息 event
 */
public class SystemMessageEvent {
    public int msgCount;
}
