/*
 * OK-button callback of the success dialog built by MyOrderDetailFragment$10. It calls
 * super.onPositive first, then reloads the order detail through loadOrderDetail(true).
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;

class MyOrderDetailFragment$10$1 extends MaterialDialog.ButtonCallback
{

    final MyOrderDetailFragment$10 parent;

    @Override
    public void onPositive(MaterialDialog dialog)
    {
        super.onPositive(dialog);
        parent.fragment.loadOrderDetail(true);
    }

    MyOrderDetailFragment$10$1(MyOrderDetailFragment$10 parent)
    {
        super();
        this.parent = parent;
    }
}
