// Stand-in for the Baidu route search: answers, on the main thread, one straight route between the two points.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Gives the result its line, or ST_EN_TOO_NEAR when the points are under 10 m apart. */
    private static <L extends RouteLine<?>> void fill(SearchResult result, List<L> lines, L line) {
        if (line.getDistance() < 10) result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        else lines.add(line);
    }

    /**
     * Walking time is distance over 1.2 m/s, so 600 m gives 500 s; Baidu's search instead returns
     * road routes from its server.
     */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        WalkingRouteLine line = new WalkingRouteLine();
        line.set(option.from.location, option.to.location, 1.2, "步行", new WalkingRouteLine.WalkingStep());
        fill(result, result.lines, line);
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        TransitRouteLine line = new TransitRouteLine();
        line.set(option.from.location, option.to.location, 5, "乘公交", new TransitRouteLine.TransitStep());
        fill(result, result.lines, line);
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        DrivingRouteLine line = new DrivingRouteLine();
        line.set(option.from.location, option.to.location, 8, "驾车", new DrivingRouteLine.DrivingStep());
        fill(result, result.lines, line);
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
