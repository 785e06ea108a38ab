/*
 * Shows a shop on a Baidu map. The map carries the shop logo drawn into a custom marker, the
 * user's position, an optional transit, driving or walking route, and an address bubble over the
 * shop. The factory methods pack the shop and route details into the fragment arguments, and
 * onCreate unpacks them into fields. onActivityCreated then starts locating and builds the map.
 * The first location fix fills in a missing route start, plans the chosen route through MapHelper,
 * posts the route summary on EventBus and centers the map. The logo comes from the image loader's
 * disk cache when present; otherwise a default icon is drawn and the marker is rebuilt once the
 * download finishes.
 */
package com.ixvonor.rongyiguang.fragment.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.MapHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

import butterknife.InjectView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 类描述：百度地图基础fragment
 */
public class MapFragment extends BaseFragment {
    /**
     * Image address of the shop logo, used both as the disk cache key in composeLogoBitmap and as
     * the URL that loadLogo downloads.
     */
    private String logoUrl;
    /**
     * Route mode from the "type" argument: 0 transit, 1 driving, 2 walking. A value of -1 (also
     * the default when the key is missing) makes the first fix center on the logo, and any value
     * other than 0, 1 or 2 plans no route.
     */
    int routePlanType;
    /**
     * Where the logo marker and the address bubble sit: the destination, or the route start when
     * isChangeLocation is set and a start was given.
     */
    LatLng logoLatLng;
    /**
     * Cleared by the first location callback, so the route is planned and the camera moved only
     * once; later fixes, including those from the location button, only update the my-location
     * data.
     */
    boolean isFirstLocation = true;
    /**
     * Latest location fix; it becomes the route start when the arguments carried none.
     */
    LatLng myLatLng;
    /**
     * Read by the three route overlay classes; when false they return no start and end icons.
     */
    boolean showRouteMarkers = true;
    //线路规划起始位置
    LatLng startLatLng;
    /**
     * Route destination, always taken from the "latitude" and "longitude" arguments.
     */
    private LatLng endLatLng;
    /**
     * From the "isChangeLocation" argument; it moves the logo marker to the start point when a
     * start is present.
     */
    private boolean isChangeLocation;
    //路线规划
    private MapHelper mapHelper;
    //百度地图
    @InjectView(R.id.mMapView)
    MapView mapView;
    /**
     * Assigned in setUpMap. The location callback, the route overlays and the info window all draw
     * through it.
     */
    BaiduMap baiduMap;
    //用来标识商铺位置的marker
    Marker logoMarker;
    /**
     * Cached marker image, the background with the logo painted on. It is reused until a new logo
     * arrives and is recycled in onDestroy.
     */
    private Bitmap markerBitmap = null;
    /**
     * Which transit plan to post and draw, from the "index" argument; -1 (the default) draws no
     * transit line and posts nothing.
     */
    int mIndex;

