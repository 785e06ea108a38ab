/*
 * Loads the user's order list one page at a time. setListParam and resetPage restart at page 1,
 * and loadNextPage advances the inherited currentPage. Each request copies that page number and
 * the session id into the shared listParam before serializing it. The callback remembers which
 * page it asked for, so a failed later page can roll currentPage back and the next loadNextPage
 * retries the same page.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MyOrderListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.MyOrderListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 订单列表获取Controller
 * 用于获取用户的订单列表，支持分页加载
 */
public class MyOrderListController extends BasePageHttpController<MyOrderListModel> {
    
    private MyOrderListParam listParam;
    
    public MyOrderListController(UiDisplayListener<MyOrderListModel> listener) {
        super(listener);
    }
    
    /**
     * 设置订单列表参数并从第一页重新加载
     */
    public void setListParam(MyOrderListParam listParam) {
        this.listParam = listParam;
        resetPage();
    }
    
    /**
     * 重置页码并加载数据
     */
    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }
    
    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // The page is advanced before the request, so currentPage already names the page being
        // fetched: from page 2 it becomes 3, and page 3 is requested.
        currentPage++;
        loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        if (listParam != null) {
            listParam.currentPage = currentPage;
            listParam.jsessionid = getJsessionId();
            // Captured because currentPage may change again before the reply arrives, through
            // another loadNextPage or a reset.
            final int page = currentPage;
            
            AppApplication.getApiService().getMyOrderList(createJsonBody(listParam.toJson()), new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleOrderListSuccess((MyOrderListModel) o, response);
                }
                
                /**
                 * 处理订单列表获取成功回调
                 */
                public void handleOrderListSuccess(MyOrderListModel model, Response response) {
                    super.success(model, response);
                    if (listener != null) {
                        listener.onDataLoaded(model);
                    }
                }
                
                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                    // A failed later page is asked for again by the next loadNextPage.
                    if (page > 1 && currentPage == page) {
                        // For example, a failed page 3 drops currentPage to 2, so the next
                        // loadNextPage asks for 3 again. A failed page 1 is never lowered, and if
                        // a reset moved currentPage to 1 in the meantime, the check leaves it
                        // alone.
                        currentPage--;
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
