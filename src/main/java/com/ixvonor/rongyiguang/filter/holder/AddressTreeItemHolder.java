/*
 * Renders a tree node whose value is a plain string as a single text row, and gives the node's
 * container a fixed style resource from the tree view library.
 */
package com.ixvonor.rongyiguang.filter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.unnamed.b.atv.model.TreeNode;

public class AddressTreeItemHolder extends TreeNode.BaseNodeViewHolder<String> {
    private final LayoutInflater inflater;
    public AddressTreeItemHolder(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }
    @Override
    public View createNodeView(TreeNode node, String s) {
        // Inflating with a null parent returns the layout's root view, so the cast requires the
        // community_item layout to have a TextView at its root.
        TextView v = (TextView) inflater.inflate(R.layout.community_item, null, false);
        v.setText(s);
        return v;
    }

    // style resource for the node container
    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyle;
    }


}
