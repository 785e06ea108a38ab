/*
 * Renders a chat conversation of EMMessage items in a RecyclerView, choosing a row layout for each
 * message from its custom attributes, body type and direction. getItemViewType maps each message
 * to a MESSAGE_TYPE ordinal, onCreateViewHolder inflates the matching holder for that ordinal, and
 * onBindViewHolder fills the shared date header before handing off to one bind method per holder
 * class. Outgoing rows show the SDK send state with a spinner and a status icon, and any status
 * other than SUCCESS, FAIL or INPROGRESS makes the bind start a send, which is also how a tap on
 * the status icon resends. SDK callbacks and the image progress timer run off the UI thread, so
 * their view changes are posted through the context, which the code casts to Activity (and to
 * ChatMessageActivity for voice rows). The peer's avatar, name and purchase flags come from
 * setters and are read at bind or click time.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.EMLog;
import com.google.gson.Gson;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BaseRecyclerViewAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.im.task.LoadImageTask;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.im.ui.ShowImPictureActivity;
import com.ixvonor.rongyiguang.im.utils.ImageCache;
import com.ixvonor.rongyiguang.im.utils.ImageUtils;
import com.ixvonor.rongyiguang.im.utils.SmileUtils;
import com.ixvonor.rongyiguang.ui.CommodityByNowActivity;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import de.hdodenhof.circleimageview.CircleImageView;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifTextView;

/**
 * The item list, getItem, mContext and layoutInflater come from BaseRecyclerViewAdapter. Each bind
 * reads the setter-backed fields as they are at that moment, so a setter call shows only on rows
 * bound after it.
 */
public class ChatAdapter extends BaseRecyclerViewAdapter<EMMessage>{
    /**
     * The user's own avatar URL and nickname are read once in the constructor. When either is
     * empty, bindSelfInfo falls back to attributes on the message.
     */
    private String selfAvatar;
    private String selfNickName;
    /**
     * The peer's avatar URL and nickname are set from outside. When either is empty, bindPeerInfo
     * uses the message's memberImg and nickName attributes, and finally the sender id.
     */
    private String recAvatar;
    private String recNickName;
    /**
     * When true, a peer with no loadable avatar gets guide_avatar_placeholder instead of
     * live_logo_error, both while loading and on error.
     */
    private boolean useAltPlaceholder;
    /**
     * The commodity holders' buy handlers read these fields. With canBuy false a tap shows a
     * toast. With canBuy true and an empty shoppingGuideId a tap does nothing.
     */
    boolean canBuy;
    String shoppingGuideId;
    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public void setUseAltPlaceholder(boolean useAltPlaceholder) {
        this.useAltPlaceholder = useAltPlaceholder;
    }

    public void setRecNickName(String recNickName) {
        this.recNickName = recNickName;
    }

    public void setRecAvatar(String recAvatar) {
        this.recAvatar = recAvatar;
    }

    public void setShoppingGuideId(String shoppingGuideId) {
        this.shoppingGuideId = shoppingGuideId;
    }

    /**
     * Keyed by message id, this map holds the progress polling timer of each sent image that was
     * bound while INPROGRESS. bindSentPicture cancels a message's old timer before it stores a new
     * one.
     */
    private Map<String, Timer> progressTimers = new Hashtable<String, Timer>();

    /**
     * The context passed here is later cast to Activity for UI-thread posting and toasts. Own
     * profile values are read from SharedPreferences only here, so a later profile change reaches
     * only a new adapter.
     */
    public ChatAdapter(Context context){
        super(context);
        selfAvatar = SharedPreferencesHelper.getInstance().getString("userHead");
        selfNickName = SharedPreferencesHelper.getInstance().getString("userNikeName");
    }

