/*
 * Builds the header row for one shop group in the shopping cart tree, with a title that opens the
 * shop, a chat button, and a checkbox that selects the group. createNodeView casts the node value
 * and passes it to createHeaderView, which binds the row. Checking the box writes the group bean
 * and the node, then calls the tree view's selectNode on each child commodity node.
 * toggleSelectionMode re-applies the node's state through that listener. syncSelection re-applies
 * it with the listener detached, so the children are left unchanged.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShoppingCart;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public class ShoppingCartHeaderHolder extends TreeNode.BaseNodeViewHolder {
    private final LayoutInflater inflater;
    final Context mContext;
    /**
     * Checkbox of the most recently built header; toggleSelectionMode and syncSelection use it
     * without a null check.
     */
    CheckBox checkBox;


    public ShoppingCartHeaderHolder(Context context) {
        super(context);
        mContext = context;
         inflater = LayoutInflater.from(context);
    }

    @Override
    public View createNodeView(TreeNode node, Object value) {
        // The node value must be a ShoppingCart or the cast throws.
        return createHeaderView(node, (ShoppingCart) value);
    }

    public View createHeaderView(final TreeNode node, final ShoppingCart shoppingCart) {
        View view = inflater.inflate(R.layout.item_brand_in_shopping_cart, null, false);
        TextView title = (TextView) view.findViewById(R.id.title_brand);
        ImageView chatButton = (ImageView) view.findViewById(R.id.btn_im);
        View lineView = view.findViewById(R.id.line_bottom);

        checkBox = (CheckBox) view.findViewById(R.id.checkbox_shopping_cart);
        // The bottom divider is hidden under the last group so it does not show after the final
        // shop.
        if (node.isLastChild()) {
            lineView.setVisibility(View.GONE);
        } else{
            lineView.setVisibility(View.VISIBLE);

        }
        // A change cascades down: isItemSelected, this node, then each child node through
        // getTreeView().selectNode.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                shoppingCart.isItemSelected = isChecked;

                //设置本级节点选中状态
                node.setSelected(isChecked);

                //设置所有子节点选中状态
                List<TreeNode> children = node.getChildren();
                for (TreeNode element : children) {
                    getTreeView().selectNode(element, isChecked);
                }

            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        // Set after the listener is attached, so the node's initial state also reaches
        // isItemSelected and every child node.
        checkBox.setChecked(node.isSelected());
        title.setText(shoppingCart.brandName + "  " + shoppingCart.mallName);
        // Tapping the title opens the shop detail screen when shopMid is non-empty.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringHelper.isNotEmpty(shoppingCart.shopMid)) {
                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("id", shoppingCart.shopMid);
                    intent.putExtra("title", shoppingCart.shopName);
                    mContext.startActivity(intent);
                }

            }
        });
        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first IM id is the chat target; the whole array is added as "imIds" only
                // when it has two or more entries. For example, a single id sends only "id" and
                // "title".
                if (shoppingCart.shopIM != null && shoppingCart.shopIM.length > 0) {
                    Intent chatIntent = new Intent(mContext, ChatMessageActivity.class);
                    chatIntent.putExtra("id", shoppingCart.shopIM[0]);
                    chatIntent.putExtra("title", shoppingCart.brandName);
                    if (shoppingCart.shopIM.length > 1) {
                        chatIntent.putExtra("imIds", shoppingCart.shopIM);
                    }
                    mContext.startActivity(chatIntent);
                }
            }
        });

        return view;
    }

    @Override
    public void toggleSelectionMode(boolean selectionModeEnabled) {
        checkBox.setVisibility(selectionModeEnabled ? View.VISIBLE : View.GONE);
        // Going through setChecked fires the current listener, so the node's state is pushed down
        // to the children again.
        checkBox.setChecked(mNode.isSelected());
    }

    /**
     * 同步顶层CheckBox选中状态到本地
     */
    public void syncSelection() {
        // The listener is removed first so that setChecked neither cascades to the children nor
        // runs the old listener; isItemSelected is then copied from the node directly.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mNode.isSelected());
        ((ShoppingCart)mNode.getValue()).isItemSelected = mNode.isSelected();

        // The new listener updates mNode and its children but does not write isItemSelected. That
        // field is set only once, above.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mNode.setSelected(isChecked);
                List<TreeNode> children = mNode.getChildren();
                for (TreeNode element : children) {
                    getTreeView().selectNode(element, isChecked);
                }
            }
        });
    }
}
