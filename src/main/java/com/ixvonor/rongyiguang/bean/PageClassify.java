/*
 * Mutable holder for a name, a string id and an int image reference, readable both as public
 * fields and through plain getters and setters.
 */
package com.ixvonor.rongyiguang.bean;

public class PageClassify {
    public String name;
    public String id;
    public int imageId;
    public void setName(String name) { this.name = name; }
    public void setId(String id) { this.id = id; }
    public void setImageId(int imageId) { this.imageId = imageId; }
    public String getName() { return name; }
    public String getId() { return id; }
    public int getImageId() { return imageId; }
}
