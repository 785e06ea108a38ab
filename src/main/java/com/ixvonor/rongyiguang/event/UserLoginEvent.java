package com.ixvonor.rongyiguang.event;

/**
 * 登陆 和 登出
 */
public class UserLoginEvent {
}
