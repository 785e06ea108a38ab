package com.ixvonor.rongyiguang.fragment.address;

import com.ixvonor.rongyiguang.view.SideBarView$OnTouchingLetterChangedListener;

/**
 * Side-bar listener that reaches back into the fragment for letterPositions, the adapter and the
 * list.
 */
class ChooseAdministrativeAreaAddressFragment$1 implements SideBarView$OnTouchingLetterChangedListener {
    final ChooseAdministrativeAreaAddressFragment fragment;

    ChooseAdministrativeAreaAddressFragment$1(ChooseAdministrativeAreaAddressFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLetterChanged(String s) {
        // -1 stands for a missing letter. With the range check below, only a position inside the
        // adapter's item count reaches scrollToPosition.
        int position = -1;
        if(this.fragment.letterPositions.get(s) != null) {
            position = this.fragment.letterPositions.get(s);
        }

        if(position >= 0 && position < this.fragment.adapter.getItemCount()) {
            this.fragment.addressRecyclerView.scrollToPosition(position);
        }

    }
}
