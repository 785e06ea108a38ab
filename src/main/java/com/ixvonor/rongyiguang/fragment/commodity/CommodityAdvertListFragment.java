/*
 * Shows a commodity advert page as a two-column grid, feeding an adapter with picture URLs and a
 * commodity list. Arguments give an initial picture URL, a commodity id and an optional click log.
 * onCreate reads these, and onViewCreated builds the grid, shows the initial picture and starts a
 * load. onRefresh asks the detail controller for data, and the controller answers through
 * onDataLoaded or onLoadFailed, both of which stop the refresh spinner. onDestroy detaches the
 * listener and stops the adapter's auto-scroll.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.CommodityAdvertListAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.model.ClearanceCommodityDetailModel;
import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.ClearanceCommodityDetailController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CommodityAdvertListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiDisplayListener<ClearanceCommodityDetailModel> {
    /**
     * Assigned by the view injector's inject and set to null by its reset.
     */
    SuperRecyclerView recyclerView;

    GridLayoutManager layoutManager;
    CommodityAdvertListAdapter adapter;

    private ClearanceCommodityDetailController detailController;

    private String commodityId;
    /**
     * Holds the argument URL until a successful load that carries pictures replaces the whole set.
     */
    private ArrayList<String> pictures = new ArrayList<>();

    private ClickLog clickLog;

    public static CommodityAdvertListFragment newInstance(String uri, String id) {
        CommodityAdvertListFragment fragment = new CommodityAdvertListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("data", uri);
        bundle.putString("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Stores the log under "logs". A non-null log makes onRefresh use loadDetail instead of
     * loadByCode.
     */
    public static CommodityAdvertListFragment newInstanceWithLog(String uri, String id, ClickLog log) {
        CommodityAdvertListFragment fragment = new CommodityAdvertListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("data", uri);
        bundle.putString("id", id);
        bundle.putParcelable("logs", log);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Setting the class loader before getParcelable lets the Bundle unmarshal the
            // parcelable stored under "logs".
            getArguments().setClassLoader(ContentForumListModel.ContentPic.class.getClassLoader());
            // A null or empty URL is skipped, so pictures stays empty and the first showPictures
            // does nothing.
            if (StringHelper.isNotEmpty(getArguments().getString("data"))) {
                pictures.add(getArguments().getString("data"));
            }

            commodityId = getArguments().getString("id");
            clickLog = getArguments().getParcelable("logs");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because showPictures and onRefresh use the adapter and recycler view
        // created here.
        setupRecyclerView();

        showPictures(pictures);

        onRefresh();
    }

    private void setupRecyclerView() {
        //refresh
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        recyclerView.setRefreshListener(this);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommodityAdvertListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        if (layoutManager != null) {
            // header and footer take the whole row
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, header and footer positions return 2 and fill a row,
                    // and every other position returns 1, so items sit two to a row.
                    return (adapter.isHeader(position) || adapter.isFooter(position))
                            ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    private void showPictures(ArrayList<String> imageUrls) {
        if (imageUrls != null && imageUrls.size() > 0) {
            adapter.setImageUrls(imageUrls);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    @Override
    public void onDataLoaded(ClearanceCommodityDetailModel response) {
        showDetail(response);
    }

    @Override
    public void onRefresh() {
        // The controller is created on the first refresh and reused after that, with this fragment
        // as its listener.
        if (detailController == null) {
            detailController = new ClearanceCommodityDetailController(this);
        }

        // The spinner is turned on before the request and turned off in showDetail or
        // onLoadFailed.
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        if (clickLog != null) {
            detailController.loadDetail(commodityId, clickLog);
        } else {
            detailController.loadByCode(commodityId);
        }
    }

    public void showDetail(ClearanceCommodityDetailModel model) {
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideProgress();
        // A null or unsuccessful model only stops the spinner and leaves the list, the pictures
        // and the title unchanged.
        if (null != model && model.success) {
            if (StringHelper.isNotEmpty(model.info.title)) {
                getActivity().setTitle(model.info.title);
            }
            //list
            showCommodityList(model.info.list);
            //pictures
            if (model.info.pics != null && model.info.pics.size() > 0) {
                // Clearing first keeps repeated refreshes from piling up URLs. If the response has
                // no pictures, the previous set is kept and sent to the adapter again.
                pictures.clear();
                pictures.addAll(model.info.pics);
            }

            showPictures(pictures);
        }
    }

    @Override
    public void onLoadFailed() {
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideProgress();
        ToastHelper.show(getActivity(), R.string.request_failed_default);
    }

    private void showCommodityList(ArrayList<CommodityDetail> commodityDetails) {
        if (commodityDetails != null && commodityDetails.size() > 0) {
            if (commodityDetails.size() > 0) {
                // The old items are replaced, not appended to. An empty or null list keeps the
                // items already shown.
                adapter.clearItems();
                adapter.addItems(commodityDetails);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so each time the page is visible is closed off.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailController != null) {
            // Clearing the listener means a response that arrives later is not delivered to this
            // destroyed fragment.
            detailController.setListener(null);
        }
        // The adapter is null if the view was never created, because it is only built in
        // setupRecyclerView.
        if (adapter != null) {
            adapter.stopAutoScroll();
        }
    }
}
