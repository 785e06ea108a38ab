/*
 * Dialog button listener that always dismisses its dialog. It calls loadOrderDetail(true) only if
 * reload was true at construction; with false the click simply closes.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.DialogInterface;

class MyOrderDetailFragment$14
    implements android.content.DialogInterface.OnClickListener
{

    final MyOrderDetailFragment fragment;
    final boolean reload;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        if (reload)
        {
            fragment.loadOrderDetail(true);
        }
    }

    MyOrderDetailFragment$14(MyOrderDetailFragment fragment, boolean reload)
    {
        this.fragment = fragment;
        this.reload = reload;
    }
}
