/*
 * Holds one guide row. bind fills the avatar, name, star rating, online and default badges and the
 * selection check from a ShoppingGuideInfo and the adapter's selectedGuideId; chooseGuide handles
 * a tap. The holder keeps the adapter that created it and reads its context, chatMode, commodity,
 * title, shop and listener only when the row is tapped, so setter calls made after binding still
 * take effect. A tap either opens the chat screen or returns the guide to the calling screen as an
 * activity result, and both paths finish the hosting Activity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;
import com.ixvonor.rongyiguang.event.SendCommodityMessageEvent;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class ShoppingGuideAdapter$ShoppingGuideViewHolder extends RecyclerView.ViewHolder
{
    ImageView ivCheck;
    CircleImageView civLogo;
    RatingBar rbStar;
    ImageView ivDefault;
    ImageView ivStatus;
    TextView tvName;
    /**
     * Owning adapter, used for its context, item lookup and mode settings.
     */
    private ShoppingGuideAdapter adapter;

    ShoppingGuideAdapter$ShoppingGuideViewHolder(View itemView, ShoppingGuideAdapter adapter)
    {
        super(itemView);
        // Injection fills the view fields once here, and every later bind of this recycled holder
        // reuses them.
        ButterKnife.inject(this, itemView);
        this.adapter = adapter;
    }

    public void bind(ShoppingGuideInfo item)
    {
        // A null item leaves the views showing whatever the previous bind set.
        if (item != null) {
            if (StringHelper.isNotEmpty(item.avatar)) {
                Picasso.with(adapter.mContext).load(item.avatar).placeholder(R.drawable.guide_avatar_placeholder)
                        .error(R.drawable.guide_avatar_placeholder).into(civLogo);
            } else {
                // Without an avatar URL the placeholder is set directly, so a recycled row does
                // not keep another guide's picture.
                civLogo.setImageResource(R.drawable.guide_avatar_placeholder);
            }

            // nickName takes priority over name; if both are empty the text view keeps its
            // previous text.
            if (StringHelper.isNotEmpty(item.nickName)) {
                tvName.setText(item.nickName);
            } else if (StringHelper.isNotEmpty(item.name)) {
                tvName.setText(item.name);
            }

            // A score of 0 gives zero stars. Any other score maps through 1 + (score - 1) / 20, so
            // 1 gives 1 star, 21 gives 2 and 81 gives 5.
            if (item.score == 0) {
                rbStar.setRating(0);
            } else {
                //评分换算为星级
                rbStar.setRating(1 + (item.score - 1) / 20);
            }

            ViewHelper.setGone(ivStatus, item.isOnline);

            // The check mark is on only when a selected id is set and equals this guide's id,
            // ignoring case; a null item.id never matches.
            if (StringHelper.isNotEmpty(adapter.selectedGuideId) && adapter.selectedGuideId.equalsIgnoreCase(item.id)) {
                ivCheck.setImageResource(R.drawable.check_on);
            } else {
                ivCheck.setImageResource(R.drawable.check_off);
            }

            // ivDefault is passed the negation of isDefault, while ivStatus above is passed
            // isOnline unchanged.
            ViewHelper.setGone(ivDefault, !item.isDefault);
        }
    }

    /**
     * Runs when the row's click target is tapped. It acts only when the item at the current layout
     * position exists and has both an IM id and a guide id.
     */
    void chooseGuide()
    {
        ShoppingGuideInfo item = adapter.getItem(getLayoutPosition());
        if (item != null && StringHelper.isNotEmpty(item.imId) && StringHelper.isNotEmpty(item.id)) {

            // In chat mode the chat screen opens for this guide with the adapter's shop, and the
            // current screen finishes; adapter.mContext must be an Activity for the cast.
            if (adapter.chatMode) {
                Intent intent = new Intent(adapter.mContext, ChatMessageActivity.class);
                intent.putExtra("id", item.imId);
                intent.putExtra("shoppingGuideId", item.id);
                if (StringHelper.isNotEmpty(adapter.title)) {
                    intent.putExtra("title", adapter.title);
                }
                // The nickname extra falls back to name when nickName is empty.
                intent.putExtra("shoppingGuideNickName", StringHelper.isNotEmpty(item.nickName) ? item.nickName : item.name);
                intent.putExtra("shop", adapter.shop);
                adapter.mContext.startActivity(intent);
                ((Activity) adapter.mContext).finish();
            } else {
                // When a commodity is set, a SendCommodityMessageEvent is posted first. The chat
                // then opens with the commodity's shopId as the shop and the commodity itself as
                // an extra.
                if (adapter.commodity != null) {
                    //发送消息通知
                    EventBus.getDefault().post(new SendCommodityMessageEvent(adapter.commodity));
                    //把商品信息传递给聊天页
                    Intent intent = new Intent(adapter.mContext, ChatMessageActivity.class);
                    intent.putExtra("id", item.imId);
                    intent.putExtra("shoppingGuideId", item.id);
                    if (StringHelper.isNotEmpty(adapter.title)) {
                        intent.putExtra("title", adapter.title);
                    }
                    intent.putExtra("shoppingGuideNickName", StringHelper.isNotEmpty(item.nickName) ? item.nickName : item.name);
                    intent.putExtra("shop", adapter.commodity.shopId);
                    // Sets the class loader used to unmarshal the extras, so the CommodityDetail
                    // extra can be read back.
                    intent.setExtrasClassLoader(CommodityDetail.class.getClassLoader());
                    intent.putExtra("commodityInfo", adapter.commodity);
                    adapter.mContext.startActivity(intent);
                    ((Activity) adapter.mContext).finish();
                } else {
                    // With chat mode off and no commodity, the guide's ids, shop, nickname and
                    // avatar go back to the caller as a RESULT_OK result, and the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("id", item.imId);
                    intent.putExtra("shoppingGuideId", item.id);
                    intent.putExtra("shopId", item.shopMid);
                    intent.putExtra("shoppingGuideNickName", item.nickName);
                    intent.putExtra("logo", item.avatar);
                    ((Activity) adapter.mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) adapter.mContext).finish();
                }
            }

            // The listener is told the layout position after the intent work; this runs in all
            // three branches.
            if (adapter.onItemClickListener != null) {
                adapter.onItemClickListener.onItemClick(getLayoutPosition());
            }
        }
    }
}
