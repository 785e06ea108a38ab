// Replacement for ActionBar-PullToRefresh's layout: a frame whose content, pulled down from its top,
// starts a refresh; a thin progress bar shows at the top while refreshing.
package uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PullToRefreshLayout extends FrameLayout {
    private final ProgressBar progress;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private boolean pulling;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        int height = (int) (4 * getResources().getDisplayMetrics().density);
        super.addView(progress, 0, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        progress.bringToFront();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        progress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setRefreshComplete() {
        setRefreshing(false);
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progress && child.getVisibility() == VISIBLE && ViewCompat.canScrollVertically(child, -1)) return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || refreshing) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop && contentAtTop()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            if (action == MotionEvent.ACTION_UP && event.getY() - downY > getHeight() / 4f) {
                setRefreshing(true);
                if (listener != null) listener.onRefreshStarted(this);
            }
        }
        return true;
    }
}
