/*
 * Runs the app's account screens end to end under Robolectric against a MallServer that start
 * brings up with StartApp.startServerAndApp before each test and stop shuts down after it. Each
 * test types into views found by id and clicks. It then polls with waitFor until a screen
 * finishes, a toast appears or the server's JSON account changes. Finally it checks both that
 * account and the keys the app left in SharedPreferencesHelper. logInByPassword and logInBySmsCode
 * are shared login steps, while most other tests log in through StartApp.logIn, which hands back
 * the phone whose account they then read. A result started by one screen is carried into the next
 * by hand with StartApp.follow or ShadowActivity.receiveResult.
 */
package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;
import com.ixvonor.rongyiguang.fragment.BindPhoneNumberFragment;
import com.ixvonor.rongyiguang.fragment.login.LoginFragment;
import com.ixvonor.rongyiguang.fragment.login.PhoneLoginFragment;
import com.ixvonor.rongyiguang.fragment.profile.MyFaceScoreFragment;
import com.ixvonor.rongyiguang.im.service.SystemMessagePushService;
import com.ixvonor.rongyiguang.ui.CaptureActivity;
import com.ixvonor.rongyiguang.ui.ChangePasswordActivity;
import com.ixvonor.rongyiguang.ui.CheckCouponDialogActivity;
import com.ixvonor.rongyiguang.ui.FindPasswordFirstStepActivity;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.ui.LoginActivity;
import com.ixvonor.rongyiguang.ui.ManageAddressActivity;
import com.ixvonor.rongyiguang.ui.MoreActivity;
import com.ixvonor.rongyiguang.ui.RegisterFirstStepActivity;
import com.ixvonor.rongyiguang.ui.UserInfoActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.tencent.tauth.Tencent;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.experimental.LazyApplication;

import mallserver.MallServer;

