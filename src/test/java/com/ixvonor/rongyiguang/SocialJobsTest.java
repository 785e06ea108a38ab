/*
 * Drives the app's social screens under Robolectric against a fresh mall server for each test.
 * Each test opens a screen by intent, sometimes after logging in or seeding the server's JSON, and
 * acts on it as a user would. It then checks either what the screen lists or what the server
 * stored for the account. The helpers open, rows and shows wrap activity creation and list
 * counting. Waiting, logging in, clicking text and following started activities come from
 * StartApp, whose waits run the main looper while real time passes.
 */
package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixvonor.rongyiguang.bean.CouponPopMessage;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.im.app.AppAccountHelper;
import com.ixvonor.rongyiguang.im.fragment.ShoppingGuideFragment;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.ui.ApplyCityActivitiesDialog;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.ui.CaptureActivity;
import com.ixvonor.rongyiguang.ui.CollectionActivity;
import com.ixvonor.rongyiguang.ui.CommentsActivity;
import com.ixvonor.rongyiguang.ui.CommodityEvaluateActivity;
import com.ixvonor.rongyiguang.ui.CouponPopCollectionActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.LiveDetailActivity;
import com.ixvonor.rongyiguang.ui.LiveListActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.PathPlanningActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendSameCityActivity;
import com.ixvonor.rongyiguang.ui.HomeRecommendsActivity;
import com.ixvonor.rongyiguang.ui.MyActivitiesActivity;
import com.ixvonor.rongyiguang.ui.ShoppingGuideChooseActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import mallserver.MallServer;

