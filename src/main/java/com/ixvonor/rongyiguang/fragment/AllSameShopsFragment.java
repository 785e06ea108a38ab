/*
 * Lists shops for the id passed to newInstance, loading pages through a MallSameShopController
 * that reports back to this fragment's display callbacks. The first load and pull-to-refresh call
 * loadRefresh, and scrolling to the end calls loadNext. Results build up in mListShops, which is
 * cleared whenever the controller's page is 0. Without a non-empty id no controller exists and
 * load requests do nothing. Tapping a row opens ShopDetailActivity, and the empty and error views
 * offer retry buttons that reload from the start.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.RecyclerListAdapter;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.shop.MallSameShopController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AllSameShopsFragment extends PullRefreshBaseFragment implements UiDisplayListener<ShopMallModel>, PageListView.OnLoadNextListener {

    private RecyclerListAdapter<ShopMall> mAdapter;
    private MallSameShopController mMallSameShopController;
    /**
     * Holds every page loaded so far and is passed whole to the adapter after each successful
     * response.
     */
    private ArrayList<ShopMall> mListShops = new ArrayList<ShopMall>();

    private static final String PARAM_ID = "id";


    @InjectView(R.id.lv_list)
    PageListView mLvList;


    public static AllSameShopsFragment newInstance(String id) {
        AllSameShopsFragment fragment = new AllSameShopsFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_ID,id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            String id = getArguments().getString(PARAM_ID);
            if(StringHelper.isNotEmpty(id)) {
                // The controller reports to this fragment. onViewCreated attaches the listener
                // again and onDestroyView detaches it, so responses reach the fragment only while
                // its view exists.
                mMallSameShopController = new MallSameShopController(id,this);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefreshStarted(View view) {
        if (null != mMallSameShopController) {
            // The refresh indicator is turned on before each request and turned off in both
            // callbacks.
            mPtrLayout.setRefreshing(true);
            mMallSameShopController.loadRefresh();
        }
    }


    @Override
    public void onLoadNext() {
        if (null != mMallSameShopController) {
            mPtrLayout.setRefreshing(true);
            mMallSameShopController.loadNext();
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        // mLvList is bound here, before onViewCreated calls setUpViewComponent, which uses it.
        View rootView = inflater.inflate(R.layout.include_pull_refresh_page_list_view, null, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
        if (null != mMallSameShopController) {
            mMallSameShopController.setUiDisplayListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mMallSameShopController) {
            mMallSameShopController.setUiDisplayListener(null);
        }
        // Nulls mLvList after the view is gone.
        ButterKnife.reset(this);
    }


    private void setUpViewComponent() {
        mAdapter = new RecyclerListAdapter<ShopMall>(new ShopMallListAdapter(getActivity()));
        // The list gets this wrapper rather than mAdapter. It animates rows in from the bottom
        // after an initial delay of 300 ms and needs setAbsListView to reach the list.
        final SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mAdapter);
        swingBottomInAnimationAdapter.setInitialDelayMillis(300);
        swingBottomInAnimationAdapter.setAbsListView(mLvList);
        mLvList.setAdapter(swingBottomInAnimationAdapter);
        mLvList.setLoadMoreEnable(true);
        mLvList.setLoadNextListener(this);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from mAdapter, not from the wrapper. A null item makes the tap do
                // nothing.
                ShopMall mallShop = (ShopMall) mAdapter.getItem(position);
                if (null != mallShop) {
                    String code = mallShop.getId();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("id", code);
                    intent.putExtra("title", mallShop.getName());
                    startActivity(intent);
                }
            }
        });

        mLvList.setEmptyViewMsg(R.string.empty_same_shop_message);
        mLvList.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both retry buttons show the loading view and then restart from a refresh.
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });

        mLvList.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });
    }


    @Override
    public void onSuccessDisplay(ShopMallModel data) {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        if (null != data && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            // Page 0 means the response answers a refresh, so older rows are dropped before
            // appending. For example, after two pages of 10 shops, a page-0 response with 10 shops
            // leaves 10 rows, not 30.
            if (mMallSameShopController.getPage() == 0) {
                mListShops.clear();
            }
            if (data.getResult() != null && data.getResult().size() > 0) {

                Utils.setMallDistancesAndLabels(data.getResult());
                mListShops.addAll(data.getResult());
                mAdapter.setListData(mListShops);
                if (mListShops.size() == 0) {
                    mLvList.showEmptyView();
                }
                mLvList.setLoadMoreEnable(true);
            } else {
                // 没有数据
                mAdapter.setListData(mListShops);
                if (mListShops.size() == 0) {
                    mLvList.showEmptyView();
                }
                mLvList.setLoadMoreEnable(false);
            }
        } else {
            // A bad status shows the error view only for the first page; a failed later page
            // leaves the loaded rows on screen.
            if (null != mMallSameShopController && mMallSameShopController.getPage() == 0) {
                mLvList.showErrorView();
            }
        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        // As with a bad status, only a failure on the first page replaces the list with the error
        // view.
        if (null != mMallSameShopController && mMallSameShopController.getPage() == 0) {
            mLvList.showErrorView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mMallSameShopController) {
            // 避免界面销毁后,后台线程还在回掉
            mMallSameShopController.setUiDisplayListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("AllSameShopsFragment"); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("AllSameShopsFragment");
    }
}
