/*
 * Receives transit search results for the owning fragment and puts them into its list. Ready
 * routes replace both the fragment's routePlans copy and the adapter's items. The too-near
 * callback stops the refresh indicators and sets the empty-view message. It reads and writes the
 * fragment's package-visible fields directly, and each callback does nothing if the fragment's
 * list view is null.
 */
package com.ixvonor.rongyiguang.fragment.map;

import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.utils.MapHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import java.util.ArrayList;

class TransitLineFragment$1 implements MapHelper.OnTransitListener {
    final TransitLineFragment fragment;

    TransitLineFragment$1(TransitLineFragment transitLineFragment) {
        this.fragment = transitLineFragment;
    }

    @Override
    public void onTransitResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onTransitRoutesReady(ArrayList<RoutePlanParam> routes) {
        if (this.fragment.recycleView != null) {
            this.fragment.recycleView.setAdapter(this.fragment.adapter);
            // The adapter is attached before this check, so a null or empty result still leaves
            // the adapter bound, while routePlans and the adapter items keep whatever they held
            // before.
            if (routes == null || routes.size() <= 0) {
                return;
            }
            // routePlans mirrors the adapter items in the same order, so a position from the
            // adapter's click picks the same route in the click handler.
            this.fragment.routePlans.clear();
            this.fragment.routePlans.addAll(routes);
            ViewHelper.setGone(this.fragment.recycleView, false);
            this.fragment.adapter.clearItems();
            this.fragment.adapter.addItems(routes);
        }
    }

    @Override
    public void onTransitTooNear(boolean isFar) {
        if (this.fragment.recycleView != null) {
            // The search ended without routes, so the pull-to-refresh spinner and load-more
            // progress are stopped before the message is chosen.
            this.fragment.recycleView.getSwipeToRefresh().setRefreshing(false);
            this.fragment.recycleView.hideMoreProgress();
            this.fragment.recycleView.setAdapter(this.fragment.adapter);
            // isFar true shows the too-far text; false shows the route-unavailable text.
            if (isFar) {
                ((TextView) this.fragment.recycleView.getEmptyView().findViewById(R.id.empty_view)).setText(R.string.too_far);
            } else {
                ((TextView) this.fragment.recycleView.getEmptyView().findViewById(R.id.empty_view)).setText(R.string.route_plan_unavilable);
            }
        }
    }
}
