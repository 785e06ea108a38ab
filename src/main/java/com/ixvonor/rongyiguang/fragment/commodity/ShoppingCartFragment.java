/*
 * Shows the shopping cart as a two-level selectable tree, with one header node per cart and one
 * child node per commodity, and keeps the price totals and the select-all box in step with the
 * selection. Data flows from onActivityCreated to onRefresh, then to the controller, which calls
 * back onDataLoaded or onLoadFailed; handleCartResult then builds the tree through buildCartTree
 * and addCartNodes. Selection listeners and EventBus events both end in recalculateTotals, which
 * fills the price views from the shared totals. The apply button copies the selected items into
 * new cart objects and passes them to the order confirmation screen.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.ShoppingCartContentHolder;
import com.ixvonor.rongyiguang.adapter.holder.ShoppingCartHeaderHolder;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ShoppingCart;
import com.ixvonor.rongyiguang.bean.ShoppingCartCommodityList;
import com.ixvonor.rongyiguang.model.ShoppingCartModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.ShoppingCartController;
import com.ixvonor.rongyiguang.param.CommodityResultDataParam;
import com.ixvonor.rongyiguang.ui.ConfirmCommodityOrderActivity;
import com.ixvonor.rongyiguang.ui.ShoppingCommodityActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;
import com.unnamed.b.atv.model.SelectableTreeNode;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ShoppingCartFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        UiDisplayListener {
    /**
     * These fields are filled by the view injector and set back to null by its reset.
     */
    TextView tvAllPrice;
    TextView tvOriginalPrice;
    FrameLayout flTreeView;
    ObservableScrollView svCart;
    SwipeRefreshLayout swipeContainer;
    CheckBox checkBox;
    TextView tvApply;
    LinearLayout llEmpty;

    private ShoppingCartController shoppingCartController;
    /**
     * treeRoot stays null until the first successful load, so until then the select-all listener
     * does nothing.
     */
    private TreeNode treeRoot;
    private AndroidTreeView treeView;
    private ArrayList<ShoppingCart> shoppingCarts;
    /**
     * Reused for every checkout attempt; goToConfirmOrder clears it before refilling it.
     */
    private ArrayList<ShoppingCart> selectedCarts = new ArrayList<>();
    private double originalTotal = 0;
    private double currentTotal = 0;
    private int selectedCount = 0;

    /**
     * Ticking the box selects every node and unticking it deselects them all, then the totals are
     * recalculated. The tree listeners detach this listener while they set the box themselves, so
     * their changes do not select or deselect the whole tree again.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (treeRoot != null) {
                if (isChecked) {
                    treeView.selectAll(true);
                } else {
                    treeView.deselectAll();
                }
                recalculateTotals();
            }
        }
    };

    @Override
    public void onDataLoaded(Object data) {
        // The controller is expected to deliver a ShoppingCartModel; any other type throws
        // ClassCastException here.
        ShoppingCartModel cartModel = (ShoppingCartModel) data;
        handleCartResult(cartModel);
    }

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller gets this fragment as its callback target. onDestroy clears that target
        // later.
        shoppingCartController = new ShoppingCartController(this);
        // Registering is what lets the two onEvent methods receive posts. The matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        swipeContainer.setColorSchemeResources(R.color.cart_refresh_1,
                R.color.cart_refresh_2, R.color.cart_refresh_3, R.color.cart_refresh_4);
        swipeContainer.setOnRefreshListener(this);
        // setFlags replaces the paint's whole flag set with the strike-through flag, so the
        // original price is drawn crossed out.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        svCart.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {

            }

            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

            }

            @Override
            public void onDownMotionEvent() {

            }
        });
        ViewHelper.setGone(checkBox, false);
        // The listener is attached only after the views are set up, so the box cannot fire before
        // treeRoot exists.
        checkBox.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first cart load starts here, once the views and the controller both exist.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is shown only when a request was actually started. Without a controller it
        // is simply stopped.
        if (shoppingCartController != null) {
            shoppingCartController.refresh();
            swipeContainer.setRefreshing(true);
        } else {
            swipeContainer.setRefreshing(false);
        }
    }


    /**
     * A null model only stops the spinner. A successful model with no cart list shows the empty
     * view. A failed model shows its own message, or the generic error text when that message is
     * empty.
     */
    public void handleCartResult(ShoppingCartModel cartModel) {
        swipeContainer.setRefreshing(false);
        if (cartModel != null) {
            if (cartModel.success) {

                if (cartModel.info != null && cartModel.info.shoppingCartList != null) {
                    buildCartTree(cartModel);
                } else {
                    ViewHelper.setGone(llEmpty, false);
                }
            } else {
                if (StringHelper.isNotEmpty(cartModel.message)) {
                    ToastHelper.show(getActivity(), cartModel.message);
                } else {
                    ToastHelper.show(getActivity(), getString(R.string.activity_error));
                }
            }
        }
    }

    private void buildCartTree(ShoppingCartModel model) {
        // On page 1 the old tree view is removed. On any other page the new tree view is added
        // beside the existing ones, and treeRoot is replaced in both cases.
        if (shoppingCartController.getCurrentPage() == 1) {
            flTreeView.removeAllViews();
        }
        treeRoot = TreeNode.root();
        for (ShoppingCart sp : model.info.shoppingCartList) {
            for (ShoppingCartCommodityList sc : sp.commodityList) {
                // specInfo joins at most the first two spec pairs. For example, one pair gives
                // "Color:Red", two pairs give "Color:Red; Size:M", and a third pair is ignored. No
                // specs give an empty string, and null items are skipped.
                String specInfo = "";
                if (sc != null) {
                    if (sc.specColumnValues != null && sc.specColumnValues.size() > 0) {
                        if (sc.specColumnValues.size() == 1) {
                            specInfo = sc.specColumnValues.get(0).columnName + ":" + sc.specColumnValues.get(0).columnValue;
                        } else if (sc.specColumnValues.size() > 1) {
                            specInfo = sc.specColumnValues.get(0).columnName + ":" + sc.specColumnValues.get(0).columnValue + "; "
                                    + sc.specColumnValues.get(1).columnName + ":" + sc.specColumnValues.get(1).columnValue;
                        }
                    }
                    sc.specInfo = specInfo;
                }
            }
        }
        // This holds the model's own list, so removals in onEvent(TreeNode) change the same list
        // that recalculateTotals and goToConfirmOrder read.
        shoppingCarts = model.info.shoppingCartList;
        addCartNodes(shoppingCarts);
        treeView = new AndroidTreeView(getActivity(), treeRoot);
        // Auto toggle and selection mode let a tap on a node change its selection and fire the
        // listeners set in addCartNodes.
        treeView.setUseAutoToggle(true);
        treeView.setSelectionModeEnabled(true);
        flTreeView.addView(treeView.getView());
        // If the box was ticked, setChecked(false) fires checkedListener, which deselects the new
        // tree and recalculates the totals.
        resetTotals();
        // update UI when empty cart
        if (shoppingCarts != null && shoppingCarts.size() == 0) {
            ViewHelper.setGone(llEmpty, false);
        } else {
            ViewHelper.setGone(llEmpty, true);
        }
    }

    private void resetTotals() {
        originalTotal = 0;
        currentTotal = 0;
        selectedCount = 0;
        updatePriceViews();
        checkBox.setChecked(false);
    }

    /**
     * Builds one expanded header node per non-null cart, with one child node per non-null
     * commodity, and hangs each header under treeRoot. Null carts and null items get no node.
     */
    private void addCartNodes(ArrayList<ShoppingCart> shoppingCartList) {
        if (shoppingCartList != null && shoppingCartList.size() > 0) {
            for (ShoppingCart cartList : shoppingCartList) {
                if (cartList != null) {
                    final ShoppingCartHeaderHolder holder = new ShoppingCartHeaderHolder(getActivity());
                    final SelectableTreeNode node = new SelectableTreeNode(cartList);
                    node.setViewHolder(holder);
                    node.setExpanded(true);
                    node.setSelectedChangeListener(new SelectableTreeNode.TreeNodeSelectedChangeListener() {
                        @Override
                        public void onSelectedChange(TreeNode treeNode, boolean nodeSelected) {
                            // The listener is removed before setting the box so that syncing it
                            // does not run selectAll or deselectAll. It is put back afterwards.
                            if (SelectableTreeNode.isAllChildrenSelected(treeRoot)) {
                                checkBox.setOnCheckedChangeListener(null);
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setOnCheckedChangeListener(null);
                                checkBox.setChecked(false);
                            }
                            checkBox.setOnCheckedChangeListener(checkedListener);
                        }
                    });

                    for (ShoppingCartCommodityList cart : cartList.commodityList) {
                        if (cart != null) {
                            final ShoppingCartContentHolder contentHolder = new ShoppingCartContentHolder(getActivity());
                            final SelectableTreeNode contentNode = new SelectableTreeNode(cart);
                            contentNode.setViewHolder(contentHolder);
                            contentNode.setSelectedChangeListener(new SelectableTreeNode.TreeNodeSelectedChangeListener() {
                                @Override
                                public void onSelectedChange(TreeNode treeNode, boolean selected) {
                                    // The header's selection is reset from isAllChildrenSelected(node)
                                    // after every item change. Its holder is then refreshed so the
                                    // header view shows the new state.
                                    if (SelectableTreeNode.isAllChildrenSelected(node)) {
                                        node.setSelected(true);
                                    } else {
                                        node.setSelected(false);
                                    }
                                    holder.syncSelection();
                                    // Totals are recalculated on every item change, after the
                                    // header state has been corrected.
                                    recalculateTotals();

                                }
                            });
                            node.addChild(contentNode);
                        }
                    }
                    treeRoot.addChild(node);
                }
            }


        }

    }

    /**
     * A cart whose isItemSelected flag is set counts all of its items. Any other cart counts only
     * items with isSelected set. Shelved items are left out in both cases. For example, price
     * "12.50" with count "2" adds 25.00 and 2 items. Price and count are strings, so a null or
     * non-numeric value throws while the totals are being summed.
     */
    final void recalculateTotals() {
        if (shoppingCarts != null) {
            originalTotal = 0;
            currentTotal = 0;
            selectedCount = 0;
            for (ShoppingCart sc : shoppingCarts) {
                if (sc.isItemSelected) {
                    for (ShoppingCartCommodityList content : sc.commodityList) {
                        if (!content.isShelves()) {
                            originalTotal += Double.valueOf(content.specOriginalPrice) * Double.valueOf(content.commodityCount);
                            currentTotal += Double.valueOf(content.specCurrentPrice) * Double.valueOf(content.commodityCount);
                            selectedCount = selectedCount + Integer.valueOf(content.commodityCount);
                        }
                    }
                } else {
                    for (ShoppingCartCommodityList content : sc.commodityList) {
                        if (content.isSelected && !content.isShelves()) {
                            originalTotal += Double.valueOf(content.specOriginalPrice) * Double.valueOf(content.commodityCount);
                            currentTotal += Double.valueOf(content.specCurrentPrice) * Double.valueOf(content.commodityCount);
                            selectedCount = selectedCount + Integer.valueOf(content.commodityCount);
                        }
                    }
                }
            }
            // The views are updated only when a cart list exists. Before the first load the values
            // from resetTotals remain.
            updatePriceViews();
        }

    }

    private void updatePriceViews() {
        // Both totals are rounded to two decimals before being placed into the money string.
        tvOriginalPrice.setText(String.format(getString(R.string.money), String.format("%.2f", originalTotal)));
        tvAllPrice.setText(String.format(getString(R.string.money), String.format("%.2f", currentTotal)));
        tvApply.setText(String.format(getString(R.string.final_apply), String.valueOf(selectedCount)));
    }


    @Override
    public void onLoadFailed() {
        // A network failure stops the spinner and shows the generic error text, but leaves any
        // tree already shown in place.
        swipeContainer.setRefreshing(false);
        ToastHelper.show(getActivity(), getString(R.string.activity_error));
    }

    @SuppressWarnings("unused")
    public void onEvent(TreeNode node) {
        if (treeView != null && node != null) {
            // If node.getParent() is left with no children, it is removed from the tree as well. Its
            // value is also dropped from shoppingCarts, so the totals and the empty check no
            // longer see that cart.
            treeView.removeNode(node);
            if (node.getParent() != null) {
                if (node.getParent().getChildren().size() == 0) {
                    treeView.removeNode(node.getParent());
                    if (shoppingCarts != null) {
                        shoppingCarts.remove((ShoppingCart) node.getParent().getValue());
                    }

                } else if (node.getParent().getChildren().size() == 1 && SelectableTreeNode.isAllChildrenSelected(node.getParent())) {
                    node.getParent().setSelected(true);
                    if (node.getParent().getViewHolder() instanceof ShoppingCartHeaderHolder) {
                        ((ShoppingCartHeaderHolder) node.getParent().getViewHolder()).syncSelection();
                    }

                }
            }
            // The select-all box is only ever ticked here, never unticked, and its listener is
            // detached so ticking it does not reselect the whole tree.
            if (SelectableTreeNode.isAllChildrenSelected(treeRoot)) {
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(true);
                checkBox.setOnCheckedChangeListener(checkedListener);
            }

            if (shoppingCarts != null && shoppingCarts.size() == 0) {
                ViewHelper.setGone(llEmpty, false);
            }

            // Totals are recalculated last, after the removed nodes and carts are gone, so the
            // removed items drop out of the sums.
            recalculateTotals();
        }
    }


    @SuppressWarnings("unused")
    public void onEvent(String event) {
        // Three string commands are handled: a full reload, a totals refresh, and closing the host
        // activity. Any other string is ignored, and a null event throws.
        if (event.equals("refreshShoppingCart")) {
            onRefresh();
        } else if (event.equals("refreshShoppingCartOrderMoney")) {
            recalculateTotals();
        } else if (event.equals("refreshShoppingCartFinish")) {
            getActivity().finish();
        }
    }


    /**
     * Builds one new cart per source cart that has at least one selected, unshelved item. Only
     * that cart's header fields and those items are copied. Unlike recalculateTotals, this checks
     * only each item's own isSelected flag.
     */
    private void goToConfirmOrder() {
        if (shoppingCarts != null) {
            selectedCarts.clear();
            ShoppingCart shoppingCart;
            for (ShoppingCart sc : shoppingCarts) {
                shoppingCart = null;
                for (ShoppingCartCommodityList content : sc.commodityList) {
                    if (content.isSelected && !content.isShelves()) {
                        if (shoppingCart == null) {
                            shoppingCart = new ShoppingCart();
                            shoppingCart.brandId = sc.brandId;
                            shoppingCart.mallName = sc.mallName;
                            shoppingCart.mallId = sc.mallId;
                            shoppingCart.brandName = sc.brandName;
                            shoppingCart.commodityList = new ArrayList<>();
                            shoppingCart.shopId = sc.shopId;
                            shoppingCart.shopIM = sc.shopIM;
                            shoppingCart.shopName = sc.shopName;
                        }
                        shoppingCart.commodityList.add(content);
                    }
                }
                if (shoppingCart != null) {
                    selectedCarts.add(shoppingCart);
                }
            }
        }
        // The prices sent are the totals from the last recalculation, not a fresh sum of
        // selectedCarts.
        if (selectedCarts.size() > 0) {
            CommodityResultDataParam dataParam = new CommodityResultDataParam();
            dataParam.currentPrice = currentTotal;
            dataParam.originalPrice = originalTotal;
            dataParam.shoppingCarts = selectedCarts;
            Intent intent = new Intent(getActivity(), ConfirmCommodityOrderActivity.class);
            // The extras class loader lets the Parcelable parameter object be rebuilt when the
            // extras are read.
            intent.setExtrasClassLoader(CommodityResultDataParam.class.getClassLoader());
            intent.putExtra("data", dataParam);
            startActivity(intent);
        } else {
            // If nothing is selected, the user gets a reminder toast instead of moving to the next
            // screen.
            ToastHelper.show(getActivity(),R.string.forget_choose);
        }

    }

    /**
     * The view injector calls this when the apply button is clicked.
     */
    void onApplyOrders() {
        goToConfirmOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking starts and ends with resume and pause, using the TAG from
        // BaseFragment.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to a destroyed fragment. Clearing the
        // controller's listener stops late responses from reaching it.
        EventBus.getDefault().unregister(this);
        if (shoppingCartController != null) {
            shoppingCartController.setListener(null);
        }
    }

    void onGoToHomeShops() {
        // Posts three strings over EventBus, then opens the commodity screen and closes the
        // current activity.
        EventBus.getDefault().post("gotoHomeProduct");
        EventBus.getDefault().post(CommoditySearchResultFragment.FINISH_ACTION);
        EventBus.getDefault().post("finishCommodityDetailFragment");
        Intent intent = new Intent(getActivity(), ShoppingCommodityActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
