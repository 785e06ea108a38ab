/*
 * Adds nothing to MallFloorGridViewAdapter; the cells are drawn by that parent's code.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;

/**
 * Grid of sub-category names, one per cell, drawn as the mall floor grid draws its floors.
 */
public class MallDetailFloorAdapter extends MallFloorGridViewAdapter {

    public MallDetailFloorAdapter(Context context) {
        super(context);
    }
}
