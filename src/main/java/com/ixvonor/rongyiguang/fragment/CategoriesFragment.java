/*
 * Shows product categories as an expandable list fed by cursors over stored rows, with an optional
 * hot-category grid as the list header. Loaders show the stored rows first: id -1 loads the groups
 * and other ids load children by group position. Shortly after start, ClassifyController fetches
 * fresh data, and onDataLoaded replaces the stored rows. The lifecycle order matters: onCreate
 * reads the stored hot entry, onViewCreated builds the adapter and header, and onActivityCreated
 * starts the loaders that feed the adapter. The error layout is shown only when a response is
 * empty or unsuccessful, or when a failed load leaves no groups.
 */
package com.ixvonor.rongyiguang.fragment;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CategoryGroupAdapter;
import com.ixvonor.rongyiguang.adapter.SubCategoryAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.dao.datahelper.CategoriesDataHelper;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.ClassifyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.filter.ClassifyController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;
import com.umeng.analytics.MobclickAgent;

public class CategoriesFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks, UiDisplayListener {
    /**
     * Takes no arguments; all state is set up in the lifecycle callbacks.
     */
    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    /**
     * Set by the ButterKnife injector. The field is package-private so the injector and listener
     * classes in this package can reach it.
     */
    LinearLayout errorLayout;

    ExpandableListView expandListView;

    /**
     * Created in setupAdapter. The group-expand listener reads its group count, and the loader
     * callbacks hand it cursors, so it must exist before the loaders start.
     */
    CategoryGroupAdapter categoryGroupAdapter;

    private CategoriesDataHelper categoriesDataHelper;
    private ClassifyController classifyController;

