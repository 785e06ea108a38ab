/*
 * Reacts to the comment summary view. The "more" action opens the commodity evaluation list with
 * the fragment's commodityId as the "id" extra, and does nothing while that id is empty. Taps on
 * the empty state are ignored.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;

import com.ixvonor.rongyiguang.ui.CommodityEvaluateActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.CommodityCommentsView;

class CommodityCommentListener implements CommodityCommentsView.OnCommentViewListener {
    private final CommodityDetailFragment detailFragment;

    CommodityCommentListener(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onMoreClick() {
        if (StringHelper.isNotEmpty(detailFragment.commodityId)) {
            Intent intent = new Intent(detailFragment.getActivity(), CommodityEvaluateActivity.class);
            intent.putExtra("id", detailFragment.commodityId);
            detailFragment.startActivity(intent);
        }
    }

    @Override
    public void onEmptyClick() {
    }
}
