/*
 * Lists MallBean exchange records in the same item_mall_bean_detail row, but its middle column
 * shows commodityName rather than channel. onCreateViewHolder delegates to
 * createExchangerViewHolder, which inflates the row and builds an ExchangerViewHolder bound by
 * ButterKnife. onBindViewHolder then fills the three TextViews from the record at the position.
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

public class MallBeanExchangerAdapter extends BaseRecyclerViewAdapter<MallBean> {
    private final LayoutInflater inflater;
    public final Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExchangerViewHolder(parent, viewType);
    }

    public MallBeanExchangerAdapter(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    /**
     * Uses the inflater built from the constructor's context; viewType plays no part, so every row
     * gets the same layout.
     */
    public ExchangerViewHolder createExchangerViewHolder(ViewGroup parent, int viewType) {
        return new ExchangerViewHolder(this, inflater.inflate(R.layout.item_mall_bean_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MallBean mallBean = items.get(position);
        ExchangerViewHolder exchangerViewHolder = (ExchangerViewHolder) holder;
        if (exchangerViewHolder != null) {
            // A value that fails StringHelper.isNotEmpty is not written, so that TextView keeps
            // whatever text it held when the holder was last bound.
            if (StringHelper.isNotEmpty(mallBean.time)) {
                exchangerViewHolder.timeView.setText(mallBean.time);
            }
            if (StringHelper.isNotEmpty(mallBean.commodityName)) {
                exchangerViewHolder.channelView.setText(mallBean.commodityName);
            }
            if (StringHelper.isNotEmpty(mallBean.mallBeanCount)) {
                exchangerViewHolder.countView.setText(mallBean.mallBeanCount);
            }
        }
    }

    public static class ExchangerViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView channelView;
        TextView countView;

        final MallBeanExchangerAdapter adapter;

        /**
         * The argument order differs from MallBeanViewHolder: adapter first, then the row view.
         */
        public ExchangerViewHolder(MallBeanExchangerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
        }
    }
}