    /**
     * Holds the stored row with id hotCategory, or, when none was stored, the hot entry from the
     * first successful response. Once set, updateCategories never replaces it.
     */
    Filter hotCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "-->onCreate");
        categoriesDataHelper = new CategoriesDataHelper(AppApplication.getContext(), "list");
        classifyController = new ClassifyController(this);

        // Read before the view exists, so setupAdapter can decide straight away whether to add the
        // header and attach the adapter.
        hotCategory = categoriesDataHelper.findById("hotCategory");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d(TAG, "-->onActivityCreated");
        // If a group loader already exists and has not been reset, it is restarted to query again;
        // otherwise a new one is created with this fragment as callbacks.
        Loader loader = getLoaderManager().getLoader(-1);
        if (loader != null && !loader.isReset()) {
            getLoaderManager().restartLoader(-1, null, this);
        } else {
            getLoaderManager().initLoader(-1, null, this);
        }
        // The Handler is created on the main thread here, so the reload also runs there, about 500
        // ms after the loaders are started.
        new Handler().postDelayed(new CategoriesFragment$1(this), 500L);
    }

    /**
     * Needs expandListView and errorLayout already bound, and hotCategory already read; the error
     * view starts hidden.
     */
    private void setupAdapter() {
        ViewHelper.setGone(errorLayout, true);
        categoryGroupAdapter = new CategoryGroupAdapter(getActivity(), this);
        // The adapter is attached here only when a hot entry is stored; otherwise updateCategories
        // attaches it once a result arrives.
        if (hotCategory != null) {

            // The header is added before setAdapter because ListView on older Android versions
            // rejects header views added after an adapter is set.
            if (hotCategory.subResult != null && hotCategory.subResult.size() > 0) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.filter_header, null, false);
                bindHotHeader(view);
                expandListView.addHeaderView(view);
            }
            expandListView.setAdapter(categoryGroupAdapter);
        }
        // Set even when no adapter is attached yet, so the accordion behaviour also applies once
        // updateCategories attaches one.
        expandListView.setOnGroupExpandListener(new CategoriesFragment$2(this));
    }

    /**
     * Fills an inflated filter_header layout. It hides the icon and the title's drawables, sets a
     * fixed title and shows the hot entry's sub-items in a four-column grid. Taps on the grid go
     * to CategoriesFragment$3, and the transparent selector removes the pressed highlight.
     */
    private void bindHotHeader(View headerView) {
        headerView.findViewById(R.id.ivImageIcon).setVisibility(View.GONE);
        TextView textView = (TextView) headerView
                .findViewById(R.id.tvItemTitle);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        textView.setText("热门分类");
        FullyExpandedGridView gridView = (FullyExpandedGridView) headerView
                .findViewById(R.id.gridview);
        gridView.setVisibility(View.VISIBLE);
        SubCategoryAdapter mAdapter = new SubCategoryAdapter(getActivity());
        mAdapter.setItemClickEnabled(false);
        mAdapter.setItems(hotCategory.subResult);
        gridView.setNumColumns(4);
        gridView.setAdapter(mAdapter);
        gridView.setSelector(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
        gridView.setOnItemClickListener(new CategoriesFragment$3(this));
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        // id -1 loads the groups, any other id the children of that group position
        if (id == -1) {
            cursorLoader = categoriesDataHelper.createLoaderWithHot(false);
        } else {
            // Child ids are group positions: each position is mapped to its stored group id. A
            // missing or empty id, or any exception from the lookup, leaves the returned loader
            // null.
            try {
                String groupId = (String) categoryGroupAdapter.getIdsByPosition().get(id);
                if (StringHelper.isNotEmpty(groupId)) {
                    cursorLoader = categoriesDataHelper.createLoaderById(groupId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        bindCursor(loader, (Cursor) o);
    }

    /**
     * Sends a finished cursor by loader id: -1 replaces the group cursor, and any other id becomes
     * the children cursor of that group position. An exception while binding a child is printed
     * and the cursor is not bound.
     */
    public void bindCursor(Loader<Cursor> loader, Cursor cursor) {
        int id = loader.getId();
        if (id == -1) {
            categoryGroupAdapter.setGroupCursor(cursor);
        } else {
            try {
                categoryGroupAdapter.setChildrenCursor(id, cursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the cursor the adapter held for this loader, then asks the controller for fresh data.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        int id = loader.getId();
        if (id == -1) {
            categoryGroupAdapter.setGroupCursor(null);
        } else {
            try {
                categoryGroupAdapter.setChildrenCursor(id, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (classifyController != null) {
            classifyController.loadData();
        }
    }

    /**
     * Shared by the delayed start-up runnable and onRefresh; a null controller is skipped.
     */
    final void reloadData() {
        if (classifyController != null) {
            classifyController.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories;
    }

    /**
     * Result callback from ClassifyController. The data is cast to ClassifyModel, so any other
     * type throws ClassCastException.
     */
    @Override
    public void onDataLoaded(Object data) {
        ClassifyModel classifyModel = (ClassifyModel) data;
        updateCategories(classifyModel);
    }

    /**
     * Bound to the refresh view's click by the injector.
     */
    void onRefresh() {
        reloadData();
    }

    /**
     * A response counts only with meta.status 0 and a non-empty result. The stored rows are then
     * replaced as a whole, with delete before insert, and the error view is hidden. A null model,
     * null meta, any other status or an empty list shows the error view and leaves the stored rows
     * untouched.
     */
    public void updateCategories(ClassifyModel classifyModel) {
        if (classifyModel != null && classifyModel.meta != null && classifyModel.meta.status == 0) {
            if (classifyModel.result != null && classifyModel.result.size() > 0) {
                categoriesDataHelper.deleteAll();
                categoriesDataHelper.insertAll(classifyModel.result);

                if (hotCategory == null) {
                    // 找到更新的当前热门
                    int hotIndex = Utils.findHotCategoryIndex(classifyModel.result);
                    // A negative index means the result has no hot entry. In that case the adapter
                    // is attached only when the list has none yet, so later responses don't reset
                    // it.
                    if (hotIndex >= 0) {
                        hotCategory = classifyModel.result.get(hotIndex);
                        if (hotCategory != null) {
                            if (hotCategory.subResult != null && hotCategory.subResult.size() > 0) {
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.filter_header, null, false);
                                bindHotHeader(view);
                                expandListView.addHeaderView(view);
                            }
                            expandListView.setAdapter(categoryGroupAdapter);
                        }
                    } else if (expandListView.getExpandableListAdapter() == null) {
                        expandListView.setAdapter(categoryGroupAdapter);
                    }
                }
                setErrorVisible(false);
            } else {
                setErrorVisible(true);
            }
        } else {
            setErrorVisible(true);
        }
    }

    /**
     * Failure callback from the controller.
     */
    @Override
    public void onLoadFailed() {
        updateErrorView();
    }

    /**
     * With 6 groups already loaded from stored rows, a failed reload keeps the error view hidden
     * and the list visible. With 0 groups, or no adapter yet, the error view is shown.
     */
    private void updateErrorView() {
        if (categoryGroupAdapter != null && categoryGroupAdapter.getGroupCount() > 0) {
            setErrorVisible(false);
        } else {
            setErrorVisible(true);
        }
    }

    /**
     * Clears the controller's listener before the fragment is destroyed, so the controller no
     * longer refers to this fragment.
     */
    @Override
    public void onDestroy() {
        if (classifyController != null) {
            classifyController.setListener(null);
        }
        super.onDestroy();
    }

    /**
     * Umeng page tracking: onPageStart here pairs with onPageEnd in onPause under the same TAG.
     */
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

    /**
     * ViewHelper.setGone takes a hide flag, so the visibility flag is inverted.
     */
    private void setErrorVisible(boolean isVisiable) {
        ViewHelper.setGone(errorLayout, !isVisiable);
    }
}