import static com.ixvonor.rongyiguang.StartApp.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log in, register, reset the password, the mine page, profile, addresses, points. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {
    /**
     * Assigned afresh in start before every test and passed to StartApp.stop afterwards; tests
     * seed it with addUser or by editing account JSON, and read sent codes and stored accounts
     * back from it.
     */
    MallServer server;
    /**
     * Fetched when JUnit builds the test instance, before start runs; assertions read login state
     * from it by key, and the logged-out checks expect the empty string for jsessionid and
     * userPassword.
     */
    SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();

    @Before
    public void start() throws Exception {
        server = StartApp.startServerAndApp();
    }

    @After
    public void stop() throws Exception {
        StartApp.stop(server);
    }

    /** Logs the phone in on the password page and waits until the login screen has finished. */
    void logInByPassword(String phone, String password) throws Exception {
        // setup takes the activity through create, start and resume, so its login pages exist
        // before page looks one up.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // page hands back the view of the LoginFragment page, where the password form's fields and
        // login button live.
        View v = StartApp.page(a, LoginFragment.class);
        ((EditText) v.findViewById(R.id.met_account)).setText(phone);
        ((EditText) v.findViewById(R.id.met_password)).setText(password);
        v.findViewById(R.id.bt_login).performClick();
        // Finishing is the sign that the login answer came back as a success; waitFor's boolean is
        // asserted so a screen that never finishes fails here rather than at a later check.
        assertTrue(waitFor(a::isFinishing));
    }

    @Test
    public void logInWithPassword() throws Exception {
        server.addUser("13800000001", "secret1");
        logInByPassword("13800000001", "secret1");
        // The userId the app stored must match the one the server assigned to this phone's
        // account.
        assertEquals(server.account("13800000001").get("userId").getAsString(), sp.getString("userId"));
        // A non-empty session id shows the login answer's session was kept for later requests.
        assertFalse(sp.getString("jsessionid").isEmpty());
    }

    /** Logs the phone in on the SMS-code page with the code the server sent; answers the finished login screen. */
    LoginActivity logInBySmsCode(String phone) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // PhoneLoginFragment is the SMS-code page; it shares the account and login button ids with
        // the password page.
        View v = StartApp.page(a, PhoneLoginFragment.class);
        ((EditText) v.findViewById(R.id.met_account)).setText(phone);
        v.findViewById(R.id.btn_get_auth_code).performClick();
        // The server records each code it sends, so lastCode stays null until the app's request
        // has arrived; reading it earlier would type null into the code field.
        assertTrue(waitFor(() -> server.lastCode() != null));
        ((EditText) v.findViewById(R.id.met_auth_code)).setText(server.lastCode());
        v.findViewById(R.id.bt_login).performClick();
        assertTrue(waitFor(a::isFinishing));
        // Returned so a caller can inspect what the finished screen started next, such as the gift
        // screen for a new account.
        return a;
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        server.addUser("13800000001", "secret1");
        logInBySmsCode("13800000001");
        assertEquals(server.account("13800000001").get("userId").getAsString(), sp.getString("userId"));
    }


    @Test
    public void logInAgainAfterLogoutLogsIntoChat() throws Exception {
        // The push service is created before either login, so it is running while isImLogin is set
        // and later cleared.
        Robolectric.buildService(SystemMessagePushService.class).create();
        server.addUser("13800000001", "secret1");
        logInBySmsCode("13800000001");
        assertTrue(sp.getBoolean("isImLogin"));
        MoreActivity m = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Logout is the cancellation entry on the more screen, confirmed with the dialog's
        // positive button; the flag clearing shows the chat session was left.
        StartApp.clickText(m, m.getString(R.string.cancellation_title));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(waitFor(() -> !sp.getBoolean("isImLogin")));
        // A second login, by password this time, must set isImLogin again; logInByPassword has
        // already waited for the screen to finish, so the flag is read without polling.
        logInByPassword("13800000001", "secret1");
        assertTrue(sp.getBoolean("isImLogin"));
    }

    @Test
    public void newAccountByCodeIsShownItsGift() throws Exception {
        // This phone was never added with addUser, so the code login creates its account on the
        // server.
        LoginActivity a = logInBySmsCode("13800000002");
        // getNextStartedActivity takes the oldest intent the login screen started, which must be
        // the coupon dialog screen.
        assertEquals(CheckCouponDialogActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The new account's first rebate on the server carries the title 新人红包.
        assertEquals("新人红包", server.account("13800000002").getAsJsonArray("rebates").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void wrongPasswordStaysLoggedOut() throws Exception {
        server.addUser("13800000001", "secret1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View v = StartApp.page(a, LoginFragment.class);
        ((EditText) v.findViewById(R.id.met_account)).setText("13800000001");
        ((EditText) v.findViewById(R.id.met_password)).setText("secret2");
        v.findViewById(R.id.bt_login).performClick();
        assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused login leaves the screen open and enables the button again for another try.
        assertFalse(a.isFinishing());
        assertTrue(v.findViewById(R.id.bt_login).isEnabled());
        assertEquals("", sp.getString("jsessionid"));
    }

    @Test
    public void emptyPhoneAsksForThePhone() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View v = StartApp.page(a, LoginFragment.class);
        // Nothing is typed, so the form stops before sending anything and shows 请输入手机号.
        v.findViewById(R.id.bt_login).performClick();
        assertTrue(waitFor(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        // A session id the server never issued; the address list's first request with it is
        // expected to be refused.
        sp.putString("jsessionid", "expired");
        Robolectric.buildActivity(ManageAddressActivity.class).setup();
        // The one-slot array lets the polling lambda keep the intent it pulled, since a lambda
        // cannot assign a local variable; the application's shadow is polled because the login
        // screen is expected there rather than on the address screen.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The stale id is wiped as the login screen opens.
        assertEquals("", sp.getString("jsessionid"));
    }

    /**
     * Casts whatever view has that id to EditText, so an id of another view type throws
     * ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void register() throws Exception {
        // The login screen is opened first so that, after registering, its password field can be
        // checked for the new password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View l = StartApp.page(login, LoginFragment.class);
        Activity a = Robolectric.buildActivity(RegisterFirstStepActivity.class).setup().get();
        type(a, R.id.met_phone_number, "13900000002");
        a.findViewById(R.id.bt_get_auth_code).performClick();
        // Waits for the send-success toast so that lastCode below is the code for this phone's
        // request and not null.
        assertTrue(waitFor(() -> ShadowToast.showedToast(a.getString(R.string.sms_send_success))));
        type(a, R.id.met_auth_code, server.lastCode());
        type(a, R.id.met_nike_name, "小明");
        type(a, R.id.met_password, "password8");
        a.findViewById(R.id.bt_commit).performClick();
        // The register screen finishes once the server has made the account and the app has logged
        // it in.
        assertTrue(waitFor(a::isFinishing));
        assertEquals("小明", server.account("13900000002").get("nickname").getAsString());
        assertFalse(sp.getString("jsessionid").isEmpty());
        assertTrue(ShadowToast.showedToast("注册成功")); // the new user is told of the registration, not of an error
        assertEquals(CheckCouponDialogActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName()); // and shown its gift
        assertEquals("password8", ((EditText) l.findViewById(R.id.met_password)).getText().toString()); // the login screen is filled in
        assertEquals("", sp.getString("userPassword")); // the password is not kept in the preferences
    }

    @Test
    public void resetPassword() throws Exception {
        server.addUser("13800000001", "secret1");
        // The bound phone is stored before the screens open; once the reset is done the open login
        // screen logs in with the new password.
        sp.putString("bindPhoneNumber", "13800000001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartApp.page(login, LoginFragment.class);
        Activity a = Robolectric.buildActivity(FindPasswordFirstStepActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000001");
        a.findViewById(R.id.bt_find).performClick();
        // follow hands over the screen the previous one started, here the code step and then the
        // new-password step.
        Activity second = StartApp.follow(a);
        type(second, R.id.met_auth_code, server.lastCode());
        second.findViewById(R.id.bt_complete).performClick();
        Activity reset = StartApp.follow(second);
        type(reset, R.id.mMetNewPassword, "newpass88");
        type(reset, R.id.mMetNewPasswordAging, "newpass88");
        reset.findViewById(R.id.mBtSetNewPassword).performClick();
        assertTrue(waitFor(reset::isFinishing));
        // The server's stored pwd shows the reset reached it.
        assertEquals("newpass88", server.account("13800000001").get("pwd").getAsString());
        assertTrue(waitFor(login::isFinishing)); // the login screen logs in again with the new password
        assertEquals("", sp.getString("userPassword"));
    }

    @Test
    public void minePageShowsPointsAndSignsIn() throws Exception {
        // logIn hands back the phone of the account it made and logged in.
        String phone = StartApp.logIn(server);
        Activity a = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        a.findViewById(R.id.rb_my).performClick();
        TextView points = (TextView) a.findViewById(R.id.view_04b3), sign = (TextView) a.findViewById(R.id.sign_view);
        // A fresh account shows 100 points and the 签到 label before any tap.
        assertTrue(waitFor(() -> "100".contentEquals(points.getText()) && "签到".contentEquals(sign.getText())));
        sign.performClick();
        assertTrue(waitFor(() -> "今日已签".contentEquals(sign.getText())));
        // One sign-in adds 5 points on the server: 100 becomes 105.
        assertEquals(105, server.account(phone).get("score").getAsInt());
    }

    @Test
    public void changeNickname() throws Exception {
        String phone = StartApp.logIn(server);
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The nickname row opens the edit screen, which follow then returns.
        StartApp.clickText(info, info.getString(R.string.user_info_nickname));
        Activity a = StartApp.follow(info);
        type(a, R.id.met_user_name_input, "新名字");
        a.findViewById(R.id.bt_save).performClick();
        assertTrue(waitFor(a::isFinishing));
        assertEquals("新名字", server.account(phone).get("nickname").getAsString());
        // Back on the profile, the new nickname shows without the screen being reopened.
        assertTrue(StartApp.shows(info, "新名字"));
    }

    @Test
    public void avatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        String phone = StartApp.logIn(server);
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The head image opens a chooser dialog, and its album entry starts a picker for a result.
        info.findViewById(R.id.iv_user_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_avatar_from_pic).performClick();
        // A real 600 by 600 PNG in the cache dir gives the crop step a file it can decode.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker intent the profile started with RESULT_OK and the file's Uri, as an
        // album would.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // The profile then starts the cropper for a result; its intent is kept so the crop's
        // answer can be routed back.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(com.ixvonor.rongyiguang.ui.CropImageActivity.class, crop).setup().get();
        BrowseJobsTest.layout(cropper); // the crop frame is set when the picture is first drawn
        // Drawing the laid-out window once onto a 480 by 800 bitmap runs the first-draw step that
        // sets the crop frame.
        cropper.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
        StartApp.clickText(cropper, cropper.getString(R.string.crop_crop));
        // Hands the code and intent the cropper set on finishing back to the profile, which then
        // uploads the cropped picture.
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(waitFor(() -> info.getString(R.string.avatar_upload_success).equals(ShadowToast.getTextOfLatestToast())));
        // The server's headImg now points at an uploaded file under /img/head.
        assertTrue(server.account(phone).get("headImg").getAsString().contains("/img/head"));
        android.widget.ImageView head = info.findViewById(R.id.iv_user_head);
        // the new picture shows; Picasso's worker is done with it before the next test starts
        assertTrue(waitFor(() -> head.getDrawable().getClass().getSimpleName().equals("PicassoDrawable")));
    }

    @Test
    public void changePassword() throws Exception {
        String phone = StartApp.logIn(server);
        Activity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // secret1 is the password StartApp.logIn's account is expected to have; the new one is
        // typed twice so the two fields match.
        type(a, R.id.met_old_password, "secret1");
        type(a, R.id.met_new_password, "secret22");
        type(a, R.id.met_new_password_aging, "secret22");
        a.findViewById(R.id.bt_save).performClick();
        assertTrue(waitFor(a::isFinishing));
        assertEquals("secret22", server.account(phone).get("pwd").getAsString());
        // After the change no password is left in the preferences.
        assertEquals("", sp.getString("userPassword"));
    }


    @Test
    public void accountWithPasswordIsOfferedToChangeIt() throws Exception {
        StartApp.logIn(server);
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Both rows are checked in one poll, since the account info loads after the screen opens:
        // the change row visible and the set row gone.
        assertTrue(waitFor(() -> info.findViewById(R.id.layout_change_password).getVisibility() == View.VISIBLE && info.findViewById(R.id.layout_tv_set_pwd).getVisibility() == View.GONE));
    }

    @Test
    public void accountWithoutPasswordSetsOneThenBindsAPhone() throws Exception {
        Tencent.setSignIn("qq-open-1", "QQ用户", null); // a QQ account has neither password nor phone
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartApp.page(login, LoginFragment.class);
        // The QQ button completes the sign-in set up above, after which the login screen finishes.
        StartApp.clickText(login, login.getString(R.string.login_by_qq));
        assertTrue(waitFor(login::isFinishing));
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // An account without a password shows the set-password row instead of the change row.
        StartApp.clickText(info, "设置密码");
        Activity set = StartApp.follow(info);
        type(set, R.id.metUserNameInput, "password8");
        // Confirming the new password closes that screen and returns to the profile.
        set.findViewById(R.id.btnConfirm).performClick();
        assertTrue(waitFor(set::isFinishing));
        StartApp.clickText(info, info.getString(R.string.user_info_phone));
        Activity bind = StartApp.follow(info);
        type(bind, R.id.met_phone_number, "13900000003");
        // The bind screen asks the server for a code, which lastCode yields once it has been sent.
        bind.findViewById(R.id.bt_get_auth_code).performClick();
        assertTrue(waitFor(() -> server.lastCode() != null));
        type(bind, R.id.met_auth_code, server.lastCode());
        bind.findViewById(R.id.bt_bind).performClick();
        assertTrue(waitFor(bind::isFinishing));
        // The phone row now reads the number followed by the bound suffix.
        assertTrue(StartApp.shows(info, "13900000003" + info.getString(R.string.boundPhoneNumber)));
        assertTrue(StartApp.shows(info, "修改密码"));
        // find gives null when no view shows the text, so the set-password row must be gone.
        assertNull(StartApp.find(info.getWindow().getDecorView(), "设置密码"));
    }

    @Test
    public void bindAnswerAfterLeavingTheOlderBindPageIsDropped() throws Exception {
        StartApp.logIn(server);
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup(); // no screen hosts this older page
        // Commits at once through executePendingTransactions, so the fragment's views can be found
        // on the following lines.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, BindPhoneNumberFragment.newInstance(0)).commit();
        c.get().getSupportFragmentManager().executePendingTransactions();
        ((FloatLabel) c.get().findViewById(R.id.fl_phone_number)).getEditText().setText("13900000003");
        ((FloatLabel) c.get().findViewById(R.id.fl_auth_code)).getEditText().setText("123456");
        // The bind request goes out here; the test passes as long as nothing throws while the late
        // answer is delivered.
        c.get().findViewById(R.id.pb_bind).performClick();
        c.pause().stop().destroy(); // the user leaves before the answer comes
        StartApp.stop(server); // the answer lands
        shadowOf(Looper.getMainLooper()).idle(); // and reaches no destroyed page
    }

    @Test
    public void addAddressWithProvincePicker() throws Exception {
        String phone = StartApp.logIn(server);
        Activity list = Robolectric.buildActivity(ManageAddressActivity.class).setup().get();
        StartApp.clickText(list, list.getString(R.string.add_address));
        Activity edit = StartApp.follow(list);
        type(edit, R.id.met_name_input, "张三");
        type(edit, R.id.met_phone_input, "13700000003");
        type(edit, R.id.et_detail_address, "长安街1号");
        // The region field opens the province picker, which follow returns.
        edit.findViewById(R.id.tv_edit_address).performClick();
        Activity picker = StartApp.follow(edit);
        StartApp.clickText(picker, "北京市");
        StartApp.clickText(picker, "东城区");
        // Choosing a district finishes the picker straight away, with no wait.
        assertTrue(picker.isFinishing());
        // Routes the picker's result intent back to the edit screen as a RESULT_OK answer to the
        // intent it started.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        edit.findViewById(R.id.bt_commit).performClick();
        assertTrue(waitFor(edit::isFinishing));
        JsonObject stored = server.account(phone).getAsJsonArray("addresses").get(0).getAsJsonObject();
        // The saved address carries the district chosen in the picker.
        assertEquals("东城区", stored.get("districtName").getAsString());
        SuperRecyclerView rows = (SuperRecyclerView) list.findViewById(R.id.recycle_view);
        // The list reloads once the edit screen closes and shows the one address.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        assertTrue(StartApp.shows(list, list.getString(R.string.address_delete)));
    }

    static Activity scan(String code) throws InterruptedException {
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // Feeds a ZXing Result holding only the code's text straight to handleDecode, with no
        // camera frame; follow then returns the screen the scan opens.
        scan.handleDecode(new Result(code, null, null, null), null, 1f);
        return StartApp.follow(scan);
    }


    @Test
    public void deleteAddressFromTheList() throws Exception {
        String phone = StartApp.logIn(server);
        // Adds one address to the server's account before the list screen loads it.
        server.account(phone).add("addresses", new JsonParser().parse("[{\"id\":\"ad1\",\"consignee\":\"张三\",\"phone\":\"13700000003\",\"address\":\"长安街1号\",\"status\":\"1\"}]"));
        Activity list = Robolectric.buildActivity(ManageAddressActivity.class).setup().get();
        RecyclerView rows = ((SuperRecyclerView) list.findViewById(R.id.recycle_view)).getRecyclerView();
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        // The rows get no height from the screen's layout, so the list is laid out alone to create
        // its first row.
        BrowseJobsTest.layout(rows);
        // The row's delete asks for confirmation, and the positive button sends the delete.
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(waitFor(() -> server.account(phone).getAsJsonArray("addresses").size() == 0));
    }

    @Test
    public void qrDeviceLoginAndSignIn() throws Exception {
        String phone = StartApp.logIn(server);
        // A device-login code; the opened screen's title turns to login_loaded once the server
        // accepts it.
        Activity device = scan("http://www.mallguide.example/userLogin/device42");
        TextView title = (TextView) device.findViewById(R.id.tv_title);
        assertTrue(waitFor(() -> device.getString(R.string.login_loaded).contentEquals(title.getText())));
        // A sign-in code for mall m1 shows the success status and adds 5 points: 100 becomes 105.
        Activity sign = scan("http://www.mallguide.example/addRYScore?mall=m1");
        assertTrue(StartApp.shows(sign, sign.getString(R.string.device_sign_status_success)));
        assertEquals(105, server.account(phone).get("score").getAsInt());
    }

    @Test
    public void qqLogin() throws Exception {
        Tencent.setSignIn("qq-open-1", "QQ用户", null);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartApp.page(a, LoginFragment.class);
        StartApp.clickText(a, a.getString(R.string.login_by_qq));
        assertTrue(waitFor(a::isFinishing));
        // The third-party open id is stored and the login is flagged as third-party.
        assertEquals("qq-open-1", sp.getString("openId"));
        assertTrue(sp.getBoolean("isThirdPartyLogin"));
    }

    @Test
    public void weiboLogin() throws Exception {
        // Sets up the Weibo sign-in that the login button then completes.
        ShareSDK.setSignIn(SinaWeibo.NAME, "wb-open-1", "微博用户", null);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartApp.page(a, LoginFragment.class);
        StartApp.clickText(a, a.getString(R.string.login_by_weibo));
        assertTrue(waitFor(a::isFinishing));
        assertEquals("wb-open-1", sp.getString("openId"));
        assertTrue(ShadowToast.showedToast("已获取账号信息")); // the user info arrived; no "account not found"
    }

    @Test
    public void faceScoreHeaderFoldsUpOnAnUpwardDrag() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get(); // no screen hosts the points records
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFaceScoreFragment.newInstanceWithUrl("")).commit();
        a.getSupportFragmentManager().executePendingTransactions();
        // Runs the posted work so the pages are built before the drag.
        shadowOf(Looper.getMainLooper()).idle();
        View pages = a.findViewById(R.id.interception_layout);
        // A press at y 400, ten moves up in 20-pixel steps to y 200 and a release there make a
        // 200-pixel upward drag.
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 400, 0));
        for (int y = 380; y >= 200; y -= 20) pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 200, 0));
        // A negative translation means the header moved up.
        assertTrue(pages.getTranslationY() < 0);
    }

    @Test
    public void pointsPage() throws Exception {
        StartApp.logIn(server);
        Activity a = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // Opens the mine tab, whose points row leads to the web page.
        a.findViewById(R.id.rb_my).performClick();
        StartApp.clickText(a, a.getString(R.string.profile_row_score));
        Intent[] next = new Intent[1];
        // the home screen may start other pages of its own meanwhile; the row opens the web page
        assertTrue(waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].hasExtra("url")));
        // The URL carries the account's 100 points as its score parameter.
        assertTrue(next[0].getStringExtra("url").endsWith("score=100"));
    }
}
