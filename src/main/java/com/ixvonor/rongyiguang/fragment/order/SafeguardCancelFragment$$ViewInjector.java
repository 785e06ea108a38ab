/*
 * Binds the cancel screen's views into SafeguardCancelFragment. inject looks up four required
 * views by id, casts each to RecyclerView or TextView and stores it in the fragment's
 * package-private fields. It then attaches the two click listeners, which call contactShop and
 * onCancel. reset clears only the four view fields and leaves the listeners on the views. The
 * fragment's initView and its info listener use these fields, so both rely on inject having filled
 * them.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

public class SafeguardCancelFragment$$ViewInjector<T extends SafeguardCancelFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given description if the id is not in the layout. A
        // layout that lacks any of these views therefore fails here at inject time, not later when
        // the field is used.
        target.imgListView = (RecyclerView) finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.my_order_protection_rv_img_list, "field 'mRvImgList'"), R.id.my_order_protection_rv_img_list, "field 'mRvImgList'");
        target.refundTime = (TextView) finder.<TextView>castView((View) finder.findRequiredView(source, R.id.my_order_protection_et_refund_time, "field 'mTvRefundTime'"), R.id.my_order_protection_et_refund_time, "field 'mTvRefundTime'");
        target.safeguardRemarks = (TextView) finder.<TextView>castView((View) finder.findRequiredView(source, R.id.my_order_protection_tv_remark, "field 'mTvSafeguardRemarks'"), R.id.my_order_protection_tv_remark, "field 'mTvSafeguardRemarks'");
        target.closeTimeInfo = (TextView) finder.<TextView>castView((View) finder.findRequiredView(source, R.id.my_order_protection_tv_tip_shop, "field 'mTvCloseTimeInfo'"), R.id.my_order_protection_tv_tip_shop, "field 'mTvCloseTimeInfo'");
        ((View) finder.findRequiredView(source, R.id.my_order_protection_tv_contact_shop, "method 'onTalk'")).setOnClickListener(new SafeguardCancelFragment$$ViewInjector$1(this, target));
        ((View) finder.findRequiredView(source, R.id.my_order_protection_us_to_cancel_this_protection, "method 'onCancel'")).setOnClickListener(new SafeguardCancelFragment$$ViewInjector$2(this, target));
    }

    @Override
    public void reset(T target) {
        // Only the fragment's references are dropped; the click listeners stay attached to their
        // views.
        target.imgListView = null;
        target.refundTime = null;
        target.safeguardRemarks = null;
        target.closeTimeInfo = null;
    }
}
