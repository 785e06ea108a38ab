/*
 * Records which entry of a two-level list is chosen, by first-level and second-level index, and
 * whether it is selected.
 */
package com.ixvonor.rongyiguang.param;

public class SelectOrderParam {
    public int firstListIndex;
    public int secondListIndex;
    public boolean isSelected;
}
