/*
 * Lists shops and malls from a paged search request, where pull-to-refresh, a filter bar and
 * load-more paging all feed one query. Arguments set the starting keyword, classify, brand, sort,
 * zone, mall and tag values. The filter listener and the two public search methods change these
 * fields and call onRefreshStarted, which resets mPage to 0 and calls loadData. loadData builds
 * the query from the fields through makeSearchParam, and onSuccess clears the list on page 0 or
 * appends to it otherwise. A failed page above 0 rolls mPage back, so the next load-more asks for
 * the same page again.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.filter.view.FilterView;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Serves as both the list's load-next listener and the pull-to-refresh listener; both paths end in
 * loadData using the shared mPage counter.
 */
public class ShopMallFragment extends BaseFragment implements PageListView.OnLoadNextListener, OnRefreshListener {

    /**
     * Bundle keys that onCreate reads from the arguments passed to newInstance.
     */
    public static final String KEY_WORD = "keyWord";
    public static final String CLASSIFY_ID = "classifyId";
    public static final String SORT_INDEX = "sortIndex";
    public static final String IS_NEED_REFRESH = "isNeedRefresh";
    public static final String BRAND_ID = "brandId";
    public static final String SORT_ID = "sortId";
    public static final String KEY_TAGS = "keyTags";
    public static final String ZONE_CODE = "zoneCode";
    public static final String MALL_ID = "mallId";
    public static final String TYPE = "type";

    @InjectView(R.id.lv_list)
    PageListView mLvList;
    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;
    @InjectView(R.id.filter_view)
    FilterView mFilterView;

    /**
     * Shown through an animating wrapper; onSuccess pushes mShopMallList into it after each usable
     * response.
     */
    private RecyclerListAdapter<ShopMall> mAdapter;

    private  String mSearchWord;
    /**
     * updateZoneCode keeps mZoneId and mDistanceId exclusive: setting one blanks the other.
     */
    private String mZoneId;
    private String mZoneCode;
    private String mCategoryId;
    private String mClassifyId;  //频道带过来的分类数据
    private String mSortId;
    private String mDistanceId;
    private String mKeyTags;
    private String mMallId;
    /**
     * Starting index of the sort button in the filter bar; stays 0 when the argument is absent.
     */
    private int  mSortIndex = 0;
    /**
     * When true, onActivityCreated starts the first load. Otherwise nothing is fetched until a
     * search method, a filter pick or the empty or error button triggers it.
     */
    private boolean isNeedRefresh;

    /**
     * Decides whether a category pick broadcasts a new title.
     */
    private boolean isUpdateTitle;

    private String mBrandId;

    /**
     * Zero-based page sent as the from parameter; 0 means a fresh list, and each onLoadNext raises
     * it by one.
     */
    private int mPage;

    /**
     * Collects every page fetched since the last refresh; item clicks index into it by list
     * position.
     */
    private ArrayList<ShopMall> mShopMallList = new ArrayList<>();

