/*
 * Runs one chat screen. onCreate loads the stored conversation with the peer into ChatAdapter.
 * send appends outgoing text to both the conversation and the adapter. onNewMessage appends
 * incoming messages from the same peer. The static instance and the IMMsgReceiver are set at the
 * end of onCreate and are cleared or unregistered in onDestroy. Every change to the list ends with
 * scrollToLast, which keeps the newest row in view.
 */
package com.ixvonor.rongyiguang.im.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.im.IMMsgReceiver;
import com.ixvonor.rongyiguang.im.IMMsgReceiver$IMNotifyMessageUIListener;
import com.ixvonor.rongyiguang.im.adapter.ChatAdapter;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Chat with a shop, shopping guide or buyer, whose IM id is "id"; "title" or
 * "shoppingGuideNickName" names them. A "commodityInfo" extra can be sent as a commodity card.
 * Messages go out through the IM SDK; new ones from the same user arrive through IMMsgReceiver.
 */
public class ChatMessageActivity extends BaseActionBarActivity implements IMMsgReceiver$IMNotifyMessageUIListener {

    /** The open chat, if any; IMMsgReceiver hands its messages here instead of notifying. */
    public static ChatMessageActivity instance;
    /** Id of the voice message playing now, read by ChatAdapter. */
    public String playMsgId;

    /**
     * The peer's IM id from the "id" extra. It is both the conversation key and the filter for
     * incoming messages.
     */
    private String chatUserId;
    private EMConversation conversation;
    private ChatAdapter adapter;
    private RecyclerView recyclerView;
    private EditText messageInput;
    private IMMsgReceiver imReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message);
        showUpActionBar();
        chatUserId = getIntent().getStringExtra("id");
        String nickName = getIntent().getStringExtra("shoppingGuideNickName");
        String title = getIntent().getStringExtra("title");
        // The title falls back in order: title, then nickname, then the raw id. For example, with
        // no title and a nickname of "Guide", the title is "Guide".
        setTitle(StringHelper.isNotEmpty(title) ? title : StringHelper.isNotEmpty(nickName) ? nickName : chatUserId);

        String shoppingGuideId = getIntent().getStringExtra("shoppingGuideId");
        adapter = new ChatAdapter(this);
        adapter.setRecNickName(nickName);
        adapter.setShoppingGuideId(shoppingGuideId);
        // Buying from the chat is offered only when a shopping guide id came in the intent.
        adapter.setCanBuy(StringHelper.isNotEmpty(shoppingGuideId));
        conversation = EMChatManager.getInstance().getConversation(chatUserId);
        // Opening the chat counts all of its stored messages as read.
        conversation.resetUnreadMsgCount();
        adapter.addItems(conversation.getAllMessages());
        recyclerView = (RecyclerView) findViewById(R.id.rv_chat);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        scrollToLast();

        messageInput = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = messageInput.getText().toString().trim();
                if (StringHelper.isNotEmpty(text)) {
                    send(text, false);
                    messageInput.setText("");
                }
            }
        });
        // The class loader must be set before the parcelable extra is read, so that
        // CommodityDetail can be rebuilt from the extras bundle.
        getIntent().setExtrasClassLoader(CommodityDetail.class.getClassLoader());
        final CommodityDetail commodity = getIntent().getParcelableExtra("commodityInfo");
        View sendCommodity = findViewById(R.id.btn_send_commodity);
        // The commodity button shows only when a commodity was passed in.
        sendCommodity.setVisibility(commodity != null ? View.VISIBLE : View.GONE);
        sendCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commodity goes out as its Gson JSON in a text body, flagged by the
                // commodityInfo attribute. The button then hides, so the commodity is sent once
                // per screen.
                send(new Gson().toJson(commodity), true);
                v.setVisibility(View.GONE);
            }
        });
        // Set only after the adapter and conversation exist, because onNewMessage uses both.
        instance = this;
        imReceiver = new IMMsgReceiver(this, null, this, null);
    }

    public String getChatUserId() {
        return chatUserId;
    }

    /** Adds a message to the conversation; ChatAdapter sends it when it binds the new row. */
    void send(String text, boolean isCommodity) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        // setReceipt takes the peer id as the recipient.
        message.setReceipt(chatUserId);
        // The sender's avatar and nickname travel as message attributes, read from the app
        // preferences at send time.
        message.setAttribute("memberImg", SharedPreferencesHelper.getInstance().getString("userHead"));
        message.setAttribute("nickName", SharedPreferencesHelper.getInstance().getString("userNikeName"));
        if (isCommodity) {
            message.setAttribute("commodityInfo", true);
        }
        conversation.addMessage(message);
        adapter.addItem(message);
        scrollToLast();
    }

    @Override
    public void onNewMessage(final EMMessage message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Messages from other peers are ignored here, and the id match ignores case. The
                // UI thread is needed because the adapter and RecyclerView are touched.
                if (chatUserId != null && chatUserId.equalsIgnoreCase(message.getFrom())) {
                    conversation.resetUnreadMsgCount();
                    adapter.addItem(message);
                    scrollToLast();
                }
            }
        });
    }

    /**
     * With no rows there is no last position, so nothing scrolls.
     */
    private void scrollToLast() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears instance only when no newer chat screen has replaced it in the meantime.
        if (instance == this) {
            instance = null;
        }
        // Unregistering stops messages from reaching a destroyed screen.
        imReceiver.unregister();
    }
}
