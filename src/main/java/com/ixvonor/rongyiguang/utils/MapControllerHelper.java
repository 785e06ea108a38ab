/*
 * Wraps the Baidu map search SDK to plan walking, transit and driving routes and to
 * reverse-geocode a point, turning each asynchronous result into the app's RoutePlan beans. A
 * caller starts a search with one of the public request methods, which stores the given listener
 * in a field and submits the query. The SDK later calls back into the matching onGet method on
 * this same object. That callback first hands the raw result to the listener, then builds
 * RoutePlan summaries from the result's route lines and delivers them through the listener's
 * detail method. Each kind of request keeps only one listener, and onMapDestroy releases both
 * searchers once the map goes away.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.RoutePlan;
import com.ixvonor.rongyiguang.bean.RoutePlanDetail;
import com.ixvonor.rongyiguang.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MapControllerHelper implements OnGetRoutePlanResultListener, OnGetGeoCoderResultListener {

    private static final String TAG = MapControllerHelper.class.getSimpleName();
    private Context mContext;
    private RoutePlanSearch mSearch;
    private GeoCoder mGeoCoder = null;

    /**
     * Each field holds the listener from the latest request of that kind, so the result of an
     * older pending request is delivered to whichever listener registered most recently.
     */
    private onWalkingListener onWalkListener;
    private onDrivingListener onDrivingListener;
    private onTransitListener onTransitListener;
    private onGeoListener onGeoListener;




    /**
     * A success calls onWalkingSuccess with the raw SDK result and then onWalkingDetailSuccess
     * with the first route line's summary; the fail flag is true only when the SDK reports the
     * start and end as too near.
     */
    public interface onWalkingListener {
        void onWalkingSuccess(WalkingRouteResult walkingRouteResult);
        void onWalkingDetailSuccess(RoutePlan routePlan);
        void onWalkingFail(boolean isStartTooNear);
    }

    public interface onDrivingListener {
        void onDrivingSuccess(DrivingRouteResult drivingRouteResult);
        void onDrivingDetailSuccess(RoutePlan routePlan);
        void onDrivingFail(boolean isStartTooNear);
    }

    /**
     * Unlike walking and driving, the detail callback receives a summary for every returned route
     * line, in the order the SDK listed them.
     */
    public interface onTransitListener {
        void onTransitSuccess(TransitRouteResult transitRouteResult);
        void onTransitDetailSuccess(ArrayList<RoutePlan> routePlans);
        void onTransitFail(boolean isStartTooNear);
    }

    /**
     * Only successes reach this listener; a failed lookup ends in a toast instead.
     */
    public interface onGeoListener {
        void onGeoSuccess(GeoCodeResult geoCodeResult);
        void onReverseGeoSuccess(ReverseGeoCodeResult reverseGeoCodeResult);
    }



    public MapControllerHelper(Context context) {
        mContext = context;

        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        // Both searchers report to this object, so every result for this instance passes through
        // its onGet methods.
        mGeoCoder = GeoCoder.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        mGeoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Destroys the searchers and, inside the route branch, clears the three route listeners so
     * late route callbacks notify no caller.
     */
    public void onMapDestroy(){
        if(mSearch !=null){
            mSearch.destroy();
            onWalkListener =null;
            onDrivingListener=null;
            onTransitListener=null;
        }

        if(mGeoCoder !=null){
            mGeoCoder.destroy();
        }

    }

	
    
  /**************************************************地图路线规划****************************************************************/
    
    /**
     * 步行路线搜索
     * @param stLatLng 开始地址经纬度
     * @param edLatLng 结束地址经纬度
     */
    public void getWalkingData(LatLng stLatLng, LatLng edLatLng, onWalkingListener onWalkListener){
        // The listener is stored before the search starts, so it is in place when the callback
        // reads the field.
        this.onWalkListener = onWalkListener;

        if(mSearch != null){
            mSearch.walkingSearch(new WalkingRoutePlanOption()
                    .from(PlanNode.withLocation(stLatLng))
                    .to(PlanNode.withLocation(edLatLng)));
        }

    }

    /**
     * 公交路线搜索
     * @param stLatLng 开始地址经纬度
     * @param edLatLng 结束地址经纬度
     */
    public void getTransitData(LatLng stLatLng, LatLng edLatLng, onTransitListener onTransitListener) {
        this.onTransitListener = onTransitListener;

        if (mSearch != null) {
            // The transit city is read from the shared preferences key locationCity, with the
            // literal here passed as the default.
            mSearch.transitSearch(new TransitRoutePlanOption()
                    .from(PlanNode.withLocation(stLatLng))
                    .city(SharedPreferencesHelper.getInstance().getString("locationCity", "上海"))
                    .to(PlanNode.withLocation(edLatLng)));


        }

    }

    /**
     * 驾车路线规划
     * @param stLatLng 开始地址经纬度
     * @param edLatLng 结束地址经纬度
     */
    public void getDrivingData(LatLng stLatLng, LatLng edLatLng, onDrivingListener onDrivingListener){
        this.onDrivingListener = onDrivingListener;

        if(mSearch !=null){
            mSearch.drivingSearch(new DrivingRoutePlanOption()
                    .from(PlanNode.withLocation(stLatLng))
                    .to(PlanNode.withLocation(edLatLng)));
        }
    }
    

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        LogUtil.d(TAG,"onGetWalkingRouteResult --> walkingRouteResult = " + walkingRouteResult);
        // Any error, including a null result, ends here; the fail flag is true only for
        // ST_EN_TOO_NEAR, so a null result or any other error code gives false.
        if(walkingRouteResult == null
                || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtil.d(TAG,"onGetWalkingRouteResult --> error = " + (walkingRouteResult == null ?
                    -11 : walkingRouteResult.error));
            if(onWalkListener !=null){
                onWalkListener.onWalkingFail(walkingRouteResult!=null &&
                        walkingRouteResult.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR);
            }
            return;
        }

        if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }

        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if(onWalkListener !=null){
                onWalkListener.onWalkingSuccess(walkingRouteResult);
            }
            // Detail building runs after the raw success callback, so the listener sees the full
            // result before its RoutePlan summary; a null or empty route list sends no detail.
            setWalkingRoutePlanDetail(walkingRouteResult.getRouteLines());
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        LogUtil.d(TAG,"onGetTransitRouteResult --> transitRouteResult = " + transitRouteResult);
        if(transitRouteResult == null
                || transitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtil.d(TAG,"onGetTransitRouteResult --> error = " + (transitRouteResult == null ?
                    -11 : transitRouteResult.error));
            if(onTransitListener !=null){
                // Same fail rule as walking: true only when the SDK reports ST_EN_TOO_NEAR.
                onTransitListener.onTransitFail(transitRouteResult!=null &&
                        transitRouteResult.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR);
            }
            return;
        }
        if (transitRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if(onTransitListener !=null){
                onTransitListener.onTransitSuccess(transitRouteResult);
            }
            // All transit route lines are converted and sent together once the raw result has been
            // delivered.
            setTransitRoutePlanDetail(transitRouteResult.getRouteLines());
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        LogUtil.d(TAG,"onGetDrivingRouteResult --> drivingRouteResult = " + drivingRouteResult);
        if(drivingRouteResult == null
                || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtil.d(TAG,"onGetDrivingRouteResult --> error = " + (drivingRouteResult == null ?
                    -11 : drivingRouteResult.error));
            if(onDrivingListener !=null){
                onDrivingListener.onDrivingFail(drivingRouteResult!=null &&
                        drivingRouteResult.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR);
            }
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if(onDrivingListener !=null){
                onDrivingListener.onDrivingSuccess(drivingRouteResult);
            }
            // Only the first driving summary is sent on, after the raw result.
            setDrivingRoutePlanDetail(drivingRouteResult.getRouteLines());
        }
    }

    /**
     * 公交路线规划详情
     * @param data
     */
    private void setTransitRoutePlanDetail(List<TransitRouteLine> data){
        // Produces one RoutePlan per route line; a null or empty list sends nothing to the
        // listener.
        if (data != null) {
            if(data.size()> 0){
                ArrayList<RoutePlan> routeList = new ArrayList<>();
                RoutePlan plan;
                ArrayList<RoutePlanDetail> planDetails;
                RoutePlanDetail detail;
                String title;
                int step;
                for (TransitRouteLine transitRouteLine : data) {
                    plan = new RoutePlan();
                    planDetails = new ArrayList<>();
                    // Name and walking distance are reset for each route line so totals do not
                    // carry over between plans.
                    title="";
                    step=0;
                    for (TransitRouteLine.TransitStep transitStep : transitRouteLine.getAllStep()) {
                        detail = new RoutePlanDetail();
                        // Only steps with vehicle info add to the line name, each with a leading
                        // dash; vehicle titles A then B give -A-B, which is trimmed below to A-B.
                        if (transitStep.getVehicleInfo() != null) {
                            title += "-" + transitStep.getVehicleInfo().getTitle();
                        }
                        // step sums the distances parsed from every matching walking step.
                        if(transitStep.getStepType().toString().equalsIgnoreCase("WAKLING")){
                            step += Utils.parseWalkDistance(transitStep.getInstructions());
                        }
                        // The detail keeps the step type's string form as its type and the raw
                        // instruction text as its title.
                        detail.type = transitStep.getStepType() + "";
                        detail.title = transitStep.getInstructions();
                        planDetails.add(detail);
                    }
                    if (title.startsWith("-")) {
                        title = title.substring(1);
                    }

                    plan.lineName = title;
                    // The summed walking distance is formatted and inserted into the map_walk_tips
                    // resource string, so stepNum holds display text rather than a count.
                    plan.stepNum = String.format(mContext.getString(R.string.map_walk_tips),
                            Utils.formatDistanceMeters(step));
                    plan.useTime = Utils.formatDuration(transitRouteLine.getDuration());
                    plan.data = planDetails;
                    routeList.add(plan);
                }

                // Because data was non-empty, routeList always has at least one plan here, and the
                // whole list is delivered.
                if(onTransitListener!=null && routeList.size() > 0){
                    onTransitListener.onTransitDetailSuccess(routeList);
                }

            }
        }
    }



    /**
     * 驾车路线规划详情
     * @param data
     */
    private void setDrivingRoutePlanDetail(List<DrivingRouteLine> data){
        if (data != null){
            int size = data.size();
            if(size >0){
                ArrayList<RoutePlan> routePlans = new ArrayList<>();
                ArrayList<RoutePlanDetail> routePlan;
                RoutePlan plan;
                RoutePlanDetail routePlanDetail;
                for (DrivingRouteLine drivingRouteLine : data) {
                    routePlan = new ArrayList<>();
                    plan = new RoutePlan();
                    String lineName ="";
                    // times counts road names already added, capping the line name at the first
                    // three non-empty names.
                    int times=0;
                    LogUtil.d(TAG,"title -- " + drivingRouteLine.getTitle());
                    for (DrivingRouteLine.DrivingStep drivingStep : drivingRouteLine.getAllStep()) {
                        routePlanDetail = new RoutePlanDetail();
                        // Steps whose extracted road name is empty do not count: names X, empty,
                        // Y, Z, W give -X-Y-Z, trimmed to X-Y-Z.
                        if(times< 3) {
                            String title = Utils.extractRoadName(drivingStep.getInstructions());
                            if (StringHelper.isNotEmpty(title)) {
                                lineName = lineName + "-" + title;
                                times++;
                            }
                        }

                            LogUtil.d(TAG,"setDrivingRoutePlanDetail --> getDirection = " + drivingStep.getDirection());
                            LogUtil.d(TAG,"setDrivingRoutePlanDetail --> getInstructions = " + drivingStep.getInstructions());

                            routePlanDetail.title = drivingStep.getInstructions();
                            // The detail type is derived from the instruction text; getDirection
                            // is only logged.
                            routePlanDetail.type = Utils.parseDirection(drivingStep.getInstructions());
                            routePlan.add(routePlanDetail);
                    }
                    if(lineName.startsWith("-")){
                        lineName = lineName.substring(1);
                    }
                    plan.lineName = lineName;
                    plan.useTime = Utils.formatDuration(drivingRouteLine.getDuration());
                    // For driving, stepNum holds the whole route's formatted distance rather than
                    // a walking tip.
                    plan.stepNum = Utils.formatDistanceMeters(drivingRouteLine.getDistance());
                    plan.data = routePlan;
                    LogUtil.d(TAG,"setDrivingRoutePlanDetail --> plan = " + plan.toJson());
                    routePlans.add(plan);
                }
                // Summaries are built for every route line, but only the first reaches the
                // listener.
                if(onDrivingListener !=null && routePlans.size() >0){
                    onDrivingListener.onDrivingDetailSuccess(routePlans.get(0));
                }
            }
        }
    }

    /**
     * 步行路线规划详情
     * @param data
     */
    private void setWalkingRoutePlanDetail(List<WalkingRouteLine> data){
        if (data != null) {
            int size = data.size();
            if(size>0){
                ArrayList<RoutePlan> routePlans = new ArrayList<>();
                List<WalkingRouteLine.WalkingStep> walkingSteps;
                int walkingStepsSize;
                ArrayList<RoutePlanDetail> routePlanDetails;
                RoutePlan plan;
                RoutePlanDetail routePlanDetail;
                for (WalkingRouteLine walkingRouteLine : data) {
                    routePlanDetails = new ArrayList<>();
                    plan = new RoutePlan();
                    walkingSteps = walkingRouteLine.getAllStep();
                    String lineName="";
                    int times=0;
                    walkingStepsSize = walkingSteps.size();
                    // A line with no steps still yields a plan, with an empty name and an empty
                    // detail list.
                    if(walkingStepsSize >0){
                        for (WalkingRouteLine.WalkingStep step : walkingSteps) {
                            routePlanDetail = new RoutePlanDetail();

                                LogUtil.d(TAG," getDirection -- " + step.getDirection());
                                LogUtil.d(TAG," getInstructions -- " + step.getInstructions());
                                // Same naming rule as driving: the first three non-empty road
                                // names, joined with dashes.
                                if(times< 3) {
                                    String title = Utils.extractRoadName(step.getInstructions());
                                    if (StringHelper.isNotEmpty(title)) {
                                        lineName = lineName + "-" + title;
                                        times++;
                                    }
                                }

                                routePlanDetail.title = step.getInstructions();
                                routePlanDetail.type = Utils.parseDirection(step.getInstructions());

                                routePlanDetails.add(routePlanDetail);
                        }
                    }

                    LogUtil.d(TAG,"setWalkingRoutePlanDetail --> getDuration = " + walkingRouteLine.getDuration());
                    if(lineName.startsWith("-")){
                        lineName = lineName.substring(1);
                    }
                    plan.lineName = lineName;
                    plan.useTime = Utils.formatDuration(walkingRouteLine.getDuration());
                    plan.stepNum = Utils.formatDistanceMeters(walkingRouteLine.getDistance());
                    // Flags a route whose distance value is 30000 or more.
                    plan.isLongRoad = walkingRouteLine.getDistance() >= 30000;
                    plan.data = routePlanDetails;
                    LogUtil.d(TAG,"setWalkingRoutePlanDetail --> plan = " + plan.toJson());
                    routePlans.add(plan);
                }
                // As with driving, only the first walking summary is delivered.
                if(onWalkListener !=null && routePlans.size() >0){
                    onWalkListener.onWalkingDetailSuccess(routePlans.get(0));
                }
            }
        }
    }
    
    
    
   /********************************************地图定位*****************************************************/ 
    
    
    /**
     * 反地理编码
     */
    public void onGetGeoData(LatLng latLng, onGeoListener onGeoListener){
        // Starts a reverse geocode of the point; the answer arrives in onGetReverseGeoCodeResult.
        this.onGeoListener = onGeoListener;
        if(mGeoCoder !=null){
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }

    /**
     * No method in this class starts a forward geocode; any forward result that arrives is still
     * checked and passed on.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null or failed result shows a toast with the no_result string and returns without
        // calling the listener.
        if (geoCodeResult == null || geoCodeResult.error
                != SearchResult.ERRORNO.NO_ERROR) {
            ToastHelper.show(mContext.getString(R.string.no_result));
            return;
        }

        if(onGeoListener !=null){
            onGeoListener.onGeoSuccess(geoCodeResult);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error
                != SearchResult.ERRORNO.NO_ERROR) {
            ToastHelper.show(mContext.getString(R.string.no_result));
            return;
        }
        // On success, the address is logged before the result is passed to the listener.
        LogUtil.d(TAG,"reverseGeoCodeResult -- " + reverseGeoCodeResult.getAddress());

        if(onGeoListener !=null){
            onGeoListener.onReverseGeoSuccess(reverseGeoCodeResult);
        }
    }

}
