/*
 * A long-running Android service that polls a system-message count every three minutes and posts
 * it on the EventBus as a SystemMessageEvent. It also runs a deferred IM login: callers set
 * imLoginPending, and then either a timer tick or loginImIfPending calls loginIm. loginIm reads
 * credentials from shared preferences and, on success, loads groups, conversations and contacts
 * into memory and the database, updates the nickname and clears the pending flag. imLoggingIn
 * keeps attempts from overlapping. The stopped flag, set by stopPushService and onDestroy, ends
 * the self-restarting timer chain.
 */
package com.ixvonor.rongyiguang.im.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.event.SystemMessageEvent;
import com.ixvonor.rongyiguang.im.app.AppAccountHelper;
import com.ixvonor.rongyiguang.im.controller.SystemMessageCountController;
import com.ixvonor.rongyiguang.im.db.UserDao;
import com.ixvonor.rongyiguang.im.domain.PushSystemMessage;
import com.ixvonor.rongyiguang.im.domain.User;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMessagePushService extends Service {
	static final String TAG = SystemMessagePushService.class.getSimpleName();
	SystemMessageCountController countController;
	/**
	 * Set by callers through setImLoginPending and cleared only at the end of a successful login,
	 * so a failed or skipped attempt is retried on the next poll.
	 */
	boolean imLoginPending = false;
	/**
	 * True while a login call is in flight; it stops a timer tick and loginImIfPending from
	 * starting a second attempt at the same time.
	 */
	boolean imLoggingIn = false;
	/**
	 * Last positive count from the controller, or any value passed to setMsgCount; it starts at 0.
	 */
	int msgCount = 0;
	/**
	 * Checked in the timer's onFinish to stop it rescheduling itself after the service is stopped.
	 */
	boolean stopped = false;
	CountDownTimer messageTimer;

	/**
	 * Passed to the count controller; failures are ignored, so msgCount keeps its previous value.
	 */
	private UiDisplayListener<PushSystemMessage> countListener = new UiDisplayListener<PushSystemMessage>() {

		@Override
		public void onLoadFailed() {

		}

		@Override
		public void onDataLoaded(PushSystemMessage data) {
			handlePushMessage(data);
		}

		public void handlePushMessage(PushSystemMessage response) {
			LogUtils.d(TAG, "loadSystemMessage --> onSuccessDisplay");
			// Only a successful response with a positive count updates and posts, so a zero count
			// never resets msgCount; for example, 3 followed by 0 leaves getMsgCount returning 3.
			if (response != null && response.success) {
				if (response.info > 0) {
					SystemMessageEvent event = new SystemMessageEvent();
					msgCount = response.info;
					event.msgCount = response.info;
					EventBus.getDefault().post(
							event);
				}
			}
		}

	};

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.d(TAG, "--> onCreate");
		// Registers the running instance with the application object before anything else runs.
		AppApplication.getInstance().setPushService(this);
		// Built before the timer starts, because the timer's onFinish calls refresh on it.
		countController = new SystemMessageCountController(countListener);
		stopped = false;
		startMessageTimer();
	}

	public void stopPushService() {
		stopped = true;
		stopSelf();
	}

	public void setImLoginPending(boolean loginPending) {
		imLoginPending = loginPending;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// Polls the system message count every three minutes until the service is stopped
	private void startMessageTimer() {
		LogUtils.d(TAG, "--> loadSystemMessage");
		// 180000 ms per cycle; the 1000 ms tick interval does nothing because onTick is empty.
		messageTimer = new CountDownTimer(3 * 60 * 1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				LogUtils.d(TAG, "loadSystemMessage --> onFinish");
				if (stopped)
					return;
				// Restarts before the network check, so the next poll is scheduled even when
				// offline; the first poll comes three minutes after onCreate, not at once.
				messageTimer.start();
				if (AppNetworkInfo.isNetworkAvailable(getApplicationContext())) {
					countController.refresh();
					if (imLoginPending && !imLoggingIn)
						loginIm();
				}
			}
		};
		messageTimer.start();
	}

	public void refreshMsgCount() {
		if (AppNetworkInfo.isNetworkAvailable(getApplicationContext())
				&& countController != null)
			countController.refresh();
	}

	public void loginImIfPending() {
		if (imLoginPending && !imLoggingIn)
			loginIm();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopped = true;
		// Detaches the listener so results that arrive late never reach the destroyed service.
		if (countController != null)
			countController.setListener(null);
		if (messageTimer != null) {
			messageTimer.cancel();
		}
	}

	public int getMsgCount() {
		return msgCount;
	}

	/**
	 * Always posts, even when the value is unchanged, so callers can push a reset such as 0 to
	 * subscribers.
	 */
	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
		SystemMessageEvent event = new SystemMessageEvent();
		event.msgCount = msgCount;
		EventBus.getDefault().post(event);
	}

	final void loginIm() {
		final String userName = SharedPreferencesHelper.getInstance().getString(
				"userImId");
		final String password = SharedPreferencesHelper.getInstance().getString(
				"userImPwd");
		LogUtils.d(TAG, "onLoginIM --> phoneNum = " + userName);

		// With no network or empty credentials, no attempt is made and imLoginPending stays set,
		// so the next poll tries again.
		if (AppNetworkInfo.isNetworkAvailable(getApplicationContext())
				&& StringHelper.isNotEmpty(userName) && StringHelper.isNotEmpty(password)) {
			// Marks an attempt in flight before the call, whose callback may come before it
			// returns. Both onSuccess and onError clear it.
			imLoggingIn = true;
			AppAccountHelper.getInstance().login(userName, password,
					new EMCallBack() {// 回调
						@Override
						public void onSuccess() {
							imLoggingIn = false;
							// If the pending flag was cleared while the call was in flight, the
							// local contact setup is skipped.
							if (!imLoginPending)
								return;
							AppAccountHelper.getInstance().setUserName(
									userName);
							AppAccountHelper.getInstance().setPassword(password);

							// Exceptions are caught here so that the nickname update and the
							// isImLogin flag still run when loading groups or contacts fails.
							try {
								// 加载所有本地群和会话
								EMGroupManager.getInstance().loadAllGroups();
								EMChatManager.getInstance()
										.loadAllConversations();

								// 处理好友和群组
								List<String> usernames = EMContactManager
										.getInstance().getContactUserNames();
								EMLog.d("roster",
										"contacts size: " + usernames.size());
								// Keyed by username, so duplicate contact names collapse into one
								// entry; the two fixed entries are added under their own keys.
								Map<String, User> userlist = new HashMap<String, User>();
								for (String username : usernames) {
									User user = new User();
									user.setUsername(username);
									userlist.put(username, user);
								}
								// 添加user"申请与通知"
								User newFriends = new User();
								newFriends.setUsername("item_new_friends");
								newFriends.setNick("申请与通知");
								newFriends.setHeader("");
								userlist.put("item_new_friends", newFriends);
								// 添加"群聊"
								User groupUser = new User();
								groupUser.setUsername("item_groups");
								groupUser.setNick("群聊");
								groupUser.setHeader("");
								userlist.put("item_groups", groupUser);

								AppAccountHelper.getInstance().setContacts(
										userlist);
								// 存入内存
								// 存入db
								UserDao dao = new UserDao(
										getApplicationContext());
								List<User> users = new ArrayList<User>(
										userlist.values());
								dao.saveUsers(users);
								// 获取群聊列表
								EMGroupManager.getInstance()
										.getGroupsFromServer();
							} catch (Exception e) {
								e.printStackTrace();
							}

							AppAccountHelper.hxUserName = SharedPreferencesHelper
									.getInstance().getString("userNikeName");
							if (!EMChatManager.getInstance()
									.updateCurrentUserNick(
											AppAccountHelper.hxUserName.trim())) {
								LogUtils.e("LoginActivity",
										"update current user nick fail");
							} else {
								LogUtils.d("LoginActivity",
										"update current user nick success");
							}
							SharedPreferencesHelper.getInstance().putBoolean(
									"isImLogin", true);
							// Cleared last; onError leaves it set, so the timer keeps retrying
							// until a login succeeds.
							imLoginPending = false;
						}

						@Override
						public void onProgress(int progress, String status) {

						}

						@Override
						public void onError(int code, String message) {
							// Only the in-flight flag is cleared here; the pending flag stays set
							// so a later tick retries.
							imLoggingIn = false;
						}
					});
		}
	}

	public void sendImMessage(String userName, EMMessage message,
			EMCallBack imCallBack) {
		LogUtils.d(TAG, "sendImMessageToAllUser --> userId = " + userName);
		// When the receiver is empty, nothing is sent and imCallBack is never called.
		if (StringHelper.isNotEmpty(userName)) {
			message.setReceipt(userName);
			EMChatManager.getInstance().sendMessage(message, imCallBack);
		}
	}
}
