/*
 * Drives an expandable list of districts. Each group row is a Zone read from the group cursor and
 * shows its name with an up or down arrow. Each child row shows a three-column grid of the zone's
 * sub-zones. getChildrenCursor hands back no cursor; it records the group's id in mGroupMap and
 * starts the matching loader with the supplied callbacks. Only group 0 shows the title tip, which
 * opens ShopMallActivity for all categories and zones; grid taps open it for one sub-zone.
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
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.ui.DistrictActivity;
import com.ixvonor.rongyiguang.ui.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

import java.util.HashMap;

public class DistrictGroupAdapter extends CursorTreeAdapter {

    /**
     * The constructor casts its context to DistrictActivity, so the adapter can only be built from
     * that activity, which supplies the loader manager and starts the detail screens.
     */
    private final DistrictActivity mActivity;
    protected final LayoutInflater mLayoutInflater;
    private final LoaderManager.LoaderCallbacks<Cursor> callbacks;
    /**
     * Maps each group position to that group's id column value, filled as children are requested;
     * querying the same group again overwrites its entry.
     */
    protected final HashMap<Integer, String> mGroupMap;

    public DistrictGroupAdapter(Context context, LoaderManager.LoaderCallbacks<Cursor> callback) {
        // Starts with no group cursor and with autoRequery off.
        super(null, context, false);
        mActivity = (DistrictActivity) context;
        mLayoutInflater = LayoutInflater.from(context);
        callbacks = callback;
        mGroupMap = new HashMap<Integer, String>();
    }

    public HashMap<Integer, String> getGroupMap() {
        return mGroupMap;
    }

    // Children are loaded asynchronously through a loader keyed by the group position
    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        final int groupPos = groupCursor.getPosition();
        final String id = groupCursor.getString(groupCursor.getColumnIndex("id"));
        mGroupMap.put(groupPos, id);
        // An existing loader that is not reset is restarted so that its data loads afresh, because
        // initLoader on it would reuse that group's previous result.
        final Loader<Cursor> loader = mActivity.getSupportLoaderManager().getLoader(groupPos);
        if (loader != null && !loader.isReset()) {
            mActivity.getSupportLoaderManager().restartLoader(groupPos, null, callbacks);
        } else {
            mActivity.getSupportLoaderManager().initLoader(groupPos, null, callbacks);
        }
        // Null means the group has no child cursor yet; the loaded cursor has to be handed to the
        // adapter separately.
        return null;
    }


    /**
     * Delegates unchanged to the base class, so every group uses the same single view type.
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
    protected View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup viewGroup) {
        return mLayoutInflater.inflate(R.layout.item_district_group_view, null, false);
    }

    @Override
    protected View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup viewGroup) {
        return mLayoutInflater.inflate(R.layout.item_district_child_view, null, false);
    }

    @Override
    protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
        final ChildViewHolder holder = getChildHolder(view);
        final Zone zone = Zone.fromCursor(cursor);
        bindChildData(holder, zone);
    }

    private void bindChildData(ChildViewHolder holder, final Zone zone) {
        if (zone != null) {
            // A fresh MallDetailFloorAdapter and a fresh click listener are set on every bind, so
            // a recycled child view reflects the zone just read.
            final MallDetailFloorAdapter adapter = new MallDetailFloorAdapter(mActivity);
            adapter.setListData(zone.getSecondList());
            holder.mGvSub.setAdapter(adapter);
            holder.mGvSub.setNumColumns(3);
            holder.mGvSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Taps past the end of the sub-zone list, or on a null list, do nothing.
                    if (zone.getSecondList() != null && position < zone.getSecondList().size()) {
                        Intent intent = new Intent();
                        intent.putExtra("zoneCode", zone.getSecondList().get(position).id);
                        intent.putExtra("title", zone.getSecondList().get(position).name);
                        intent.setClass(mActivity, ShopMallActivity.class);
                        mActivity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
        final GroupViewHolder holder = getGroupHolder(view);
        final Zone zone = Zone.fromCursor(cursor);
        // The group cursor's position is the group position, so the first group is bound with
        // position 0.
        bindGroupData(holder, zone, cursor.getPosition(), isExpanded);
    }

    private void bindGroupData(GroupViewHolder holder, final Zone zone, int position, boolean isExpanded) {
        if (zone != null) {
            holder.mTvName.setText(zone.name);
            // Group 0 alone gets the title tip, whose listener opens ShopMallActivity with
            // classifyId and zoneCode both set to "all". Both branches set the tip and line state
            // explicitly, so a recycled group view does not carry them over from another position.
            if (position == 0) {
                ViewHelper.setGone(holder.mTvTitleTips, false);
                ViewHelper.setGone(holder.mLine, true);
                holder.mTvTitleTips.setEnabled(false);
                holder.mTvTitleTips.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.mTvTitleTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            if (isExpanded) {
                holder.mIvArrow.setImageResource(R.drawable.ic_img_arrow_up);
            } else {
                holder.mIvArrow.setImageResource(R.drawable.ic_img_arrow_down);
            }
        }
    }

    /**
     * Creates the ChildViewHolder on the first bind of a view and stores it in the view's tag, so
     * recycled child views skip the lookup.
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

        @InjectView(R.id.line)
        TextView mLine;

        GroupViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
