// Stand-in for a Baidu walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    public static class WalkingStep extends RouteStep {
        /**
         * Always 0 in this stub, where Baidu returns the step's direction.
         */
        public int getDirection() {
            return 0;
        }
    }
}