import static com.ixvonor.rongyiguang.MoreJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23-25, 35-42 and 48-51: favourites, comments, evaluations, messages, chat, shopping guide, live and buyers, votes,
 * same-city sign-up, routes, scanning, share, pictures, H5 pages and the shop-visit pop-up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SocialJobsTest {
    /**
     * Created anew before each test and stopped after it. Tests read and change its account and
     * table JSON directly, both to seed data and to check what the app sent.
     */
    MallServer server;

    /**
     * Runs before every test, so each test gets its own server and an app whose preferences point
     * at that server before the Application exists.
     */
    @Before
    public void start() throws Exception { server = StartApp.startServerAndApp(); }

    @After
    public void stop() throws Exception {
        // Waits for the app's requests still in flight before the server stops, so a late reply
        // from this test does not arrive after the server is gone.
        StartApp.stop(server);
    }

    /**
     * Extras come as key, value pairs: open(X, "id", "m1", "type", "malls") puts id=m1 and
     * type=malls. An odd count throws at extras[k + 1]. setup() takes the activity through create,
     * start and resume, so its first loads have started when it returns.
     */
    static Activity open(Class<? extends Activity> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits (past the screens' delayed first loads) until a list on the screen holds n rows. */
    static boolean rows(Activity a, int n) throws InterruptedException {
        // Moves the main looper's clock on one second at once, so loads the screens posted with a
        // delay have run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return StartApp.waitFor(() -> shows(a.getWindow().getDecorView(), n));
    }

    /**
     * Searches the view tree depth-first and is true when any RecyclerView with an adapter holds
     * exactly n items. A list with more rows than expected fails too, and ListViews are never
     * counted.
     */
    static boolean shows(View v, int n) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() == n) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), n)) return true;
        return false;
    }

    @Test
    public void favouriteBrandIsListed() throws Exception {
        String phone = StartApp.logIn(server);
        // Seeds the account's favs as {"brand": ["b1"]} before the screen loads, so its list
        // should show exactly that one brand.
        JsonObject favs = new JsonObject();
        JsonArray brands = new JsonArray();
        brands.add(new JsonPrimitive("b1"));
        favs.add("brand", brands);
        server.account(phone).add("favs", favs);
        assertTrue(rows(open(CollectionActivity.class), 1));
    }

    @Test
    public void writtenCommentIsListed() throws Exception {
        StartApp.logIn(server);
        // The extras tell the editor which mall the comment belongs to. The same id and type then
        // select the comments list opened below.
        Activity edit = open(EditCommentActivity.class, "id", "m1", "type", "malls", "title", "商场");
        type(edit, R.id.et_notice_content, "停车方便，店铺很多");
        edit.findViewById(R.id.btn_commit).performClick();
        // The comments list is opened only after the editor has finished.
        assertTrue(StartApp.waitFor(edit::isFinishing));
        assertTrue(rows(open(CommentsActivity.class, "id", "m1", "type", "malls"), 1));
    }

    @Test
    public void commodityEvaluationsAreListed() throws Exception {
        assertTrue(rows(open(CommodityEvaluateActivity.class, "id", "g1"), 1));
    }

    @Test
    public void chatShowsSentMessage() throws Exception {
        StartApp.logIn(server);
        Activity chat = open(ChatMessageActivity.class, "id", "guide1", "title", "导购");
        type(chat, R.id.et_message, "这件有M码吗");
        chat.findViewById(R.id.btn_send).performClick();
        assertTrue(rows(chat, 1));
        assertTrue(StartApp.shows(chat, "这件有M码吗"));
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // The sent message's row must be shorter than half the list's height, so a row stretched
        // to fill the list fails.
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() / 2);
    }

    @Test
    public void messagesCentreListsChat() throws Exception {
        StartApp.logIn(server);
        EMChat.getInstance().init(RuntimeEnvironment.getApplication()); // the app's IM helper is a static, set up once by an earlier test's app
        // Logs the IM helper in under the account's IM name and stores a nickname, so the centre's
        // row can be checked against the guide's name rather than the sender's.
        AppAccountHelper.getInstance().login("im13800000001", "pwd", null);
        AppAccountHelper.getInstance().setUserName("im13800000001");
        SharedPreferencesHelper.getInstance().putString("userNikeName", "小明");
        Activity chat = open(ChatMessageActivity.class, "id", "guide3", "title", "导购");
        type(chat, R.id.et_message, "在吗");
        chat.findViewById(R.id.btn_send).performClick();
        Activity centre = open(MessagesCenterActivity.class);
        assertTrue(rows(centre, 3));
        assertTrue(StartApp.shows(centre, "guide3\n在吗")); // listed under the guide, not the sender's own name
    }

    @Test
    public void shopGuidesAreListed() throws Exception {
        // Expects exactly two rows, one for each guide the server holds for shop s1.
        assertTrue(rows(open(ShoppingGuideChooseActivity.class, "id", "s1", "title", "店铺"), 2));
    }


    @Test
    public void choosingAGuideOpensTheChat() throws Exception {
        // With isNeedChat set, choosing a guide starts the chat screen. Only the started intent is
        // checked: it must carry the chosen guide's id.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShoppingGuideChooseActivity.class).putExtra("id", "s1").putExtra("isNeedChat", true);
        Activity a = Robolectric.buildActivity(ShoppingGuideChooseActivity.class, i).setup().get();
        assertTrue(rows(a, 2));
        // Lays the screen out before the text is searched, so the rows' views have been measured
        // and placed.
        BrowseJobsTest.layout(a);
        StartApp.clickText(a, "阿敏");
        assertEquals("guide1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void exclusiveGuidesAreTheAccountsOwnAndCancelledOneByOne() throws Exception {
        String phone = StartApp.logIn(server);
        // Seeds the account with two exclusive guides, d1 and d2, as a JSON array.
        server.account(phone).add("guides", new com.google.gson.JsonParser().parse("[\"d1\",\"d2\"]"));
        MessagesCenterActivity m = (MessagesCenterActivity) open(MessagesCenterActivity.class);
        View page = StartApp.page(m, ShoppingGuideFragment.class);
        RecyclerView list = StartApp.first(page, RecyclerView.class);
        assertTrue(StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3)); // a header and the two guides
        // Scrolling to row 1 and laying out make sure that row's view holder exists for the long
        // click below.
        list.scrollToPosition(1);
        BrowseJobsTest.layout(m);
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick(); // d1
        // Item id 0 in group 1 is handed straight to the fragment's onContextItemSelected, as if
        // it had been chosen from the context menu that the long click opened for d1.
        RoboMenuItem cancel = new RoboMenuItem(0);
        cancel.setGroupId(1);
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof ShoppingGuideFragment) f.onContextItemSelected(cancel);
        // Compares the stored array as JSON text, so only d2 may remain, in exactly that form.
        assertTrue(StartApp.waitFor(() -> "[\"d2\"]".equals(server.account(phone).get("guides").toString())));
    }

    @Test
    public void mallLivesAreListed() throws Exception {
        assertTrue(rows(open(LiveListActivity.class, "id", "m1"), 1));
    }


    @Test
    public void liveDetailCountsDownToItsEnd() throws Exception {
        Activity a = open(LiveDetailActivity.class, "id", "l1");
        TextView end = a.findViewById(R.id.tv_end_time);
        // Polls until the end-time label starts with the countdown prefix.
        assertTrue(StartApp.waitFor(() -> end.getText().toString().startsWith("距结束")));
    }

    @Test
    public void liveDetailFollowsThenUnfollowsTheBuyer() throws Exception {
        String phone = StartApp.logIn(server);
        for (boolean follows : new boolean[]{true, false}) { // the second visit loads the page as followed, so its tap unfollows
            Activity a = open(LiveDetailActivity.class, "id", "l1");
            assertTrue(StartApp.shows(a, "星光广场夏装直击"));
            a.findViewById(R.id.iv_attention).performClick();
            // In the first round u1 must be among the account's followed buyers, in the second it
            // must not. The has("favs") check keeps the lookup from failing before anything was
            // stored.
            assertTrue(StartApp.waitFor(() -> server.account(phone).has("favs") && server.account(phone).getAsJsonObject("favs").getAsJsonArray("buyer").contains(new JsonPrimitive("u1")) == follows));
        }
    }

    @Test
    public void articleVoteIsCounted() throws Exception {
        StartApp.logIn(server);
        Activity a = open(RecommendDetailActivity.class, "id", "201");
        android.view.ViewGroup votes = a.findViewById(R.id.ll_votes);
        // Two vote options show that the article has loaded. The second option is chosen before
        // voting.
        assertTrue(StartApp.waitFor(() -> votes.getChildCount() == 2));
        votes.getChildAt(1).performClick();
        a.findViewById(R.id.btn_vote).performClick();
        // Once the vote is in, the button is disabled and shows the already-voted text.
        assertTrue(StartApp.waitFor(() -> !a.findViewById(R.id.btn_vote).isEnabled()
                && ((android.widget.TextView) a.findViewById(R.id.btn_vote)).getText().toString().equals(a.getString(R.string.already_vote))));
        // The server's count for the chosen option, the second vote of the first article, must
        // then be 2.
        assertEquals(2, server.table("articles").get(0).getAsJsonObject().getAsJsonArray("votes").get(1).getAsJsonObject().get("number").getAsInt());
    }

    @Test
    public void sameCitySignUpIsStored() throws Exception {
        String phone = StartApp.logIn(server);
        Activity detail = open(RecommendSameCityActivity.class, "id", "101");
        // Waits for the activity's title, so the page has loaded before its sign-up text is
        // clicked.
        assertTrue(StartApp.waitFor(() -> ((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText().toString().equals("亲子烘焙课")));
        StartApp.clickText(detail, detail.getString(R.string.is_apply_enter));
        // The sign-up starts the ApplyCityActivitiesDialog activity. follow builds and resumes it
        // from the started intent.
        Activity dialog = StartApp.follow(detail);
        assertTrue(dialog instanceof ApplyCityActivitiesDialog);
        type(dialog, R.id.fl_phone_number, "13800000001");
        dialog.findViewById(R.id.fb_submit).performClick();
        assertTrue(StartApp.waitFor(() -> server.account(phone).has("applies")
                && server.account(phone).getAsJsonArray("applies").size() > 0));
        // The first stored sign-up must carry the phone number typed into the dialog.
        assertEquals("13800000001", server.account(phone).getAsJsonArray("applies").get(0).getAsJsonObject().get("tel").getAsString());
        Activity mine = open(MyActivitiesActivity.class);
        // My activities then lists the signed-up activity with its location.
        assertTrue(StartApp.shows(mine, "地点：星光广场"));
    }

    @Test
    public void recommendationsListArticlesAndActivities() throws Exception {
        assertTrue(rows(open(HomeRecommendsActivity.class), 4 + 2 + 1)); // the articles, the same-city activities and the spacer row
    }

    @Test
    public void scannedMallCodeOpensMall() throws Exception {
        CaptureActivity scan = (CaptureActivity) open(CaptureActivity.class);
        // A QR result for a mall page URL that ends in /malls/m1. The decode should start the
        // mall's detail screen with id m1.
        scan.handleDecode(new com.google.zxing.Result("http://www.mallguide.example/malls/m1", null, null, com.google.zxing.BarcodeFormat.QR_CODE), null, 1f);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
    }

    @Test
    public void h5PageLoadsWithSession() throws Exception {
        StartApp.logIn(server);
        String sid = com.ixvonor.rongyiguang.utils.SharedPreferencesHelper.getInstance().getString("jsessionid");
        Activity web = open(WebDetailActivity.class, "url", server.baseUrl() + "/h5/page?id=1", "title", "活动");
        android.webkit.WebView view = web.findViewById(R.id.web_content);
        // The session id stored at login is appended as a sessionId parameter. It is joined with &
        // because the URL already has a query.
        assertEquals(server.baseUrl() + "/h5/page?id=1&sessionId=" + sid, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void shopVisitPopUpRecordsVisit() throws Exception {
        String phone = StartApp.logIn(server);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CouponPopCollectionActivity.class);
        // The pop-up's data is parsed from a pushed JSON message for shop s1 that carries its shop
        // name.
        i.putExtra("data", CouponPopMessage.toCouponPopMessage("{\"type\":\"pop\",\"shopId\":\"s1\",\"shopName\":\"星光店\",\"shopLogo\":\"\",\"isCollection\":\"1\"}"));
        Activity pop = Robolectric.buildActivity(CouponPopCollectionActivity.class, i).setup().get();
        assertEquals("星光店", ((android.widget.TextView) pop.findViewById(R.id.tv_shop_name)).getText().toString());
        // Opening the pop-up must record the visit, so the account's pops list gets the shop's id.
        assertTrue(StartApp.waitFor(() -> server.account(phone).has("pops")
                && server.account(phone).getAsJsonArray("pops").size() > 0));
        assertEquals("s1", server.account(phone).getAsJsonArray("pops").get(0).getAsString());
    }

    /** The route planning page to the mall, as the mall's map opens it. */
    static Activity routePlanning() {
        // Shared by the two route tests. Latitude and longitude go in as floats.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PathPlanningActivity.class);
        i.putExtra("title", "星光广场");
        i.putExtra("latitude", 31.23f);
        i.putExtra("longitude", 121.47f);
        return Robolectric.buildActivity(PathPlanningActivity.class, i).setup().get();
    }

    @Test
    public void routesArePlanned() throws Exception {
        Activity a = routePlanning();
        // One planned route is expected in the list, and the destination label shows the mall's
        // title from the intent.
        assertTrue(rows(a, 1));
        assertEquals("星光广场", ((android.widget.TextView) a.findViewById(R.id.tv_destination)).getText().toString());
    }

    @Test
    public void drivingTabShowsTheDriveStepsOnTheRouteMap() throws Exception {
        Activity a = routePlanning();
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick(); // the 驾车 tab; its card is titled 驾车 too
        // The pager's current page after the tab click. Its fragment's view holds the route card.
        android.support.v4.view.ViewPager pager = StartApp.first(a.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // The card becomes visible once the driving route has been loaded.
        assertTrue(StartApp.waitFor(() -> page.findViewById(R.id.cv_traffic).getVisibility() == View.VISIBLE));
        assertEquals(a.getString(R.string.map_drive), ((android.widget.TextView) page.findViewById(R.id.tv_name)).getText().toString());
        page.findViewById(R.id.btn_route).performClick();
        Activity map = StartApp.follow(a);
        android.widget.ListView steps = map.findViewById(R.id.rv_plan_path);
        // The map screen's step list is a ListView, which shows() cannot count, so its adapter is
        // polled instead.
        assertTrue(StartApp.waitFor(() -> steps.getAdapter().getCount() == 1));
        // getView builds the step's row without laying the list out, so its title can be read.
        View step = steps.getAdapter().getView(0, null, steps);
        assertTrue(((android.widget.TextView) step.findViewById(R.id.tv_title)).getText().toString().contains("驾车"));
    }

    @Test
    public void picturesArePaged() throws Exception {
        PictureDetail p = new PictureDetail();
        // Two picture URLs on the server with index 1. The pager should offer both and open on the
        // second. No wait is needed because the adapter is set during setup.
        p.pictureUrls = new java.util.ArrayList<>(java.util.Arrays.asList(server.baseUrl() + "/img/a.png", server.baseUrl() + "/img/b.png"));
        p.index = 1;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PictureDetailActivity.class);
        i.putExtra("data", p);
        Activity a = Robolectric.buildActivity(PictureDetailActivity.class, i).setup().get();
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void shareToWechatTellsClientMissing() throws Exception {
        Activity a = open(RecommendDetailActivity.class, "id", "201");
        android.view.ViewGroup votes = a.findViewById(R.id.ll_votes);
        // Two vote options show the article has loaded before the share menu is used.
        assertTrue(StartApp.waitFor(() -> votes.getChildCount() == 2));
        shadowOf(a).clickMenuItem(R.id.action_share);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.share_weichat).performClick();
        // Runs the looper so the toast posted by the WeChat choice is shown before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // No WeChat client is installed under Robolectric, so the app must tell the user it is
        // missing.
        assertEquals(a.getString(R.string.you_not_install_wechat), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followBuyerIsStored() throws Exception {
        String phone = StartApp.logIn(server);
        Activity a = open(BuyerDetailActivity.class, "id", "u1");
        assertTrue(StartApp.waitFor(() -> ((android.widget.TextView) a.findViewById(R.id.tv_user_name)).getText().length() > 0));
        a.findViewById(R.id.iv_add_attention).performClick();
        // Exactly one followed buyer must be stored, and the next line checks that it is u1.
        assertTrue(StartApp.waitFor(() -> server.account(phone).has("favs") && server.account(phone).getAsJsonObject("favs").has("buyer")
                && server.account(phone).getAsJsonObject("favs").getAsJsonArray("buyer").size() == 1));
        assertEquals("u1", server.account(phone).getAsJsonObject("favs").getAsJsonArray("buyer").get(0).getAsString());
        // BuyerDetailActivity: the refresh event of the next login cancelled a follow made while logged in
        assertTrue(StartApp.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        de.greenrobot.event.EventBus.getDefault().post("refreshHomeData"); // what the login screens post after a login
        // After the login screens' refresh event and its loading dialog, the follow must still be
        // stored once, not cancelled.
        assertTrue(StartApp.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(1, server.account(phone).getAsJsonObject("favs").getAsJsonArray("buyer").size());
    }

    // EvaluateListAdapter$CommodityCommentViewHolder$1: tapping an evaluation's picture that has no URL crashed the app
    @Test
    public void evaluationPictureWithoutUrlOpensNothing() throws Exception {
        JsonArray pictures = new JsonArray();
        // The g1 commodity's first evaluation gets [null] as its pictures before the screen loads.
        pictures.add(com.google.gson.JsonNull.INSTANCE);
        for (com.google.gson.JsonElement c : server.table("commodities"))
            if ("g1".equals(c.getAsJsonObject().get("commodityId").getAsString()))
                c.getAsJsonObject().getAsJsonArray("evaluations").get(0).getAsJsonObject().add("commodityPictures", pictures);
        Activity a = open(CommodityEvaluateActivity.class, "id", "g1");
        // A one-slot array lets the lambda hand the found picture view out.
        View[] picture = new View[1];
        assertTrue(rows(a, 1) && StartApp.waitFor(() -> {
            BrowseJobsTest.layout(a);
            // Lays the screen out on every poll until the picture's view exists in the shown row.
            return (picture[0] = a.findViewById(R.id.image_view)) != null;
        }));
        picture[0].performClick();
        // Tapping a picture with no URL must start no activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    // EditWeiBoContentFragment: a shop share whose URL is longer than 130 characters crashed the Weibo editor
    @Test
    public void weiboEditorOpensForAShopShareWithALongUrl() throws Exception {
        com.ixvonor.rongyiguang.param.ShareParam p = new com.ixvonor.rongyiguang.param.ShareParam();
        p.type = "shop";
        p.title = "青禾(星光广场)";
        p.address = "星光广场路10号 2F";
        // "weibo" repeated 30 times adds 150 characters, so the URL is over 130 characters long
        // whatever the base URL is.
        p.shareUrl = server.baseUrl() + "/h5/shop?id=s1&from=" + "weibo".repeat(30);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.ixvonor.rongyiguang.ui.EditWeiBoContentActivity.class).putExtra("data", p);
        Activity a = Robolectric.buildActivity(com.ixvonor.rongyiguang.ui.EditWeiBoContentActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor must open, and its text must end with the whole URL rather than a shortened
        // one.
        assertTrue(((TextView) a.findViewById(R.id.met_content)).getText().toString().endsWith(p.shareUrl));
    }

    // LiveDetailActivity: a follow tapped before logging in was replayed by every later login event, unfollowing again
    @Test
    public void liveDetailFollowTappedBeforeLoginIsReplayedOnce() throws Exception {
        Activity a = open(LiveDetailActivity.class, "id", "l1");
        assertTrue(StartApp.shows(a, "星光广场夏装直击"));
        a.findViewById(R.id.iv_attention).performClick(); // logged out: the login screen opens
        String phone = StartApp.logIn(server);
        for (int login = 0; login < 2; login++) { // the login's event, then the one of a later login
            de.greenrobot.event.EventBus.getDefault().post("refreshHomeData");
            assertTrue(StartApp.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
            // After each event u1 stays followed: the follow tapped before login runs once, and a
            // later login does not undo it.
            assertTrue(server.account(phone).has("favs") && server.account(phone).getAsJsonObject("favs").getAsJsonArray("buyer").contains(new JsonPrimitive("u1")));
        }
    }
}
