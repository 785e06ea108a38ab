/*
 * Binds the face-score row holder's three text views, for way, time and amount, from its item
 * view. It finds each view by resource id and casts it to TextView. reset clears the same three
 * fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

// Found by ButterKnife through the holder's class name; binds the holder's views.
public class MyFaceScoreAdapter$FaceScoreViewHolder$$ViewInjector<T extends MyFaceScoreAdapter.FaceScoreViewHolder> implements ButterKnife.Injector<T>
{

    public MyFaceScoreAdapter$FaceScoreViewHolder$$ViewInjector()
    {
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        // Each required lookup fails if the view is absent from the row layout. The description
        // string names the field in that error.
        target.usedWayView = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0a0448, "field 'mTvUsedWay'"), 0x7f0a0448, "field 'mTvUsedWay'");
        target.usedTimeView = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0a0449, "field 'mTvUsedTime'"), 0x7f0a0449, "field 'mTvUsedTime'");
        target.usedNumView = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0a044a, "field 'mTvUsedNum'"), 0x7f0a044a, "field 'mTvUsedNum'");
    }

    @Override
    public void reset(T target)
    {
        // Nulling the fields lets the holder drop its view references once it is unbound.
        target.usedWayView = null;
        target.usedTimeView = null;
        target.usedNumView = null;
    }
}
