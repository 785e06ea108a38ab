/*
 * Static helpers for an Android app, with no state of their own, that compute and format
 * distances, enforce login, convert one bean type into another, parse Chinese route and weather
 * text, and do screen unit conversions. The distance helpers share one path: a bean's coordinates
 * and the device's longitude and latitude, read from the AppApplication singleton, go through
 * formatDistance into calculateDistance, and the resulting text is written back into the bean's
 * distance field in place. The login helpers read the session from SharedPreferencesHelper and
 * open LoginActivity when no session is stored. Filter, city and search-history lookups also read
 * lists held by AppApplication.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.bean.CollectionCoupon;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.DeductibleDetailCoupon;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.bean.MyActivityMalls;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.bean.SearchHistory;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.filter.FilterUtil;
import com.ixvonor.rongyiguang.im.app.AppAccountHelper;
import com.ixvonor.rongyiguang.ui.LoginActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declares no fields, so every result depends only on the arguments and on the shared
 * AppApplication and SharedPreferencesHelper singletons.
 */
public class Utils {
    /**
     * Haversine great-circle distance in meters on a sphere with the equatorial radius of 6378137
     * m. Longitude comes before latitude in each pair, and callers must keep that order.
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        final double EARTH_RADIUS = 6378137.0;
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double result = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        result = result * EARTH_RADIUS;
        // Math.round returns a long, so dividing by 10000 is integer division and the result is
        // whole meters. For example, 1234.56789 m becomes round(12345678.9) = 12345679, and
        // 12345679 / 10000 gives 1234.
        return (Math.round(result * 10000) / 10000);
    }

    /**
     * 转换为弧度(rad)
     */
    private static double toRadians(double d) {
        return d * Math.PI / 180d;
    }

    public static boolean isImLoggedIn() {
        // Both the stored "isImLogin" flag and the IM account helper's own state must be true;
        // either one alone is not enough.
        return SharedPreferencesHelper.getInstance().getBoolean(
                "isImLogin", false) && AppAccountHelper.getInstance().isLoggedIn();
    }

    public static boolean isLoggedIn() {
        // A session counts as present only when a non-empty "jsessionid" is stored.
        return StringHelper.isNotEmpty(SharedPreferencesHelper.getInstance().getString("jsessionid"));
    }

    public static boolean isThirdPartyLoggedIn() {
        return SharedPreferencesHelper.getInstance().getBoolean("isThirdPartyLogin");
    }

    /* Checks if the user is logged in or not before proceeding */
    public static boolean requireLoginForClass(Class<?> objectClass, Context context) {
        // A null class leaves the intent null, so login opens with nothing to launch afterwards.
        Intent intent = null;
        if (objectClass != null) {
            intent = new Intent(context, objectClass);
        }
        return requireLoginForIntent(intent, context);
    }

    public static boolean requireLoginForIntent(Intent intentToLaunchAfterLogin, Context context) {
        // The returned value is the state before any login screen opens. Callers should go on only
        // when it is true.
        boolean isLoggedIn = Utils.isLoggedIn();
        if (!isLoggedIn) {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            if (intentToLaunchAfterLogin != null) {
                // The intent to run after login travels under the "data" extra, for LoginActivity
                // to read back.
                loginIntent.putExtra("data", intentToLaunchAfterLogin);
            }
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
            // start the login screen.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginIntent);
        }
        return isLoggedIn;
    }

    public static boolean requireLogin(Context context) {
        boolean isLoggedIn = Utils.isLoggedIn();
        if (!isLoggedIn) {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            // No FLAG_ACTIVITY_NEW_TASK is added here, unlike requireLoginForIntent, so the
            // context is expected to be an Activity.
            context.startActivity(loginIntent);
        }
        return isLoggedIn;
    }

    public static void calculateRecommendDistances(ArrayList<Recommend> recommends) {
        if (recommends != null && recommends.size() > 0) {
            for (Recommend recommend : recommends) {
                calculateRecommendDistance(recommend);
            }
        }
    }

    public static void calculateRecommendDistance(Recommend recommend) {
        if (recommend != null) {
            // Both logo coordinates must be positive. Otherwise distance is set to an empty
            // string, so earlier text does not linger.
            if (recommend.logoX > 0.0 && recommend.logoY > 0.0) {
                // The device position is passed first and logoX is treated as longitude. The
                // distance is symmetric, so the order of the two points does not change the
                // result.
                recommend.distance = formatDistance(
                        Double.valueOf(((AppApplication) AppApplication.getContext()).getLongitude()),
                        Double.valueOf(((AppApplication) AppApplication.getContext()).getLatitude()),
                        recommend.logoX, recommend.logoY);
            } else {
                recommend.distance = "";
            }
        }
    }

