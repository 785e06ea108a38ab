package com.ixvonor.rongyiguang.bean;

public class PageClassify {
    public String name;
    public String id;
    public String imageId;
    public void setName(String name) { this.name = name; }
    public void setId(String id) { this.id = id; }
    public void setImageId(String imageId) { this.imageId = imageId; }
}
