// Stand-in for a Baidu driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    public static class DrivingStep extends RouteStep {
        /**
         * Always 0 in this stub, where Baidu returns the step's direction.
         */
        public int getDirection() {
            return 0;
        }
    }
}
