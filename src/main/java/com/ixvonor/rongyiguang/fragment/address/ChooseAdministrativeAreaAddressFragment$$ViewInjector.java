/*
 * Binds the address fragment's four views from a layout source and clears them again. inject looks
 * up each view by its resource id and casts it into the matching package-visible field, and reset
 * nulls the same four fields.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.SideBarView;

public class ChooseAdministrativeAreaAddressFragment$$ViewInjector<T extends ChooseAdministrativeAreaAddressFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so each of
        // these four views must exist in the layout.
        view = (View)finder.findRequiredView(source, 2131362230, "field 'mRvAddress'");
        target.addressRecyclerView = (RecyclerView)finder.castView(view, 2131362230, "field 'mRvAddress'");
        view = (View)finder.findRequiredView(source, 2131362064, "field 'mProgressBar'");
        target.progressBar = (ProgressBar)finder.castView(view, 2131362064, "field 'mProgressBar'");
        view = (View)finder.findRequiredView(source, 2131362219, "field 'mSideBar'");
        target.sideBar = (SideBarView)finder.castView(view, 2131362219, "field 'mSideBar'");
        view = (View)finder.findRequiredView(source, 2131362231, "field 'mTvLetter'");
        target.letterText = (TextView)finder.castView(view, 2131362231, "field 'mTvLetter'");
    }
    @Override
    public void reset(T target) {
        target.addressRecyclerView = null;
        target.progressBar = null;
        target.sideBar = null;
        target.letterText = null;
    }
}