    /**
     * Turns a MESSAGE_TYPE ordinal from getItemViewType back into a holder and layout. Sent-side
     * holders and the received commodity holder get this adapter so their click handlers can reach
     * items and flags. Video and file messages of both directions reuse the sent text layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if(viewType == MESSAGE_TYPE.REC_TXT.ordinal()){
            vh = new RecMessageViewHolder(layoutInflater.inflate(R.layout.im_item_rec_messages_view, parent, false));
        }else if(viewType == MESSAGE_TYPE.SENT_TXT.ordinal()){
            vh = new SentMessageViewHolder(layoutInflater.inflate(R.layout.im_item_sent_messages_view, parent, false), ChatAdapter.this);
        }else if(viewType == MESSAGE_TYPE.REC_IMAGE.ordinal()){
            vh = new RecPictureViewHolder(layoutInflater.inflate(R.layout.im_item_rec_picture_view, parent, false));
        }else if(viewType == MESSAGE_TYPE.SENT_IMAGE.ordinal()){
            vh = new SentPictureViewHolder(layoutInflater.inflate(R.layout.im_item_sent_picture_view, parent, false), ChatAdapter.this);
        }else if(viewType == MESSAGE_TYPE.REC_VOICE.ordinal()){
            vh = new RecVoiceViewHolder(layoutInflater.inflate(R.layout.im_item_rec_voice_view, parent, false));
        }else if(viewType == MESSAGE_TYPE.SENT_VOICE.ordinal()){
            vh = new SentVoiceViewHolder(layoutInflater.inflate(R.layout.im_item_sent_voice_view, parent, false), ChatAdapter.this);
        }else if(viewType == MESSAGE_TYPE.REC_VIDEO.ordinal()
                || viewType == MESSAGE_TYPE.SENT_VIDEO.ordinal()
                || viewType == MESSAGE_TYPE.REC_FILE.ordinal()
                || viewType == MESSAGE_TYPE.SENT_FILE.ordinal()){
            vh = new SentMessageViewHolder(layoutInflater.inflate(R.layout.im_item_sent_messages_view, parent, false), ChatAdapter.this);
        }else if(viewType == MESSAGE_TYPE.REC_FACE.ordinal()){
            vh = new RecFaceViewHolder(layoutInflater.inflate(R.layout.im_item_rec_face_view, parent, false));
        }else if(viewType == MESSAGE_TYPE.SENT_FACE.ordinal()){
            vh = new SentFaceViewHolder(layoutInflater.inflate(R.layout.im_item_sent_face_view, parent, false), ChatAdapter.this);
        }else if(viewType == MESSAGE_TYPE.REC_COMMODITY.ordinal()){
            vh = new RecCommodityViewHolder(layoutInflater.inflate(R.layout.im_item_rec_commodity_view, parent, false), ChatAdapter.this);
        }else if(viewType == MESSAGE_TYPE.SENT_COMMODITY.ordinal()){
            vh = new SentCommodityViewHolder(layoutInflater.inflate(R.layout.im_item_sent_commodity_view, parent, false), ChatAdapter.this);
        }else{
            // unknown messages fall back to the sent text layout
            vh = new SentMessageViewHolder(layoutInflater.inflate(R.layout.im_item_sent_messages_view, parent, false), ChatAdapter.this);
        }
        return vh;
    }

    /**
     * The order of checks matters: the RYFACE and commodityInfo attributes win over the body type,
     * so a text message flagged RYFACE becomes a face row. Example: a received message with
     * commodityInfo true returns REC_COMMODITY.ordinal(), which is 12. A null item, or a type with
     * no branch, returns UNKNOWN.
     */
    @Override
    public int getItemViewType(int position) {
        MESSAGE_TYPE messageType = MESSAGE_TYPE.UNKNOWN;
        EMMessage emMessage = getItem(position);
        if (emMessage != null) {
            if (emMessage.getBooleanAttribute("RYFACE",false)){
                messageType = emMessage.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE.REC_FACE
                        : MESSAGE_TYPE.SENT_FACE;
            }else if (emMessage.getBooleanAttribute("commodityInfo", false)){
                messageType = emMessage.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE.REC_COMMODITY
                        : MESSAGE_TYPE.SENT_COMMODITY;
            }else if (emMessage.getType() == EMMessage.Type.TXT) {
                // A text message with is_voice_call true matches no branch and keeps UNKNOWN,
                // which onCreateViewHolder shows with the sent text layout.
                if (!emMessage.getBooleanAttribute(
                        "is_voice_call", false)) {
                    messageType = emMessage.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE.REC_TXT
                            : MESSAGE_TYPE.SENT_TXT;
                }
            } else if (emMessage.getType() == EMMessage.Type.IMAGE) {
                messageType = emMessage.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE.REC_IMAGE
                        : MESSAGE_TYPE.SENT_IMAGE;

            } else if (emMessage.getType() == EMMessage.Type.VOICE) {
                messageType = emMessage.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE.REC_VOICE
                        : MESSAGE_TYPE.SENT_VOICE;

            } else if (emMessage.getType() == EMMessage.Type.VIDEO) {
                messageType = emMessage.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE.REC_VIDEO
                        : MESSAGE_TYPE.SENT_VIDEO;

            } else if (emMessage.getType() == EMMessage.Type.FILE) {
                messageType = emMessage.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE.REC_FILE
                        : MESSAGE_TYPE.SENT_FILE;

            }
        }
        return messageType.ordinal();
    }


    /**
     * Every holder class extends BaseChatViewHolder, so the date header cast holds for all rows
     * before the type-specific bind runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EMMessage message = items.get(position);
        // The first row always shows its timestamp. A later row shows it only when
        // DateUtils.isCloseEnough says its time is far enough from the previous message's time.
        // Hiding it in the other case also clears a header left on a recycled holder.
        if (position == 0) {
            ((BaseChatViewHolder)holder).dateView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            ViewHelper.setGone(((BaseChatViewHolder)holder).dateView,false);
        } else {
            if (DateUtils.isCloseEnough(message.getMsgTime(),
                    getItem(position - 1).getMsgTime())) {
                ViewHelper.setGone(((BaseChatViewHolder)holder).dateView,true);
            } else {
                ((BaseChatViewHolder)holder).dateView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                ViewHelper.setGone(((BaseChatViewHolder)holder).dateView,false);
            }
        }


        // No concrete holder class extends another, so exactly one instanceof test matches each
        // holder. Video and file rows reach bindSentText through SentMessageViewHolder.
        if(holder instanceof RecMessageViewHolder){
            bindRecText((RecMessageViewHolder) holder, message);
        }else if(holder instanceof SentMessageViewHolder){
            bindSentText((SentMessageViewHolder) holder, message);
        }else if(holder instanceof RecPictureViewHolder){
            bindRecPicture((RecPictureViewHolder) holder, message, position);
        }else if(holder instanceof SentPictureViewHolder){
            bindSentPicture((SentPictureViewHolder) holder, message);
        }else if(holder instanceof RecFaceViewHolder){
            bindRecFace((RecFaceViewHolder) holder, message);
        }else if(holder instanceof SentFaceViewHolder){
            bindSentFace((SentFaceViewHolder) holder, message);
        }else if(holder instanceof RecVoiceViewHolder){
            bindRecVoice((RecVoiceViewHolder) holder, message);
        }else if(holder instanceof  SentVoiceViewHolder){
            bindSentVoice((SentVoiceViewHolder) holder, message);
        }else if(holder instanceof  SentCommodityViewHolder){
            bindSentCommodity((SentCommodityViewHolder) holder, message);
        }else if(holder instanceof  RecCommodityViewHolder){
            bindRecCommodity((RecCommodityViewHolder) holder, message);
        }
    }

    /**
     * REC_TXT rows come only from TXT messages, which is what the cast to TextMessageBody relies
     * on. SmileUtils.getSmiledText builds the spannable that is shown.
     */
    private void bindRecText(RecMessageViewHolder holder, EMMessage message){
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        Spannable span = SmileUtils.getSmiledText(mContext, txtBody.getMessage());
        holder.contentView.setText(span, TextView.BufferType.SPANNABLE);

        bindPeerInfo(holder, message, recAvatar, recNickName);
    }

