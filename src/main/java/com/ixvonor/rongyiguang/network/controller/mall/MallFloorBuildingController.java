/*
 * Loads the floor data for one floorId and delivers it to the UI listener through the relaying
 * callback, and load just starts the base loadData.
 */
package com.ixvonor.rongyiguang.network.controller.mall;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MallDetailFloorModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

public class MallFloorBuildingController extends BaseHttpController<MallDetailFloorModel> {

    private String floorId;

    public MallFloorBuildingController(UiDisplayListener<MallDetailFloorModel> listener, String floorId) {
        super(listener);
        this.floorId = floorId;
    }

    @Override
    protected void fetchFromNetwork() {
        // floorId goes into the request as given, so this fetch has no path that reports failure
        // without sending a request.
        AppApplication.getApiService().getMallFloor(floorId, new MallFloorBuildingController$1(this));
    }

    public void load() {
        loadData();
    }
}
