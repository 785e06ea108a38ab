/*
 * Measures a linear RecyclerView from its content: every adapter item is fetched from the
 * Recycler, measured with the parent's specs, and its margin-inclusive size stacked along the
 * orientation. Along the main axis the item sizes are summed; across it the size of item 0 is
 * used. An EXACTLY mode on either axis replaces the computed value with the given size. With no
 * items the result is 0 by 0 unless a mode is EXACTLY.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 适用于高度确定的图片显示。
 */
public class PictureLinearLayoutManager extends LinearLayoutManager {

    private int[] childSize=new int[2];

    public PictureLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int modeWidth=View.MeasureSpec.getMode(widthSpec);
        int modeHeight=View.MeasureSpec.getMode(heightSpec);
        int sizeWidth=View.MeasureSpec.getSize(widthSpec);
        int sizeHeight=View.MeasureSpec.getSize(heightSpec);

        int width=0;
        int height=0;

        final int count=getItemCount();
        for (int i=0;i<count;i++){
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth),
                    View.MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight), childSize);
            if (getOrientation()==HORIZONTAL){
                width+=childSize[0];
                if (i== 0) {
                    height = childSize[1];
                }
            } else {
                // Vertical example: three items 100, 80 and 120 px tall with no margins give a
                // height of 300. The width is taken from the first item alone, however wide the
                // others are.
                height+= childSize[1];
                if (i==0){
                    width=childSize[0];
                }
            }
        }

        switch (modeWidth) {
            case View.MeasureSpec.EXACTLY:
                width = sizeWidth;
                break;
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        switch (modeHeight) {
            case View.MeasureSpec.EXACTLY:
                height = sizeHeight;
                break;
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        setMeasuredDimension(width,height);
    }

    private void measureChild(RecyclerView.Recycler recycler,int position,int widthSpec,int heightSpec,int[] child){
        if (position<getItemCount()){
            try {
                View view=recycler.getViewForPosition(position);
                if (view!=null){
                    RecyclerView.LayoutParams lp=(RecyclerView.LayoutParams) view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec,getPaddingLeft()+getPaddingRight(),lp.width),
                            ViewGroup.getChildMeasureSpec(heightSpec,getPaddingTop()+getPaddingBottom(),lp.height));

                    child[0]=view.getMeasuredWidth()+lp.leftMargin+lp.rightMargin;
                    child[1]=view.getMeasuredHeight()+lp.bottomMargin+lp.topMargin;
                    // The view goes back to the Recycler once its size is recorded, so it can be
                    // reused for layout after measuring.
                    recycler.recycleView(view);
                }
            }catch (Exception e){
                // A failure for one position is only logged. childSize then still holds the
                // previous item's values, which the caller adds.
                e.printStackTrace();
            }

        }
    }
}
