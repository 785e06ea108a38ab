/*
 * Callback receiving the SideBarView.letters entry that a touch has moved onto.
 */
package com.ixvonor.rongyiguang.view;

/**
 * 点击事件接口
 */
public interface SideBarView$OnTouchingLetterChangedListener {
    public void onLetterChanged(String s);
}
