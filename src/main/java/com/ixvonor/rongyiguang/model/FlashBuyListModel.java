/*
 * A BaseMetaModel response with no result field of its own.
 */
package com.ixvonor.rongyiguang.model;

public class FlashBuyListModel extends BaseMetaModel {
}
