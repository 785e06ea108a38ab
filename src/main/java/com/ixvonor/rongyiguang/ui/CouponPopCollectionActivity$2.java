/*
 * Handles the result of a comment submission. Both paths first dismiss the progress dialog and
 * re-enable the submit view that submitComment disabled. On success it posts a Comment on the
 * default EventBus, shows a message and closes the popup. Any failure shows the evaluate_fail
 * text.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class CouponPopCollectionActivity$2 implements UiDisplayListener {
    final CouponPopCollectionActivity outerActivity;

    CouponPopCollectionActivity$2(CouponPopCollectionActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onDataLoaded(Object data) {
        onCommentResult((DefaultModel) data);
    }

    public void onCommentResult(DefaultModel model) {
        ProgressDialogHelper.dismissCurrent();
        outerActivity.submitView.setEnabled(true);

        // Only meta.status 0 counts as success, and a null model or meta is treated as failure.
        if (model == null || model.meta == null || model.meta.status != 0) {
            ToastHelper.show(outerActivity, outerActivity.getString(R.string.evaluate_fail));
            return;
        }

        // The server's result text is shown when it is not empty; otherwise a fixed success text
        // is shown.
        String result = model.result == null ?
                "评价成功!" : StringHelper.isNotEmpty(model.result) ? model.result : "评价成功!";
        // The comment is read from the input and the rating bar before the input is cleared, so
        // the posted event carries what the user submitted.
        Comment comment = new Comment();
        comment.content = StringHelper.getText(outerActivity.commentInput);
        comment.rank = outerActivity.ratingBar.getProgress();
        outerActivity.commentInput.setText("");
        EventBus.getDefault().post(comment);
        ToastHelper.show(outerActivity, result);
        outerActivity.finish();
    }

    @Override
    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        outerActivity.submitView.setEnabled(true);
        ToastHelper.show(outerActivity, outerActivity.getString(R.string.evaluate_fail));
    }
}
