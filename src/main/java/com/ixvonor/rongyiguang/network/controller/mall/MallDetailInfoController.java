/*
 * Loads one mall's detail for the UI listener. It sends mallId, the session id and five click-log
 * values to the API's getMallDetail, with a callback that relays the reply. Both load and
 * loadWithClickLog start through the base loadData, and loadWithClickLog first stores a click log.
 * The stored log is never cleared, so a later plain load sends it again.
 */
package com.ixvonor.rongyiguang.network.controller.mall;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.MallDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class MallDetailInfoController extends BaseHttpController<MallDetailModel> {
    private final String mallId;
    private ClickLog clickLog;

    public MallDetailInfoController(String mallId, UiDisplayListener<MallDetailModel> listener) {
        super(listener);
        this.mallId = mallId;
    }

    public void load() {
        loadData();
    }

    public void loadWithClickLog(ClickLog clickLog) {
        this.clickLog = clickLog;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // When StringHelper.isNotEmpty rejects mallId, no request is made and the listener is told
        // of the failure at once.
        if(StringHelper.isNotEmpty(mallId)){
            // A missing log is replaced by a default ClickLog and kept in the field, so every
            // later fetch sends that same object's values.
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            AppApplication.getApiService().getMallDetail(
                    clickLog.page,
                    clickLog.forum,
                    clickLog.position,
                    clickLog.content,
                    clickLog.type,
                    getJsessionId(),
                    mallId,
                    new MallDetailInfoController$1(this));

        }else {
            if(null != listener) {
                listener.onLoadFailed();
            }
        }
    }
}
