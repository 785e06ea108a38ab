/*
 * Vertical, centred column with a spinner and a message, both hidden at first and padded by 12 dp.
 * setState toggles only the spinner; PageListView sets and shows the message directly.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Last row of a PageListView: a spinner while a page loads, and a message with a picture above it
 * when the list is empty or failed.
 */
public class LoadingFooter extends LinearLayout {

    /**
     * Idle means no page is being fetched; PageListView asks for a page only while the footer is
     * Idle.
     */
    public enum State {
        Idle, Loading
    }

    private final ProgressBar progressBar;
    /**
     * Package-private so PageListView can set its text, picture, tap listener and visibility.
     */
    final TextView messageView;
    private State state = State.Idle;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(GONE);
        addView(messageView);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        progressBar.setVisibility(state == State.Loading ? VISIBLE : GONE);
    }
}
