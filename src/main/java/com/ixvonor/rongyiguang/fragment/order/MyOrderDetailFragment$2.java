/*
 * Dialog button listener whose click does nothing but dismiss the dialog, leaving the fragment and
 * the order state untouched.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.DialogInterface;

class MyOrderDetailFragment$2
    implements android.content.DialogInterface.OnClickListener
{

    final MyOrderDetailFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    MyOrderDetailFragment$2(MyOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
