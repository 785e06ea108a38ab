/*
 * Binds the dialog's layout views to its package-private fields and wires click handlers, with
 * ButterKnife.inject in onCreate as the caller. inject finds each view by id in the source, casts
 * it to the field's type and stores it on the target. It then attaches one listener object per
 * clickable view, and each listener calls a single dialog method. Because every lookup is
 * required, ButterKnife throws if an id is missing, so the layout must already be set before
 * inject runs. reset is the reverse step and clears the stored view fields.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;

/**
 * The type bound lets the same binder serve the dialog or any subclass of it.
 */
public class ApplyChangeCityActivitiesDialog$$ViewInjector<T extends ApplyChangeCityActivitiesDialog> implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        target.phoneInput = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.fl_phone_number, "field 'mFlPhoneNumber'"), R.id.fl_phone_number, "field 'mFlPhoneNumber'");
        // The add icon is looked up once, and that same View is used both for the addIcon field
        // and as the click target, so the listener sits on the stored icon.
        View view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onAdd'");
        target.addIcon = (ImageView) finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        view.setOnClickListener(new ApplyChangeCityActivitiesDialog$$ViewInjector$1(this, target));
        // The local view is reused for the subtract icon, so the onSub listener must be set before
        // the variable is overwritten again.
        view = (View) finder.findRequiredView(source, R.id.iv_sub, "field 'mIvSub' and method 'onSub'");
        target.subIcon = (ImageView) finder.castView(view, R.id.iv_sub, "field 'mIvSub'");
        view.setOnClickListener(new ApplyChangeCityActivitiesDialog$$ViewInjector$2(this, target));
        target.numberText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'"), R.id.tv_number, "field 'mTvNumber'");
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.dateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.maxPeopleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_max_people, "field 'mTvMaxPeople'"), R.id.tv_max_people, "field 'mTvMaxPeople'");
        ((View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'")).setOnClickListener(new ApplyChangeCityActivitiesDialog$$ViewInjector$3(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_customize, "method 'onCancel'")).setOnClickListener(new ApplyChangeCityActivitiesDialog$$ViewInjector$4(this, target));
        ((View) finder.findRequiredView(source, R.id.fl_title, "method 'onCancel'")).setOnClickListener(new ApplyChangeCityActivitiesDialog$$ViewInjector$5(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_sumbit, "method 'onSubmit'")).setOnClickListener(new ApplyChangeCityActivitiesDialog$$ViewInjector$6(this, target));
    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay attached to
     * the views.
     */
    @Override
    public void reset(T target) {
        target.phoneInput = null;
        target.addIcon = null;
        target.subIcon = null;
        target.numberText = null;
        target.titleText = null;
        target.dateText = null;
        target.maxPeopleText = null;
    }
}
