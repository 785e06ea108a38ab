/*
 * Request for one page of a forum's content, chosen by forum code.
 */
package com.ixvonor.rongyiguang.param;

public class ContentForumListParam extends BaseParam {
    public String forumCode;
    public int currentPage;
}
