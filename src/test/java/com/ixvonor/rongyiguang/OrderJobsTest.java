/*
 * Robolectric tests that drive the app's order screens (cart, order confirmation, payment, order
 * management, evaluation, after-sales and group-coupon orders) against a local mall server started
 * fresh for each test. setUp starts the server and app, logs in by SMS code and stores the session
 * id where the app reads it. The call helper talks to the server directly, both to seed state
 * (cart lines, orders, refunds, shipments) and to check what a screen changed afterwards. Screen
 * tests build an activity, tap views, poll with StartApp.waitFor until text or list rows appear,
 * and read the next started intent with waitStarted. MallServer.paid, reset to false before each
 * test, decides whether payments succeed.
 */
package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.google.gson.JsonParser;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.bean.OrderDetail;
import com.ixvonor.rongyiguang.bean.MyOrderListData;
import com.ixvonor.rongyiguang.fragment.order.AllMyOrderFragment;
import com.ixvonor.rongyiguang.fragment.profile.AllOrdersFragment;
import com.ixvonor.rongyiguang.fragment.profile.NotPayingOrdersFragment;
import com.ixvonor.rongyiguang.fragment.profile.NotSpendingOrdersFragment;
import com.ixvonor.rongyiguang.fragment.profile.RefundOrdersFragment;
import com.ixvonor.rongyiguang.fragment.order.FinishedMyOrderFragment;
import com.ixvonor.rongyiguang.fragment.order.PayingMyOrderFragment;
import com.ixvonor.rongyiguang.ui.AfterSalesActivity;
import com.ixvonor.rongyiguang.ui.AfterSalesChooseDataActivity;
import com.ixvonor.rongyiguang.ui.ApplyOrderActivity;
import com.ixvonor.rongyiguang.ui.CommodityPaymentFailActivity;
import com.ixvonor.rongyiguang.ui.ConfirmCommodityOrderActivity;
import com.ixvonor.rongyiguang.ui.CouponActivity;
import com.ixvonor.rongyiguang.ui.CouponBarCodeActivity;
import com.ixvonor.rongyiguang.ui.CouponRefundActivity;
import com.ixvonor.rongyiguang.ui.CouponRefundDetailActivity;
import com.ixvonor.rongyiguang.ui.MyCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.MyOrderDetailActivity;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.ui.OrderEvaluateActivity;
import com.ixvonor.rongyiguang.ui.OrderPayActivity;
import com.ixvonor.rongyiguang.ui.OrderPaySelectionActivity;
import com.ixvonor.rongyiguang.ui.OrdersListActivity;
import com.ixvonor.rongyiguang.ui.PaymentSuccessActivity;
import com.ixvonor.rongyiguang.ui.RefundDetailActivity;
import com.ixvonor.rongyiguang.ui.ShoppingCartActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.view.ChoosePictureUpView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer;
import msp.PayHelper;
import upyun.UploaderManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs: cart, confirm, pay, my orders, evaluate, after-sales, group coupons, coupon orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderJobsTest {
    /**
     * Recreated by each setUp and stopped in tearDown. Tests also reach into its tables and
     * accounts to change data the app will read next.
     */
    MallServer server;

    /**
     * Runs before each test. Payments are set to fail by default, so tests that need a paid order
     * set MallServer.paid themselves. The login code comes from server.lastCode(), so the two
     * login calls must run in this order.
     */
    @Before
    public void setUp() throws Exception {
        server = StartApp.startServerAndApp();
        MallServer.paid = false;
        // Logs in by SMS code as PhoneLoginFragment does and keeps the session where the app keeps it.
        call("user/getLoginCode.htm?phone=13900000001", null);
        JsonObject login = call("user/loginByCode.htm", "{\"phone\":\"13900000001\",\"code\":\"" + server.lastCode() + "\"}");
        // The session id from the login answer's meta is what call() and the app attach to later
        // requests. A test can blank it to make the server refuse requests.
        SharedPreferencesHelper.getInstance().putString("jsessionid", login.getAsJsonObject("meta").get("jsessionid").getAsString());
        // A non-empty bound phone lets the group-coupon order screen skip asking for one.
        // withoutABoundPhoneTheOrderAsksForOneAndCanBeSubmitted clears it again.
        SharedPreferencesHelper.getInstance().putString("bindPhoneNumber", "13900000001");
    }

    /**
     * Stops the server after each test, including failed ones, so every test starts from fresh
     * server data.
     */
    @After
    public void tearDown() throws Exception {
        StartApp.stop(server);
    }

    /** One call to the server stand-in as the logged-in user (body null: GET). */
    JsonObject call(String path, String body) throws Exception {
        // The session is read again on every call, so a test that changes or blanks the stored id
        // affects the next request.
        String sid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // Puts the session into the path as a matrix parameter after the first ".htm". For
        // example, "user/loginByCode.htm" becomes "user/loginByCode.htm;jsessionid=<sid>", and a
        // query string such as "?grouponId=q1" stays after it. The dot is escaped because
        // replaceFirst takes a regular expression.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/" + path.replaceFirst("\\.htm", ".htm;jsessionid=" + sid)).openConnection();
        // A non-null body makes this a JSON POST, because enabling output switches
        // HttpURLConnection from GET to POST. A null body leaves it a plain GET.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // Reads the whole answer as UTF-8 and expects a JSON object. getInputStream throws on an
        // HTTP error status, so a refused request fails the test here.
        return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonObject addToCart(String commodityId, String specId, int count) throws Exception {
        // The JSON is built by string concatenation with no escaping, so the ids must not contain
        // quotes. The answer holds the cart as it stands after the add, and orderModel reads the
        // new line's shopCartId from it.
        return call("shopCart/addShopCart.htm", "{\"commodityId\":\"" + commodityId + "\",\"specId\":\"" + specId + "\",\"commodityCount\":" + count + "}");
    }

    @Test
    public void cartListsShopsTotalsTheSelectionAndOpensTheConfirmPage() throws Exception {
        // Two cart lines, which the list then shows as two adapter rows.
        addToCart("g1", "g1-红", 2);
        addToCart("g3", "g3-蓝", 1);
        Activity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        SuperRecyclerView list = a.findViewById(R.id.vRecycleView);
        assertTrue(StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // The select-all checkbox checks every line, and the total then covers both lines.
        a.findViewById(R.id.ivCheckBox).performClick();
        StartApp.waitFor(() -> true); // a moment passes between two taps (ButterKnife drops taps in the same frame)
        assertTrue(((TextView) a.findViewById(R.id.tvAllPrice)).getText().toString().contains("¥547.0"));
        a.findViewById(R.id.tvApply).performClick();
        // The confirm page receives one order-model id per row in the "data" list, which gives two
        // here.
        Intent next = waitStarted(a);
        assertEquals(ConfirmCommodityOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getStringArrayListExtra("data").size());
    }

    @Test
    public void ordersSentOnlyByExpressComeUnderTheirOwnHeader() throws Exception {
        // Turns off pickup for g3 in the server's commodity table before it is added, so the cart
        // holds one line that must be sent and one that may be picked up.
        for (com.google.gson.JsonElement c : server.table("commodities"))
            if ("g3".equals(c.getAsJsonObject().get("commodityId").getAsString())) c.getAsJsonObject().addProperty("supportSelfPickup", false);
        addToCart("g1", "g1-红", 1);
        addToCart("g3", "g3-蓝", 1);
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        SuperRecyclerView list = cart.findViewById(R.id.vRecycleView);
        assertTrue(StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Selects all lines, after which the submit button reads "确定（2）" with the count of
        // selected lines.
        StartApp.clickText(cart, cart.getString(R.string.l1_select_all));
        StartApp.clickText(cart, "确定（2）");
        Activity confirm = StartApp.follow(cart);
        assertTrue(StartApp.shows(confirm, confirm.getString(R.string.header_tuansong)));
        // The confirm page must show both the express-only header and the pickup option, so the
        // two lines end up under different headers.
        assertTrue(StartApp.shows(confirm, confirm.getString(R.string.commodity_order_self_fetch))); // g1's order may still be picked up
    }

    /** An address, a cart of one g2 (189.00, 10.00 postage when sent) and its order model, as the cart page makes it. */
    ArrayList<String> orderModel() throws Exception {
        // The server needs an address with status "1" before it builds an order model.
        call("address/operateAddress.htm", "{\"consignee\":\"张三\",\"phone\":\"13900000001\",\"address\":\"星光路1号\",\"status\":\"1\"}");
        // The first line of the first shop's commodity list is the only line in the cart, so its
        // shopCartId identifies the g2 just added.
        String cartId = addToCart("g2", "g2-红", 1).getAsJsonObject("result").getAsJsonObject("data").getAsJsonArray("shoppingCartList")
                .get(0).getAsJsonObject().getAsJsonArray("commodityList").get(0).getAsJsonObject().get("shopCartId").getAsString();
        // Turns the chosen cart lines into order models. The returned ids are what the cart page
        // hands to the confirm page as "data".
        JsonObject m = call("model/submitOrderModelForCart.htm", "{\"shopCart\":[{\"shopCartIds\":[\"" + cartId + "\"]}]}");
        ArrayList<String> ids = new ArrayList<>();
        m.getAsJsonObject("result").getAsJsonObject("data").getAsJsonArray("orderModerIdList").forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    /** The orders the server holds for the user, newest first. */
    JsonArray orders() throws Exception {
        // An empty JSON body makes this a POST. Tests read element 0 as the most recent order.
        return call("cartOrder/getMyOrderListForCart.htm", "{}").getAsJsonObject("result").getAsJsonArray("data");
    }

    /** The confirm page of the cart's order, once it shows its total. */
    Activity confirmPage() throws Exception {
        // isCartOrder marks the models as coming from the cart, as the cart page sends them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmCommodityOrderActivity.class)
                .putStringArrayListExtra("data", orderModel()).putExtra("isCartOrder", true);
        Activity a = Robolectric.buildActivity(ConfirmCommodityOrderActivity.class, intent).setup().get();
        TextView total = a.findViewById(R.id.mTvAllPrice);
        // Waits for the total to read ¥189.0, the commodity price alone, before any test taps.
        // Prices computed later can then be compared against this starting value.
        assertTrue(StartApp.waitFor(() -> total.getText().toString().contains("¥189.0")));
        return a;
    }

    @Test
    public void confirmPageTotalsTheOrderAndSubmitOpensPayment() throws Exception {
        Activity a = confirmPage();
        // Chooses the no-postage delivery, so the total stays 189.0 rather than adding the 10.00
        // postage.
        a.findViewById(R.id.ll_no_express).performClick();
        StartApp.waitFor(() -> true); // a moment passes between two taps (ButterKnife drops taps in the same frame)
        a.findViewById(R.id.mTvApply).performClick();
        Intent next = waitStarted(a);
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(189.0, next.getDoubleExtra("orderPayPrice", 0), 0.001);
        // The payment screen receives the order numbers the submit created. The first must equal
        // the newest order on the server.
        assertEquals(orders().get(0).getAsJsonObject().get("orderNum").getAsString(), next.getStringArrayListExtra("data").get(0));
    }

    @Test
    public void aRedEnvelopeChosenForACommodityComesOffTheTotal() throws Exception {
        Activity a = confirmPage();
        TextView total = a.findViewById(R.id.mTvAllPrice);
        // Opens the list of rebates usable for the commodity, whose label counts one.
        StartApp.clickText(a, "可使用返利（1）"); // the new user's gift
        StartApp.clickText(StartApp.follow(a), "新人红包");
        // 189.0 minus the 10.0 red envelope gives 179.0.
        assertTrue(StartApp.waitFor(() -> total.getText().toString().contains("¥179.0")));
    }

    @Test
    public void theDeductibleCouponAndPointsComeOffTheStoredOrder() throws Exception {
        Activity a = confirmPage();
        TextView total = a.findViewById(R.id.mTvAllPrice);
        a.findViewById(R.id.ll_no_express).performClick();
        // Opens the platform-level rebate chooser, which is a different entry from the
        // per-commodity one used in the previous test.
        StartApp.clickText(a, "1个返利可用"); // the platform's deductible coupon: the new user's gift, 10.0
        StartApp.clickText(StartApp.follow(a), "满50减10");
        assertTrue(StartApp.waitFor(() -> total.getText().toString().contains("¥179.0")));
        // Using the account's 100 points takes 1.0 off, so 179.0 becomes 178.0.
        a.findViewById(R.id.check_box_view).performClick(); // 100 points, 1.0
        assertTrue(StartApp.waitFor(() -> total.getText().toString().contains("¥178.0")));
        a.findViewById(R.id.mTvApply).performClick();
        assertEquals(178.0, waitStarted(a).getDoubleExtra("orderPayPrice", 0), 0.001);
        // The stored order keeps the discounted price as a two-decimal string. A score of 0 shows
        // the 100 points were spent when the order was submitted.
        assertEquals("178.00", orders().get(0).getAsJsonObject().get("totalPrice").getAsString());
        assertEquals(0, server.account("13900000001").get("score").getAsInt());
    }

    /** An unpaid order of one g2 (199.00 with postage), committed by shop and commodity. */
    String order() throws Exception {
        // Commits the order straight to the server with no cart or order model. The first parent
        // order number identifies the new order.
        return call("cartOrder/commitOrderForCart.htm", "{\"parentOrderList\":[{\"shopId\":\"s1\",\"sonOrderList\":[{\"commodityId\":\"g2\",\"specId\":\"g2-红\",\"num\":1}]}]}")
                .getAsJsonObject("result").getAsJsonObject("data").getAsJsonArray("parentOrderNumList").get(0).getAsString();
    }

    @Test
    public void payingAnOrderShowsTheUnpaidOutcome() throws Exception {
        // The list is wrapped in ArrayList so putExtra stores it as a Serializable list, which the
        // pay screen reads as "data".
        ArrayList<String> nums = new ArrayList<>(List.of(order()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("data", nums)
                .putExtra("orderPayPrice", 199.0).putExtra("orderPostage", 10.0).putExtra("orderOldPrice", 249.0);
        Activity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        pay.findViewById(R.id.tv_apply).performClick();
        Intent next = waitStarted(pay);
        // MallServer.paid is false, so payment fails and the fail screen opens. The order stays
        // unpaid, with parentOrderStatus "1".
        assertEquals(CommodityPaymentFailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", orders().get(0).getAsJsonObject().get("parentOrderStatus").getAsString());
    }

    @Test
    public void choosingWechatPaysThroughWechat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("data", new ArrayList<>(List.of(order())))
                .putExtra("orderPayPrice", 199.0).putExtra("orderPostage", 10.0).putExtra("orderOldPrice", 249.0);
        Activity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // Selects the pay-type row by its visible text.
        StartApp.clickText(pay, pay.getString(R.string.pay_type_wechat));
        StartApp.waitFor(() -> true); // a moment passes between two taps (ButterKnife drops taps in the same frame)
        pay.findViewById(R.id.tv_apply).performClick();
        assertEquals(CommodityPaymentFailActivity.class.getName(), waitStarted(pay).getComponent().getClassName());
        // The chosen channel reaches the payment helper as "wechat", even though this payment
        // fails.
        assertEquals("wechat", msp.PayHelper.lastChannel());
    }

    /** The list of one tab of the order manager, once it shows the given number of rows. */
    static RecyclerView orderTab(MyOrderManageActivity a, Class<?> tab, int rows) throws InterruptedException {
        // A one-element array lets the polling lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(StartApp.waitFor(() -> {
            // Lays the screen out on every poll, because rows only exist as child views after a
            // layout pass.
            layout(a);
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (tab.isInstance(f) && f.getView() != null) list[0] = ((SuperRecyclerView) f.getView().findViewById(R.id.recycle_view)).getRecyclerView();
            // The count must match exactly. For rows above zero, at least one child must also be
            // laid out so the caller can read getChildAt(0). For zero rows, an empty adapter is
            // enough.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows && (rows == 0 || list[0].getChildCount() > 0);
        }));
        return list[0];
    }

    @Test
    public void myOrdersListOpenCloseAndDelete() throws Exception {
        String num = order();
        // Id 1 opens the manager so the unpaid tab is among the fragments it creates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderManageActivity.class).putExtra("id", 1);
        MyOrderManageActivity a = Robolectric.buildActivity(MyOrderManageActivity.class, intent).setup().get();
        View row = orderTab(a, PayingMyOrderFragment.class, 1).getChildAt(0);
        // Tapping the row's order area opens the order detail with the order number as "id".
        row.findViewById(R.id.ll_orther_get).performClick();
        Intent detail = waitStarted(a);
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(num, detail.getStringExtra("id"));
        // Closing the order removes it from the unpaid tab and sets its server status to "5".
        StartApp.clickText(a, "关闭订单");
        orderTab(a, PayingMyOrderFragment.class, 0);
        assertEquals("5", orders().get(0).getAsJsonObject().get("parentOrderStatus").getAsString());
        // The closed order appears under the finished tab, where tv_apply asks for confirmation
        // before deleting.
        orderTab(a, FinishedMyOrderFragment.class, 1).getChildAt(0).findViewById(R.id.tv_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete, the all-orders tab is empty and the server holds no order.
        orderTab(a, AllMyOrderFragment.class, 0);
        assertEquals(0, orders().size());
    }

    @Test
    public void confirmingReceiptOfAShippedOrder() throws Exception {
        // Lets requestPayment below succeed, so the order can be shipped.
        MallServer.paid = true;
        String num = order();
        call("order/requestPayment.htm", "{\"orderNums\":[\"" + num + "\"]}");
        // The server marks the order as shipped with a courier and tracking number, which makes
        // the confirm-receipt button appear.
        server.ship("13900000001", num, "顺丰速运", "SF1234567");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("id", num);
        Activity a = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        StartApp.clickText(a, a.getString(R.string.confirm_receipt));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(StartApp.shows(a, a.getString(R.string.evaluate)));
        assertEquals("4", orders().get(0).getAsJsonObject().get("parentOrderStatus").getAsString());
    }

    @Test
    public void confirmingReceiptWithARefundPendingCancelsTheRefundFirst() throws Exception {
        MallServer.paid = true;
        String num = order();
        call("order/requestPayment.htm", "{\"orderNums\":[\"" + num + "\"]}");
        String son = orders().get(0).getAsJsonObject().getAsJsonArray("sonOrderList").get(0).getAsJsonObject().get("sonOrderId").getAsString();
        // Asks for a refund while the order is paid but not yet shipped, so the refund is still
        // pending at confirm time.
        call("afterSale/requestRefund.htm", "{\"sonOrderId\":\"" + son + "\",\"requestServeId\":\"rt1\",\"refundReasonId\":\"rr1\"}");
        server.ship("13900000001", num, "顺丰速运", "SF1234567");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("id", num);
        Activity a = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        StartApp.clickText(a, a.getString(R.string.confirm_receipt));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With a refund pending, confirm receipt first shows a warning about the refund state
        // instead of the plain confirmation.
        assertEquals(a.getString(R.string.order_refund_state), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        JsonObject refund = server.account("13900000001").getAsJsonArray("refunds").get(0).getAsJsonObject();
        // Confirming the warning sets the pending refund's status to "0". The order status is "3",
        // not the "4" a plain confirm gives.
        assertTrue(StartApp.waitFor(() -> "0".equals(refund.get("refundStatus").getAsString())));
        assertEquals("3", orders().get(0).getAsJsonObject().get("parentOrderStatus").getAsString());
    }

    @Test
    public void evaluatingAnOrderSendsTheComment() throws Exception {
        order();
        // The evaluate screen takes the order as MyOrderListData, so the server's JSON row is
        // converted with Gson.
        MyOrderListData row = new Gson().fromJson(orders().get(0), MyOrderListData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class).putExtra("type", 1).putExtra("data", row);
        Activity a = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.met_evaluate_input)).setText("质量很好");
        ((RatingBar) a.findViewById(R.id.rb_star)).setRating(5);
        StartApp.clickText(a, "发表评价");
        // A showing dialog means the publish request has started. The next wait then polls the
        // server until the order's isComment flag turns "1".
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(StartApp.waitFor(() -> {
            try {
                return "1".equals(orders().get(0).getAsJsonObject().get("isComment").getAsString());
            } catch (Exception e) {
                // orders() throws checked exceptions, which a lambda passed to waitFor cannot
                // throw, so they are wrapped.
                throw new IllegalStateException(e);
            }
        }));
        // The comment text must then appear among the commodity's comments.
        JsonObject comments = call("commodity/getCommodityComments.htm", "{\"commodityId\":\"g2\"}");
        assertTrue(comments.toString().contains("质量很好"));
    }

    @Test
    public void anEvaluationPhotoIsUploaded() throws Exception {
        order();
        MyOrderListData row = new Gson().fromJson(orders().get(0), MyOrderListData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class).putExtra("type", 1).putExtra("data", row);
        Activity a = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        // Laid out so the picture picker's first slot exists to be tapped.
        layout(a);
        StartApp.first(a.getWindow().getDecorView(), ChoosePictureUpView.class).getChildAt(0).findViewById(R.id.iv_picture).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waits until both source rows show their words before tapping the camera row.
        assertTrue(StartApp.waitFor(() -> shows(dialog, "从相册选择") && shows(dialog, "拍照"))); // the picture source dialog's rows have words
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_picture).performClick();
        // The camera writes the photo where the request asks and answers OK.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The nanoTime makes the content unique, so a file matched below can only come from this
        // test's upload.
        byte[] photo = ("photo " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        // Writes the photo to the file the request named in EXTRA_OUTPUT, as a camera app would.
        Files.write(Paths.get(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), photo);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        ((EditText) a.findViewById(R.id.met_evaluate_input)).setText("有图有真相");
        StartApp.waitFor(() -> true); // a moment passes between two taps (ButterKnife drops taps in the same frame)
        a.findViewById(R.id.tv_publish).performClick();
        // The uploader stores files under its store directory at a path ending with the order id.
        File stored = new File(UploaderManager.getStoreDir(), "local/afterSales/orderEvaluate/" + row.orderId);
        assertTrue(StartApp.waitFor(() -> {
            File[] files = stored.listFiles();
            // Passes once any stored file has exactly the photo's bytes. A read failure is
            // rethrown unchecked because the lambda cannot throw IOException.
            if (files != null) for (File f : files) try { if (Arrays.equals(photo, Files.readAllBytes(f.toPath()))) return true; } catch (IOException e) { throw new UncheckedIOException(e); }
            return false;
        }));
    }

    /** Picks the first row of the list screen the after-sales form opened and hands the choice back. */
    static void pick(Activity form, int field) throws Exception {
        // The tapped field opens AfterSalesChooseDataActivity. The started intent is then used to
        // build it, so it receives the same extras.
        form.findViewById(field).performClick();
        Intent open = waitStarted(form);
        Activity choose = Robolectric.buildActivity(AfterSalesChooseDataActivity.class, open).setup().get();
        RecyclerView list = choose.findViewById(R.id.mList);
        // Lays the chooser out on each poll until its list has a row to tap.
        assertTrue(StartApp.waitFor(() -> { layout(choose); return list.getChildCount() > 0; }));
        list.getChildAt(0).findViewById(R.id.content).performClick();
        // Feeds the chooser's result back to the form as if the chooser had finished with
        // RESULT_OK. The form then shows the chosen row.
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        StartApp.waitFor(() -> true); // a moment passes between two taps (ButterKnife drops taps in the same frame)
    }

    @Test
    public void askingForARefundOfABoughtCommodity() throws Exception {
        order();
        String son = orders().get(0).getAsJsonObject().getAsJsonArray("sonOrderList").get(0).getAsJsonObject().get("sonOrderId").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSalesActivity.class)
                .putExtra("orderId", son).putExtra("data", "199.0").putExtra("commodityPostage", "10.0");
        Activity a = Robolectric.buildActivity(AfterSalesActivity.class, intent).setup().get();
        pick(a, R.id.tv_apply_service);
        // The first service row must leave the courier fields hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_express).getVisibility()); // 仅退款: nothing is sent back, so no courier fields
        pick(a, R.id.tv_refund_reason);
        ((EditText) a.findViewById(R.id.refund_remarks_edit)).setText("尺码不合适");
        StartApp.clickText(a, "提交");
        // A showing dialog marks the submit. Then the server is polled until the sub-order's
        // refundStatus is "1".
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(StartApp.waitFor(() -> {
            try {
                return "1".equals(orders().get(0).getAsJsonObject().getAsJsonArray("sonOrderList").get(0)
                        .getAsJsonObject().get("refundStatus").getAsString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }


    @Test
    public void refundDetailShowsTheOrdersRefund() throws Exception {
        String num = order();
        String son = orders().get(0).getAsJsonObject().getAsJsonArray("sonOrderList").get(0).getAsJsonObject().get("sonOrderId").getAsString();
        // The refund is created through the API, and its time is read back from the server
        // account, so the screen must show the server's exact string.
        call("afterSale/requestRefund.htm", "{\"sonOrderId\":\"" + son + "\",\"requestServeId\":\"rt1\",\"refundReasonId\":\"rr1\"}");
        String time = server.account("13900000001").getAsJsonArray("refunds").get(0).getAsJsonObject().get("refundTime").getAsString();
        // The refund detail is opened with the parent order number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("orderId", num);
        Activity a = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        // The check uses equals rather than contains, so the time must show unchanged.
        assertTrue(StartApp.waitFor(() -> time.equals(((TextView) a.findViewById(R.id.tv_apply_refund_time)).getText().toString())));
    }

    @Test
    public void expressCompaniesCanBePicked() throws Exception {
        // Id 1 asks the chooser for the courier list that the after-sales form uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSalesChooseDataActivity.class).putExtra("id", 1);
        Activity choose = Robolectric.buildActivity(AfterSalesChooseDataActivity.class, intent).setup().get();
        // The courier rows only exist after a layout pass, so each poll lays the screen out again.
        assertTrue(StartApp.waitFor(() -> { layout(choose); return shows(choose.getWindow().getDecorView(), "顺丰速运"); }));
    }

    @Test
    public void buyingAGroupCouponLeavesItUnpaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyOrderActivity.class).putExtra("id", "q1").putExtra("title", "双人下午茶");
        Activity a = Robolectric.buildActivity(ApplyOrderActivity.class, intent).setup().get();
        View submit = a.findViewById(R.id.btn_submit);
        // The group coupon's price must arrive before the submit tap. The test waits for "60" in
        // the price label.
        assertTrue(StartApp.waitFor(() -> ((TextView) a.findViewById(R.id.tv_price)).getText().toString().contains("60")));
        submit.performClick();
        Intent next = waitStarted(a);
        assertEquals(OrderPaySelectionActivity.class.getName(), next.getComponent().getClassName());
        // Builds the payment-method screen from the intent the order screen started, so it
        // receives the new order.
        Activity pay = Robolectric.buildActivity(OrderPaySelectionActivity.class, next).setup().get();
        View payButton = pay.findViewById(R.id.mBtPayment);
        // The pay button is only enabled once the screen is ready, so tapping earlier would do
        // nothing.
        assertTrue(StartApp.waitFor(payButton::isEnabled));
        payButton.performClick();
        // With payments failing, a toast reports the failure and the order stays at status "0".
        assertTrue(StartApp.waitFor(() -> pay.getString(R.string.pay_result_failed).equals(ShadowToast.getTextOfLatestToast())));
        JsonArray mine = call("v5/myorder/list.htm", null).getAsJsonArray("result");
        assertEquals("0", mine.get(0).getAsJsonObject().get("status").getAsString());
    }


    @Test
    public void withoutABoundPhoneTheOrderAsksForOneAndCanBeSubmitted() throws Exception {
        // An empty bound phone number makes the order screen show its bind-phone card, and the
        // submit button must still be visible.
        SharedPreferencesHelper.getInstance().putString("bindPhoneNumber", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyOrderActivity.class).putExtra("id", "q1").putExtra("title", "双人下午茶");
        Activity a = Robolectric.buildActivity(ApplyOrderActivity.class, intent).setup().get();
        assertTrue(a.findViewById(R.id.card_bind_phone).isShown());
        assertTrue(a.findViewById(R.id.btn_submit).isShown());
    }

    @Test
    public void paidGroupCouponOpensTheSuccessScreen() throws Exception {
        MallServer.paid = true;
        // Both the server and the payment helper are set to succeed. setUp resets MallServer.paid
        // but not PayHelper, so the finally block puts it back even when an assertion fails.
        PayHelper.setPaid(true);
        try {
            // A GET to orderPay creates a group-coupon order. Its first result is converted into
            // the OrderDetail the payment screen takes as "data".
            OrderDetail order = new Gson().fromJson(call("v5/order/orderPay.htm?grouponId=q1&number=1", null).getAsJsonArray("result").get(0), OrderDetail.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaySelectionActivity.class).putExtra("data", order);
            Activity pay = Robolectric.buildActivity(OrderPaySelectionActivity.class, intent).setup().get();
            View payButton = pay.findViewById(R.id.mBtPayment);
            assertTrue(StartApp.waitFor(payButton::isEnabled));
            payButton.performClick();
            assertEquals(PaymentSuccessActivity.class.getName(), waitStarted(pay).getComponent().getClassName());
        } finally {
            PayHelper.setPaid(false);
        }
    }

    @Test
    public void theSuccessScreensButtonsOpenTheCouponsAndTheOrders() throws Exception {
        // The success screen takes the coupon title and the number bought.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSuccessActivity.class).putExtra("title", "双人下午茶").putExtra("number", 1);
        Activity done = Robolectric.buildActivity(PaymentSuccessActivity.class, intent).setup().get();
        StartApp.clickText(done, done.getString(R.string.check_coupon));
        assertEquals(CouponActivity.class.getName(), waitStarted(done).getComponent().getClassName());
        // Waits between the two taps for the reason given in the comment on that line.
        StartApp.waitFor(() -> true); // a moment passes between two taps (ButterKnife drops taps in the same frame)
        StartApp.clickText(done, done.getString(R.string.order_view_word));
        assertEquals(OrdersListActivity.class.getName(), waitStarted(done).getComponent().getClassName());
    }

    @Test
    public void myCouponOrdersListAndShowTheCodes() throws Exception {
        MallServer.paid = true;
        // With payments succeeding, the bought codes are unspent, which tradeStatus=4 lists below.
        call("v5/order/orderPay.htm?grouponId=q1&number=1", null);
        // Takes the first code of the first order's first detail, which the coupon detail must
        // later show.
        String code = call("v5/myorder/list.htm?tradeStatus=4", null).getAsJsonArray("result").get(0).getAsJsonObject().getAsJsonArray("detailList")
                .get(0).getAsJsonObject().getAsJsonArray("myActivityList").get(0).getAsJsonObject().get("activityCode").getAsString();
        Activity a = Robolectric.buildActivity(OrdersListActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(StartApp.waitFor(() -> {
            layout(a);
            for (Fragment f : ((OrdersListActivity) a).getSupportFragmentManager().getFragments())
                if (f.getClass() == AllOrdersFragment.class && f.getView() != null) list[0] = ((SuperRecyclerView) f.getView().findViewById(R.id.recycle_view)).getRecyclerView();
            return list[0] != null && list[0].getChildCount() == 1;
        }));
        StartApp.clickText(a, "双人下午茶");
        Intent next = waitStarted(a);
        assertEquals(MyCouponDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(MyCouponDetailActivity.class, next).setup().get();
        // The detail loads its codes asynchronously, so each poll lays the screen out and searches
        // for the code text.
        assertTrue(StartApp.waitFor(() -> { layout(detail); return shows(detail.getWindow().getDecorView(), code); }));
        // The code button opens the bar-code screen.
        StartApp.clickText(detail, "查看券码");
        assertEquals(CouponBarCodeActivity.class.getName(), waitStarted(detail).getComponent().getClassName());
    }

    @Test
    public void couponOpenedFromThePendingUseTabListsItsShopsAndOrderNumber() throws Exception {
        MallServer.paid = true;
        // orderPay answers with the new order, whose orderId is the only extra the detail gets
        // here.
        String id = call("v5/order/orderPay.htm?grouponId=q1&number=1", null).getAsJsonArray("result").get(0).getAsJsonObject().get("orderId").getAsString();
        // NotSpendingOrdersFragment opens the detail with the order id alone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponDetailActivity.class).putExtra("orderId", id);
        Activity detail = Robolectric.buildActivity(MyCouponDetailActivity.class, intent).setup().get();
        // The detail must load the shops itself from the order id, and then show the order number
        // with its label.
        assertTrue(StartApp.waitFor(() -> { layout(detail); return shows(detail.getWindow().getDecorView(), "星光广场"); }));
        assertTrue(shows(detail.getWindow().getDecorView(), "订单号：" + id));
    }

    @Test
    public void couponRefundDetailShowsEachStep() throws Exception {
        MallServer.paid = true;
        call("v5/order/orderPay.htm?grouponId=q1&number=1", null);
        // The order is found in the unspent list, and one code is refunded. The answer's meta
        // carries the refund id the detail screen takes.
        String orderId = call("v5/myorder/list.htm?tradeStatus=4", null).getAsJsonArray("result").get(0).getAsJsonObject().get("orderId").getAsString();
        String refundId = call("v5_1/home/refund.htm?orderId=" + orderId + "&number=1", null).getAsJsonObject("meta").get("refundId").getAsString();
        // The steps the backend reports for a refund: one with a message, one without.
        server.account("13900000001").getAsJsonArray("couponOrders").get(0).getAsJsonObject().getAsJsonArray("refunds").get(0).getAsJsonObject().add("detailList", new JsonParser().parse(
                "[{\"stage\":\"申请退款\",\"status\":1,\"timestamp\":\"2016-05-01\"},{\"stage\":\"商家处理\",\"message\":\"同意退款\",\"status\":0}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponRefundDetailActivity.class).putExtra("id", refundId);
        Activity detail = Robolectric.buildActivity(CouponRefundDetailActivity.class, intent).setup().get();
        assertTrue(StartApp.shows(detail, "同意退款"));
        assertTrue(StartApp.shows(detail, "申请退款"));
    }

    @Test
    public void eachCouponOrderTabShowsItsOrdersWhenOpened() throws Exception {
        // Created while payments still fail, this order stays unpaid and fills the unpaid tab.
        call("v5/order/orderPay.htm?grouponId=q1&number=1", null);
        MallServer.paid = true;
        call("v5/order/orderPay.htm?grouponId=q2&number=1", null);
        call("v5/order/orderPay.htm?grouponId=q3&number=1", null);
        // Of the two paid orders, the first one listed under tradeStatus=2 is refunded and the
        // other stays unspent. Each of the three tabs then expects one row.
        String refunded = call("v5/myorder/list.htm?tradeStatus=2", null).getAsJsonArray("result").get(0).getAsJsonObject().get("orderId").getAsString();
        call("v5_1/home/refund.htm?orderId=" + refunded + "&number=1", null);
        Activity a = Robolectric.buildActivity(OrdersListActivity.class).setup().get();
        // The tab strip's first child holds the tab views. Index 0 is the all-orders tab, so taps
        // use 1 to 3 and map to pages[i - 1].
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
        Class<?>[] pages = {NotPayingOrdersFragment.class, NotSpendingOrdersFragment.class, RefundOrdersFragment.class};
        for (int i = 1; i <= 3; i++) {
            tabs.getChildAt(i).performClick();
            View page = StartApp.page((OrdersListActivity) a, pages[i - 1]);
            // The tab's text is the failure message, so a failure names the tab that came up
            // empty.
            assertTrue(((TextView) tabs.getChildAt(i)).getText().toString(), StartApp.waitFor(() -> StartApp.rows(page) == 1));
        }
    }


    /** The refund screen of a paid group-coupon order of two codes. */
    Activity refundOfTwoPaidCodes() throws Exception {
        MallServer.paid = true;
        // Buys two codes of q1 with payment succeeding, so both codes can be refunded.
        String id = call("v5/order/orderPay.htm?grouponId=q1&number=2", null).getAsJsonArray("result").get(0).getAsJsonObject().get("orderId").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponRefundActivity.class).putExtra("orderId", id);
        Activity a = Robolectric.buildActivity(CouponRefundActivity.class, intent).setup().get();
        return a;
    }

    @Test
    public void refundingSomeCodesLeavesTheRestUnspent() throws Exception {
        Activity a = refundOfTwoPaidCodes();
        TextView confirm = a.findViewById(R.id.bt_confirm);
        // The button count reads one code by default, and tapping confirm refunds that one.
        assertTrue(StartApp.waitFor(() -> confirm.getText().toString().contains("(1张)")));
        confirm.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(CouponRefundDetailActivity.class.getName(), waitStarted(a).getComponent().getClassName());
        JsonArray codes = call("v5/myorder/list.htm?tradeStatus=4", null).getAsJsonArray("result").get(0).getAsJsonObject().getAsJsonArray("detailList")
                .get(0).getAsJsonObject().getAsJsonArray("myActivityList");
        // The first code has status 2 and the second 0. Printing the JSON elements raw also
        // requires the statuses to be numbers, because strings would print with quotes.
        assertEquals("[2, 0]", "[" + codes.get(0).getAsJsonObject().get("status") + ", " + codes.get(1).getAsJsonObject().get("status") + "]");
    }

    /** Whether a text view under v shows the text. */
    static boolean shows(View v, String text) {
        // isShown is true only when the view and all its ancestors are visible and attached.
        // Hidden text does not count, and contains matches part of the text.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        // Searches child views depth-first and stops at the first match.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Lays the screen out as a frame would. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Measures at exactly 480 by 800 pixels, so list views create and place their child views
        // as on a device.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static Intent waitStarted(Activity a) throws InterruptedException {
        // A one-element array carries the intent out of the polling lambda.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so each call returns the next started
        // screen. On a timeout, the message carries the last toast, which often says why nothing
        // started.
        assertTrue("nothing started; last toast: " + ShadowToast.getTextOfLatestToast(),
                StartApp.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null));
        return next[0];
    }

    // OrderListController: a failed load-more left the page counter advanced, so that page of orders was skipped
    @Test
    public void failedOrderPageIsAskedForAgain() throws Exception {
        // Counters that StartApp.counting updates when a page loads or fails.
        int[] loaded = {0}, failed = {0};
        com.ixvonor.rongyiguang.network.controller.myorder.MyOrderListController c =
                new com.ixvonor.rongyiguang.network.controller.myorder.MyOrderListController(StartApp.counting(loaded, failed));
        c.setListParam(new com.ixvonor.rongyiguang.param.MyOrderListParam());
        // The next-page load is made to fail. Afterwards the controller's current page must still
        // be 1, so the next load asks for the same page again.
        StartApp.failNextPage(server, loaded, failed, c::loadNextPage);
        assertEquals(1, c.getCurrentPage());
    }

    // ConfirmCommodityOrderFragment: each return from the score calculator added the first points' cash back again
    @Test
    public void choosingThePointsTwiceKeepsTheTotal() throws Exception {
        Activity a = confirmPage();
        TextView total = a.findViewById(R.id.mTvAllPrice);
        // Using all 100 points takes 1.0 off 189.0, giving 188.0.
        a.findViewById(R.id.check_box_view).performClick(); // 100 points, 1.0
        assertTrue(StartApp.waitFor(() -> total.getText().toString().contains("¥188.0")));
        // The score input is a private field of the order view, so it is read by reflection.
        View input = org.robolectric.util.ReflectionHelpers.getField(
                StartApp.first(a.getWindow().getDecorView(), com.ixvonor.rongyiguang.view.order.ShopCommodityOrderView.class), "inputScoreView");
        for (int i = 0; i < 2; i++) {
            StartApp.waitFor(() -> true); // a moment passes between two taps (ButterKnife drops taps in the same frame)
            input.performClick();
            Intent calculator = shadowOf(a).getNextStartedActivityForResult().intent;
            // Returns 50 points from the calculator, worth 0.5. Both rounds must show 189.0 − 0.5
            // = 188.5, so a second return replaces the first amount rather than adding to it.
            shadowOf(a).receiveResult(calculator, Activity.RESULT_OK, new Intent().putExtra("useScore", 50)); // 50 points, 0.5
            assertTrue(total.getText().toString(), total.getText().toString().contains("¥188.5"));
        }
    }

    // CouponRefundFragment: a count the server did not confirm showed on the refund button, which refunds another count
    @Test
    public void aCountChangeThatFailsLeavesTheRefundButtonsCount() throws Exception {
        Activity a = refundOfTwoPaidCodes();
        TextView confirm = a.findViewById(R.id.bt_confirm);
        assertTrue(StartApp.waitFor(() -> confirm.getText().toString().contains("(1张)")));
        // Waits for the loading dialog to close, so the amount for one code has arrived before the
        // count is changed.
        assertTrue(StartApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing())); // the amount of one code has come
        Fragment refund = null;
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof com.ixvonor.rongyiguang.fragment.coupon.CouponRefundFragment) refund = f;
        // A blank session makes the server refuse the count-change request that the add icon
        // sends.
        SharedPreferencesHelper.getInstance().putString("jsessionid", ""); // the session has run out, so the server refuses the new count
        ((View) org.robolectric.util.ReflectionHelpers.getField(refund, "addIcon")).performClick();
        assertTrue(StartApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing())); // the answer has come
        // After the refused change the button must still read one code.
        assertTrue(confirm.getText().toString(), confirm.getText().toString().contains("(1张)"));
    }

    // MyOrderDetailFragment: paying an unpaid order from its detail skipped the payment-method screen
    @Test
    public void payingFromTheOrderDetailOpensThePaymentScreen() throws Exception {
        String num = order();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("id", num);
        Activity a = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        // Paying from the detail of an unpaid order must open the payment screen with the full
        // 199.0, postage included.
        StartApp.clickText(a, a.getString(R.string.pay));
        Intent next = waitStarted(a);
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(199.0, next.getDoubleExtra("orderPayPrice", 0), 0.001);
    }

    // CouponBarCodeActivity: a code number too long for an int crashed the code screen instead of showing the range hint
    @Test
    public void aCodeNumberTooLongShowsTheRangeHint() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponBarCodeActivity.class).putExtra("id", "q1").putExtra("type", "0").putExtra("index", 3);
        Activity a = Robolectric.buildActivity(CouponBarCodeActivity.class, intent).setup().get();
        a.findViewById(R.id.mTvNumber).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEtNum)).setText("99999999999");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(a.getString(R.string.order_number_large_than_store), ShadowToast.getTextOfLatestToast());
    }

    // ShopCommodityOrderView: choosing a deductible coupon the server sent without a price crashed the confirm page
    @Test
    public void aDeductibleCouponWithoutAPriceCanBeChosen() throws Exception {
        Activity a = confirmPage();
        // The rebate's price is blanked on the server after the page has loaded but before the
        // chooser is opened, so the chooser reads the blanked value.
        server.account("13900000001").getAsJsonArray("rebates").get(0).getAsJsonObject().addProperty("currentPrice", "");
        StartApp.clickText(a, "1个返利可用");
        // The coupon row is found by its usage-limit line, because its price text is blank.
        StartApp.clickText(StartApp.follow(a), "使用限制：满50可用");
        // The coupon then reads as worth 0.0, and the total stays at ¥189.0.
        assertTrue(StartApp.shows(a, "0.0元抵用券"));
        assertTrue(((TextView) a.findViewById(R.id.mTvAllPrice)).getText().toString().contains("¥189.0"));
    }

    // ShoppingCardShopInfoView: the cart left a shop's name out when the shop is in no mall
    @Test
    public void theCartNamesAShopThatIsInNoMall() throws Exception {
        // Blanks the mall name of shop s1 before the cart loads.
        for (com.google.gson.JsonElement s : server.table("shops"))
            if ("s1".equals(s.getAsJsonObject().get("shopId").getAsString())) s.getAsJsonObject().addProperty("mallName", "");
        addToCart("g1", "g1-红", 1);
        Activity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // The cart must still show the shop's name with the place in brackets.
        assertTrue(StartApp.shows(a, "青禾(星光广场)"));
    }

    // ShoppingCardAdapter: 到店自提, the answer to an order of commodities that go different ways, unchecked the pickup-only commodity and kept the express-only one
    @Test
    public void choosingSelfPickupUnchecksTheExpressOnlyCommodity() throws Exception {
        addToCart("g1", "g1-红", 1);
        addToCart("g3", "g3-蓝", 1);
        // Sets each server cart line's supportWay so the two lines can only be delivered in
        // different ways.
        for (com.google.gson.JsonElement l : server.account("13900000001").getAsJsonArray("cart")) // g1 is picked up only, g3 sent only
            l.getAsJsonObject().addProperty("supportWay", "g1".equals(l.getAsJsonObject().get("commodityId").getAsString()) ? 1 : 2);
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        SuperRecyclerView list = cart.findViewById(R.id.vRecycleView);
        assertTrue(StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        StartApp.clickText(cart, cart.getString(R.string.l1_select_all));
        com.ixvonor.rongyiguang.adapter.ShoppingCardAdapter adapter = (com.ixvonor.rongyiguang.adapter.ShoppingCardAdapter) list.getAdapter();
        // Called directly on the adapter, the method keeps g1, which can be picked up, checked and
        // unchecks g3, which can only be sent.
        adapter.uncheckUnsupportedWay(true); // as the cart's 到店自提 button does on errno 1066008, which the stand-in never sends
        assertTrue(adapter.getItem(0).commodityList.get(0).isCheck); // g1
        assertTrue(!adapter.getItem(1).commodityList.get(0).isCheck); // g3
    }
}
