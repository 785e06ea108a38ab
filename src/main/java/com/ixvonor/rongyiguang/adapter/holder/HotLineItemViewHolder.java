/*
 * Rotates hot headline titles in one view on a five-second timer and opens the shown headline's
 * target when clicked. bindHeadlines stores the list and starts the cycle, the Handler advances it
 * through showNextHeadline, and onHeadlineClick reads the shared index to pick the item. The
 * handler is also handed to HomeAdapter.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.HotHeadline;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.HotLineView;

import java.util.ArrayList;

/**
 * main page 的热门头条轮播
 */
public class HotLineItemViewHolder extends RecyclerView.ViewHolder {
    HotLineView       hotLineView;

    /**
     * Position of the headline currently shown; shared by the timer and the click handler.
     */
    private int                   index     = 0;
    private ArrayList<HotHeadline> headlines = new ArrayList<>();

    private HomeAdapter homeAdapter;

    public HotLineItemViewHolder(View itemView, HomeAdapter homeAdapter) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        this.homeAdapter = homeAdapter;
        // Field initializers run before this body, so mHandler is already set here.
        this.homeAdapter.setHandler(mHandler);
    }

    /**
     * Message 1 shows the next title and reposts itself 5000 ms later, so the cycle runs until
     * those messages are removed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showNextHeadline();
                    mHandler.sendEmptyMessageDelayed(1, 5000L);
                    break;
            }
        }
    };

    public void bindHeadlines(ArrayList<HotHeadline> headlines) {
        if (headlines != null && headlines.size() > 0) {
            // Pending messages are removed first so that rebinding does not start a second cycle.
            // With three headlines, index 0 shows, the immediate message moves it to 1, and then
            // every 5 s it moves to 2, 0, 1.
            mHandler.removeMessages(1);
            this.headlines = headlines;
            this.index = 0;
            hotLineView.showTitle(headlines.get(0).title);
            if (this.headlines.size() > 1) {
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    void onHeadlineClick() {
        if (headlines != null && headlines.size() > 0) {
            HotHeadline hotHeadline = headlines.get(this.index);

            // A headline is logged only with a non-empty typeVal, and opened only with a non-empty
            // type as well.
            if (hotHeadline != null && StringHelper.isNotEmpty(hotHeadline.typeVal)) {
                ClickLog log = new ClickLog();
                log.page = "Home";
                log.forum = "HotHeadline";
                log.position = (index + 1) + "";
                log.type = hotHeadline.type;
                log.content = hotHeadline.typeVal;

                if (StringHelper.isNotEmpty(hotHeadline.type)) {
                    homeAdapter.openTarget(hotHeadline.type, hotHeadline.typeVal, log);
                }
            }
        }
    }

    public void showNextHeadline() {
        if (headlines != null && headlines.size() > 0) {
            this.index++;
            // Wraps past the end, so with 3 headlines index 3 becomes 0.
            if (index > headlines.size() - 1) {
                this.index = 0;
            }
            hotLineView.showTitle(headlines.get(index).title);
        }
    }
}
