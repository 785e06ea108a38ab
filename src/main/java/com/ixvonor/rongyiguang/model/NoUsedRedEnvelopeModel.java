/*
 * Unused red envelope response that adds no fields to BaseMetaModel.
 */
package com.ixvonor.rongyiguang.model;

public class NoUsedRedEnvelopeModel extends BaseMetaModel {
}
