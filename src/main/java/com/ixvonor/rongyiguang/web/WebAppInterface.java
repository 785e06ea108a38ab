/*
 * Exposes Android actions to JavaScript running in a WebView. Each method marked
 * JavascriptInterface can be called by the page. Depending on the method, it reads stored
 * preferences, returns a value, starts an activity with intent extras, sends a local broadcast or
 * posts an EventBus event. All methods share the one Context given to the constructor, so that
 * context must still be usable whenever the page can call in. Several methods do nothing when the
 * context is null or a required argument is empty.
 */
package com.ixvonor.rongyiguang.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.event.SurplusTimes;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.ui.FlashPurchaseDetailWebActivity;
import com.ixvonor.rongyiguang.ui.LoginActivity;
import com.ixvonor.rongyiguang.ui.MapActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.RegisterFirstStepActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.AppVersionHelper;
import com.ixvonor.rongyiguang.utils.NavigateToDetailUtils;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.ShareDialogView;

import de.greenrobot.event.EventBus;

/**
 * Wraps the necessary android objects and direction calling methods in a class so that they can be called in JavaScript
 */
public class WebAppInterface {
    /**
     * Used for toasts, starting activities and local broadcasts; HtmlNavigateToShare also needs it
     * to be an Activity.
     */
    Context mContext;
    public static final String TAG = "WebAppInterface";

    /**
     * Instantiate the interface and set the context
     */
    public WebAppInterface(Context c) {
        mContext = c;
    }

    /**
     * Show a toast from the web page
     */
    @JavascriptInterface
    public void showToast(String toast) {
        LogUtils.d(TAG, "toast = " + toast);
        Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
    }

    /**
     * 获取android应用的版本号
     */
    @JavascriptInterface
    public int getAppVersion() {
        // Returns the version code as an int, so the page can compare it as a number.
        return AppVersionHelper.getVersionCode(mContext);
    }


    // 获取帐户选择的CityName
    @JavascriptInterface
    public String HtmlGetCityName() {
        // Falls back to 上海 when no city has been chosen; HtmlGetLocationCityName uses the same
        // fallback.
        String cityname = SharedPreferencesHelper.getInstance().getString( "chooseCity" , "上海");
        LogUtils.d(TAG, "HtmlGetCityName --> cityName = " + cityname);

        return cityname;
    }

    //获取定位成功的城市
    @JavascriptInterface
    public String HtmlGetLocationCityName() {
        // Reads the located city, which is stored under a different key from the chosen city, but
        // logs under the same HtmlGetCityName tag.
        String cityname = SharedPreferencesHelper.getInstance().getString( "locationCity" , "上海");
        LogUtils.d(TAG, "HtmlGetCityName --> cityName = " + cityname);

        return cityname;
    }


    //获取JSESSION
    @JavascriptInterface
    public String HtmlGetUserToken(){
        // Hands the stored jsessionid value to the page; the log line records only that it was
        // requested, not the value itself.
        String token = SharedPreferencesHelper.getInstance().getString("jsessionid");
        LogUtils.d(TAG,"HtmlGetCityName --> userToken requested");

        return token;
    }


    //返回 [经度,纬度]
    @JavascriptInterface
    public String HtmlGetUserLocation(){
        String longitude = SharedPreferencesHelper.getInstance().getString("locationLongitude");
        String latitude = SharedPreferencesHelper.getInstance().getString("locationLatitude");

        LogUtils.d(TAG,"HtmlGetCityName --> longitude = " + longitude);
        LogUtils.d(TAG,"HtmlGetCityName --> latitude = " + latitude);

        // Builds an array-style string with longitude first, e.g. stored "121.47" and "31.23" give
        // "[121.47,31.23]"; values are appended as stored, without quotes or checks.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        stringBuilder.append(longitude);
        stringBuilder.append(",");
        stringBuilder.append(latitude);
        stringBuilder.append("]");

        return stringBuilder.toString();
    }

    //点击事件跳转到详情页
    @JavascriptInterface
    public void HtmlNavigateToDetail( String typeCode ,String detailCode ){
        LogUtils.d(TAG,"HtmlNavigateToDetail --> typeCode = " + typeCode);
        LogUtils.d(TAG,"HtmlNavigateToDetail --> detailCode = " + detailCode);

        // How typeCode and detailCode map to a screen is decided entirely by
        // NavigateToDetailUtils.
        NavigateToDetailUtils.navigateToDetail(mContext,typeCode,detailCode);
    }

    //支付宝WEB支付结果通知
    @JavascriptInterface
    public void HtmlNavigatePaySuccess(boolean isPaySuccess , String payFailMessage){
        LogUtils.d(TAG,"isSuccess = " + isPaySuccess);
        LogUtils.d(TAG,"msg = " + payFailMessage);

        if (null != mContext){

            // Sends the web payment result as a local broadcast inside this app; only the success
            // flag and the failure message travel in the intent.
            Intent intent = new Intent("com.rongyiguang.couponPayAliWebSuccess");
            intent.putExtra( "isPaySuccess" , isPaySuccess );
            intent.putExtra( "payFailMsg" , payFailMessage );

            LocalBroadcastManager.getInstance(mContext).sendBroadcast( intent );
        }

    }

