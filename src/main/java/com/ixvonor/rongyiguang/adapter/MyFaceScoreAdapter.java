/*
 * Lists face-score records, one row each, showing how the score was used, when, and the amount.
 * onCreateViewHolder inflates the row, and the injector binds its three text views.
 * onBindViewHolder passes the item at that position to the holder's bindScore, which copies the
 * non-empty fields into those views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyFaceScore;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class MyFaceScoreAdapter extends BaseRecyclerViewAdapter<MyFaceScore> {
    public MyFaceScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent and attachToRoot false, using the inflater held by
        // the base adapter.
        return new FaceScoreViewHolder(this, layoutInflater.inflate(R.layout.item_my_face_score,null, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped and left unbound.
        if(holder instanceof FaceScoreViewHolder){
            FaceScoreViewHolder viewHolder = (FaceScoreViewHolder) holder;
            viewHolder.bindScore(getItem(position));
        }
    }

    public static class FaceScoreViewHolder extends RecyclerView.ViewHolder {
        final MyFaceScoreAdapter  parentAdapter;
        MyFaceScoreAdapter adapter;
        TextView usedWayView;
        TextView usedTimeView;
        TextView usedNumView;

        public FaceScoreViewHolder(MyFaceScoreAdapter parentAdapter, View itemView, MyFaceScoreAdapter adapter) {
            super(itemView);
            this.parentAdapter = parentAdapter;
            this.adapter = adapter;
            ButterKnife.inject(this,itemView);
        }

        /**
         * A null score leaves all three views unchanged. An empty field leaves its view's existing
         * text in place, so a recycled row keeps the older value for that field.
         */
        final void bindScore(MyFaceScore score) {
            if (score != null) {
                if(StringHelper.isNotEmpty(score.usedWay)){
                    usedWayView.setText(score.usedWay);
                }
                if(StringHelper.isNotEmpty(score.time)){
                    usedTimeView.setText(score.time);
                }
                if(StringHelper.isNotEmpty(score.score)){
                    usedNumView.setText(score.score);
                }
            }
        }
    }
}
