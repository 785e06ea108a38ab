/*
 * Binds the six child views of a group-coupon list row to the fields of
 * MyGroupCouponCursorAdapter.ViewHolder, and clears them again. inject looks each view up by
 * resource id and casts it to its field's type, and reset nulls the same six fields.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class MyGroupCouponCursorAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<MyGroupCouponCursorAdapter.ViewHolder> {
    /**
     * Each lookup is required, so a layout without one of these ids fails with the quoted field
     * name. A view of the wrong class fails at its cast.
     */
    @Override public void inject(ButterKnife.Finder finder, final MyGroupCouponCursorAdapter.ViewHolder target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'");
        target.mIvCheck = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
        target.mIvPicture = (ProgressImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy'");
        target.mBtnBuy = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = (TextView) view;
    }

    @Override public void reset(MyGroupCouponCursorAdapter.ViewHolder target) {

        target.mIvCheck = null;
        target.mIvPicture = null;
        target.mTvTitle = null;
        target.mTvPrice = null;
        target.mBtnBuy = null;
        target.mTvStatus = null;
    }
}