    //跳转原生地图
    @JavascriptInterface
    public void HtmlNavigateToNewMap(String latitude,String longitude,String logo,String shopName){

        LogUtils.d(TAG,"HtmlNavigateToNewMap --> latitude = " + latitude);
        LogUtils.d(TAG,"HtmlNavigateToNewMap --> longitude = " + longitude);
        LogUtils.d(TAG,"HtmlNavigateToNewMap --> logo = " + logo);
        LogUtils.d(TAG,"HtmlNavigateToNewMap --> name = " + shopName);

        // Both coordinates are parsed before deciding, and a failed parse leaves a zero behind.
        // For example, latitude "abc" leaves lat at 0. Longitude "x" leaves lng at 0 and also
        // resets lat, so either way the check below fails.
        float lat = 0f;
        float lng = 0f;
        try {
            lat = Float.valueOf(latitude);
            lng = Float.valueOf(longitude);
        } catch (Exception e) {
            lat = 0f;
        }

        // Only values above 0.01 on both axes open the map: "31.2" with "121.4" passes, while
        // "-33.8" or an unparsable value shows the address_illegal toast.
        if (lat > 0.01 && lng > 0.01){
            Intent intent = new Intent(mContext, MapActivity.class);
            // Parsing again cannot fail here because the check above passed; the extras are stored
            // as Float values.
            intent.putExtra("latitude",Float.valueOf(latitude));
            intent.putExtra("longitude",Float.valueOf(longitude));
            intent.putExtra("logo",logo);
            intent.putExtra("title",shopName);
            mContext.startActivity(intent);
        }else{
            Toast.makeText(mContext,mContext.getString(R.string.address_illegal),Toast.LENGTH_SHORT).show();
        }

    }

    //跳转登录
    @JavascriptInterface
    public void HtmlNavigateToLogin(){

        if(mContext != null){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }

    }

    //跳转注册
    @JavascriptInterface
    public void HtmlNavigateToRegister(){

        if (mContext != null){
            mContext.startActivity(new Intent(mContext, RegisterFirstStepActivity.class));
        }

    }

    //跳转邮件客户端
    @JavascriptInterface
    public void HtmlNavigateToEmail(){

       LogUtils.d(TAG,"HtmlNavigateToEmail --> ");

        if (mContext != null){

            try {

                // Sends a message/rfc822 intent to the fixed service address with an empty subject
                // and body, through a chooser titled for picking a mail client; any failure is
                // printed and swallowed.
                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.setType("message/rfc822");

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"cs_seller@mall.example"});

                intent.putExtra(Intent.EXTRA_SUBJECT, "");

                intent.putExtra(Intent.EXTRA_TEXT, "");

                mContext.startActivity(Intent.createChooser(intent, "选择邮件客户端"));

            } catch(Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Parses the JSON into a PictureDetail, forces its type to "article" and passes it as the
     * "data" extra to PictureDetailActivity. Nothing happens for an empty string or a null
     * context.
     */
    @JavascriptInterface
    public void HtmlNavigateToPictureDetail(final String json) {
        if (mContext != null && StringHelper.isNotEmpty(json)) {
            Gson gson = new Gson();
            PictureDetail data = gson.fromJson(json, PictureDetail.class);
            LogUtils.d(TAG, "json = " + data.toJson());
            data.type = "article";
            Intent intent = new Intent(mContext, PictureDetailActivity.class);
            // Uses PictureDetail's class loader for the extras so the stored object can be
            // resolved when they are read.
            intent.setExtrasClassLoader(PictureDetail.class.getClassLoader());
            intent.putExtra("data", data);
            mContext.startActivity(intent);
        }

    }

    /*
      通用的跳转到WebActivity界面
    */
    @JavascriptInterface
    public void HtmlNavigateToWebDetail(final String url) {
        // Opens any non-empty URL in WebDetailActivity, always under the fixed title 查看规则 whatever
        // the page is about.
        if (mContext != null && StringHelper.isNotEmpty(url)) {
            Intent intent = new Intent(mContext, WebDetailActivity.class);
            intent.putExtra("title", "查看规则");
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }
    }

    /**
     * Parses the share JSON into ShareParam and shows the share dialog. This runs on the UI thread
     * because bridge calls arrive on a background thread, so mContext must be an Activity for the
     * cast. Nothing is shown when parsing yields null.
     */
    @JavascriptInterface
    public void HtmlNavigateToShare(final String data) {
        if (mContext != null && StringHelper.isNotEmpty(data)) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d(TAG, "HtmlNavigateToShare --> data = " + data);
                    ShareParam param = new Gson().fromJson(data, ShareParam.class);
                    if (param != null) {
                        ClickLog clickModel = new ClickLog();
                        // The click log holds the title followed directly by shareUrl, with no
                        // separator.
                        clickModel.content = param.title + param.shareUrl;
                        new ShareDialogView(mContext).show(param, clickModel);
                    }
                }
            });

        }
    }

    /**
     * 发送剩余次数的事件
     **/
    @JavascriptInterface
    public void HtmlNavigateSetTimes(String times) {
        // Wraps the remaining-times string, unchanged, in a SurplusTimes event for EventBus
        // subscribers; empty values are dropped and no context is needed.
        if (StringHelper.isNotEmpty(times)) {
            SurplusTimes status = new SurplusTimes();
            status.times = times;
            EventBus.getDefault().post(status);
        }
    }


    /*
      跳转到秒杀详情页
    */
    @JavascriptInterface
    public void HtmlNavigateToFlashPurchaseDetail(String title,String url,String pictureUrl) {
        LogUtils.d(TAG,"FlashPurchaseDetailUrl------> =" + url);
        LogUtils.d(TAG,"FlashPurchaseDetailTitle------> =" + title);
        LogUtils.d(TAG,"FlashPurchaseDetailLogoPic------> =" + pictureUrl);

        // Only url must be non-empty; title and pictureUrl are passed through as extras even when
        // empty or null.
        if (mContext != null && StringHelper.isNotEmpty(url)) {
            Intent intent = new Intent(mContext, FlashPurchaseDetailWebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("picture",pictureUrl);
            mContext.startActivity(intent);
        }
    }


}
