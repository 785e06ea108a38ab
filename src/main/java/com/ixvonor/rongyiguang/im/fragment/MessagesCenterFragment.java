package com.ixvonor.rongyiguang.im.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.NetUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.event.SystemMessageEvent;
import com.ixvonor.rongyiguang.im.IMHelper;
import com.ixvonor.rongyiguang.im.IMMsgReceiver;
import com.ixvonor.rongyiguang.im.IMMsgReceiver$IMGroupChangeUIListener;
import com.ixvonor.rongyiguang.im.IMMsgReceiver$IMNotifyMessageUIListener;
import com.ixvonor.rongyiguang.im.adapter.MessagesCenterAdapter;
import com.ixvonor.rongyiguang.im.db.DbConversationOpenHelper;
import com.ixvonor.rongyiguang.view.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 消息中心
 */
public class MessagesCenterFragment extends BaseViewPagerFragment implements EMConnectionListener, IMMsgReceiver$IMGroupChangeUIListener, IMMsgReceiver$IMNotifyMessageUIListener {
    /**
     * Bound by the generated view injector from R.id.recyclerview; it is null again after reset.
     */
    SuperRecyclerView recyclerView;
    private MessagesCenterAdapter messagesAdapter;
    private IMMsgReceiver imReceiver;

    public static MessagesCenterFragment newInstance() {
        return new MessagesCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists, so the EventBus handlers below must cope with a null
        // adapter. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_refresh;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected void initView() {
        recyclerView.setRefreshingColorResources(R.color.setup_red_FF5751,
                R.color.setup_blue_40A3D8,
                R.color.setup_green_00CC81,
                R.color.setup_yellow_FFB400);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // All conversations arrive at once through refreshUnreadCount, so a more-request only ends
        // the loading state. 1 is how many items remain before it fires.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadMoreData();
            }
        }, 1);

        messagesAdapter = new MessagesCenterAdapter(getActivity(), 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));
        recyclerView.setAdapter(messagesAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This fragment serves as all three listeners of the receiver. The receiver is
        // unregistered in onDestroy and stays null if this never ran.
        imReceiver = new IMMsgReceiver(getActivity(), this, this, this);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Group 0 belongs to this list. Context selections are offered to every fragment, so other
        // groups fall through to super.
        if (item.getGroupId() == 0) {
            int position = messagesAdapter.getLongClickPosition();
            EMConversation conversation = messagesAdapter.getItem(position);
            if (conversation != null) {
                new DbConversationOpenHelper(getActivity()).deleteConversation(conversation.getUserName());
                // getItem takes the adapter position, while removeItem takes that position minus
                // two. The stored conversation is deleted before its row.
                messagesAdapter.removeItem(position - 2);
            }
        }

        return super.onContextItemSelected(item);
    }

    /**
     * Reads the unread count of the rongyiwang-app conversation and the push service's system
     * count, then rebuilds the list from scratch. A missing conversation or push service leaves
     * that count as it was.
     */
    private void refreshUnreadCount() {
        EMConversation conversation = EMChatManager.getInstance().getConversation("rongyiwang-app");
        if (conversation != null) {
            messagesAdapter.setTransactionCount(conversation.getUnreadMsgCount());
        }

        if (AppApplication.getInstance().getPushService() != null) {
            int count = AppApplication.getInstance().getPushService().getMsgCount();
            messagesAdapter.setSystemCount(count);
        }

        messagesAdapter.clearItems();
        messagesAdapter.addItems(IMHelper.loadRecentConversations());
    }

    public void refreshData() {
        // Nothing loads asynchronously here, so both spinners are stopped at once.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideMoreProgress();
        refreshUnreadCount();
    }

    public void loadMoreData() {
        recyclerView.setLoadingMore(true);
        recyclerView.hideMoreProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imReceiver != null) {
            imReceiver.unregister();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(int error) {
        if (error == -1023 || error == -1014) {
        } else if (!NetUtils.hasNetwork(getActivity())) {
        }
    }

    /**
     * 系统消息
     */
    public void onEvent(SystemMessageEvent event) {
        // Events can arrive between onCreate and onViewCreated, before the adapter exists.
        if (event != null && messagesAdapter != null) {
            messagesAdapter.setSystemCount(event.msgCount);
        }
    }

    /**
     * 收到新消息
     *
     * @param message
     * @see #onNewMessage(EMMessage)
     */
    public void onEvent(EMMessage message) {
        onNewMessage(message);
    }

    @Override
    public void onNewMessage(EMMessage message) {
        refreshUnreadCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void loadData() {

    }
}
