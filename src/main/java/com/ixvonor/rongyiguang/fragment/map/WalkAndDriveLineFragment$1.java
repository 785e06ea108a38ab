/*
 * Applies a walking search result to the fragment's card. Any non-null route is stored as
 * routePlan, clears routeUnavailable, and shows either its details or the unavailable text. A null
 * route or the distance callback marks the route unavailable and shows the empty message. The
 * routePlan and routeUnavailable values it sets decide whether a button click opens the map.
 */
package com.ixvonor.rongyiguang.fragment.map;

import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.utils.MapHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

class WalkAndDriveLineFragment$1 implements MapHelper.OnWalkListener {
    final WalkAndDriveLineFragment fragment;

    WalkAndDriveLineFragment$1(WalkAndDriveLineFragment walkAndDriveLineFragment) {
        this.fragment = walkAndDriveLineFragment;
    }

    @Override
    public void onWalkResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onWalkRouteReady(RoutePlanParam routePlan) {
        if (routePlan != null) {
            this.fragment.routeUnavailable = false;
            this.fragment.routePlan = routePlan;
            // A named route shows its own name; an unnamed one falls back to the walk label below.
            if (StringHelper.isNotEmpty(routePlan.lineName)) {
                this.fragment.nameView.setText(routePlan.lineName);
                // A long-road route is still kept as routePlan, but the card is hidden and the
                // unavailable text shown. routeUnavailable stays false here, so a click still
                // opens the map.
                if (this.fragment.routePlan.isLongRoad) {
                    this.fragment.emptyView.setText(R.string.route_plan_unavilable);
                    ViewHelper.setGone(this.fragment.trafficCard, true);
                    ViewHelper.setGone(this.fragment.emptyView, false);
                    return;
                }
                ViewHelper.setGone(this.fragment.trafficCard, false);
                ViewHelper.setGone(this.fragment.emptyView, true);
                // The info line joins use time and step count with a bar; for example, a use time
                // of "12" and a step count of "3" give "12 | 3".
                this.fragment.infoView.setText(routePlan.useTime + " | " + routePlan.stepNum);
                return;
            }
            this.fragment.nameView.setText(R.string.walk);
            this.fragment.infoView.setText(routePlan.useTime + " | " + routePlan.stepNum);
            ViewHelper.setGone(this.fragment.trafficCard, false);
            ViewHelper.setGone(this.fragment.emptyView, true);
            return;
        }
        // A null plan leaves the previous routePlan in place, so this flag is what blocks the
        // click.
        this.fragment.routeUnavailable = true;
        this.fragment.emptyView.setText(R.string.route_plan_unavilable);
        ViewHelper.setGone(this.fragment.trafficCard, true);
        ViewHelper.setGone(this.fragment.emptyView, false);
    }

    @Override
    public void onWalkTooNear(boolean isFar) {
        // Both distance cases block the click; isFar only chooses between the too-far and
        // unavailable messages.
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
