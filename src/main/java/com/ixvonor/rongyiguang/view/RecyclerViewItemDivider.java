/*
 * Draws a drawable as a horizontal divider under each child item of a RecyclerView. getItemOffsets
 * reserves a gap under every item equal to the drawable's intrinsic height. onDraw paints the
 * drawable into that gap across the parent's width, less its left and right padding.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemDivider extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public RecyclerViewItemDivider(Context context, int id){
        divider = context.getResources().getDrawable(id);
    }

    // Draws the divider below each child view
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The divider starts below the child's bottom margin. For a child bottom of 200, a
            // margin of 8 and a 2-pixel drawable, the bounds run from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
