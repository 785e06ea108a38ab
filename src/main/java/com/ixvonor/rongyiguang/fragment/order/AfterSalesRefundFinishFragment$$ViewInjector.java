/*
 * Binds the views of the refund-finished fragment and later unbinds them. inject looks up each
 * view by resource id through the Finder, which throws if a required view is absent. It then casts
 * each view into the matching field on the target and attaches the click listener to the handle
 * button. reset nulls the same seven fields, so the fragment holds no views after its hierarchy is
 * gone. inject must run before any fragment code reads these fields.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AfterSalesRefundFinishFragment$$ViewInjector<T extends AfterSalesRefundFinishFragment>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        target.mImgNotifyBar = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131362484, "field 'mImgNotifyBar'"), 2131362484, "field 'mImgNotifyBar'");
        target.mTvBar1 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362100, "field 'mTvBar1'"), 2131362100, "field 'mTvBar1'");
        target.mTvBar3 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362102, "field 'mTvBar3'"), 2131362102, "field 'mTvBar3'");
        target.mTvSellerHandleTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362159, "field 'mTvSellerHandleTime'"), 2131362159, "field 'mTvSellerHandleTime'");
        target.mTvSellerHandleInfo = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362110, "field 'mTvSellerHandleInfo'"), 2131362110, "field 'mTvSellerHandleInfo'");
        target.mTvHandleTimeTag = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362158, "field 'mTvHandleTimeTag'"), 2131362158, "field 'mTvHandleTimeTag'");
        // The handle button is looked up once and used for both the field and the listener, so the
        // description names both bindings for any error message.
        View view = (View)finder.findRequiredView(source, 2131362160, "field 'mBtHandle' and method 'onCancelRefund'");
        target.mBtHandle = (Button)finder.castView(view, 2131362160, "field 'mBtHandle'");
        view.setOnClickListener(new AfterSalesRefundFinishFragment$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target)
    {
        target.mImgNotifyBar = null;
        target.mTvBar1 = null;
        target.mTvBar3 = null;
        target.mTvSellerHandleTime = null;
        target.mTvSellerHandleInfo = null;
        target.mTvHandleTimeTag = null;
        target.mBtHandle = null;
    }
}
