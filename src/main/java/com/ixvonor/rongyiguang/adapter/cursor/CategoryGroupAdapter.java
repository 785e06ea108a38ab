/*
 * Shows categories as an expandable two-level list. Group rows come from the group cursor, and
 * each group's children come from a loader whose id is that group's cursor position. When the tree
 * adapter asks for a group's children, the group's id is recorded in mGroupMap under that
 * position, and the loader is started or restarted with the callbacks given to the constructor.
 * Group rows show the name, icon and expand arrow, and the first group also offers an
 * all-categories link. A child row fills a three-column grid whose items open ShopMallActivity.
 * The context must be a ClassifyActivity, which supplies the loader manager and starts activities.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorTreeAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallDetailFloorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.ui.ClassifyActivity;
import com.ixvonor.rongyiguang.ui.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

import java.util.HashMap;

public class CategoryGroupAdapter extends CursorTreeAdapter {
    /**
     * Cast from the constructor's context, so building the adapter with any other context throws
     * ClassCastException.
     */
    private ClassifyActivity mActivity;
    protected final LayoutInflater mLayoutInflater;

    /**
     * Maps a group's cursor position, which is also its loader id, to the value of that group's id
     * column; it is filled in getChildrenCursor.
     */
    protected final HashMap<Integer, String> mGroupMap;

    private final LoaderManager.LoaderCallbacks<Cursor> callbacks;

    public CategoryGroupAdapter(Context context, LoaderManager.LoaderCallbacks<Cursor> callback) {
        // The base starts with no group cursor and with auto-requery off.
        super(null, context, false);
        mActivity = (ClassifyActivity) context;
        mLayoutInflater = LayoutInflater.from(context);
        mGroupMap = new HashMap<>();
        callbacks = callback;
    }

    /**
     * Returns the live map, not a copy, so a loader callback can look up the group id for its
     * loader id; entries exist only for groups whose children have been requested.
     */
    public HashMap<Integer, String> getGroupMap() {
        return mGroupMap;
    }

    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        // The group position doubles as the loader id, so each group gets its own loader; for
        // example, the third group uses loader id 2.
        int groupPos = groupCursor.getPosition();

        String id = groupCursor.getString(groupCursor.getColumnIndex("id"));
        mGroupMap.put(Integer.valueOf(groupPos), id);
        Loader loader = mActivity.getSupportLoaderManager().getLoader(groupPos);
        // An existing loader that is not reset is restarted, so the group's children are queried
        // again; otherwise initLoader is used.
        if (loader != null && !loader.isReset()) {
            mActivity.getSupportLoaderManager().restartLoader(groupPos, null, callbacks);
        } else {
            mActivity.getSupportLoaderManager().initLoader(groupPos, null, callbacks);
        }
        // CursorTreeAdapter accepts null here, meaning the children cursor is set later through
        // setChildrenCursor.
        return null;
    }

    /**
     * With one group view type, any group view may be recycled for any group, so binding must
     * reset everything it sets.
     */
    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }
    /**
     * 显示group
     * */
    @Override
    protected View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup viewGroup) {
        return mLayoutInflater.inflate(R.layout.item_district_group_view, null, false);
    }
    /**
     * 显示child
     * */
    @Override
    protected View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup viewGroup) {
        return mLayoutInflater.inflate(R.layout.item_district_child_view, null, false);
    }
    /**
     * child内容绑定
     * */
    @Override
    protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
        ChildViewHolder holder = getChildHolder(view);

        final Filter filter = Filter.fromCursor(cursor);

        bindChildData(holder, filter);
    }
    /**
     * child内容绑定
     * */
    private void bindChildData(final ChildViewHolder holder, final Filter filter) {
        // A new MallDetailFloorAdapter is built on every bind, so a recycled child row drops the
        // grid contents of the group it showed before.
        if (filter != null) {
            MallDetailFloorAdapter mAdapter = new MallDetailFloorAdapter(mActivity);
            mAdapter.setListData(filter.getSubResult());
            holder.mGvSub.setAdapter(mAdapter);
            holder.mGvSub.setNumColumns(3);
            // The listener captures this bind's filter, so a tap opens the subcategory at that
            // grid position, passing its id as classifyId and its name as title; a null list, or a
            // position past its end, starts nothing.
            holder.mGvSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //跳转到classify列表
                    if (filter.getSubResult() != null && position < filter.getSubResult().size()) {
                        Intent intent = new Intent();
                        intent.putExtra("classifyId", filter.getSubResult().get(position).id);
                        intent.putExtra("title", filter.getSubResult().get(position).name);
                        intent.setClass(mActivity, ShopMallActivity.class);
                        mActivity.startActivity(intent);
                    }
                }
            });
        }
    }
    /**
     * group内容绑定
     * */
    @Override
    protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
        GroupViewHolder holder = getGroupHolder(view);

        Filter filter = Filter.fromCursor(cursor);

        // The cursor position is passed on so that the first group can be told apart from the
        // rest.
        bindGroupData(holder, filter, cursor.getPosition(), isExpanded);
    }
    /**
     * group内容绑定
     * */
    private void bindGroupData(final GroupViewHolder holder, final Filter filter, int position, boolean isExpand) {
        // A null filter leaves the recycled row exactly as it was.
        if (filter != null) {
            holder.mTvName.setText(filter.name);
            //全部分类只显示组 不显示子 所以点击后直接进入分类列表
            if (position == 0) {
                // Only position 0 shows the tip and line, and the else branch resets them, because
                // a view reused from the first group would still carry them.
                ViewHelper.setGone(holder.mTvTitleTips, false);
                ViewHelper.setGone(holder.mLine, false);

                holder.mTvTitleTips.setText(R.string.all_classify);
                // The tip opens ShopMallActivity with both classifyId and zoneCode set to "all",
                // and a title looked up for that same key.
                holder.mTvTitleTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到classify列表
                        Intent intent = new Intent();
                        intent.putExtra("classifyId", "all");
                        intent.putExtra("zoneCode", "all");
                        intent.putExtra("title", Utils.getFilterNameById("all"));
                        intent.setClass(mActivity, ShopMallActivity.class);
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                ViewHelper.setGone(holder.mTvTitleTips, true);
                ViewHelper.setGone(holder.mLine, true);
            }
            //设置分类icon
            if (AppApplication.getInstance().getCategoryIcons() != null) {
                // An id without an icon, or -1, means no icon for this id. The logo is then left
                // as it was.
                Integer res = AppApplication.getInstance().getCategoryIcons().get(filter.id);
                if (res != null && res != -1) {
                    holder.mIvLogo.setImageResource(res);
                }
            }

            // The arrow follows the expanded flag passed in on each bind: up when open, down when
            // closed.
            if (isExpand) {
                holder.mIvArrow.setImageResource(R.drawable.ic_img_arrow_up);
            } else {
                holder.mIvArrow.setImageResource(R.drawable.ic_img_arrow_down);
            }
        }
    }

    /**
     * Holders are cached on the view tag, so injection runs once per inflated view; child and
     * group rows use separate holder types because they come from different layouts.
     */
    private ChildViewHolder getChildHolder(View view) {
        ChildViewHolder holder = (ChildViewHolder) view.getTag();

        if (holder == null) {
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    private GroupViewHolder getGroupHolder(View view) {
        GroupViewHolder holder = (GroupViewHolder) view.getTag();

        if (holder == null) {
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    /**
     * Static nested holders keep no reference to the adapter.
     */
    static class ChildViewHolder {
        @InjectView(R.id.gv_sub)
        FullyExpandedGridView mGvSub;

        ChildViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    static class GroupViewHolder {
        @InjectView(R.id.tv_title_tips)
        TextView mTvTitleTips;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.iv_arrow)
        ImageView mIvArrow;
        @InjectView(R.id.iv_logo)
        ImageView mIvLogo;
        @InjectView(R.id.line)
        TextView mLine;

        GroupViewHolder(View view) {
            ButterKnife.inject(this, view);
        }


    }


}
