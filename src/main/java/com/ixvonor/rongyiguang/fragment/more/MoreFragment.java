/*
 * Runs the "more" screen. It shows the app version and offers cache clearing, update checks,
 * market rating, server switching, the feedback, contact, share and follow screens, and logout.
 * Logout is a chain: confirm dialog, IM logout, then on the UI thread a server logout request.
 * Success or failure of that request ends in clearLocalSession, which blanks the stored
 * credentials and announces the logout by local broadcast and EventBus. A local broadcast receiver
 * for the login action shows the logout button again. It is registered in onActivityCreated and
 * unregistered in onDestroy. The destroyed flag stops a late IM callback from starting a server
 * request after teardown.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.easemob.EMCallBack;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.app.AppUpdateManager;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.im.app.AppAccountHelper;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.UserLogoutController;
import com.ixvonor.rongyiguang.ui.AttentionUsActivity;
import com.ixvonor.rongyiguang.ui.ContactCustomerServiceActivity;
import com.ixvonor.rongyiguang.ui.FeedBackActivity;
import com.ixvonor.rongyiguang.ui.ShareToFriendActivity;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.AppVersionHelper;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class MoreFragment extends BaseFragment {

    /**
     * Assigned by the view injector; must not be touched before injection or after reset.
     */
    TextView versionView;
    Button userCancelButton;
    /**
     * Stays null if formatting the version string throws in onActivityCreated.
     */
    private String versionText;
    private AppUpdateManager updateManager;
    private UserLogoutController logoutController;
    /**
     * The host picked in the server dialog. It is shared between the single-choice listener, which
     * updates it, and the confirm button, which saves it.
     */
    String host;
    /**
     * Set false in onActivityCreated and true in onDestroy; requestLogout checks it.
     */
    private boolean destroyed = false;

    /**
     * Both outcomes dismiss the progress dialog and clear the local session. A failed server
     * logout still leaves the user logged out on this device.
     */
    private UiDisplayListener<DefaultModel> logoutListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onDataLoaded(DefaultModel model) {
            ProgressDialogHelper.dismissCurrent();
            clearLocalSession();
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            clearLocalSession();
        }
    };

    /**
     * Checks the action again even though the filter allows only the login action. It only shows
     * the button; hiding happens in clearLocalSession.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.rongyiguang.login".equals(intent.getAction())) {
                userCancelButton.setVisibility(View.VISIBLE);
            }
        }
    };

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Reset so a fragment whose activity is recreated can run requestLogout again.
        destroyed = false;
        try {
            // Any failure to read or format the version name is only printed, and the text view
            // then gets a null text.
            versionText = String.format(getString(R.string.version_format_string), AppVersionHelper.getVersionName(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateManager = new AppUpdateManager(getActivity());
        updateVersionView();
        // Paired with the unregister call in onDestroy.
        registerLoginReceiver();
    }

    /**
     * Only ever shows the logout button here, when already logged in; it never hides it.
     */
    private void updateVersionView() {
        versionView.setText(versionText);
        if (Utils.isLoggedIn()) {
            userCancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注我们
     */
    void openAttentionUs() {
        Utils.startActivityByClass(getActivity(), AttentionUsActivity.class);
    }

    /**
     * 分享给朋友
     */
    void openShareToFriend() {
        Utils.startActivityByClass(getActivity(), ShareToFriendActivity.class);
    }

    /**
     * 清除缓存
     */
    void cleanCache() {
        // Confirms before wiping: only the positive button clears every DataProvider table and
        // shows the success toast.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.more_row_clean_cache))
                .positiveText(getActivity().getString(R.string.str_ok))
                .negativeText(getActivity().getString(R.string.cancel))
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        DataProvider.clearAllTables();
                        ToastHelper.show(getActivity(), getString(R.string.clean_cache_succeed));
                    }

                })
                .show();
    }

    /**
     * 检查版本更新
     */
    void checkUpdate() {
        // Without a network it shows a toast and does not touch updateManager. The show-message
        // flag is set before each check.
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            updateManager.setShowMessage(true);
            updateManager.checkUpdateInfo();
        } else {
            ToastHelper.show(getActivity(), R.string.network_unavailable);
        }
    }

    /**
     * 意见反馈
     */
    void openFeedBack() {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            Utils.startActivityByClass(getActivity(), FeedBackActivity.class);
        } else {
            ToastHelper.show(getActivity(), getString(R.string.network_unavailable));
        }
    }

    /**
     * 联系客服
     */
    void openContactCustomer() {
        Utils.startActivityByClass(getActivity(), ContactCustomerServiceActivity.class);
    }

    /**
     * 评价（进入应用市场）
     */
    void gotoMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.show(getActivity(), R.string.str_rating_failed);
        }
    }

    /**
     * The positive button starts the logout chain through logoutIm. The negative button only runs
     * the default dismissal.
     */
    void showLogoutDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.act_title_quit))
                .content(getString(R.string.is_quit_user))
                .positiveText(getString(R.string.str_ok))
                .negativeText(getString(R.string.cancel))
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                              @Override
                              public void onPositive(MaterialDialog dialog) {
                                  super.onPositive(dialog);
                                  logoutIm();
                              }

                              @Override
                              public void onNegative(MaterialDialog dialog) {
                                  super.onNegative(dialog);
                              }

                          }
                )
                .show();
    }

    /**
     * The controller is created on first use and reused later. Its listener dismisses the progress
     * dialog shown here.
     */
    final void requestLogout() {
        if (!destroyed) {
            if (logoutController == null) {
                logoutController = new UserLogoutController(logoutListener);
            }
            ProgressDialogHelper.show(getActivity(), R.string.str_logout, false);
            logoutController.loadData();
        }
    }

    final void logoutIm() {
        // The IM callbacks are marshalled to the UI thread. If the fragment has no activity by
        // then, the callback does nothing, and the server logout is never requested.
        AppAccountHelper.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestLogout();
                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(getActivity(), getString(R.string.logout_error));
                        }
                    });
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Credentials are overwritten with empty strings and false flags, not removed. Code reading
     * these keys must treat empty as logged out.
     */
    final void clearLocalSession() {
        //清除本地用户登录信息
        ToastHelper.show(getActivity(), getString(R.string.logout_succeed));
        userCancelButton.setVisibility(View.GONE);

        SharedPreferencesHelper.getInstance().putString("jsessionid", "");
        SharedPreferencesHelper.getInstance().putString("userId", "");
        SharedPreferencesHelper.getInstance().putString("openId", "");
        SharedPreferencesHelper.getInstance().putString("userImId", "");
        SharedPreferencesHelper.getInstance().putString("userImPwd", "");
        SharedPreferencesHelper.getInstance().putString("userHead", "");
        SharedPreferencesHelper.getInstance().putBoolean("isImLogin", false);
        SharedPreferencesHelper.getInstance().putBoolean("isThirdPartyLogin", false);
        // The push service may be absent, so the pending IM-login flag is reset only when it
        // exists.
        if (AppApplication.getInstance().getPushService() != null) {
            AppApplication.getInstance().getPushService().setImLoginPending(false);
        }
        //本地广播 用户登出
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
        //发布用户登出事件
        EventBus.getDefault().post("com.rongyiguang.logout");
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rongyiguang.login");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, filter);
    }

    /**
     * 切换服务器环境
     */
    void changeServer() {
        // The array is copied into a list only to use indexOf. If the stored host is not one of
        // the listed servers, indexOf gives -1 and no item is preselected.
        String[] servers = getActivity().getResources().getStringArray(R.array.servers);
        final ArrayList<String> list = new ArrayList<String>();
        Collections.addAll(list, servers);
        // With nothing stored, the default host is used for the preselection.
        host = SharedPreferencesHelper.getInstance().getString("serverHost", "https://app.shop.example");
        new AlertDialog.Builder(getActivity())
                .setTitle("切换环境")
                .setSingleChoiceItems(servers, list.indexOf(host), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        host = list.get(which);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves only a non-empty host; the toast asks for a restart, so the new
                        // host is not applied to the running app here.
                        if (StringHelper.isNotEmpty(host)) {
                            SharedPreferencesHelper.getInstance().putString("serverHost", host);
                            ToastHelper.show(getActivity(), "环境切换成功，请重新启动应用!");
                        }
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Marks the fragment destroyed, removes the login receiver and clears the controller's
     * listener, so a pending logout response is not delivered to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        if (logoutController != null) {
            logoutController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so Umeng records the time this page is visible under
        // TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
