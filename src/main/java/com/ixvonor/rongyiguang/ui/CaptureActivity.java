/*
 * Runs a camera scan screen. onResume opens the camera through CameraManager once the preview
 * surface exists, and a CaptureActivityHandler decodes frames and calls handleDecode.
 * handleScanText then matches the trimmed text against a fixed list of URL prefixes and opens a
 * detail screen, returns a result or starts a coupon request. hasSurface and the surface callbacks
 * decide whether the camera opens at once or waits for surfaceCreated. Steps that need login set
 * pendingMallLogin or pendingCouponReceive and are resumed when the login broadcast arrives. Text
 * that matches nothing shows a toast and restarts the preview after five seconds.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.ReceiveCouponModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.ReceiveCouponController;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.DeviceUuidFactory;
import com.ixvonor.rongyiguang.utils.NavigateToDetailUtils;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

/**
 * Scans QR codes with the camera and opens the matching screen.
 */

public class CaptureActivity extends BaseActionBarActivity implements SurfaceHolder.Callback {


    @InjectView(R.id.id_viewfinder_view)
    ViewfinderView mViewFinderView;

    @InjectView(R.id.id_preview_view)
    SurfaceView mPreviewView;

    @InjectView(R.id.id_iv_mask_flash)
    ImageView mIvMask;

    /**
     * Created in initCamera and dropped in onPause; null means no decode loop is running, which
     * getHandler and scheduleRestart must tolerate.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * A result kept by sendDecodeResult until a handler exists to receive it; it is cleared once
     * posted.
     */
    private Result lastResult;
    /**
     * True between surfaceCreated and surfaceDestroyed; it lets onResume open the camera directly
     * instead of waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Set to null on every resume, so the handler is always built with null formats and charset
     * here.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private InactivityTimer inactivityTimer;
    private String characterSet;
    /**
     * Replaced by a fresh instance on every onResume; onPause and onKeyDown rely on it being
     * non-null after the first resume.
     */
    private CameraManager cameraManager;
    /**
     * Created on the first coupon request and reused afterwards; onDestroy clears its listener.
     */
    private ReceiveCouponController receiveCouponController;
    /**
     * Text after the receive-coupon prefix, kept so receiveCoupon can run again after a login
     * completes.
     */
    private String couponCode;

    /**
     * Set when a scanned page needs login first, so the login receiver then calls
     * openWebWithUserId; handleScanText clears it at the start of each scan.
     */
    boolean pendingMallLogin;
    /**
     * Set by a coupon scan; the login receiver calls receiveCoupon when this is true and
     * pendingMallLogin is false. Nothing in this class clears it.
     */
    boolean pendingCouponReceive;

    /**
     * Read from preferences, or generated once and stored, so every qualifying URL gets the same
     * value.
     */
    private String deviceUuid;
    /**
     * URL of the last scanned web link, with uuid added for the service's own hosts;
     * openWebWithUserId extends it further.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持Activity处于唤醒状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan);
        // Views must be injected before initMaskView touches mIvMask.
        ButterKnife.inject(this);

        initDeviceUuid();

        initMaskView();

        inactivityTimer = new InactivityTimer(this);
        // Registered here and unregistered only in onDestroy, so the receiver still hears the
        // login broadcast while a login screen covers this one.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                loginReceiver, new IntentFilter("com.rongyiguang.login"));
    }

    /**
     * Makes the mask a square half the screen width; for example, a 1080 px wide screen gives 540
     * x 540.
     */
    private void initMaskView() {
        mIvMask.setImageResource(R.drawable.icon_mask);
        ViewGroup.LayoutParams layoutParams = mIvMask.getLayoutParams();
        int width = Utils.getScreenWidth(this) / 2;
        layoutParams.width = width;
        layoutParams.height = width;
        mIvMask.setLayoutParams(layoutParams);
    }

    /**
     * Prefers the saved value; only when it is empty is a new one generated and stored under the
     * same key for later launches.
     */
    private void initDeviceUuid() {
        // get saved uuid
        deviceUuid = SharedPreferencesHelper.getInstance().getString("uuid");
        if (StringHelper.isEmpty(deviceUuid)) {
            DeviceUuidFactory factory = new DeviceUuidFactory(this);
            deviceUuid = factory.getDeviceUuid();
            SharedPreferencesHelper.getInstance().putString("uuid", deviceUuid);
        }
    }

