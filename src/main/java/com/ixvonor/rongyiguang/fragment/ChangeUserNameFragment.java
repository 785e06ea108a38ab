/*
 * Lets the user change their nickname. A save click validates the trimmed input, lets
 * ChangeUserNameController format it and send it, posts a delayed progress tick and disables the
 * form. A watcher caps the input length while typing. The controller answers through
 * onSuccessDisplay or onFailDisplay, which stop pending ticks and re-enable the form. On status 0
 * the returned name is stored and broadcast, and the activity finishes.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.account.ChangeUserNameController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

public class ChangeUserNameFragment extends BaseFragment implements UiDisplayListener<DefaultModel>{

	private static final int UPDATE_PROGRESS = 0;
	private static final int UPDATE_PROGRESS_TIME = 500;
    
	@InjectView(R.id.et_user_name_input)
	FloatLabel mEtUserNameInput;
	@InjectView(R.id.pb_save)
	ActionProcessButton mPbSave;
	private ChangeUserNameController mChangeUserNameController;
	
	private String mUserToken;
	private String mInputContentStr;
	/**
	 * Progress shown on the save button, raised 10 per tick. It is never reset in this class, so
	 * it carries over between saves.
	 */
	private int mProgressCount = 0;
	
	public static ChangeUserNameFragment newInstance() {
		return new ChangeUserNameFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUserToken = SharedPreferencesHelper.getInstance().getString("jsessionid");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_change_uesr_name, container, false);
		ButterKnife.inject(this, mView);
		return mView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pending ticks are removed before ButterKnife.reset, because a tick after reset would
		// touch a null mPbSave.
		mHandler.removeMessages(UPDATE_PROGRESS);
		ButterKnife.reset(this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Attached here because the input is only injected in onCreateView.
		mEtUserNameInput.getEditText().addTextChangedListener(textWatcher);
	}

	@OnClick(R.id.pb_save)
	void changeUserName() {
		// Created on the first click and reused; onDestroy detaches its listener.
		if (mChangeUserNameController == null) {
			mChangeUserNameController = new ChangeUserNameController(this);
		}
		
		if (checkInputValidity()) {
			// The trimmed text stored by checkInputValidity is passed through getResultContent
			// before sending.
			String newName = mChangeUserNameController.getResultContent(mInputContentStr);
			mChangeUserNameController.onChangeUserName(newName);
			// One tick is posted 500 ms after the request goes out.
			mHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, UPDATE_PROGRESS_TIME);
			setUpdateViewStatus(false);
		}
	}
	
	/**
	 * 	校验输入内容的合法性
	 */
	private boolean checkInputValidity() {
		if (StringHelper.isEmpty(mEtUserNameInput.getEditText().getText().toString().trim())) {
			YoYo.with(Techniques.Shake).duration(500L).playOn(mEtUserNameInput);
			ToastHelper.show(getActivity(), getString(R.string.user_name_empty_tips));
			return false;
		}else {
			// Reads and trims the input again, and keeps it as the value that changeUserName
			// sends.
			mInputContentStr = mEtUserNameInput.getEditText().getText().toString().trim();
		}
		return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mChangeUserNameController != null) {
			mChangeUserNameController.setUiDisplayListener(null);
		}
	}
	
	@Override
	public void onSuccessDisplay(DefaultModel defaultModel) {
		// The button and inputs are restored before the status is checked, so they are usable
		// again whether or not the server accepted the name.
		setUpdateProgress();
		setUpdateViewStatus(true);
		
		if (defaultModel != null && defaultModel.getMeta() != null && defaultModel.getMeta().getStatus() == 0) {
			LogUtil.d(TAG, "data -- " + defaultModel.toJson());
			// The stored nickname is replaced only when the server returns a non-empty result.
			if (StringHelper.isNotEmpty(defaultModel.getResult())) {
				SharedPreferencesHelper.getInstance().putString("userNikeName", defaultModel.getResult());
			}
			LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.changenikename"));
			getActivity().finish();
		} else if(defaultModel != null && defaultModel.getMeta() != null && StringHelper.isNotEmpty(defaultModel.getMeta().getMsg())) {
			ToastHelper.show(getActivity(), defaultModel.getMeta().getMsg());
		}
	}
	
	@Override
	public void onFailDisplay() {
		setUpdateProgress();
		setUpdateViewStatus(true);
	}
	
	private void setUpdateProgress() {
		// Removes any tick still queued, so progress stops advancing once an answer has arrived.
		mHandler.removeMessages(UPDATE_PROGRESS);
		mPbSave.setCompleteText(getString(R.string.save));
	}
	
	private void setUpdateViewStatus(Boolean status) {
		mEtUserNameInput.setEnabled(status);
		mPbSave.setEnabled(status);
	}
	
	private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Each double-byte character is counted twice in the total. For 5 Chinese plus 4 Latin
			// characters, the length is 9, the double-byte count is 5 and the total is 14.
			int mChineseTextCount = StringHelper.countDoubleByteChars(s.toString());
			int mEnglishTextLength = s.toString().length();
			int mTotalTextLength = mChineseTextCount + mEnglishTextLength;
			if (mTotalTextLength >= 14) {
				// Total minus the double-byte count is just the current length, so the limit
				// freezes input at its present size. In the example the cap is 9 characters. A
				// filter set here stays until a later change sets another.
				mEtUserNameInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTotalTextLength - mChineseTextCount)});
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// A tick raises progress by 10 while the count is below 100; once it has reached 100,
			// a tick re-enables the inputs instead. Nothing re-posts the message, so each posted
			// tick acts once.
			case UPDATE_PROGRESS:
				if (mProgressCount < 100) {
					mProgressCount += 10;
					mPbSave.setProgress(mProgressCount);
				} else {
					setUpdateViewStatus(true);
				}
				break;
			}
		}
	};
	
	@Override
    public void onResume() 
    {
         super.onResume();
         LogUtil.d(TAG, "-->onResume");
         // Paired by name with onPageEnd in onPause for page-view tracking.
         MobclickAgent.onPageStart("ChangeUserNameFragment"); 
    }
    
    @Override
    public void onPause() 
    {
          super.onPause();
          LogUtil.d(TAG, "-->onPause");
          MobclickAgent.onPageEnd("ChangeUserNameFragment"); 
    }
}
