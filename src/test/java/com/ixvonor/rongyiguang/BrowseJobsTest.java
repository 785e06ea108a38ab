/*
 * Runs the browsing screens (home, city picker, malls, shops, brands, commodity search and detail)
 * under Robolectric against a MallServer started before and stopped after each test. Screens are
 * built with Robolectric or with open, which turns key/value string pairs into intent extras.
 * Results are then polled with waitFor, often laying the window out again on each poll because
 * lists only create rows once measured. started drains the intents a screen launched into the
 * shared started list, and faved reads the favourites the server stored for the account
 * 13800000001. Some tests reach into views and fragments by reflection or call their callbacks
 * directly to bring about one exact situation.
 */
package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.filter.view.PopFilterView;
import com.ixvonor.rongyiguang.fragment.commodity.ShopDetailCommoditiesFragment;
import com.ixvonor.rongyiguang.fragment.commodity.ShoppingCommodityFragment;
import com.ixvonor.rongyiguang.fragment.mall.MallFloorShopsFragment;
import com.ixvonor.rongyiguang.ui.BrandDetailActivity;
import com.ixvonor.rongyiguang.ui.CategoriesActivity;
import com.ixvonor.rongyiguang.ui.CityPickActivity;
import com.ixvonor.rongyiguang.ui.ClassifyActivity;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.ui.CommodityListActivity;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.ixvonor.rongyiguang.ui.FindShopActivity;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.MapActivity;
import com.ixvonor.rongyiguang.ui.ShopMallMapActivity;
import com.ixvonor.rongyiguang.ui.ShoppingCommodityActivity;
import com.ixvonor.rongyiguang.ui.ShopNoticeListActivity;
import com.ixvonor.rongyiguang.ui.shop.BrandCityShopsActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.web.WebAppInterface;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer;

