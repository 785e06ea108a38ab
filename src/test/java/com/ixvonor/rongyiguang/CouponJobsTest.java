/*
 * Robolectric tests that drive the app's coupon, red-envelope and deductible-coupon screens
 * against a local MallServer, which is started with the app before each test and stopped after it.
 * Each test builds an activity, seeds or logs in through the server when it needs an account, and
 * polls with StartApp.waitFor until asynchronous loads settle. It then clicks by visible text,
 * takes the next screen from StartApp.follow and asserts on shown text, view state or the server's
 * stored account. The redEnvelopeList helper gives two tests the same logged-in, seeded, fully
 * loaded starting list.
 */
package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.fragment.home.HomeCouponFragment;
import com.ixvonor.rongyiguang.fragment.packets.NotUsedRebateFragment;
import com.ixvonor.rongyiguang.fragment.deductibleCoupon.UsableDeductibleCouponFragment;
import com.ixvonor.rongyiguang.ui.CaptureActivity;
import com.ixvonor.rongyiguang.ui.CouponActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.MyDeductibleCouponListActivity;
import com.ixvonor.rongyiguang.ui.RebateListActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import mallserver.MallServer;

import static com.ixvonor.rongyiguang.StartApp.rows;
import static com.ixvonor.rongyiguang.StartApp.waitFor;
import static org.junit.Assert.*;

