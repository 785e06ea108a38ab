/*
 * Holder for one shopping-guide row. bind fills the logo and name from a ShoppingGuideListInfo. A
 * long press adds a one-item context menu and records the row position on the adapter. A click on
 * the chat view opens ChatMessageActivity for the item's IM id, and all of these work through the
 * shared adapter's mContext.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShoppingGuideListInfo;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder
  extends RecyclerView.ViewHolder
  implements View.OnCreateContextMenuListener
{
  ExclusiveShoppingGuideAdapter adapter;
  CircleImageView logoView;
  TextView nameView;
  
  public ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder(View view, ExclusiveShoppingGuideAdapter adapter)
  {
    super(view);
    // Injection has to come before bind touches logoView or nameView, and it also attaches the
    // startChat click listener.
    ButterKnife.inject(this, view);
    this.adapter = adapter;
    // Makes a long press anywhere on the row call onCreateContextMenu.
    this.itemView.setOnCreateContextMenuListener(this);
  }
  
  public void bind(ShoppingGuideListInfo info)
  {
    if (info != null)
    {
      if (StringHelper.isNotEmpty(info.userLogo)) {
        Picasso.with(this.adapter.mContext).load(info.userLogo).placeholder(R.drawable.guide_avatar_placeholder).error(R.drawable.guide_avatar_placeholder).into(this.logoView);
      } else {
        this.logoView.setImageResource(R.drawable.guide_avatar_placeholder);
      }
      if (StringHelper.isNotEmpty(info.userNickName))
      {
        // Nickname wins over user name, and shopName is appended in brackets: nickname Kai with
        // shop Mall A shows "Kai[Mall A]".
        this.nameView.setText(info.userNickName + "[" + info.shopName + "]");
      }
      else if (StringHelper.isNotEmpty(info.userName))
      {
        this.nameView.setText(info.userName + "[" + info.shopName + "]");
      }
      else
      {
        this.nameView.setText("");
      }
    }
  }
  
  @Override
  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
  {
    menu.add(1, 0, 0, this.adapter.mContext.getString(R.string.guide_cancel_exclusive));
    // Stores the pressed row's position so it can be read back through getClickedPosition once the
    // menu item is chosen.
    this.adapter.setClickedPosition(getPosition());
  }
  
  void startChat()
  {
    // The item is looked up again by its current position at click time, and nothing starts when
    // the item or its userImId is missing.
    if ((this.adapter.getItem(getPosition()) != null) && (StringHelper.isNotEmpty(this.adapter.getItem(getPosition()).userImId)))
    {
      Intent intent = new Intent(this.adapter.mContext, ChatMessageActivity.class);
      intent.putExtra("id", this.adapter.getItem(getPosition()).userImId);
      this.adapter.mContext.startActivity(intent);
    }
  }
}
