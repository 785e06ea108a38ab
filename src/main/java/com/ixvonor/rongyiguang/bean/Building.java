/*
 * Empty bean with no fields or methods defined.
 */
package com.ixvonor.rongyiguang.bean;

public class Building {
}
