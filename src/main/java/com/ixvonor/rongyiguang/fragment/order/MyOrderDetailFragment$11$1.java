/*
 * OK-button callback of the success dialog built by MyOrderDetailFragment$11. After
 * super.onPositive it finishes the hosting activity, leaving the order detail screen.
 */
package com.ixvonor.rongyiguang.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;

class MyOrderDetailFragment$11$1 extends MaterialDialog.ButtonCallback
{

    final MyOrderDetailFragment$11 parent;

    @Override
    public void onPositive(MaterialDialog dialog)
    {
        super.onPositive(dialog);
        parent.fragment.getActivity().finish();
    }

    MyOrderDetailFragment$11$1(MyOrderDetailFragment$11 parent)
    {
        super();
        this.parent = parent;
    }
}
