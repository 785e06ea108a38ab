/*
 * Shows one coupon list with pull-to-refresh and load-more, where each subclass chooses the query
 * through getRequestParam. Refresh, load-more and an EventBus string event all send that param to
 * a MyDeductibleListController, which reports back through one UiDisplayListener. The listener
 * replaces the items when the controller is on page 1 and appends them otherwise. The adapter is
 * attached only when the first response or failure arrives. The controller and the EventBus
 * registration are created in onCreate and released in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.deductibleCoupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.DeductibleCouponAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.DeductibleCouponModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.deductibleCoupon.MyDeductibleListController;
import com.ixvonor.rongyiguang.param.deductibleCoupon.MyDeductibleCouponParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 代金券根据状态遍历的基类
 */
public abstract class BaseDeductibleCouponFragment extends BaseViewPagerFragment {

  /**
   * Injected by the generated ViewInjector, so it is null before the view is bound and after
   * reset; the response callbacks check it for that reason.
   */
  SuperRecyclerView recycleView;

  /**
   * Created in initView but attached to recycleView only when a response or failure arrives.
   */
  DeductibleCouponAdapter adapter;

  /**
   * Also holds the current page, which decides whether a response replaces or appends items.
   */
  MyDeductibleListController listController;

  @Override protected int getLayoutId() {
    return R.layout.fragment_deductible_coupon_list;
  }

  /**
   * Registration must be matched by the unregister in onDestroy, or EventBus keeps a reference to
   * this fragment.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 注册eventBus
    EventBus.getDefault().register(this);
    // 初始化controller与监听，监听中做界面刷新
    listController = new MyDeductibleListController(listener);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  /**
   * Each load starts again from a refresh; this class never calls loadData itself.
   */
  @Override protected void loadData() {
    refreshList();
  }

  /**
   * Must run after injection, because every call here dereferences recycleView.
   */
  public void initView() {
    recycleView.setRefreshingColorResources(R.color.list_refresh_1,
        R.color.list_refresh_2, R.color.list_refresh_3,
        R.color.list_refresh_4);

    recycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        refreshList();
      }
    });
    // reload next page
    recycleView.setupMoreListener(new OnMoreListener() {
      // The threshold of 1 passed below means more is asked when at most one item remains below
      // the last visible position.
      @Override public void onMoreAsked(int i, int itemsBeforeMore, int maxLastVisiblePosition) {
        loadMore();
      }
    }, 1);

    recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new DeductibleCouponAdapter(getActivity());
  }

  /**
   * Sends a fresh param to the controller, and the response handler then clears the list on page
   * 1. If there is no controller, only the refresh spinner is stopped, so it never keeps spinning.
   */
  final void refreshList() {
    if (listController != null) {
      listController.setDeductibleParam(getRequestParam());
    } else {
      if (recycleView != null && recycleView.getSwipeToRefresh() != null) {
        recycleView.getSwipeToRefresh().setRefreshing(false);
      }
    }
  }

  /**
   * Asks the controller for the next page with the same subclass param. Without a controller, only
   * the more-progress indicator is hidden.
   */
  final void loadMore() {
    if (listController != null) {
      listController.loadNextPageWith(getRequestParam());
    } else {
      if (recycleView != null) {
        recycleView.hideMoreProgress();
      }
    }
  }

  /**
   * The anonymous class implements the raw UiDisplayListener type, so onDataLoaded receives an
   * Object and casts it to DeductibleCouponModel.
   */
  private UiDisplayListener<DeductibleCouponModel> listener =
      new UiDisplayListener() {
        @Override public void onDataLoaded(Object data) {
          handleResponse((DeductibleCouponModel) data);
        }

        public void handleResponse(DeductibleCouponModel data) {
          // Both indicators are stopped first, so they end whatever the response holds.
          if (recycleView != null) {
            recycleView.getSwipeToRefresh().setRefreshing(false);
            recycleView.hideMoreProgress();
          }

          if (data != null && data.meta != null) {
            if (data.meta.errno == 0) {
              // Page 1 means a refresh, so old items are cleared before the new ones are added;
              // later pages keep the existing items and append.
              if (listController.getCurrentPage() == 1) {
                adapter.clearItems();
                if (recycleView != null && recycleView.getAdapter() == null) {
                  recycleView.setAdapter(adapter);
                }
              }

              // A non-empty page re-enables load-more. An empty or missing page sets loading-more
              // to true, and SuperRecyclerView then stops asking for more.
              if (data.result != null && data.result.data != null && data.result.data.size() > 0) {
                adapter.addItems(data.result.data);
                if (recycleView != null) {
                  recycleView.setLoadingMore(false);
                }
              } else if (recycleView != null) {
                recycleView.setLoadingMore(true);
              }
            } else {
              // The server's meta.msg is shown if it is non-empty; otherwise the generic
              // load-failed string is shown. The adapter is still attached, so the list area is
              // set up even after an error.
              String defaultMessage = getString(R.string.data_loadfailed);
              String tip = StringHelper.isNotEmpty(data.meta.msg) ? data.meta.msg : defaultMessage;
              ToastHelper.show(getActivity(), tip);
              if (recycleView != null && recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
              }
            }
          } else {
            // A null model or null meta gives no toast and only attaches the adapter.
            if (recycleView != null && recycleView.getAdapter() == null) {
              recycleView.setAdapter(adapter);
            }
          }
        }

        // Network failure stops both indicators, attaches the adapter once, and always shows the
        // load-failed toast.
        @Override public void onLoadFailed() {
          if (recycleView != null) {
            recycleView.getSwipeToRefresh().setRefreshing(false);
            recycleView.hideMoreProgress();
            if (recycleView.getAdapter() == null) {
              recycleView.setAdapter(adapter);
            }
          }
          ToastHelper.show(getActivity(), R.string.data_loadfailed);
        }
      };

  /**
   * Called on every refresh and every load-more, so each call should return a param describing the
   * same list.
   */
  abstract public MyDeductibleCouponParam getRequestParam();

  /**
   * EventBus delivers posted String events to this method by its name. Only the exact string
   * refreshMyDeductibleCouponList triggers a reload; empty or other strings are ignored.
   */
  @SuppressWarnings("unused") public void onEvent(String message) {
    if (StringHelper.isNotEmpty(message)) {
      if ("refreshMyDeductibleCouponList".equals(message)) {
        refreshList();
      }
    }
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
   * Clearing the controller's listener keeps later responses from reaching this destroyed
   * fragment.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (listController != null) {
      listController.setListener(null);
    }
    EventBus.getDefault().unregister(this);
    if (adapter != null) {
      adapter.onDestroy();
    }
  }
}
