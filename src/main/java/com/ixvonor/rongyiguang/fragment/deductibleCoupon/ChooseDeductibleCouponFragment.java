/*
 * Lists coupons the user can choose, split by the adapter into available and unavailable sections.
 * The arguments fix the mode. Type 1 asks a commodity-based controller with the commodity param;
 * any other type asks a coupon-based controller with the coupon param. Both listeners send
 * successful data to showResult, which clears and refills both sections and marks available
 * coupons. The first load starts in onCreate, and pull-to-refresh repeats it with the same param.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ChooseDeductibleAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
import com.ixvonor.rongyiguang.model.ChooseDeductibleCouponModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.deductibleCoupon.ChooseDeductibleByCommodityController;
import com.ixvonor.rongyiguang.network.controller.deductibleCoupon.ChooseDeductibleByCouponController;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCommodityParam;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCouponParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 选择代金券列表
 */
public class ChooseDeductibleCouponFragment extends BaseFragment {

  /**
   * Created in initView and attached to recycleView lazily by the response and failure handlers.
   */
  ChooseDeductibleAdapter adapter;

  /**
   * Filled by ChooseDeductibleCouponFragment$$ViewInjector after the view is inflated.
   */
  SuperRecyclerView recycleView;

  /**
   * Each controller is created at most once, on first use in loadData, and reused for every
   * refresh.
   */
  private ChooseDeductibleByCommodityController commodityController;
  private ChooseDeductibleByCouponController couponController;
  private ChooseDeductibleByCommodityParam commodityParam; //根据商品获取代金券,验证类型为1时
  private ChooseDeductibleByCouponParam couponParam; //根据已选代金券获取列表,验证类型不为1时
  private int type; //判断是根据商品还是根据代金券获取列表

  /**
   * Passed to the adapter with the available coupons. It stays null when neither param argument is
   * present.
   */
  private String targetId;

