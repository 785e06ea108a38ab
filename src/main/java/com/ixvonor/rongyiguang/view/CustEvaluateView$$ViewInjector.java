/*
 * Binds a CustEvaluateView to its inflated layout. It looks up three image views and three
 * description views by id in source, stores the images in the target's fields and attaches a click
 * listener to all six. Each image shares one action with its description, so tapping imgGood or
 * txtGoodDes selects the good level, and likewise for normal and bad. findRequiredView fails when
 * an id is missing from source.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CustEvaluateView$$ViewInjector<T extends CustEvaluateView>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.imgGood, "field 'mImgGood' and method 'onGood'");
        target.imgGood = (ImageView) finder.castView(view, R.id.imgGood, "field 'mImgGood'");
        view.setOnClickListener(new CustEvaluateView$$ViewInjector$1(this, target));
        view = (View) finder.findRequiredView(source, R.id.imgNormal, "field 'mImgNormal' and method 'onNormal'");
        target.imgNormal = (ImageView) finder.castView(view, R.id.imgNormal, "field 'mImgNormal'");
        view.setOnClickListener(new CustEvaluateView$$ViewInjector$2(this, target));
        view = (View) finder.findRequiredView(source, R.id.imgBad, "field 'mImgBad' and method 'onBad'");
        target.imgBad = (ImageView) finder.castView(view, R.id.imgBad, "field 'mImgBad'");
        view.setOnClickListener(new CustEvaluateView$$ViewInjector$3(this, target));
        // Description views get listeners only; no field keeps a reference to them.
        view = (View) finder.findRequiredView(source, R.id.txtGoodDes, "method 'onGood'");
        view.setOnClickListener(new CustEvaluateView$$ViewInjector$4(this, target));
        view = (View) finder.findRequiredView(source, R.id.txtNormalDes, "method 'onNormal'");
        view.setOnClickListener(new CustEvaluateView$$ViewInjector$5(this, target));
        view = (View) finder.findRequiredView(source, R.id.txtBadDes, "method 'onBad'");
        view.setOnClickListener(new CustEvaluateView$$ViewInjector$6(this, target));
    }

    @Override
    public void reset(T target) {
        target.imgGood = null;
        target.imgNormal = null;
        target.imgBad = null;
    }
}
