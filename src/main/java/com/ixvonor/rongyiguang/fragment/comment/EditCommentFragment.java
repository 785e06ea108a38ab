/*
 * Lets the user rate and write a comment for an id and type, and submits it through
 * EditCommentController. A click runs validation first; submitComment then shows a progress
 * dialog, captures rank and content, sends them and disables the inputs. handleCommitResult or
 * onLoadFailed dismisses the dialog and enables the inputs again. On success the text is cleared,
 * a Comment with the submitted rank and content is posted on the default EventBus, and the
 * activity finishes.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.comment.EditCommentController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class EditCommentFragment extends BaseFragment implements UiDisplayListener {

    MaterialEditText contentEdit;
    RatingBar scoreBar;
    Button commitButton;
    /**
     * Null unless both the id and type arguments are non-empty; in that case submitComment sends
     * nothing.
     */
    private EditCommentController controller;
    /**
     * rank and content keep the last submitted values, so the success and status 2 paths can use
     * them after the request returns.
     */
    private int rank;
    private String content;

    @Override
    public void onDataLoaded(Object data) {
        handleCommitResult((DefaultModel) data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment;
    }


    public static EditCommentFragment newInstance(String id, String type) {
        EditCommentFragment fragment = new EditCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String id = getArguments().getString("id");
            String type = getArguments().getString("type");
            LogUtils.d(TAG, "id = " + id);
            LogUtils.d(TAG, "type = " + type);
            if (StringHelper.isNotEmpty(id) && StringHelper.isNotEmpty(type)) {
                controller = new EditCommentController(id, type, this);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void onCommitClicked() {
        if (validateInput()) {
            submitComment();
        }
    }

    /**
     * Only the text is checked: an empty field shows the hint toast, while any rating, including
     * 0, passes.
     */
    private boolean validateInput() {
        boolean valid = true;
        if (StringHelper.isEmpty(contentEdit)) {
            ToastHelper.show(getActivity(), getString(R.string.msg_comment_hint_notice));
            valid = false;
        }
        return valid;
    }

    private void submitComment() {
        ProgressDialogHelper.showDefault(getActivity());
        // The bar's progress, not its rating, is sent, as text: a progress of 4 becomes "4".
        rank = scoreBar.getProgress();
        content = StringHelper.getText(contentEdit);
        if (controller != null) {
            controller.submitComment("" + rank, content);
        }
        // The inputs are disabled after the request is sent, so the text and rating cannot change
        // while it is pending.
        setInputsEnabled(false);
    }

    private void setInputsEnabled(boolean enabled) {
        commitButton.setEnabled(enabled);
        contentEdit.setEnabled(enabled);
        scoreBar.setEnabled(enabled);
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before the superclass teardown, so a late response is not
        // delivered to a destroyed fragment.
        if (controller != null) {
            controller.setListener(null);
        }
        super.onDestroy();
    }

    /**
     * Runs for every response: the dialog is dismissed and the inputs are enabled before the
     * status is checked. Status 0 prefers a non-empty result string over the fixed success text.
     * Status 2 formats unsupport_content with the submitted content unless meta.msg is non-empty.
     * Any other status, or a missing model or meta, shows post_faild.
     */
    public void handleCommitResult(DefaultModel model) {
        ProgressDialogHelper.dismissCurrent();
        setInputsEnabled(true);
        if (model != null && model.meta != null) {
            if (model.meta.status == 0) {
                contentEdit.setText("");
                String message = "评价成功!";
                if (model.result != null && StringHelper.isNotEmpty(model.result)) {
                    message = model.result;
                }
                ToastHelper.show(getActivity(), message);
                Comment comment = new Comment();
                comment.content = content;
                comment.rank = rank;
                // Subscribers get the rank and content captured at submit time, not the text
                // field, which has just been cleared.
                EventBus.getDefault().post(comment);
                // getActivity is used without a check, so the fragment must still be attached when
                // the response arrives.
                getActivity().finish();
            } else if (model.meta.status == 2) {
                String message = String.format(getString(R.string.unsupport_content), content);
                if (StringHelper.isNotEmpty(model.meta.msg)) {
                    message = model.meta.msg;
                }
                ToastHelper.show(getActivity(), message);
            } else {
                ToastHelper.show(getActivity(), getString(R.string.post_faild));
            }
        } else {
            ToastHelper.show(getActivity(), getString(R.string.post_faild));
        }

    }

    /**
     * Failure path: the same dialog and input reset as a response, followed by the generic
     * post_faild toast.
     */
    @Override
    public void onLoadFailed() {
        LogUtils.d(TAG, "onFailDisplay -- ");
        ProgressDialogHelper.dismissCurrent();
        setInputsEnabled(true);
        ToastHelper.show(getActivity(), getString(R.string.post_faild));
    }
}
