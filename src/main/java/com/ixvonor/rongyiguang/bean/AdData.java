/*
 * Public-field bean with no methods; callers set and read its strings and isFav directly.
 */
package com.ixvonor.rongyiguang.bean;

public class AdData {
    public String id;
    public String type;
    public String title;
    public String picture;
    public String shareUrl;
    public String description;
    public String url;
    public boolean isFav;
    public String pictureUrl;
}
