/*
 * Drives a paged commodity search whose parameters come from a CommodityListParam and whose
 * results go to a UiDisplayListener. loadWithParam and loadWithParamAndLog store the parameters
 * and tracking values and restart at page 1, while loadNextPage and loadPageFrom advance the page.
 * Before each request, fetchFromNetwork writes the page, session ID and current coordinates into
 * the caller's param object. It then serializes that object and sends it with the five
 * click-tracking values.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.CommodityListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 热点下面的Grid列表所用controller
 * */
public class CommodityNewController extends BasePageHttpController<CommodityListModel>{

	/**
	 * Held by reference and mutated on every fetch; it must be set before resetPage, loadNextPage
	 * or loadPageFrom, because each of them dereferences it.
	 */
	private CommodityListParam listParam;

    private ClickLog clickLog;
	
	public CommodityNewController(UiDisplayListener<CommodityListModel> uiDisplayListener) {
		super(uiDisplayListener);
		currentPage = 1;
	}
	
	public void loadWithParam(CommodityListParam listParam){
		this.listParam = listParam;

        // Clearing the log means the next fetch creates and keeps an empty ClickLog, so tracking
        // values from an earlier load are not resent.
        this.clickLog =null;
		resetPage();
	}

    /**
     * 加载时需要同时上传埋点信息
     * */
    public void loadWithParamAndLog(CommodityListParam listParam, ClickLog clickLog){
        this.listParam =listParam;
        this.clickLog =clickLog;
        resetPage();
    }
	
	@Override
	protected void resetPage() {
		currentPage = 1;
		// Resetting from to 0 pairs with loadPageFrom, which sets it to a chosen offset before
		// advancing the page.
		listParam.from = 0;
		loadData();
	}
	
	public void loadNextPage() {
		currentPage ++;
		loadData();
	}

	/**
	 * Sets the offset and then advances the page: with currentPage 1, loadPageFrom(20) requests
	 * page 2 with from 20.
	 */
	public void loadPageFrom(int from) {
		listParam.from = from;
		loadNextPage();
	}

	@Override
	protected void fetchFromNetwork() {
		listParam.currentPage = currentPage;
		listParam.jsessionid = getJsessionId();
		// Longitude goes into coord_x and latitude into coord_y, read fresh on every request.
		listParam.coord_x = AppApplication.getInstance().getLongitude();
		listParam.coord_y = AppApplication.getInstance().getLatitude();
		TypedInput typedInput = createJsonBody(listParam.toJson());
        if (typedInput !=null){
            if (clickLog ==null){
                clickLog =new ClickLog();
            }
            // The session ID travels inside the serialized param here, not as a separate argument.
            AppApplication.getApiService().searchCommodityForMallLife(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, typedInput, new HttpBaseCallBack(){
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((CommodityListModel) o, response);
                }

                public void handleSuccess(CommodityListModel commodityListModel, Response response) {
                    super.success(commodityListModel, response);
                    if(listener != null){
                        listener.onDataLoaded(commodityListModel);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if(listener != null){
                        listener.onLoadFailed();
                    }
                }
            });
        }else {
            if(listener != null){
                listener.onLoadFailed();
            }
        }

	}

}
