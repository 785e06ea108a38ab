/*
 * Drives the main-business category grid. The constructor binds a ClassifyGridViewAdapter to the
 * given grid once. updateUiDisplay then either hides the grid or feeds the adapter new data and
 * refreshes it.
 */
package com.ixvonor.rongyiguang.controller.mall;

import android.content.Context;
import android.view.View;

import com.ixvonor.rongyiguang.adapter.ClassifyGridViewAdapter;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.view.CustomGridView;

import java.util.ArrayList;

/**
 * 主营业务
 */
public class MajorBusinessController {
    private final ClassifyGridViewAdapter mAdapter;
    private final CustomGridView mMajorView;

    public MajorBusinessController(Context context, CustomGridView majorView) {
        mMajorView = majorView;
        mAdapter = new ClassifyGridViewAdapter(context);
        mMajorView.setAdapter(mAdapter);
        mMajorView.showMore(false);
    }

    /**
     * @param cateCodes 分类码
     * @param mallCode  商场码
     */
    public void updateUiDisplay(ArrayList<Filter> cateCodes, String mallCode, ArrayList<Filter> floorDateList) {
        // A null or empty category list hides the grid. In that case mallCode and the floor list
        // are ignored, and the adapter keeps whatever data it held before.
        if (cateCodes == null || cateCodes.size() <= 0) {
            mMajorView.setVisibility(View.GONE);
        } else {
            mMajorView.setVisibility(View.VISIBLE);
            mAdapter.setListData(cateCodes);
            mAdapter.setMallCode(mallCode);
            mAdapter.setFloorFloorData(floorDateList);
            mAdapter.notifyDataSetChanged();
        }
    }
}
