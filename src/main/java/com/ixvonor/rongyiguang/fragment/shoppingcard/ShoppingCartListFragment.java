/*
 * Shows the user's shopping cart grouped by shop in a pull-to-refresh list, and keeps the
 * select-all icon, total price and selected count in the bottom bar in step with the adapter's
 * check states. Cart actions go to the server through lazily created controllers. The fragment
 * itself listens for the cart list load, while separate listeners handle order creation, deletion,
 * count updates and guide changes; each of those clears isRequesting and the progress dialog
 * before acting on the result. Deletions and logins lead to a full reload through EventBus, and
 * onDestroy detaches every controller listener and unregisters from the bus.
 */
package com.ixvonor.rongyiguang.fragment.shoppingcard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ShoppingCardAdapter;
import com.ixvonor.rongyiguang.adapter.ShoppingCardAdapter$OnOrderStatusChangeListener;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ChangeGuideInfo;
import com.ixvonor.rongyiguang.bean.ShoppingCardCommodity;
import com.ixvonor.rongyiguang.bean.ShoppingCardShopInfo;
import com.ixvonor.rongyiguang.event.DeleteOrderCommodityEvent;
import com.ixvonor.rongyiguang.event.RefreshShoppingCardEvent;
import com.ixvonor.rongyiguang.event.UpdateShoppingCartCountEvent;
import com.ixvonor.rongyiguang.event.UserLoginEvent;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.ShoppingCardModel;
import com.ixvonor.rongyiguang.model.ShoppingCardOrderModerModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.shoppingcard.ChangeShoppingCartShopGuideController;
import com.ixvonor.rongyiguang.network.controller.shoppingcard.ShoppingCardDeleteCommodityController;
import com.ixvonor.rongyiguang.network.controller.shoppingcard.ShoppingCardListController;
import com.ixvonor.rongyiguang.network.controller.shoppingcard.ShoppingCardOrderModerController;
import com.ixvonor.rongyiguang.network.controller.shoppingcard.UpdateShoppingCartCommodityCountController;
import com.ixvonor.rongyiguang.param.ChangeShoppingCartShopGuideParam;
import com.ixvonor.rongyiguang.param.DeleteShoppingCardCommodityParam;
import com.ixvonor.rongyiguang.param.ShoppingCardCreateOrderModerParam;
import com.ixvonor.rongyiguang.param.UpdateCommodityCountParam;
import com.ixvonor.rongyiguang.ui.ConfirmCommodityOrderActivity;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.ui.ShoppingGuideChooseActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 购物车列表
 */
public class ShoppingCartListFragment extends BaseViewPagerFragment implements UiDisplayListener<ShoppingCardModel> {

    /**
     * View fields are filled by the generated view injector and nulled on reset, so they are null
     * outside the view's lifetime; the load handlers check recycleView before touching any view.
     */
    SuperRecyclerView recycleView;
    ImageView checkBox;
    TextView allPriceView;
    TextView applyButton;
    LinearLayout bottomActionLayout;

    /**
     * Set true when a request starts, and set back to false in both callbacks of the order,
     * delete, update-count and guide listeners. User actions that check it are ignored while it is
     * true.
     */
    boolean isRequesting;
    /**
     * True by default and overwritten from the arguments. Decides whether the empty-view browse
     * button only posts "gotoHome" or starts the home activity first.
     */
    boolean isHomeCart = true;
    ShoppingCardAdapter adapter;
    /**
     * shopPosition and commodityPosition record which item the pending count update targets, so
     * updateCountCallback can write the new count back into that commodity after a success.
     */
    int shopPosition;
    int commodityPosition;
    /**
     * Created once and reused for every count change. Its commodityCount holds the requested
     * count, which the success handler copies into the local commodity.
     */
    UpdateCommodityCountParam updateCountParam;
    /**
     * The guide picked in the guide chooser, held until the server confirms the change so the
     * matching shop row can be updated in place.
     */
    ChangeGuideInfo guideInfo;

