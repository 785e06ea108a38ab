/*
 * Inflates the menu resource into a MenuBuilder, wraps it in a MenuPopupHelper anchored to the
 * view, and acts as the menu's callback. A selected item reaches onMenuItemSelected, which passes
 * it to the listener set by setOnMenuItemClickListener.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Popup menu at an anchor view that shows the icons of its items next to their titles.
 */
public class IconPopupMenu implements MenuBuilder.Callback {
    private final MenuPopupHelper popupHelper;
    private MenuItem.OnMenuItemClickListener onMenuItemClickListener;

    public IconPopupMenu(Context context, View anchor, int menuRes) {
        MenuBuilder menu = new MenuBuilder(context);
        menu.setCallback(this);
        new MenuInflater(context).inflate(menuRes, menu);
        popupHelper = new MenuPopupHelper(context, menu, anchor);
        // Shows item icons, which a popup menu otherwise leaves out.
        popupHelper.setForceShowIcon(true);
    }

    public void setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void show() {
        popupHelper.show();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // With no listener set, the selection is reported as unhandled (false).
        return onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
