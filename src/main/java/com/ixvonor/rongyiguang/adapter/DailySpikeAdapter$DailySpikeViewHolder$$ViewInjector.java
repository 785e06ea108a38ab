/*
 * Binds each view field of a DailySpikeViewHolder to the child view with the matching resource id,
 * and sends taps on the card container to the holder's performItemClick. The inject method fills
 * the fields and reset clears them again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CountdownView;

import net.calmemex.android.view.SimpleTagImageView;

/**
 * T is bounded by DailySpikeViewHolder, so the field writes and the performItemClick call compile
 * against that holder's package-visible members.
 */
public class DailySpikeAdapter$DailySpikeViewHolder$$ViewInjector<T extends DailySpikeAdapter.DailySpikeViewHolder> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is absent from the inflated
        // layout, and castView checks that the found view has the declared type, so a layout
        // mismatch surfaces here rather than later.
        target.simpleTagImageView = (SimpleTagImageView) finder.castView((View) finder.findRequiredView(source, R.id.simple_tag_img_view, "field 'simpleTagImageView'"), R.id.simple_tag_img_view, "field 'simpleTagImageView'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.tvOriginalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_original_price, "field 'mTvOriginalPrice'"), R.id.tv_original_price, "field 'mTvOriginalPrice'");
        target.tvCurrentPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'"), R.id.tv_current_price, "field 'mTvCurrentPrice'");
        target.countdownView = (CountdownView) finder.castView((View) finder.findRequiredView(source, R.id.countdownView, "field 'mCountdownView'"), R.id.countdownView, "field 'mCountdownView'");
        // The holder stores this one as a plain View, so no cast is needed.
        target.llTimer = (View) finder.findRequiredView(source, R.id.llTimer, "field 'mLlTimer'");
        target.tvNotify = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify'"), R.id.tv_notify, "field 'mTvNotify'");
        target.ivBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'"), R.id.iv_background, "field 'mIvBackground'");
        View view;
        // The container is both stored on the holder and given a click listener, which is why its
        // description names a field and a method.
        view = (View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer' and method 'onItemClick'");
        target.flContainer = (View) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        // target is final so this listener can call back into the same holder
                        // after inject returns.
                        target.performItemClick();
                    }
                });
        target.imgViewFinish = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_view_finish, "field 'mImgViewFinish'"), R.id.img_view_finish, "field 'mImgViewFinish'");
    }

    @Override
    public void reset(T target) {
        // Every field set by inject is nulled here, so the holder drops its view references. The
        // click listener stays attached to the container view.
        target.simpleTagImageView = null;
        target.tvStatus = null;
        target.tvName = null;
        target.tvOriginalPrice = null;
        target.tvCurrentPrice = null;
        target.countdownView = null;
        target.llTimer = null;
        target.tvNotify = null;
        target.ivBackground = null;
        target.flContainer = null;
        target.imgViewFinish = null;
    }
}
