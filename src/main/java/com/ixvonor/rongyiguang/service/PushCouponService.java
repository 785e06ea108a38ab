/*
 * Runs in the background to show a coupon dialog at most once per calendar day, when the device
 * comes within a stored distance of a configured place. On creation it fetches push settings into
 * a local cache, listens for a local "refreshLocation" broadcast, and starts a repeating
 * five-minute timer that asks for a new location. Each broadcast checks the cached settings
 * against the current coordinates. The first setting in range opens PushDialogActivity and saves
 * the time in shared preferences, which blocks further dialogs until the date changes.
 */
package com.ixvonor.rongyiguang.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.PushSetting;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.push.PushSettingController;
import com.ixvonor.rongyiguang.dao.datahelper.PushSettingDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.PushSettingModel;
import com.ixvonor.rongyiguang.ui.PushDialogActivity;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PushCouponService extends Service {
	
	private static final String TAG = PushCouponService.class.getSimpleName();
	
	/**
	 * Five minutes in milliseconds (1000 × 60 × 5 = 300000), the length of one timer cycle between
	 * location requests.
	 */
	private static final long DOWN_TIME = 1000 * 60 * 5;

	private PushSettingDataHelper mPushSettingDataHelper;
	
private PushSettingController mPushSettingController;

	private CountDownTimer mCountDownTimer;
	
	private UiDisplayListener<PushSettingModel> uiDisplayListener = new UiDisplayListener<PushSettingModel>() {
		@Override
		public void onSuccessDisplay(PushSettingModel data) {
			// Replaces the cache only on status 0 with a non-empty result and a live helper, so a
			// failed or empty response keeps the previous settings.
			if(data!=null && data.getMeta()!=null
					&&data.getMeta().getStatus()==0
					&&data.result!=null&& data.result.size()> 0&&
				mPushSettingDataHelper != null){
				// Deleting before inserting leaves the cache holding exactly the latest list, with
				// no stale or duplicate rows.
				mPushSettingDataHelper.deleteAll();
				mPushSettingDataHelper.bulkInsert(data.result);
			}
		}

		@Override
		public void onFailDisplay() {
		}
	};
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.d(TAG, "-->onCreate");
		// The data helper must exist before loadData runs so the success callback has somewhere to
		// write.
		mPushSettingDataHelper = new PushSettingDataHelper(getApplicationContext(),"collection");
		mPushSettingController = new PushSettingController(uiDisplayListener);
		mPushSettingController.loadData();
		LocalBroadcastManager.getInstance(getApplicationContext())
		.registerReceiver(refreshLocation, new IntentFilter("com.rongyiguang.refreshLocation"));
		// Starts the location timer only if no dialog has been shown today; if one has, this
		// service instance never schedules location requests.
		onRefreshLocation();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d(TAG, "-->onDestroy");
		// Detaches the callback so a response arriving after destruction does not touch the cache,
		// then stops listening and cancels the timer.
		mPushSettingController.setUiDisplayListener(null);
		LocalBroadcastManager.getInstance(getApplicationContext())
				.unregisterReceiver(refreshLocation);
		if(mCountDownTimer!=null){
			mCountDownTimer.cancel();
		}
	}
	
	private BroadcastReceiver refreshLocation = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// Does nothing if a dialog was already shown today or the action does not match.
			if(isDayDelay()&&intent!=null && "com.rongyiguang.refreshLocation".equals(intent.getAction())&&
					mPushSettingDataHelper!=null){
				ArrayList<PushSetting> PushSettings = mPushSettingDataHelper.getAllDatas();
				for(PushSetting pushSetting:PushSettings){
					// Distance from the current position to this setting; arguments are current
					// longitude, current latitude, then location[0] and location[1].
					double distance = Utils.calculateDistance(Double.valueOf(AppApplication.getInstance().getLongitude()),
							Double.valueOf(AppApplication.getInstance().getLatitude()),pushSetting.location[0],pushSetting.location[1]);
					LogUtil.d(TAG, "onRefreshLocation -->distance = "+distance);
					LogUtil.d(TAG, "onRefreshLocation -->pushSetting.distance = "+pushSetting.distance);
					// The first setting in stored order whose threshold exceeds the distance opens
					// the dialog, and the loop stops, so one broadcast shows at most one dialog.
					if(distance < pushSetting.distance){
						showPushCouponList(StringHelper.StringArrayToString(pushSetting.mallIds,","),pushSetting.description);
						break;
					}
				}
			}
		}
	};

	private void showPushCouponList(String ids, String description) {
		LogUtil.d(TAG, "showPushCouponList -->");
		if(isDayDelay()){
			Intent intent = new Intent(getApplicationContext(), PushDialogActivity.class);
			intent.putExtra("id", ids);
			intent.putExtra("title",description);
			// NEW_TASK is required because the activity is started from a service context rather
			// than an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			// Saving the time here is what makes isDayDelay return false for the rest of the day.
			SharedPreferencesHelper.getInstance().putLong("pushTime", System.currentTimeMillis());
		}
	}
	
	private boolean isDayDelay() {
		long pushTime = SharedPreferencesHelper.getInstance().getLong("pushTime");
		// A stored time of 0 or 1 counts as never pushed and allows a dialog. Otherwise a dialog
		// is allowed only on a different calendar day: pushed yesterday at 23:00 and now 08:00
		// gives true.
		return  pushTime > 1 ? !areSameDay(new Date(pushTime), new Date(System.currentTimeMillis())):true;
	}
	
	/**
	 * Compares year, month and day-of-month in the default time zone, ignoring time of day, so
	 * 00:01 and 23:59 on the same date match.
	 */
	public static boolean areSameDay ( Date dateA, Date dateB )
	{
	    Calendar calDateA = Calendar.getInstance();
	    calDateA.setTime( dateA );

	    Calendar calDateB = Calendar.getInstance();
	    calDateB.setTime( dateB );

	    return calDateA.get( Calendar.YEAR ) == calDateB.get( Calendar.YEAR ) &&
	           calDateA.get( Calendar.MONTH ) == calDateB.get( Calendar.MONTH ) &&
	           calDateA.get( Calendar.DAY_OF_MONTH ) == calDateB.get( Calendar.DAY_OF_MONTH );
	}
	
	private void onRefreshLocation(){
		if(isDayDelay()){
			LogUtil.d(TAG, "onRefreshLocation -->isDayDelay = true");
			// The one-minute tick interval has no effect because onTick is empty; only onFinish
			// acts.
			mCountDownTimer = new CountDownTimer(DOWN_TIME,1000*60) {
				
				@Override
				public void onTick(long millisUntilFinished) {
				}
				
				@Override
				public void onFinish() {
					LogUtil.d(TAG, "onRefreshLocation --> onFinish");
					// Restarting from onFinish makes the timer repeat every five minutes until
					// onDestroy cancels it; a location is requested only when a network is
					// available.
					mCountDownTimer.start();
					if(AppNetworkInfo.isNetworkAvailable(getApplicationContext())){
						LocationHelper.startLocation(AppApplication.getContext(), null);
					}
				}
			};
			mCountDownTimer.start();
		}
	};
}
