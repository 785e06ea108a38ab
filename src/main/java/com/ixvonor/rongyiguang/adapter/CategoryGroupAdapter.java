/*
 * Shows categories as an expandable list backed by cursors: each group row is one category, and
 * its child row is a grid of subcategories. When the list asks for a group's children,
 * getChildrenCursor records the group's id under its position and starts a loader with that
 * position as id. It returns null, so child cursors arrive only through the supplied loader
 * callbacks. Rows are read into a Filter before binding, and each view caches its holder in its
 * tag.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorTreeAdapter;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.ui.CategoriesActivity;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import java.util.HashMap;

public class CategoryGroupAdapter extends CursorTreeAdapter {

    protected final LayoutInflater inflater;
    private final LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks;
    /**
     * Maps group position, which is also the loader id, to the category id read in
     * getChildrenCursor; getIdsByPosition hands out this live map, not a copy.
     */
    protected final HashMap<Integer, String> idsByPosition;
    /**
     * The constructor's context, cast to CategoriesActivity. It is used to reach the support
     * loader manager and to start screens from clicks.
     */
    CategoriesActivity categoriesActivity;

    public CategoryGroupAdapter(Context context,
                                LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks) {
        // Starts with no group cursor and no auto-requery, so the group cursor has to be supplied
        // later. The context must be a CategoriesActivity, or the cast fails with
        // ClassCastException.
        super(null, context, false);
        this.categoriesActivity = (CategoriesActivity) context;
        this.inflater = LayoutInflater.from(context);
        this.idsByPosition = new HashMap<Integer, String>();
        this.loaderCallbacks = loaderCallbacks;
    }

    public HashMap<Integer, String> getIdsByPosition() {
        return idsByPosition;
    }

    @Override
    protected Cursor getChildrenCursor(Cursor cursor) {
        // The children are delivered through the loader callbacks, so no cursor is returned here
        final int groupPosition = cursor.getPosition();

        // 获得groupId并保存
        final String groupId = cursor.getString(cursor.getColumnIndex("id"));

        idsByPosition.put(groupPosition, groupId);

        // Restarts an existing loader or creates a new one.
        final Loader<?> loader = categoriesActivity.getSupportLoaderManager()
                .getLoader(groupPosition);
        // A live loader under this id is restarted so it queries again. A missing or reset one is
        // created by initLoader, which would otherwise reuse an existing loader's data.
        if (loader != null && !loader.isReset()) {
            categoriesActivity.getSupportLoaderManager().restartLoader(groupPosition, null,
                    loaderCallbacks);

        } else {
            categoriesActivity.getSupportLoaderManager().initLoader(groupPosition, null,
                    loaderCallbacks);

        }
        return null;
    }

    /**
     * Both type overrides only delegate to CursorTreeAdapter, which leaves one view type for
     * groups.
     */
    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    @Override
    public int getGroupTypeCount() {
        return super.getGroupTypeCount();
    }

    @Override
    protected View newGroupView(Context context, Cursor cursor, boolean isExpanded,
                                ViewGroup viewGroup) {
        // Inflating with a null root means layout parameters on the layout's root element are not
        // applied; the list supplies its own. The same holds for child views.
        return inflater.inflate(R.layout.item_district_group_view, null, false);
    }

    @Override
    protected View newChildView(Context context, Cursor cursor, boolean isLastChild,
                                ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_district_child_view, null, false);
    }

    @Override
    protected void bindChildView(View view, Context context, Cursor cursor,
                                 boolean isLastChild) {
        final CategoryGroupAdapter$ChildViewHolder childViewHolder = childHolderOf(view);
        final Filter currentFilter = Filter.fromCursor(cursor);
        bindChildHolder(childViewHolder, currentFilter);
    }

    /**
     * A null filter leaves the child view untouched. Otherwise each bind builds a new
     * FindShopDistrictAdapter over subResult, lays it out in three columns and sets a listener
     * holding this filter, so taps match the list shown.
     */
    private void bindChildHolder(CategoryGroupAdapter$ChildViewHolder childViewHolder, Filter filter) {
        if (filter != null) {
            final FindShopDistrictAdapter districtAdapter = new FindShopDistrictAdapter(categoriesActivity);
            districtAdapter.setItems(filter.subResult);
            childViewHolder.gvSub.setAdapter(districtAdapter);
            childViewHolder.gvSub.setNumColumns(3);
            childViewHolder.gvSub.setOnItemClickListener(new CategoryGroupAdapter$1(this, filter));
        }
    }

    @Override
    protected void bindGroupView(View view, Context context, Cursor cursor,
                                 boolean isExpanded) {
        final CategoryGroupAdapter$GroupViewHolder groupViewHolder = groupHolderOf(view);
        final Filter currentFilter = Filter.fromCursor(cursor);
        final int groupPosition = cursor.getPosition();
        bindGroupHolder(groupViewHolder, currentFilter, groupPosition, isExpanded);
    }

    private void bindGroupHolder(CategoryGroupAdapter$GroupViewHolder groupViewHolder, Filter filter,
                                 int groupPosition, boolean isExpanded) {
        if (filter != null) {
            groupViewHolder.tvName.setText(filter.name);
            // Only the first group shows the all-categories tip and gets its click listener; other
            // positions call setGone with true.
            if (groupPosition == 0) {
                ViewHelper.setGone(groupViewHolder.tvTitleTips, false);
                groupViewHolder.tvTitleTips.setText(R.string.category_all_tip);
                groupViewHolder.tvTitleTips.setOnClickListener(new CategoryGroupAdapter$2(this));


            } else {
                ViewHelper.setGone(groupViewHolder.tvTitleTips, true);
            }
            if (AppApplication.getInstance().getCategoryIcons() != null) {
                // The icon is looked up by filter id. An id without an icon, or -1, skips setting
                // it, so the view keeps whatever image it already had.
                Integer iconId = AppApplication.getInstance().getCategoryIcons().get(filter.id);
                if (iconId != null && iconId != -1) {
                    groupViewHolder.ivLogo.setImageResource(iconId);
                }
            }
            if (isExpanded) {
                groupViewHolder.ivArrow.setImageResource(R.drawable.category_arrow_down);
            } else {
                groupViewHolder.ivArrow.setImageResource(R.drawable.category_arrow_up);
            }
        }
    }

    private CategoryGroupAdapter$ChildViewHolder childHolderOf(View view) {
        // Holders are kept in the view tag, so the ButterKnife lookup runs once per inflated view
        // and a recycled view reuses its holder.
        CategoryGroupAdapter$ChildViewHolder viewHolder = (CategoryGroupAdapter$ChildViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new CategoryGroupAdapter$ChildViewHolder(view);
            view.setTag(viewHolder);
        }
        return viewHolder;
    }

    private CategoryGroupAdapter$GroupViewHolder groupHolderOf(View view) {
        CategoryGroupAdapter$GroupViewHolder viewHolder = (CategoryGroupAdapter$GroupViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new CategoryGroupAdapter$GroupViewHolder(view);
            view.setTag(viewHolder);
        }
        return viewHolder;
    }
}
