/*
 * Binds the logo, name, follower count, address, flag and rating views of the mall header layout
 * into ShopMallBaseInfoView's fields. It also routes address taps to notifyMapTap through a
 * debouncing click listener. A missing id or a wrong view type fails inside inject, before any
 * field is used.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallBaseInfoView$$ViewInjector<T extends ShopMallBaseInfoView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
        // The logo field is a CircleImageView, so the iv_logo view in the layout must be that type
        // for castView to succeed.
        target.logoView = (CircleImageView) finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.nameView = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_follow_num, "field 'mTvFollowNum'");
        target.followNumView = (TextView) finder.castView(view, R.id.tv_follow_num, "field 'mTvFollowNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onMap'");
        target.addressView = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        // Debounced so a quick second tap does not fire the map callback twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.notifyMapTap();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.iv_flag, "field 'mIvFlag'");
        target.flagView = (ImageView) finder.castView(view, R.id.iv_flag, "field 'mIvFlag'");
        view = (View) finder.findRequiredView(source, R.id.rb_star, "field 'mRbStar'");
        // The rating bar is bound here and later set by raw progress in setInfo.
        target.ratingBar = (RatingBar) finder.castView(view, R.id.rb_star, "field 'mRbStar'");
    }
    /**
     * Clears all six field references but leaves the address click listener attached to its view.
     */
    @Override public void reset(T target) {
        target.logoView = null;
        target.nameView = null;
        target.followNumView = null;
        target.addressView = null;
        target.flagView = null;
        target.ratingBar = null;
    }
}