  /**
   * Stores the param under commodityData, so the caller should pass type 1 to make loadData use
   * it.
   */
  public static ChooseDeductibleCouponFragment newInstanceByCommodity(int type, ChooseDeductibleByCommodityParam param, String toBeVerifyId) {
    ChooseDeductibleCouponFragment fragment = new ChooseDeductibleCouponFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("id", toBeVerifyId);
    bundle.putParcelable("commodityData", param);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Stores the param under couponData; any type other than 1 sends it through the coupon
   * controller.
   */
  public static ChooseDeductibleCouponFragment newInstanceByCoupon(int type, ChooseDeductibleByCouponParam param, String toBeVerifyId) {
    ChooseDeductibleCouponFragment fragment = new ChooseDeductibleCouponFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("id", toBeVerifyId);
    bundle.putParcelable("couponData", param);
    fragment.setArguments(bundle);
    return fragment;
  }



  @Override protected int getLayoutId() {
    return R.layout.fragment_deductible_coupon_choose;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only one of the two params is normally present. For example, a newInstanceByCoupon fragment
    // reads a null commodityParam and takes the couponParam branch, so the id is read either way.
    if (getArguments() != null) {
      type = getArguments().getInt("type");
      commodityParam = getArguments().getParcelable("commodityData");
      couponParam = getArguments().getParcelable("couponData");
      if (commodityParam != null) {
        targetId = getArguments().getString("id");
      } else if (couponParam != null) {
        targetId = getArguments().getString("id");
      }
    }
    // The request is issued here, before onViewCreated has injected recycleView and before
    // initView has created the adapter.
    loadData();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  /**
   * Depends on the injected recycleView, so it can only run after view binding.
   */
  public void initView() {

    recycleView.setRefreshingColorResources(R.color.list_refresh_1,
        R.color.list_refresh_2, R.color.list_refresh_3,
        R.color.list_refresh_4);

    recycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Refresh repeats the same request with the stored param; there is no paging or load-more
        // in this list.
        loadData();
      }
    });
    recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new ChooseDeductibleAdapter(getActivity());
  }

  final void loadData() {
    // For example, type 1 routes to commodityController.setCommodityParam(commodityParam), and
    // type 0 or 2 routes to couponController.setCouponParam(couponParam).
    if (type == 1) {
      if (commodityController == null) {
        commodityController =
            new ChooseDeductibleByCommodityController(commodityListener);
      }
      commodityController.setCommodityParam(commodityParam);
    } else {
      if (couponController == null) {
        couponController =
            new ChooseDeductibleByCouponController(couponListener);
      }
      couponController.setCouponParam(couponParam);
    }
  }

  /**
   * Raw UiDisplayListener, so data arrives as Object and is cast to ChooseDeductibleCouponModel.
   */
  private UiDisplayListener<ChooseDeductibleCouponModel> commodityListener =
      new UiDisplayListener() {
        @Override public void onDataLoaded(Object data) {
          handleResponse((ChooseDeductibleCouponModel) data);
        }

        public void handleResponse(ChooseDeductibleCouponModel data) {
          showResult(data);
        }

        // On failure, the adapter is attached if needed and both sections are emptied before the
        // indicators stop and the toast appears.
        @Override public void onLoadFailed() {
          if (recycleView != null && recycleView.getAdapter() == null) {
            recycleView.setAdapter(adapter);
          }
          adapter.clearAvailableCoupons();
          adapter.clearUnavailableCoupons();
          recycleView.getSwipeToRefresh().setRefreshing(false);
          recycleView.hideMoreProgress();
          ToastHelper.show(getActivity(), R.string.data_loadfailed);
        }
      };

  /**
   * Same success path as commodityListener, through showResult.
   */
  private UiDisplayListener<ChooseDeductibleCouponModel> couponListener =
      new UiDisplayListener() {
        @Override public void onDataLoaded(Object data) {
          handleResponse((ChooseDeductibleCouponModel) data);
        }

        public void handleResponse(ChooseDeductibleCouponModel data) {
          showResult(data);
        }

        // Unlike commodityListener, only stops the indicators and shows the toast; the current
        // lists and the adapter attachment are left unchanged.
        @Override public void onLoadFailed() {
          recycleView.getSwipeToRefresh().setRefreshing(false);
          recycleView.hideMoreProgress();
          ToastHelper.show(getActivity(),R.string.data_loadfailed);
        }
      };

  /**
   * Stops the refresh and more indicators, attaches the adapter once, then rebuilds both sections.
   * Every branch clears a section before it refills it, so a refresh never duplicates coupons.
   */
  final void showResult(ChooseDeductibleCouponModel data) {
    recycleView.getSwipeToRefresh().setRefreshing(false);
    recycleView.hideMoreProgress();
    if (recycleView != null && recycleView.getAdapter() == null) {
      recycleView.setAdapter(adapter);
    }
    if (data != null) {
      if (data.isSuccess()) {
        if (data.result != null && data.result.data != null) {
          // Available coupons are flagged by markAvailable before the adapter receives them with
          // targetId; an empty or null list just leaves the section cleared.
          if (data.result.data.available != null && data.result.data.available.size() > 0) {
            adapter.clearAvailableCoupons();
            adapter.addAvailableCoupons(markAvailable(data.result.data.available), targetId);
          } else {
            adapter.clearAvailableCoupons();
          }
          // Unavailable coupons are passed as received, without changing their flag.
          if (data.result.data.unAvailable != null && data.result.data.unAvailable.size() > 0) {
            adapter.clearUnavailableCoupons();
            adapter.addUnavailableCoupons(data.result.data.unAvailable);
          } else {
            adapter.clearUnavailableCoupons();
          }
        } else {
          adapter.clearAvailableCoupons();
          adapter.clearUnavailableCoupons();
        }
      } else {
        adapter.clearAvailableCoupons();
        adapter.clearUnavailableCoupons();
        // When isSuccess is false, meta.msg is shown if non-empty; otherwise the generic
        // load-failed text is shown.
        String defaultMessage = getResources().getString(R.string.data_loadfailed);
        String message = StringHelper.isNotEmpty(data.meta.msg) ? data.meta.msg : defaultMessage;
        ToastHelper.show(getActivity(), message);
      }
    } else {
      // A null model clears both sections and shows the generic failure toast.
      adapter.clearAvailableCoupons();
      adapter.clearUnavailableCoupons();
      ToastHelper.show(getActivity(),R.string.data_loadfailed);
    }
  }

  //将可用的代金券标识位改为true
  private ArrayList<DeductibleCoupon> markAvailable(ArrayList<DeductibleCoupon> model) {
    // Changes each bean in place and returns the same list; a null or empty list is returned as
    // is.
    if (model != null && model.size() > 0) {
      for (DeductibleCoupon bean : model) {
        bean.isAvailable = true;
      }
    }
    return model;
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
  }

  /**
   * Detaching both listeners keeps late responses from reaching this fragment after destroy.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (commodityController != null) {
      commodityController.setListener(null);
    }
    if (couponController != null) {
      couponController.setListener(null);
    }
  }
}
