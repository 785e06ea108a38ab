/*
 * Shows a planned route on a map, with a resizable panel that lists the route's steps. onCreate
 * binds the views, reads coordinates, type, index and swap flag from the launching intent,
 * attaches an empty step adapter and puts a map fragment in the container. Steps arrive later
 * through onEvent, which fills the list and may set the title. closePanel and the back key both
 * drive setPanelExpanded through the shared panelExpanded flag.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.PathDetailAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.map.MapFragment;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * 街区路径规划地图
 */
public class PathMapActivity extends BaseActionBarActivity {

    /**
     * The four view fields are assigned by PathMapActivity$$ViewInjector during
     * ButterKnife.inject, so they are null before that call and after reset. They are
     * package-private so that the injector can write them.
     */
    ListView mRvPlanPath;

    ImageView mTransparentView;
    RelativeLayout mRlRoot;
    RelativeLayout mDragView;

    private String logoUrl;

    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;

    private PathDetailAdapter pathDetailAdapter;

    // 展开/收起线路详情面板
    private boolean panelExpanded;
    /**
     * Passed unchanged to the map fragment; it is false when the intent lacks the extra.
     */
    private boolean isChangeLocation;
    // 面板展开时的高度
    private int expandedHeight = 0;
    /**
     * mIndex defaults to -1 and mType to 0 when the intent lacks them, and both go straight to the
     * map fragment.
     */
    private int mIndex;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_map);
        ButterKnife.inject(this);

        // Extras must be loaded before initData, because createMapFragment reads the coordinates
        // and flags they set.
        loadIntentExtras();
        initData();
    }

    private void loadIntentExtras() {
        logoUrl = this.getIntent().getStringExtra("logo");

        startLatitude = getIntent().getDoubleExtra("startLatitude", 0.0);
        startLongitude = getIntent().getDoubleExtra("startLongitude", 0.0);
        endLatitude = getIntent().getDoubleExtra("latitude", 0.0);
        endLongitude = getIntent().getDoubleExtra("longitude", 0.0);

        mType = getIntent().getIntExtra("type", 0);
        // -1 is the default when no index extra was passed.
        mIndex = getIntent().getIntExtra("index", -1);

        isChangeLocation = getIntent().getBooleanExtra("isChangeLocation", false);
    }

    private void initData() {
        initOverlay();
        initAdapter();
        addMapFragment();
    }

    private void initOverlay() {
    }


    //////////////////////////////  panel ///////////////////////////////
    void closePanel() {
        // Despite the name, this toggles the panel: a collapsed panel expands and an expanded one
        // collapses.
        panelExpanded = !panelExpanded;
        setPanelExpanded(panelExpanded);
    }


    private void addMapFragment() {
        // replace removes whatever fragment is already in the container, so a second call would
        // swap the map rather than stack another one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, createMapFragment())
                .commit();
    }

    private Fragment createMapFragment() {
        // A route map is built only when both start coordinates exceed 0.001; otherwise the 0.0
        // defaults for missing extras lead to a plain map. For example, a start of (31.2, 121.5)
        // gives a route from start to end, while a missing start gives newInstance. Start values
        // at or below 0.001, including negative ones, also take the plain branch, where the start
        // doubles are turned into floats through their string form.
        return startLatitude > 0.001 && startLongitude > 0.001 ?
                MapFragment.newRouteInstance(logoUrl, mType, isChangeLocation,
                        new LatLng(startLatitude, startLongitude),
                        new LatLng(endLatitude, endLongitude),
                        mIndex)
                : MapFragment.newInstance(logoUrl, mType, isChangeLocation,
                Float.valueOf("" + startLatitude),
                Float.valueOf("" + startLongitude), mIndex);
    }

    private void initAdapter() {
        pathDetailAdapter = new PathDetailAdapter(this);
        // mRvPlanPath must already be injected at this point. The adapter starts empty and gets
        // its items only from onEvent.
        mRvPlanPath.setAdapter(pathDetailAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The action bar's home button acts like back, so an expanded panel collapses before the
        // activity is left.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; each onResume here is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // 如果已展开，则收起路线详情面板
        if (panelExpanded) {
            // The flag is cleared in the same statement, so the next closePanel call expands the
            // panel again.
            setPanelExpanded(panelExpanded = false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A null param or an empty step list is ignored, which leaves the previous list and title in
     * place. The title changes only when lineName is non-empty.
     */
    public void onEvent(RoutePlanParam param) {
        if (param != null && param.data != null && param.data.size() > 0) {
            pathDetailAdapter.setItems(param.data);
            if (StringHelper.isNotEmpty(param.lineName)) {
                setTitle(param.lineName);
            }
        }
    }

    private void setPanelExpanded(boolean expand) {
        if (expand) {
            // The expanded height is read once and cached; a value of 0 or below means it has not
            // been read yet. It is taken from mRlRoot's layout params width. If that width is
            // MATCH_PARENT (-1), the cached value stays negative, is read again on each expand,
            // and is applied as a match-parent height.
            if (expandedHeight <= 0) {
                expandedHeight = mRlRoot.getLayoutParams().width;
            }
            ViewGroup.LayoutParams lp = mDragView.getLayoutParams();
            lp.height = expandedHeight;
            mDragView.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = mDragView.getLayoutParams();
            // The collapsed height is a fixed 160 dp, turned into pixels by Utils.dip2px.
            lp.height = Utils.dip2px(this, 160.0F);
            mDragView.setLayoutParams(lp);
        }
        // The icon shows the action the next tap will take: collapse while expanded, expand while
        // collapsed.
        mTransparentView.setImageResource(expand ? R.drawable.map_panel_collapse : R.drawable.map_panel_expand);
    }
}