    public static ShopMallFragment newInstance(Bundle args) {
        ShopMallFragment fragment = new ShopMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSearchWord =  getArguments().getString(KEY_WORD);
            mClassifyId = getArguments().getString(CLASSIFY_ID);
            mSortIndex  = getArguments().getInt(SORT_INDEX,0);
            isNeedRefresh  = getArguments().getBoolean(IS_NEED_REFRESH, false);
            mBrandId = getArguments().getString(BRAND_ID);
            LogUtil.d(TAG, "id -- " + mBrandId);
            mSortId = getArguments().getString(SORT_ID);
            mKeyTags = getArguments().getString(KEY_TAGS);
            mMallId = getArguments().getString(MALL_ID);
            mZoneCode = getArguments().getString(ZONE_CODE);

            // Read with a literal key rather than one of the constants above; a missing value
            // means false.
            isUpdateTitle = getArguments().getBoolean("isUpdateTitle", false);
            // With no zone code, both mZoneId and mDistanceId stay null and makeSearchParam adds
            // neither.
            if(StringHelper.isNotEmpty(mZoneCode)) {
                updateZoneCode(mZoneCode);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.i(TAG,"--> onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(TAG, "--> isNeedRefresh = " + isNeedRefresh);
        // Runs after onViewCreated, so mPtrLayout and mLvList are already bound when loadData uses
        // them.
        if(isNeedRefresh) {
            onRefreshStarted(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i(TAG, "--> onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_shop_mall, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request callbacks check these fields for null, which drops responses that arrive
        // after this point.
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        // The filter bar stays hidden until the first successful response calls setGone with
        // false.
        ViewHelper.setGone(mFilterView,true);
        setUpFilterView();
        setUpSearchResultView();
    }

    private void setUpSearchResultView() {
        // Any child can start the pull, and a finished pull calls onRefreshStarted on this
        // fragment.
        ActionBarPullToRefresh.from(getActivity())
                .allChildrenArePullable()
                .listener(this)
                .setup(mPtrLayout);

        mAdapter = new RecyclerListAdapter<ShopMall>(new ShopMallListAdapter(getActivity()));
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
                mAdapter);
        swingBottomInAnimationAdapter.setInitialDelayMillis(300);
        swingBottomInAnimationAdapter.setAbsListView(mLvList);

        mLvList.setAdapter(swingBottomInAnimationAdapter);
        mLvList.setLoadNextListener(this);
        // Load-more starts off and is switched on only after a page returns results.
        mLvList.setLoadMoreEnable(false);
        mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_error_1));
        mLvList.setEmptyViewMsg(R.string.tips_empty);
        mLvList.setState(LoadingFooter.State.Idle);

        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mShopMallList, which matches the adapter's data
                // because onSuccess passes this same list.
                ShopMall mallShop = mShopMallList.get(position);
                if(mallShop == null) {
                    return;
                }
                String code = mallShop.getId();
                String type = mallShop.getType();
                Intent intent = new Intent();
                // Type matching ignores case; any type other than Mall or Shop makes the click do
                // nothing.
                if("Mall".equalsIgnoreCase(type)) {
                    intent.setClass(getActivity(), MallDetailActivity.class);
                    intent.putExtra("id", code);
                    intent.putExtra("title", mallShop.getName());
                    startActivity(intent);
                } else if("Shop".equalsIgnoreCase(type)) {
                    intent.setClass(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("id", code);
                    intent.putExtra("title", mallShop.getName());
                    startActivity(intent);
                }
            }
        });
        // Replaces the tips_empty message set above, so this one shows unless a search changes it.
        mLvList.setEmptyViewMsg(R.string.empty_shop_mall_message);

        mLvList.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the empty and error buttons reload from page 0 with the current filters.
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });
        mLvList.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });
    }

    private void setUpFilterView() {
        mFilterView.setupFloorMode(false, 0);
        mFilterView.setSortDefaultIndex(mSortIndex);
        mFilterView.setClassifyFirstDefaultIndex(0);
        // A list opened for a brand hides the classify button.
        if(StringHelper.isNotEmpty(mBrandId)) {
            mFilterView.setClassifyButtonGone();
        }
        mFilterView.setDistanceCode("1000");
        // A classify id from the arguments becomes the query category and is preselected in the
        // filter bar.
        if (StringHelper.isNotEmpty(mClassifyId)) {
            mCategoryId = mClassifyId;
            mFilterView.setClassifyCode(mCategoryId);
        }

        if(StringHelper.isNotEmpty(mZoneCode)) {
            mFilterView.setDistanceCode(mZoneCode);
        }
        mFilterView.setOnFilterListener(new OnFilterListener() {
            // Zone, category and sort picks change the query and reload; the other two do nothing.
            @Override
            public void onBrandSelected(String code, String name) {
                // Passes tag 1, which pagerFilterData treats as a zone code through
                // updateZoneCode.
                pagerFilterData(1, code);
            }


            @Override
            public void onCategorySelected(String code, String name) {
                // Tag 2 sets mCategoryId and starts the reload before the optional title
                // broadcast.
                pagerFilterData(2, code);
                if(isUpdateTitle) {
                    // Sent through LocalBroadcastManager, so only receivers registered in this app
                    // process for this action get the title text from Utils.getFilterNameById.
                    Intent intent = new Intent("com.rongyiguang.updateShopMallTitle");
                    intent.putExtra("title", Utils.getFilterNameById(code));
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }
            }

            @Override
            public void onAreaSelected(String code, String name) {
                // Tag 3 stores the code as mSortId, which is sent as the sort parameter.
                pagerFilterData(3, code);
            }

            @Override
            public void onSortSelected(String code, String name) {
            }

            @Override
            public void onPriceSelected(String code, String name) {
            }
        });
    }

    /**
     * Applies one filter change by tag, then always reloads from page 0; an unknown tag just
     * reloads with the fields unchanged.
     */
    protected void pagerFilterData(int tag,String code) {
        switch (tag) {
            case 1: // 区域
                updateZoneCode(code);
                break;
            case 2: // 分类
                mCategoryId = code;
                break;
            case 3: // 排序
                mSortId = code;
                break;
            default:
                break;
        }
        onRefreshStarted(null);
    }

    /**
     * Example: a code accepted by StringHelper.isDistanceFilter goes to mDistanceId with mZoneId
     * blank; "all" blanks both; any other code becomes mZoneId with mDistanceId blank.
     */
    private void updateZoneCode(String zone) {
        if(StringHelper.isDistanceFilter(zone)) {
            mDistanceId = zone;
            mZoneId = "";
        } else {
            mDistanceId = "";
            if("all".equals(zone)) {
                mZoneId = "";
            } else {
                mZoneId = zone;
            }
        }
    }

    @Override
    public void onLoadNext() {
        // loadData turns the refresh indicator on for every request, so this check also blocks a
        // second page request while any load is running.
        if (!mPtrLayout.isRefreshing()) {
            mPage++;
            loadData(mPage);
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        // A refresh always restarts at page 0, and onSuccess then clears the old rows before
        // adding results.
        mPage = 0;
        loadData(mPage);
    }


    /**
     * The request's page comes from mPage through makeSearchParam, and currentPage is only logged,
     * so callers set mPage first.
     */
    public void loadData(int currentPage) {
        LogUtil.i(TAG, "loadData--> page = " + currentPage);
        // The indicator is turned on for load-more too, which is what onLoadNext checks.
        if (!mPtrLayout.isRefreshing()) {
            mPtrLayout.setRefreshing(true);
        }
        mLvList.setState(LoadingFooter.State.Loading);
        AppApplication.getAppApiService().getShopMalls(AppApiContact.API_VERSION_V4,
                makeSearchParam(),
                new HttpBaseCallBack<ShopMallModel>() {

                    @Override
                    public void success(ShopMallModel shopMallModel, Response response) {
                        super.success(shopMallModel, response);
                        // ButterKnife.reset nulls these once the view is destroyed, so a late
                        // response is dropped here.
                        if(mPtrLayout == null || mLvList == null) {
                            return;
                        }
                        mPtrLayout.setRefreshComplete();
                        mLvList.setState(LoadingFooter.State.Idle);
                        onSuccess(shopMallModel);
                        ViewHelper.setGone(mFilterView, false);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        super.failure(retrofitError);
                        if(mPtrLayout == null || mLvList == null) {
                            return;
                        }
                        mPtrLayout.setRefreshComplete();
                        mLvList.setState(LoadingFooter.State.Idle);
                        // On the first page the error view shows. On later pages mPage steps back:
                        // if page 3 fails, mPage returns to 2 and the next scroll asks for 3
                        // again.
                        if(mPage == 0) {
                            mLvList.showErrorView();
                        } else {
                            mPage--;
                        }
                    }
                });
    }


    public void searchKeyRequest(String searchWord) {
        // The empty message is set even when the keyword is empty and the method returns early.
        mLvList.setEmptyViewMsg(R.string.empty_search_shop_mall_message);
        // Stored before the empty check, so an empty keyword still replaces the old one for later
        // refreshes.
        mSearchWord = searchWord;
        if (StringHelper.isEmpty(mSearchWord)) {
            return ;
        }
        // A keyword search drops the zone, distance, category and sort choices; brand, mall and
        // tag values stay.
        resetSearchFilter();
        onRefreshStarted(null);
        // The request runs asynchronously, so this message is the one shown if the search returns
        // nothing.
        mLvList.setEmptyViewMsg(R.string.tips_search_empty);
    }

    private void resetSearchFilter() {
        // The view may not exist; the query fields below are cleared either way.
        if(mFilterView != null) {
            mFilterView.setDistanceCode("all");
            mFilterView.setClassifyCode("all");
            mFilterView.setSortDefaultIndex(0);
        }
        mZoneId = "";
        mCategoryId = "";
        mDistanceId = "";
        mSortId = "";
    }


    /**
     * Scopes the search to a mall through mall_id and, unlike searchKeyRequest, keeps the current
     * filters. An empty keyword stores both values but starts no request.
     */
    public void searchMallShopRequest(String mallId, String keyWord) {
        mSearchWord = keyWord;
        mMallId = mallId;
        if (StringHelper.isEmpty(mSearchWord)) {
            return;
        }
        onRefreshStarted(null);
    }

    private HashMap<String, String> makeSearchParam() {
        // Uses a fixed city name when no city choice has been stored.
        String cityName = SharedPreferencesHelper.getInstance().getString(
                "chooseCity", "上海");
        HashMap<String, String> params = new HashMap<>();
        params.put("coord_x",((AppApplication)AppApplication.getContext()).getLongitude());
        params.put("coord_y",((AppApplication)AppApplication.getContext()).getLatitude());
        // from carries the page number, and size is fixed at 20 per page.
        params.put("from", mPage + "");
        // The keyword is always put, even when null or empty, while the optional filters below are
        // added only when non-empty.
        params.put("keyword", mSearchWord);
        if(StringHelper.isNotEmpty(mZoneId)) {
            params.put("zone_id", mZoneId);
        }
        if(StringHelper.isNotEmpty(mCategoryId)) {
            params.put("cat_id", mCategoryId);
        }
        if(StringHelper.isNotEmpty(mSortId)) {
            params.put("sort", mSortId);
        }
        params.put("size", "20");

        if(StringHelper.isNotEmpty(mDistanceId)) {
            params.put("distance", mDistanceId);
        }
        params.put("city_name", cityName);
        if(StringHelper.isNotEmpty(mMallId)) {
            params.put("mall_id", mMallId);
        }
        if(StringHelper.isNotEmpty(mBrandId)) {
            params.put("brand_id", mBrandId);
        }
        if(StringHelper.isNotEmpty(mKeyTags)) {
            params.put("key_tags", mKeyTags);
        }
        return params;
    }

    /**
     * A missing response or meta, or a status other than 0, counts as failure. It then gets a
     * toast and the same page rollback as the network failure path.
     */
    protected void onSuccess(ShopMallModel shopMallModel) {
        if (shopMallModel == null || shopMallModel.getMeta() == null ||
                shopMallModel.getMeta().getStatus() != 0) {
            ToastHelper.show(getActivity(), R.string.net_error);
            if(mPage == 0) {
                mLvList.showErrorView();
            } else {
                mPage--;
            }
            return;
        }
        // Page 0 replaces the list and scrolls back to the top on API 11 and above, where
        // smoothScrollToPositionFromTop exists.
        if (mPage == 0) {
            mShopMallList.clear();
            if (Build.VERSION.SDK_INT >= 11) {
                mLvList.smoothScrollToPositionFromTop(0, 0);
            }
        }
        // An empty page disables load-more, which ends paging until the next refresh.
        if (shopMallModel.getResult() != null && shopMallModel.getResult().size() > 0) {
            Utils.setMallDistancesAndLabels(shopMallModel.getResult());
            mShopMallList.addAll(shopMallModel.getResult());
            mLvList.setLoadMoreEnable(true);
        } else {
            mLvList.setLoadMoreEnable(false);
        }
        // The whole collected list is handed over each time, not just the new page.
        mAdapter.setListData(mShopMallList);

        // The empty view shows only when nothing has been collected across all pages, so an empty
        // later page keeps the existing rows.
        if(mShopMallList.size() == 0) {
            mLvList.showEmptyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Analytics page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("ShopMallFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ShopMallFragment");
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "-->onDestroy");
        super.onDestroy();
    }
}
