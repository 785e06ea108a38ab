/*
 * Shows the messages of the chat conversation "rongyiwang-app" as a list of transaction records.
 * onViewCreated builds the adapter, then onActivityCreated looks up the conversation, clears its
 * unread count and calls refreshData. refreshData parses each message's text body as JSON into a
 * TransactionMessage, skips those typed "5", sorts the rest newest first and hands them to the
 * adapter. The adapter must exist before refreshData runs, which the fragment lifecycle gives
 * because onViewCreated comes before onActivityCreated. onPause clears the unread count again and
 * ends the analytics page that onResume starts.
 */
package com.ixvonor.rongyiguang.im.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.im.adapter.TransactionMessageAdapter;
import com.ixvonor.rongyiguang.im.domain.TransactionMessage;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionMessagesFragment extends BaseRecycleRefreshFragment {
    private TransactionMessageAdapter messageAdapter;
    /**
     * Working list that each refresh rebuilds from the whole conversation, then copies into the
     * adapter.
     */
    private List<TransactionMessage> mMessages = new ArrayList<TransactionMessage>();
    /**
     * Reassigned in onActivityCreated and onPause; the code allows it to be null when the chat SDK
     * has no such conversation.
     */
    private EMConversation conversation;

    public TransactionMessagesFragment() {
    }

    public static TransactionMessagesFragment newInstance() {
        return new TransactionMessagesFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    /**
     * Creates the messageAdapter that refreshData later clears and fills.
     */
    private void initRecyclerView() {
        messageAdapter = new TransactionMessageAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(llm);
        recycleView.setAdapter(messageAdapter);
        recycleView.setLoadingMore(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // refreshData is only called here when the SDK returns a conversation, so the list stays
        // empty otherwise.
        conversation = EMChatManager.getInstance().getConversation("rongyiwang-app");
        if (conversation != null) {
            conversation.resetUnreadMsgCount();
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // A null conversation throws in here and is caught; a non-text body or malformed JSON only
        // skips that one message.
        try {
            List<EMMessage> allMsgs = conversation.getAllMessages();
            // With no messages, the list and adapter keep their current contents and only the
            // progress indicators are stopped below.
            if (allMsgs != null && allMsgs.size() > 0) {

                // Clearing both before parsing makes a refresh replace the shown items instead of
                // appending duplicates.
                mMessages.clear();
                messageAdapter.clearItems();
                for (EMMessage emMessage : allMsgs) {
                    // A message without a "type" attribute defaults to "1" and is shown; only an
                    // exact "5" is skipped.
                    if (emMessage != null) {
                        //类型为5的消息不显示
                        if ("5".equals(
                                emMessage.getStringAttribute("type", "1"))) {

                        } else {
                            try {
                            // Gson returns null for an empty body string, which the null check
                            // below filters out.
                            String msg = ((TextMessageBody) emMessage.getBody()).getMessage();
                            LogUtils.d(TAG, "onDataMore --> msg = " + msg);
                            TransactionMessage transactionMessage =
                                    new Gson().fromJson(msg, TransactionMessage.class);
                            LogUtils.d(TAG, "onDataMore --> transactionMessage = "
                                    + transactionMessage);
                            if (transactionMessage != null) {
                                // Overwrites any imMsgId from the JSON with the SDK's own message
                                // id.
                                transactionMessage.imMsgId = emMessage.getMsgId();
                                mMessages.add(transactionMessage);
                                LogUtils.d(TAG, "onDataMore --> transactionMessage = "
                                        + transactionMessage.toJson());
                            }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (mMessages.size() > 0) {
                    //按日期从新到旧排序
                    Collections.sort(mMessages, new Comparator() {
                        @Override
                        public int compare(Object lhs, Object rhs) {
                            return compareByDate((TransactionMessage) lhs,
                                    (TransactionMessage) rhs);
                        }

                        // Parses both date fields as yyyy-MM-dd HH:mm and negates the Date
                        // comparison so later times come first: 10:30 against 09:15 on the same
                        // day gives 1, negated to -1, so the 10:30 message sorts ahead. If either
                        // date fails to parse, the pair compares as equal.
                        public int compareByDate(TransactionMessage m1, TransactionMessage m2) {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                            Date d1;
                            Date d2;
                            int result = 0;
                            try {
                                d1 = df.parse(m1.date);
                                d2 = df.parse(m2.date);
                                result = d1.compareTo(d2);
                                result = result * -1;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return result;
                        }
                    });
                    // Reached only when at least one message parsed; otherwise the adapter stays
                    // empty after the clear above.
                    messageAdapter.addItems(mMessages);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try whatever happened inside it, so the swipe spinner and load-more
        // progress stop even when loading failed.
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
    }

    @Override
    public void loadMoreData() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Looks the conversation up again so the unread count is cleared even if it was null when
        // the activity was created.
        conversation = EMChatManager.getInstance().getConversation("rongyiwang-app");
        if (conversation != null) {
            conversation.resetUnreadMsgCount();
        }
        //友盟分析
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();

        //友盟分析
        MobclickAgent.onPageStart(TAG);
    }
}
