/*
 * Shows recommended activities in a vertical staggered grid inside the home list. The constructor
 * fixes the column count and layout manager. bindBenefits creates the HomeQuickEntryAdapter on
 * first use, replaces its items on every bind, and installs a listener that logs the given
 * position and asks HomeAdapter to open its target.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import com.ixvonor.rongyiguang.adapter.PictureAdapter$RecyclerViewListener;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.adapter.HomeQuickEntryAdapter;
import com.ixvonor.rongyiguang.adapter.PictureAdapter;
import com.ixvonor.rongyiguang.bean.ActivityRecommend;
import com.ixvonor.rongyiguang.bean.Benefit;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.PictureStaggeredGridLayoutManager;

public class HomeWebViewHolder extends RecyclerView.ViewHolder {

    RecyclerView activityList;

    HomeAdapter              homeAdapter;
    HomeQuickEntryAdapter recommendAdapter;

    private Context mContext;
    private int     columnCount = 2;

    public HomeWebViewHolder(View itemView, HomeAdapter homeAdapter, int columnCount) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();
        this.homeAdapter = homeAdapter;
        // Zero or negative counts fall back to 2 columns.
        if (columnCount > 0) {
            this.columnCount = columnCount;
        } else {
            this.columnCount = 2;
        }
        activityList
                .setLayoutManager(new PictureStaggeredGridLayoutManager(this.columnCount,
                        StaggeredGridLayoutManager.VERTICAL));
    }

    public void bindBenefits(Benefit b) {
        if (b != null) {
            if (b.benefitList != null && b.benefitList.size() > 0) {
                activityList
                        .setLayoutManager(new PictureStaggeredGridLayoutManager(columnCount,
                                StaggeredGridLayoutManager.VERTICAL));
                // The adapter, its reference width and the disabled item animator are set only
                // once; later binds reuse the adapter, so b.width from the first non-empty bind
                // stays in effect.
                if (recommendAdapter == null) {
                    recommendAdapter = new HomeQuickEntryAdapter(mContext);
                    recommendAdapter.setReferenceWidth(b.width);
                    activityList.setAdapter(recommendAdapter);
                    activityList.setItemAnimator(null);
                    activityList.setAnimation(null);
                }
                // Clearing before adding replaces the list rather than appending to it.
                recommendAdapter.clearItems();
                recommendAdapter.addItems(b.benefitList);
                // Each bind installs a new listener in place of the previous one. Its
                // onItemRemoved callback reads the item at that position and logs it 1-based,
                // opening the target only when type is non-empty.
                recommendAdapter.setRecyclerViewListener(new PictureAdapter$RecyclerViewListener() {

                    @Override
                    public void onItemRemoved(int position) {
                        ActivityRecommend recommend = recommendAdapter.getItem(position);
                        if (recommend != null) {
                            ClickLog log = new ClickLog();
                            log.page = "Home";
                            log.forum = "RecommendActivity";
                            log.position = (position + 1) + "";
                            log.type = recommend.type;
                            log.content = recommend.typeVal;
                            if (StringHelper.isNotEmpty(recommend.type)) {
                                homeAdapter.openTarget(recommend.type, recommend.typeVal, log);
                            }
                        }
                    }
                });
            }
        } else if (recommendAdapter != null) {
            // A null Benefit empties the list; a non-null one with an empty benefitList leaves
            // earlier items in place.
            recommendAdapter.clearItems();
        }
    }
}
