/*
 * Shows the commodity's comment summary and then starts the next load in the detail screen's
 * chain. Whether the evaluation request succeeds or fails, the comment view is hidden and the
 * progress dialog dismissed first. Then exactly one follow-up runs: shop info for a guide
 * commodity with a shop id, otherwise buyer detail when bullId is set, otherwise a spec refresh.
 * Keeping that chain on every path lets the later sections load.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import com.ixvonor.rongyiguang.model.CommodityEvaluateListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

class EvaluateListCallback implements UiDisplayListener {
    private final CommodityDetailFragment detailFragment;

    EvaluateListCallback(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onDataLoaded(Object result) {
        handleEvaluateList((CommodityEvaluateListModel) result);
    }

    @Override
    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ViewHelper.setGone(detailFragment.commentsView, true);
        if (detailFragment.isGuideCommodity && StringHelper.isNotEmpty(detailFragment.shopId)) {
            detailFragment.loadShopInfo(detailFragment.shopId);
        } else if (StringHelper.isNotEmpty(detailFragment.bullId)) {
            detailFragment.loadBuyerDetail();
        } else {
            detailFragment.refreshSpecs();
        }
    }

    public void handleEvaluateList(CommodityEvaluateListModel evaluateModel) {
        ProgressDialogHelper.dismissCurrent();
        ViewHelper.setGone(detailFragment.commentsView, true);
        // The view is shown again only when the reply succeeded and holds at least one comment; an
        // empty list leaves it hidden.
        if (evaluateModel != null && evaluateModel.success && evaluateModel.info != null) {
            if (evaluateModel.info.comments != null && evaluateModel.info.comments.size() > 0) {
                detailFragment.commentsView.setCommentCount(evaluateModel.info.commentCount);
                if (evaluateModel.info.commentCount > 0) {
                    // The praise rate is truncated to a whole percent. For example, 37 praises out
                    // of 40 comments gives 37 * 100.0 / 40 = 92.5, which is cast to 92 and shown
                    // as "92%".
                    String praise = String.format("%1$d", (int) (evaluateModel.info.praiseCount * 100.0d / (double) evaluateModel.info.commentCount));
                    detailFragment.commentsView.setFavorableRate(praise + "%");
                } else {
                    // Avoids dividing by zero and shows "0" with no percent sign.
                    detailFragment.commentsView.setFavorableRate("0");
                }
                detailFragment.commentsView.setComments(evaluateModel.info.comments);
                ViewHelper.setGone(detailFragment.commentsView, false);
            }
        }
        // This runs after the display work on success as well as on an empty or failed reply, so
        // the next section always loads.
        if (detailFragment.isGuideCommodity && StringHelper.isNotEmpty(detailFragment.shopId)) {
            detailFragment.loadShopInfo(detailFragment.shopId);
        } else if (StringHelper.isNotEmpty(detailFragment.bullId)) {
            detailFragment.loadBuyerDetail();
        } else {
            detailFragment.refreshSpecs();
        }
    }
}
