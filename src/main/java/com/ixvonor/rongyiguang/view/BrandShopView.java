/*
 * Lists a brand's shops as text rows above a toggle row. showBrandShops rebuilds the rows and
 * shows the view; each row opens ShopDetailActivity for its shop. The toggle only flips the
 * expanded flag and its label and tells the listener; it never hides rows itself, so the listener
 * decides how many shops to pass next time.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BrandShop;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;

import java.util.List;

/**
 * The shops of a brand, one row each (shop, mall, address); a tap opens the shop. When expandable,
 * a last row switches between "more" and "pack up" and tells the listener.
 */
public class BrandShopView extends LinearLayout {

    public interface OnBrandShopListener {
        void onExpandToggle(boolean expanded);
    }

    private final LinearLayout shopRows;
    private final TextView toggleView;
    /**
     * Starts false, which matches the initial "more" label.
     */
    private boolean expanded;
    private OnBrandShopListener listener;

    public BrandShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shopRows = new LinearLayout(context);
        shopRows.setOrientation(VERTICAL);
        addView(shopRows);
        // The toggle row is visible from construction; setExpandable(false) hides it.
        toggleView = newRow();
        toggleView.setText(R.string.more_info);
        addView(toggleView);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // The label shows the action that the next tap will take.
                toggleView.setText(expanded ? R.string.pack_up : R.string.more_info);
                if (listener != null) {
                    listener.onExpandToggle(expanded);
                }
            }
        });
    }

    private TextView newRow() {
        TextView row = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // Rows get 12dp side padding and half of that above and below.
        row.setPadding(padding, padding / 2, padding, padding / 2);
        return row;
    }

    public void setOnBrandShopListener(OnBrandShopListener listener) {
        this.listener = listener;
    }

    public void setExpandable(boolean expandable) {
        toggleView.setVisibility(expandable ? VISIBLE : GONE);
    }

    public void showBrandShops(List<BrandShop> shops) {
        setVisibility(VISIBLE);
        // Old rows are removed first, so repeated calls replace the list instead of adding to it.
        shopRows.removeAllViews();
        // final lets each row's click listener capture its own shop.
        for (final BrandShop shop : shops) {
            TextView row = newRow();
            // The shop name goes on the first line. Mall and address follow on the second, and
            // null parts are left out rather than printed as "null".
            row.setText(shop.shopName + "\n" + (shop.mallName == null ? "" : shop.mallName + " ")
                    + (shop.address == null ? "" : shop.address));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                    // The shop's id and name go to ShopDetailActivity as the "id" and "title"
                    // extras.
                    intent.putExtra("id", shop.id);
                    intent.putExtra("title", shop.shopName);
                    getContext().startActivity(intent);
                }
            });
            shopRows.addView(row);
        }
    }
}
