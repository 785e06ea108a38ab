/*
 * Fetches the commodities that share an SPU. loadBySpu stores a CommodityListBySPUParam and calls
 * loadData. fetchFromNetwork serializes the param and posts it, and the listener gets either the
 * parsed CommodityListBySPUModel or onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommodityListBySPUModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.CommodityListBySPUParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 根据商家spu获取商品列表数据
 * */
public class GetCommodityListBySPUController extends BaseHttpController<CommodityListBySPUModel> {

    /**
     * Null until loadBySpu; while it is null, every fetch reports failure without contacting the
     * server.
     */
    private CommodityListBySPUParam spuParam;

    public GetCommodityListBySPUController(UiDisplayListener<CommodityListBySPUModel> listener) {
        super( listener );
    }

    /**
     * Each call replaces the stored param, so any later load resends only the most recent SPU
     * request.
     */
    public void loadBySpu(CommodityListBySPUParam spuParam){
        this.spuParam =spuParam;
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (spuParam !=null){
            TypedInput typedInput =createJsonBody( spuParam.toJson() );

            // A null body is reported as a failure rather than sent.
            if (typedInput !=null){
                // Unlike most controllers here, this call takes no session ID: only the serialized
                // param and the callback are passed.
                AppApplication.getApiService().getCommodityListBySPU(typedInput,new HttpBaseCallBack(){
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((CommodityListBySPUModel) o, response);
                    }

                    public void handleSuccess(CommodityListBySPUModel model, Response response) {
                        super.success( model, response );
                        if (listener !=null){
                            listener.onDataLoaded(model);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure( error );
                        if (listener !=null){
                            listener.onLoadFailed();
                        }
                    }
                });
            }else {
                if (listener !=null){
                    listener.onLoadFailed();
                }
            }

        }else {
            if (listener !=null){
                listener.onLoadFailed();
            }
        }

    }
}
