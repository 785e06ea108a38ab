/*
 * Binds the views of BrandDetailActivity's layout to its fields and wires its click handlers, then
 * clears those fields again on reset. inject looks up each id on the source, casts it to the
 * field's type and stores it on the target. Two views, the collection text and the collection
 * heart icon, also get a debouncing click listener that calls the activity's onCollectionClicked.
 * reset nulls every field inject assigned, so it pairs with a prior inject call.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.PagerSlidingTabStrip;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrandDetailActivity$$ViewInjector<T extends BrandDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, and castView fails the same way when the view's type does not match the
        // field.
        target.pictureImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mIvPicture, "field 'mIvPicture'"), R.id.mIvPicture, "field 'mIvPicture'");
        target.logoImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.mIvLogo, "field 'mIvLogo'"), R.id.mIvLogo, "field 'mIvLogo'");
        target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'"), R.id.mTvName, "field 'mTvName'");
        target.collectionCountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvCollectionCount, "field 'mTvCollectionCount'"), R.id.mTvCollectionCount, "field 'mTvCollectionCount'");
        // The view is looked up once and reused for both the field and its click listener. The
        // same local variable is reused for the heart icon further down.
        View view = (View) finder.findRequiredView(source, R.id.mTvCollection, "field 'mTvCollection' and method 'onCollection'");
        target.collectionText = (TextView) finder.castView(view, R.id.mTvCollection, "field 'mTvCollection'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap does not send two collection toggles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollectionClicked();
            }
        });
        target.tabs = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.mTabs, "field 'mTabs'"), R.id.mTabs, "field 'mTabs'");
        target.viewPager = (CustomViewPager) finder.castView((View) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'"), R.id.mViewPager, "field 'mViewPager'");
        target.headerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mRlBrandHeader, "field 'mRlBrandHeader'"), R.id.mRlBrandHeader, "field 'mRlBrandHeader'");
        target.interceptionLayout = (TouchInterceptionFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mInterceptionLayout, "field 'mInterceptionLayout'"), R.id.mInterceptionLayout, "field 'mInterceptionLayout'");
        target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.mDrawerLayout, "field 'mDrawerLayout'"), R.id.mDrawerLayout, "field 'mDrawerLayout'");
        view = (View) finder.findRequiredView(source, R.id.mIvCollection, "field 'mIvCollection' and method 'onCollection'");
        target.collectionView = (CollectionView) finder.castView(view, R.id.mIvCollection, "field 'mIvCollection'");
        // The text and the heart icon call the same handler, so tapping either one toggles the
        // brand's collection state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollectionClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Dropping these references lets the activity stop holding its views after unbinding. The
        // click listeners set in inject are not removed here.
        target.pictureImage = null;
        target.logoImage = null;
        target.nameText = null;
        target.collectionCountText = null;
        target.collectionText = null;
        target.tabs = null;
        target.viewPager = null;
        target.headerLayout = null;
        target.interceptionLayout = null;
        target.mDrawerLayout = null;
        target.collectionView = null;
    }
}
