/*
 * TextSwitcher that builds its two text views through makeView. setFactory runs in the constructor
 * because the switcher needs those views before any setText. Each showTitle swaps to the other
 * view with a fade-out and a fade-in.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line headline that fades to each new title it is given.
 */
public class HotLineView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public HotLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void showTitle(String title) {
        setText(title);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        // A single line ending in an ellipsis, so long titles never change the view's height.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