    public static void startActivityByClass(Context context, Class<?> targetActivityClass) {
        context.startActivity(new Intent(context, targetActivityClass));
    }

    public static String extractSiteNumber(String thumbnail) {
        int index = -1;
        String matches = null;
        if (StringHelper.isNotEmpty(thumbnail)) {
            // The marker only decides whether to look at all. The number is taken from the whole
            // string, not only from after the marker.
            index = thumbnail.lastIndexOf("示例站");
            if (index != -1) {
                matches = extractFirstNumber(thumbnail);
            }
        }
        // Returns null when the text is empty or lacks the marker, and "" when the marker is
        // present but there is no digit. For example, "示例站12号" gives "12".
        return matches;
    }

    public static String extractFirstNumber(String text) {
        // Finds the first maximal run of digits, so "a12b34" gives "12". The text must not be
        // null.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(text);
        String firstMatch = "";
        if (matcher.find()) {
            firstMatch = matcher.group(0);
        }
        return firstMatch;
    }

    public static void dialPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static String removeParentheses(String input) {
        // Removes both full-width and ASCII parentheses, leaving the text between them.
        return input.replace("（", "")
                .replace("(", "")
                .replace("）", "")
                .replace(")", "");
    }

    public static void calculateCouponDistances(ArrayList<Coupon> coupons) {
        if (coupons != null && coupons.size() > 0) {
            AppApplication app = AppApplication.getInstance();
            for (Coupon coupon : coupons) {
                // Only two-element locations are used, with index 1 as longitude. Coupons without
                // one keep whatever distance they already had.
                if (coupon != null && coupon.location != null && coupon.location.length == 2) {
                    coupon.distance = formatDistance(coupon.location[1], coupon.location[0],
                            Double.valueOf(app.getLongitude()), Double.valueOf(app.getLatitude()));
                }
            }
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度px
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕密度
     *
     * @return 屏幕密度比例
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dip转换px
     */
    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // density 3 and 10.2 dp give 30.6 + 0.5 = 31.1, which becomes 31.
        return (int) (getDensity(context) * dip + 0.5);
    }

    public static String getFilterNameById(String id) {
        String name = "";
        if (StringHelper.isNotEmpty(id)) {
            // The search order is the all-categories filter, then the mall filter, then the app's
            // loaded filters. Only their second-level subResult entries are compared against the
            // id.
            ArrayList<Filter> filters = new ArrayList<Filter>();
            Filter allCategoryFilter = FilterUtil.createAllCategoriesFilter();
            filters.add(allCategoryFilter);
            Filter mallFilter = FilterUtil.createMallFilter();
            filters.add(mallFilter);
            if (AppApplication.getInstance().getFilters() != null) {
                filters.addAll(AppApplication.getInstance().getFilters());
            }

            for (Filter filterClassification : filters) {
                // Each top-level filter needs a non-null subResult. The first id match wins, and
                // "" is returned when nothing matches.
                for (Filter filter : filterClassification.subResult) {
                    if (filter.id.equals(id)) {
                        name = filter.name;
                        return name;
                    }
                }
            }
        }
        return name;
    }


    public static String formatDistance(double lng1, double lat1, double lng2, double lat2) {
        String distance = "";
        // If any of the four coordinates is at or below 0.01, the result is an empty string. This
        // treats zero or missing positions as unknown.
        if (lng1 > 0.01 && lat1 > 0.01 && lng2 > 0.01 && lat2 > 0.01) {
            double d = Math.floor(Utils.calculateDistance(lng1, lat1, lng2, lat2));
            DecimalFormat dec = new DecimalFormat("#");
            // Up to and including 1000 m shows meters; above that, kilometers are floored. For
            // example, 1000 gives "1000m", 1500 gives "1km" and 2999 gives "2km".
            if (d <= 1000.0) {
                distance = dec.format(d) + "m";
            } else {
                distance = dec.format(Math.floor(d / 1000)) + "km";
            }
        }

        return distance;
    }

    public static void calculateMallDistance(ShopMall shopMall) {
        if (shopMall != null) {
            // The location must have exactly two entries, with index 1 used as longitude and index
            // 0 as latitude.
            if (shopMall.location != null && shopMall.location.length == 2) {
                shopMall.distance = formatDistance(Double.valueOf(shopMall.location[1]),
                        Double.valueOf(shopMall.location[0]), Double.valueOf(
                                ((AppApplication) AppApplication.getContext()).getLongitude()),
                        Double.valueOf(((AppApplication) AppApplication.getContext()).getLatitude()));
            }
        }
    }

    public static void setMallDistancesAndLabels(ArrayList<ShopMall> malls) {
        if (malls != null && malls.size() > 0) {
            for (ShopMall shopMall : malls) {
                calculateMallDistance(shopMall);
                // The label is always overwritten with the formatted tags, even if it already held
                // text.
                shopMall.label = StringHelper.formatTags(shopMall.tags);
            }
        }
    }

    public static void calculateLiveDetailDistances(ArrayList<MallLiveDetail> liveDetails) {
        if (liveDetails != null && liveDetails.size() > 0) {
            for (MallLiveDetail liveDetail : liveDetails) {
                if (liveDetail != null) {
                    if (liveDetail.location != null && liveDetail.location.length == 2) {
                        liveDetail.distance = formatDistance(Double.valueOf(liveDetail.location[1]),
                                Double.valueOf(liveDetail.location[0]),
                                Double.valueOf(((AppApplication) AppApplication.getContext()).getLongitude()),
                                Double.valueOf(((AppApplication) AppApplication.getContext()).getLatitude()));
                    }
                }
            }
        }
    }


    public static void calculateMallDistances(ArrayList<ShopMall> shopMalls) {
        if (shopMalls != null && shopMalls.size() > 0) {
            for (ShopMall shopMall : shopMalls) {
                // Routes through calculateMallDistanceByLocation, which does not check the
                // location length the way calculateMallDistance does.
                calculateMallDistanceByLocation(shopMall);
            }
        }
    }

    public static void calculateMallDistanceByLocation(ShopMall shopMall) {
        String lng;
        String lat;
        if (shopMall != null && shopMall.location != null) {
            // location must have at least two entries, and here [1] is used as longitude, as in
            // the other helpers.
            lng = String.valueOf(shopMall.location[1]);
            lat = String.valueOf(shopMall.location[0]);
            if (StringHelper.isNotEmpty(lng) && StringHelper.isNotEmpty(lat)) {
                // The device position is passed first here, but since the distance is symmetric,
                // it equals what calculateMallDistance produces. Coordinate text that is not
                // numeric makes parseDouble throw NumberFormatException.
                shopMall.distance = formatDistance(
                        Double.valueOf(((AppApplication) AppApplication.getContext()).getLongitude()),
                        Double.valueOf(((AppApplication) AppApplication.getContext()).getLatitude()),
                        Double.parseDouble(lng), Double.parseDouble(lat));
            }
        }
    }

    public static ArrayList<ShopMall> convertActivityMallsToShopMalls(ArrayList<MyActivityMalls> myActivityMallses) {
        ShopMall shopMall;
        ArrayList<ShopMall> shops = new ArrayList<ShopMall>();
        if (myActivityMallses != null && myActivityMallses.size() > 0) {
            for (MyActivityMalls mall : myActivityMallses) {
                // Each activity mall becomes a fresh ShopMall. Its title becomes the name and its
                // address goes into label.
                shopMall = new ShopMall();
                shopMall.name = mall.title;
                shopMall.logo = mall.icon;
                shopMall.location = mall.location;
                shopMall.label = mall.address;
                shopMall.id = mall.id;
                shopMall.type = mall.type;
                shopMall.telephone = mall.telephone;
                shops.add(shopMall);
                // Adding the mall before computing its distance is fine, because the list holds
                // the same object that is then updated.
                calculateMallDistance(shopMall);
            }
        }
        // Never null: empty or null input yields an empty list.
        return shops;
    }

    public static ArrayList<Coupon> convertDeductibleCoupons(ArrayList<DeductibleDetailCoupon> coupons) {
        ArrayList<Coupon> couponArrayList = new ArrayList<Coupon>();
        Coupon coupon;
        if (coupons != null && coupons.size() > 0) {
            for (DeductibleDetailCoupon couponItem : coupons) {
                coupon = new Coupon();
                coupon.id = couponItem.couponId;
                coupon.name = couponItem.shopName;
                if (couponItem.ifLimit) {
                    // "3" marks a purchase-limited coupon, and an empty string means no limit.
                    coupon.limitBuy = "3";//限购标志
                } else {
                    coupon.limitBuy = "";
                }
                coupon.title = couponItem.title;
                coupon.grouponPrice = couponItem.currentPrice;
                coupon.grouponOriginal = couponItem.originalPrice;
                coupon.buyedAmount = couponItem.sold;
                coupon.thumbnail = couponItem.thumbnail;
                coupon.location = couponItem.location;
                coupon.distance = couponItem.distance;
                // Every converted coupon gets grouponStyle "0".
                coupon.grouponStyle = "0";
                couponArrayList.add(coupon);
            }
            // Each coupon gets its distance recomputed from its own location.
            calculateCouponDistances(couponArrayList);
        }
        return couponArrayList;
    }

    public static boolean isFilterPictureEmpty(Filter filter) {
        boolean isPictureEmpty = true;
        // An empty subResult leaves the result true. It turns false as soon as one sub-filter has
        // a non-empty picture.
        for (Filter subFilter : filter.subResult) {
            if (StringHelper.isNotEmpty(subFilter.picture)) {
                isPictureEmpty = false;
                break;
            }
        }
        return isPictureEmpty;
    }

    /**
     * 改变一级分类 isPictureEmpty 状态
     */
    public static void updatePictureEmptyFlags(List<Filter> level1Filters) {
        for (Filter filter : level1Filters) {
            // Null entries are skipped and keep no flag.
            if (filter != null) {
                filter.isPictureEmpty = Utils.isFilterPictureEmpty(filter);
            }
        }
    }

    /**
     * 把二级分类或者楼层展平
     *
     * @param filterList 二级分类
     */
    public static ArrayList<Filter> flattenFilters(ArrayList<Filter> filterList) {
        ArrayList<Filter> filters = new ArrayList<Filter>();
        if (filterList != null && filterList.size() > 0) {
            // With more than one group, name-prefixed copies are built. With exactly one group,
            // that group's own sub-filter objects are returned unchanged, with no building prefix.
            if (filterList.size() > 1) {
                for (Filter filter : filterList) {
                    for (Filter subResultItem : filter.subResult) {
                        // Copies carry only the id and name. The name is "building：name" when
                        // buildingName is present, and otherwise the item's own name.
                        Filter subFilter = new Filter();
                        subFilter.id = subResultItem.id;
                        if (StringHelper.isNotEmpty(subResultItem.buildingName)) {
                            subFilter.name = subResultItem.buildingName + "：" + subResultItem.name;
                        } else {
                            subFilter.name = subResultItem.name;
                        }
                        filters.add(subFilter);
                    }
                }
            } else {
                filters.addAll(filterList.get(0).subResult);
            }
        }
        return filters;
    }

    public static ArrayList<String> getFilterNames(Filter filter) {
        ArrayList<String> filterNames = new ArrayList<String>();
        if (filter != null) {
            for (Filter item : filter.subResult) {
                if (StringHelper.isNotEmpty(item.buildingName)) {
                    // The prefix is written into the item itself, so the filter's sub-items keep
                    // the combined name after this call.
                    item.name = item.buildingName + "：" + item.name;
                }
                filterNames.add(item.name);
            }
        }
        return filterNames;
    }

    public static String formatDistanceMeters(int meters) {
        DecimalFormat distanceFormat = new DecimalFormat("#");
        // meters / 1000 is integer division before the floor. For example, 2500 gives "2公里" and
        // 1000 gives "1000米".
        return meters <= 1000.0 ? distanceFormat.format(meters) + "米" : distanceFormat.format(Math.floor(meters / 1000)) + "公里";
    }

    /**
     * 格式化动态获取的步行距离
     * 如：步行620米
     */
    public static int parseWalkDistance(String info) {
        int walkDistance = 0;
        if (info.contains("步行") && info.contains("米")) {
            try {
                // Takes the text between the first "步行" and the next "米". For example, "步行620米"
                // gives 620.
                walkDistance = Integer.parseInt(info.split("步行")[1].split("米")[0]);
            } catch (NumberFormatException e) {
                // Text between the markers that is not an integer, such as "步行约600米", falls back
                // to 0.
                walkDistance = 0;
            } catch (ArrayIndexOutOfBoundsException e) {
                // Raised when "步行" ends the string or when "米" comes only before it, for example
                // "100米步行", because the split then has no second element.
                walkDistance = 0;
            }
        }
        return walkDistance;
    }

    /**
     * 取哪个方向，右转还是左转
     */
    public static String parseDirection(String info) {
        String direction = "直行";
        // "右" is checked before "左", so text containing both yields "右". Text containing neither
        // yields "直行".
        if (info.contains("右")) {
            direction = "右";
        } else if (info.contains("左")) {
            direction = "左";
        }
        return direction;
    }

    /**
     * 【进入中和路，向右转】进入道路
     */
    public static String extractRoadName(String info) {
        String roadName = "";
        if (StringHelper.isNotEmpty(info) && info.contains("进入") && info.contains("路")) {
            // Uses the last occurrence of each marker, so only the final "进入…路" span is taken.
            int indexStart = info.lastIndexOf("进入");
            int indexEnd = info.lastIndexOf("路");
            if (indexEnd != -1 && indexStart != -1 && indexEnd > indexStart) {
                // Adding 2 skips the two-character "进入", and indexEnd + 1 keeps "路". For example,
                // "进入中和路，向右转" gives "中和路".
                roadName = info.substring(indexStart + 2, indexEnd + 1);
            }
        }
        return roadName;
    }

    public static String formatDuration(int duration) {
        String minute = "分钟";
        String hour = "小时";

        String result = "";
        // duration is in seconds. Under a minute, the raw seconds are shown.
        if (duration < 60) {//不足一分钟
            result = duration + "秒";
        } else if (duration < 60 * 60) {//不足60分钟
            // Leftover seconds are dropped, so 90 gives "1分钟".
            result = duration / 60 + minute;
        } else {
            // For example, 3725 gives 3725 / 3600 = 1 hour and 125 / 60 = 2 minutes, so "1小时2分钟";
            // leftover seconds are dropped.
            result = duration / (60 * 60) + hour + duration % (60 * 60) / 60 + minute;
        }
        return result;
    }

    public static boolean isValidUrl(String url) {
        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(url);
        // matches() requires the whole string to be a URL, not just to contain one.
        return m.matches();
    }

    public static void setTextViewText(View self, int textViewViewId, String text) {
        TextView textView = (TextView) self.findViewById(textViewViewId);
        // An empty or null text leaves the view's current text as it is. A missing view makes the
        // call do nothing.
        if (textView != null && StringHelper.isNotEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * 返回热门分类的位置
     *
     * @param filters 一级分类集合
     */
    public static int findHotCategoryIndex(ArrayList<Filter> filters) {
        int index = -1;
        if (filters != null && filters.size() > 0) {
            int size = filters.size();
            for (int i = 0; i < size; i++) {
                // Returns the index of the first filter whose id is "hotCategory", or -1 when
                // there is none.
                if ("hotCategory".equals(filters.get(i).id)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public static String joinStrings(List<String> stringList, String separator) {
        String joined = null;
        // Returns null, not "", when the list is empty or the separator is empty.
        if (stringList != null && stringList.size() > 0 && StringHelper.isNotEmpty(separator)) {
            StringBuffer stringBuffer = new StringBuffer();
            int size = stringList.size();
            for (int i = 0; i < size; i++) {
                stringBuffer.append(stringList.get(i));
                // Stopping before the last separator avoids a trailing one. For example,
                // ["a","b","c"] joined with "," gives "a,b,c".
                if (i + 1 == size) {
                    break;
                }
                stringBuffer.append(separator);
            }
            joined = stringBuffer.toString();
        }
        return joined;
    }

    public static boolean isCityExists(String cityName) {
        ArrayList<City> cities = AppApplication.getInstance().getCities();
        if (cities != null && cities.size() > 0) {
            for (City city : cities) {
                // Uses exact, case-sensitive equality against each loaded city name. It returns
                // false when no cities are loaded.
                if (city.cityName.equals(cityName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 输入不符合下面的格式时返回 true
     */
    public static boolean isInvalidInput(String input) {
        // The first alternative accepts one or more letters, digits, CJK characters or the listed
        // punctuation. The others are single alternatives, and matches() must cover the whole
        // input. The empty string matches none of them, so it counts as invalid.
        Pattern p = Pattern.compile("^([a-z]|[A-Z]|[0-9]|[\u2e80-\u9fff]|[\\u4e00-\\u9fa5]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\]." +
                "_<>/?~！@#￥%……&*（）\\-\\{\\}\\[\\]——+|{}【】‘；：”“’。，、？])+|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w]" +
                "(?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}" +
                "|[http://]{7}|[ftp://]{6}$");
        Matcher m = p.matcher(input);
        // The result is inverted: "abc" matches and so returns false, while "" does not match and
        // returns true.
        return !m.matches();
    }

    public static float dpToPx(Resources resources, float dp) {
        float px = dp * resources.getDisplayMetrics().density;
        // Returns a float with 0.5 already added, so a caller casting it to int gets rounding
        // rather than truncation.
        return px + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        // scaledDensity includes the user's font-size setting, and no rounding offset is added
        // here.
        return sp * resources.getDisplayMetrics().scaledDensity;
    }

    public static String getMetaDataString(Context context, String metaDataKey) {
        String value = null;
        // Returns null early for a null context or an empty key.
        if (context == null || TextUtils.isEmpty(metaDataKey)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    // Reads the <meta-data> entries of this app's own manifest. Bundle.getString
                    // returns null for a missing key or for a value that is not a String, such as
                    // a numeric meta-data entry.
                    value = applicationInfo.metaData.getString(metaDataKey);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is only printed, and null is returned.
            e.printStackTrace();
        }
        return value;
    }

    public static String formatRelativeTime(String dateTeam) {
        String shortTime = dateTeam;
        long now = System.currentTimeMillis();
        long before;
        try {
            // Expects "yyyy-MM-dd HH:mm:ss" text, read in the device's default time zone.
            SimpleDateFormat allTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            before = allTime.parse(dateTeam).getTime();
        } catch (Exception e) {
            // Unparseable or null input comes back unchanged.
            return dateTeam;
        }
        long value = now - before;
        long minute = 1000 * 60;
        long hour = 60 * minute;
        long day = hour * 24;
        // Anything older than 24 hours is returned as the original timestamp text.
        if (value > day) {
            return shortTime;
        }
        // The checks are strict and the counts truncate. For example, 90 minutes gives "1小时前",
        // while exactly 60 minutes fails value > hour and gives "60分钟前".
        if (value > hour) {
            shortTime = ((int) (value / (hour))) + "小时前";
        } else if (value > minute) {
            shortTime = ((int) (value / (minute))) + "分钟前";
        } else {
            // Also reached for times in the future, where value is negative.
            shortTime = "刚刚";
        }
        return shortTime;
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Context context, IBinder windowToken) {
        // A null window token makes the call do nothing.
        if (windowToken != null) {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static boolean canStartActivity(Intent intent, Context context) {
        // True when at least one installed activity resolves the intent. Callers can check this
        // before startActivity to avoid a failed launch.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Index into WeatherController.weatherIcons: sun, cloudy, overcast, rain, snow, dust/haze, fog.
     */
    public static int getWeatherType(String weather) {
        // Null and unmatched text both map to the first icon, index 0.
        if (weather == null) {
            return 0;
        }
        // The order decides mixed descriptions. "雨夹雪" gives 4 because snow is tested first, and
        // "多云转阴" gives 2 because "阴" is tested before "云".
        if (weather.contains("雪")) {
            return 4;
        } else if (weather.contains("雨")) {
            return 3;
        } else if (weather.contains("雾")) {
            return 6;
        } else if (weather.contains("沙") || weather.contains("尘") || weather.contains("霾")) {
            return 5;
        } else if (weather.contains("阴")) {
            return 2;
        } else if (weather.contains("云")) {
            return 1;
        }
        return 0;
    }

    public static boolean isHistoryContains(String text) {
        // Matches names exactly. The history list must be non-null and text must not be null.
        for (SearchHistory history : AppApplication.getInstance().getHistoryList()) {
            if (text.equals(history.getName())) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<Coupon> convertCollectionCoupon(ArrayList<CollectionCoupon> collectionCoupons) {
        ArrayList<Coupon> coupons = new ArrayList<Coupon>();
        // The input list must not be null. Unlike convertDeductibleCoupons, no distance is
        // computed, and only the listed fields are copied.
        for (CollectionCoupon item : collectionCoupons) {
            Coupon coupon = new Coupon();
            coupon.id = item.id;
            coupon.name = item.name;
            coupon.title = item.title;
            coupon.description = item.description;
            coupon.thumbnail = item.thumbnail;
            coupon.grouponPrice = item.price;
            coupon.grouponOriginal = item.oldPrice;
            coupon.activity_type = item.type;
            coupon.location = item.location;
            coupons.add(coupon);
        }
        return coupons;
    }

    public static String formatTwoDecimals(double value) {
        // new BigDecimal(double) keeps the double's exact binary value, so a value such as 2.675
        // is stored as slightly below that and rounds to 2.67.
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal rounded = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Converting back through a double drops trailing zeros, so 1.5 gives "1.5" and 2 gives
        // "2.0", not "1.50" and "2.00".
        return String.valueOf(rounded.doubleValue());
    }
}