    /**
     * Cart entry id taken from the last DeleteOrderCommodityEvent. It is deleted when the context
     * menu item with group 0 and id 0 is selected.
     */
    private String shopCartId;
    /**
     * totalPrice and checkedCount are zeroed and summed again on each selection change, then shown
     * through showTotal.
     */
    private double totalPrice;
    private int checkedCount;
    /**
     * Mirrors the select-all icon. toggleSelectAll flips it, and setAllChecked keeps the flag and
     * the icon in sync.
     */
    private boolean isChecked;
    protected boolean needRefresh;

    /**
     * Each controller is created on first use and then reused, and each one that exists has its
     * listener detached in onDestroy.
     */
    private ShoppingCardListController cartListController;
    private ShoppingCardDeleteCommodityController deleteController;
    private ShoppingCardOrderModerController orderModerController;
    private UpdateShoppingCartCommodityCountController updateCountController;
    private ChangeShoppingCartShopGuideController changeGuideController;


    /**
     * Handles the order creation response. A success with ids opens order confirmation; a failure
     * shows one of two choice dialogs for specific error codes, or otherwise a toast.
     */
    private UiDisplayListener<ShoppingCardOrderModerModel> orderModerCallback = new UiDisplayListener<ShoppingCardOrderModerModel>() {
        @Override
        public void onDataLoaded(ShoppingCardOrderModerModel result) {
            handleOrderResult(result);
        }

        @Override
        public void onLoadFailed() {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.common_error_message);
        }


