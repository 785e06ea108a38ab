/*
 * Bundles three lists that start empty rather than null, so callers can iterate or add to them
 * without null checks.
 */
package com.ixvonor.rongyiguang.bean;

import java.util.ArrayList;

public class HomeHeadData {
    public ArrayList<Banner> banner = new ArrayList<Banner>();
    public ArrayList<QuickEntry> quickEntries = new ArrayList<QuickEntry>();
    public ArrayList<HotHeadline> hotHeadline = new ArrayList<HotHeadline>();
}
