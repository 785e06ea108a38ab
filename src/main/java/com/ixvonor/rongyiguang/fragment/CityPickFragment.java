/*
 * Shows a list of cities to pick from, with the stored location city as an extra entry, loads the
 * cities through CityPickController and stores the chosen one. Loading starts in onActivityCreated
 * and again on the error button, and the controller answers through onSuccessDisplay or
 * onFailDisplay. A good response is sorted by pinyin, handed to the adapter and to AppApplication,
 * and replaces the City rows in the local database. A bad status, an empty result or a failure
 * falls back to those rows, or shows the error layout when there are none. Tapping a supported
 * city saves it in shared preferences, broadcasts a city switch when it changed, and finishes the
 * activity.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.city.CityPickedAdapter;
import com.ixvonor.rongyiguang.adapter.city.CityPickedItem;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.controller.CityPickController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CityModel;
import com.ixvonor.rongyiguang.utils.PinyinComparator;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.PinnedSectionListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择城市
 */
public class CityPickFragment extends PullRefreshBaseFragment implements UiDisplayListener<CityModel> {

    /**
     * Reports back through onSuccessDisplay and onFailDisplay; it is null until onCreate, and
     * onRefreshStarted checks for that.
     */
    private CityPickController mCityPickController;
    /**
     * Holds the last successful network result, sorted in place, and is the list object given to
     * the adapter.
     */
    private ArrayList<City> mAllCityList;

    @InjectView(R.id.tv_list_error)
    TextView mTvListError;

    @InjectView(R.id.layout_error)
    LinearLayout mLayoutError;

    @InjectView(R.id.list)
    PinnedSectionListView mList;

    /**
     * Built in onCreate, before any view exists, and attached to mList only in onActivityCreated.
     */
    private CityPickedAdapter mCityPickedAdapter;

    /**
     * @return CityPickFragment
     */
    public static CityPickFragment newInstance() {
        return new CityPickFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCityPickController = new CityPickController(this);
        setViewComponent();
    }

    private void setViewComponent() {
        City gpsCity = new City();
        // The city name saved under "locationCity" becomes the adapter's location entry; no other
        // City field is set on it.
        gpsCity.cityName = mSharedPreferencesHelper.getString("locationCity");
        mCityPickedAdapter = new CityPickedAdapter(getActivity(), R.layout.item_city_list, R.id.textValue, gpsCity, null);
    }

