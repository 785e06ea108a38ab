/*
 * Dialog button listener that keeps the list of orders passed in at construction. On click it
 * dismisses the dialog and hands that same list to batchDeleteOrders.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.DialogInterface;

import java.util.ArrayList;

class MyOrderDetailFragment$16
    implements android.content.DialogInterface.OnClickListener
{

    final MyOrderDetailFragment fragment;
    final ArrayList orders;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        fragment.batchDeleteOrders(orders);
    }

    MyOrderDetailFragment$16(MyOrderDetailFragment fragment, ArrayList orders)
    {
        this.fragment = fragment;
        this.orders = orders;
    }
}