    /**
     * Writes no start keys, so readArguments reads 0 for them and startLatLng stays null until the
     * first location fix supplies it. Coordinates are narrowed to float for the Bundle.
     */
    public static MapFragment newInstance(String logo, int routePlanType, boolean
            isRoutePlan, float latitude, float longitude, int index) {
        MapFragment mapFragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("logo", logo);
        bundle.putInt("type", routePlanType);
        bundle.putFloat("latitude", latitude);
        bundle.putFloat("longitude", longitude);
        bundle.putBoolean("isChangeLocation", isRoutePlan);
        bundle.putInt("index", index);
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    /**
     * The end point becomes the destination and logo position, and the start is kept only if both
     * its coordinates exceed 0.001. Both LatLng arguments must be non-null, because their fields
     * are read directly.
     */
    public static MapFragment newRouteInstance(String logo, int routePlanType, boolean
            isRoutePlan, LatLng startLatLng, LatLng endLatLng, int index) {
        MapFragment mapFragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("logo", logo);
        bundle.putInt("type", routePlanType);
        bundle.putFloat("latitude", (float) endLatLng.latitude);
        bundle.putFloat("longitude", (float) endLatLng.longitude);
        bundle.putFloat("startLatitude", (float) startLatLng.latitude);
        bundle.putFloat("startLongitude", (float) startLatLng.longitude);
        bundle.putBoolean("isChangeLocation", isRoutePlan);
        bundle.putInt("index", index);
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the view exists, so the fields are ready when
        // onActivityCreated builds the map.
        readArguments();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map_location;
    }

    public void readArguments() {
        if (getArguments() != null) {
            logoUrl = getArguments().getString("logo");
            routePlanType = getArguments().getInt("type", -1);
            isChangeLocation = getArguments().getBoolean("isChangeLocation", false);
            LogUtils.d(TAG, "setUpBaseComponent --> isChangeLocation = " + isChangeLocation);
            LogUtils.d(TAG, "setUpBaseComponent --> mRoutePlanType = " + routePlanType);
            // Missing keys read as 0, so a fragment built without coordinates places the marker at
            // 0,0.
            double lat = getArguments().getFloat("latitude", 0);
            double lng = getArguments().getFloat("longitude", 0);
            logoLatLng = new LatLng(lat, lng);
            // logoLatLng and endLatLng are separate objects at the same point; only logoLatLng may
            // be moved below.
            endLatLng = new LatLng(lat, lng);
            double stLat = getArguments().getFloat("startLatitude", 0);
            double stLng = getArguments().getFloat("startLongitude", 0);
            mIndex = getArguments().getInt("index", -1);
            // A start counts only when both values exceed 0.001. For example, 31.2,121.5 passes,
            // while 0,0 (what newInstance leaves) and any negative coordinate do not.
            if (stLat > 0.001 && stLng > 0.001) {
                startLatLng = new LatLng(stLat, stLng);
                if (isChangeLocation) {
                    // With isChangeLocation the marker and address bubble follow the start, while
                    // the route still ends at endLatLng.
                    logoLatLng = startLatLng;
                }
            }
            LogUtils.d(TAG, "Map index =" + mIndex);
            LogUtils.d(TAG, "setUpBaseComponent --> mIcon = " + logoUrl);
            LogUtils.d(TAG, "setUpBaseComponent --> mLatitude = " + lat);
            LogUtils.d(TAG, "setUpBaseComponent --> mLongitude = " + lng);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpComponents();
    }

    private void setUpComponents() {
        // Locating starts before the map is set up; the callback draws through baiduMap, which
        // setUpMap assigns.
        startLocating();
        setUpMap();
    }

    /**
     * 开启位置定位
     */
    private void startLocating() {
        //初始化定位
        LocationHelper.startLocation(getActivity(), new LocationHelper
                .LocationFinishListener() {
            @Override
            public void onLocationFinish() {
                LogUtils.d(TAG, "startLocation --> ");
                if (mapView == null) {
                    return;
                }
                // The coordinates arrive as strings from the application object, and parseDouble
                // throws on null or non-numeric text, so a fix must be stored there before this
                // runs.
                double latitude = Double.parseDouble(AppApplication.getInstance().getLatitude());
                double longitude = Double.parseDouble(AppApplication.getInstance().getLongitude());
                MyLocationData locData = new MyLocationData.Builder().latitude(latitude)
                        .longitude(longitude).
                                build();
                myLatLng = new LatLng(latitude, longitude);
                baiduMap.setMyLocationData(locData);
                // Fills the start only when the arguments had none, so a start passed to
                // newRouteInstance is kept.
                if (startLatLng == null) {
                    startLatLng = myLatLng;
                }
                LogUtils.d(TAG, "startLocation --> isFirstLocation = " + isFirstLocation);
                // Only the first fix plans the route and moves the camera; startLatLng is non-null
                // by this point, which setUpRoutePlan needs.
                if (isFirstLocation) {
                    isFirstLocation = false;
                    setUpRoutePlan();
                    LogUtils.d(TAG, "startLocation --> mRoutePlanType = " + routePlanType);
                    LogUtils.d(TAG, "startLocation --> mLogoLatLng = " + logoLatLng.toString());
                    LogUtils.d(TAG, "startLocation --> mStLatLng = " + startLatLng.toString());
                    // With no route mode the camera centers on the logo; otherwise it centers on
                    // the start, and a drawn route then zooms to fit its line.
                    if (routePlanType == -1) {
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(logoLatLng);
                        LogUtils.d(TAG, "startLocation --> MapStatusUpdate");
                        baiduMap.animateMapStatus(u);
                    } else {
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(startLatLng);
                        LogUtils.d(TAG, "startLocation --> MapStatusUpdate");
                        baiduMap.animateMapStatus(u);
                    }
                }
            }
        });
    }

    private void setUpMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // FOLLOWING keeps the camera on the user, true enables the direction indicator and null
        // keeps the default location icon.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                true, null);
        baiduMap.setMyLocationConfigeration(myLocationConfiguration);
        baiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        // The logo marker is added as soon as the map exists, before any location fix or logo
        // download.
        addLogoMarker();
    }

    //新建商铺标记
    private void addLogoMarker() {
        //logo标记
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(composeLogoBitmap(null));
        // The marker rebuilt in loadLogo uses the same zIndex, so the replacement stacks the same
        // way.
        MarkerOptions markerOption = new MarkerOptions().position(logoLatLng).icon(bd).zIndex(9);
        logoMarker = (Marker) baiduMap.addOverlay(markerOption);
    }

    //在标记背景上居中绘制商铺logo，没有logo时先用默认图并异步加载
    final Bitmap composeLogoBitmap(Bitmap logoBm) {
        // Recomposes only when nothing is cached or a fresh logo is passed; otherwise the cached
        // image is returned with no drawing.
        if (markerBitmap == null || logoBm != null) {
            markerBitmap = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.map_markt_location_bg).copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(markerBitmap);
            Paint paint = new Paint();
            // The logo is scaled to a square 14 px narrower than the background, leaving 7 px on
            // each side; a 100 px background gives an 86 px logo at offset 7.
            int maxSize = markerBitmap.getWidth() - 14;
            if (logoBm == null) {
                if (StringHelper.isNotEmpty(logoUrl)) {
                    // Looks the logo URL up in the image loader's disk cache, so a logo downloaded
                    // earlier is decoded from a local file.
                    File file = mImageLoader.getDiskCache().get(logoUrl);
                    logoBm = BitmapFactory.decodeFile(file.getPath());
                }
            }
            if (logoBm != null) {
                // Scaling to maxSize on both axes does not keep the logo's aspect ratio.
                logoBm = Bitmap.createScaledBitmap(logoBm, maxSize,
                        maxSize, true);
            } else {
                // With no logo, the default icon is drawn at its own size and loadLogo fetches the
                // real one, which later comes back here as logoBm.
                logoBm = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.map_marker_logo).copy(Bitmap.Config.ARGB_8888, true);
                loadLogo();
            }
            // The same offset serves for x and y, so the logo is centered horizontally and placed
            // that far from the top; a 100 px background and a 40 px icon give offset 30.
            int l = (markerBitmap.getWidth() - logoBm.getWidth()) / 2;
            canvas.drawBitmap(logoBm, l, l, paint);
        }
        return markerBitmap;
    }

    private void loadLogo() {
        // 加载图片
        ImageLoader.getInstance().loadImage(logoUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            // A failed download leaves the default icon in the marker.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // mapView is nulled in onDestroy, so a logo arriving after destruction is dropped.
                if (mapView == null) {
                    return;
                }
                // Passing the downloaded bitmap forces composeLogoBitmap to redraw instead of
                // returning the cache. The old marker is then swapped for one carrying the new
                // icon, and with no marker the image is dropped.
                if (logoMarker != null) {
                    logoMarker.remove();
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(composeLogoBitmap(bitmap));
                    MarkerOptions markerOption = new MarkerOptions()
                            .position(logoLatLng).icon(bd).zIndex(9);
                    logoMarker = (Marker) baiduMap.addOverlay(markerOption);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * 设置路线规划，查询公交、驾车、步行路线等
     */
    final void setUpRoutePlan() {
        // Created here, so it is null until the first fix; onDestroy checks for that before
        // destroying it.
        mapHelper = new MapHelper(getActivity());
        LogUtils.d(TAG, "setUpRoutePlan --> mRoutePlanType = " + routePlanType);
        LogUtils.d(TAG, "setUpRoutePlan --> mStLatLng = " + startLatLng.toString());
        LogUtils.d(TAG, "setUpRoutePlan --> mEdLatLng = " + endLatLng.toString());
        // Cases follow routePlanType: 0 transit, 2 walking, 1 driving. Other values plan nothing
        // but still reverse-geocode the logo.
        switch (routePlanType) {
            case 0: {
                mapHelper.transitRoute(startLatLng, endLatLng, new MapHelper.OnTransitListener() {
                    @Override
                    public void onTransitResult(TransitRouteResult transitRouteResult) {
                        showTransitRoute(transitRouteResult);
                    }

                    @Override
                    public void onTransitRoutesReady(ArrayList<RoutePlanParam> transitLists) {
                        // Posts only the plan picked by mIndex, and only when mIndex lies inside
                        // the list.
                        if (transitLists != null && transitLists.size() > 0 && mIndex >= 0 && mIndex < transitLists.size()) {
                            EventBus.getDefault().post(transitLists.get(mIndex));
                        }
                    }

                    @Override
                    public void onTransitTooNear(boolean tooNear) {

                    }
                });
            }
            break;
            case 2: {
                mapHelper.walkingRoute(startLatLng, endLatLng, new MapHelper.OnWalkListener() {
                    @Override
                    public void onWalkResult(WalkingRouteResult walkingRouteResult) {
                        showWalkingRoute(walkingRouteResult);
                    }

                    @Override
                    public void onWalkRouteReady(RoutePlanParam walkParam) {
                        if (walkParam != null) {
                            EventBus.getDefault().post(walkParam);
                        }
                    }

                    @Override
                    public void onWalkTooNear(boolean tooNear) {

                    }
                });
            }
            break;
            case 1: {
                mapHelper.drivingRoute(startLatLng, endLatLng, new MapHelper.OnDriverListener() {
                    @Override
                    public void onDrivingResult(DrivingRouteResult drivingRouteResult) {
                        showDrivingRoute(drivingRouteResult);
                    }

                    @Override
                    public void onDrivingRouteReady(RoutePlanParam drivingParam) {
                        if (drivingParam != null) {
                            EventBus.getDefault().post(drivingParam);
                        }
                    }

                    @Override
                    public void onDrivingTooNear(boolean tooNear) {

                    }
                });
            }
            break;
            default:
                break;
        }
        //地理信息搜索，标记地理信息
        reverseGeocodeLogo();
    }

    /**
     * 显示驾车路线,只显示第一条路线
     */
    private void showDrivingRoute(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult != null
                && drivingRouteResult.getRouteLines() != null
                && drivingRouteResult.getRouteLines().size() > 0) {
            // Built with this fragment so its start and end icons follow showRouteMarkers.
            DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(this, baiduMap);
            // The overlay becomes the map's marker click listener, replacing any listener set
            // before.
            baiduMap.setOnMarkerClickListener(overlay);
            if (routePlanType != -1) {
                try {
                    // Only the first driving line is drawn; an exception while drawing is printed
                    // and leaves the map without the line.
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showTransitRoute(TransitRouteResult transitRouteResult) {
        if (transitRouteResult != null
                && transitRouteResult.getRouteLines() != null
                && transitRouteResult.getRouteLines().size() > 0) {
            TransitRouteOverlay overlay = new MyTransitRouteOverlay(this, baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            if (mIndex != -1) {
                try {
                    // Draws the transit line at mIndex. An mIndex past the end, such as 3 with
                    // three lines, throws inside the try, so nothing is drawn and the error is
                    // only printed.
                    overlay.setData(transitRouteResult.getRouteLines().get(mIndex));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 显示步行路线
     */
    private void showWalkingRoute(WalkingRouteResult walkingRouteResult) {
        if (walkingRouteResult != null
                && walkingRouteResult.getRouteLines() != null
                && walkingRouteResult.getRouteLines().size() > 0) {
            WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(this, baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            try {
                // Draws the first walking line whenever a result has any lines.
                overlay.setData(walkingRouteResult.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 地理信息搜索，标记地理信息
     */
    private void reverseGeocodeLogo() {
        //地理信息搜索，标记地理信息
        if (logoLatLng != null) {
            mapHelper.reverseGeocode(logoLatLng, new MapHelper.OnGeoListener() {
                @Override
                public void onGeoCodeResult(GeoCodeResult geoCodeResult) {
                }

                @Override
                public void onReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // The reverse-geocoded address becomes the bubble text over the logo.
                    String address = reverseGeoCodeResult.getAddress();
                    showInfoWindow(address);
                }
            });
        }
    }

    final void showInfoWindow(String address) {
        // The root of this layout must be a TextView for the cast to succeed.
        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_map_infowindow, null, false);
        tv.setText(address);
        // Anchored at the logo position with a y offset of -200 pixels, which places the bubble
        // above the marker.
        InfoWindow info = new InfoWindow(tv, logoLatLng, -200);
        baiduMap.showInfoWindow(info);
    }

    @OnClick(R.id.bt_map_location)
    void onLocationClicked() {
        // Before setUpMap runs there is no map to update; after the first fix, a new fix only
        // refreshes the location data.
        if (baiduMap != null) {
            startLocating();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy -- ");
        if (mapView != null) {
            // The MapView lifecycle must be forwarded. Nulling it lets late location and logo
            // callbacks return early.
            mapView.onDestroy();
            mapView = null;
        }
        if (mapHelper != null) {
            mapHelper.destroy();
        }
        // Recycles the cached marker image once the map is gone.
        if (markerBitmap != null && !markerBitmap.isRecycled()) {
            markerBitmap.recycle();
        }
    }

    /**
     * 统计
     */
    @Override
    public void onPause() {
        super.onPause();
        // Page analytics are keyed by TAG, and the MapView must also receive the pause.
        MobclickAgent.onPageEnd(TAG);
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Resume is forwarded to the MapView, matching the pause above.
        mapView.onResume();
    }
}
