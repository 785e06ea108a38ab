/*
 * Shows a fixed list of three share-target labels as centered text cells built in code.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The places the app can be shared to, in the order the share screen expects: WeChat Moments,
 * Sina Weibo, WeChat.
 */
public class ShareToFriendListAdapter extends AbstractAdapter<String> {

    public ShareToFriendListAdapter(Context context) {
        super(context);
        // Arrays.asList gives a fixed-size list; setListData can still replace it.
        mListData = Arrays.asList("微信朋友圈", "新浪微博", "微信");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are plain TextViews, so a reused cell is only padded and labeled again.
        TextView cell = convertView != null ? (TextView) convertView : new TextView(mContext);
        // Converts 16 dp of padding to pixels: at density 2.0 it is 32 px.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(mListData.get(position));
        return cell;
    }
}
