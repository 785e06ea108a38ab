/*
 * Feeds a RecyclerView with padded TextView rows built in code. Header rows show the trade and
 * system message counts, and each other row shows one chat conversation. The counts live in this
 * adapter and are pushed in through setters that redraw only their own header. Long-pressing a
 * conversation records its position before the menu shows, so whoever handles the menu item can
 * read it back through getLongClickPosition.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.ixvonor.rongyiguang.adapter.BaseMultipleItemAdapter;
import com.ixvonor.rongyiguang.im.IMHelper;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;

/**
 * Message centre list: the header rows give the unread counts of trade notices (row 0) and system
 * messages (row 1); each conversation row shows its partner, last message and unread count, opens
 * the chat on a tap and offers deletion (menu group 0) on a long press.
 */
public class MessagesCenterAdapter extends BaseMultipleItemAdapter<EMConversation> {
    /**
     * Unread trade notices shown in header row 0; zero hides the count.
     */
    private int transactionCount;
    private int systemCount;
    /**
     * Layout position of the last row whose context menu was built. It stays 0 until the first
     * long press.
     */
    private int longClickPosition;

    public MessagesCenterAdapter(Context context, int headerCount) {
        super(context);
        this.headerCount = headerCount;
    }

    public void setTransactionCount(int count) {
        transactionCount = count;
        // Redraws only row 0, so the trade header must sit at position 0.
        notifyItemChanged(0);
    }

    public void setSystemCount(int count) {
        systemCount = count;
        notifyItemChanged(1);
    }

    public int getLongClickPosition() {
        return longClickPosition;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(newRow()) {
        };
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(newRow()) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than fixed at creation, because the
                // holder is reused for other rows. A null item opens nothing.
                EMConversation conversation = getItem(holder.getLayoutPosition());
                if (conversation != null) {
                    mContext.startActivity(new Intent(mContext, ChatMessageActivity.class).putExtra("id", conversation.getUserName()));
                }
            }
        });
        holder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // Recorded while the menu is built, so it is already in place when the chosen item
                // is handled.
                longClickPosition = holder.getLayoutPosition();
                // Group 0, item 0, order 0; the label reads Delete.
                menu.add(0, 0, 0, "删除");
            }
        });
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
        return null;
    }

    private TextView newRow() {
        TextView row = new TextView(mContext);
        // Converts 16 dp to pixels. For example, density 2.0 gives 32 px on every side, and the
        // int cast drops any fraction.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        if (isHeader(position)) {
            // Any header other than position 0 shows the system count. Example: transactionCount 3
            // gives the trade label followed by " (3)", while 0 gives the label alone.
            int count = position == 0 ? transactionCount : systemCount;
            row.setText((position == 0 ? "交易消息" : "系统消息") + (count > 0 ? " (" + count + ")" : ""));
            return;
        }
        EMConversation conversation = getItem(position);
        EMMessage last = conversation.getLastMessage();
        // A nickname is taken only from the nickName attribute of a received last message. A sent
        // or missing last message gives an empty name.
        String name = last == null || last.direct != EMMessage.Direct.RECEIVE ? "" : last.getStringAttribute("nickName", "");
        int unread = conversation.getUnreadMsgCount();
        // An empty name falls back to the conversation's user name. Example: nickname "abc" with 2
        // unread gives "abc (2)", then a new line with the message digest; with no last message
        // the second line is left out.
        row.setText((name.length() > 0 ? name : conversation.getUserName()) + (unread > 0 ? " (" + unread + ")" : "")
                + (last == null ? "" : "\n" + IMHelper.getMessageDigest(last, mContext)));
    }
}