    public ViewfinderView getViewfinderView() {
        return mViewFinderView;
    }

    /**
     * Read by the decode handler side; returns null while paused or before the camera opened.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Each resume starts fresh with a new CameraManager, no handler and null decode settings. If
     * the surface survived, the camera opens now; otherwise registering the callback defers
     * opening to surfaceCreated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //init the camera
        cameraManager = new CameraManager(getApplication());
        mViewFinderView.setCameraManager(cameraManager);
        captureHandler = null;
        inactivityTimer.onResume();
        decodeFormats = null;
        characterSet = null;
        SurfaceHolder surfaceHolder = mPreviewView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * Stops the decode handler before closing the camera driver, so decoding is halted first.
     */
    @Override
    protected void onPause() {
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeDriver();
        // The callback added in onResume is removed only when no surface ever appeared.
        if (!hasSurface) {
            mPreviewView.getHolder().removeCallback(this);
        }
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * Focus and camera keys are consumed with no action, and the volume keys switch the torch on
     * or off. Every other key goes to the base class, and its answer is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Handle these events so they don't launch the Camera app
                break;
            // Volume up turns the light on, volume down turns it off
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.setTorch(true);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.setTorch(false);
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        inactivityTimer.shutdown();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);

        // Detaches this activity's listener from the controller, which may still hold it after
        // destruction.
        if (receiveCouponController != null) {
            receiveCouponController.setListener(null);
        }

    }

    /**
     * Acts only on the login action. A pending web login wins over a pending coupon, so when both
     * flags are set only openWebWithUserId runs.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"com.rongyiguang.login".equals(intent.getAction())) {
                return;
            }

            if (pendingMallLogin) {
                openWebWithUserId();
            } else if (pendingCouponReceive) {
                receiveCoupon();
            }
        }
    };

    /**
     * A null holder is only logged; initCamera then throws IllegalStateException for it. The
     * hasSurface check makes repeated callbacks open the camera once.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            LogUtils.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Clearing the flag makes the next onResume wait for a new surface instead of opening at once.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * A barcode has been decoded; handle its text.
     * 
     * @param rawResult
     *            The contents of the barcode.
     * @param barcode
     *            A bitmap of the camera data which was decoded.
     **/
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // Marks activity for the inactivity timer, then routes the whitespace-trimmed text; the
        // untrimmed text is only logged.
        inactivityTimer.onActivity();
        String resultString = rawResult.getText().trim();
        handleScanText(resultString);
        LogUtils.d(TAG, "result = " + rawResult.getText());
    }

    /**
     * Opens the driver and builds the decode handler once per resume, then calls sendDecodeResult
     * with nulls. If opening fails, the IOException or RuntimeException is logged, no handler is
     * created and scanning does not start.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Stops a late surface callback from opening the camera a second time.
        if (cameraManager.isOpen()) {
            LogUtils.d(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, decodeFormats, null, characterSet, cameraManager);
            }
            // The null arguments only flush a result that was stored while no handler existed.
            sendDecodeResult(null, null);
        } catch (IOException ioe) {
            LogUtils.d(TAG, ioe.toString());
        } catch (RuntimeException e) {
            LogUtils.d(TAG, "Unexpected error initializing camera", e);
        }
    }

    public void drawViewfinder() {
        mViewFinderView.drawViewfinder();
    }

    /**
     * Without a handler the result is only stored. With one, a non-null result replaces the stored
     * one, any stored result is posted as decode_succeeded, and the slot is cleared. For example,
     * a call with (null, null) while R is stored posts R and leaves lastResult null.
     */
    private void sendDecodeResult(Bitmap barcode, Result result) {
        if (captureHandler == null) {
            lastResult = result;
        } else {
            if (result != null) {
                lastResult = result;
            }
            if (lastResult != null) {
                Message message = Message.obtain(captureHandler, R.id.decode_succeeded, lastResult);
                captureHandler.sendMessage(message);
            }
            lastResult = null;
        }
    }

    /**
     * Queues a preview restart after delayMS; it does nothing while no handler exists, such as
     * after onPause.
     */
    public void scheduleRestart(long delayMS) {
        if (captureHandler != null)
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
    }

    /**
     * Prefixes are tested in a fixed order with indexOf, and the first match acts and returns. The
     * id is taken from position prefix-length onward, which is the rest of the text when the text
     * starts with the prefix; for example, prefix plus "42" yields "42". Only text matching no
     * prefix reaches the general URL handling at the end.
     */
    private void handleScanText(String resultString) {
        // Cleared on each scan so a later login broadcast cannot resume an earlier web-login
        // request.
        pendingMallLogin = false;
        int index = resultString.indexOf("http://www.mallguide.example/malls/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String mallId = resultString.substring("http://www.mallguide.example/malls/".length(), resultString.length());
            LogUtils.d(TAG, "mallId = " + mallId);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MallDetailActivity.class);
            intent.putExtra("id", mallId);
            startActivity(intent);
            finish();
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/shops/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String shopId = resultString.substring("http://www.mallguide.example/shops/".length(), resultString.length());
            LogUtils.d(TAG, "shopId = " + shopId);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), ShopDetailActivity.class);
            intent.putExtra("id", shopId);
            startActivity(intent);
            finish();
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/shopInfo/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String shopId = resultString.substring("http://www.mallguide.example/shopInfo/".length(), resultString.length());
            LogUtils.d(TAG, "shopId = " + shopId);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), ShopDetailActivity.class);
            intent.putExtra("id", shopId);
            // Same target as the shops prefix, told apart only by the extra shop flag.
            intent.putExtra("shop", true);
            startActivity(intent);
            finish();
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/activities/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String code = resultString.substring("http://www.mallguide.example/activities/".length(), resultString.length());
            LogUtils.d(TAG, "code = " + code);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), CouponDetailActivity.class);
            intent.putExtra("id", code);
            startActivity(intent);
            finish();
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/groupon/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String code = resultString.substring("http://www.mallguide.example/groupon/".length(), resultString.length());
            LogUtils.d(TAG, "code = " + code);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), GroupCouponDetailActivity.class);
            intent.putExtra("id", code);
            startActivity(intent);
            finish();
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/order/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            // Splits the remainder at the first '?', and the part before it becomes the order
            // code. For example, "A1?x=5" gives code "A1" and id "=5"; only the code is passed on,
            // as a one-element list.
            String str = resultString.substring("http://www.mallguide.example/order/".length(), resultString.length());
            int queryIndex = str.indexOf("?");
            String code = queryIndex != -1 ? str.substring(0, queryIndex) : str;
            int valueIndex = str.indexOf("=");
            String id = valueIndex != -1 ? str.substring(valueIndex) : "";
            LogUtils.d(TAG, "code = " + code);
            LogUtils.d(TAG, "id = " + id);
            // When requireLogin returns false, nothing is opened and this screen stays up without
            // a scheduled restart.
            if (Utils.requireLogin(this)) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), ConfirmCommodityOrderActivity.class);
                ArrayList<String> list = new ArrayList<String>();
                list.add(code.trim());
                intent.putExtra("data", list);
                startActivity(intent);
                finish();
            }
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/receiveCoupon/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            couponCode = resultString.substring("http://www.mallguide.example/receiveCoupon/".length(), resultString.length());
            LogUtils.d(TAG, "code = " + couponCode);
            // Set before the login check so that, if login is needed, the login broadcast can call
            // receiveCoupon with the saved couponCode.
            pendingCouponReceive = true;
            if (Utils.requireLogin(this)) {
                receiveCoupon();
            }

            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/userLogin/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String code = resultString.substring("http://www.mallguide.example/userLogin/".length(), resultString.length());
            LogUtils.d(TAG, "code = " + code);
            // An empty code, or a user who is not logged in, opens nothing; otherwise the trimmed
            // code is passed on.
            if (Utils.requireLogin(this) && StringHelper.isNotEmpty(code)) {
                openDeviceLogin(code.trim());
            }
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/shopGuideInfo/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String guideId = resultString.substring("http://www.mallguide.example/shopGuideInfo/".length(), resultString.length());
            LogUtils.d(TAG, "guideId = " + guideId);
            if (Utils.requireLogin(this) && StringHelper.isNotEmpty(guideId)) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), ShopGuideInfoActivity.class);
                intent.putExtra("id", guideId.trim());
                startActivity(intent);
                finish();
            }
            return;
        }

        // This prefix ends in '?', so the whole query string after it becomes the sign code.
        index = resultString.indexOf("http://www.mallguide.example/addRYScore?");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String code = resultString.substring("http://www.mallguide.example/addRYScore?".length(), resultString.length());
            LogUtils.d(TAG, "code = " + code);
            if (Utils.requireLogin(this) && StringHelper.isNotEmpty(code)) {
                openDeviceSign(code.trim());
            }
            return;
        }
        
        // Hands the code back to the calling screen through setResult instead of opening one, and
        // needs no login.
        index = resultString.indexOf("http://www.mallguide.example/invitationCodeInfo/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String invitationCode = resultString.substring("http://www.mallguide.example/invitationCodeInfo/".length(), resultString.length());
            LogUtils.d(TAG, "invitationCode = " + invitationCode);
            if (StringHelper.isNotEmpty(invitationCode)) {
                Intent intent = new Intent();
                intent.putExtra("id", invitationCode.trim());
                setResult(RESULT_OK, intent);
                finish();
            }
            
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/buyer/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String buyerId = resultString.substring("http://www.mallguide.example/buyer/".length(), resultString.length());
            LogUtils.d(TAG, "buyerId = " + buyerId);
            if (StringHelper.isNotEmpty(buyerId)) {
                Intent intent = new Intent();
                intent.putExtra("id", buyerId.trim());
                intent.putExtra("isNeedAttention", true);
                intent.setClass(getApplicationContext(), BuyerDetailActivity.class);
                startActivity(intent);
                finish();
            }
            return;
        }

        index = resultString.indexOf("http://www.mallguide.example/openAppWithType/");
        LogUtils.d(TAG, "index = " + index);
        if (index != -1) {
            String barCode = resultString.substring("http://www.mallguide.example/openAppWithType/".length(), resultString.length());
            LogUtils.d(TAG, "barCode = " + barCode);
            // An empty remainder skips this branch and falls through to URL handling. A non-empty
            // one returns after navigating, without finishing this activity.
            if (StringHelper.isNotEmpty(barCode)) {
                // The remainder is split as type/id. One segment leaves dataId at -1, and two use
                // the second segment. More than two keep everything after the first slash, so
                // "shop/a/b" gives type "shop" and dataId "a/b".
                String[] values = barCode.split("/");
                if (values.length > 0) {
                    String type = values[0];

                    String dataId = "-1";

                    if (values.length == 2) {
                        dataId = values[1];
                    } else if (values.length > 2) {
                        // everything after the type is the id
                        dataId = barCode.substring(type.length() + 1);
                    }

                    NavigateToDetailUtils.navigateToDetail(this, type, dataId);

                }
                return;

            }

        }

        boolean isUrl = Utils.isValidUrl(resultString);

        if (isUrl) {
            boolean isMallGuideUrl = isMallGuideHost(resultString);
            // For the service's own hosts, uuid is appended with '?' or '&' depending on whether a
            // query already exists. So X becomes X?uuid=U and X?a=1 becomes X?a=1&uuid=U. Other
            // URLs pass unchanged.
            mUrl = isMallGuideUrl ? resultString + (resultString.indexOf("?") != -1 ? "&" : "?") + "uuid=" + deviceUuid : resultString;

            // Pages carrying needMallLifeLogin=true need a login. A user who is logged in through
            // a third party, or not at all, is sent to LoginActivity with third-party options
            // hidden and pendingMallLogin set. This screen stays open so the login broadcast can
            // complete the request.
            if (isMallGuideUrl && mUrl.indexOf("needMallLifeLogin=true") != -1) {

                if (Utils.isLoggedIn()) {
                    if (Utils.isThirdPartyLoggedIn()) {
                        pendingMallLogin = true;
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("isShowThirdPartyLogin", false);
                        startActivity(intent);
                    } else {
                        openWebWithUserId();
                    }

                } else {
                    pendingMallLogin = true;
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isShowThirdPartyLogin", false);
                    startActivity(intent);
                }

            } else if (isMallGuideUrl) {
                Intent intent = new Intent(this, WebDetailActivity.class);
                intent.putExtra("url", mUrl);
                startActivity(intent);
                finish();
            } else {
                // Any other valid URL is handed to the system VIEW intent.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content = Uri.parse(mUrl);
                intent.setData(content);
                startActivity(intent);
                finish();
            }

        } else {
            // The preview restarts after 5000 ms, so scanning resumes without user action.
            ToastHelper.show(this, getString(R.string.not_effective_qrcode));
            //if scan failed
            scheduleRestart(5000);
        }

    }

    /**
     * Matches the bare host or any subdomain of it. A host that merely ends in the same letters
     * without the preceding dot does not match. Text with no parseable host returns false.
     */
    private static boolean isMallGuideHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Lower-casing with a fixed locale makes the comparison case-insensitive whatever the
        // device language.
        host = host.toLowerCase(Locale.US);
        return host.equals("mallguide.example") || host.endsWith(".mallguide.example");
    }

    private void openDeviceSign(String signCode) {
        Intent intent = new Intent(CaptureActivity.this, DeviceSignActivity.class);
        intent.putExtra("id", signCode);

        startActivity(intent);
        finish();
    }

    private void openDeviceLogin(String loginCode) {
        Intent intent = new Intent(CaptureActivity.this, DeviceLoginActivity.class);
        intent.putExtra("id", loginCode);
        startActivity(intent);
        finish();
    }

    /**
     * Appends the value saved under bindPhoneNumber as userId with '&'. This works because mUrl
     * already carries the uuid query added in handleScanText for these hosts.
     */
    final void openWebWithUserId() {
        String userId = SharedPreferencesHelper.getInstance().getString("bindPhoneNumber");
        mUrl = mUrl + "&userId=" + userId;

        Intent intent = new Intent(CaptureActivity.this, WebDetailActivity.class);
        intent.putExtra("url", mUrl);
        startActivity(intent);
        finish();
    }

    /**
     * Callbacks for the coupon request; both the success and failure paths dismiss the progress
     * dialog shown by receiveCoupon.
     */
    private UiDisplayListener<ReceiveCouponModel> receiveCouponListener = new UiDisplayListener<ReceiveCouponModel>() {

        @Override
        public void onDataLoaded(ReceiveCouponModel receiveCouponModel) {
            handleCouponResponse(receiveCouponModel);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(CaptureActivity.this, getString(R.string.tips_receive_coupon_fail));
        }

        // On success, the info field picks the message: "02" the card text, "03" and "04" a shared
        // coupon text, and any other value an empty one. On failure, code "15" selects the expiry
        // text and any other code the generic error. A null model only shows a toast and keeps
        // this screen open.
        private void handleCouponResponse(ReceiveCouponModel data) {
            ProgressDialogHelper.dismissCurrent();
            if (data != null) {
                if (data.success) {
                    Intent intent = new Intent(CaptureActivity.this, ReceiveCouponActivity.class);
                    intent.putExtra("couponSuccess", true);
                    intent.putExtra("type", data.info);
                    String msg = "";
                    if ("02".equalsIgnoreCase(data.info)) {
                        msg = getString(R.string.tips_receive_coupon_card);
                    } else if ("03".equalsIgnoreCase(data.info)) {
                        msg = getString(R.string.tips_receive_coupon_counpon);
                    } else if ("04".equalsIgnoreCase(data.info)) {
                        msg = getString(R.string.tips_receive_coupon_counpon);
                    }

                    intent.putExtra("message", msg);
                    startActivity(intent);
                    finish();

                } else {
                    Intent intent = new Intent(CaptureActivity.this, ReceiveCouponActivity.class);
                    intent.putExtra("couponSuccess", false);
                    String msg = "";
                    if ("15".equalsIgnoreCase(data.code)) {
                        msg = getString(R.string.tips_coupon_expiry);
                    } else {
                        msg = getString(R.string.tips_coupon_code_error);
                    }

                    intent.putExtra("message", msg);
                    startActivity(intent);
                    finish();
                }
            } else {
                ToastHelper.show(CaptureActivity.this, getString(R.string.tips_receive_coupon_fail));
            }
        }

    };

    /**
     * Shows the progress dialog, then passes couponCode to the controller; results come back
     * through receiveCouponListener, which dismisses the dialog.
     */
    final void receiveCoupon() {
        if (receiveCouponController == null) {
            receiveCouponController = new ReceiveCouponController(receiveCouponListener);
        }
        ProgressDialogHelper.showDefault(this);
        receiveCouponController.setCouponId(couponCode);

    }

}
