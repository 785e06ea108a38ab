/*
 * Collects feedback text and an optional contact, then submits them through a FeedBackController
 * that reports back through UiDisplayListener. onCreateView binds the views, starts a
 * remaining-characters label at 300 and caps the contact at 30 characters. A submit click creates
 * the controller on first use, validates the input, sets the button to progress 10, disables the
 * form and sends the trimmed text. Each callback re-enables the form and resets the button; only a
 * response with status 0 clears the fields and closes the activity. onDestroy detaches the
 * fragment from the controller.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.FeedBackController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

public class FeedBackFragment extends BaseFragment implements UiDisplayListener<DefaultModel> {
    @InjectView(R.id.fl_feedback_content)
    EditText mFlFeedbackContent;
    @InjectView(R.id.feedback_wordsNumber)
    TextView mFeedbackWordsNumber;
    @InjectView(R.id.fl_feedback_contact)
    FloatLabel mFlFeedbackContact;
    @InjectView(R.id.feedback_submit)
    ActionProcessButton mFeedbackSubmit;
    private String mContent;
    private String mContact;
    /**
     * Once checkInputRule sets this, it stays true for the fragment's lifetime.
     */
    private boolean isTag;

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    /**
     * Created lazily by onFeedBack on the first submit, so onDestroy may find it null.
     */
    private FeedBackController mFeedBackController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feed_back, container, false);
        ButterKnife.inject(this, rootView);
        setViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void setViewComponent() {
        updateLimitStatus(300);
        mFlFeedbackContent.addTextChangedListener(textWatcher);
        // setFilters replaces any filters already on the contact field, and the LengthFilter stops
        // input past 30 characters.
        mFlFeedbackContact.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // For example, 280 typed characters show 20; above 300 the count goes negative.
            int wordsNumber = 300 - charSequence.length();
            updateLimitStatus(wordsNumber);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void updateLimitStatus(int wordsNumber) {
        String limitStr = String.format(getResources().getString(R.string.comment_limit), wordsNumber);
        SpannableStringBuilder commentBuilder = new SpannableStringBuilder(limitStr);
        // Colors the formatted comment_limit text from index 5 up to, but not including, its last
        // character.
        commentBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)),
                5, limitStr.length() - 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mFeedbackWordsNumber.setText(commentBuilder);
    }

    @OnClick(R.id.feedback_submit)
    void feedBack() {
        onFeedBack();
    }

    private void onFeedBack() {
        // getActivity() is taken at the first click, when the fragment is attached.
        if (mFeedBackController == null) {
            mFeedBackController = new FeedBackController(getActivity(), this);
        }
        if (checkInputRule()) {
            // Moves the button off 0 while the request runs; onUpdateProgress sets it back to 0.
            mFeedbackSubmit.setProgress(10);
            onUpdateViewStatus(false);
            mFeedBackController.onFeedBack(mContent, mContact);
        }

    }

    public boolean checkInputRule() {
        // The trimmed values are stored in mContent and mContact even when validation fails.
        mContent = mFlFeedbackContent.getText().toString().trim();
        mContact = mFlFeedbackContact.getEditText().getText().toString().trim();
        if (StringHelper.isEmpty(mContent)) {
            ToastHelper.show(getActivity(), getString(R.string.feed_back_empty_tips));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlFeedbackContent);
            return false;
        } else if (StringHelper.isEmpty(mContact)) {
            // Warn about a missing contact only once; the next attempt goes through
            if (!isTag) {
                isTag = true;
                ToastHelper.show(getActivity(), getString(R.string.feed_back_contact_tips));
                YoYo.with(Techniques.Shake).duration(500).playOn(mFlFeedbackContact);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSuccessDisplay(DefaultModel data) {
        // Only status 0 in the response meta counts as success; a null body or a null meta goes to
        // the failure branch.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            LogUtil.d(TAG, "data --> " + data.toJson());
            onUpdateViewStatus(true);
            onUpdateProgress(getString(R.string.share_submitted));
            mFlFeedbackContent.setText("");
            mFlFeedbackContact.getEditText().setText("");
            getActivity().finish();
        } else {
            onUpdateViewStatus(true);
            onUpdateProgress(getString(R.string.submit_fail));
            // The server's message is shown only when it is present, as a second toast after the
            // generic failure toast.
            if (data != null && data.getMeta() != null && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                ToastHelper.show(getActivity(), data.getMeta().getMsg());
            }
        }
    }

    private void onUpdateViewStatus(boolean isEnabled) {
        mFlFeedbackContent.setEnabled(isEnabled);
        mFlFeedbackContact.setEnabled(isEnabled);
        mFeedbackSubmit.setEnabled(isEnabled);
    }

    private void onUpdateProgress(String msg) {
        // Used on every success and failure path to return the button to 0 and show msg.
        mFeedbackSubmit.setProgress(0);
        ToastHelper.show(getActivity(), msg);
        LogUtil.d(TAG, "onUpdateProgress -- ");
    }

    @Override
    public void onFailDisplay() {
        LogUtil.d(TAG, "onFailDisplay -- ");
        onUpdateViewStatus(true);
        onUpdateProgress(getString(R.string.submit_fail));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFeedBackController != null) {
            // Detaches the fragment so a late response does not call back into it.
            mFeedBackController.setUiDisplayListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // The analytics page start here is paired with the page end in onPause, under the same
        // name.
        MobclickAgent.onPageStart("FeedBackFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("FeedBackFragment");
    }
}
