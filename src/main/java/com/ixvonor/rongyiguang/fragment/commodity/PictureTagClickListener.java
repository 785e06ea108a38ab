/*
 * Opens the second picture viewer for a clicked view. It reads the image URL from the view's tag
 * and passes it as the "url" extra, so each view using this listener needs a non-null tag.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.view.View;

import com.ixvonor.rongyiguang.ui.PictureDetail2Activity;

class PictureTagClickListener implements View.OnClickListener {
    private final CommodityDetailFragment detailFragment;

    PictureTagClickListener(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = v.getTag().toString();
        Intent intent = new Intent(detailFragment.getActivity(), PictureDetail2Activity.class);
        intent.putExtra("url", url);
        detailFragment.startActivity(intent);
    }
}
