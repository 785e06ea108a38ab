/*
 * Lists timed sale items in a RecyclerView, each card tinted by its position and driven by a
 * countdown between the item's begin and end times. The adapter inflates spike_item into a
 * DailySpikeViewHolder and hands each item to bindData, which sets colours, text, images and stock
 * state, then calls refreshState. refreshState compares the item's times with the adapter's shared
 * serverTime to pick a state (not started, running or ended) and loads the countdown with the time
 * left. When a countdown ends, onCountdownEnd moves to the next state from the stored times alone,
 * without rereading serverTime. Taps on a card reach the adapter's AdapterView.OnItemClickListener
 * with the holder's layout position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.DailySale.DailySaleList;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CountdownView;
import com.squareup.picasso.Picasso;

import net.calmemex.android.view.SimpleTagImageView;

public class DailySpikeAdapter extends BaseRecyclerViewAdapter<DailySaleList> {

    /**
     * May stay null. performItemClick checks it and does nothing in that case.
     */
    AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Reference time compared with each item's publishBeginAt and publishEndAt, so it must use the
     * same units. Every holder reads it on each refreshState, so it should be set before items are
     * bound. At its default of 0, any item with a positive begin time shows as not started.
     */
    public long serverTime;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DailySpikeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The holder keeps this adapter to reach its context, serverTime and click listener.
        return new DailySpikeViewHolder(layoutInflater.inflate(R.layout.spike_item, parent,
                false), this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof DailySpikeViewHolder) {
            ((DailySpikeViewHolder) holder).bindData(getItem(position), position);
        }
    }

    /**
     * Each holder tracks its item's begin and end times and the current state in type, and serves
     * as the countdown view's end listener.
     */
    public static class DailySpikeViewHolder extends RecyclerView.ViewHolder implements CountdownView
            .OnCountdownEndListener, CountdownView.OnCountdownIntervalListener {

        SimpleTagImageView simpleTagImageView;
        TextView tvStatus;
        TextView tvName;
        TextView tvOriginalPrice;
        TextView tvCurrentPrice;
        CountdownView countdownView;
        View llTimer;
        TextView tvNotify;
        ImageView ivBackground;
        ImageView imgViewFinish;
        View flContainer;

        private DailySpikeAdapter adapter;
        private Context mContext;
        /**
         * Copied from the bound item and used by both refreshState and onCountdownEnd to size the
         * countdown.
         */
        private long publishBeginAt;
        private long publishEndAt;
        /**
         * 0 means not started, 1 running, 2 ended. onCountdownEnd branches on it to decide the
         * next state.
         */
        private int type;

        public DailySpikeViewHolder(View itemView, DailySpikeAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.adapter = adapter;
            mContext = this.adapter.mContext;
            // Both calls hand this holder to the countdown view, so its end event comes back to
            // onCountdownEnd.
            countdownView.setDailySpikeAdapter(this);
            countdownView.setOnCountdownEndListener(this);
            // Card width is the screen width minus 60dp, with height half of that. For example, a
            // 1080 px screen where 60dp converts to 180 px gives a 900 by 450 px card.
            int width = Utils.getScreenWidth(mContext);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) flContainer
                    .getLayoutParams();
            layoutParams.width = width - Utils.dip2px(mContext, 60f);
            layoutParams.height = layoutParams.width / 2;
            flContainer.setLayoutParams(layoutParams);
        }


        public void bindData(DailySaleList data, int position) {
            // The colour scheme cycles every five rows. Position 7 gives 7 % 5 = 2, which uses the
            // third label image and colour.
            int order = position % 5;
            // The status label's background drawable is recoloured in place on every bind.
            GradientDrawable gradientDrawable = (GradientDrawable) tvStatus.getBackground();
            switch (order) {
                case 0:
                    simpleTagImageView.setImageResource(R.drawable.hot_sale_list_icon_explosive_label1);//标签图片
                    simpleTagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_3ea5ef));//标签颜色
                    gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_3ea5ef));//状态背景色
                    tvCurrentPrice.setTextColor(mContext.getResources().getColor(R.color.color_3ea5ef));//现价
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_3ea5ef));//标题
                    countdownView.setTimeBgColor(R.color.color_3ea5ef);
                    countdownView.setSuffixTextColor(R.color.color_3ea5ef);
                    tvNotify.setTextColor(mContext.getResources().getColor(R.color.color_3ea5ef));
                    break;
                case 1:
                    simpleTagImageView.setImageResource(R.drawable.hot_sale_list_icon_explosive_label2);//标签图片
                    simpleTagImageView.setTagBackgroundColor(mContext.getResources().getColor(R
                            .color.color_7ec152));//标签颜色
                    gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_7ec152));//状态背景色
                    tvCurrentPrice.setTextColor(mContext.getResources().getColor(R.color.color_7ec152));
                    countdownView.setTimeBgColor(R.color.color_7ec152);
                    countdownView.setSuffixTextColor(R.color.color_7ec152);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_7ec152));//标题
                    tvNotify.setTextColor(mContext.getResources().getColor(R.color.color_7ec152));
                    break;
                case 2:
                    simpleTagImageView.setImageResource(R.drawable.hot_sale_list_icon_explosive_label3);//标签图片
                    simpleTagImageView.setTagBackgroundColor(mContext.getResources().getColor(R
                            .color.color_ef626c));//标签颜色
                    gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_ef626c));//状态背景色
                    tvCurrentPrice.setTextColor(mContext.getResources().getColor(R.color.color_ef626c));
                    countdownView.setTimeBgColor(R.color.color_ef626c);
                    countdownView.setSuffixTextColor(R.color.color_ef626c);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_ef626c));//标题
                    tvNotify.setTextColor(mContext.getResources().getColor(R.color.color_ef626c));
                    break;
                case 3:
                    simpleTagImageView.setImageResource(R.drawable.hot_sale_list_icon_explosive_label4);//标签图片
                    simpleTagImageView.setTagBackgroundColor(mContext.getResources().getColor(R
                            .color.color_7059a9));//标签颜色
                    gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_7059a9));//状态背景色
                    tvCurrentPrice.setTextColor(mContext.getResources().getColor(R.color.color_7059a9));
                    countdownView.setTimeBgColor(R.color.color_7059a9);
                    countdownView.setSuffixTextColor(R.color.color_7059a9);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_7059a9));//标题
                    tvNotify.setTextColor(mContext.getResources().getColor(R.color.color_7059a9));
                    break;
                case 4:
                    simpleTagImageView.setImageResource(R.drawable.hot_sale_list_icon_explosive_label5);//标签图片
                    simpleTagImageView.setTagBackgroundColor(mContext.getResources().getColor(R
                            .color.color_ed9d6e));//标签颜色
                    gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_ed9d6e));//状态背景色
                    tvCurrentPrice.setTextColor(mContext.getResources().getColor(R.color.color_ed9d6e));
                    countdownView.setTimeBgColor(R.color.color_ed9d6e);
                    countdownView.setSuffixTextColor(R.color.color_ed9d6e);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_ed9d6e));//标题
                    tvNotify.setTextColor(mContext.getResources().getColor(R.color.color_ed9d6e));
                    break;
            }

            // With null data only the colours change, so the text, images and timer keep whatever
            // the recycled holder showed before.
            if (data != null) {
                String title = StringHelper.isNotEmpty(data.title) ? data.title : "";
                tvName.setText(title);
                // The placeholder shows while loading and on a load error. With no URL it is
                // loaded directly, so a recycled image is never left showing.
                if (StringHelper.isNotEmpty(data.dailyPic)) {
                    Picasso.with(mContext).load(data.dailyPic).placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder).into(ivBackground);
                } else {
                    Picasso.with(mContext).load(R.drawable.placeholder).into(ivBackground);
                }
                String currentPrice = StringHelper.isNotEmpty(data.currPrice) ? data.currPrice : "";
                // An empty price still goes through the money format string, so the label shows
                // the format with a blank amount.
                tvCurrentPrice.setText(String.format(mContext.getResources().getString(R.string.text_money), currentPrice));
                String originPrice = StringHelper.isNotEmpty(data.origPrice) ? data.origPrice : "";
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
                tvOriginalPrice.setText(String.format(mContext.getResources().getString(R.string.text_money), originPrice));
                // These must be stored before refreshState, which reads them rather than the item.
                publishBeginAt = data.publishBeginAt;
                publishEndAt = data.publishEndAt;

                String label = "";
                if (StringHelper.isNotEmpty(data.label)) {
                    label = data.label;
                    // A label such as "10:00" gets size 14, and one without a colon gets size 10.
                    // An empty label leaves the size from the previous binding.
                    if (label.contains(":")) {
                        simpleTagImageView.setTagTextSize(14);
                    } else {
                        simpleTagImageView.setTagTextSize(10);
                    }
                }
                // An empty label sets empty tag text, clearing any text left on a recycled holder.
                simpleTagImageView.setTagText(label);

                // Zero or negative stock shows the finished overlay. Both branches set visibility
                // because holders are reused across items.
                if (data.stockCount <= 0) {
                    imgViewFinish.setVisibility(View.VISIBLE);
                } else {
                    imgViewFinish.setVisibility(View.GONE);
                }

                // Called only when data is present, so the state always reflects the times just
                // stored.
                refreshState();
            }
        }


        /**
         * 更新抢购的状态及倒计时
         */
        public void refreshState() {
            // The timer row is shown whenever the end is still ahead of serverTime, and is hidden
            // with the ended text once end <= serverTime. The branches below then decide which
            // countdown, if any, applies.
            if (publishEndAt - adapter.serverTime > 0) {
                tvStatus.setVisibility(View.VISIBLE);
                llTimer.setVisibility(View.VISIBLE);
            } else {
                type = 2;
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.title_spike_ended);
                llTimer.setVisibility(View.GONE);
            }
            //服务器时间早于开始时间，说明商品还没有开始，所以需要倒计时开始时间
            if (publishBeginAt > adapter.serverTime) {
                //status = 没有开始，显示标签1   倒计时 开始时间
                type = 0;
                // Not started: the countdown runs to the begin time. For example, begin 5000 and
                // serverTime 2000 give 3000 remaining.
                long time = (publishBeginAt - adapter.serverTime);
                // The countdown is stopped before each new remaining time is loaded, here and in
                // the running branch.
                countdownView.stop();
                countdownView.setRemainingTime(time);
                tvStatus.setText(R.string.title_spike_start);
                tvNotify.setText(R.string.txt_spike_start);

            } else if (publishBeginAt < adapter.serverTime && adapter.serverTime < publishEndAt) {
                //服务器时间在开始时间与结束时间之间，说明商品已经开始
                //status = 已开始，显示标签2  倒计时 结束时间
                type = 1;
                // Running: the countdown runs to the end time. For example, end 9000 and
                // serverTime 6000 give 3000 remaining.
                long time = (publishEndAt - adapter.serverTime);
                countdownView.stop();
                countdownView.setRemainingTime(time);
                tvStatus.setText(R.string.title_spike_going);
                tvNotify.setText(R.string.txt_spike_going);

            } else {
                //秒杀活动结束了
                type = 2;
                // No new time is loaded here. Whether the timer row is hidden depends only on the
                // end-time check above.
                countdownView.stop();
            }
        }


        /**
         * 倒计时结束，切换到下一个状态
         *
         * @param cv
         */
        @Override
        public void onCountdownEnd(CountdownView cv) {
            if (type == 0) {   //秒杀开始时间类型
                type = 1;
                // The begin time has just been reached, so the whole window is counted down. For
                // example, begin 5000 and end 9000 give 4000.
                long time = (publishEndAt - publishBeginAt);
                countdownView.stop();
                countdownView.setRemainingTime(time);
                tvStatus.setText(R.string.title_spike_going);
                tvNotify.setText(R.string.txt_spike_going);

            } else if (type == 1) {  //秒杀结束时间的类型
                /**此时，必须要结束了*/
                type = 2;
                // After the running countdown ends, the status reads ended and the timer row is
                // hidden, but the status stays visible.
                tvStatus.setText(R.string.title_spike_ended);
                llTimer.setVisibility(View.GONE);
            } else if (type == 2) {   //秒杀结束的类型

                // A countdown ending while already in the ended state hides both the status label
                // and the timer.
                tvStatus.setVisibility(View.GONE);
                llTimer.setVisibility(View.GONE);

            }

        }

        @Override
        public void onCountdownInterval(CountdownView cv, long remainTime) {

        }

        void performItemClick() {
            if (adapter.onItemClickListener != null) {
                // The listener receives only this position. Parent and view are passed as null and
                // the id as 0, so listeners must not rely on them.
                final int position = getLayoutPosition();
                adapter.onItemClickListener.onItemClick(null, null, position, 0);
            }
        }

    }
}
