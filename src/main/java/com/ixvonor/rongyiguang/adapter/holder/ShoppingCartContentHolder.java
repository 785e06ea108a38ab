/*
 * Builds and binds the view for one commodity row in a tree-structured shopping cart, and handles
 * that row's selection, quantity changes and deletion. createNodeView casts the node value and
 * hands it to createCommodityView, which inflates the row, fills it from the bean and wires its
 * listeners. Quantity clicks go to changeCommodityCount. Confirming the delete dialog goes to
 * deleteCommodity. Both methods call a network controller, read the requesting field before
 * sending, clear it in every callback, and report successes through EventBus. toggleSelectionMode
 * and the request callbacks use the checkBox and addSubView fields, which createCommodityView
 * assigns only when its list is non-null.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityCount;
import com.ixvonor.rongyiguang.bean.ShoppingCart;
import com.ixvonor.rongyiguang.bean.ShoppingCartCommodityList;
import com.ixvonor.rongyiguang.model.ChangeCommodityCountModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.ChangeCommodityCountController;
import com.ixvonor.rongyiguang.network.controller.commodity.ShoppingCartDeleteCommodityController;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.AddSubView;
import com.squareup.picasso.Picasso;
import com.unnamed.b.atv.model.TreeNode;

import de.greenrobot.event.EventBus;

public class ShoppingCartContentHolder extends TreeNode.BaseNodeViewHolder {
    private final LayoutInflater inflater;
    /**
     * Holds the checkbox of the view most recently built by createCommodityView;
     * toggleSelectionMode dereferences it without a null check.
     */
    private CheckBox checkBox;
    /**
     * The quantity control from the last built view; the request callbacks reset its displayed
     * count from list.commodityCount.
     */
    AddSubView addSubView;

    Context mContext;
    /**
     * Read before each count-change or delete request, and set back to false in every success and
     * failure callback of both.
     */
    boolean requesting = false;

    @Override
    public View createNodeView(TreeNode node, Object value) {
        // The node value must be a ShoppingCartCommodityList or the cast throws; a null value
        // passes the cast and yields the bare inflated layout.
        return createCommodityView(node, (ShoppingCartCommodityList) value);
    }

    public ShoppingCartContentHolder(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public View createCommodityView(final TreeNode node, final ShoppingCartCommodityList list) {
        // Inflated with a null root, so the layout's own root params take effect only when the
        // tree view attaches the row.
        View view = inflater.inflate(R.layout.item_commodity_in_shopping_cart, null, false);
        // For a null list, nothing is bound, and checkBox and addSubView keep whatever they held
        // before, which may be null.
        if (list != null) {
            LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear_shopping_cart_commodity);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox_shopping_cart_commodity);

            // Mirrors every check change into both the bean and the tree node so the two stay in
            // step.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    list.isSelected = isChecked;
                    node.setSelected(isChecked);

                }
            });
            // Rows for which isShelves() is true cannot be toggled by the user, but setChecked
            // calls made in code still change them.
            if (list.isShelves()) {
                checkBox.setEnabled(false);

            } else {
                checkBox.setEnabled(true);
            }

            // Tapping the row opens the detail screen only when commodityId is non-empty, passing
            // the id and the name as the "id" and "title" extras.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StringHelper.isNotEmpty(list.commodityId)) {
                        Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                        intent.putExtra("id", list.commodityId);
                        intent.putExtra("title", list.commodityName);
                        mContext.startActivity(intent);
                    }

                }
            });
            // Runs after the listener is registered, so the node's initial selection is also
            // written into list.isSelected.
            checkBox.setChecked(node.isSelected());

            ImageView pic = (ImageView) view.findViewById(R.id.shopping_cart_commodity_pic);

            if (StringHelper.isNotEmpty(list.commodityPic)) {
                // Picasso loads asynchronously and shows the same placeholder while loading and
                // when the load fails.
                Picasso.with(mContext).load(list.commodityPic).placeholder(R.drawable.commodity_placeholder).error(R.drawable.commodity_placeholder).into(pic);
            } else {
                pic.setImageResource(R.drawable.commodity_placeholder);
            }

            TextView name = (TextView) view.findViewById(R.id.shopping_cart_commodity_name);
            TextView specTv = (TextView) view.findViewById(R.id.title_spec);
            TextView priceTv = (TextView) view.findViewById(R.id.shopping_cart_commodity_sell_price);
            TextView priceOldTv = (TextView) view.findViewById(R.id.shopping_cart_commodity_old_price);
            ImageView delImage = (ImageView) view.findViewById(R.id.shopping_cart_commodity_delete);

            name.setText(list.commodityName);
            // setFlags replaces the paint's whole flag set with the strike-through flag, which
            // draws the old price struck through.
            priceOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Both prices are converted with String.valueOf, so the resource's placeholder
            // receives a String argument.
            priceTv.setText(String.format(mContext.getString(R.string.price_en_money_type), String.valueOf(list.specCurrentPrice)));
            priceOldTv.setText(String.format(mContext.getString(R.string.price_en_money_type), String.valueOf(list.specOriginalPrice)));
            specTv.setText(list.specInfo);
            addSubView = (AddSubView) view.findViewById(R.id.add_sub_commodity_count);
            // Long.valueOf parses the stored values; a null or non-numeric commodityCount string
            // throws NumberFormatException here.
            addSubView.setMaxCount(Long.valueOf(list.commodityStock));
            addSubView.setCurrentCount(Long.valueOf(list.commodityCount));
            // Every add or subtract click sends the value it reports to the server; the control's
            // final display is decided by the response.
            addSubView.setOnAddOrSubViewClickListener(new AddSubView.OnAddOrSubViewClickListener() {
                @Override
                public void onAddOrSubClick(long current) {
                    changeCommodityCount(list, current);

                }
            });
            // Rows for which isShelves() is true also get no quantity buttons.
            addSubView.setAddSubEnabled(!list.isShelves());
            // The delete icon starts hidden; its click listener is still attached and runs only if
            // the icon becomes visible.
            ViewHelper.setVisible(delImage, false);
            delImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the positive button triggers deletion; cancelling or dismissing the
                    // dialog leaves the cart unchanged.
                    new MaterialDialog.Builder(mContext).title(mContext.getString(R.string.delete))
                            .positiveText(mContext.getString(R.string.shopping_cart_prompt))
                            .negativeText(mContext.getString(R.string.cancel))
                            .cancelable(true).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            deleteCommodity(list);
                        }
                    })
                            .show();
                }
            });
        }
        return view;
    }

    @Override
    public void toggleSelectionMode(boolean selectionModeEnabled) {
        // Rows with isShelves() keep their current check state. Other rows are re-checked from
        // mNode.isSelected(), and through the listener this also updates list.isSelected.
        checkBox.setVisibility(selectionModeEnabled ? View.VISIBLE : View.GONE);
        // The cast assumes this holder's node value is a ShoppingCartCommodityList, as
        // createNodeView does.
        if (! ((ShoppingCartCommodityList)mNode.getValue()).isShelves()) {
            checkBox.setChecked(mNode.isSelected());
        }
    }

    /**
     * 修改商品数量
     */
    private void changeCommodityCount(final ShoppingCartCommodityList list, long count) {
        // While requesting is true, a toast is shown and no request is sent.
        if(!requesting) {
            ChangeCommodityCountController controller = new ChangeCommodityCountController(new UiDisplayListener<ChangeCommodityCountModel>() {
                @Override
                public void onDataLoaded(ChangeCommodityCountModel model) {
                    onChangeCountResult(model);
                }

                public void onChangeCountResult(ChangeCommodityCountModel model) {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    // First resets the control to the last confirmed count so a rejected change
                    // reverts. Example: with commodityCount "2", a click reporting 3 whose reply
                    // carries info.commodityCount 3 ends showing 3; an unsuccessful reply leaves
                    // it at 2.
                    addSubView.setCurrentCount(Long.valueOf(list.commodityCount));
                    if (model != null && model.success) {
                        if (model.info != null) {
                            list.commodityCount = String.valueOf(model.info.commodityCount);
                            addSubView.setCurrentCount(Long.valueOf(list.commodityCount));
                            // Posts a plain String event that subscribers can match to recompute
                            // the order total.
                            EventBus.getDefault().post("refreshShoppingCartOrderMoney");
                        } else {
                            String message = mContext.getString(R.string.shopping_cart_change_fail_refresh);
                            if (StringHelper.isNotEmpty(model.message)) {
                                message = model.message;
                            }
                            // Casts the context to Activity, so the holder must be built with an
                            // Activity context.
                            ToastHelper.show((Activity) mContext, message);
                        }
                    } else {
                        ToastHelper.show((Activity) mContext, R.string.shopping_cart_change_fail_refresh);
                    }
                }

                @Override
                public void onLoadFailed() {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show((Activity) mContext, R.string.shopping_cart_change_fail_refresh);
                    addSubView.setCurrentCount(Long.valueOf(list.commodityCount));
                }
            });
            // The progress dialog is shown before sending, and each callback dismisses it.
            ProgressDialogHelper.showDefault(mContext);
            CommodityCount commodityCount = new CommodityCount();
            commodityCount.commodityId = list.commodityId;
            commodityCount.specId = list.specId;
            commodityCount.commodityCount = count;
            controller.changeCommodityCount2(commodityCount);
        } else {
            ToastHelper.show((Activity) mContext, R.string.cup_draw_requesting);
        }
    }


    /**
     * 删除商品
     */
    final void deleteCommodity(final ShoppingCartCommodityList list) {
        if(!requesting) {
            ShoppingCartDeleteCommodityController controller = new ShoppingCartDeleteCommodityController(new UiDisplayListener<InfoBaseModel>() {
                @Override
                public void onDataLoaded(InfoBaseModel model) {
                    onDeleteResult(model);
                }

                public void onDeleteResult(InfoBaseModel model) {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    if (model != null) {
                        if (model.success) {
                            // The parent node's value must be a ShoppingCart. The bean is removed
                            // from its commodity list, and the node itself is posted so an
                            // EventBus subscriber can react to the deletion.
                            ShoppingCart shoppingCart = (ShoppingCart)mNode.getParent().getValue();
                            // When the parent's list is null or empty, nothing is removed and no
                            // event is posted.
                            if (shoppingCart != null && shoppingCart.commodityList != null && shoppingCart.commodityList.size() > 0) {
                                shoppingCart.commodityList.remove(list);
                                EventBus.getDefault().post(mNode);
                            }
                        } else {
                            String message = mContext.getString(R.string.shopping_cart_change_fail_refresh);
                            if (StringHelper.isNotEmpty(model.message)) {
                                message = model.message;
                            }
                            ToastHelper.show((Activity) mContext, message);
                        }
                    } else {
                        ToastHelper.show((Activity) mContext, R.string.shopping_cart_change_fail_refresh);
                    }
                }

                @Override
                public void onLoadFailed() {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show((Activity) mContext, R.string.shopping_cart_change_fail_refresh);
                }
            });

            ProgressDialogHelper.showDefault(mContext);
            // The delete request sets only commodityId and specId; its commodityCount keeps the
            // CommodityCount default.
            CommodityCount commodityCount = new CommodityCount();
            commodityCount.commodityId = list.commodityId;
            commodityCount.specId = list.specId;
            controller.deleteCommodity2(commodityCount);
        } else {
            ToastHelper.show((Activity) mContext, R.string.cup_draw_requesting);
        }
    }

}
