/*
 * Every method body is empty, so calls with any tag, message or throwable, null included, produce
 * no output and have no other effect.
 */
package com.ixvonor.rongyiguang.log;

/**
 * LOG: all methods are no-ops.
 */
public class LogUtils {
    public static void i(String pTag, String pMessage) {
    }

    public static void d(String pTag, String pMessage) {

    }
    public static void d(String pTag, String pMessage, Throwable pThrowable) {

    }

    public static void e(String pTag,String pMessage){
    }
}
