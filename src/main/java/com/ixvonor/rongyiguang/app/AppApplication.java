/*
 * Prepares the app's shared services when the process starts and then hands them out through
 * static getters. onCreate runs the steps in a fixed order: image loader, `appContext`, map SDK,
 * preferences, the REST clients, search history, account helper, local lookup maps, push service
 * and menu-key tweak. The preference helper has to be ready before anything reads settings.
 * `appContext` has to be set before the first request, because the request interceptor reads it.
 * One Retrofit adapter backs all four API interfaces, so they share host, JSON converter, HTTP
 * client and per-request headers. The instance fields hold app-wide data such as location, search
 * history, cities, zones and icon maps.
 */
package com.ixvonor.rongyiguang.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.view.ViewConfiguration;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.SearchHistory;
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.http.AppNewApiService;
import com.ixvonor.rongyiguang.http.AppWeatherApiService;
import com.ixvonor.rongyiguang.im.app.AppAccountHelper;
import com.ixvonor.rongyiguang.im.service.SystemMessagePushService;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.network.http.AppApiService;
import com.ixvonor.rongyiguang.network.http.HttpClientSslHelper;
import com.ixvonor.rongyiguang.utils.DeviceUuidFactory;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class AppApplication extends MultiDexApplication {
    /**
     * Set in onCreate and read by the static getters and the request interceptor, so it is null
     * before onCreate. getInstance casts it back, so it must stay the application object itself.
     */
    static Context appContext;

    /**
     * All four proxies come from the same RestAdapter in initApiService and stay null until that
     * method runs.
     */
    private static AppApiService apiService;
    private static AppNewApiService appNewApiService;
    private static com.ixvonor.rongyiguang.http.AppApiService appApiService;
    private static AppWeatherApiService appWeatherApiService;

    /**
     * These default coordinates go out as the lat/lng headers. The interceptor reads the fields on
     * each request, so setLatitude/setLongitude affect every later call.
     */
    String latitude = "31.296897";
    String longitude = "121.479327";

    /**
     * filters, cities and zones are only filled by their setters and stay null until a caller sets
     * them.
     */
    protected List<Filter> filters;

    public List<String> getSearchHistory() {
        return searchHistory;
    }

    /**
     * Filled from the "searchHistory" preference in loadSearchHistory and never null after
     * onCreate.
     */
    protected List<String> searchHistory;

    /**
     * Built lazily by getHistoryList from the database and kept apart from searchHistory.
     */
    private List<SearchHistory> historyList;

    protected ArrayList<City> cities;

    /**
     * Maps a category key to its normal drawable id; initCategoryIcons fills it once at start.
     */
    protected HashMap<String, Integer> categoryIcons = new HashMap<String, Integer>();

    public HashMap<String, Integer> getCategoryIconsHighlighted() {
        return categoryIconsHighlighted;
    }

    protected HashMap<String, Integer> categoryIconsHighlighted = new HashMap<String, Integer>();

    /**
     * 表情和表情图片的对应关系
     */
    protected HashMap<String, String> faceEmojiMap = new HashMap<>();

    protected List<Zone> zones;

    /**
     * onCreate only starts the service and does not store it, so this stays null until
     * setPushService is called.
     */
    private SystemMessagePushService pushService;

    @Override
    public void onCreate() {
        super.onCreate();

        initImageLoader(getApplicationContext());

        // Must be set before initApiService, whose interceptor reads appContext on every request.
        appContext = getApplicationContext();
        SDKInitializer.initialize(getApplicationContext());
        // Must run before initApiService and loadSearchHistory, which both read through
        // SharedPreferencesHelper.
        initSharedPreferences(getApplicationContext());
        initApiService();
        loadSearchHistory();
        AppAccountHelper.isSdkInitialized(getApplicationContext());

        initLocalData();

        startService(new Intent(getApplicationContext(), SystemMessagePushService.class));
        disablePermanentMenuKey();
    }


    /**
     * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey flag to false for
     * this config, so the framework behaves as if there were no hardware menu key. If the field is
     * absent or access is refused, the exception is swallowed and the platform default stays.
     */
    private void disablePermanentMenuKey(){
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }
    }

    private void initLocalData(){
        initCategoryIcons();
        initCategoryIconsHighlighted();
        initFaceEmojiMap();
    }

    /**
     * Keys are the emoticon tokens as they appear in text; values are asset paths of the matching
     * GIFs. Clearing first means a repeat call leaves exactly these eleven entries.
     */
    private void initFaceEmojiMap(){
        faceEmojiMap.clear();

        faceEmojiMap.put("[:ee_ry_01:]", "face/ee_ry_01.gif");
        faceEmojiMap.put("[:ee_ry_02:]", "face/ee_ry_02.gif");
        faceEmojiMap.put("[:ee_ry_03:]", "face/ee_ry_03.gif");
        faceEmojiMap.put("[:ee_ry_04:]", "face/ee_ry_04.gif");
        faceEmojiMap.put("[:ee_ry_05:]", "face/ee_ry_05.gif");
        faceEmojiMap.put("[:ee_ry_06:]", "face/ee_ry_06.gif");
        faceEmojiMap.put("[:ee_ry_07:]", "face/ee_ry_07.gif");
        faceEmojiMap.put("[:ee_ry_08:]", "face/ee_ry_08.gif");
        faceEmojiMap.put("[:ee_ry_09:]", "face/ee_ry_09.gif");
        faceEmojiMap.put("[:ee_ry_10:]", "face/ee_ry_10.gif");
        faceEmojiMap.put("[:ee_ry_11:]", "face/ee_ry_11.gif");
    }

    /**
     * Uses the same fourteen keys as initCategoryIcons, so every category with a normal icon also
     * has a highlighted one. put replaces the value on an existing key, so running this again
     * changes nothing.
     */
    private void initCategoryIconsHighlighted(){
        categoryIconsHighlighted.put("all", R.drawable.sp_home_all_p);
        categoryIconsHighlighted.put("mall", R.drawable.sp_home_nearbymall_p);
        categoryIconsHighlighted.put("51f9da1731d65584ab001f11", R.drawable.sp_home_amusement_p);
        categoryIconsHighlighted.put("51f9da1731d65584ab001f10", R.drawable.sp_home_interestclass_p);
        categoryIconsHighlighted.put("51f9da1731d65584ab001f12", R.drawable.sp_home_starkitchen_p);
        categoryIconsHighlighted.put("51f9da1731d65584ab001f13", R.drawable.sp_home_entertainment_p);

        categoryIconsHighlighted.put("51f9da1731d65584ab001f14", R.drawable.sp_home_youngdoctor_p);

        categoryIconsHighlighted.put("527caac621232fdf78000005", R.drawable.sp_home_eatanddrink_p);
        categoryIconsHighlighted.put("51f9da1731d65584ab001f15", R.drawable.category_highlight_shop);
        categoryIconsHighlighted.put("524556e83b9c89db0607e3a6", R.drawable.sp_home_cultures_p);
        categoryIconsHighlighted.put("527caa4821232feaa7000001", R.drawable.sp_home_clothes_p);
        categoryIconsHighlighted.put("51f9da1731d65584ab001f16", R.drawable.category_highlight_food);
        categoryIconsHighlighted.put("51f9da1731d65584ab001f17", R.drawable.sp_home_listener_p);
        categoryIconsHighlighted.put("527cabf321232f2dc1000013", R.drawable.sp_home_beauty_p);
    }

    private void initCategoryIcons(){
        categoryIcons.put("all", R.drawable.sp_home_allcommodities_all_mall);
        categoryIcons.put("527caac621232fdf78000005", R.drawable.sp_home_food_all_mall);
        categoryIcons.put("51f9da1731d65584ab001f17", R.drawable.sp_home_foreigntrade_all_mall);
        categoryIcons.put("51f9da1731d65584ab001f11", R.drawable.sp_home_houseware_all_mall);
        categoryIcons.put("51f9da1731d65584ab001f15", R.drawable.sp_home_shoesbiz_all_mall);
        categoryIcons.put("51f9da1731d65584ab001f10", R.drawable.sp_home_highendsporting_all_mall);
        categoryIcons.put("524556e83b9c89db0607e3a6", R.drawable.sp_home_musicalbooks_all_mall);
        categoryIcons.put("51f9da1731d65584ab001f12", R.drawable.sp_home_movie_all_mall);
        categoryIcons.put("527caa4821232feaa7000001", R.drawable.sp_home_fashionaccessories_all_mall);
        categoryIcons.put("51f9da1731d65584ab001f13", R.drawable.sp_home_childrencarriers_all_mall);
        categoryIcons.put("51f9da1731d65584ab001f14", R.drawable.sp_home_service_all_mall);
        categoryIcons.put("527cabf321232f2dc1000013", R.drawable.sp_home_beauty_all_mall);
        categoryIcons.put("51f9da1731d65584ab001f16", R.drawable.sp_home_brandstore_all_mall);
        categoryIcons.put("mall", R.drawable.sp_home_mall_all_mall);
    }

    private void initApiService(){
        // The host comes from the "serverHost" preference, falling back to the built-in default.
        // It is also copied into API_NEW_URL so the legacy calls reach the same server.
        String endpoint = SharedPreferencesHelper.getInstance().getString("serverHost",
                "https://app.mall-app.example");
        AppApiContact.API_NEW_URL = endpoint;

        // DateTypeAdapter is registered so Date fields in JSON responses convert to
        // java.util.Date.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
        OkHttpClient okHttpClient = HttpClientSslHelper.createHttpClient(
                getApplicationContext(), true);
        // Only the connect timeout is set, to 15 seconds; other timeouts keep the client's values.
        okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("ua", "Android");
                        request.addHeader("appVersion", "6.7.1");
                        request.addHeader("osVersion", Build.VERSION.RELEASE);
                        request.addHeader("terminalType", "Android");
                        // A new DeviceUuidFactory is built for each request to read the device id.
                        request.addHeader("uuid",
                                new DeviceUuidFactory(appContext).getDeviceUuid());
                        request.addHeader("deviceType", Build.MODEL);
                        request.addHeader("channel",
                                Utils.getMetaDataString(appContext, "UMENG_CHANNEL"));
                        request.addHeader("netWork", AppNetworkInfo.getNetworkType(appContext));
                        // The chosen city falls back to "上海". It is URL-encoded as UTF-8 so the
                        // header carries only ASCII: "上海" becomes "%E4%B8%8A%E6%B5%B7". If
                        // encoding fails, the raw value is sent.
                        String city = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
                        try {
                            city = URLEncoder.encode(city, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        request.addHeader("targetCity", city);
                        request.addHeader("jsessionId", SharedPreferencesHelper.getInstance()
                                .getString("jsessionid"));
                        request.addHeader("lat", latitude);
                        request.addHeader("lng", longitude);
                    }
                }).build();
        apiService = restAdapter.create(AppApiService.class);
        appNewApiService = restAdapter.create(AppNewApiService.class);
        appApiService = restAdapter.create(com.ixvonor.rongyiguang.http.AppApiService.class);
        appWeatherApiService = restAdapter.create(AppWeatherApiService.class);
    }

    private void initSharedPreferences(Context context) {
        SharedPreferencesHelper.getInstance().init(context);
    }

    /**
     * Must run before any ImageLoader.getInstance() use, which is why onCreate calls it first.
     */
    private void initImageLoader(Context context) {
        // This configuration tuning is custom. You can tune every option, you
        // may tune some of them,
        // or you can create default configuration by
        // ImageLoaderConfiguration.createDefault(this);
        // method.
        File cacheDir = StorageUtils.getCacheDirectory(context);

        // Images are capped at 720x1024 when saved to the app cache dir, under MD5 file names. The
        // memory LRU holds 2*1024*1024 = 2,097,152 bytes with one size per image. Three threads
        // load images, and LIFO order makes the most recently requested image load first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).diskCacheExtraOptions(720, 1024, null)
                .diskCache(new UnlimitedDiscCache(cacheDir)).diskCacheFileCount(300)
                .threadPoolSize(3).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        ImageLoader.getInstance().init(config);
    }

    /**
     * A missing preference yields null, which is replaced by an empty list so callers can add
     * entries without checks.
     */
    private void loadSearchHistory() {
        searchHistory = SharedPreferencesHelper.getInstance().getStringList("searchHistory");
        if (null == searchHistory) {
            searchHistory = new ArrayList<String>();
        }
    }

    /**
     * Returns null if called before onCreate.
     */
    public static Context getContext() {
        return appContext;
    }

    public static AppApplication getInstance() {
        return (AppApplication)appContext;
    }

    /**
     * These service getters return null until initApiService has run in onCreate.
     */
    public static AppApiService getApiService() {
        return apiService;
    }

    public static AppNewApiService getAppNewApiService() {
        return appNewApiService;
    }

    public static com.ixvonor.rongyiguang.http.AppApiService getAppApiService() {
        return appApiService;
    }

    public static AppWeatherApiService getAppWeatherApiService() {
        return appWeatherApiService;
    }

    /**
     * The search history of the search screen, read from its database on first use; newest first.
     */
    public List<SearchHistory> getHistoryList() {
        // Read from the database only once and then cached. Later database writes are not re-read;
        // callers must update this list themselves. On a DbException the list stays empty for the
        // rest of the run.
        if (historyList == null) {
            historyList = new ArrayList<SearchHistory>();
            try {
                List<SearchHistory> stored = DbUtils.create(this, "SearchHistory").findAll(Selector.from(SearchHistory.class));
                if (stored != null) {
                    historyList.addAll(stored);
                    Collections.reverse(historyList);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return historyList;
    }

    /**
     * Coordinates are kept as strings because they are sent unchanged as header values.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public HashMap<String, Integer> getCategoryIcons() {
        return categoryIcons;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public void setZones(List<Zone> zones) {
        this.zones = zones;
    }

    public void setPushService(SystemMessagePushService pushService) {
        this.pushService = pushService;
    }

    public SystemMessagePushService getPushService() {
        return pushService;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    public HashMap<String, String> getFaceEmojiMap() {
        return faceEmojiMap;
    }
}
