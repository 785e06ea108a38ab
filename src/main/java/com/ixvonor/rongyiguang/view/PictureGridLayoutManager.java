/*
 * Measures a grid RecyclerView by measuring every adapter item, so the list can size itself to its
 * content. onMeasure calls measureChild for each position, which fetches the view from the
 * Recycler, measures it, writes its margin-inclusive size into childSize and recycles it.
 * onMeasure then adds one size per row or column. A dimension whose mode is EXACTLY is replaced by
 * the given size, so the computed totals only matter for AT_MOST and UNSPECIFIED.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 适用于高度确定的图片显示。
 */
public class PictureGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch output of measureChild, shared by all positions in one pass: index 0 is the width
     * and index 1 the height, both including margins.
     */
    private int[] childSize=new int[2];


    public PictureGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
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
        int column=getSpanCount();
        for (int i=0;i<count;i++){
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth),
                    View.MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight), childSize);
            if (getOrientation()==HORIZONTAL){
                if (i%column==0){
                    width+=childSize[0];
                }
                if (i== 0) {
                    height = childSize[1];
                }
            } else {
                // In vertical orientation only the first item of each row adds its height, and the
                // width comes from item 0 alone. With 5 items and 3 columns, items 0 and 3 start
                // rows, so the height is those two items' heights summed.
                if (i%column==0){
                    height+= childSize[1];
                }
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
                    recycler.recycleView(view);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
