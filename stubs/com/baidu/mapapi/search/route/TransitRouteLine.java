// Stand-in for a Baidu public transport route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
    public static class TransitStep extends RouteStep {
        public enum TransitRouteStepType { BUSLINE, SUBWAY, WAKLING }

        /**
         * Every step is a bus leg in this stub; the Baidu class reports each step's own type.
         */
        public TransitRouteStepType getStepType() {
            return TransitRouteStepType.BUSLINE;
        }

        public VehicleInfo getVehicleInfo() {
            return new VehicleInfo();
        }
    }

    public static class VehicleInfo {
        public String getTitle() {
            return "公交";
        }
    }
}
