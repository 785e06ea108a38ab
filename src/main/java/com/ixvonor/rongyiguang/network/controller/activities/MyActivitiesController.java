/*
 * Loads an activity list page by page using the stored session id, and reports each page or a
 * failure to the UI listener. loadData() and loadNextPage() both set currentPage, then pass
 * through the base network check to fetchFromNetwork(), which sends the page number as a string.
 * If a request for a later page fails, the counter moves back so the same page is asked for next
 * time.
 */
package com.ixvonor.rongyiguang.network.controller.activities;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MyActivitiesModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyActivitiesController extends BasePageHttpController<MyActivitiesModel> {

    public MyActivitiesController(UiDisplayListener<MyActivitiesModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        resetPage();
    }

    @Override
    protected void resetPage() {
        // Calls super.loadData() rather than loadData(), because this class's loadData() calls
        // resetPage() and would recurse without end.
        currentPage = 1;
        super.loadData();
    }

    public void loadNextPage() {
        // Increments before loading so fetchFromNetwork() reads the new page; see the rollback in
        // failure().
        currentPage += 1;

        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Captured so the failure callback knows which page this request was for, even if
        // currentPage has changed since.
        final int requestedPage = currentPage;

        AppApplication.getApiService().getActivities(getJsessionId(), String.valueOf(currentPage), "v5_7", new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                handleMyActivities((MyActivitiesModel) o, response);
            }

            private void handleMyActivities(MyActivitiesModel myActivitiesModel, Response response) {
                super.success(myActivitiesModel, response);

                if (listener != null) {
                    listener.onDataLoaded(myActivitiesModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);

                if (listener != null) {
                    listener.onLoadFailed();
                }

                // Steps back only if the counter has not moved since this request. For example, if
                // page 3 fails while currentPage is still 3, it becomes 2, so the next
                // loadNextPage() asks for 3 again; page 1 is never lowered.
                if (requestedPage > 1 && currentPage == requestedPage) {
                    currentPage = requestedPage - 1;
                }
            }
        });

    }

}
