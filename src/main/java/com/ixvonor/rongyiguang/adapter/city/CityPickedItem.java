/*
 * Holds one city picker row: its type (ITEM or SECTION), shown text, style tag and id, plus
 * section and list positions set after construction. toString returns the text that ArrayAdapter
 * displays.
 */
package com.ixvonor.rongyiguang.adapter.city;

public class CityPickedItem {
    public static final int ITEM = 0;
    public static final int SECTION = 1;

    public final int type;
    public final String text;
    public final String tag;
    public final String id;

    public int sectionPosition;
    public int listPosition;

    public CityPickedItem(int type, String text, String tag, String id) {
        this.type = type;
        this.text = text;
        this.tag = tag;
        this.id = id;
    }

    @Override
    public String toString() {
        return text;
    }
}
