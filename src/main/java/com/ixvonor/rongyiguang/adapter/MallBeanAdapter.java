/*
 * Lists MallBean records, one row per record, showing each record's time, channel and count.
 * onCreateViewHolder inflates item_mall_bean_detail with this adapter's own inflater and builds a
 * MallBeanViewHolder, which ButterKnife binds in its constructor. onBindViewHolder then copies the
 * record at the position into the three TextViews.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MallBean;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class MallBeanAdapter extends BaseRecyclerViewAdapter<MallBean> {

    private final LayoutInflater inflater;
    public final Context mContext;

    public MallBeanAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallBeanViewHolder(inflater.inflate(R.layout.item_mall_bean_detail, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MallBean mallBean = items.get(position);
        MallBeanViewHolder mallBeanViewHolder = (MallBeanViewHolder) holder;
        if (mallBeanViewHolder != null) {
            // Each field is written only when StringHelper.isNotEmpty passes for it, so a skipped
            // field leaves its TextView with the text it already had from an earlier bind.
            if (StringHelper.isNotEmpty(mallBean.time)) {
                mallBeanViewHolder.timeView.setText(mallBean.time);
            }
            if (StringHelper.isNotEmpty(mallBean.channel)) {
                mallBeanViewHolder.channelView.setText(mallBean.channel);
            }
            if (StringHelper.isNotEmpty(mallBean.mallBeanCount)) {
                mallBeanViewHolder.countView.setText(mallBean.mallBeanCount);
            }
        }
    }

    public static class MallBeanViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView channelView;
        TextView countView;

        private MallBeanAdapter adapter;
        /**
         * ButterKnife.inject has to run here, before any bind, because onBindViewHolder uses the
         * three TextView fields directly.
         */
        public MallBeanViewHolder(View view, MallBeanAdapter adapter) {
            super(view);
            ButterKnife.inject(this, view);
            this.adapter = adapter;
        }
    }
}
