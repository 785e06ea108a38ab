/*
 * Shows one shopping-cart commodity as a card row. The constructors inflate the layout and have
 * ShoppingCardCommodityView$$ViewInjector fill the view fields; bind then renders a
 * ShoppingCardCommodity and stores it with its list position, which the check, detail and delete
 * actions use. The selection is also written into the bean by both toggleChecked and setChecked.
 * User taps reach the listener for selection, count and confirmed delete, while building the
 * card's context menu posts a DeleteOrderCommodityEvent on the default EventBus.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShoppingCardCommodity;
import com.ixvonor.rongyiguang.bean.SpecColumnValues;
import com.ixvonor.rongyiguang.event.DeleteOrderCommodityEvent;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.AddSubView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class ShoppingCardCommodityView extends FrameLayout implements View.OnCreateContextMenuListener {
    // views are bound by ShoppingCardCommodityView$$ViewInjector
    ImageView checkBox;
    ImageView picture;
    TextView status;
    TextView name;
    TextView currentPrice;
    TextView info;
    TextView olderPrice;
    TextView numberTips;
    AddSubView addSubView;
    ImageView supportWayIcon;
    CardView cardGroup;
    /**
     * Set only by bind; null before the first bind or after binding null.
     */
    private ShoppingCardCommodity commodity;
    /**
     * Package-private so the anonymous handlers can read it; may be null, and each caller checks
     * it.
     */
    ShoppingCardCommodityView$OnCommodityViewClickListener listener;
    /**
     * List position from the last bind; the count and delete callbacks report it.
     */
    int position;

    private boolean isChecked;

    public ShoppingCardCommodityView(Context context) {
        this(context, null);
    }

    public ShoppingCardCommodityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs once per instance and the fields are bound
     * before any bind call.
     */
    public ShoppingCardCommodityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // With attachToRoot false this returns the row view itself, which inject searches; the two
        // listener registrations below need the injected fields, so inject must come first.
        View view = inflater.inflate(R.layout.view_shopping_card_commodity, this, false);
        ButterKnife.inject(this, view);
        addView(view);

        cardGroup.setOnCreateContextMenuListener(this);

        addSubView.setOnAddOrSubViewClickListener(new ShoppingCardCommodityView$1(this));

    }

    public void setOnCommodityViewClickListener(ShoppingCardCommodityView$OnCommodityViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * False whenever no commodity is bound, which makes both toggle paths do nothing.
     */
    public boolean isActiveCommodity() {
        return commodity != null && commodity.isActiveCommodity();
    }

    /**
     * A null commodity still replaces the stored commodity and position but returns before
     * touching any view, so the widgets keep the previous row's content.
     */
    public void bind(ShoppingCardCommodity commodity, int position) {
        this.commodity = commodity;
        this.position = position;

        if (commodity == null)
            return;

        // Picasso shows the default cover while loading and on failure; with no URL the default is
        // set directly.
        if (StringHelper.isNotEmpty(commodity.commodityPic)) {
            Picasso.with(getContext())
                    .load(commodity.commodityPic)
                    .placeholder(R.drawable.default_cover_product)
                    .error(R.drawable.default_cover_product)
                    .into(picture);
        } else {
            picture.setImageResource(R.drawable.default_cover_product);
        }

        name.setText(commodity.commodityName);
        info.setText(SpecColumnValues.fromListToString(commodity.specColumnValues));
        olderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 添加删除线
        olderPrice.setText(String.format(getResources().getString(R.string.rmb_text),
                Utils.formatTwoDecimals(commodity.commodityOriginalPrice)));
        currentPrice.setText(String.format(getResources().getString(R.string.rmb_text),
                Utils.formatTwoDecimals(commodity.commodityCurrentPrice)));

        if (commodity.isActiveCommodity()) {
            numberTips.setTextColor(getResources().getColor(R.color.green_commodity));
            numberTips.setText(R.string.goodsRemain);
            // The counter's maximum is capped at 999: a stock of 1500 gives 999, a stock of 20
            // gives 20.
            addSubView.setMaxCount(commodity.commodityStock > 999 ? 999L : commodity.commodityStock);
            addSubView.setCurrentCount(commodity.commodityCount);
            checkBox.setVisibility(VISIBLE);
            status.setVisibility(GONE);
            addSubView.setVisibility(VISIBLE);
        } else {
            // Inactive rows hide the counter entirely but make the check box INVISIBLE, so it
            // keeps its space while toggleChecked ignores taps on it.
            numberTips.setTextColor(getResources().getColor(R.color.red_commodity));
            numberTips.setText(R.string.goodsStatus);
            checkBox.setVisibility(INVISIBLE);
            status.setVisibility(VISIBLE);
            addSubView.setVisibility(GONE);
        }

        // Self-only is tested before express-only, so the self icon wins if both report true;
        // otherwise the icon is hidden.
        if (commodity.isOnlySupportSelfWay()) {
            ViewHelper.setGone(supportWayIcon, false);
            supportWayIcon.setImageResource(R.drawable.ic_commodity_self);
        } else if (commodity.isOnlySupportExpressWay()) {
            ViewHelper.setGone(supportWayIcon, false);
            supportWayIcon.setImageResource(R.drawable.ic_commodity_express);
        } else {
            ViewHelper.setGone(supportWayIcon, true);
        }

        // Selection is always taken from the bean, so a reused row does not keep the previous
        // row's state.
        isChecked = commodity.isCheck;

        checkBox.setImageResource(isChecked ? R.drawable.selectbox_sure_selected
                : R.drawable.selectbox_sure_unselected);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Silent counterpart of toggleChecked: ignored for inactive rows or an unchanged value, and it
     * never calls the listener.
     */
    public void setChecked(boolean checked) {
        if (!isActiveCommodity())
            return;

        if (checked == isChecked())
            return;

        isChecked = checked;

        if (commodity != null) {
            commodity.isCheck = checked;
        }

        checkBox.setImageResource(checked ? R.drawable.selectbox_sure_selected : R.drawable.selectbox_sure_unselected);
    }

    /**
     * The user-tap path. It ignores inactive rows, writes the result back to the
     * commodity and always reports it to the listener.
     */
    void toggleChecked() {
        if (!isActiveCommodity())
            return;

        isChecked = !isChecked;

        if (commodity != null) {
            commodity.isCheck = isChecked;
        }

        // The listener gets only the new state, not the position.
        if (listener != null) {
            listener.onCheckedChanged(isChecked);
        }

        checkBox.setImageResource(
                isChecked ? R.drawable.selectbox_sure_selected : R.drawable.selectbox_sure_unselected);
    }

    void openCommodityDetail() {
        // Nothing happens without a bound commodity and a non-empty id; the id goes in the extra
        // named id.
        if (null != commodity && StringHelper.isNotEmpty(commodity.commodityId)) {
            Intent intent = new Intent(getContext(), CommodityDetailActivity.class);
            intent.putExtra("id", commodity.commodityId);
            getContext().startActivity(intent);
        }
    }

    /**
     * Asks the user to confirm removing this commodity before notifying the listener.
     */
    void showDeleteConfirm() {

        // Nothing is removed here; only the positive button's handler notifies onDeleteClicked.
        new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme)
                .setTitle(R.string.dialog_shopping_card_delete_title)
                .setMessage(R.string.dialog_shopping_card_delete_message)
                .setPositiveButton(R.string.sureBtn, new ShoppingCardCommodityView$3(this))
                .setNegativeButton(R.string.cancel, new ShoppingCardCommodityView$2(this)).create().show();
    }

    /**
     * Adds one Delete item with group, id and order 0, and posts the event as soon as the menu is
     * built, before any item is chosen; shopCardId stays unset when no commodity is bound.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // add MenuItem
        menu.add(0, 0, 0, getContext().getString(R.string.delete));
        DeleteOrderCommodityEvent event = new DeleteOrderCommodityEvent();
        if(commodity != null){
            event.shopCardId = commodity.shopCartId;
        }
        EventBus.getDefault().post(event);
    }
}
