/*
 * Binds the finish screen's views into SafeguardFinishFragment. inject looks up six required views
 * by id, casts each to its widget type and stores it in the fragment's package-private fields. The
 * submit view is looked up once and serves both as the submitButton field and as the target of the
 * click listener that calls goToApply. reset sets all six fields to null but leaves the listener
 * attached. onViewCreated, initBarStyle and the info listener all use these fields without null
 * checks.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

public class SafeguardFinishFragment$$ViewInjector<T extends SafeguardFinishFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.notifyBarImage = (ImageView) finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.iv_img_notify_bar, "field 'mImgNotifyBar'"), R.id.iv_img_notify_bar, "field 'mImgNotifyBar'");
        target.bar1Text = (TextView) finder.<TextView>castView((View) finder.findRequiredView(source, R.id.my_order_protection_tv_bar1, "field 'mTvBar1'"), R.id.my_order_protection_tv_bar1, "field 'mTvBar1'");
        target.bar3Text = (TextView) finder.<TextView>castView((View) finder.findRequiredView(source, R.id.my_order_protection_tv_bar3, "field 'mTvBar3'"), R.id.my_order_protection_tv_bar3, "field 'mTvBar3'");
        target.safeguardTime = (TextView) finder.<TextView>castView((View) finder.findRequiredView(source, R.id.my_order_protection_tv_safeguard_time, "field 'mTvSafeguardTime'"), R.id.my_order_protection_tv_safeguard_time, "field 'mTvSafeguardTime'");
        target.safeguardRemarks = (TextView) finder.<TextView>castView((View) finder.findRequiredView(source, R.id.my_order_protection_tv_remark, "field 'mTvSafeguardRemarks'"), R.id.my_order_protection_tv_remark, "field 'mTvSafeguardRemarks'");
        // One lookup serves both the field and the click binding, so its description names both. A
        // missing id fails here with that text.
        View view = (View) finder.findRequiredView(source, R.id.my_order_protection_tv_safeguard_submit, "field 'mSubMit' and method 'onSubmit'");
        target.submitButton = (Button) finder.<Button>castView(view, R.id.my_order_protection_tv_safeguard_submit, "field 'mSubMit'");
        view.setOnClickListener(new SafeguardFinishFragment$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target) {
        target.notifyBarImage = null;
        target.bar1Text = null;
        target.bar3Text = null;
        target.safeguardTime = null;
        target.safeguardRemarks = null;
        target.submitButton = null;
    }
}
