/*
 * Measures a staggered-grid RecyclerView by simulating its placement: every item is measured
 * against one span's cross-axis size and then added to whichever span is currently shortest.
 * onMeasure rebuilds columnHeights each time, calls measureChild for each position, and takes the
 * longest span as the main-axis size. The cross-axis size stays 0 unless its spec is EXACTLY.
 * findShortestColumn and findMax both read index 0, so they expect a non-empty array.
 */
package com.ixvonor.rongyiguang.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 瀑布流
 */
public class PictureStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    /**
     * Scratch output of measureChild: the width and then the height of one item, margins included.
     */
    private int[] childSize=new int[2];
    /**
     * Running length of each span. It is rebuilt on every measure, sized from getSpanCount().
     */
    private int[] columnHeights;

    public PictureStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int modeWidth=View.MeasureSpec.getMode(widthSpec);
        int sizeWidth=View.MeasureSpec.getSize(widthSpec);
        int modeHeight=View.MeasureSpec.getMode(heightSpec);
        int sizeHeight=View.MeasureSpec.getSize(heightSpec);
        int width=0;
        int height=0;

        final int count=getItemCount();

        columnHeights=new int[getSpanCount()];

        int paddingH=getPaddingLeft()+getPaddingRight();
        int paddingV=getPaddingTop()+getPaddingBottom();
        int childWidthSpec;
        int childHeightSpec;
        if (getOrientation()==VERTICAL){
            // paddingH is added back because measureChild subtracts the padding again through
            // getChildMeasureSpec. For example, a width of 1000, padding of 20 and 2 spans give a
            // spanWidth of 490 and a spec of 510, so each child is measured against 490.
            int spanWidth=Math.max(0,sizeWidth-paddingH)/getSpanCount();
            childWidthSpec=View.MeasureSpec.makeMeasureSpec(spanWidth+paddingH, modeWidth);
            childHeightSpec=View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }else{
            int spanHeight=Math.max(0,sizeHeight-paddingV)/getSpanCount();
            childWidthSpec=View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            childHeightSpec=View.MeasureSpec.makeMeasureSpec(spanHeight+paddingV, modeHeight);
        }

        for (int i=0;i<count;i++){
            // The cross axis is measured against one span's size, the main axis is UNSPECIFIED.
            measureChild(recycler, i, childWidthSpec,
                    childHeightSpec, childSize);

            // 每个子项加到当前最短的一列上
            if (getOrientation()==VERTICAL){
                // Example with three items of 200, 100 and 150 px in two spans: 200 goes to span 0
                // and 100 to span 1. Then 150 also goes to span 1, since it is now shorter,
                // leaving spans of 200 and 250 and a measured height of 250.
                columnHeights[findShortestColumn(columnHeights)]+=childSize[1];
            }else{
                columnHeights[findShortestColumn(columnHeights)]+=childSize[0];
            }
        }
        if (getOrientation() == VERTICAL) {
            // The cross-axis dimension is left at 0 here, so it is only non-zero when its mode is
            // EXACTLY.
            height = findMax(columnHeights);
        } else {
            width = findMax(columnHeights);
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
                    child[1]=view.getMeasuredHeight()+lp.topMargin+lp.bottomMargin;
                    recycler.recycleView(view);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Returns the largest entry; when every span is empty it returns 0.
     */
    private int findMax(int[] array) {
        int max = array[0];
        for (int val : array) {
            if (val > max) {
                max = val;
            }
        }
        return max;
    }

    /**
     * Strict less-than keeps the lowest index on ties, so equal spans fill from the first span
     * onward.
     */
    private int findShortestColumn(int[] array) {
        int index = 0;
        int min = array[0];
        for (int i = 0; i < array.length; i++) {
            if (array[i] < min) {
                index = i;
                min = array[i];
            }
        }
        return index;
    }

}
