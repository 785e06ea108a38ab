/*
 * Reads the divider once from the context's theme; if there is none, both hooks return early and
 * the list draws undecorated. getItemOffsets reserves the divider's intrinsic size after each
 * item, and onDraw paints into that gap beneath the items, because onDraw runs before they are
 * drawn.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider after every item of a linear RecyclerView, below each row when
 * the orientation is vertical and right of each column when it is horizontal.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean vertical;

    public DividerItemDecoration(Context context, int orientation) {
        // Looks up the theme attribute android:listDivider; the drawable is read out before the
        // TypedArray is recycled.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        vertical = orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The divider starts at the child's bottom plus its bottom margin and spans the
                // list's width inside its side padding. For example, a child ending at 200 with
                // margin 8 and a 2 px divider fills 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
            } else {
                // Mirrors the vertical case: the divider runs from the child's right edge plus its
                // margin and spans the height inside the top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        if (vertical) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
