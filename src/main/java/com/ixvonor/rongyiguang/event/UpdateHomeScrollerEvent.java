package com.ixvonor.rongyiguang.event;

import android.support.v7.widget.Toolbar;

/**
 * 更新主页 透明度 event
 */
public class UpdateHomeScrollerEvent {

    /**
     * Carries the live Toolbar instance rather than a copied state value.
     */
    public Toolbar toolBar;     //主页 toolbar
}
