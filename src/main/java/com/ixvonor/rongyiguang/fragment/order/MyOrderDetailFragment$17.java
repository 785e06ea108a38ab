/*
 * Dialog button listener that dismisses the dialog and then, on every click, reloads the order
 * detail with loadOrderDetail(true).
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.DialogInterface;

class MyOrderDetailFragment$17
    implements android.content.DialogInterface.OnClickListener
{

    final MyOrderDetailFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        fragment.loadOrderDetail(true);
    }

    MyOrderDetailFragment$17(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
