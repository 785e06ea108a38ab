/*
 * Holder for the list's single header row, whose button opens CaptureActivity through the
 * adapter's context.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.ui.CaptureActivity;

public class ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder
        extends RecyclerView.ViewHolder {

    ExclusiveShoppingGuideAdapter adapter;

    public ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder(View view, ExclusiveShoppingGuideAdapter adapter) {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    void openCaptureActivity() {
        Intent intent = new Intent(this.adapter.mContext, CaptureActivity.class);
        // With CLEAR_TOP, if a CaptureActivity is already in the task, the activities above it are
        // closed rather than a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.adapter.mContext.startActivity(intent);
    }
}
