/*
 * Shows a grid of productions for the id passed to newInstance. onCreate builds a
 * ProductionController only for a non-empty id. getFragmentView inflates and binds the grid and
 * attaches a ProductionAdapter, and onViewCreated then starts the first refresh. Results arrive
 * through this class's UiDisplayListener methods, which stop the pull-to-refresh spinner and hand
 * a non-empty result to the adapter.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ProductionAdapter;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.production.ProductionController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ProductionModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class ProductionListFragment extends PullRefreshBaseFragment implements
        UiDisplayListener<ProductionModel> {
    private static final String PARAM_ID = "id";

    private ProductionController mProductionController;
    private ProductionAdapter mProductionAdapter;

    @InjectView(R.id.gridView)
    GridView mGridView;

    public ProductionListFragment() {
        // Required empty public constructor
    }

    public static ProductionListFragment newInstance(String id) {
        ProductionListFragment fragment = new ProductionListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_ID, id);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String id = getArguments().getString(PARAM_ID);
            // With no id, no controller exists and refreshes do nothing, so the grid stays empty.
            if (StringHelper.isNotEmpty(id)) {
                mProductionController = new ProductionController(id,
                        42, this);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only once the view is bound, since the callbacks write into the
        // grid's adapter and the refresh layout.
        this.onRefreshStarted(null);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.include_pull_refresh_page_grid_view, null, false);
        ButterKnife.inject(this, view);
        // The adapter is created along with each new view, so a recreated view starts with an
        // empty adapter until the next load.
        setUpViewComponent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        mProductionAdapter = new ProductionAdapter(getActivity());
        mGridView.setAdapter(mProductionAdapter);
    }

    @Override
    public void onSuccessDisplay(ProductionModel data) {
        // The spinner stops before the data is checked, so a rejected or empty response still ends
        // the refresh.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        // Only status 0 with at least one item replaces the adapter's list; an empty result leaves
        // the previous items in the grid.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus()
                == 0 && data.getResult() != null && data.getResult().size() > 0) {
            mProductionAdapter.setListData(data.getResult());
        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
    }

    @Override
    public void onRefreshStarted(View view) {
        if (mProductionController != null) {
            // The spinner is shown only when a load is actually started.
            mPtrLayout.setRefreshing(true);
            mProductionController.loadRefresh();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("ProductionListFragment");
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ProductionListFragment");
    }
}