        public void handleOrderResult(final ShoppingCardOrderModerModel model) {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            if (model != null) {
                if (model.isSuccess()) {
                    // The confirmation screen gets the id list under "data" and "isCartOrder" set
                    // to true. A success with a null or empty list does nothing beyond closing the
                    // progress dialog.
                    if (model.result != null && model.result.data != null && model.result.data.orderModerIdList != null && model
                            .result.data.orderModerIdList.size() > 0) {
                        Intent intent = new Intent(getActivity(), ConfirmCommodityOrderActivity.class);
                        intent.putStringArrayListExtra("data", model.result.data
                                .orderModerIdList);
                        intent.putExtra("isCartOrder", true);
                        startActivity(intent);
                    }
                } else {
                    // For this error code, the positive button deletes cart items by the guideIds
                    // returned in the result through deleteCommodities. The negative button only
                    // closes the dialog.
                    if (model.meta != null && model.meta.errno == 1062002) {
                        new AlertDialog.Builder(getActivity()).setMessage(model.getMetaMessage())
                                .setPositiveButton(getActivity().getString(R.string.quit), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (model.result != null && model.result.data != null) {
                                            deleteCommodities(model.result.data.guideIds);
                                        }
                                    }
                                }).setNegativeButton(getActivity().getString(R.string.modify), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else if (model.meta != null && model.meta.errno == 1066008) {
                        // For this error code, the two buttons pass true or false to
                        // uncheckUnsupportedWay and then recompute the totals, so the bottom bar
                        // matches the trimmed selection.
                        new AlertDialog.Builder(getActivity()).setMessage(model.getMetaMessage())
                                .setPositiveButton(getActivity().getString(R.string.commodity_order_self_fetch), new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (adapter != null) {
                                            adapter.uncheckUnsupportedWay(true);
                                            refreshSelection();
                                        }
                                    }
                                })
                                .setNegativeButton(getActivity().getString(R.string.commodity_order_send), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (adapter != null) {
                                            adapter.uncheckUnsupportedWay(false);
                                            refreshSelection();
                                        }
                                    }
                                }).create().show();
                    } else {
                        // Falls back to the generic error text when the server message is empty.
                        // Every result handler below uses the same fallback.
                        String message = model.getMetaMessage();
                        if (StringHelper.isEmpty(message)) {
                            message = getString(R.string.common_error_message);
                        }
                        ToastHelper.show(getActivity(), message);
                    }
                }
            } else {
                ToastHelper.show(getActivity(), R.string.common_error_message);
            }
        }

    };
    /**
     * Handles deletion by cart id or by guide ids. A success posts RefreshShoppingCardEvent, which
     * this fragment receives itself and answers by reloading the whole cart.
     */
    private UiDisplayListener<BaseMetaModel> deleteCallback = new UiDisplayListener<BaseMetaModel>() {

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            handleDeleteResult(result);
        }

        @Override
        public void onLoadFailed() {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.common_error_message);
        }


        public void handleDeleteResult(final BaseMetaModel model) {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            if (model != null) {
                if (model.isSuccess()) {
                    EventBus.getDefault().post(new RefreshShoppingCardEvent());
                } else {
                    String message = model.getMetaMessage();
                    if (StringHelper.isEmpty(message)) {
                        message = getString(R.string.common_error_message);
                    }
                    ToastHelper.show(getActivity(), message);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.common_error_message);
            }
        }

    };
    /**
     * Handles a count change. A success updates only the local commodity, without reloading the
     * cart.
     */
    private UiDisplayListener<BaseMetaModel> updateCountCallback = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onDataLoaded(BaseMetaModel result) {
            handleUpdateCountResult(result);
        }

        @Override
        public void onLoadFailed() {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.common_error_message);
        }

        public void handleUpdateCountResult(final BaseMetaModel model) {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            if (model != null) {
                if (model.isSuccess()) {
                    // The shop and commodity indexes are checked against the current adapter
                    // contents before writing. If the checks fail, the successful result is
                    // dropped silently.
                    if (adapter.getItem(shopPosition) != null && adapter.getItem(shopPosition).commodityList != null && adapter
                            .getItem(shopPosition).commodityList.size() > 0 && commodityPosition >= 0 && commodityPosition < adapter
                            .getItem(shopPosition).commodityList.size()) {
                        adapter.getItem(shopPosition).commodityList.get(commodityPosition).commodityCount = updateCountParam
                                .commodityCount;
                        // Totals are recomputed only when the updated commodity's own isCheck is
                        // set.
                        if (adapter.getItem(shopPosition).commodityList.get(commodityPosition).isCheck) {
                            refreshSelection();
                        }
                    }

                } else {
                    String message = model.getMetaMessage();
                    if (StringHelper.isEmpty(message)) {
                        message = getString(R.string.common_error_message);
                    }
                    ToastHelper.show(getActivity(), message);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.common_error_message);
            }
        }

    };
    /**
     * Handles a guide change. On success the saved guideInfo is copied into the shop row found by
     * shopId, and only that row is redrawn. If guideInfo is null or the shop is no longer in the
     * list, the whole cart is reloaded instead.
     */
    private UiDisplayListener<BaseMetaModel> guideCallback = new UiDisplayListener<BaseMetaModel>() {

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            handleGuideResult(result);
        }

        @Override
        public void onLoadFailed() {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.common_error_message);
        }


        public void handleGuideResult(final BaseMetaModel model) {
            isRequesting = false;
            ProgressDialogHelper.dismissCurrent();
            if (model != null) {
                if (model.isSuccess()) {
                    if (guideInfo != null) {
                        int position = adapter.findShopPosition(guideInfo.shopId);
                        if (position >= 0) {
                            ShoppingCardShopInfo shopInfo = adapter.getItem(position);
                            shopInfo.guideImId = guideInfo.guideImId;
                            shopInfo.guideId = guideInfo.guideId;
                            shopInfo.guideLogo = guideInfo.guideLogo;
                            shopInfo.guideName = guideInfo.guideName;
                            adapter.notifyItemChanged(position);
                        } else {
                            loadCart();
                        }
                    } else {
                        loadCart();
                    }
                } else {
                    String message = model.getMetaMessage();
                    if (StringHelper.isEmpty(message)) {
                        message = getString(R.string.common_error_message);
                    }
                    ToastHelper.show(getActivity(), message);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.common_error_message);
            }
        }

    };

    /**
     * Passes both flags through the arguments Bundle so they survive fragment re-creation;
     * onCreate reads them back.
     */
    public static ShoppingCartListFragment newInstance(boolean isNeedRefresh, boolean isHomeShoppingCart) {
        ShoppingCartListFragment shoppingCartListFragment = new ShoppingCartListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedRefresh", isNeedRefresh);
        bundle.putBoolean("isHomeShoppingCart", isHomeShoppingCart);
        shoppingCartListFragment.setArguments(bundle);
        return shoppingCartListFragment;
    }

    /**
     * Overrides the base pager fragment's load step; here it only requests the cart list.
     */
    @Override
    protected void loadData() {
        loadCart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simpl_list;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy. The onEvent methods therefore run
     * for the fragment's whole life, including after its view is gone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            needRefresh = getArguments().getBoolean("isNeedRefresh", false);
            // Without arguments the field defaults stay: needRefresh false and isHomeCart true.
            isHomeCart = getArguments().getBoolean("isHomeShoppingCart", true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Must run after the views are injected, because initRecycleView uses recycleView. The adapter
     * is created here but attached to the list only when the first load result or failure arrives.
     */
    private void initViews() {
        initRecycleView();

        adapter = new ShoppingCardAdapter(getActivity());
        // The adapter reports selection changes, delete requests, count changes and shop taps
        // through this listener.
        adapter.setOrderStatusListener(new ShoppingCardAdapter$OnOrderStatusChangeListener() {
            @Override
            public void onOrderChanged() {
                refreshSelection();
            }

            // Deletes the commodity at the given position by its cart id. It does so only when no
            // request is running and both indexes are in range.
            @Override
            public void onItemChanged(int shopPosition, int commodityPosition) {
                if (!isRequesting && adapter.getItem(shopPosition) != null && adapter.getItem(shopPosition).commodityList
                        != null && adapter.getItem(shopPosition).commodityList.size() > 0 && commodityPosition >=
                        0 && commodityPosition < adapter.getItem(shopPosition).commodityList.size()) {
                    ShoppingCardCommodity shoppingCardCommodity = adapter.getItem(shopPosition).commodityList.get
                            (commodityPosition);
                    if (shoppingCardCommodity != null) {
                        deleteCommodity(shoppingCardCommodity.shopCartId);
                    }

                }
            }

            // Records the target positions and the old and new counts, then sends the update.
            // count is the new value; commodityPreCount keeps the count currently held locally.
            @Override
            public void onCommodityChanged(int shopPosition, int commodityPosition, int count) {
                LogUtils.d(TAG, "shopPosition = " + shopPosition);
                LogUtils.d(TAG, "commodityPosition = " + commodityPosition);
                LogUtils.d(TAG, "count = " + count);
                if (!isRequesting && adapter.getItem(shopPosition) != null && adapter.getItem(shopPosition)
                        .commodityList != null && adapter.getItem(shopPosition).commodityList.size() > 0 &&
                        commodityPosition >= 0 && commodityPosition < adapter.getItem(shopPosition).commodityList
                        .size()) {
                    // The single parameter object is overwritten on each change, so only the
                    // latest change is remembered.
                    if (updateCountParam == null) {
                        updateCountParam = new UpdateCommodityCountParam();
                    }
                    ShoppingCardCommodity shoppingCardCommodity = adapter.getItem(shopPosition).commodityList.get
                            (commodityPosition);
                    if (shoppingCardCommodity != null) {
                        updateCountParam.shopCartId = shoppingCardCommodity.shopCartId;
                        updateCountParam.commodityCount = count;
                        updateCountParam.commodityPreCount = shoppingCardCommodity.commodityCount;
                        ShoppingCartListFragment.this.shopPosition = shopPosition;
                        ShoppingCartListFragment.this.commodityPosition = commodityPosition;
                        updateCommodityCount();
                    }
                }
            }

            // Opens the guide chooser for the tapped shop with its current guideId. Shops without
            // a shopId are ignored.
            @Override
            public void onShopChanged(int position) {
                ShoppingCardShopInfo shoppingCardShopInfo = adapter.getItem(position);
                if (shoppingCardShopInfo != null) {
                    if (StringHelper.isNotEmpty(shoppingCardShopInfo.shopId)) {
                        chooseGuide(shoppingCardShopInfo.guideId, shoppingCardShopInfo.shopId, shoppingCardShopInfo
                                .shopName);
                    }
                }
            }
        });
    }


    /**
     * Pull-to-refresh reloads the whole cart. The more-listener calls loadMore, which only resets
     * the more-progress state, so cart contents come only from loadCart.
     */
    private void initRecycleView() {
        LogUtils.d(TAG, "RecycleRefreshBaseFragment -- mRecycleView ==" + recycleView);
        recycleView.setRefreshingColorResources(R.color.md_blue_500, R.color.md_green_500, R.color
                .md_orange_500, R.color.md_red_500);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCart();
            }
        });
        recycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                loadMore();
            }
        }, 1);
        recycleView.setLoadingMore(true);
        // 购物车 为空 点击逛逛 返回首页
        recycleView.getEmptyView().findViewById(R.id.vBtnBrowser).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the home cart only the "gotoHome" event is posted. Elsewhere the home
                // activity is started first, and the same event is posted after it.
                if (isHomeCart) {
                    EventBus.getDefault().post("gotoHome");
                } else {
                    Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    EventBus.getDefault().post("gotoHome");
                }
            }
        });
    }

    /**
     * Only stores the cart id. The delete itself happens later, from the context menu.
     */
    public void onEvent(DeleteOrderCommodityEvent event) {
        if (event != null) {
            shopCartId = event.shopCardId;
        }
    }

    /**
     * Any non-null refresh event reloads the entire cart, including the one posted after this
     * fragment's own deletions.
     */
    public void onEvent(RefreshShoppingCardEvent event) {
        if (event != null) {
            loadCart();
        }
    }

    /**
     * A login reloads the cart so it shows the newly signed-in user's items.
     */
    public void onEvent(UserLoginEvent event) {
        if (event != null) {
            loadCart();
        }
    }

    /**
     * Only item 0 of group 0 deletes, and nothing happens while another request is running. The
     * call still falls through to the superclass either way.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getGroupId() == 0 && item.getItemId() == 0 && !isRequesting) {
            deleteCommodity(shopCartId);
        }
        return super.onContextItemSelected(item);
    }


    /**
     * The cart is also loaded here, independently of loadData.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCart();
    }

    /**
     * Each call sends a new list request. This fragment is the controller's listener, so results
     * arrive in onDataLoaded or onLoadFailed.
     */
    final void loadCart() {
        if (cartListController == null) {
            cartListController = new ShoppingCardListController(this);
        }
        cartListController.load();
    }


    /**
     * Does not request any data; it only hides the more progress indicator and resets the
     * loading-more state.
     */
    final void loadMore() {
        if (recycleView != null) {
            recycleView.hideMoreProgress();
            recycleView.setLoadingMore(true);
        }
    }

    @Override
    public void onDataLoaded(ShoppingCardModel result) {
        handleCartResult(result);
    }

    /**
     * Stops both progress indicators, attaches the adapter on the first result, and replaces the
     * list contents on success. When the view is gone it only clears the inherited loaded flag and
     * touches no views.
     */
    public void handleCartResult(final ShoppingCardModel model) {
        if (recycleView != null) {
            recycleView.hideMoreProgress();
            recycleView.getSwipeToRefresh().setRefreshing(false);
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
            }
            if (model != null) {
                if (model.isSuccess()) {
                    // The list is cleared on any success, so a success that returns no shops
                    // leaves the list empty.
                    adapter.clearItems();
                    if (model.result != null && model.result.data != null) {
                        if (model.result.data.shoppingCartList != null && model.result.data
                                .shoppingCartList.size() > 0) {
                            adapter.addItems(model.result.data.shoppingCartList);
                            // A fresh list starts unchecked with zeroed totals. These resets run
                            // only when at least one shop was returned.
                            setAllChecked(false);
                            totalPrice = 0.0;
                            checkedCount = 0;
                            showTotal(totalPrice, checkedCount);
                        }
                        // Posted whenever data is present, including an empty cart, with the
                        // server's cartCommodityNum.
                        EventBus.getDefault().post(new UpdateShoppingCartCountEvent(model
                                .result.data.cartCommodityNum));
                    }
                } else {
                    String message = model.getMetaMessage();
                    if (StringHelper.isEmpty(message)) {
                        message = getString(R.string.common_error_message);
                    }
                    ToastHelper.show(getActivity(), message);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.common_error_message);
            }
            // Hides the bottom action bar when the adapter holds no shops, after both success and
            // failure.
            bottomActionLayout.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View
                    .VISIBLE);
        } else {
            loaded = false;
        }

    }

    /**
     * Failure keeps whatever the adapter already shows, stops the indicators, and still toasts
     * even when the view is gone.
     */
    @Override
    public void onLoadFailed() {
        if (recycleView != null) {
            recycleView.hideMoreProgress();
            recycleView.getSwipeToRefresh().setRefreshing(false);
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
            }
            bottomActionLayout.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View
                    .VISIBLE);
        } else {
            loaded = false;
        }
        ToastHelper.show(getActivity(), R.string.common_error_message);
    }

    /**
     * Flips the select-all state, pushes it to every item through the adapter, then recomputes the
     * totals. When selecting, every active commodity counts, with its quantity capped at stock.
     * For example, price 12.5 with count 5 and stock 3 adds 12.5 × 3 = 37.5 and one to
     * checkedCount.
     */
    void toggleSelectAll() {
        if (adapter != null) {
            isChecked = !isChecked;
            adapter.setAllChecked(isChecked);
            setAllChecked(isChecked);
            if (!isChecked) {
                totalPrice = 0.0;
                checkedCount = 0;
                showTotal(totalPrice, checkedCount);
            } else {
                totalPrice = 0.0;
                checkedCount = 0;
                for (ShoppingCardShopInfo shop : adapter.getItems()) {
                    for (ShoppingCardCommodity commodity : shop.commodityList) {
                        if (commodity.isActiveCommodity()) {
                            checkedCount++;
                            int count = commodity.commodityCount > commodity.commodityStock ? commodity.commodityStock :
                                    commodity.commodityCount;
                            totalPrice += commodity.commodityCurrentPrice * count;
                        }
                    }
                }

                showTotal(totalPrice, checkedCount);
            }
        }
    }

    /**
     * Changes only the flag and the icon; the adapter items are left as they are.
     */
    private void setAllChecked(boolean isChecked) {
        this.isChecked = isChecked;
        checkBox.setImageResource(isChecked ? R.drawable.btn_select : R.drawable.btn_select_un);
    }

    /**
     * The adapter builds the order parameter. A null parameter or an empty shopCart list shows a
     * hint to choose items instead of submitting.
     */
    void onApplyOrder() {
        if (adapter != null) {
            ShoppingCardCreateOrderModerParam param = adapter.buildCreateOrderParam();
            if (param != null && param.shopCart != null && param.shopCart.size() > 0) {
                submitOrder(param);
            } else {
                ToastHelper.show(getActivity(), getActivity().getString(R.string
                        .commodity_order_choose_info));
            }
        }
    }

    /**
     * Ignored while another request is running. The progress dialog is shown and the flag set
     * before setParam, and orderModerCallback clears both.
     */
    private void submitOrder(ShoppingCardCreateOrderModerParam param) {
        if (!isRequesting) {
            if (orderModerController == null) {
                orderModerController = new ShoppingCardOrderModerController(orderModerCallback);
            }
            ProgressDialogHelper.showDefault(getActivity());
            isRequesting = true;
            orderModerController.setParam(param);
        }
    }

    /**
     * Totals are zeroed and summed only when the adapter has items. With no items, showTotal
     * redisplays the current field values.
     */
    protected void refreshSelection() {
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
            totalPrice = 0.0;
            checkedCount = 0;
            boolean isCheckAll = checkAllSelected();
            setAllChecked(isCheckAll);
        }
        showTotal(totalPrice, checkedCount);

    }

    /**
     * Adds into checkedCount and totalPrice as a side effect, so callers must zero them first.
     * Returns false as soon as any unchecked shop holds an active commodity. Example: checked shop
     * A with one item at price 10 and count 2, and unchecked shop B with a checked item at price
     * 3, count 4 and stock 1, give total 23, count 2, and a return value of false.
     */
    private boolean checkAllSelected() {
        boolean isAll = true;
        for (ShoppingCardShopInfo shop : adapter.getItems()) {
            if (!shop.isCheck) {
                if (shop.commodityList != null && shop.commodityList.size() > 0) {
                    for (ShoppingCardCommodity commodity : shop.commodityList) {
                        if (commodity.isActiveCommodity()) {
                            if (isAll) {
                                isAll = false;
                            }
                            if (commodity.isCheck) {
                                checkedCount++;
                                int count = commodity.commodityCount > commodity.commodityStock ? commodity.commodityStock :
                                        commodity.commodityCount;
                                totalPrice += commodity.commodityCurrentPrice * count;
                            }
                        }
                    }
                }

            } else {
                // A checked shop counts every active commodity, whatever each commodity's own
                // isCheck says.
                for (ShoppingCardCommodity commodity : shop.commodityList) {
                    if (commodity.isActiveCommodity()) {
                        checkedCount++;
                        int count = commodity.commodityCount > commodity.commodityStock ? commodity.commodityStock :
                                commodity.commodityCount;
                        totalPrice += commodity.commodityCurrentPrice * count;
                    }
                }
            }
        }
        return isAll;
    }

    /**
     * The price goes into the common_price format with two decimals, and the selected count goes
     * into the apply button label.
     */
    private void showTotal(double totalPrice, int selectedCount) {
        allPriceView.setText(String.format(getString(R.string.common_price), Utils.formatTwoDecimals(totalPrice)));
        applyButton.setText(String.format(getString(R.string.common_confirm_commodity_count), String.valueOf
                (selectedCount)));
    }

    /**
     * Removes every cart item tied to the given guide ids. A null or empty list does nothing.
     */
    final void deleteCommodities(ArrayList<String> guideIds) {
        if (guideIds != null && guideIds.size() > 0) {
            if (deleteController == null) {
                deleteController = new ShoppingCardDeleteCommodityController(deleteCallback);
            }
            ProgressDialogHelper.showDefault(getActivity());
            deleteController.setParam(buildDeleteByGuideIdsParam(guideIds));
            isRequesting = true;
        }
    }


    /**
     * An empty or null cart id is ignored, without a dialog or request.
     */
    final void deleteCommodity(String shopCartId) {
        LogUtils.d(TAG, "shopCartId = " + shopCartId);
        if (StringHelper.isNotEmpty(shopCartId)) {
            if (deleteController == null) {
                deleteController = new ShoppingCardDeleteCommodityController(deleteCallback);
            }
            ProgressDialogHelper.showDefault(getActivity());
            deleteController.setParam(buildDeleteByCartIdParam(shopCartId));
            isRequesting = true;
        }
    }


    public DeleteShoppingCardCommodityParam buildDeleteByCartIdParam(String shopCartId) {
        DeleteShoppingCardCommodityParam param = new DeleteShoppingCardCommodityParam();
        param.type = "1"; //根据shopCartId删除购物车商品
        param.shopCartId = shopCartId;
        return param;
    }


    public DeleteShoppingCardCommodityParam buildDeleteByGuideIdsParam(ArrayList<String> guideIds) {
        DeleteShoppingCardCommodityParam param = new DeleteShoppingCardCommodityParam();
        param.type = "3"; //根据导购的id (guideId) 删除商品
        param.guideIds = guideIds;
        return param;
    }

    /**
     * Unlike the other requests, this shows no progress dialog and does not set isRequesting,
     * though updateCountCallback still clears both.
     */
    final void updateCommodityCount() {
        if (updateCountParam != null) {
            if (updateCountController == null) {
                updateCountController = new UpdateShoppingCartCommodityCountController(updateCountCallback);
            }
            updateCountController.setParam(updateCountParam);
        }
    }

    /**
     * Request code 0 is the one onActivityResult handles. An empty shopId opens nothing.
     */
    final void chooseGuide(String guideId, String shopId, String shopName) {
        if (StringHelper.isNotEmpty(shopId)) {
            Intent intent = new Intent(getActivity(), ShoppingGuideChooseActivity.class);
            intent.putExtra("id", shopId);
            intent.putExtra("shoppingGuideId", guideId);
            intent.putExtra("title", shopName);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Only request 0 with RESULT_OK is handled here; anything else goes to the superclass. guideId
     * and shopId must both be non-empty, while the other extras are stored as they are, even if
     * null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(TAG, "requestCode = " + requestCode);
        LogUtils.d(TAG, "resultCode = " + resultCode);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String guideId = data.getStringExtra("shoppingGuideId");
                String shopId = data.getStringExtra("shopId");
                String id = data.getStringExtra("id");
                String guideNickName = data.getStringExtra("shoppingGuideNickName");
                String logo = data.getStringExtra("logo");
                LogUtils.d(TAG, "guideId = " + guideId);
                LogUtils.d(TAG, "shopId = " + shopId);
                if (StringHelper.isNotEmpty(guideId) && StringHelper.isNotEmpty(shopId)) {
                    // guideInfo is replaced before the request so guideCallback can apply it on
                    // success. If a request is already running, changeShopGuide does nothing, but
                    // guideInfo has still been replaced.
                    guideInfo = new ChangeGuideInfo();
                    guideInfo.guideId = guideId;
                    guideInfo.shopId = shopId;
                    guideInfo.guideImId = id;
                    guideInfo.guideName = guideNickName;
                    guideInfo.guideLogo = logo;
                    changeShopGuide(guideId, shopId);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void changeShopGuide(String guideId, String shopId) {
        if (!isRequesting) {
            if (changeGuideController == null) {
                changeGuideController = new ChangeShoppingCartShopGuideController(guideCallback);
            }
            // The flag is set before the dialog and the request, matching the order that
            // guideCallback undoes.
            isRequesting = true;
            ProgressDialogHelper.showDefault(getContext());
            ChangeShoppingCartShopGuideParam param = new ChangeShoppingCartShopGuideParam();
            param.guideId = guideId;
            param.shopId = shopId;
            changeGuideController.setParam(param);
        }
    }

    /**
     * Clears the listener of each controller created so far, then unregisters from EventBus to
     * match the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deleteController != null) {
            deleteController.setListener(null);
        }
        if (cartListController != null) {
            cartListController.setListener(null);
        }
        if (orderModerController != null) {
            orderModerController.setListener(null);
        }
        if (updateCountController != null) {
            updateCountController.setListener(null);
        }
        if(changeGuideController!=null){
            changeGuideController.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }


}