/** The coupon jobs: browse, detail, red envelopes, receive by QR code, deductible coupons. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CouponJobsTest {
    /**
     * Assigned a fresh value before every test and handed to StartApp.stop after it, so tests that
     * log in or seed data get their own server.
     */
    MallServer server;

    @Before
    public void start() throws Exception {
        server = StartApp.startServerAndApp();
    }

    @After
    public void stop() throws Exception {
        StartApp.stop(server);
    }

    @Test
    public void browseCoupons() throws Exception {
        Activity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // four coupons and the list's closing spacer
        assertTrue(waitFor(() -> rows(a.getWindow().getDecorView()) == 5));
    }


    @Test
    public void couponListMoreDoesNotRepeatRows() throws Exception {
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The first page must be complete before loading more; otherwise the later count of 5
        // could pass without a second page ever being requested.
        assertTrue(waitFor(() -> rows(a.getWindow().getDecorView()) == 5));
        // Calls loadMoreData directly on each HomeCouponFragment the activity holds, instead of
        // scrolling the list to its end.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof HomeCouponFragment) ((HomeCouponFragment) f).loadMoreData();
        // The method reference is bound to the SuperRecyclerView found once, when this line runs,
        // and waitFor re-checks isLoadingMore on that same view.
        assertTrue(waitFor(StartApp.first(a.getWindow().getDecorView(), SuperRecyclerView.class)::isLoadingMore)); // the next page came back empty
        // Still four coupons plus the spacer, so an empty next page added no copies of earlier
        // rows.
        assertEquals(5, rows(a.getWindow().getDecorView()));
    }

    @Test
    public void couponDetail() throws Exception {
        Activity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Its result isn't asserted, and it waits for any row rather than all five before the
        // click by title.
        waitFor(() -> rows(a.getWindow().getDecorView()) > 0);
        StartApp.clickText(a, "双人下午茶");
        Activity detail = StartApp.follow(a);
        // Checked by simple class name, so the test needs no reference to the detail activity's
        // class.
        assertEquals("CouponDetailActivity", detail.getClass().getSimpleName());
        assertTrue(StartApp.shows(detail, "本优惠券适用门店共有1家。"));
    }


    @Test
    public void groupCouponInStockCanBeBought() throws Exception {
        // The detail screen loads group coupon "q2", passed under the extra key "id".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GroupCouponDetailActivity.class).putExtra("id", "q2");
        Activity a = Robolectric.buildActivity(GroupCouponDetailActivity.class, i).setup().get();
        Button pay = a.findViewById(R.id.mBtPay);
        // Enabled state and label must both hold in the same poll; contentEquals is used because
        // getText returns a CharSequence.
        assertTrue(waitFor(() -> pay.isEnabled() && a.getString(R.string.apply_to).contentEquals(pay.getText())));
    }

    @Test
    public void groupCouponOrderShowsTheBoundPhoneAndTheCouponAndPointsCard() throws Exception {
        // The order screen reached below needs a logged-in account on this server.
        StartApp.logIn(server);
        SharedPreferencesHelper.getInstance().putString("bindPhoneNumber", "13800000001"); // as the phone login stores it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GroupCouponDetailActivity.class).putExtra("id", "q2");
        Activity a = Robolectric.buildActivity(GroupCouponDetailActivity.class, i).setup().get();
        // The pay button is clicked by its label, so it must be enabled before the click.
        assertTrue(waitFor(() -> a.findViewById(R.id.mBtPay).isEnabled()));
        StartApp.clickText(a, a.getString(R.string.apply_to));
        Activity order = StartApp.follow(a);
        assertTrue(StartApp.shows(order, "当前手机号：13800000001"));
        assertTrue(StartApp.shows(order, order.getString(R.string.apply_order_use_score))); // the red envelope, coupon and points card
        // Submit is polled because it may turn enabled only after the order screen finishes
        // loading.
        assertTrue(waitFor(() -> order.findViewById(R.id.btn_submit).isEnabled()));
    }

    /** A logged-in user's red envelopes, once the unused ones are listed. */
    RebateListActivity redEnvelopeList() throws Exception {
        // logIn returns the phone number, which is the key for seeding this account's rebates
        // before the activity's first load.
        String phone = StartApp.logIn(server);
        server.give(phone, "rebates");
        RebateListActivity a = Robolectric.buildActivity(RebateListActivity.class).setup().get();
        // Rows are counted inside the unused-rebates fragment's view, not the whole window.
        View page = StartApp.page(a, NotUsedRebateFragment.class);
        // Asserting inside the helper means each caller starts from a list already holding its 3
        // rows.
        assertTrue(waitFor(() -> rows(page) == 3));
        return a;
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp") // a phone's height: the header leaves the commodity list room below it
    public void redEnvelopes() throws Exception {
        RebateListActivity a = redEnvelopeList();
        StartApp.clickText(a, "满减券");
        Activity detail = StartApp.follow(a);
        assertTrue(StartApp.shows(detail, "有效期至2030-12-31"));
        assertTrue(StartApp.shows(detail, "青禾 经典款1")); // a commodity envelope lists its commodities on cards
    }


    @Test
    public void redEnvelopeMoreDoesNotRepeatRows() throws Exception {
        RebateListActivity a = redEnvelopeList();
        View page = StartApp.page(a, NotUsedRebateFragment.class);
        // Same direct load-more call as in the coupon list test, here on
        // NotUsedRebateFragment.loadMore.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof NotUsedRebateFragment) ((NotUsedRebateFragment) f).loadMore();
        assertTrue(waitFor(StartApp.first(page, SuperRecyclerView.class)::isLoadingMore)); // the next page came back empty
        // Three rows remain, so an empty next page leaves the list as it was.
        assertEquals(3, rows(page));
    }

    @Test
    public void receiveCouponByQrCode() throws Exception {
        String phone = StartApp.logIn(server);
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // Only the decoded text matters here; the other Result fields and the second argument are
        // null and the last is 1f, and the text ends in the coupon id r2.
        scan.handleDecode(new Result("http://www.mallguide.example/receiveCoupon/r2", null, null, null), null, 1f);
        Activity result = StartApp.follow(scan);
        // No rebates are given in this test, so the coupon received from the scan is expected
        // first in the account's "rebates" array.
        assertEquals("r2", server.account(phone).getAsJsonArray("rebates").get(0).getAsJsonObject().get("id").getAsString());
        // The check button on the result screen is expected to open the red-envelope list.
        result.findViewById(R.id.mBtnCheck).performClick();
        assertEquals(RebateListActivity.class, StartApp.follow(result).getClass());
    }

    @Test
    public void deductibleCoupons() throws Exception {
        String phone = StartApp.logIn(server);
        server.give(phone, "rebates");
        MyDeductibleCouponListActivity a = Robolectric.buildActivity(MyDeductibleCouponListActivity.class).setup().get();
        View page = StartApp.page(a, UsableDeductibleCouponFragment.class);
        // The list must be filled before "新人红包" can be found and clicked.
        assertTrue(waitFor(() -> rows(page) == 3));
        StartApp.clickText(a, "新人红包");
        Activity detail = StartApp.follow(a);
        assertTrue(StartApp.shows(detail, "新人红包"));
        // an ordinary coupon is drawn in the red set, as on the other coupon detail screen
        assertEquals(detail.getResources().getColor(R.color.deductible_coupon_red),
                ((android.widget.TextView) detail.findViewById(R.id.tv_discount)).getCurrentTextColor());
    }

    // DeductibleCouponDetailActivity: the coupon handed in was bound before its pages and stamps were made
    @Test
    public void aUsedCouponOpensWithItsStamp() throws Exception {
        String phone = StartApp.logIn(server);
        server.give(phone, "rebates");
        // the new user's gift, used, of the kind whose row hands the whole coupon with its commodities to the detail
        JsonObject used = server.account(phone).getAsJsonArray("rebates").get(0).getAsJsonObject();
        // These edits come after give and before the list activity is built, so the list's first
        // load reads them.
        used.addProperty("status", 1);
        used.addProperty("relatedType", 5);
        used.add("commodityList", server.table("commodities"));
        MyDeductibleCouponListActivity a = Robolectric.buildActivity(MyDeductibleCouponListActivity.class).setup().get();
        // The coupon is looked for under the "已失效" tab.
        StartApp.clickText(a, "已失效");
        StartApp.clickText(a, "新人红包");
        Activity detail = StartApp.follow(a);
        // A non-null drawable on iv_type is taken as the stamp being shown.
        assertNotNull(((android.widget.ImageView) detail.findViewById(R.id.iv_type)).getDrawable());
    }

}
