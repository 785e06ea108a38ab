/*
 * Holds a search keyword and a category id, set directly as public fields.
 */
package com.ixvonor.rongyiguang.event;

/**
 * 搜索事件
 */
public class SearchEvent {
    public String keyword;
    public String categoryId;
}