import static com.ixvonor.rongyiguang.StartApp.follow;
import static com.ixvonor.rongyiguang.StartApp.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-9: home, city, finding malls and shops, mall/shop/brand detail, commodity search and detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BrowseJobsTest {
    /**
     * Assigned in start before each test; several tests edit its tables directly before a screen
     * loads them.
     */
    MallServer server;
    /**
     * Kept for the whole test: each started call appends what it drained, so names seen in earlier
     * calls stay and can be checked on the list itself.
     */
    final List<String> started = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StartApp.startServerAndApp();
    }

    @After
    public void stop() throws Exception {
        StartApp.stop(server);
    }

    static Activity open(Class<? extends Activity> screen, String... extras) {
        // The component is set from the class so Robolectric builds that screen from the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in key/value pairs: open(ShopDetailActivity.class, "id", "s1", "title",
        // "青禾") puts id=s1 and title=青禾; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the screen out so lists create their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Exact 480 by 800 specs fix the size whatever the layouts ask for; layout then places the
        // window at that size so lists bind the rows that fit.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Lays a list out by itself, where its screen's layout leaves it without height. */
    static void layout(View list) {
        // Same fixed 480 by 800 size, given to the list directly so it has height to fill with
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    static RecyclerView list(Activity a, int id) {
        // Throws ClassCastException if the id is not a SuperRecyclerView; the inner RecyclerView
        // is the one holding the adapter and the rows.
        return ((SuperRecyclerView) a.findViewById(id)).getRecyclerView();
    }

    static boolean shows(Activity a, int id, String text) throws InterruptedException {
        // Finds the view again on each poll and compares its whole text, so a partial match never
        // counts.
        return waitFor(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    /** Every screen started so far, by simple class name. */
    List<String> started(Activity a) {
        // getNextStartedActivity pops one intent at a time until none is left, so each launch is
        // recorded once.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            String name = i.getComponent().getClassName();
            // A ShopDetailActivity intent with id s1 is recorded as ShopDetailActivity:s1, and one
            // without an id as ShopDetailActivity.
            started.add(name.substring(name.lastIndexOf('.') + 1) + (i.hasExtra("id") ? ":" + i.getStringExtra("id") : ""));
        }
        return started;
    }

    boolean faved(String type, String id) {
        // Reads the favourites of the 13800000001 account, so it only sees taps made while that
        // phone is logged in.
        JsonObject favs = server.account("13800000001").getAsJsonObject("favs");
        // False while the account has no favs object or no list for the type; contains compares by
        // value, so the id string matches its stored element.
        return favs != null && favs.has(type) && favs.getAsJsonArray(type).contains(new JsonPrimitive(id));
    }

    @Test
    public void homeLoadsClipboardOrderCodeAndUpdateCheck() throws Exception {
        // Set before the home opens; the test then expects the update screen among those started.
        server.latestVersionCode = 672;
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", "容易逛APP 双人下午茶 ￥q1￥"));
        // The clipboard holds an order code between ￥ signs; the dialog shown for it is titled
        // 双人下午茶, and its confirm opens group coupon q1.
        Activity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        RecyclerView sections = (RecyclerView) home.findViewById(R.id.rv_product);
        // More than one section means the home's data has come in.
        assertTrue(waitFor(() -> sections.getAdapter().getItemCount() > 1));
        // Waits for a dialog that has a confirm view, so another dialog the home shows first is
        // not taken for the order dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null));
        Dialog order = ShadowDialog.getLatestDialog();
        assertEquals("双人下午茶", ((TextView) order.findViewById(R.id.title)).getText().toString());
        order.findViewById(R.id.confirm).performClick();
        // started(home) drains the launches on each poll, and the second check reads the same
        // accumulated list, so the two screens may start in either order and in separate polls.
        assertTrue(waitFor(() -> started(home).contains("GroupCouponDetailActivity:q1") && started.contains("UpdateAppVersionActivity")));
    }

    @Test
    public void homeLeavesCopiedTextThatIsNoOrderCode() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain copied text with no order code in it.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "星光路1号"));
        Robolectric.buildActivity(HomeScreenActivity.class).setup();
        // The home leaves such text on the clipboard as it was.
        assertEquals("星光路1号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void homeScrollsToItsEnd() throws Exception {
        Activity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        RecyclerView sections = (RecyclerView) home.findViewById(R.id.rv_product);
        // Scrolls down as a user does until the sale lists have come (the flash buy rows end them) and the end shows.
        assertTrue(waitFor(() -> {
            layout(home);
            sections.scrollBy(0, 400);
            // Each poll lays out, scrolls 400 pixels further and checks that the row before last
            // is a flash-buy row and the last row has a bound holder, which puts the end on
            // screen.
            int end = sections.getAdapter().getItemCount() - 1;
            return end > 0 && sections.getAdapter().getItemViewType(end - 1) == HomeAdapter.ITEM_TYPE.ITEM_TYPE_FLASH_BUY.ordinal()
                    && sections.findViewHolderForAdapterPosition(end) != null;
        }));
    }


    @Test
    public void homeQuickEntryOpensTheMallList() throws Exception {
        Activity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // Laid out first so the quick entries have views clickText can find.
        layout(home);
        StartApp.clickText(home, "找商场");
        assertTrue(waitFor(() -> started(home).contains("ShopMallActivity")));
    }

    @Test
    public void pickCity() throws Exception {
        Activity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        home.findViewById(R.id.tv_city).performClick();
        // The city label opens the picker, which follow returns.
        Activity pick = follow(home);
        assertTrue(pick instanceof CityPickActivity);
        RecyclerView cities = list(pick, R.id.recycle_view);
        // The server's city list has four entries.
        assertTrue(waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 4));
        layout(pick);
        StartApp.clickText(pick, "北京");
        assertTrue(pick.isFinishing());
        // Picking 北京 finishes the picker at once, stores its id c2 and sets the home's label to
        // the name.
        assertEquals("c2", SharedPreferencesHelper.getInstance().getString("chooseCityId"));
        assertEquals("北京", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void cityPickerShowsTheLocatedCity() throws Exception {
        // Puts the device at a Beijing position before the home opens.
        LocationClient.setLocation(39.915, 116.404, "北京市");
        try {
            Activity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
            home.findViewById(R.id.tv_city).performClick();
            Activity pick = follow(home);
            RecyclerView cities = list(pick, R.id.recycle_view);
            assertTrue(waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 4));
            layout(pick);
            // The located city's row comes first, at adapter position 0.
            assertEquals("北京", ((TextView) cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
            assertTrue(StartApp.shows(pick, "定位城市")); // the located city's row has its label
            // The web bridge reports the location as [longitude,latitude], 116.404 then 39.915.
            assertEquals("[116.404,39.915]", new WebAppInterface(pick).HtmlGetUserLocation());
        } finally {
            // Restores the Shanghai position so later tests do not run from Beijing.
            LocationClient.setLocation(31.296897, 121.479327, "上海市");
        }
    }

    @Test
    public void findMallsThenOpenOne() throws Exception {
        // The mall list, opened with classifyId mall and its title as extras.
        Activity malls = open(ShopMallActivity.class, "classifyId", "mall", "title", "商场");
        RecyclerView rows = list(malls, R.id.recycle_view);
        // The server returns two malls.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        layout(malls);
        StartApp.clickText(malls, "星光广场");
        // List.of equality demands exactly one launch: the detail of mall m1.
        assertEquals(List.of("MallDetailActivity:m1"), started(malls));

        // The classify filter: pick the category 服饰 (its one child confirms it); its two Shanghai shops (both 青禾) are listed.
        // First the list's ask for more rows (made when it was laid out) is answered, as a user would see it end.
        View more = ((SuperRecyclerView) malls.findViewById(R.id.recycle_view)).getMoreProgressView();
        // more is null when the list has no more view; otherwise its progress must have been
        // hidden.
        assertTrue(waitFor(() -> more == null || more.getVisibility() != View.VISIBLE));
        malls.findViewById(R.id.ll_classify).performClick();
        // The classify tap shows a popup whose content is the filter view, and its first list
        // holds the top categories.
        ListView categories = ((PopFilterView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getLvFirst();
        assertTrue(waitFor(() -> categories.getAdapter().getCount() > 2));
        // Walks the adapter to 服饰's position; the loop has no bound, so a category that is not
        // there ends in an index exception.
        int i = 0;
        while (!"服饰".equals(((Filter) categories.getAdapter().getItem(i)).name)) i++;
        // Clicks the row by position without a view, which the filter list treats as a tap on that
        // row.
        categories.performItemClick(null, i, i);
        // The second row of the filtered list is the 滨江天地 shop of 青禾.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2 && "青禾(滨江天地)".equals(((com.ixvonor.rongyiguang.adapter.ShopMallAdapter) rows.getAdapter()).getItem(1).name)));
    }


    @Test
    public void findShopShowsMallsAndHotDistricts() throws Exception {
        Activity find = Robolectric.buildActivity(FindShopActivity.class).setup().get();
        // first finds the first SuperRecyclerView in the window, and its adapter keeps the loaded
        // lists in fields.
        Object header = StartApp.first(find.getWindow().getDecorView(), SuperRecyclerView.class).getAdapter();
        // Reflection reads the districts and shops lists, and the server supplies two of each.
        assertTrue(waitFor(() -> ((List<?>) ReflectionHelpers.getField(header, "districts")).size() == 2));
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(header, "shops")).size());
    }

    @Test
    public void shopDetailLinksToItsBrandsCityShopsAndItsMall() throws Exception {
        Activity shop = open(ShopDetailActivity.class, "id", "s1", "title", "青禾");
        // The link's text counts the brand's other shop in the same city.
        StartApp.clickText(shop, "本品牌在同城另有1家店");
        Activity shops = follow(shop);
        assertTrue(shops instanceof BrandCityShopsActivity);
        assertTrue(waitFor(() -> StartApp.rows(shops.getWindow().getDecorView()) == 2)); // 青禾's two Shanghai shops, none of another brand
        // The mall line leads to the mall detail, which must show the mall's name.
        StartApp.clickText(shop, "本店所在商场「星光广场」");
        assertTrue(shows(follow(shop), R.id.mTvName, "星光广场"));
    }

    @Test
    public void mallDetailAndCollect() throws Exception {
        StartApp.logIn(server);
        Activity mall = open(MallDetailActivity.class, "id", "m1", "title", "星光广场");
        assertTrue(shows(mall, R.id.mTvName, "星光广场"));
        // Collecting sends the fav; once it is stored on the server the count reads 13.
        mall.findViewById(R.id.mTvCollection).performClick();
        assertTrue(waitFor(() -> faved("mall", "m1")));
        assertTrue(shows(mall, R.id.mTvCollectionCount, "13人收藏"));
    }


    @Test
    public void mallFloorsListTheirShopsAndOpenTheMap() throws Exception {
        Activity mall = open(MallDetailActivity.class, "id", "m1", "title", "星光广场");
        View floors = StartApp.page((FragmentActivity) mall, MallFloorShopsFragment.class); // the pager has made its pages
        ((ViewPager) mall.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // The second page, item 1, lists two floors.
        assertTrue(waitFor(() -> StartApp.rows(floors) == 2));
        layout(mall);
        // The first floor row once the screen is laid out.
        View floor = StartApp.first(floors, SuperRecyclerView.class).getRecyclerView().getChildAt(0);
        View number = floor.findViewById(R.id.tv_floor_number), tag = floor.findViewById(R.id.tv_tag);
        assertTrue(number.getTop() == tag.getTop() && number.getRight() <= tag.getLeft()); // "1" and "F" side by side
        // The floor map picture opens a screen whose data extra is a Filter parcelable.
        floors.findViewById(R.id.mIvFloorMapPic).performClick();
        Intent map = shadowOf(mall).getNextStartedActivity();
        // Its picture is the floor map URL on the test server.
        assertEquals(server.baseUrl() + "/img/floor.png", ((Filter) map.getParcelableExtra("data")).picture);
    }

    @Test
    public void mapOpensTheRoutePageOfTheChosenWay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("title", "星光广场").putExtra("latitude", 31.23f).putExtra("longitude", 121.47f);
        // Title and coordinates go in as extras, the coordinates as floats.
        Activity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        StartApp.clickText(map, "驾车");
        ViewPager ways = follow(map).findViewById(R.id.view_pager);
        // The route screen opens on the chosen way, so the current page's title must be 驾车.
        assertEquals("驾车", ways.getAdapter().getPageTitle(ways.getCurrentItem()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy graphics decodes the missing cached logo, so the map would not fetch it
    public void mapLeftBeforeItsLogoArrivesClosesQuietly() throws Exception {
        // The two map screens take the logo under different extra keys, logo and icon.
        leaveBeforeTheLogoArrives(MapActivity.class, "logo");
        leaveBeforeTheLogoArrives(ShopMallMapActivity.class, "icon");
    }

    /** Opens the map with a logo and leaves it before the logo has come; waits until the logo's answer is handed over. */
    void leaveBeforeTheLogoArrives(Class<? extends Activity> map, String key) throws Exception {
        // A URL distinct for each screen class, so the two runs do not share a load key.
        String logo = server.baseUrl() + "/img/" + map.getSimpleName() + ".png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), map).putExtra(key, logo)
                .putExtra("title", "星光广场").putExtra("latitude", 31.23f).putExtra("longitude", 121.47f);
        // Pausing the loader holds the logo request so the screen can be destroyed before it
        // completes.
        ImageLoader.getInstance().pause();
        Robolectric.buildActivity(map, intent).setup().pause().stop().destroy();
        // Resuming lets the held load run after the screen is gone.
        ImageLoader.getInstance().resume();
        // the map's load is keyed by the logo's address until its answer has been handed over
        assertTrue(waitFor(() -> ImageLoader.getInstance().getLoadingUriForView(new NonViewAware(logo, new ImageSize(1, 1), ViewScaleType.CROP)) == null));
    }

    @Test
    public void shopDetailAndNotices() throws Exception {
        Activity shop = open(ShopDetailActivity.class, "id", "s1", "title", "青禾");
        // The name with its mall in brackets, and the latest notice's text.
        assertTrue(shows(shop, R.id.tv_name, "青禾(星光广场)"));
        assertTrue(shows(shop, R.id.tv_content, "本店1周年庆，全场八折。"));
        // Tapping the notice opens the full notice list, which holds two entries.
        StartApp.clickText(shop, "本店1周年庆，全场八折。");
        Activity notices = follow(shop);
        assertTrue(notices instanceof ShopNoticeListActivity);
        RecyclerView rows = list(notices, R.id.recycle_view);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
    }


    @Test
    public void noticePraiseThenCancel() throws Exception {
        StartApp.logIn(server);
        Activity notices = open(ShopNoticeListActivity.class, "id", "s1", "title", "青禾");
        RecyclerView rows = list(notices, R.id.recycle_view);
        // Two rounds: the first tap praises n1 and its count goes from 1 to 2, the second cancels
        // the praise and the count returns to 1.
        for (boolean praised : new boolean[]{true, false}) {
            // Lays out on each poll until the list has bound a row.
            assertTrue(waitFor(() -> { layout(notices); return rows.getChildCount() > 0; }));
            rows.getChildAt(0).findViewById(R.id.tv_praise).performClick();
            // Waits until the server's praise list agrees with this round.
            assertTrue(waitFor(() -> faved("praise", "n1") == praised));
            String count = praised ? "2" : "1"; // the row shows the answer before the next tap reads it
            assertTrue(waitFor(() -> { layout(notices); return count.contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_praise)).getText()); }));
        }
    }

    @Test
    public void shopCommoditiesAreNotRepeatedByMore() throws Exception {
        // type 1 with id s1 lists shop s1's commodities.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityListActivity.class).putExtra("type", 1).putExtra("id", "s1");
        CommodityListActivity shop = Robolectric.buildActivity(CommodityListActivity.class, intent).setup().get();
        View page = StartApp.page(shop, ShopDetailCommoditiesFragment.class);
        // The first page holds two rows.
        assertTrue(waitFor(() -> StartApp.rows(page) == 2));
        // Asks each ShopDetailCommoditiesFragment directly for more, as its list does at the end.
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) if (f instanceof ShopDetailCommoditiesFragment) ((ShopDetailCommoditiesFragment) f).onMoreAsked(2, 0, 1);
        assertTrue(waitFor(StartApp.first(page, SuperRecyclerView.class)::isLoadingMore)); // the next page came back empty
        // After the empty next page there are still two rows, neither repeated.
        assertEquals(2, StartApp.rows(page));
    }

    @Test
    public void brandDetailAndCollect() throws Exception {
        StartApp.logIn(server);
        Activity brand = open(BrandDetailActivity.class, "id", "b1", "title", "青禾");
        // The button starts as 收藏; after the fav is stored it reads 取消收藏 and the 已收藏 toast shows.
        assertTrue(shows(brand, R.id.mTvName, "青禾"));
        assertTrue(shows(brand, R.id.mTvCollection, "收藏"));
        assertTrue(StartApp.shows(brand, "品牌介绍")); // the second tab, the description page
        brand.findViewById(R.id.mTvCollection).performClick();
        assertTrue(waitFor(() -> faved("brand", "b1")));
        assertTrue(shows(brand, R.id.mTvCollection, "取消收藏"));
        assertTrue(ShadowToast.showedToast("已收藏"));
        // A second tap removes the fav and shows 已取消收藏.
        brand.findViewById(R.id.mTvCollection).performClick();
        assertTrue(waitFor(() -> !faved("brand", "b1")));
        assertTrue(waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void brandCommoditiesSortBySales() throws Exception {
        Activity brand = open(BrandDetailActivity.class, "id", "b1", "title", "青禾");
        // The sales sort entry; the chosen sort tab is shown by disabling it.
        StartApp.clickText(brand, brand.getString(R.string.sort_sales));
        View tabs = StartApp.page((android.support.v4.app.FragmentActivity) brand,
                com.ixvonor.rongyiguang.fragment.commodity.BrandDetailCommoditiesFragment.class);
        // tv_sell_num disabled means the sales sort is selected.
        assertTrue(waitFor(() -> !tabs.findViewById(R.id.tv_sell_num).isEnabled()));
    }

    @Test
    public void commoditiesSortFromTheFilterDrawer() throws Exception {
        FragmentActivity shopping = Robolectric.buildActivity(ShoppingCommodityActivity.class).setup().get();
        // Opens the filter drawer.
        StartApp.clickText(shopping, shopping.getString(R.string.sort_filter));
        View drawer = shopping.findViewById(R.id.shopping_commodity_drawer);
        assertTrue(waitFor(() -> { drawer.computeScroll(); return shopping.findViewById(R.id.sort_two).isShown(); })); // as frames slide it in
        // Chooses price ascending in the drawer.
        StartApp.clickText(shopping, shopping.getString(R.string.l1_sort_price_up));
        android.widget.ExpandableListView categories = shopping.findViewById(R.id.filter_category_list);
        // Confirms only once the categories are loaded.
        assertTrue(waitFor(() -> categories.getExpandableListAdapter().getGroupCount() > 0)); // the drawer has its categories
        StartApp.clickText(shopping, shopping.getString(R.string.confirm));
        // True once a ShoppingCommodityFragment's sortBy field holds the string 2, false while no
        // such fragment has been added.
        assertTrue(waitFor(() -> {
            for (Fragment f : shopping.getSupportFragmentManager().getFragments())
                if (f instanceof ShoppingCommodityFragment) return "2".equals(ReflectionHelpers.getField(f, "sortBy"));
            return false;
        }));
    }

    /** The commodity search screen once its results for 青禾 (g1 169.0, g2 189.0, g9 329.0) are listed. */
    static Activity searchQinghe() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommoditySearchActivity.class)
                .putExtra("isCanChoose", false).putExtra("type", 0);
        Activity search = Robolectric.buildActivity(CommoditySearchActivity.class, intent).setup().get();
        ((SearchView) ((android.support.v7.app.AppCompatActivity) search).getSupportActionBar().getCustomView()).setQuery("青禾", true);
        // setQuery with submit true runs the search, and three commodities of 青禾 come back.
        RecyclerView rows = list(search, R.id.lv_new_commodity);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3));
        return search;
    }

    /** The names of the listed commodities, in their order. */
    static String names(RecyclerView rows) {
        StringBuilder b = new StringBuilder();
        // The price-ascending list gives "青禾 经典款1;青禾 经典款2;青禾 经典款9;", each name followed by a
        // semicolon.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) b.append(((com.ixvonor.rongyiguang.adapter.CommodityAdapter) rows.getAdapter()).getItem(i).commodityName).append(';');
        return b.toString();
    }

    /** Taps the row of a list or grid that shows the text, once the screen has laid it out. */
    static void tapRow(Activity a, String text) throws InterruptedException {
        View[] hit = new View[1];
        // Lays out on each poll until some view shows the text; the one-slot array carries that
        // view out of the lambda.
        waitFor(() -> { layout(a); return (hit[0] = StartApp.find(a.getWindow().getDecorView(), text)) != null; });
        View v = hit[0];
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        android.widget.AdapterView<?> rows = (android.widget.AdapterView<?>) v.getParent();
        // performItemClick runs the list's item listener as a tap on that row.
        rows.performItemClick(v, rows.getPositionForView(v), rows.getItemIdAtPosition(rows.getPositionForView(v)));
    }

    @Test
    public void searchCommodities() throws Exception {
        Activity search = searchQinghe();
        // 筛选 opens the screen's category drawer; 确定 sends the choice and closes it
        StartApp.clickText(search, search.getString(R.string.sort_filter));
        // The drawer opens from the end edge, and computeScroll steps its slide on each poll.
        android.support.v4.widget.DrawerLayout drawer = search.findViewById(R.id.drawer_layout);
        android.widget.ExpandableListView categories = search.findViewById(R.id.filter_category_list);
        // Open, with five category groups loaded.
        assertTrue(waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(android.view.Gravity.END) && categories.getExpandableListAdapter().getGroupCount() == 5; }));
        StartApp.clickText(search, search.getString(R.string.confirm));
        // Confirming closes the drawer; isDrawerVisible is false only once the slide is done.
        assertTrue(waitFor(() -> { drawer.computeScroll(); return !drawer.isDrawerVisible(android.view.Gravity.END); }));
    }

    @Test
    public void searchedCommoditiesSortByPriceBothWays() throws Exception {
        Activity search = searchQinghe();
        RecyclerView rows = list(search, R.id.lv_new_commodity);
        int[] refills = {0}; // an answer to a sort clears the list first; the next tap waits for it, as a user would
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { refills[0]++; }
        });
        StartApp.clickText(search, search.getString(R.string.sort_price)); // sortBy 2, then 3
        // Ascending by price: g1 169.0, g2 189.0, g9 329.0; refills above zero shows an answer
        // replaced the list.
        assertTrue(waitFor(() -> refills[0] > 0 && names(rows).equals("青禾 经典款1;青禾 经典款2;青禾 经典款9;")));
        StartApp.clickText(search, search.getString(R.string.sort_price));
        // A second tap sorts descending, the same three reversed.
        assertTrue(waitFor(() -> names(rows).equals("青禾 经典款9;青禾 经典款2;青禾 经典款1;")));
    }

    @Test
    public void filterDrawerSubCategoryNarrowsTheList() throws Exception {
        Activity search = searchQinghe();
        RecyclerView rows = list(search, R.id.lv_new_commodity);
        StartApp.clickText(search, search.getString(R.string.sort_filter));
        android.support.v4.widget.DrawerLayout drawer = search.findViewById(R.id.drawer_layout);
        assertTrue(waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(android.view.Gravity.END); }));
        tapRow(search, "服饰"); // opens the category's sub-categories
        // 上衣 holds g1 and g9, so g2 drops out once confirmed.
        tapRow(search, "上衣");
        StartApp.clickText(search, search.getString(R.string.confirm));
        assertTrue(waitFor(() -> names(rows).equals("青禾 经典款1;青禾 经典款9;")));
    }

    @Test
    public void commodityDetailAndCollect() throws Exception {
        StartApp.logIn(server);
        // Commodity g1's detail; its name and the price ¥169.0 come from its server record.
        Activity commodity = open(CommodityDetailActivity.class, "id", "g1");
        assertTrue(shows(commodity, R.id.mTvName, "青禾 经典款1"));
        assertTrue(shows(commodity, R.id.mTvCurrentPrice, "¥169.0"));
        assertTrue(StartApp.shows(commodity, "红/蓝")); // the spec rows list each column's values
        commodity.findViewById(R.id.mTvCollection).performClick();
        // The fav is stored on the server for the logged-in account.
        assertTrue(waitFor(() -> faved("commodity", "g1")));
        // The shop card of a guide's commodity comes after its comments; it leads to the shop.
        assertTrue(shows(commodity, R.id.mTvShopMall, "青禾(星光广场)  星光广场"));
        // The enter-shop link opens shop s1's detail.
        StartApp.clickText(commodity, commodity.getString(R.string.l1_enter_shop));
        assertTrue(waitFor(() -> started(commodity).contains("ShopDetailActivity:s1")));
    }

    /** Opens the spec drawer with 加入购物车 and taps the colour 红; returns the screen's root view. */
    static View chooseRedInTheDrawer(Activity commodity) throws InterruptedException {
        // The add-to-cart button opens the spec drawer.
        StartApp.clickText(commodity, commodity.getString(R.string.add_to_cart));
        View drawer = commodity.findViewById(R.id.mDrawerLayout), root = commodity.getWindow().getDecorView();
        assertTrue(waitFor(() -> { drawer.computeScroll(); layout(commodity); return StartApp.find(root, "红") != null; })); // as frames slide it in
        // Taps the colour once the drawer shows it.
        StartApp.clickText(commodity, "红");
        return root;
    }

    @Test
    public void theChosenSpecStandsOutInTheDrawer() throws Exception {
        Activity commodity = open(CommodityDetailActivity.class, "id", "g1");
        assertTrue(StartApp.shows(commodity, "红/蓝")); // the detail has loaded
        View root = chooseRedInTheDrawer(commodity);
        // theme_color marks the chosen value, text_dark the others.
        int chosen = commodity.getResources().getColor(R.color.theme_color), other = commodity.getResources().getColor(R.color.text_dark);
        // 红, once chosen, is in the theme colour, while 蓝 keeps the dark text colour.
        assertTrue(waitFor(() -> { layout(commodity); return ((TextView) StartApp.find(root, "红")).getCurrentTextColor() == chosen && ((TextView) StartApp.find(root, "蓝")).getCurrentTextColor() == other; }));
    }


    // DailySpikeAdapter: once a spike starts, its countdown ran on past its end by the wait before the start
    @Test
    public void startedSpikeCountsDownToItsEnd() throws Exception {
        Activity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        com.ixvonor.rongyiguang.bean.DailySale sale = new com.ixvonor.rongyiguang.bean.DailySale();
        com.ixvonor.rongyiguang.bean.DailySale.DailySaleList spike = new com.ixvonor.rongyiguang.bean.DailySale.DailySaleList();
        // The spike's times are set from the wall clock, the same base as the sale's nowDate.
        sale.nowDate = System.currentTimeMillis();
        spike.title = "夏装限时抢购";
        spike.stockCount = 100;
        spike.publishBeginAt = sale.nowDate + 600_000L; // starts in ten minutes
        spike.publishEndAt = spike.publishBeginAt + 3_600_000L; // and lasts an hour
        sale.dailySaleList = new ArrayList<>(List.of(spike));
        com.ixvonor.rongyiguang.view.DailySpikeView spikes = new com.ixvonor.rongyiguang.view.DailySpikeView(home, null);
        ((android.view.ViewGroup) home.findViewById(android.R.id.content)).addView(spikes);
        spikes.setData(sale);
        // setData binds the one spike, and laying the view out alone creates its row.
        layout(spikes);
        TextView countdown = spikes.getChildAt(0).findViewById(R.id.countdownView);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(630)); // the start, then half a minute of the sale
        // After the start the status reads the going label.
        assertEquals(home.getString(R.string.title_spike_going), ((TextView) spikes.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        String left = countdown.getText().toString(); // the last one-second tick may fall just before the half minute
        // The sale lasts 3600 seconds; 30 seconds in leaves 3570, which is 59 minutes 30 seconds,
        // or 29 when the last tick ran early.
        assertTrue(left, left.matches(" 00 : 59 : (29|30) "));
    }

    // HotLineItemViewHolder: a shorter headline list bound after the rotation moved on kept the index, so a tap read past its end
    @Test
    public void headlineTapAfterTheHeadlinesShrankOpensTheShownOne() throws Exception {
        Activity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        layout(home);
        assertTrue(StartApp.shows(home, "周末亲子好去处")); // the rotation has moved on to the second headline
        HomeAdapter adapter = (HomeAdapter) ((RecyclerView) home.findViewById(R.id.rv_product)).getAdapter();
        // subList is copied into a new list so the adapter gets a list of its own rather than a
        // view of the old one.
        adapter.setHotHeadlines(new ArrayList<>(adapter.hotHeadlines.subList(0, 1))); // as a refresh that brings one headline
        adapter.notifyDataSetChanged();
        layout(home);
        // With one headline left, 夏季穿搭指南 is shown.
        assertTrue(StartApp.shows(home, "夏季穿搭指南"));
        // Tapping the hot spot must open the web page for the headline that is shown.
        home.findViewById(R.id.iv_hot_spot).performClick();
        assertTrue(waitFor(() -> started(home).contains("RecommendDetailWebActivity")));
    }

    // CategoriesFragment: a category list without a hot entry never reached the screen
    @Test
    public void categoriesWithoutAHotEntryAreListed() throws Exception {
        Activity categories = open(CategoriesActivity.class);
        // first finds the screen's first ExpandableListView.
        ExpandableListView list = StartApp.first(categories.getWindow().getDecorView(), ExpandableListView.class);
        // The server supplies five category groups.
        assertTrue(waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 5));
    }

    // ClassifyFragment: a category list without a hot entry never reached the screen
    @Test
    public void classifyWithoutAHotEntryListsTheCategories() throws Exception {
        Activity classify = open(ClassifyActivity.class);
        ExpandableListView list = StartApp.first(classify.getWindow().getDecorView(), ExpandableListView.class);
        assertTrue(waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 5));
    }

    // CommodityDetailFragment: a first SKU with an empty value in a column crashed the spec rows
    @Test
    public void specRowsShowWhenTheFirstSkuLeavesAColumnEmpty() throws Exception {
        // Edits g1's record in the server table before the screen loads it.
        for (com.google.gson.JsonElement c : server.table("commodities")) {
            if (!"g1".equals(c.getAsJsonObject().get("commodityId").getAsString())) continue;
            com.google.gson.JsonArray specs = c.getAsJsonObject().getAsJsonArray("commoditySpecList");
            String[] sizes = {"", "M"}; // 红 has no size, 蓝 comes in M
            for (int i = 0; i < 2; i++) {
                JsonObject size = new JsonObject();
                size.addProperty("columnId", "col2");
                size.addProperty("columnName", "尺码");
                size.addProperty("columnValue", sizes[i]);
                // Gives each of the first two SKUs a size column col2.
                specs.get(i).getAsJsonObject().getAsJsonArray("specColumnValues").add(size);
            }
        }
        Activity commodity = open(CommodityDetailActivity.class, "id", "g1");
        assertTrue(StartApp.shows(commodity, "红/蓝"));
        // The M size shows even though the first SKU's size is empty.
        assertTrue(StartApp.shows(commodity, "M"));
    }

    // CommodityCategoryFragment: a quantity too long for a number crashed the order-number dialog
    @Test
    public void aQuantityTooLongForANumberIsRefused() throws Exception {
        Activity commodity = open(CommodityDetailActivity.class, "id", "g1");
        assertTrue(StartApp.shows(commodity, "红/蓝")); // the detail has loaded
        chooseRedInTheDrawer(commodity);
        // The drawer's fragment is searched for among the child fragments of each top fragment.
        Fragment category = null;
        for (Fragment f : ((FragmentActivity) commodity).getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments()) // the detail page holds the drawer's fragment
                if (c instanceof com.ixvonor.rongyiguang.fragment.commodity.CommodityCategoryFragment) category = c;
        waitFor(() -> true); // a moment passes between two taps (ButterKnife drops taps in the same frame)
        ((View) ReflectionHelpers.getField(category, "numberView")).performClick();
        // The number view opens the quantity dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edittext)).setText("99999999999999999999");
        ((com.afollestad.materialdialogs.MaterialDialog) dialog).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // Twenty nines exceed even a long's 19-digit range, and the dialog answers with the 999
        // maximum toast.
        assertEquals(commodity.getString(R.string.the_max_order_num_is_999), ShadowToast.getTextOfLatestToast());
    }

    // ShopNoticeListFragment: a praise answer updated the last tapped row instead of its own row
    @Test
    public void twoNoticesPraisedBeforeTheAnswersShowTheirOwnCounts() throws Exception {
        StartApp.logIn(server);
        Activity notices = open(ShopNoticeListActivity.class, "id", "s1", "title", "青禾");
        RecyclerView rows = list(notices, R.id.recycle_view);
        // Waits until at least two rows are bound.
        assertTrue(waitFor(() -> { layout(notices); return rows.getChildCount() > 1; }));
        synchronized (server) { // a slow server: both taps go out before either answer comes back
            rows.getChildAt(0).findViewById(R.id.tv_praise).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // lets the next tap through
            rows.getChildAt(1).findViewById(R.id.tv_praise).performClick();
        }
        // Both notices' praises reach the server.
        assertTrue(waitFor(() -> faved("praise", "n1") && faved("praise", "n9")));
        // n1 shows 2 and n9 shows 1, each row with its own count.
        assertTrue(waitFor(() -> { layout(notices); return "2".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_praise)).getText())
                && "1".contentEquals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_praise)).getText()); }));
    }

    // ShopMallController: a failed later page of the shop search left the counter advanced, so those shops were skipped
    @Test
    public void failedShopPageIsAskedForAgain() throws Exception {
        // One-slot counters that StartApp.counting's callback updates as pages load or fail.
        int[] loaded = {0}, failed = {0};
        com.ixvonor.rongyiguang.network.controller.shop.ShopMallController c =
                new com.ixvonor.rongyiguang.network.controller.shop.ShopMallController(StartApp.counting(loaded, failed));
        com.ixvonor.rongyiguang.param.ShopMallSearchParam p = new com.ixvonor.rongyiguang.param.ShopMallSearchParam();
        // search loads the first page, and failNextPage makes the next request fail while loadMore
        // runs.
        c.search(p);
        StartApp.failNextPage(server, loaded, failed, () -> c.loadMore(p));
        // The first page is 0, so the failed load must leave the counter at 0.
        assertEquals(0, c.getCurrentPage());
    }

    // RecommendController: a failed later page of the recommendation feed left the counter advanced, so those articles were skipped
    @Test
    public void failedRecommendPageIsAskedForAgain() throws Exception {
        int[] loaded = {0}, failed = {0};
        com.ixvonor.rongyiguang.network.controller.recommend.RecommendController c =
                new com.ixvonor.rongyiguang.network.controller.recommend.RecommendController(StartApp.counting(loaded, failed));
        // refresh leaves the index at 1, so the failed next page must leave it at 1.
        c.refresh("all", "", "");
        StartApp.failNextPage(server, loaded, failed, () -> c.loadNextPage("all", "", ""));
        assertEquals(1, c.getPageIndex());
    }

    // CommoditySearchActivity: recreated from saved state (a rotation), the screen stacked a new result list on the restored one
    @Test
    public void aRecreatedSearchScreenHoldsOneResultList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommoditySearchActivity.class).putExtra("type", 0);
        // recreate destroys the screen and builds it again from saved state, as a rotation does.
        FragmentActivity search = (FragmentActivity) Robolectric.buildActivity(CommoditySearchActivity.class, intent).setup().recreate().get();
        int lists = 0;
        // Counts the added fragments in the container; getFragments may hold null slots, hence the
        // null check.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) if (f != null && f.getId() == R.id.container) lists++;
        assertEquals(1, lists);
    }

    // BrandDescriptionAdapter: the coupons a load brings were reported to the list as changed rows, not new ones
    @Test
    public void brandCouponsComeInAsNewRows() throws Exception {
        FragmentActivity brand = (FragmentActivity) open(BrandDetailActivity.class, "id", "b1", "title", "青禾");
        View page = StartApp.page(brand, com.ixvonor.rongyiguang.fragment.brand.BrandDescriptionFragment.class);
        RecyclerView rows = StartApp.first(page, RecyclerView.class);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 6)); // the description, four coupons and the shops
        // The observer is added after the first load, so only the refresh's insertions are summed.
        int[] inserted = {0};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { inserted[0] += count; }
        });
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(page.findViewById(R.id.refresh_layout), "mListener")).onRefresh(); // a pull
        // The refresh brings the four coupons as four inserted rows.
        assertTrue(waitFor(() -> inserted[0] == 4));
    }

    // JustifyTextView: a wrapped line's spare width was spread per letter less a pixel each, so the line stopped short of the right edge
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brandDescriptionLinesReachTheRightEdge() throws Exception {
        // A long description in the first brand's record so the text wraps.
        server.table("brands").get(0).getAsJsonObject().addProperty("brandDescription", "青禾品牌创立于上海，专注服饰设计与制作，以舒适的面料和简洁的剪裁为城市生活带来自在的穿着体验。");
        BrandDetailActivity brand = (BrandDetailActivity) open(BrandDetailActivity.class, "id", "b1", "title", "青禾");
        View page = StartApp.page(brand, com.ixvonor.rongyiguang.fragment.brand.BrandDescriptionFragment.class);
        brand.loadDetail(); // the description page is there to take the detail
        TextView[] found = {null};
        // Polls until the description view exists and spans more than one line.
        assertTrue(waitFor(() -> (found[0] = page.findViewById(R.id.tv_brand_description)) != null && found[0].getLineCount() > 1));
        TextView text = found[0];
        float[] right = {0};
        // A Canvas subclass records where each drawText call ends instead of drawing; the bitmap
        // only gives it a size.
        text.draw(new Canvas(Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override public void drawText(String s, float x, float y, Paint p) {
                if (y < text.getLineHeight()) right[0] = Math.max(right[0], x + p.measureText(s)); // the first, wrapped line
            }
        });
        // The first line's right end must be within 1 pixel of the view's width.
        assertEquals(text.getWidth(), right[0], 1f);
    }
}
