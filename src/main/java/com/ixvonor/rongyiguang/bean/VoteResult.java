/*
 * A poll's title, id, option list, total count and an isVote flag.
 */
package com.ixvonor.rongyiguang.bean;

import java.util.ArrayList;

public class VoteResult {
    public ArrayList<Vote> votes;
    public String title;
    public boolean isVote;
    public String voteId;
    public int total;
}
