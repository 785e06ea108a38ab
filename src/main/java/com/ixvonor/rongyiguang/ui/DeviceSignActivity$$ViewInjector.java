/*
 * Binds DeviceSignActivity's status image, texts and shared button from its layout and wires two
 * click handlers. Each view is required and cast onto the target's field. The button gets a
 * debouncing listener that calls signAgain, and a second view, kept in no field, calls backHome.
 * reset nulls the five fields but leaves the click listeners in place.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DeviceSignActivity$$ViewInjector<T extends DeviceSignActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131362016, "field \'mIvStatus\'");
        target.statusImage = (ImageView) finder.castView(view, 2131362016, "field \'mIvStatus\'");
        view = (View) finder.findRequiredView(source, 2131362017, "field \'mTvStatus\'");
        target.statusText = (TextView) finder.castView(view, 2131362017, "field \'mTvStatus\'");
        view = (View) finder.findRequiredView(source, 2131361984, "field \'mTvMessage\'");
        target.messageText = (TextView) finder.castView(view, 2131361984, "field \'mTvMessage\'");
        view = (View) finder.findRequiredView(source, 2131362018, "field \'mTvMessage1\'");
        target.secondaryMessageText = (TextView) finder.castView(view, 2131362018, "field \'mTvMessage1\'");
        // The description names both the field and the method, so a missing view is reported for
        // both uses of this one view.
        view = (View) finder.findRequiredView(source, 2131362021, "field \'mBtnSignAgain\' and method \'onSignAgain\'");
        target.signAgainButton = (Button) finder.castView(view, 2131362021, "field \'mBtnSignAgain\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.signAgain();
            }
        });
        // This view is looked up only to attach the listener; the target keeps no reference to it.
        view = (View) finder.findRequiredView(source, 2131362020, "method \'onBackHome\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backHome();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.statusImage = null;
        target.statusText = null;
        target.messageText = null;
        target.secondaryMessageText = null;
        target.signAgainButton = null;
    }
}
