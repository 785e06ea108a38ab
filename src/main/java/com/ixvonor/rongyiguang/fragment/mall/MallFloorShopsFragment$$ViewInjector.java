/*
 * Binds MallFloorShopsFragment's list, floor map picture and build button. Taps on the picture
 * then go to onShowFloorMap, and taps on the button go to onSelectBuild. Fields are filled first
 * and listeners attached after. Reset clears only the three fields, so the listeners stay on the
 * views.
 */
package com.ixvonor.rongyiguang.fragment.mall;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** Binds the views and clicks MallFloorShopsFragment declares with @InjectView and @OnClick. */
public class MallFloorShopsFragment$$ViewInjector<T extends MallFloorShopsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycleView = finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'");
        target.mIvFloorMapPic = finder.findRequiredView(source, R.id.mIvFloorMapPic, "field 'mIvFloorMapPic'");
        target.mFabFloorBuild = finder.findRequiredView(source, R.id.mFabFloorBuild, "field 'mFabFloorBuild'");
        ((View) finder.findRequiredView(source, R.id.mIvFloorMapPic, "method 'onShowFloorMap'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowFloorMap();
            }
        });
        ((View) finder.findRequiredView(source, R.id.mFabFloorBuild, "method 'onSelectBuild'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectBuild();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mRecycleView = null;
        target.mIvFloorMapPic = null;
        target.mFabFloorBuild = null;
    }
}
