/*
 * Mall live list response: BaseMetaModel's fields plus a MallLiveResult under result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MallLiveResult;

public class MallLiveListModel extends BaseMetaModel {
    public MallLiveResult result;
}