    /**
     * The face text is a key into the application's face emoji map, and the value is a GIF asset
     * path loaded as a GifDrawable. An unmapped key clears the compound drawable so a recycled row
     * drops the previous GIF. An IOException while opening the asset is only printed.
     */
    private void bindRecFace(RecFaceViewHolder holder, EMMessage message){
        if(message != null){
            TextMessageBody body = (TextMessageBody) message.getBody();
                if(StringHelper.isNotEmpty(body.getMessage())){
                    String gifAssets = AppApplication.getInstance().getFaceEmojiMap().get(body.getMessage());
                    try{
                        if(StringHelper.isNotEmpty(gifAssets)){
                            GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), gifAssets);
                            holder.faceView.setCompoundDrawablesWithIntrinsicBounds(gifDrawable, null, null, null);
                        }else{
                            holder.faceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }

                }
            bindPeerInfo(holder, message, recAvatar, recNickName);
        }

    }

    /**
     * Builds the same GIF lookup as bindRecFace, then applies own profile info and the outgoing
     * status handling shared with text and commodity rows.
     */
    private void bindSentFace(SentFaceViewHolder holder, EMMessage message){
        TextMessageBody body = (TextMessageBody) message.getBody();
        if(StringHelper.isNotEmpty(body.getMessage())){
            String gifAssets = AppApplication.getInstance().getFaceEmojiMap().get(body.getMessage());
            try{
                if(StringHelper.isNotEmpty(gifAssets)){
                    GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), gifAssets);
                    holder.faceView.setCompoundDrawablesWithIntrinsicBounds(gifDrawable, null, null, null);
                }else{
                    holder.faceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

            }catch (IOException e){
                e.printStackTrace();
            }

        }
        bindSelfInfo(holder, message, selfAvatar, selfNickName);
        // SUCCESS hides both indicators. FAIL shows the status icon that resendMessage listens on.
        // INPROGRESS shows the spinner. Any other status, such as CREATE after a resend tap,
        // starts a send from inside this bind.
        if (message.direct == EMMessage.Direct.SEND) {
            switch (message.status){
                case SUCCESS:holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.GONE);
                    break;
                case FAIL:holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS: holder.progressBar.setVisibility(View.VISIBLE);
                    holder.statusView.setVisibility(View.GONE);
                    break;
                default:sendMessage(message,holder);

            }
        }
    }

    /**
     * The avatar comes from the given URL, then the message's memberImg attribute, then the
     * placeholder resource. Picasso uses the same placeholder while loading and on error. The name
     * comes from the given nickname, then the nickName attribute, then getFrom. Example: with an
     * empty recAvatar and memberImg set, memberImg is loaded.
     */
    private void bindPeerInfo(BaseChatViewHolder holder, EMMessage message, String avatarUrl, String nickName){
        int defaultAvatarId = R.drawable.live_logo_error;
        if(useAltPlaceholder){
            defaultAvatarId = R.drawable.guide_avatar_placeholder;
        }
        if(StringHelper.isNotEmpty(avatarUrl)){
            Picasso.with(mContext).load(avatarUrl).placeholder(defaultAvatarId).
                    error(defaultAvatarId).into(holder.avatarView);
        }else{
            String avatarExt = message.getStringAttribute("memberImg", "");
            if(StringHelper.isNotEmpty(avatarExt)){
                Picasso.with(mContext).load(avatarExt).placeholder(defaultAvatarId).
                        error(defaultAvatarId).into(holder.avatarView);
            }else{
                holder.avatarView.setImageResource(defaultAvatarId);
            }

        }
        if(StringHelper.isNotEmpty(nickName)){
            holder.nameView.setText(nickName);
        }else{
            String nickNameExt = message.getStringAttribute("nickName", "");
            if(StringHelper.isNotEmpty(nickNameExt)){
                holder.nameView.setText(nickNameExt);
            }else{
                holder.nameView.setText(message.getFrom());
            }
        }
    }

    /**
     * Uses the same fallback order as bindPeerInfo, but the placeholder is fixed to
     * app_logo_placeholder whatever useAltPlaceholder says.
     */
    private void bindSelfInfo(BaseChatViewHolder holder, EMMessage message, String avatarUrl, String nickName){
        if(StringHelper.isNotEmpty(avatarUrl)){
            Picasso.with(mContext).load(avatarUrl).placeholder(R.drawable.app_logo_placeholder).
                    error(R.drawable.app_logo_placeholder).into(holder.avatarView);
        }else{
            String avatarExt = message.getStringAttribute("memberImg", "");
            if(StringHelper.isNotEmpty(avatarExt)){
                Picasso.with(mContext).load(avatarExt).placeholder(R.drawable.app_logo_placeholder).
                        error(R.drawable.app_logo_placeholder).into(holder.avatarView);
            }else{
                holder.avatarView.setImageResource(R.drawable.app_logo_placeholder);
            }

        }
        if(StringHelper.isNotEmpty(nickName)){
            holder.nameView.setText(nickName);
        }else{
            String nickNameExt = message.getStringAttribute("nickName", "");
            if(StringHelper.isNotEmpty(nickNameExt)){
                holder.nameView.setText(nickNameExt);
            }else{
                holder.nameView.setText(message.getFrom());
            }
        }
    }

    /**
     * This method also binds video and file rows of both directions, so a non-text body clears the
     * content instead of being cast.
     */
    private void bindSentText(SentMessageViewHolder holder, EMMessage message){
        if (message.getBody() instanceof TextMessageBody) {
            TextMessageBody txtBody = (TextMessageBody) message.getBody();
            Spannable span = SmileUtils.getSmiledText(mContext, txtBody.getMessage());
            holder.contentView.setText(span, TextView.BufferType.SPANNABLE);
        } else {
            holder.contentView.setText(null);
        }

        bindSelfInfo(holder, message, selfAvatar, selfNickName);
        // Received video and file rows bound here skip the status switch, so their indicators keep
        // the layout's default visibility.
        if (message.direct == EMMessage.Direct.SEND) {
            switch (message.status){
                case SUCCESS:holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.GONE);
                    break;
                case FAIL:holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS: holder.progressBar.setVisibility(View.VISIBLE);
                    holder.statusView.setVisibility(View.GONE);
                    break;
                default:sendMessage(message,holder);

            }
        }

    }

    /**
     * Shows the spinner and hides the status icon, then hands the message to the SDK. Both the
     * success and error callbacks call updateSentStatus, which reads the status the SDK left on
     * the message, so one path redraws either outcome. Progress reports are not used for these row
     * types.
     */
    public void sendMessage(final EMMessage message, final BaseSentChatViewHolder holder){

        holder.statusView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);

        long start = System.currentTimeMillis();
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {

            @Override
            public void onSuccess() {
                updateSentStatus(message,holder);
            }

            @Override
            public void onError(int code, String error) {
                updateSentStatus(message,holder);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

        });

    }

    /**
     * The text body carries a CommodityDetail as JSON, and Gson fills the fields it finds. The
     * first picture URL is loaded, or the list placeholder is shown if the list is null, empty or
     * its first entry is empty. Both prices are placed into the price_yuan_format string, and the
     * old price is struck through.
     */
    private void bindRecCommodity(RecCommodityViewHolder holder, EMMessage message){
        if(message != null){
            TextMessageBody body = (TextMessageBody) message.getBody();
            if(StringHelper.isNotEmpty(body.getMessage())){
                Gson gson = new Gson();
                CommodityDetail commodityDetail = gson.fromJson(body.getMessage(), CommodityDetail.class);
                if(commodityDetail != null){
                    if(commodityDetail.commodityPicList != null
                            && commodityDetail.commodityPicList.length > 0
                            && StringHelper.isNotEmpty(commodityDetail.commodityPicList[0])){
                        Picasso.with(mContext).load(commodityDetail.commodityPicList[0])
                                .placeholder(R.drawable.img_list_placeholder)
                                .into(holder.pictureView);
                    }else{
                        holder.pictureView.setImageResource(R.drawable.img_list_placeholder);
                    }
                    holder.commodityNameView.setText(commodityDetail.commodityName);
                    // The raw field value is turned into text with String.valueOf before it is
                    // inserted into the price format.
                    holder.commodityPriceView.setText(String.format(mContext.getString(R.string.price_yuan_format),String.valueOf(commodityDetail.commodityCPriceMin)));
                    holder.commodityOldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.commodityOldPriceView.setText(String.format(mContext.getString(R.string.price_yuan_format),String.valueOf(commodityDetail.commodityOPOfLCP)));
                }
            }
            bindPeerInfo(holder, message, recAvatar, recNickName);

        }
    }

    /**
     * Renders a commodity exactly like bindRecCommodity, then adds own profile info and the
     * outgoing status switch shared with text and face rows.
     */
    private void bindSentCommodity(final SentCommodityViewHolder holder, final EMMessage message){
        TextMessageBody body = (TextMessageBody) message.getBody();
        if(StringHelper.isNotEmpty(body.getMessage())){
            Gson gson = new Gson();
            CommodityDetail commodityDetail = gson.fromJson(body.getMessage(), CommodityDetail.class);
            if(commodityDetail != null){
                if(commodityDetail.commodityPicList != null &&
                        commodityDetail.commodityPicList.length > 0
                        && StringHelper.isNotEmpty(commodityDetail.commodityPicList[0])){
                    Picasso.with(mContext).load(commodityDetail.commodityPicList[0])
                            .placeholder(R.drawable.img_list_placeholder)
                            .into(holder.pictureView);
                }else{
                    holder.pictureView.setImageResource(R.drawable.img_list_placeholder);
                }
                holder.commodityNameView.setText(commodityDetail.commodityName);
                holder.commodityPriceView.setText(String.format(mContext.getString(R.string.price_yuan_format),String.valueOf(commodityDetail.commodityCPriceMin)));
                holder.commodityOldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.commodityOldPriceView.setText(String.format(mContext.getString(R.string.price_yuan_format),String.valueOf(commodityDetail.commodityOPOfLCP)));

            }

        }

        bindSelfInfo(holder, message, selfAvatar, selfNickName);
        if (message.direct == EMMessage.Direct.SEND) {
            switch (message.status){
                case SUCCESS:holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.GONE);
                    break;
                case FAIL:holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS: holder.progressBar.setVisibility(View.VISIBLE);
                    holder.statusView.setVisibility(View.GONE);
                    break;
                default:sendMessage(message,holder);

            }
        }
    }



    /**
     * Posts to the UI thread because SDK callbacks arrive on other threads. FILE messages use
     * INVISIBLE so the indicators keep their space, while other types use GONE. FAIL shows the
     * status icon as a resend button and a toast. notifyDataSetChanged then rebinds every row
     * against current message status.
     */
    final void updateSentStatus(final EMMessage message, final BaseSentChatViewHolder holder){
        ((Activity)mContext).runOnUiThread(new Runnable() {
            public void run() {
                if (message.status == EMMessage.Status.SUCCESS) {
                    if (message.getType() == EMMessage.Type.FILE) {
                        holder.progressBar.setVisibility(View.INVISIBLE);
                        holder.statusView.setVisibility(View.INVISIBLE);
                    } else {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.statusView.setVisibility(View.GONE);
                    }
                } else if (message.status == EMMessage.Status.FAIL) {
                    if (message.getType() == EMMessage.Type.FILE) {
                        holder.progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                    holder.statusView.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, mContext.getString(R.string.chat_resend_tip) + mContext.getString(R.string.chat_file_not_found), Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * While the download is INPROGRESS, the row shows a loading view over a placeholder and
     * installs a download callback on the body. That callback reports the percent and, on success,
     * rebinds the position captured here. Otherwise, when a local URL exists, thumbnail and
     * full-size paths are derived from the thumbnail and remote URLs and passed to loadImage.
     */
    private void bindRecPicture(final RecPictureViewHolder holder, final EMMessage message, final int position){

        bindPeerInfo(holder, message, recAvatar, recNickName);
        if(message.status == EMMessage.Status.INPROGRESS){
            ViewHelper.setGone(holder.loadingView,false);
            holder.pictureView.setImageResource(R.drawable.activity_placeholder);
            ((FileMessageBody)message.getBody()).setDownloadCallback(new EMCallBack() {

                @Override
                public void onSuccess() {

                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (message.getType() == EMMessage.Type.IMAGE) {
                                ViewHelper.setGone(holder.loadingView,false);
                            }
                            // Rebinding lets onBindViewHolder re-check the message status and take
                            // the display branch once the SDK has finished the download.
                            notifyItemChanged(position);
                        }
                    });


                }

                @Override
                public void onError(int code, String error) {

                }

                @Override
                public void onProgress(final int progress, String status) {
                    if (message.getType() == EMMessage.Type.IMAGE) {
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: a progress of 37 shows as 37%.
                                holder.percentView.setText(progress + "%");
                            }
                        });
                    }


                }
            });
        }else{
            // Once the download is no longer in progress the loading view hides, and the
            // placeholder stays until loadImage sets a bitmap.
            ViewHelper.setGone(holder.loadingView,true);
            holder.pictureView.setImageResource(R.drawable.activity_placeholder);
            ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
            // With no local URL nothing is loaded and the placeholder remains.
            if (imageBody.getLocalUrl() != null) {
                String largerFileName = ImageUtils.getImagePath(imageBody.getRemoteUrl());
                String smallFileName = ImageUtils.getThumbnailImagePath(imageBody.getThumbnailUrl());
                loadImage(smallFileName, holder.pictureView, largerFileName, imageBody.getRemoteUrl(), message);
            }
        }

    }

    /**
     * On a thumbnail cache hit this shows the bitmap and wires a click that opens
     * ShowImPictureActivity. On a miss, LoadImageTask gets the same paths plus the chat type,
     * view, context and message. Both branches return true.
     */
    private boolean loadImage(String thumbernailPath,ImageView iv, final String localFullSizePath, String remoteDir,final EMMessage message){
        EMLog.d("###", "local = " + localFullSizePath + " remote: " + remoteDir);
        final String remotePath =  remoteDir != null ? remoteDir : null;
        Bitmap bitmap = ImageCache.getInstance().get(thumbernailPath);
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
            iv.setClickable(true);
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.err.println("image view on click");
                    Intent intent = new Intent(mContext, ShowImPictureActivity.class);
                    // The viewer gets a file URI when the full-size file is on disk. Otherwise it
                    // gets the body secret and the remote path so it can fetch the image.
                    File file = new File(localFullSizePath);
                    if (file.exists()) {
                        intent.putExtra("uri", Uri.fromFile(file));
                        System.err.println("here need to check why download everytime");
                    } else {
                        intent.putExtra("secret", ((ImageMessageBody)message.getBody()).getSecret());
                        intent.putExtra("remotepath", remotePath);
                    }
                    // Opening a received image outside group chats sends a read ack once, and
                    // isAcked stops repeats. If the ack throws, isAcked stays false, so a later
                    // tap tries again.
                    if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat) {
                        try {
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                            message.isAcked = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mContext.startActivity(intent);

                }
            });
            return true;
        } else {
            // On a cache miss no click listener is set here, so any listener comes from whatever
            // LoadImageTask does with the view.
            new LoadImageTask().execute(thumbernailPath, localFullSizePath, remotePath,
                    message.getChatType(), iv,mContext, message);
            return true;
        }
    }

    /**
     * Binds own profile info, then loads the thumbnail and sets the send state for an outgoing
     * picture.
     */
    private void bindSentPicture(final SentPictureViewHolder holder, final EMMessage message){
        bindSelfInfo(holder, message, selfAvatar, selfNickName);
        String filePath = ((ImageMessageBody) message.getBody()).getLocalUrl();
        // A local file that still exists is shown from disk with no remote path. Otherwise
        // loadImage gets the fixed chat/image/ directory as its remote path.
        if (filePath != null && new File(filePath).exists()) {
            loadImage(ImageUtils.getThumbnailImagePath(filePath), holder.pictureView,
                    filePath, null, message);
        } else {
            loadImage(ImageUtils.getThumbnailImagePath(filePath), holder.pictureView,
                    filePath, "chat/image/", message);
        }



        // This mirrors the text rows' status switch, with two differences. INPROGRESS polls upload
        // progress with a timer, and the default case sends through sendImageMessage, which
        // reports the upload percent.
        switch (message.status) {
            case SUCCESS:
                ViewHelper.setGone(holder.loadingView,true);
                ViewHelper.setGone(holder.statusView,true);
                break;
            case FAIL:
                ViewHelper.setGone(holder.loadingView,true);
                ViewHelper.setGone(holder.statusView,false);
                break;
            case INPROGRESS:
                ViewHelper.setGone(holder.statusView,true);
                ViewHelper.setGone(holder.loadingView,false);
                // There is one polling timer per message id. Each bind cancels and replaces the
                // message's previous timer, so progress goes to the holder bound last.
                Timer oldTimer = progressTimers.get(message.getMsgId());
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
                    // A fresh Timer is created on each INPROGRESS bind, because a cancelled Timer
                    // cannot schedule new tasks.
                    final Timer timer = new Timer();
                    progressTimers.put(message.getMsgId(), timer);
                    // The timer polls message.progress every 500 ms, starting at once. It runs on
                    // its own thread, so view changes are posted to the UI thread. The timer
                    // cancels itself once the message reaches SUCCESS or FAIL, or once its holder
                    // shows another message.
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // getPosition returns -1 when the holder is not bound to an
                                    // adapter position. The range test therefore also stops timers
                                    // for detached rows, and the reference check catches a holder
                                    // reused for another message.
                                    int pos = holder.getPosition();
                                    if (pos < 0 || pos >= items.size() || items.get(pos) != message) {
                                        timer.cancel();
                                        return;
                                    }
                                    ViewHelper.setGone(holder.loadingView,false);
                                    // message.progress is read from the message on each tick, so a
                                    // value of 40 shows as 40%.
                                    holder.percentView.setText(message.progress + "%");
                                    if (message.status == EMMessage.Status.SUCCESS) {
                                        ViewHelper.setGone(holder.loadingView,true);
                                        timer.cancel();
                                    } else if (message.status == EMMessage.Status.FAIL) {
                                        ViewHelper.setGone(holder.loadingView,true);
                                        ViewHelper.setGone(holder.statusView,false);
                                        String errorInfo = mContext.getString(R.string.chat_resend_tip)
                                                + mContext.getString(R.string.chat_send_failed);
                                        ToastHelper.show((Activity) mContext, errorInfo);
                                        timer.cancel();
                                    }

                                }
                            });

                        }
                    }, 0, 500);
                break;
            // This branch covers CREATE and other statuses, for example after resendMessage, and
            // starts the upload.
            default:sendImageMessage(message,holder);

        }


    }



    /**
     * Shows the length in seconds with a quote mark, so a length of 8 displays as 8".
     * VoicePlayClickListener handles taps and receives the unread status view. The playing
     * animation shows only when the activity's playMsgId matches this message and the static
     * isPlaying flag is set. Every other case resets a recycled row to the idle icon.
     */
    private void bindRecVoice(final RecVoiceViewHolder holder, final EMMessage message){
        bindPeerInfo(holder, message, recAvatar, recNickName);
        VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        holder.lengthView.setText(voiceBody.getLength() + "\"");
        holder.voiceView.setOnClickListener(new VoicePlayClickListener(message, holder.voiceView, holder.statusView, ChatAdapter.this,
                (Activity)mContext));
        if (((ChatMessageActivity)mContext).playMsgId != null
                && ((ChatMessageActivity)mContext).playMsgId.equals(message.getMsgId())
                && VoicePlayClickListener.isPlaying) {
            holder.voiceView.setImageResource(R.drawable.voice_from_playing);
            ((AnimationDrawable) holder.voiceView.getDrawable()).start();
        } else {
            holder.voiceView.setImageResource(R.drawable.voice_from_icon);
        }

        // The status view works as an unread mark and is hidden once the message has been listened
        // to.
        if (message.isListened()) {
            holder.statusView.setVisibility(View.INVISIBLE);
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
        }
        // While the voice file downloads, the callback hides the spinner on success or error.
        // Success also rebinds all rows so the new status is read.
        if (message.status == EMMessage.Status.INPROGRESS) {
            holder.progressBar.setVisibility(View.VISIBLE);

            ((FileMessageBody)message.getBody()).setDownloadCallback(new EMCallBack() {

                @Override
                public void onSuccess() {
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.progressBar.setVisibility(View.INVISIBLE);
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onError(int code, String error) {
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.progressBar.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        } else {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Works like bindRecVoice with the outgoing icons, but passes no unread view to the listener.
     * Send state follows the text rows' switch, here without a direction check.
     */
    private void bindSentVoice(final SentVoiceViewHolder holder, final EMMessage message){
        bindSelfInfo(holder, message, selfAvatar, selfNickName);
        VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        holder.lengthView.setText(voiceBody.getLength() + "\"");
        holder.voiceView.setOnClickListener(new VoicePlayClickListener(message, holder.voiceView,null, this,
                (Activity)mContext));
        if (((ChatMessageActivity)mContext).playMsgId != null
                && ((ChatMessageActivity)mContext).playMsgId.equals(message.getMsgId())
                && VoicePlayClickListener.isPlaying) {
            holder.voiceView.setImageResource(R.drawable.voice_to_playing);
            ((AnimationDrawable) holder.voiceView.getDrawable()).start();
        } else {
            holder.voiceView.setImageResource(R.drawable.voice_to_icon);
        }
        switch (message.status){
            case SUCCESS:holder.progressBar.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.GONE);
                break;
            case FAIL:holder.progressBar.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS: holder.progressBar.setVisibility(View.VISIBLE);
                holder.statusView.setVisibility(View.GONE);
                break;
            default:sendMessage(message,holder);

        }
    }

    /**
     * Resets the row to a 0% loading state and sends through the SDK. Unlike sendMessage, each
     * callback updates the row directly on the UI thread: progress sets the percent text, success
     * hides the loading view, and error shows the resend icon with a toast. Exceptions thrown
     * while starting the send are printed.
     */
    private void sendImageMessage(final EMMessage message, final SentPictureViewHolder holder) {
        try {
            ViewHelper.setGone(holder.loadingView,false);
            ViewHelper.setGone(holder.statusView,true);
            holder.percentView.setText("0%");
            EMChatManager.getInstance().sendMessage(message, new EMCallBack() {

                @Override
                public void onSuccess() {

                    Log.d(TAG, "send image message successfully");


                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewHelper.setGone(holder.loadingView,true);
                        }
                    });
                }

                @Override
                public void onError(int code, String error) {
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewHelper.setGone(holder.loadingView,true);
                            ViewHelper.setGone(holder.statusView,false);
                            String errorInfo = mContext.getString(R.string.chat_resend_tip)
                                    + mContext.getString(R.string.chat_send_failed);
                            ToastHelper.show((Activity) mContext, errorInfo);
                        }
                    });

                }

                @Override
                public void onProgress(final int progress, String status) {

                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.percentView.setText(progress + "%");
                        }
                    });

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ordinals serve as RecyclerView view types, so getItemViewType and onCreateViewHolder have to
     * compare the same constants. UNKNOWN is the result for any message that matches no branch.
     */
    public enum MESSAGE_TYPE {
        REC_TXT,
        SENT_TXT,
        SENT_IMAGE,
        REC_IMAGE,
        REC_VOICE,
        SENT_VOICE,
        REC_VIDEO,
        SENT_VIDEO,
        REC_FILE,
        SENT_FILE,

        REC_FACE,
        SENT_FACE,

        REC_COMMODITY,
        SENT_COMMODITY,
        UNKNOWN;
    }

    /**
     * Holds the views every row layout shares: date header, round avatar and name.
     * ButterKnife.inject binds the annotated fields, so each row layout needs these ids.
     */
    public static class BaseChatViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mTvDate)
        TextView dateView;
        @InjectView(R.id.mCivLogo)
        CircleImageView avatarView;
        @InjectView(R.id.mTvName)
        TextView nameView;

        public BaseChatViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Adds the outgoing status icon and spinner, and keeps the adapter so a tap on the status icon
     * can reach the message.
     */
    public static class BaseSentChatViewHolder extends BaseChatViewHolder {

        @InjectView(R.id.mIvStatus)
        ImageView statusView;
        @InjectView(R.id.mProgressBar)
        ProgressBar progressBar;

        protected ChatAdapter adapter;

        public BaseSentChatViewHolder(View view,ChatAdapter adapter) {
            super(view);
            ButterKnife.inject(this,view);
            this.adapter = adapter;

        }

        /**
         * Sets the tapped message's status to CREATE and rebinds its row. The bind's status switch
         * then reaches its default case and sends again: through sendImageMessage for pictures and
         * sendMessage for other rows.
         */
        @OnClick(R.id.mIvStatus)
        void resendMessage(){
            adapter.getItem(getPosition()).status = EMMessage.Status.CREATE;
            adapter.notifyItemChanged(getPosition());
        }
    }

    /**
     * A received commodity card. Its adapter reference gives the buy handler access to canBuy,
     * shoppingGuideId and the items.
     */
    public static class RecCommodityViewHolder extends BaseChatViewHolder {
        @InjectView(R.id.mIvPicture)
        ImageView pictureView;
        @InjectView(R.id.mTvCommodityName)
        TextView commodityNameView;
        @InjectView(R.id.mTvCommodityPrice)
        TextView commodityPriceView;
        @InjectView(R.id.mTvCommodityOldPrice)
        TextView commodityOldPriceView;

        protected ChatAdapter adapter;

        RecCommodityViewHolder(View view, ChatAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }
        /**
         * Re-parses the commodity JSON of the message at the tapped position and opens
         * CommodityDetailActivity with the id, title, guide id, isCanBuy true and a ClickLog. It
         * needs canBuy and a non-empty shoppingGuideId. With canBuy false it shows the
         * chat_open_failed toast.
         */
        @OnClick(R.id.mLlBuy)
        void buyCommodity(){
            if(adapter.canBuy){
                if(StringHelper.isNotEmpty(adapter.shoppingGuideId)){
                    EMMessage message = adapter.getItem(getLayoutPosition());
                    if(message != null){
                        TextMessageBody body = (TextMessageBody) message.getBody();
                        if(StringHelper.isNotEmpty(body.getMessage())){
                            Gson gson = new Gson();
                            CommodityDetail commodityDetail = gson.fromJson(body.getMessage(), CommodityDetail.class);
                            if(commodityDetail != null){
                                Intent intent = new Intent(adapter.mContext,CommodityDetailActivity.class);
                                intent.putExtra("id", commodityDetail.commodityId);
                                intent.putExtra("title", commodityDetail.commodityName);
                                intent.putExtra("shoppingGuideId", adapter.shoppingGuideId);
                                intent.putExtra("isCanBuy", true);
                                intent.putExtra("logs", new ClickLog("ChatActivity", "BuyCommodity", commodityDetail.commodityId));
                                adapter.mContext.startActivity(intent);
                            }
                        }
                    }
                }

            }else{
                ToastHelper.show((Activity) adapter.mContext, adapter.mContext.getString(R.string.chat_open_failed));
            }
        }
    }

    /**
     * A received face row, where the GIF is set as the left compound drawable of faceView.
     */
    public static class RecFaceViewHolder extends BaseChatViewHolder {
        @InjectView(R.id.mGtvFace)
        GifTextView faceView;

        RecFaceViewHolder(View view) {
            super(view);
        }
    }

    /**
     * A received text row whose content is a smiley-spanned text.
     */
    public static class RecMessageViewHolder extends BaseChatViewHolder{
        @InjectView(R.id.mTvContent)
        TextView contentView;

        public RecMessageViewHolder(View view) {
            super(view);
        }
    }

    /**
     * A received picture row. loadingView and percentView show download progress while the message
     * is INPROGRESS.
     */
    public static class RecPictureViewHolder extends BaseChatViewHolder {
        @InjectView(R.id.mIvPicture)
        ImageView pictureView;
        @InjectView(R.id.mProgressBar)
        ProgressBar progressBar;
        @InjectView(R.id.mTvPercentage)
        TextView percentView;
        @InjectView(R.id.mLlLoading)
        LinearLayout loadingView;

        public RecPictureViewHolder(View view) {
            super(view);
        }
    }

    /**
     * A received voice row. statusView marks the message as unheard, and progressBar shows while
     * the voice file downloads.
     */
    public static class RecVoiceViewHolder extends BaseChatViewHolder {
        @InjectView(R.id.mIvVoice)
        ImageView voiceView;
        @InjectView(R.id.mTvLength)
        TextView lengthView;
        @InjectView(R.id.mIvStatus)
        ImageView statusView;
        @InjectView(R.id.mProgressBar)
        ProgressBar progressBar;

        public RecVoiceViewHolder(View view) {
            super(view);
        }
    }

    /**
     * An outgoing commodity card. It inherits the status icon, spinner and adapter from
     * BaseSentChatViewHolder.
     */
    public static class SentCommodityViewHolder extends BaseSentChatViewHolder {
        @InjectView(R.id.mIvPicture)
        ImageView pictureView;
        @InjectView(R.id.mTvCommodityName)
        TextView commodityNameView;
        @InjectView(R.id.mTvCommodityPrice)
        TextView commodityPriceView;
        @InjectView(R.id.mTvCommodityOldPrice)
        TextView commodityOldPriceView;
        SentCommodityViewHolder(View view, ChatAdapter adapter) {
            super(view, adapter);
        }
        /**
         * Makes the same checks as the received card's handler, but opens CommodityByNowActivity
         * and also passes the parsed CommodityDetail as the data extra.
         */
        @OnClick(R.id.mLlBuy)
        void buyCommodity(){

            if(adapter.canBuy){
                if(StringHelper.isNotEmpty(adapter.shoppingGuideId)){
                    EMMessage message = adapter.getItem(getPosition());
                    if(message != null){
                        TextMessageBody body = (TextMessageBody) message.getBody();
                        if(StringHelper.isNotEmpty(body.getMessage())){
                            Gson gson = new Gson();
                            CommodityDetail commodityDetail = gson.fromJson(body.getMessage(), CommodityDetail.class);
                            if(commodityDetail != null){
                                Intent intent = new Intent(adapter.mContext, CommodityByNowActivity.class);
                                intent.putExtra("id", commodityDetail.commodityId);
                                intent.putExtra("title", commodityDetail.commodityName);
                                intent.setExtrasClassLoader(CommodityDetail.class.getClassLoader());
                                intent.putExtra("data", commodityDetail);
                                intent.putExtra("shoppingGuideId", adapter.shoppingGuideId);
                                intent.putExtra("logs",new ClickLog("ChatActivity", "BuyCommodity", commodityDetail.commodityId));
                                adapter.mContext.startActivity(intent);
                            }
                        }
                    }
                }
            }else{
                ToastHelper.show((Activity) adapter.mContext, adapter.mContext.getString(R.string.chat_open_failed));
            }

        }
    }

    /**
     * An outgoing face row with the same GIF view as RecFaceViewHolder plus send-state indicators.
     */
    public static class SentFaceViewHolder extends BaseSentChatViewHolder {
        @InjectView(R.id.mGtvFace)
        GifTextView faceView;


        SentFaceViewHolder(View view, ChatAdapter adapter) {
            super(view, adapter);
        }
    }

    /**
     * Shows outgoing text, and also video and file rows of both directions.
     */
    public static class SentMessageViewHolder extends BaseSentChatViewHolder {
        @InjectView(R.id.mTvContent)
        TextView contentView;

        public SentMessageViewHolder(View view, ChatAdapter adapter) {
            super(view, adapter);
        }
    }

    /**
     * An outgoing picture row. loadingView and percentView carry upload progress, driven by
     * sendImageMessage or the polling timer.
     */
    public static class SentPictureViewHolder extends BaseSentChatViewHolder{
        @InjectView(R.id.mIvPicture)
        ImageView pictureView;
        @InjectView(R.id.mTvPercentage)
        TextView percentView;
        @InjectView(R.id.mLlLoading)
        LinearLayout loadingView;

        public SentPictureViewHolder(View view, ChatAdapter adapter) {
            super(view, adapter);
        }
    }

    /**
     * An outgoing voice row, which shows send state through the inherited spinner and status icon.
     */
    public static class SentVoiceViewHolder extends BaseSentChatViewHolder {
        @InjectView(R.id.mIvVoice)
        ImageView voiceView;
        @InjectView(R.id.mTvLength)
        TextView lengthView;

        public SentVoiceViewHolder(View view, ChatAdapter adapter) {
            super(view, adapter);
        }

    }

}
