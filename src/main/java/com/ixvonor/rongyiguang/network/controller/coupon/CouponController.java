/*
 * Runs a coupon search and its later pages, keeping the page number in the inherited currentPage.
 * searchCoupons and resetPage start again at 0, and loadMoreCoupons moves one page on. Each load
 * fills in the stored parameter's page, coordinates and city just before sending.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.CouponSearchParam;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;

/**
 * Coupon search in pages counted from 0; the page goes out as "from", with the current location
 * and chosen city.
 */
public class CouponController extends BasePageHttpController<CouponSearchModel> {
    private CouponSearchParam searchParam;

    public CouponController(UiDisplayListener<CouponSearchModel> listener) {
        super(listener);
        currentPage = 0;
    }

    public void searchCoupons(CouponSearchParam searchParam) {
        this.searchParam = searchParam;
        resetPage();
    }

    public void loadMoreCoupons(CouponSearchParam searchParam) {
        this.searchParam = searchParam;
        currentPage++;
        loadData();
    }

    @Override
    protected void resetPage() {
        currentPage = 0;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // These values are written into the caller's own CouponSearchParam, so after each load it
        // holds the last page and location sent.
        searchParam.from = String.valueOf(currentPage);
        searchParam.latId = AppApplication.getInstance().getLatitude();
        searchParam.longId = AppApplication.getInstance().getLongitude();
        // Without a stored chooseCity, a fixed default city name is sent.
        searchParam.cityName = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
        // The page is captured here so the failure handler can tell whether a newer call has moved
        // currentPage. For example, if page 2 fails while currentPage is still 2, it drops to 1
        // and the next load asks for 2 again. If searchCoupons has reset it to 0 in the meantime,
        // nothing changes, and page 0 is never decremented.
        final int page = currentPage;
        AppApplication.getApiService().searchCoupon(createJsonBody(searchParam.toJson()),
                new ListenerCallBack<CouponSearchModel>(this) {
                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        // A failed later page is asked for again by the next loadMoreCoupons.
                        if (page > 0 && currentPage == page) {
                            currentPage--;
                        }
                    }
                });
    }
}
