/*
 * A v5 envelope whose result is a list of Comment, with a getter.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.Comment;
import java.util.ArrayList;

public class CommentModel extends BaseModel {
    public ArrayList<Comment> result;
    public ArrayList<Comment> getResult() { return result; }
}
