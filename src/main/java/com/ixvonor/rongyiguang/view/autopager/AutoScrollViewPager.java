/*
 * A Runnable posted on the view's own queue advances one page per interval and reposts itself
 * while autoScroll is set; startAutoScroll and stopAutoScroll flip that flag and the queued task.
 * dispatchTouchEvent sees every touch before the pager handles it. It pauses the task on DOWN,
 * restarts it on UP or CANCEL, and turns short taps into item clicks. Attaching to a window
 * resumes the task and detaching drops it. pagingEnabled only blocks swiping, not the timed page
 * changes.
 */
package com.ixvonor.rongyiguang.view.autopager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;

/**
 * ViewPager that turns to the next page every interval while auto scroll is on. A touch pauses the
 * scrolling until the finger lifts; a tap reports the current page to the item listener. Without
 * cycle the last page stays; with it the pager goes back to the first page.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Delay in milliseconds between page changes; a new value takes effect from the next posting.
     */
    private long interval = 1500;
    private boolean cycle = true;
    private boolean pagingEnabled = true;
    private boolean autoScroll;
    /**
     * Set only when a touch stopped a running auto scroll, so lifting the finger restarts it only
     * in that case.
     */
    private boolean pausedByTouch;
    private float downX, downY;
    private OnRecyclerViewClickListener onItemListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int next = getCurrentItem() + 1;
            // With three pages and the last one current, next is 3. With cycle the pager jumps to
            // page 0 without smooth scrolling; without cycle it stays. With zero or one page it
            // never moves.
            if (count > 1 && (next < count || cycle)) {
                setCurrentItem(next < count ? next : 0, next < count);
            }
            // The task reposts even when no page changed, so the timer keeps running and pages
            // added later start moving.
            if (autoScroll) {
                postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing the pending task first keeps only one queued, so repeated starts do not speed
        // up the paging.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setOnItemListener(OnRecyclerViewClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (autoScroll) {
                    pausedByTouch = true;
                    stopAutoScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A tap is an UP that lies within the touch slop of the DOWN on both axes; it
                // reports the current page index.
                if (onItemListener != null && Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop) {
                    onItemListener.onItemClick(getCurrentItem());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (pausedByTouch) {
                    pausedByTouch = false;
                    startAutoScroll();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging disabled the pager neither intercepts nor handles touches, so swipes do not
        // turn pages while the timed task still does.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoScroll survives detaching, so a pager reattached while scrolling starts again.
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending task so it does not run for a detached view; the flag is kept for
        // reattaching.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
