/*
 * Turns list scroll callbacks into show or hide signals for two listeners by comparing an
 * estimated scroll offset with the previous one. Moving up or being at the top means show, and
 * moving down means hide. Listeners hear only changes of that state, which starts as shown, and
 * nothing is sent until a quick-return type is set.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.ixvonor.rongyiguang.quickreturn.enums.QuickReturnType;

/**
 * PageListView that, once a quick-return type is set, tells its listeners to hide the action bar
 * and the bottom bar while the list scrolls down, and to show them again when it scrolls up.
 */
public class QuickReturnPageListView extends PageListView {

    public interface ActionBarListener {
        void onActionBarShow(boolean isShow);
    }

    public interface ViewShowHideListener {
        void onViewShow(boolean isShow);
    }

    private QuickReturnType quickReturnType;
    private ActionBarListener actionBarListener;
    private ViewShowHideListener viewShowHideListener;
    private int lastScrollY;
    private boolean shown = true;

    public QuickReturnPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the type; its value is never examined here, and null turns the signals off
     * again.
     */
    public void setSpeedyQuickReturnListViewOnScrollListener(QuickReturnType type) {
        this.quickReturnType = type;
    }

    public void setActionBarListener(ActionBarListener listener) {
        this.actionBarListener = listener;
    }

    public void setViewShowHideListener(ViewShowHideListener listener) {
        this.viewShowHideListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        View first = getChildAt(0);
        // An empty list has no first child, so no offset can be estimated.
        if (quickReturnType == null || first == null) {
            return;
        }
        // Rows are taken as equally tall, which is enough to tell the direction.
        int scrollY = firstVisibleItem * first.getHeight() - first.getTop();
        // With rows 100 pixels tall, firstVisibleItem 3 and the first row's top at -40, scrollY is
        // 340. An unchanged offset sends nothing.
        if (scrollY != lastScrollY) {
            boolean show = scrollY < lastScrollY || scrollY <= 0;
            lastScrollY = scrollY;
            // Only a change of state is reported, so a long scroll down hides the bars once.
            if (show != shown) {
                shown = show;
                if (actionBarListener != null) {
                    actionBarListener.onActionBarShow(show);
                }
                if (viewShowHideListener != null) {
                    viewShowHideListener.onViewShow(show);
                }
            }
        }
    }
}
