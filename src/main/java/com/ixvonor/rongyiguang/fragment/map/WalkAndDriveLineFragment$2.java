/*
 * Applies a driving search result to the fragment's card. It works like the walking listener but
 * has no long-road case: any non-null plan is shown with its name or the drive label, plus its use
 * time and step count. A null plan or the distance callback sets routeUnavailable and shows the
 * empty message instead.
 */
package com.ixvonor.rongyiguang.fragment.map;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.utils.MapHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

class WalkAndDriveLineFragment$2 implements MapHelper.OnDriverListener {
    final WalkAndDriveLineFragment fragment;

    WalkAndDriveLineFragment$2(WalkAndDriveLineFragment walkAndDriveLineFragment) {
        this.fragment = walkAndDriveLineFragment;
    }

    @Override
    public void onDrivingResult(DrivingRouteResult drivingRouteResult) {
    }

    @Override
    public void onDrivingRouteReady(RoutePlanParam routePlan) {
        // Clearing routeUnavailable and storing the plan together enable the route button's click.
        if (routePlan != null) {
            this.fragment.routeUnavailable = false;
            this.fragment.routePlan = routePlan;
            if (StringHelper.isNotEmpty(routePlan.lineName)) {
                this.fragment.nameView.setText(routePlan.lineName);
            } else {
                // An unnamed driving route is labeled with the drive string, as its tab is.
                this.fragment.nameView.setText(R.string.map_drive);
            }
            // Both the named and the unnamed case share this info line, for example "12 | 3".
            this.fragment.infoView.setText(routePlan.useTime + " | " + routePlan.stepNum);
            ViewHelper.setGone(this.fragment.trafficCard, false);
            ViewHelper.setGone(this.fragment.emptyView, true);
            return;
        }
        // routePlan is not cleared, so only this flag stops a click from opening the map for an
        // older route.
        this.fragment.routeUnavailable = true;
        this.fragment.emptyView.setText(R.string.route_plan_unavilable);
        ViewHelper.setGone(this.fragment.trafficCard, true);
        ViewHelper.setGone(this.fragment.emptyView, false);
    }

    @Override
    public void onDrivingTooNear(boolean isFar) {
        // Both distance cases block the click; isFar only chooses the text.
        this.fragment.routeUnavailable = true;
        if (isFar) {
            this.fragment.emptyView.setText(R.string.too_far);
        } else {
            this.fragment.emptyView.setText(R.string.route_plan_unavilable);
        }
        ViewHelper.setGone(this.fragment.trafficCard, true);
        ViewHelper.setGone(this.fragment.emptyView, false);
    }
}
