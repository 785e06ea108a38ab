/*
 * Shows a form for scoring and commenting on a target identified by the id and type arguments, and
 * submits it through an EditCommentController that reports back through UiDisplayListener.
 * onCreate builds the controller from the arguments. onCreateView binds the views and starts a
 * remaining-characters label at 300. A submit click validates the text, passes the rating and text
 * to the controller and disables the form. The success or fail callback re-enables the form and
 * completes the button; success also closes the host activity and sends a local update-comment
 * broadcast. onDestroy detaches the fragment from the controller.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.comment.EditCommentController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class EditCommentFragment extends BaseFragment implements UiDisplayListener<DefaultModel> {
    @InjectView(R.id.rb_score)
    RatingBar mRbScore;
    @InjectView(R.id.et_content)
    EditText mEtContent;
    @InjectView(R.id.tv_comment_limit)
    TextView mTvCommentLimit;
    @InjectView(R.id.pb_submit)
    ActionProcessButton mPbSubmit;
    public static final String PARAM_ID = "id";
    public static final String PARAM_TYPE = "type";
    /**
     * id becomes PARAM_ID and type becomes PARAM_TYPE. Both must be non-empty, or onCreate
     * builds no controller.
     */
    public static EditCommentFragment newInstance(String id, String type) {
        EditCommentFragment fragment = new EditCommentFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_ID, id);
        args.putString(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Text captured by checkComment just before submission and then passed to the controller.
     */
    private String mCommentContent;
    /**
     * Null when either argument is missing or empty; every use checks for null first.
     */
    private EditCommentController mEditCommentController;

    public EditCommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String id = getArguments().getString(PARAM_ID);
            String type = getArguments().getString(PARAM_TYPE);
            if (StringHelper.isNotEmpty(id) && StringHelper.isNotEmpty(type)) {
                mEditCommentController = new EditCommentController(id, type, this);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_comment, container, false);
        // Binding has to come before setUpViewComponent, which reads the injected fields.
        ButterKnife.inject(this, rootView);
        setUpViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the fragment does not keep the destroyed views.
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        mEtContent.addTextChangedListener(textWatcher);
        // Starts the bar at progress 5; onSubmitComment sends this raw progress value, not a star
        // rating.
        mRbScore.setProgress(5);
        //init comment limit
        updateLimitStatus(300);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Nothing here caps the input, so the count can go negative; for example, 320
            // characters shows -20.
            int wordsNumber = 300 - charSequence.length();
            updateLimitStatus(wordsNumber);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void updateLimitStatus(int wordsNumber) {
        // The comment_limit text is formatted with the count, and the color span runs from index 5
        // up to but not including the last character; for a 12-character result that covers
        // indices 5 through 10.
        String limitStr = String.format(getResources().getString(R.string.comment_limit), wordsNumber);
        SpannableStringBuilder commentBuilder = new SpannableStringBuilder(limitStr);
        commentBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)),
                5, limitStr.length() - 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCommentLimit.setText(commentBuilder);
    }

    @OnClick(R.id.pb_submit)
    void onSubmitComment() {
        if (checkComment()) {
            // The progress is sent as a decimal string, so progress 5 becomes "5".
            int mScore = mRbScore.getProgress();
            if(mEditCommentController  != null){
                mEditCommentController.loadData(mScore + "", mCommentContent);
            }
            // The inputs and the button stay disabled until onSuccessDisplay or onFailDisplay
            // re-enables them.
            updateViewStatus(false);
        }
    }

    private boolean checkComment() {
        boolean isValid = true;
        // On empty text the field shakes for 700 ms and a toast is shown, and mCommentContent
        // keeps its previous value.
        if (StringHelper.isEmpty(mEtContent)) {
            isValid = false;
            YoYo.with(Techniques.Shake).duration(700).playOn(mEtContent);
            ToastHelper.show(getActivity(), R.string.comment_empty);
        } else {
            mCommentContent = StringHelper.getText(mEtContent);
        }
        return isValid;
    }
    private void updateViewStatus(boolean enable) {
        mPbSubmit.setEnabled(enable);
        mEtContent.setEnabled(enable);
        mRbScore.setEnabled(enable);
    }

    private static final int SUBMIT_COMMENT_MSG = 0x01;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUBMIT_COMMENT_MSG:
                    // Below 100 the button is set back to 10; at 100 or above the form is
                    // re-enabled.
                    if (mProgress < 100) {
                        mProgress = 10;
                        mPbSubmit.setProgress(mProgress);
                    } else {
                        //TODO SUCCESS 之后怎么做
                        updateViewStatus(true);
                    }
                    break;
            }
        }
    };

    /**
     * Progress value read by the handler; it starts at 10.
     */
    private int mProgress = 10;

    @Override
    public void onSuccessDisplay(DefaultModel data) {
        updateViewStatus(true);
        handler.removeMessages(SUBMIT_COMMENT_MSG);
        // Progress 100 together with setCompleteText makes the button show the submit label again.
        mPbSubmit.setProgress(100);
        mPbSubmit.setCompleteText(getString(R.string.submit));
        mEtContent.setText("");
        ToastHelper.show(getActivity(), R.string.submit_success, true);
        getActivity().finish();
        // Notifies local receivers registered for this action string that a comment was posted.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.updateComment"));
    }

    @Override
    public void onFailDisplay() {
        updateViewStatus(true);
        handler.removeMessages(SUBMIT_COMMENT_MSG);
        mPbSubmit.setProgress(100);
        mPbSubmit.setCompleteText(getString(R.string.submit));
        ToastHelper.show(getActivity(), R.string.submit_fail, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mEditCommentController != null){
            // Detaches this fragment so a late response does not call back into it.
            mEditCommentController.setUiDisplayListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // The analytics page start here is paired with the page end in onPause, under the same
        // name.
        MobclickAgent.onPageStart("EditCommentFragment");
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("EditCommentFragment");
    }
}
