/*
 * Shows a logo marker, a route between two points and the anchor's address on a Baidu map inside a
 * fragment. The factory methods pack a logo URL, route type, end point, optional start point,
 * transit route index and an anchor switch into arguments, and onCreate unpacks them into fields
 * before any view exists. After the activity is created, the fragment asks for the device location
 * and builds the map with a composite logo marker at the anchor point. The first location fix
 * fills in a missing start point, requests the route, reverse-geocodes the anchor for an info
 * window and moves the camera. The logo comes from the disk cache or from a network load that
 * later replaces the marker, and the map view follows the fragment's lifecycle.
 */
package com.ixvonor.rongyiguang.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.ixvonor.rongyiguang.bean.RoutePlan;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.MapControllerHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class ShopMallMapFragment extends BaseFragment {
    @InjectView(R.id.map_view)
    MapView mMapView;
    /**
     * Map controller taken from mMapView in setUpMap. The location callback, the logo reload and
     * route drawing all use it, so they depend on setUpMap having run.
     */
    private BaiduMap mMap;
    /**
     * Point where the logo marker and address info window are placed. It is the end point by
     * default, or the start point when isChangeLocation is set and a start point was supplied.
     */
    private LatLng mLogoLatLng;
    /**
     * Route end point, always taken from the latitude and longitude arguments or their defaults.
     */
    private LatLng mEdLatLng;
    /**
     * Route start point. It stays null until supplied through the arguments or, failing that,
     * filled with the first location fix.
     */
    private LatLng mStLatLng;
    /**
     * Created in setUpRoutePlan and reused by loadEndAddress for reverse geocoding. onDestroy
     * releases it only if it was created.
     */
    private MapControllerHelper mMapControllerHelper;
    /**
     * Marker now showing the logo. loadOnlineLogo removes it and adds a new one when the network
     * image arrives.
     */
    private Marker mLogoMarker;
    private String mIcon;
    /**
     * Last device location set by the location callback.
     */
    private LatLng mLocationLatLng;
    /**
     * One of the TYPE_ constants, or -1 when the arguments carry no type. With -1 a driving route
     * is still requested but not drawn, and the camera centers on the logo.
     */
    private int mRoutePlanType = -1;
    /** 是否使用自定义路线起终点图标 */
    private boolean isNotUseDefaultIcon = true;
    /** 是否首次定位 */
    private boolean isFirstLocation = true;
    private static final float CURRENT_ZOOM_LEVEL = 12.0f;
    /** 公交 */
    public static final int TYPE_BUS = 1;
    public static final int TYPE_WALK = 0;
    public static final int TYPE_DRIVE = 2;

    /**
     * Builds a fragment whose route ends at the given coordinates. No start keys are stored, so
     * the start later defaults to the device location.
     */
    public static ShopMallMapFragment newInstance(String logoUrl, int type, boolean isChangeLocation, float edlatitude, float edlongitude, int index) {
        ShopMallMapFragment fragment = new ShopMallMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("icon", logoUrl);
        bundle.putInt("type", type);
        // Coordinates are kept as floats, so values are held to about seven significant digits.
        bundle.putFloat("latitude", edlatitude);
        bundle.putFloat("longitude", edlongitude);
        bundle.putBoolean("isChangeLocation", isChangeLocation);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Which transit route line to draw. With -1 no transit line is drawn.
     */
    private int mIndex;

    /**
     * Like the other factory, but also stores a start point, so both points must be non-null. The
     * double coordinates are narrowed to float.
     */
    public static ShopMallMapFragment newInstance(String logoUrl, int type,boolean isChangeLocation, LatLng startLatLng, LatLng endLatLng, int index) {
        ShopMallMapFragment fragment = new ShopMallMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("icon", logoUrl);
        bundle.putInt("type", type);
        /** 结束点经纬度 */
        bundle.putFloat("latitude", (float) endLatLng.latitude);
        bundle.putFloat("longitude", (float) endLatLng.longitude);
        /** 开始点经纬度 */
        bundle.putFloat("startLatitude", (float) startLatLng.latitude);
        bundle.putFloat("startLongitude", (float) startLatLng.longitude);
        bundle.putBoolean("isChangeLocation", isChangeLocation);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When true and a start point exists, the logo anchor is the start instead of the end.
     */
    private boolean isChangeLocation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate -- ");
        // Arguments are read here, before onCreateView, so all route and anchor fields are set
        // before the map is built.
        setUpDataComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_shop_mall_map_view, container, false);
        // Binds mMapView and the zoom and location buttons. setUpMap reads mMapView, so this must
        // happen before onActivityCreated.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpBdMapComponent();
    }

    private void setUpDataComponent() {
        if (getArguments() != null) {
            mIcon = getArguments().getString("icon");
            mRoutePlanType = getArguments().getInt("type", -1);
            isChangeLocation = getArguments().getBoolean("isChangeLocation", false);
            LogUtil.d(TAG, "setUpDataComponent --> isChangeLocation = " + isChangeLocation);
            LogUtil.d(TAG, "setUpDataComponent --> mRoutePlanType = " + mRoutePlanType);
            // Missing coordinates fall back to fixed defaults, so the end point is never null.
            double mLatitude = getArguments().getFloat("latitude", 31.296898f);
            double mLongitude = getArguments().getFloat("longitude", 121.479324f);
            // Anchor and end share one instance until the start-point check below may point the
            // anchor elsewhere.
            mLogoLatLng = mEdLatLng = new LatLng(mLatitude, mLongitude);
            double mStartLatitude = getArguments().getFloat("startLatitude", 0f);
            double mStartLongitude = getArguments().getFloat("startLongitude", 0f);
            mIndex = getArguments().getInt("index", -1);
            // A start point counts only if both values exceed 0.001, so the absent default of 0
            // and any zero or negative coordinate leave mStLatLng null. For example, 31.2 and
            // 121.4 create a start point, while 0 and 0 do not.
            if (mStartLatitude > 0.001 && mStartLongitude > 0.001) {
                mStLatLng = new LatLng(mStartLatitude, mStartLongitude);
                if (isChangeLocation) {//设置锚点为开始点
                    mLogoLatLng = mStLatLng;
                }
            }
            LogUtil.d(TAG, "Map index =" + mIndex);
            LogUtil.d(TAG, "setUpDataComponent --> mIcon = " + mIcon);
            LogUtil.d(TAG, "setUpDataComponent --> mLatitude = " + mLatitude);
            LogUtil.d(TAG, "setUpDataComponent --> mLongitude = " + mLongitude);
        }
    }

    private void setUpBdMapComponent() {
        // startLocation runs before setUpMap, and its callback reads mMap, which setUpMap assigns.
        startLocation();
        setUpMap();
    }

    private void setUpMap() {
        mMap = mMapView.getMap();
        mMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The location layer uses FOLLOWING mode with direction display on. The null custom icon
        // leaves the SDK's default location marker.
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        mMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mMap.setMyLocationEnabled(true);
        // The SDK zoom buttons are hidden, and the layout's own buttons call onMapZoomIn and
        // onMapZoomOut instead.
        mMapView.showZoomControls(false);
        setOverlayImage();
    }

    private void setOverlayImage() {
        // Passing null makes getOverlayImage use the cached composite or the disk copy of the
        // logo. It may start a network load that later swaps this marker.
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(getOverlayImage(null));
        OverlayOptions overlayOptions = new MarkerOptions().position(mLogoLatLng).icon(bd).zIndex(9);
        mLogoMarker = (Marker) (mMap.addOverlay(overlayOptions));
    }

    /**
     * Composite of the background and the logo. getOverlayImage reuses it across calls, and
     * onDestroy recycles it.
     */
    private Bitmap mLogoBitmap = null;

    private void loadOnlineLogo() {
        // Failure and cancellation are ignored, so the default-logo marker stays in place.
        ImageLoader.getInstance().loadImage(mIcon, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // onDestroy nulls mMapView, so a logo that arrives after the fragment is destroyed
                // is dropped.
                if (mMapView == null) {
                    return;
                }
                // Only an existing marker is replaced. Passing the new bitmap forces
                // getOverlayImage to rebuild the composite.
                if (mLogoMarker != null) {
                    mLogoMarker.remove();
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(getOverlayImage(bitmap));
                    OverlayOptions overlayOptions = new MarkerOptions().position(mLogoLatLng).icon(bd).zIndex(9);
                    mLogoMarker = (Marker) (mMap.addOverlay(overlayOptions));
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * 显示浮动View提示
     */
    private void showInfoWindow(String address) {
        // Inflated without a parent, so the layout's root must itself be a TextView.
        final TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.include_map_info_view, null, false);
        textView.setText(address);
        // The -220 argument offsets the window vertically from the anchor point.
        InfoWindow mInfoWindow = new InfoWindow(textView, mLogoLatLng, -220);
        mMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 加载锚点地址
     */
    private void loadEndAddress() {
        // Reverse geocoding needs mMapControllerHelper, which setUpRoutePlan creates before
        // calling this.
        if (mLogoLatLng != null) {
            mMapControllerHelper.onGetGeoData(mLogoLatLng, new MapControllerHelper.onGeoListener() {
                @Override
                public void onGeoSuccess(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onReverseGeoSuccess(ReverseGeoCodeResult reverseGeoCodeResult) {
                    showInfoWindow(reverseGeoCodeResult.getAddress());
                }
            });
        }
    }

    private void setUpRoutePlan() {
        // A new helper is created here. setUpRoutePlan runs only on the first location fix, so it
        // is built once per fragment.
        mMapControllerHelper = new MapControllerHelper(getActivity());
        LogUtil.d(TAG, "setUpRoutePlan --> mRoutePlanType = " + mRoutePlanType);
        // mStLatLng is non-null here because the location callback fills it before calling this
        // method.
        LogUtil.d(TAG, "setUpRoutePlan --> mStLatLng = " + mStLatLng.toString());
        LogUtil.d(TAG, "setUpRoutePlan --> mEdLatLng = " + mEdLatLng.toString());
        // Each success callback passes its result to the matching drawing method. The detail and
        // failure callbacks do nothing beyond logging.
        switch (mRoutePlanType) {
            case TYPE_BUS:
                mMapControllerHelper.getTransitData(mStLatLng, mEdLatLng, new MapControllerHelper.onTransitListener() {
                    @Override
                    public void onTransitSuccess(TransitRouteResult transitRouteResult) {
                        transitRoutePlan(transitRouteResult);
                        LogUtil.d(TAG, "transitRouteResult --> " + "error = " + transitRouteResult.error);
                    }

                    @Override
                    public void onTransitDetailSuccess(ArrayList<RoutePlan> planTransitListData) {

                    }

                    @Override
                    public void onTransitFail(boolean isNearError) {

                    }

                });
                break;
            case TYPE_WALK:
                mMapControllerHelper.getWalkingData(mStLatLng, mEdLatLng, new MapControllerHelper.onWalkingListener() {
                    @Override
                    public void onWalkingSuccess(WalkingRouteResult walkingRouteResult) {
                        LogUtil.d(TAG, "walkingRouteResult --> " + "error = " + walkingRouteResult.error);
                        walkingRoutePlan(walkingRouteResult);
                    }

                    @Override
                    public void onWalkingDetailSuccess(RoutePlan routePlan) {
                        LogUtil.d(TAG, "getWalkingData --> onWalkingDetailSuccess = ");
                    }

                    @Override
                    public void onWalkingFail(boolean isNearError) {
                        LogUtil.d(TAG, "getWalkingData --> onWalkingFail = ");
                    }

                });
                break;
            // -1 shares the driving request, but drivingRoutePlan skips drawing for -1.
            case -1:
            case TYPE_DRIVE:
                mMapControllerHelper.getDrivingData(mStLatLng, mEdLatLng, new MapControllerHelper.onDrivingListener() {
                    @Override
                    public void onDrivingSuccess(DrivingRouteResult drivingRouteResult) {
                        LogUtil.d(TAG, "drivingRouteResult --> " + "error = " + drivingRouteResult.error);
                        drivingRoutePlan(drivingRouteResult);
                    }

                    @Override
                    public void onDrivingDetailSuccess(RoutePlan routePlan) {
                    }


                    @Override
                    public void onDrivingFail(boolean isNearError) {

                    }

                });
                break;
        }
        // The address lookup starts right after the route request is issued and does not wait for
        // the route result.
        loadEndAddress();
    }

    private void walkingRoutePlan(WalkingRouteResult walkingRouteResult) {
        // Missing or empty results draw nothing. Otherwise the first route line is drawn and the
        // camera zooms to fit it; any exception is only printed.
        if (walkingRouteResult != null && walkingRouteResult.getRouteLines() != null && walkingRouteResult.getRouteLines().size() > 0) {
            WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mMap);
            // The overlay also handles marker clicks, and each new overlay replaces the previous
            // listener.
            mMap.setOnMarkerClickListener(overlay);
            try {
                overlay.setData(walkingRouteResult.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void transitRoutePlan(TransitRouteResult transitRouteResult) {
        if (transitRouteResult != null && transitRouteResult.getRouteLines() != null && transitRouteResult.getRouteLines().size() > 0) {
            TransitRouteOverlay overlay = new MyTransitRouteOverlay(mMap);
            mMap.setOnMarkerClickListener(overlay);
            // Transit draws the route line chosen by mIndex, where walking and driving use the
            // first. -1 draws nothing, and an index past the list end throws inside the try and is
            // only printed. For example, mIndex 2 with three lines draws the third.
            if(mIndex != -1){
                try {
                    overlay.setData(transitRouteResult.getRouteLines().get(mIndex));
                    overlay.addToMap();
                    overlay.zoomToSpan();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void drivingRoutePlan(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult != null && drivingRouteResult.getRouteLines() != null &&
                drivingRouteResult.getRouteLines().size() > 0) {
            DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mMap);
            mMap.setOnMarkerClickListener(overlay);
            // With type -1 the route is fetched but not drawn.
            if (mRoutePlanType != -1) {
                try {
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.iv_add)
    void onMapZoomIn() {
        // mMap is null until setUpMap runs, so clicks before then do nothing.
        if (mMap != null) {
            mMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    @OnClick(R.id.iv_sub)
    void onMapZoomOut() {
        if (mMap != null) {
            mMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @OnClick(R.id.iv_location)
    void onMapLocation() {
        // After the first fix isFirstLocation is false, so a new request only updates the location
        // dot.
        if (mMap != null) {
            startLocation();
        }
    }

    private void startLocation() {
        LocationHelper.startLocation(getActivity(), new LocationHelper.LocationFinishListener() {
            @Override
            public void onLocationFinish() {
                if (mMapView != null) {
                    // The location is read back from the application as strings, and parseDouble
                    // throws if either is null or not a number.
                    double latitude = Double.parseDouble(AppApplication.getInstance().getLatitude());
                    double longitude = Double.parseDouble(AppApplication.getInstance().getLongitude());
                    MyLocationData locData = (new MyLocationData.Builder()).latitude(latitude).longitude(longitude).build();
                    mLocationLatLng = new LatLng(latitude, longitude);
                    mMap.setMyLocationData(locData);
                    // A supplied start point is kept; otherwise the route starts at this first
                    // fix.
                    if (mStLatLng == null) {
                        mStLatLng = mLocationLatLng;
                    }
                    // Route planning, the address lookup and the camera move happen only on the
                    // first fix.
                    if (isFirstLocation) {
                        isFirstLocation = false;
                        setUpRoutePlan();
                        // After 500 ms the camera animates to the logo anchor for type -1, or to
                        // the start point otherwise.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mRoutePlanType == -1 ? mLogoLatLng : mStLatLng);
                                mMap.animateMapStatus(u);
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    /**
     * Driving overlay with custom start and end icons. Returning null when isNotUseDefaultIcon is
     * false leaves the base overlay's own markers.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return isNotUseDefaultIcon ? BitmapDescriptorFactory.fromResource(R.drawable.icon_st) : null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return isNotUseDefaultIcon ? BitmapDescriptorFactory.fromResource(R.drawable.icon_end) : null;
        }
    }

    /**
     * Same icon override for walking routes.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return isNotUseDefaultIcon ? BitmapDescriptorFactory.fromResource(R.drawable.icon_st) : null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return isNotUseDefaultIcon ? BitmapDescriptorFactory.fromResource(R.drawable.icon_end) : null;
        }
    }

    /**
     * Same icon override for transit routes.
     */
    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        public MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return isNotUseDefaultIcon ? BitmapDescriptorFactory.fromResource(R.drawable.icon_st) : null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return isNotUseDefaultIcon ? BitmapDescriptorFactory.fromResource(R.drawable.icon_end) : null;
        }
    }

    /**
     * Returns the composite marker image. It is rebuilt when nothing is cached or a new logo is
     * passed; otherwise the cached bitmap comes back unchanged.
     */
    private Bitmap getOverlayImage(Bitmap logo) {
        if (mLogoBitmap == null || logo != null) {
            mLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_map_focus).
                    copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(mLogoBitmap);
            Paint paint = new Paint();
            // 内层logo边长比背景图小14px，居中绘制在背景图上
            int tagWidth = mLogoBitmap.getWidth() - 14;
            // With no logo passed, the image is read from the image loader's disk cache for mIcon.
            // A blank mIcon or a file that cannot be decoded gives null.
            Bitmap iconBitmap = logo == null ? (StringHelper.isNotEmpty(mIcon) ? BitmapFactory.decodeFile(mImageLoader.getDiskCache().get(mIcon).getPath()) : null) : logo;
            if (iconBitmap != null) {
                iconBitmap = Bitmap.createScaledBitmap(iconBitmap, tagWidth, tagWidth, true);
            } else {
                // The default logo is drawn unscaled, and a network load is started whose result
                // calls this method again with the downloaded bitmap.
                iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_default).copy(Bitmap.Config.ARGB_8888, true);
                loadOnlineLogo();
            }
            // left is used for both x and y, which centers a square logo. A 100 px background
            // gives an 86 px logo at offset (100 - 86) / 2 = 7.
            int left = (mLogoBitmap.getWidth() - iconBitmap.getWidth()) / 2;
            canvas.drawBitmap(iconBitmap, left, left, paint);
        }
        return mLogoBitmap;
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume -- ");
        // MapView needs resume and pause calls from its host. These rely on mMapView having been
        // injected.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause -- ");
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy -- ");
        if (mMapView != null) {
            mMapView.onDestroy();
            // Nulling the view also disables the pending location and logo callbacks.
            mMapView = null;
        }
        // mMapControllerHelper exists only if a location fix arrived, hence the null check.
        if (mMapControllerHelper != null) {
            mMapControllerHelper.onMapDestroy();
        }
        // The isRecycled check keeps the composite from being recycled twice.
        if (mLogoBitmap != null && !mLogoBitmap.isRecycled()) {
            mLogoBitmap.recycle();
        }
    }
}
