/*
 * Vote response holding one VoteResult under result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.VoteResult;

public class VoteModel extends BaseModel {
    public VoteResult result;
}
