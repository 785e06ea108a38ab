/*
 * Declares a utility class that has no members.
 */
package com.ixvonor.rongyiguang.utils;

public class HttpUtils {
}
