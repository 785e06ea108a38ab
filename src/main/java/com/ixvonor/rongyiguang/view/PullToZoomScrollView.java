/*
 * Builds a vertical column inside the ScrollView: a header FrameLayout that stacks the zoom layout
 * under the head layout, then the content layout, each inflated from a res-auto layout attribute.
 * onTouchEvent watches vertical drags while the view is scrolled to the top, zoom is enabled and
 * the header is visible. Each downward step past the rest height makes setZoom set a taller zoom
 * container, and the event is consumed so the ScrollView does not scroll. lastY, zooming and
 * zoomHeight carry the drag from one event to the next. UP or CANCEL restores zoomHeight and ends
 * the gesture with the listener's onFinish.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView with a header on top of its content. The header holds a zoom view under a head view;
 * pulling down while at the top stretches the zoom view, which springs back on release. The three
 * parts are layouts named by the attributes zoomView, headerView and contentView (res-auto).
 */
public class PullToZoomScrollView extends ScrollView {
    /**
     * Namespace under which the three layout attributes are read; it is the res-auto namespace
     * that custom attributes use.
     */
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public interface OnHeadClickListener {
        void onHeadClick();
    }

    public interface OnScrollViewZoomListener {
        void onStart();

        void onFinish();
    }

    private final LinearLayout rootContainer;
    private final FrameLayout headerContainer;
    private final FrameLayout zoomContainer;
    private final View headView;
    private final View contentView;
    private boolean enableZoom = true;
    /**
     * Rest height of the zoom view. When it is 0, it is taken from the zoom container's laid-out
     * height at the first pull, and setZoom returns to it on release.
     */
    private int zoomHeight;
    /**
     * Y of the previous touch event, or -1 when no gesture is under way. It is set on DOWN and on
     * every MOVE, and reset on UP and CANCEL.
     */
    private float lastY = -1;
    /**
     * True from the first move that stretched the zoom view until release, so onStart fires once
     * per gesture and only a stretched view is reset.
     */
    private boolean zooming;
    private OnScrollViewZoomListener zoomListener;
    private OnHeadClickListener headClickListener;

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        zoomContainer = new FrameLayout(context);
        // The zoom container is added before the head view, so the FrameLayout draws the head view
        // on top of it.
        headerContainer.addView(zoomContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(attrs, "zoomView", zoomContainer);
        headView = inflate(attrs, "headerView", headerContainer);
        rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Content is added to the column after the header, so it sits below it; the ScrollView
        // takes this single column as its only child.
        contentView = inflate(attrs, "contentView", rootContainer);
        addView(rootContainer);
        // Taps on the header area go to the head click listener, which is read at click time and
        // so may be set after construction.
        headerContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headClickListener != null) {
                    headClickListener.onHeadClick();
                }
            }
        });
    }

    /**
     * Inflates the layout named by the attribute with the parent's layout params and then adds it.
     * It returns null and adds nothing when the attribute is missing or attrs is null, so the
     * matching getter can return null.
     */
    private View inflate(AttributeSet attrs, String name, ViewGroup parent) {
        int layout = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, name, 0);
        if (layout == 0) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        parent.addView(view);
        return view;
    }

    public LinearLayout getRootContainer() {
        return rootContainer;
    }

    public FrameLayout getHeaderContainer() {
        return headerContainer;
    }

    public FrameLayout getZoomContainer() {
        return zoomContainer;
    }

    public View getHeadView() {
        return headView;
    }

    public View getContentView() {
        return contentView;
    }

    public void showHeaderView() {
        headerContainer.setVisibility(VISIBLE);
    }

    public void hideHeaderView() {
        headerContainer.setVisibility(GONE);
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    public void setZoomHeight(int zoomHeight) {
        this.zoomHeight = zoomHeight;
    }

    public void setOnHeadClickListener(OnHeadClickListener listener) {
        this.headClickListener = listener;
    }

    public void setOnScrollViewZoomListener(OnScrollViewZoomListener listener) {
        this.zoomListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The lastY >= 0 test means the first move after a gesture whose DOWN was not seen
                // here only records its position.
                if (lastY >= 0 && enableZoom && getScrollY() == 0 && headerContainer.getVisibility() == VISIBLE) {
                    if (zoomHeight == 0) {
                        zoomHeight = zoomContainer.getHeight();
                    }
                    // The finger's travel is halved: with a 200-pixel zoom view and a 60-pixel
                    // pull since the last event, height is 200 + 30 = 230.
                    int height = zoomContainer.getHeight() + (int) ((ev.getY() - lastY) / 2);
                    // Only heights above the rest height stretch the view. Any other move,
                    // including one back up past the rest height, goes to the ScrollView and
                    // leaves the zoom view as it is until release.
                    if (height > zoomHeight) {
                        if (!zooming && zoomListener != null) {
                            zoomListener.onStart();
                        }
                        zooming = true;
                        setZoom(height);
                        lastY = ev.getY();
                        // Consuming the event keeps the ScrollView from handling this move.
                        return true;
                    }
                }
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (zooming) {
                    zooming = false;
                    // Snaps back to the rest height in one step, and reports the end only if the
                    // gesture actually zoomed.
                    setZoom(zoomHeight);
                    if (zoomListener != null) {
                        zoomListener.onFinish();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Sets the zoom view's height; the header grows with it.
     */
    private void setZoom(int height) {
        // grow is measured against the current laid-out height, so with 200 shown and 230 asked
        // for, the header also grows by 30.
        ViewGroup.LayoutParams zoom = zoomContainer.getLayoutParams();
        int grow = height - zoomContainer.getHeight();
        zoom.height = height;
        zoomContainer.setLayoutParams(zoom);
        ViewGroup.LayoutParams header = headerContainer.getLayoutParams();
        // A header with a fixed height is enlarged by the same amount. A wrap_content or
        // match_parent header has a negative constant here, so it is left alone and follows its
        // content on the next layout.
        if (header.height > 0) {
            header.height += grow;
            headerContainer.setLayoutParams(header);
        }
    }
}
