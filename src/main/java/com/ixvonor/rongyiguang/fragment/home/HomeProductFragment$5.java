/*
 * Handles the article info reply that openArticle requests. When the reply has status 0 and at
 * least one result, the first result is opened in the recommend detail web screen as the "data"
 * extra. A failed load is ignored and shows nothing.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;

import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.RecommendDetailWebActivity;

class HomeProductFragment$5 implements UiDisplayListener<RecommendModel> {
    final HomeProductFragment fragment;

    HomeProductFragment$5(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(RecommendModel model) {
        this.handleRecommend(model);
    }

    @Override
    public void onLoadFailed() {
    }

    public void handleRecommend(RecommendModel model) {
        if (model != null && model.meta.status == 0) {
            if (model.result != null && model.result.size() > 0) {
                Recommend data = model.result.get(0);
                Intent intent = new Intent(this.fragment.getActivity(), RecommendDetailWebActivity.class);
                // The extras class loader is the one that loaded Recommend, so the parcelled
                // Recommend can be rebuilt when the extras are read.
                intent.setExtrasClassLoader(Recommend.class.getClassLoader());
                intent.putExtra("data", data);
                this.fragment.startActivity(intent);
            }
        }
    }
}
