/*
 * Feeds an expandable list of district zones from cursors: group rows come from the group cursor,
 * while each group's child cursor is requested through a loader keyed by the group's position
 * instead of being returned directly. getChildrenCursor records each position's zone id in
 * groupIds and starts or restarts that loader with the callbacks given to the constructor. Group
 * rows show the zone name, a tips label and an expand arrow; child rows show the zone's sub-zones
 * in a three-column grid whose taps open the shop mall. Row widgets are cached on each row view's
 * tag through holder classes.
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
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.ui.DistrictActivity;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import java.util.HashMap;

public class DistrictGroupAdapter extends CursorTreeAdapter {
    final    DistrictActivity       activity;
    /**
     * Maps group position to the group's id column, filled as child cursors are requested, so code
     * holding a loader id can find the matching group id.
     */
    protected final HashMap<Integer, String>  groupIds;
    protected final LayoutInflater inflater;
    private final   LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks;
    /**
     * The context must be a DistrictActivity, since it is cast to one and its loader manager is
     * used; the adapter starts with no cursor and no auto-requery, so a group cursor must be
     * supplied later.
     */
    public DistrictGroupAdapter(Context context,LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks) {
        super(null, context, false);
        activity = (DistrictActivity) context;
        inflater = LayoutInflater.from(context);
        this.loaderCallbacks = loaderCallbacks;
        groupIds = new HashMap<>();
    }

    public HashMap<Integer, String> getGroupIds() {
        return groupIds;
    }

    // Children are loaded asynchronously by a loader keyed on the group position.
    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        int groupPos = groupCursor.getPosition();
        String groupId = groupCursor.getString(groupCursor.getColumnIndex("id"));
        groupIds.put(groupPos, groupId);
        Loader<Cursor> loader = activity.getSupportLoaderManager().getLoader(groupPos);
        // An existing loader that has not been reset is restarted so the group's children are
        // queried again; otherwise initLoader creates it.
        if(loader!=null && !loader.isReset()){
            activity.getSupportLoaderManager().restartLoader(groupPos, null, loaderCallbacks);

        } else {
            activity.getSupportLoaderManager().initLoader(groupPos, null, loaderCallbacks);

        }
        // Returning null leaves the group without children until a cursor is handed to the adapter
        // for it.
        return null;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    @Override
    public int getGroupTypeCount() {
        return super.getGroupTypeCount();
    }

    @Override
    protected View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent) {
        return inflater.inflate(R.layout.item_district_group_view, null,false);
    }

    @Override
    protected View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent) {
        return inflater.inflate(R.layout.item_district_child_view, null, false);
    }

    @Override
    protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
        DistrictGroupAdapter$ChildViewHolder  holder = getChildViewHolder(view);
        Zone zone = Zone.fromCursor(cursor);
        setupSubGrid(holder, zone);
    }


    private void setupSubGrid(final DistrictGroupAdapter$ChildViewHolder holder, final Zone zone) {
        if(zone != null){
            FindShopDistrictAdapter adapter = new FindShopDistrictAdapter(activity);
            adapter.setItems(zone.secondList);
            holder.subGrid.setAdapter(adapter);
            holder.subGrid.setNumColumns(3);
            holder.subGrid.setOnItemClickListener(new DistrictGroupAdapter$1(this, zone));
        }
    }

    @Override
    protected void bindGroupView(View view, Context context, Cursor  cursor, boolean isExpanded) {
        DistrictGroupAdapter$GroupViewHolder holder = getGroupViewHolder(view);
        Zone zone = Zone.fromCursor(cursor);
        bindGroupHeader(holder, zone, cursor.getPosition() , isExpanded);

    }
    private void bindGroupHeader(DistrictGroupAdapter$GroupViewHolder holder, Zone zone, int position, boolean isExpanded) {
        if(zone != null){
            holder.nameText.setText(zone.name);
            // Only the first group hides its tips label, disables it, strips its drawables and
            // wires it to open the unfiltered shop mall; every later group shows the label.
            if(position == 0){
                ViewHelper.setVisible(holder.titleTipsText, false);
                holder.titleTipsText.setEnabled(false);
                holder.titleTipsText.setCompoundDrawablesWithIntrinsicBounds(null , null , null , null );
                holder.titleTipsText.setOnClickListener(new DistrictGroupAdapter$2(this));
            } else {
                ViewHelper.setVisible(holder.titleTipsText, true);
            }
            // The arrow points down when expanded and up when collapsed.
            if(isExpanded){
                holder.arrowImage.setImageResource(R.drawable.category_arrow_down);
            } else {
                holder.arrowImage.setImageResource(R.drawable.category_arrow_up);
            }
        }
    }


    private  DistrictGroupAdapter$ChildViewHolder getChildViewHolder(View convertView) {
        DistrictGroupAdapter$ChildViewHolder holder = (DistrictGroupAdapter$ChildViewHolder) convertView.getTag();
        // A recycled row already carries its holder in the tag; a new row gets one injected and
        // stored.
        if (null == holder) {
            holder = new DistrictGroupAdapter$ChildViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private   DistrictGroupAdapter$GroupViewHolder getGroupViewHolder(View convertView) {
        DistrictGroupAdapter$GroupViewHolder holder = (DistrictGroupAdapter$GroupViewHolder) convertView.getTag();
        if (null == holder) {
            holder = new DistrictGroupAdapter$GroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }
}
