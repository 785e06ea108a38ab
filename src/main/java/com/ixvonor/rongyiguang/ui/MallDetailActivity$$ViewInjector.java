/*
 * Binds the views of a MallDetailActivity layout to the activity's fields and wires up its click
 * handlers. inject looks up each view by resource ID in source through the Finder, casts it to the
 * field's type and assigns it to target. Three of the views also get click listeners that call
 * back into target. reset nulls every field that inject assigned, so the two calls bracket the
 * time during which the activity may use these views.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallDetailActivity$$ViewInjector<T extends MallDetailActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the ID is absent from source, and the quoted description only
        // feeds that error message. The same View is reused below for the cast and for the
        // listener.
        view = (View) finder.findRequiredView(source, R.id.mIvHeader, "field 'mIvHeader' and method 'showPictureDetail'");
        target.headerImage = (ImageView) finder.castView(view, R.id.mIvHeader, "field 'mIvHeader'");
        // DebouncingOnClickListener suppresses clicks that arrive together, so several taps
        // landing at once reach showPictureDetail only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPictureDetail();
            }
        });
        // castView throws if the found view is not of the field's type, so each line here relies
        // on the layout using the matching widget class for that ID.
        target.tabStrip = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.mTabs, "field 'mTabs'"), R.id.mTabs, "field 'mTabs'");
        target.headerLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mFlHeader, "field 'mFlHeader'"), R.id.mFlHeader, "field 'mFlHeader'");
        target.viewPager = (CustomViewPager) finder.castView((View) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'"), R.id.mViewPager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.mTvCollection, "field 'mTvCollection' and method 'collection'");
        target.collectionText = (TextView) finder.castView(view, R.id.mTvCollection, "field 'mTvCollection'");
        // The text label and, further down, the collection view both route to onCollectionClick,
        // so tapping either one toggles the favourite state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCollectionClick();
            }
        });
        target.logoImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.mIvLogo, "field 'mIvLogo'"), R.id.mIvLogo, "field 'mIvLogo'");
        target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'"), R.id.mTvName, "field 'mTvName'");
        target.collectionCountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvCollectionCount, "field 'mTvCollectionCount'"), R.id.mTvCollectionCount, "field 'mTvCollectionCount'");
        target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.mRbStar, "field 'mRbStar'"), R.id.mRbStar, "field 'mRbStar'");
        view = (View) finder.findRequiredView(source, R.id.mCvCollection, "field 'mCvCollection' and method 'collection'");
        target.collectionView = (CollectionView) finder.castView(view, R.id.mCvCollection, "field 'mCvCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCollectionClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clears the same ten fields that inject assigns. The click listeners set on the views are
        // left in place.
        target.headerImage = null;
        target.tabStrip = null;
        target.headerLayout = null;
        target.viewPager = null;
        target.collectionText = null;
        target.logoImage = null;
        target.nameText = null;
        target.collectionCountText = null;
        target.ratingBar = null;
        target.collectionView = null;
    }
}
