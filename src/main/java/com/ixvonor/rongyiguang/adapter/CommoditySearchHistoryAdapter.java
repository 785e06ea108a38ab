/*
 * Shows search history in a RecyclerView as an optional pinned section and a regular section, each
 * under its own header row. The backing items list stores pinned entries first and unpinned ones
 * after them, and pinnedCount says how many leading entries are pinned. The mutators take items
 * indexes and convert each to an adapter position before notifying: they add one header, or two
 * once past the pinned block. getHistoryItem does the reverse for binding and clicks. After
 * confirmation, the header's clear action removes the unpinned rows and empties the stored
 * history, and a content row starts a search in its hosting activity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.ixvonor.rongyiguang.ui.SearchCouponActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CommoditySearchHistoryAdapter extends BaseRecyclerViewAdapter {
    /**
     * Count of leading items treated as pinned. At 0 no pinned header appears and only one header
     * row exists.
     */
    int pinnedCount = 0;

    @Override
    public Object getItem(int location) {
        // Unlike insertItem and removeItem, this takes an adapter position, which getHistoryItem
        // maps back to an items index.
        return getHistoryItem(location);
    }

    @Override
    public void insertItem(Object item, int position) {
        insertItem((String) item, position);
    }

    public CommoditySearchHistoryAdapter(Context context) {
        super(context);
    }

    //置顶的个数
    public void setPinnedCount(int pinnedCount){
        this.pinnedCount = pinnedCount;
        // A full refresh is needed because changing the count shifts later positions and adds or
        // removes a header row.
        notifyDataSetChanged();
    }
    public boolean isHeaderPosition(int position){
        // With pinnedCount 3, headers sit at positions 0 and 4. With 0, only position 0 is a
        // header.
        return (position == 0) || (pinnedCount>0 && position == pinnedCount + 1);
    }
    @Override
    public void removeItem(int position) {
        // position is an items index. An out-of-range value is ignored and nothing is notified.
        if (position < items.size()) {
            items.remove(position);
            //置顶之外的索引加头标题索引
            if(position >= pinnedCount)
                position = pinnedCount>0 ? position + 2 : position + 1;
                //小于置顶时
            else
                position = pinnedCount>0 ? position + 1 : position;
            // Example with pinnedCount 2: removing index 1 notifies position 2, and removing index
            // 3 notifies position 5 because both headers precede it.
            notifyItemRemoved(position);
        }
    }

    public void insertItem(String item, int position) {
        if (position <= items.size()) {
            items.add(position, item);
            //置顶之外的索引加头标题索引
            if(position >= pinnedCount)
                position = pinnedCount>0 ? position + 2 : position + 1;
                //小于置顶时
            else
                position = pinnedCount>0 ? position + 1 : position;
            notifyItemInserted(position);
        }
    }

    public void prependItem(String item) {
        // The guard keeps the insert index within bounds when items holds fewer entries than
        // pinnedCount.
        if (pinnedCount <= items.size()) {
            // The entry goes right after the pinned block, at the top of the unpinned section.
            // With pinnedCount 2 it lands at index 2 and adapter position 4, just under the second
            // header.
            items.add(pinnedCount>0 ? pinnedCount : 0, item);
            notifyItemInserted(pinnedCount>0 ? pinnedCount + 2 : pinnedCount + 1);
        }
    }
    //清空非置顶
    public void clearUnpinned() {
        int size = items.size();
        if (size > pinnedCount) {
            List list = new ArrayList<>();
            // The sublist is copied before clear because a subList view is invalid once its
            // backing list is structurally modified.
            list.addAll(items.subList(0,pinnedCount));
            items.clear();
            items.addAll(list);
            // Example: pinnedCount 2 with 5 items keeps 2 and reports 3 rows removed, starting at
            // position 4, the first unpinned content row.
            notifyItemRangeRemoved(pinnedCount>0 ? pinnedCount+2 : pinnedCount+1, size - pinnedCount );
        }
    }

    @Override
    public void insertItems(List list, int position) {
        // A null or empty list, or an index past the end, is ignored.
        if (position <= items.size() && list != null && list.size() > 0) {
            items.addAll(position, list);
            //置顶之外的索引加头标题索引
            if(position >= pinnedCount)
                position = pinnedCount>0 ? position + 2 : position + 1;
                //小于置顶时
            else
                position = pinnedCount>0 ? position + 1 : position;
            // The whole batch is reported as one contiguous range starting at the mapped position
            // of its first element.
            notifyItemRangeInserted(position, list.size());
        }
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_CONTENT,
        ITEM_TYPE_BOTTOM
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            // header row layout
            return new HistoryHeaderViewHolder(layoutInflater.inflate(R.layout.include_search_history_tips_view, parent, false),this);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal()) {
            // history entry row layout
            return new HistoryContentViewHolder(layoutInflater.inflate(R.layout.item_district_view_higher, parent, false),this);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One header row always exists, plus a second when pins exist, so an empty history still
        // shows its header.
        return super.getItemCount() + (pinnedCount>0 ? 2 : 1);
    }

    public String getHistoryItem(int position){
        // Meant for content positions only: past the second header it subtracts two, otherwise
        // one. With pinnedCount 2, position 5 reads index 3 and position 2 reads index 1.
        return  pinnedCount>0 ? (position>pinnedCount+1 ?
                (String) super.getItem(position-2) : (String) super.getItem(position-1)) :(String) super.getItem(position-1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof HistoryHeaderViewHolder){
            ((HistoryHeaderViewHolder)holder).bindHeader(position);
        }else if(holder instanceof HistoryContentViewHolder){
            ((HistoryContentViewHolder)holder).bindName(getHistoryItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || (pinnedCount>0 && position == pinnedCount+1)) {
            return ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
        }
    }




    /**
     * Used for both section headers; bindHeader picks the variant from its position.
     */
    static class HistoryHeaderViewHolder extends RecyclerView.ViewHolder{
        ImageView mIvTipsImg;
        TextView mTvTipsName;
        TextView mIvDeleteHistory;
        CommoditySearchHistoryAdapter adapter;
        HistoryHeaderViewHolder(View view,CommoditySearchHistoryAdapter adapter){
            super(view);
            ButterKnife.inject(this, view);
            this.adapter = adapter;
        }
        public void bindHeader(int position){
            // Position 0 is the pinned header only when pins exist, and the delete button is
            // hidden on it.
            if(position == 0 && adapter.pinnedCount>0){
                mTvTipsName.setText(R.string.search_history_pinned);
                mIvTipsImg.setImageResource(R.drawable.search_hot_icon);
                ViewHelper.setGone(mIvDeleteHistory, true);
            }else{
                mTvTipsName.setText(R.string.search_history);
                mIvTipsImg.setImageResource(R.drawable.search_history_icon);
                // The button is hidden when items is empty. Pinned entries count too, so it stays
                // visible while only pinned entries remain.
                ViewHelper.setGone(mIvDeleteHistory, adapter.items.size() > 0 ? false : true);
            }
        }
        void onClearHistory(){
            // Only the positive button runs clearHistory; cancelling or dismissing the dialog
            // changes nothing.
            new MaterialDialog.Builder(adapter.mContext)
                    .title(
                            adapter.mContext.getString(R.string.clear_search_history_confirm)
                    )
                    .positiveText(adapter.mContext.getString(
                            R.string.action_confirm))
                    .negativeText(
                            adapter.mContext.getString(R.string.action_cancel))
                    .cancelable(true)
                    .positiveColorRes(R.color.accent_red)
                    .negativeColorRes(R.color.accent_red)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            clearHistory();
                        }
                    })
                    .show();
        }

        final void clearHistory(){
            // Clears the unpinned rows, then the app-wide history list if one exists, then
            // overwrites the persisted "searchHistory" value with an empty string.
            adapter.clearUnpinned();
            if (AppApplication.getInstance().getSearchHistory() != null) {
                AppApplication.getInstance().getSearchHistory().clear();
            }
            SharedPreferencesHelper.getInstance().putString("searchHistory", "");
        }
    }


    static class HistoryContentViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;

        HistoryContentViewHolder(View view,CommoditySearchHistoryAdapter adapter) {
            super(view);
            ButterKnife.inject(this, view);
            this.adapter = adapter;
        }

        CommoditySearchHistoryAdapter adapter;

        /**
         * A null or empty name leaves the view's current text unchanged.
         */
        final void bindName(String string) {
            if (StringHelper.isNotEmpty(string)) {
                mTvName.setText(string);
            }
        }


        void onStartShopMalls() {
            // getPosition gives this holder's adapter position, which getHistoryItem maps to the
            // stored entry.
            String name = adapter.getHistoryItem(getPosition());
            // Only these two activities receive the search; with any other context the click does
            // nothing.
            if (adapter.mContext instanceof CommoditySearchActivity) {
                ((CommoditySearchActivity) adapter.mContext).performSearch(name);
            }else if(adapter.mContext instanceof SearchCouponActivity){
                ((SearchCouponActivity) adapter.mContext).performSearch(name);
            }
        }
    }
}
