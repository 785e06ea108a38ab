/*
 * Tests feedback, customer service, the line report, the more screen and app updates under
 * Robolectric, each against a fresh MallServer from startServerAndApp. Tests fill EditTexts with
 * type and tap the submit view. They then wait until the activity finishes or the server's
 * feedback table grows, and read what the server stored or what the app saved in
 * SharedPreferencesHelper. first and type are public static helpers. The recommended-app test
 * borrows BrowseJobsTest.layout to give its list a size before it reads the children.
 */
package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.ui.AttentionUsActivity;
import com.ixvonor.rongyiguang.ui.AppDownloadActivity;
import com.ixvonor.rongyiguang.ui.ContactCustomerServiceActivity;
import com.ixvonor.rongyiguang.ui.FeedBackActivity;
import com.ixvonor.rongyiguang.ui.MoreActivity;
import com.ixvonor.rongyiguang.ui.SubmitIntelligenceActivity;
import com.ixvonor.rongyiguang.ui.UpdateAppVersionActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.zip.ZipFile;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 43-47 and 52: feedback, customer service, more (about, switch server, logout), app update, recommended apps, line report. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MoreJobsTest {
    MallServer server;

    @Before
    public void start() throws Exception { server = StartApp.startServerAndApp(); }

    @After
    public void stop() throws Exception {
        StartApp.stop(server);
    }

    /**
     * Searches depth first with children in order and returns v itself if it matches; returns null
     * when nothing under v is an instance of c.
     */
    public static <T extends View> T first(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * setup runs the full start-up lifecycle, so the returned activity is already resumed and
     * visible.
     */
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * The cast throws ClassCastException if the id is not an EditText, and a missing view gives a
     * NullPointerException.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackIsStored() throws Exception {
        FeedBackActivity a = open(FeedBackActivity.class);
        type(a, R.id.met_feedback_content, "满100减20%的券，积分+红包不能同时用");
        type(a, R.id.met_feedback_contact, "13800000009");
        a.findViewById(R.id.bt_feedback_submit).performClick();
        // The activity finishing is taken as the sign that the submit went through; the table is
        // read only after that.
        assertTrue(StartApp.waitFor(a::isFinishing));
        // The stored content must keep the percent and plus signs exactly as typed.
        assertEquals("满100减20%的券，积分+红包不能同时用", server.table("feedback").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("13800000009", server.table("feedback").get(0).getAsJsonObject().get("contact").getAsString());
    }

    @Test
    public void feedbackWithoutContactIsSentOnSecondTry() throws Exception {
        FeedBackActivity a = open(FeedBackActivity.class);
        type(a, R.id.met_feedback_content, "希望增加夜间模式");
        a.findViewById(R.id.bt_feedback_submit).performClick();
        // Idling the main looper lets the missing-contact toast post before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.not_null_feedback_contact), ShadowToast.getTextOfLatestToast());
        // A second tap with the contact still empty is sent; the single row in the feedback table
        // confirms it.
        a.findViewById(R.id.bt_feedback_submit).performClick();
        assertTrue(StartApp.waitFor(a::isFinishing));
        assertEquals(1, server.table("feedback").size());
    }

    @Test
    public void lineReportIsStored() throws Exception {
        StartApp.logIn(server);
        SubmitIntelligenceActivity a = open(SubmitIntelligenceActivity.class);
        type(a, R.id.met_contact, "+86 13800000009");
        type(a, R.id.met_content, "二号线出口封闭，通行减少50%+"); // a typed % crashed the line report and a typed + became a space
        a.findViewById(R.id.bt_submit).performClick();
        // Waits on the server table rather than on the activity finishing.
        assertTrue(StartApp.waitFor(() -> server.table("feedback").size() == 1));
        assertEquals("二号线出口封闭，通行减少50%+", server.table("feedback").get(0).getAsJsonObject().get("content").getAsString());
        // The contact's leading plus and its space must also arrive unchanged.
        assertEquals("+86 13800000009", server.table("feedback").get(0).getAsJsonObject().get("contact").getAsString());
    }

    @Test
    public void customerServiceMessageIsSent() throws Exception {
        StartApp.logIn(server);
        ContactCustomerServiceActivity a = open(ContactCustomerServiceActivity.class);
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_contact, "13800000009");
        type(a, R.id.et_content, "订单一直没有发货，请帮忙查询");
        a.findViewById(R.id.btn_commit).performClick();
        assertTrue(StartApp.waitFor(a::isFinishing));
        // The contact typed is also kept locally under userContact, besides the row sent to the
        // server.
        assertEquals("13800000009", SharedPreferencesHelper.getInstance().getString("userContact"));
        assertEquals(1, server.table("feedback").size());
    }

    @Test
    public void aboutShowsServerText() throws Exception {
        AttentionUsActivity a = open(AttentionUsActivity.class);
        // The about text comes from the server, so the test polls until the view shows it exactly.
        assertTrue(StartApp.waitFor(() -> ((TextView) a.findViewById(R.id.tv_content)).getText().toString().equals("商城生活 6.7.1")));
    }

    @Test
    public void switchServerStoresChosenHost() throws Exception {
        MoreActivity a = open(MoreActivity.class);
        StartApp.clickText(a, a.getString(R.string.more_row_change_server));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String[] servers = a.getResources().getStringArray(R.array.servers);
        // Selects position 1 with id 1; the row view is passed as null.
        d.getListView().performItemClick(null, 1, 1);
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored host must be entry 1 of the servers array, the same position that was
        // clicked.
        assertEquals(servers[1], SharedPreferencesHelper.getInstance().getString("serverHost"));
    }

    @Test
    public void logoutClearsSession() throws Exception {
        StartApp.logIn(server);
        MoreActivity a = open(MoreActivity.class);
        // Looked up before logging out so the wait below can watch its visibility turn GONE.
        View cancel = a.findViewById(R.id.mBtUserCancel);
        StartApp.clickText(a, a.getString(R.string.cancellation_title));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(StartApp.waitFor(() -> cancel.getVisibility() == View.GONE));
        // An empty jsessionid shows that the stored session was cleared.
        assertEquals("", SharedPreferencesHelper.getInstance().getString("jsessionid"));
    }

    @Test
    public void updateCheckOpensUpdateScreen() throws Exception {
        // Sets the server's latest version code to 680, so the update check has a version to offer
        // and the update screen shows it.
        server.latestVersionCode = 680;
        MoreActivity a = open(MoreActivity.class);
        StartApp.clickText(a, a.getString(R.string.more_row_update_version));
        // Waits for a start request before calling follow, because the update check answers
        // asynchronously.
        assertTrue(StartApp.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        UpdateAppVersionActivity u = (UpdateAppVersionActivity) StartApp.follow(a);
        assertEquals("新版本 680", ((TextView) u.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(StartApp.shows(u, u.getString(R.string.update_now)));
    }


    @Test
    public void updateDownloadCompletes() throws Exception {
        server.latestVersionCode = 680;
        MoreActivity a = open(MoreActivity.class);
        a.findViewById(R.id.mRlUpdateVersion).performClick();
        assertTrue(StartApp.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        UpdateAppVersionActivity u = (UpdateAppVersionActivity) StartApp.follow(a);
        u.findViewById(R.id.tv_sure).performClick();
        // apkFilePath is a static field of UpdateAppVersionActivity read by reflection; it names
        // the file the download writes to.
        File apk = new File((String) ReflectionHelpers.getStaticField(UpdateAppVersionActivity.class, "apkFilePath"));
        assertTrue(StartApp.waitFor(() -> apk.length() > 0));
        // The download must be a whole zip archive with exactly one entry, not just a file with
        // some bytes in it.
        try (ZipFile zip = new ZipFile(apk)) { assertEquals(1, zip.size()); }
    }

    @Test
    public void recommendedAppsAreListed() throws Exception {
        AppDownloadActivity a = open(AppDownloadActivity.class);
        // The server's two recommended apps must fill the first RecyclerView found under the decor
        // view.
        assertTrue(StartApp.waitFor(() -> first(a.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount() == 2));
    }

    @Test
    public void recommendedAppOpensItsPage() throws Exception {
        AppDownloadActivity a = open(AppDownloadActivity.class);
        RecyclerView apps = first(a.getWindow().getDecorView(), RecyclerView.class);
        // Lays out on every poll because the list creates no child rows until it has a size.
        assertTrue(StartApp.waitFor(() -> { BrowseJobsTest.layout(a); return apps.getChildCount() > 0; }));
        apps.getChildAt(0).findViewById(R.id.view_03db).performClick();
        // The started activity's data must be the apk URL under the server's base URL for the
        // first app.
        assertEquals(server.baseUrl() + "/apk/ap1.apk", shadowOf(a).getNextStartedActivity().getDataString());
    }

}
