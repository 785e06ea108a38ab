/*
 * Dialog button listener that dismisses the dialog and then asks the fragment to close the order
 * through closeOrder.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.DialogInterface;

class MyOrderDetailFragment$19
    implements android.content.DialogInterface.OnClickListener
{

    final MyOrderDetailFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        fragment.closeOrder();
    }

    MyOrderDetailFragment$19(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