    /**
     * Called once the fragment's activity has been created and before restoreViewState(Bundle).
     * This is called after onCreateView(LayoutInflater, ViewGroup, Bundle) and before onViewStateRestored(Bundle).
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller already exists because onCreate ran first, so this first load is not
        // skipped.
        onRefreshStarted(null);
        mList.setAdapter(mCityPickedAdapter);
        setUpCityListView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned,
     * but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields bound in getFragmentView so they are not used after the view is
        // gone.
        ButterKnife.reset(this);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.fragment_city_pick, null, false);
        // Binds the three view fields and the error-button click; they can be used only after this
        // call.
        ButterKnife.inject(this, mView);
        return mView;
    }

    /**
     * Shown only when there is neither usable network data nor any cached city.
     */
    private void showEmptyTips() {
        setErrorDefaultText();
        mList.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    private void setErrorDefaultText() {
        String errorDefaultText = getResources().getString(R.string.net_error);
        SpannableStringBuilder builder = new SpannableStringBuilder(errorDefaultText);
        // Colours characters 0 to 12 of net_error; that string needs at least 12 characters or
        // setSpan throws.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.normal_text)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvListError.setText(builder);
    }

    @Override
    public void onRefreshStarted(View view) {
        // A call made before onCreate does nothing, including the spinner.
        if (mCityPickController != null) {
            mPtrLayout.setRefreshing(true);
            mCityPickController.loadData();
        }
    }

    @OnClick(R.id.btn_list_error)
    void onRefreshData() {
        onRefreshStarted(null);
    }

    @Override
    public void onSuccessDisplay(CityModel data) {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        // With no meta the spinner stops, but neither the list nor the error layout changes.
        if (data == null || data.getMeta() == null) return;
        if (data.getMeta().getStatus() == 0) {
            if (data.result != null && data.result.size() > 0) {
                PinyinComparator pinyinComparator = new PinyinComparator();
                mAllCityList = data.result;
                AppApplication.getInstance().setCities(data.result);
                // The list is sorted in place by PinyinComparator before it reaches the adapter.
                Collections.sort(mAllCityList, pinyinComparator);
                mCityPickedAdapter.setAllCityList(mAllCityList);
                // The old rows are deleted before the new ones are saved, so the table ends up
                // holding only this result.
                clearAllCacheList();
                saveCache(data.result);
                mList.setVisibility(View.VISIBLE);
                mLayoutError.setVisibility(View.GONE);
            } else {
                // A status-0 reply with no cities falls back to the cache; convertList never
                // returns null, so an empty cache still reaches the adapter here.
                if (convertList() != null) {
                    mCityPickedAdapter.setAllCityList(convertList());
                    AppApplication.getInstance().setCities(convertList());
                }
            }
        } else {
            // A non-zero status shows the cached cities if there are any, and the error tips
            // otherwise.
            if (convertList().isEmpty()) {
                showEmptyTips();
            } else {
                mCityPickedAdapter.setAllCityList(convertList());
                AppApplication.getInstance().setCities(convertList());
            }
        }
    }

    /**
     * Copies the cached rows into a fresh list and returns an empty list when the query failed or
     * found nothing. Each access calls getCacheList again: for 3 cached rows that is 2 checks, 1
     * size and 3 gets, so 6 database queries.
     */
    private ArrayList<City> convertList() {
        ArrayList<City> listAll = new ArrayList<City>();
        if (getCacheList() == null || getCacheList().size() == 0) return listAll;
        int cachedResultCount = getCacheList().size();
        for (int i = 0; i < cachedResultCount; i++) {
            listAll.add(getCacheList().get(i));
        }
        return listAll;
    }

    private void setUpCityListView() {
        mList.setShadowVisible(false);
        mList.setFastScrollEnabled(false);
        mList.setPadding(0, 0, 0, 0);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityPickedItem model = (CityPickedItem) mList.getAdapter().getItem(position);
                if (model == null) return;
                // Only rows tagged "city" or "gpsCity" react to a tap; other rows are ignored.
                if ("city".equals(model.tag) || "gpsCity".equals(model.tag)) {
                    // Cities that Utils.isCityExists rejects are not saved, and a toast is shown
                    // instead.
                    if (Utils.isCityExists(model.text)) {
                        // When nothing is stored yet, "上海" is the old name, so picking any other
                        // city counts as a change.
                        String oldName = mSharedPreferencesHelper.getString("chooseCity", "上海");
                        //保存城市
                        mSharedPreferencesHelper.putString("chooseCityId", model.id);
                        mSharedPreferencesHelper.putString("chooseCity", model.text);
                        //更新商场列表
                        if (!oldName.equals(model.text)) {
                            if (AppApplication.getInstance().getZones() != null) {
                                AppApplication.getInstance().getZones().clear();
                            }
                            LocalBroadcastManager.getInstance(getActivity())
                                    .sendBroadcast(new Intent("com.rongyiguang.citySwitch"));
                        }
                        // Closes the hosting activity whether or not the city changed.
                        getActivity().finish();
                    } else {
                        ToastHelper.show(R.string.not_support_city);
                    }
                }
            }
        });
    }

    /**
     * Saves the cities one by one; a DbException ends the loop at the failing city and is only
     * printed.
     */
    private void saveCache(ArrayList<City> result) {
        try {
            int cityCount = result.size();
            DbUtils dbUtils = DbUtils.create(getActivity());
            for (int i = 0; i < cityCount; i++) {
                dbUtils.save(result.get(i));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the query throws a DbException.
     */
    private List<City> getCacheList() {
        List<City> resultMode = null;
        try {
            DbUtils dbUtils = DbUtils.create(getActivity());
            resultMode = dbUtils.findAll(Selector.from(City.class));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return resultMode;
    }

    /**
     * Deletes exactly the rows that convertList reads back, on a DbUtils instance with
     * transactions allowed.
     */
    private void clearAllCacheList() {
        try {
            DbUtils dbUtils = DbUtils.create(getActivity());
            dbUtils.configAllowTransaction(true);
            dbUtils.deleteAll(convertList());
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        // convertList never returns null, so only the size decides between the error tips and the
        // cached list.
        if (convertList() == null || convertList().size() == 0) {
            showEmptyTips();
        } else {
            mCityPickedAdapter.setAllCityList(convertList());
            AppApplication.getInstance().setCities(convertList());
        }
    }

    @Override
    public void onDestroy() {
        if (mCityPickController != null) {
            // Detaches the fragment so the controller no longer calls it after it is destroyed.
            mCityPickController.setUiDisplayListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Paired with onPageEnd in onPause, so Umeng analytics times the page while it is visible.
        MobclickAgent.onPageStart("CityPickFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("CityPickFragment");
    }
}
