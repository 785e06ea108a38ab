/*
 * Fills a list of districts from a cursor: each row is read as a Zone and shows the zone's name
 * above a grid of its sub-zones. bindView fetches or creates the row's ViewHolder, then bindData
 * fills it. The row at cursor position 0 shows a four-column hot-district grid instead, unless
 * setShowHotDistrict has turned that off. Tapping a grid cell opens ShopMallActivity with that
 * sub-zone's id and name.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallDetailFloorAdapter;
import com.ixvonor.rongyiguang.adapter.SubCategoryAdapter;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.ui.ShopMallActivity;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

public class DistrictCursorAdapter extends AbstractCursorAdapter {

    /**
     * True by default; when false, row 0 is bound like every other row, with the three-column
     * grid.
     */
    private boolean isShowHotDistrict = true;

    public DistrictCursorAdapter(Context context) {
        super(context, null, false);
    }

    public void setShowHotDistrict(boolean isShowHotDistrict) {
        this.isShowHotDistrict = isShowHotDistrict;
    }

    @Override
    public Filter getItem(int position) {
        // Moves the adapter's shared cursor as a side effect, so its current row is left at
        // position after the item is read as a Filter.
        mCursor.moveToPosition(position);
        return Filter.fromCursor(mCursor);
    }

    @Override
    public View newView(final Context context, Cursor cursor, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.item_category_view, null, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = getHolder(view);
        final Zone zone = Zone.fromCursor(cursor);
        bindData(holder, zone);
    }

    private void bindData(ViewHolder holder, final Zone zone) {
        // A null Zone sets nothing, so a recycled view keeps whatever it showed for its last row.
        if (zone != null) {
            holder.mTvName.setText(zone.name);
            holder.mIvTipsImg.setVisibility(View.GONE);
            // The first row shows the hot districts in a four-column grid
            if (mCursor.getPosition() == 0 && isShowHotDistrict) {
                final SubCategoryAdapter adapter = new SubCategoryAdapter(mContext);
                adapter.setItemClickEnabled(false);
                adapter.setItems(zone.getSecondList());
                // The column count is set on every bind because a recycled row's grid may last
                // have held the other layout; for example, a 3-column view reused for row 0 must
                // switch to 4.
                holder.mGvSubCategory.setNumColumns(4);
                holder.mGvSubCategory.setAdapter(adapter);
                holder.mGvSubCategory.setSelector(new ColorDrawable(
                        android.R.color.transparent));
            } else {
                final MallDetailFloorAdapter adapter = new MallDetailFloorAdapter(mContext);
                adapter.setListData(zone.getSecondList());
                holder.mGvSubCategory.setAdapter(adapter);
                holder.mGvSubCategory.setNumColumns(3);
            }

            // A new listener is attached on every bind so that it captures this row's zone; a
            // recycled view never keeps the previous row's listener.
            holder.mGvSubCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Ignores a null list and taps on cells past its end; for example, position 5
                    // is ignored when the list holds 5 entries.
                    if (zone.getSecondList() != null && position < zone.getSecondList().size()) {
                        Intent intent = new Intent();
                        intent.putExtra("zoneCode", zone.getSecondList().get(position).id);
                        intent.putExtra("title", zone.getSecondList().get(position).name);
                        intent.setClass(mContext, ShopMallActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Creates the ViewHolder once per inflated view and caches it in the view's tag, so later
     * binds of a recycled view skip the view lookups.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    protected static class ViewHolder {
        @InjectView(R.id.iv_tips_img)
        ImageView mIvTipsImg;

        @InjectView(R.id.tv_name)
        TextView mTvName;

        @InjectView(R.id.gv_sub_category)
        FullyExpandedGridView mGvSubCategory;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
