/*
 * Receives a chosen filter's id and name, or confirmed caty and city values.
 */
package com.ixvonor.rongyiguang.filter.view;

public interface ViewBaseAction {
    void onFilterSelected(String id, String name);
    void onFilterConfirmed(String caty, String city);
}
