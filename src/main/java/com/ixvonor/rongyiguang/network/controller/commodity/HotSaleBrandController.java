/*
 * Loads the hot-selling brand list through the inherited content forum request, starting at page
 * 0.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.param.ContentForumListParam;

/**
 * 热销品牌
 * */
public class HotSaleBrandController extends ContentForumListController
{


    public HotSaleBrandController( UiDisplayListener<ContentForumListModel> listener ) {
        super( listener );

    }

    /**
     * Same as loadWithParam: sets the inherited param and restarts from page 0.
     */
    public void loadBrandList(ContentForumListParam listParam){
        this.listParam =listParam;
        resetPage();
    }
}
