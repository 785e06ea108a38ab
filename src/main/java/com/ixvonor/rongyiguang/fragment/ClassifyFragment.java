package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.SubCategoryAdapter;
import com.ixvonor.rongyiguang.adapter.cursor.CategoryGroupAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.filter.ClassifyController;
import com.ixvonor.rongyiguang.dao.datahelper.CategoriesDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ClassifyModel;
import com.ixvonor.rongyiguang.ui.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Shows categories from a local store through cursor loaders and refreshes that store from the
 * network.
 */
public class ClassifyFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        UiDisplayListener<ClassifyModel> {

    private CategoriesDataHelper mDataHelper;
    private ClassifyController mClassifyController;

    @InjectView(R.id.expand_list_view)
    ExpandableListView mExpandListView;
    @InjectView(R.id.layout_error)
    LinearLayout mLayoutError;

    private CategoryGroupAdapter mAdapter;
    private Filter hotCategory;

    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }

    /**
     * Called to do initial creation of a fragment.
     * This is called after onAttach(Activity) and before onCreateView(LayoutInflater, ViewGroup, Bundle).
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        // Local store the loaders and the cached hot category are read from.
        mDataHelper = new CategoriesDataHelper(AppApplication.getContext(), "list");
        mClassifyController = new ClassifyController(this);
        // A hot category already stored lets the header show before any network response.
        hotCategory = mDataHelper.findById("hotCategory");
    }

    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.  It is also useful for fragments that use
     * setRetainInstance(boolean) to retain their instance,
     * as this callback tells the fragment when it is fully associated with
     * the new activity instance.  This is called after onCreateView(LayoutInflater, ViewGroup, Bundle)
     * and before onViewStateRestored(Bundle).
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
        // loader -1 loads the group cursor, other ids load the children of a group
        Loader cursorLoader = getLoaderManager().getLoader(-1);
        if (cursorLoader != null && !cursorLoader.isReset()) {
            getLoaderManager().restartLoader(-1, null, this);
        } else {
            getLoaderManager().initLoader(-1, null, this);
        }
        // Runs the network refresh half a second after the loaders start, so stored data can show
        // first.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                onRefreshStarted();
            }
        }, 500);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which is the default implementation). This will be called between onCreate(Bundle) and onActivityCreated(Bundle).
     * If you return a View from here, you will later be called in onDestroyView() when the view is being released.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View view = inflater.inflate(R.layout.fragment_districts, container, false);
        ButterKnife.inject(this, view);
        return view;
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
        setViewComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setViewComponent() {
        // The error layout starts hidden.
        ViewHelper.setGone(mLayoutError, true);
        mAdapter = new CategoryGroupAdapter(getActivity(), this);
        if (hotCategory != null) {
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_category_view, null);
            setUpHeadView(headView);
            // The header is added before setAdapter; older ListView versions reject addHeaderView
            // after an adapter is set. Without a hot category, the adapter is attached later, once
            // the network result is handled.
            mExpandListView.addHeaderView(headView);
            mExpandListView.setAdapter(mAdapter);
        }
        mExpandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group, so at most one group is expanded at a time.
                int len = mAdapter.getGroupCount();
                for (int i = 0; i < len; i++) {
                    if (i != groupPosition)
                        mExpandListView.collapseGroup(i);
                }
            }
        });

    }

    private void setUpHeadView(View headView) {
        headView.findViewById(R.id.iv_tips_img).setVisibility(View.GONE);
        TextView name = (TextView) headView.findViewById(R.id.tv_name);
        name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        name.setText("热门分类");
        FullyExpandedGridView gridView = (FullyExpandedGridView) headView.findViewById(R.id.gv_sub_category);
        gridView.setVisibility(View.VISIBLE);
        SubCategoryAdapter adapter = new SubCategoryAdapter(getActivity());
        adapter.setItemClickEnabled(false);
        headView.setBackgroundColor(getResources().getColor(R.color.district_bg));
        adapter.setItems(hotCategory.getSubResult());
        // Four columns, so eight hot categories fill two rows.
        gridView.setNumColumns(4);
        gridView.setAdapter(adapter);
        gridView.setSelector(new ColorDrawable(android.R.color.transparent));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions past the end of the sub-result list, or a null list, start nothing.
                if (hotCategory.getSubResult() != null && position < hotCategory.getSubResult().size()) {
                    Intent intent = new Intent();
                    intent.putExtra("classifyId", hotCategory.getSubResult().get(position).id);
                    intent.putExtra("title", hotCategory.getSubResult().get(position).name);
                    intent.setClass(getActivity(), ShopMallActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cl = null;
        // Child loader ids are group ids; the adapter's group map turns one into the query key. An
        // empty key, or any exception, returns a null loader.
        if (id != -1) {
            try {
                HashMap<Integer, String> map = mAdapter.getGroupMap();
                String cityCode = map.get(id);
                if (StringHelper.isNotEmpty(cityCode))
                    cl = mDataHelper.createLoaderById(cityCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cl = mDataHelper.createLoaderWithHot(false);
        }
        return cl;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int loaderId = loader.getId();
        // Child cursors go to their group by loader id; loader -1 supplies the group cursor.
        if (loaderId != -1) {
            try {
                mAdapter.setChildrenCursor(loaderId, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mAdapter.setGroupCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        int id = loader.getId();
        if (id != -1) {
            try {
                mAdapter.setChildrenCursor(id, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // After a reset the cursors are cleared and the data is reloaded from the network.
            mAdapter.setGroupCursor(null);
        }
        if (mClassifyController != null) {
            mClassifyController.loadData();
        }
    }

    /**
     * 加载数据
     */
    private void onRefreshStarted() {
        if (mClassifyController != null) {
            mClassifyController.loadData();
        }
    }

    @Override
    public void onSuccessDisplay(ClassifyModel data) {
        // Only a status of 0 with a non-empty result replaces the stored categories; anything else
        // shows the error layout.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            if (data.getResult() != null && data.getResult().size() > 0) {
                // Deleting before the bulk insert leaves only the latest result in the store.
                mDataHelper.deleteAll();
                mDataHelper.insertAll(data.getResult());
                LogUtil.d(TAG, " data -- " + data.toJson());
                // The header is added only while no hot category exists, so at most one header is
                // added.
                if (hotCategory == null) {
                    int pos = Utils.findHotCategoryIndex(data.getResult());
                    // A negative index from getHotIndex means no hot category; no header is added
                    // then.
                    if (pos >= 0) {
                        hotCategory = data.getResult().get(pos);
                        if (hotCategory != null) {
                            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_category_view, null, false);
                            setUpHeadView(headView);
                            // Detach any adapter attached earlier, so the header can still be added.
                            mExpandListView.setAdapter((ExpandableListAdapter) null);
                            mExpandListView.addHeaderView(headView);
                            mExpandListView.setAdapter(mAdapter);
                        }
                    }
                }
                showErrorView(false);
            } else {
                showErrorView(true);
            }
        } else {
            showErrorView(true);
        }
    }

    @Override
    public void onFailDisplay() {
        updateErrorView();
    }

    /**
     * A failed request shows the error only when no groups are loaded from the store.
     */
    private void updateErrorView() {
        if (mAdapter != null && mAdapter.getGroupCount() > 0) {
            showErrorView(false);
        } else {
            showErrorView(true);
        }
    }

    @Override
    public void onDestroy() {
        if (mClassifyController != null) {
            mClassifyController.setUiDisplayListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("ClassifyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ClassifyFragment");
    }

    /**
     * True shows the error layout, false hides it.
     */
    private void showErrorView(boolean toggle) {
        ViewHelper.setGone(mLayoutError, !toggle);
        if (mExpandListView.getExpandableListAdapter() == null) {
            mExpandListView.setAdapter(mAdapter);
        }
    }

    @OnClick(R.id.btn_list_error)
    void onRefresh() {
        onRefreshStarted();
    }
}
