/*
 * Gives one value per order list, with ALL first. Code using ordinal() gets ALL as 0 and FINISH as
 * 4.
 */
package com.ixvonor.rongyiguang.fragment.order;

/**
 * The order lists of the order manager: all orders, then by state.
 */
public enum EMyOrderType {
    ALL, PAYING, SENDING, EVALUATION, FINISH
}
