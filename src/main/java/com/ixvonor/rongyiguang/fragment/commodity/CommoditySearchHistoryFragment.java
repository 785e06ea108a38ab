/*
 * Shows the search history together with hot keywords in a four-column grid. onViewCreated builds
 * the grid and adapter and loads the app-wide history list kept in AppApplication.
 * onActivityCreated runs after that, so the adapter already exists when it requests hot keywords;
 * the request is skipped when type is 4. handleKeywords inserts the keywords at the top as pinned
 * items. addSearchHistory prepends new terms to both the shared list and the adapter. onDestroy
 * saves the newest entries to shared preferences and detaches the keyword listener.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommoditySearchHistoryAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.GetHotKeywordsModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.GetHotKeywordsController;
import com.ixvonor.rongyiguang.param.ListSizeParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class CommoditySearchHistoryFragment extends BaseFragment {
    /**
     * Set by CommoditySearchHistoryFragment$$ViewInjector; it must be bound before
     * setupRecyclerView runs.
     */
    RecyclerView historyRecycler;

    GridLayoutManager layoutManager;
    CommoditySearchHistoryAdapter historyAdapter;
    /**
     * This stays 0 when there are no arguments; its only use is the comparison with 4 in
     * onActivityCreated.
     */
    private int type = 0;

    private GetHotKeywordsController keywordsController;

    public static CommoditySearchHistoryFragment newInstance(int type) {
        CommoditySearchHistoryFragment fragment = new CommoditySearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_commodity_search_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // With 4 spans, ordinary items take one cell each, so four terms fit in each row.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        historyRecycler.setLayoutManager(layoutManager);
        historyAdapter = new CommoditySearchHistoryAdapter(getActivity());
        historyRecycler.setAdapter(historyAdapter);

        if (layoutManager != null) {
            // The lookup asks the adapter on every layout pass, so header positions that move
            // after insertItems or prependItem are picked up without setting a new lookup.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // header items span the whole row
                    return historyAdapter.isHeaderPosition(i) ? layoutManager.getSpanCount() : 1;
                }
            });
        }

        historyAdapter.addItems(AppApplication.getInstance().getSearchHistory());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //请求热词
        if (type != 4) {
            // Any type other than 4, including the default 0, loads hot keywords as well.
            requestHotKeywords();
        }
    }

    /**
     * Each call shows a progress dialog and sends a new parameter asking for 12 keywords; the
     * controller is built once and reused.
     */
    public void requestHotKeywords() {
        if (keywordsController == null) {
            keywordsController = new GetHotKeywordsController(keywordsListener);
        }
        ListSizeParam param = new ListSizeParam();
        param.listSize = 12;
        ProgressDialogHelper.showDefault(getActivity());
        keywordsController.loadHotKeywords(param);
    }

    private UiDisplayListener<GetHotKeywordsModel> keywordsListener = new
            UiDisplayListener<GetHotKeywordsModel>() {
                @Override
                public void onDataLoaded(GetHotKeywordsModel model) {
                    handleKeywords(model);
                }

                @Override
                public void onLoadFailed() {
                    // On failure the dialog is closed with no message, and the grid keeps showing
                    // only the history.
                    ProgressDialogHelper.dismissCurrent();
                }
            };

    /**
     * The adapter changes only for a successful model with a non-empty keyword list. For example,
     * with 12 keywords the pinned count becomes 12 and they occupy positions 0 to 11, ahead of the
     * history entries.
     */
    public void handleKeywords(GetHotKeywordsModel model) {
        ProgressDialogHelper.dismissCurrent();
        if (model != null && model.success && model.info != null &&
                model.info.keywordsList != null && model.info.keywordsList.size() > 0) {
            historyAdapter.setPinnedCount(model.info.keywordsList.size());
            historyAdapter.insertItems(model.info.keywordsList, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // persist at most the 15 newest entries
        if (AppApplication.getInstance().getSearchHistory().size() > 0) {
            // subList(0, 15) keeps indices 0 to 14. Those are the newest entries because
            // addSearchHistory inserts at index 0, so a history of 20 terms saves 15 and drops the
            // oldest 5. An empty history skips the save entirely.
            mSharedPreferencesHelper.saveArrayList("searchHistory",
                    AppApplication.getInstance().getSearchHistory().size() > 15 ?
                            AppApplication.getInstance().getSearchHistory().subList(0, 15) :
                            AppApplication.getInstance().getSearchHistory());
        }

        if (keywordsController != null) {
            keywordsController.setListener(null);
        }
    }

    /**
     * Empty text is ignored, and so is a term already in the list; a repeated term is not moved to
     * the front. The shared list is updated even before the view exists, and the adapter is
     * updated only once setupRecyclerView has created it.
     */
    public void addSearchHistory(String text) {
        if (StringHelper.isNotEmpty(text) && !AppApplication.getInstance().getSearchHistory().contains(text)) {
            AppApplication.getInstance().getSearchHistory().add(0, text);
            if (historyAdapter != null) {
                historyAdapter.prependItem(text);
            }
        }
    }
}
