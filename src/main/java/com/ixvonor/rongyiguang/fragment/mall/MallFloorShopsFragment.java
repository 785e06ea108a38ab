/*
 * Lists a mall's shops one group at a time: a controller loads a list of Filter entries, each with
 * a name, a picture-empty flag and a sub-list of shops. After each load the first entry's shops
 * fill the list. A floating button, shown only when there are several entries, opens a
 * single-choice dialog that swaps the list to the chosen entry. selectedIndex remembers that
 * choice, so the map button sends that same entry to MallMapActivity. The map button is hidden
 * whenever the current entry has no picture.
 */
package com.ixvonor.rongyiguang.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallFloorShopAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.model.MallDetailFloorModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.mall.MallFloorBuildingController;
import com.ixvonor.rongyiguang.ui.MallMapActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.floatactionbutton.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MallFloorShopsFragment extends BaseViewPagerFragment {
    @InjectView(R.id.mRecycleView)
    SuperRecyclerView mRecycleView;

    @InjectView(R.id.mIvFloorMapPic)
    TextView mIvFloorMapPic;

    @InjectView(R.id.mFabFloorBuild)
    FloatingActionButton mFabFloorBuild;

    private MallFloorBuildingController buildingController;

    MallFloorShopAdapter shopAdapter;
    private String mallId; // 商场ID
    private String title;  // 商场名称

    /**
     * Parallel to filters: buildingNames[i] is the name of filters.get(i), so a dialog index
     * selects the same entry in both.
     */
    String[] buildingNames; // 楼层列表
    ArrayList<Filter> filters;
    /**
     * Index into filters of the entry currently shown. It is reset to 0 on every successful load
     * and used as the dialog's preselected item and the map's data.
     */
    int selectedIndex = 0;

    public static MallFloorShopsFragment newInstance(String mallId, String title) {
        MallFloorShopsFragment fragment = new MallFloorShopsFragment();
        Bundle args = new Bundle();
        args.putString("id", mallId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_floor_shops;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mallId = getArguments().getString("id");
            title = getArguments().getString("title");
            if (StringHelper.isNotEmpty(mallId)) {
                buildingController = new MallFloorBuildingController(listener, mallId);
                // The adapter is built here, before the view exists, so setupRecycler can attach
                // it in onViewCreated.
                shopAdapter = new MallFloorShopAdapter(getActivity(), mallId);
                shopAdapter.setTitle(title);
            }
        }
    }

    @Override
    protected void loadData() {
        if (buildingController != null) {
            buildingController.load();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setupRecycler();
    }

    private void setupRecycler() {
        mRecycleView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        mRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // A refresh re-runs the full load, which also resets the selection to the first
               // entry.
               loadData();
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(shopAdapter);
    }

    private UiDisplayListener<MallDetailFloorModel> listener = new UiDisplayListener<MallDetailFloorModel>() {
        @Override
        public void onDataLoaded(MallDetailFloorModel mallDetailFloorModel) {
            handleFloorData(mallDetailFloorModel);
        }

        @Override
        public void onLoadFailed() {
            // Failure only stops the spinner; the previously shown shops and button states stay as
            // they were.
            mRecycleView.getSwipeToRefresh().setRefreshing(false);
        }
    };

    /**
     * Only a response with meta.status 0 and a non-empty result changes anything.
     * updatePictureEmptyFlags runs before isPictureEmpty is read below, so the flags are set by
     * the time the map button's visibility is chosen.
     */
    public void handleFloorData(MallDetailFloorModel model) {
        mRecycleView.getSwipeToRefresh().setRefreshing(false);
        if (model != null && model.meta != null && model.meta.status == 0
                && model.result != null && model.result.size() > 0) {
            shopAdapter.clearItems();
            Utils.updatePictureEmptyFlags(model.result);
            filters = model.result;
            // The selection button is only shown when there is more than one entry to choose from
            if (null != filters && filters.size() > 1) {
                buildingNames = new String[filters.size()];
                for (int i = 0; i < filters.size(); i++) {
                    buildingNames[i] = filters.get(i).name;
                }
                // setGone with false shows the view. With three entries, three names are built and
                // the button appears; with one entry the button is hidden.
                ViewHelper.setGone(mFabFloorBuild, false);
            } else {
                ViewHelper.setGone(mFabFloorBuild, true);
            }
            selectedIndex = 0;
            shopAdapter.addItems(model.result.get(0).subResult);
            if (filters.get(0).isPictureEmpty) {
                ViewHelper.setGone(mIvFloorMapPic,true);
            }else{
                ViewHelper.setGone(mIvFloorMapPic,false);
            }

        }
    }

    @OnClick(R.id.mIvFloorMapPic)
    void onShowFloorMap() {
        if (StringHelper.isNotEmpty(mallId) && null != filters) {
            Intent intent = new Intent(getActivity(), MallMapActivity.class);
            intent.putExtra("id", mallId);
            intent.putExtra("title", title != null ? title : "");
            // The bounds check keeps the map screen from receiving an index past the list. When it
            // fails, the map is opened with only the id and title.
            if (selectedIndex < filters.size()) {
                intent.setExtrasClassLoader(Filter.class.getClassLoader());
                intent.putExtra("data", filters.get(selectedIndex));
            }
            startActivity(intent);
        }
    }

    @OnClick(R.id.mFabFloorBuild)
    void onSelectBuild() {
        if (null != buildingNames && buildingNames.length > 0) {
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.choose_building))
                    .items(buildingNames)
                    .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            // Guards the dialog index against the current filters list before
                            // switching the shown shops and the map button's visibility.
                            if (null != shopAdapter && null != filters && filters.size() > i) {
                                selectedIndex = i;
                                shopAdapter.clearItems();
                                shopAdapter.addItems(filters.get(selectedIndex).subResult);
                                if (filters.get(selectedIndex).isPictureEmpty) {
                                    ViewHelper.setGone(mIvFloorMapPic,true);
                                }else{
                                    ViewHelper.setGone(mIvFloorMapPic,false);
                                }
                            }
                           dialog.dismiss();
                           // The dialog is dismissed explicitly, and true is returned to accept
                           // the selection.
                           return true;
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (buildingController != null) {
            // Clears the controller's listener, because its handler dereferences mRecycleView and
            // shopAdapter.
            buildingController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
