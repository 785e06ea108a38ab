package com.ixvonor.rongyiguang.bean;

public class AdData {
    public String id;
    public String type;
    public boolean title;
    public String picture;
    public boolean shareUrl;
    public String description;
    public String url;
    public String isFav;
    public boolean pictureUrl;
}
