/*
 * Side panel of the commodity detail screen where the user picks a specification and a quantity,
 * then adds to the cart or buys now. onCreate starts a spec request whose reply reaches
 * onSpecLoaded, which builds a tree of Category nodes from the in-stock specs, one level per spec
 * column, and one CommoditySpecView row per level. The commodity detail, shop info and mode
 * strings arrive as EventBus events. Picking a leaf sets specId, maxCount and the prices, and
 * posts cartParam; the quantity controls do nothing useful until specId is set. Cart and order
 * requests run through controllers whose callbacks dismiss the progress dialog and post events
 * that close the drawer.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Category;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.bean.CommodityShopInfo;
import com.ixvonor.rongyiguang.bean.CommoditySpecList;
import com.ixvonor.rongyiguang.bean.SpecColumnValues;
import com.ixvonor.rongyiguang.event.AddShoppingCartEvent;
import com.ixvonor.rongyiguang.event.RefreshShoppingCardEvent;
import com.ixvonor.rongyiguang.event.UserLoginEvent;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.CommoditySpecModel;
import com.ixvonor.rongyiguang.model.ConfirmOrderModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.AddShoppingCartController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommoditySpecController;
import com.ixvonor.rongyiguang.network.controller.myorder.SubmitOrderModelController;
import com.ixvonor.rongyiguang.param.AddShoppingCartParam;
import com.ixvonor.rongyiguang.param.CommodityCategoryParam;
import com.ixvonor.rongyiguang.param.SubmitOrderModelParam;
import com.ixvonor.rongyiguang.ui.ConfirmCommodityOrderActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CommoditySpecView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 商品详情中打开的侧边栏。
 *
 */
public class CommodityCategoryFragment extends BaseFragment implements UiDisplayListener<CommoditySpecModel> {

    /**
     * Read from the "id" argument; it keys the spec request and is copied into cartParam and the
     * cart request.
     */
    String commodityId;

    // 商品详情
    private CommodityDetail commodityDetail;

    /**
     * Exists only when the "id" argument is non-empty; while it is null, loadSpecs does nothing
     * and no spec rows are built.
     */
    private CommoditySpecController specController;

    // 加入购物车
    private AddShoppingCartController addCartController;

    // 一键购买
    private SubmitOrderModelController submitOrderController;

    // 确定按钮要执行的操作：1 加入购物车，2 立即购买
    private int pendingAction = -1;

    /**
     * Latest non-null shop info from the bus; its shopId goes into submitted orders, and without
     * it the order carries no shopId.
     */
    private CommodityShopInfo shopInfo;

    /**
     * The view fields below are filled by the view injector and must be bound before any event
     * handler or callback touches them.
     */
    ImageView pictureView;

    TextView currentPriceView;

    TextView originalPriceView;

    TextView infoView;

    TextView orderMaxNumView;

    ImageView subView;

    TextView numberView;

    ImageView addView;

    TextView addCartView;

    // 选择的规格
    LinearLayout specLayout;

    // 商品是否有货。
    TextView commodityEmptyView;

    // 确定按钮。
    TextView commitView;

    // 可以为您推荐
    LinearLayout recommendLayout;

    /**
     * Upper bound for orderCount: the selected spec's stock capped at 999, for example stock 1500
     * gives 999 and stock 12 gives 12. It stays at 1 until a spec is chosen.
     */
    long maxCount = 1;

    // 规格视图
    ArrayList<CommoditySpecView> specViews = new ArrayList<>();

    /**
     * 记录当前选择的商品规格id
     */
    String specId;

    /**
     * bullId of the last received detail, used as the guide id when no shoppingGuideId was passed
     * in.
     */
    private String detailBullId;
    private String shoppingGuideId;
    /**
     * Set on every add-to-cart attempt so that a later UserLoginEvent retries the add; cleared
     * when the cart request succeeds or fails.
     */
    boolean waitingLogin = false;

    // 规格类别
    ArrayList<Category> categories = new ArrayList<>();

    //  购买数量
    int orderCount = 1;

    //参数
    CommodityCategoryParam cartParam = new CommodityCategoryParam();

    /**
     * Stores both ids as arguments, so onCreate can read them again when the fragment is
     * recreated.
     */
    public static CommodityCategoryFragment newInstance(String id, String shoppingguideid) {
        CommodityCategoryFragment fragment = new CommodityCategoryFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("shoppingGuideId", shoppingguideid);
        fragment.setArguments(args);
        return fragment;
    }

    public CommodityCategoryFragment() {
        // 侧边栏必须要有空的构造器，否则当被回收重新创建时会抛错。
    }



    /**
     * Registering with the bus here pairs with the unregister in onDestroy, so events are
     * delivered for the whole life of the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commodityId = getArguments().getString("id");
            shoppingGuideId = getArguments().getString("shoppingGuideId");
            if (StringHelper.isNotEmpty(commodityId)) {
                specController = new CommoditySpecController(commodityId, this);
            }
        }

        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sidebar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * EventBus picks the handler by parameter type, so only posts of a CommodityDetail land here.
     * A status of 0 shows the out-of-stock note, and the price labels show the detail's ranges
     * until a spec is picked.
     */
    public void onEvent(CommodityDetail detail) {
        if (detail != null) {
            commodityDetail = detail;
            detailBullId = commodityDetail.bullId;
            if (commodityDetail.commodityStatus == 0) {
                commodityEmptyView.setVisibility(View.VISIBLE);
            } else {
                commodityEmptyView.setVisibility(View.GONE);
            }
            setCurrentPriceText(commodityDetail.commodityCPriceMax, commodityDetail.commodityCPriceMin);
            setOriginalPriceText(commodityDetail.commodityOPriceMax, commodityDetail.commodityOPriceMin);

            // Only the first picture is shown. A null or empty list leaves the image untouched,
            // while an empty first entry shows the default drawable.
            if (commodityDetail.commodityPicList != null && commodityDetail.commodityPicList.length > 0) {
                String picture = commodityDetail.commodityPicList[0];
                if (StringHelper.isNotEmpty(picture)) {
                    Picasso.with(getActivity())
                            .load(picture)
                            .placeholder(R.drawable.ic_default_commodity).error(R.drawable.ic_default_commodity)
                            .into(pictureView);
                } else {
                    pictureView.setImageResource(R.drawable.ic_default_commodity);
                }
            }
        }
    }

    public void onEvent(CommodityShopInfo info) {
        if (info != null) {
            shopInfo = info;
        }
    }

    /**
     * Mode strings set what the confirm button does: "addShoppingCart" arms action 1, "onPayNow"
     * arms action 2, and both show the button. "onCategory" or null hides it, and any other string
     * changes nothing.
     */
    public void onEvent(String str) {
        if (str != null) {
            if ("addShoppingCart".equals(str)) {
                pendingAction = 1;
                commitView.setVisibility(View.VISIBLE);
            } else if ("onPayNow".equals(str)) {
                pendingAction = 2;
                commitView.setVisibility(View.VISIBLE);
            } else if ("onCategory".equals(str)) {
                commitView.setVisibility(View.GONE);
            }
        } else {
            commitView.setVisibility(View.GONE);
        }
    }

    /**
     * A real range shows both ends with min first; otherwise only min is shown. For example, max
     * 59.0 and min 39.0 give the two-value format with "39.0" and "59.0", since
     * String.valueOf(double) always keeps a decimal part.
     */
    private void setCurrentPriceText(double maxPrice, double minPrice) {
        if (maxPrice > minPrice) {
            currentPriceView.setText(String.format(getString(R.string.rmb_sign_two_value_price),
                    String.valueOf(minPrice), String.valueOf(maxPrice)));
        } else {
            currentPriceView.setText(String.format(getString(R.string.rmb_sign_price),
                    String.valueOf(minPrice)));
        }
    }

    private void setOriginalPriceText(double maxPrice, double minPrice) {
        // setFlags replaces all paint flags with strike-through only, marking the original price
        // as crossed out.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (maxPrice > minPrice) {
            originalPriceView.setText(String.format(getString(R.string.original_price_range_format),
                    String.valueOf(minPrice), String.valueOf(maxPrice)));

        } else {
            originalPriceView.setText(String.format(getString(R.string.original_price_format),
                    String.valueOf(minPrice)));
        }
    }

    private void initViews() {
        // The confirm button stays hidden until a mode string arrives.
        commitView.setVisibility(View.GONE);
        addCartView.setText(getString(R.string.addto_shopping_cart));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spec request starts once the activity exists; the reply arrives in onDataLoaded or
        // onLoadFailed.
        loadSpecs();
    }

    private void loadSpecs() {
        if (specController != null) {
            specController.reload();
        }
    }

    /**
     * 减少订单数量
     */
    void subOrderNum() {
        // The quantity can only change after a spec is chosen, because maxCount comes from that
        // spec; the count never drops below 1.
        if (StringHelper.isEmpty(specId)) {
            // 需要先选择规格
            ToastHelper.show(getActivity(), getString(R.string.choose_specification_first));
        } else {
            if (orderCount > 1) {
                --orderCount;
                refreshOrderState();
            }
        }
    }

    /**
     * 增加订单数量
     */
    void addOrderNum() {
        if (StringHelper.isEmpty(specId)) {
            // 需要先选择规格
            ToastHelper.show(getActivity(), getString(R.string.choose_specification_first));
        } else {
            // The count grows only while it is below maxCount, so it stops at the selected spec's
            // stock or 999.
            if (orderCount < maxCount) {
                ++orderCount;
                refreshOrderState();
            }
        }
    }

    /**
     * 输入订单数量
     */
    void editOrderNum() {
        if (StringHelper.isEmpty(specId)) {
            // 需要先选择规格
            ToastHelper.show(getActivity(), getString(R.string.choose_specification_first));
        } else {
            // The dialog's custom view holds the text field read in onPositive.
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_num, null);
            final MaterialEditText text = (MaterialEditText) dialogView.findViewById(R.id.edittext);

            new MaterialDialog.Builder(getActivity()).title(getActivity().getString(R.string.order_num)).positiveText(getActivity().getString(R.string.commit_order)).positiveColor(getActivity().getResources().getColor(R.color.red)).negativeText(getActivity().getString(R.string.cancel)).negativeColor(getActivity().getResources().getColor(R.color.red)).cancelable(true).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // 点击了确定按钮
                    if (StringHelper.isEmpty(StringHelper.getText(text))) {
                        ToastHelper.show(getActivity(), R.string.order_num_should_not_empty);
                    }

                    // A non-numeric or too-long entry shows the 999 limit message and keeps the
                    // old count. Example with maxCount 20: "0" is rejected as below 1, "50" as
                    // more than stock, "1200" as above 999, and "7" is applied. A value within
                    // 1..maxCount fits in int because maxCount is at most 999.
                    if (StringHelper.isNotEmpty(StringHelper.getText(text))) {
                        long inputNum;
                        try {
                            inputNum = Long.parseLong(StringHelper.getText(text));
                        } catch (NumberFormatException e) {
                            ToastHelper.show(getActivity(), R.string.the_max_order_num_is_999);
                            return;
                        }
                        if (inputNum < 1) {
                            ToastHelper.show(getActivity(), getString(R.string.order_num_should_not_be_less_1));
                        } else if (inputNum > maxCount) {
                            if (inputNum > 999) {
                                ToastHelper.show(getActivity(), R.string.the_max_order_num_is_999);
                            } else {
                                ToastHelper.show(getActivity(), getActivity().getString(R.string.stock_is_not_enough));
                            }

                        } else if (inputNum < maxCount && inputNum > 999) {
                            ToastHelper.show(getActivity(), R.string.the_max_order_num_is_999);
                        } else {
                            orderCount = (int) inputNum;
                            refreshOrderState();
                        }
                    }
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }
            }).customView(dialogView, false).show();
        }
    }

    /**
     * Updates the plus/minus icons for the new count, then rereads the last spec row's selection
     * to refresh the stock limit, prices and cartParam. A count of 1 shows minus as disabled; a
     * count of 999 or maxCount disables plus.
     */
    final void refreshOrderState() {
        if (orderCount == 1) {
            addView.setEnabled(true);
            addView.setImageResource(R.drawable.ic_add_order);
            subView.setImageResource(R.drawable.ic_sub_order_disabled);
        } else if (orderCount == 999 || orderCount == maxCount) {
            addView.setEnabled(false);
            addView.setImageResource(R.drawable.ic_add_order_disabled);
            subView.setImageResource(R.drawable.ic_sub_order);
        } else {
            addView.setEnabled(true);
            addView.setImageResource(R.drawable.ic_add_order);
            subView.setImageResource(R.drawable.ic_sub_order);
        }
        numberView.setText(String.valueOf(orderCount));

        // 刷新最大购买库存
        if (specViews != null && specViews.size() > 0) {
            CommoditySpecView view = specViews.get(specViews.size() - 1);
            Category category = view.getSelectSpec();

            if (category != null) {// 商品有规格（有规格的商品一定有库存）
                long maxValue = category.specStock;
                // The same rule as selectCategory: the stock capped at 999.
                maxCount = (maxValue > 999 ? 999 : maxValue);
                orderMaxNumView.setText(String.format(getString(R.string.order_stock_count),
                        (int) category.specStock));

                // 显示当前选择的产品规格的价格
                setCurrentPriceText(Double.valueOf(category.specCurrentPrice), Double.valueOf(category.specCurrentPrice));
                setOriginalPriceText(Double.parseDouble(category.specOriginalPrice),
                        Double.parseDouble(category.specOriginalPrice));

                //插入 cartParam
                cartParam.commodityId = commodityId;
                cartParam.specStock = maxCount;
                cartParam.count = orderCount;
                cartParam.specInfo = getSpecInfo();
                cartParam.commoditySpecId = category.specId;
                cartParam.specStock = category.specStock;
                cartParam.specCurrentPrice = category.specCurrentPrice;
                cartParam.specOriginalPrice = category.specOriginalPrice;

                specId = cartParam.commoditySpecId;
                // Broadcasts the updated selection and count on the default bus.
                EventBus.getDefault().post(cartParam);
            }
        }
    }

    private void checkAndSubmitOrder() {
        // Proceeds only when requireLogin returns true; an order also needs a chosen spec and a
        // received detail.
        if (Utils.requireLogin(getActivity())) {
            if (StringHelper.isNotEmpty(specId) && commodityDetail != null) {
                submitOrder();
            } else {
                ToastHelper.show(getActivity(), getActivity().getString(R.string.spec_not_selected));
            }
        }
    }

    /**
     * The controller is created on first use and reused. The request holds one order line: the
     * detail's commodityId, cartParam.count and specId.
     */
    private void submitOrder() {
        if (submitOrderController == null) {
            submitOrderController = new SubmitOrderModelController(submitCallback);
        }

        SubmitOrderModelParam param = new SubmitOrderModelParam();
        if (shopInfo != null && StringHelper.isNotEmpty(shopInfo.shopId)) {
            param.shopId = shopInfo.shopId;
        }

        // 导购id：优先使用传入的导购id，否则使用 bullId。
        if (StringHelper.isNotEmpty(shoppingGuideId)) {
            param.guideId = shoppingGuideId;
        } else if (StringHelper.isNotEmpty(detailBullId)) {
            param.guideId = detailBullId;
        }

        param.ordeDetailModel = new ArrayList<>();
        SubmitOrderModelParam.OrderDetailModel model = new SubmitOrderModelParam.OrderDetailModel();
        model.commodityId = commodityDetail.commodityId;
        model.num = cartParam.count;
        model.specId = specId;
        param.ordeDetailModel.add(model);

        submitOrderController.submitParam = param;
        // The dialog is closed by submitCallback on both success and failure.
        ProgressDialogHelper.showDefault(getActivity());
        submitOrderController.loadData();
    }

    void addShoppingCart() {
        doAddToCart();
    }

    /**
     * waitingLogin is set before the login check, so if the user is sent to log in, the
     * UserLoginEvent handler repeats this call.
     */
    private void doAddToCart() {
        waitingLogin = true;
        if (Utils.requireLogin(getActivity())) {
            if (StringHelper.isNotEmpty(specId)) {
                if (addCartController == null) {
                    addCartController = new AddShoppingCartController(addCartCallback);
                }

                ProgressDialogHelper.showDefault(getActivity());
                addCartController.addToCart(buildCartParam());
            } else {
                ToastHelper.show(getActivity(), getActivity().getString(R.string.spec_not_selected));
            }
        }
    }

    /**
     * Retries the add only if an attempt was cut short for login and has not yet finished.
     */
    public void onEvent(UserLoginEvent event) {
        if (event != null) {
            if (waitingLogin) {
                doAddToCart();
            }
        }
    }

    /**
     * Uses the mode armed by the last mode string; with the initial -1 a tap does nothing.
     */
    void commit() {
        if (pendingAction == 1) {// addShoppingCart
            doAddToCart();
        } else if (pendingAction == 2) {// onPayNow
            checkAndSubmitOrder();
        }
    }

    void addCart() {
        doAddToCart();
    }

    void buyNow() {
        checkAndSubmitOrder();
    }

    /**
     * Takes the count from orderCount, unlike submitOrder, which reads cartParam.count.
     */
    private AddShoppingCartParam buildCartParam() {
        AddShoppingCartParam param = new AddShoppingCartParam();
        param.commodityId = commodityId;
        param.commodityCount = orderCount;
        param.specId = specId;

        return param;
    }

    /**
     * On success with info, opens the confirmation screen with a one-element list holding the new
     * order model id, then posts the close-drawer event. Success with null info only closes the
     * progress dialog.
     */
    private UiDisplayListener<ConfirmOrderModel> submitCallback = new UiDisplayListener<ConfirmOrderModel>() {
        @Override
        public void onDataLoaded(ConfirmOrderModel data) {
            handleOrderModel(data);
        }

        public void handleOrderModel(ConfirmOrderModel data) {
            ProgressDialogHelper.dismissCurrent();
            if (data != null && data.success) {
                if (data.info != null) {
                    Intent intent = new Intent(getActivity(), ConfirmCommodityOrderActivity.class);
                    ArrayList<String> orderList = new ArrayList<>();
                    orderList.add(data.info.orderModelId);
                    intent.putExtra("data", orderList);
                    startActivity(intent);

                    EventBus.getDefault().post(CommodityDetailFragment.closeDrawerEvent);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.couldNotLoadDataFromServer);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.couldNotLoadDataFromServer);
        }
    };

    @Override
    public void onDataLoaded(CommoditySpecModel smr) {
        onSpecLoaded(smr);
    }

    /**
     * Detaching the controllers' listeners keeps late replies from calling into this fragment
     * after it is destroyed; unregister ends bus delivery.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (specController != null) {
            specController.setListener(null);
        }

        if (addCartController != null) {
            addCartController.setListener(null);
        }

        if (submitOrderController != null) {
            submitOrderController.setListener(null);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(getActivity(), R.string.couldNotLoadDataFromServer);
    }

    /**
     * Specs with zero stock are dropped before the tree is built. If none remain, buildCategories
     * returns early and the existing rows stay. A failed reply shows the server message only when
     * it is non-empty.
     */
    public void onSpecLoaded(CommoditySpecModel cmr) {
        if (cmr != null) {
            if (cmr.success) {
                ArrayList<CommoditySpecList> models = new ArrayList<>();
                for (int i = 0; i < cmr.info.commoditySpecList.size(); ++i) {
                    if (cmr.info.commoditySpecList.get(i).specStock > 0) {
                        models.add(cmr.info.commoditySpecList.get(i));
                    }
                }
                buildCategories(models);
            } else {
                if (StringHelper.isNotEmpty(cmr.message)) {
                    ToastHelper.show(getActivity(), cmr.message);
                }
            }
        }
    }

    private UiDisplayListener<BaseMetaModel> addCartCallback = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onDataLoaded(BaseMetaModel data) {
            handleAddCartResult(data);
        }

        public void handleAddCartResult(BaseMetaModel model) {
            ProgressDialogHelper.dismissCurrent();

            if (model != null) {
                if (model.isSuccess()) {
                    ToastHelper.show(getActivity(), R.string.add_cart_success);

                    // 把购买的数量保存
                    AddShoppingCartEvent event = new AddShoppingCartEvent();
                    // The event carries the close-drawer tag and the count just added.
                    event.tag = CommodityDetailFragment.closeDrawerEvent;
                    event.commodityNum = orderCount;
                    waitingLogin = false;
                    EventBus.getDefault().post(event);

                    //通知购物车刷新状态
                    EventBus.getDefault().post(new RefreshShoppingCardEvent());


                } else {
                    // Shows the server's message, or the generic failure text when the message is
                    // empty.
                    String content = model.getMetaMessage();
                    if (StringHelper.isEmpty(content)) {
                        content = getString(R.string.add_cart_fail);
                    }

                    ToastHelper.show(getActivity(), content);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.add_cart_fail);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.add_cart_fail);
            waitingLogin = false;
        }
    };

    /**
     * Row titles come from the first spec's column names whose values are non-empty. Example:
     * specs (Red,S), (Red,M) and (Blue,S) give top nodes Red and Blue, with Red holding S and M
     * and Blue holding S.
     */
    private void buildCategories(ArrayList<CommoditySpecList> models) {
        if (models != null && models.size() > 0) {
            // 获取规格名称
            ArrayList<String> titles = new ArrayList<>();
            if (models.get(0).specColumnValues != null && models.get(0).specColumnValues.size() > 0) {
                for (int i = 0; i < models.get(0).specColumnValues.size(); ++i) {
                    if (StringHelper.isNotEmpty(models.get(0).specColumnValues.get(i).columnValue)) {
                        titles.add(models.get(0).specColumnValues.get(i).columnName);
                    }
                }
            }

            // Cleared before rebuilding so a second spec reply does not add duplicate nodes.
            categories.clear();
            for (CommoditySpecList model : models) {
                if (model.specColumnValues != null && model.specColumnValues.size() > 0) {
                    // Top-level nodes are matched by the first column value, so specs that share
                    // it share a node.
                    int index = indexOfCategory(categories, model.specColumnValues.get(0).columnValue);// 先找规格的栏目
                    Category category;
                    if (index == -1) {// 没有找到了
                        category = new Category();
                        categories.add(category);
                    } else {
                        category = categories.get(index);
                    }
                    buildCategoryTree(model.specColumnValues, 0, category, model);
                }
            }

            buildSpecViews(titles);
        }
    }

    /**
     * Builds one row per non-empty title. With empty positions, findSubCategories follows index 0
     * at each level, matching the preselection of 0 on the upper rows. The last row auto-selects
     * only when it has a single option.
     */
    private void buildSpecViews(ArrayList<String> titles) {
        specLayout.removeAllViews();
        specViews.clear();
        for (int i = 0; i < titles.size(); ++i) {
            if (StringHelper.isNotEmpty(titles.get(i))) {
                final CommoditySpecView view = new CommoditySpecView(getActivity());
                ArrayList<Integer> selectedPositions = new ArrayList<>();
                ArrayList<Category> subs = findSubCategories(i, 0, selectedPositions, categories);
                view.setTitleAndSpecs(titles.get(i), subs);
                view.setSpecIndex(i);
                if (i == titles.size() - 1) {
                    if (subs.size() == 1) {
                        view.setCurrentSpecPosition(0);
                        selectCategory(subs.get(0));
                    } else {
                        view.setCurrentSpecPosition(-1);
                    }

                } else {
                    view.setCurrentSpecPosition(0);
                }
                view.setSelectOnClickListener(new OnRecyclerViewClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A tap on an upper row rebuilds every row below it from the positions
                        // chosen so far. A tap on the last row selects that leaf.
                        int currentIndex = view.getSpecIndex();
                        if (currentIndex < specViews.size() - 1) {
                            // 后面的规格需要联动
                            ArrayList<Integer> positions = new ArrayList<>();
                            for (int i = 0; i <= currentIndex; ++i) {
                                positions.add(specViews.get(i).getCurrentSpecPosition());
                            }

                            // Rows after the tapped one are not in positions, so findSubCategories
                            // falls back to index 0 for them, the same index they are reset to.
                            for (int i = currentIndex + 1; i < specViews.size(); ++i) {
                                ArrayList<Category> subs = findSubCategories(i, 0, positions, categories);
                                specViews.get(i).setSpecs(subs);
                                if (i == specViews.size() - 1) {
                                    if (subs.size() == 1) {
                                        specViews.get(i).setCurrentSpecPosition(0);
                                        selectCategory(subs.get(0));
                                    } else {
                                        // Several leaves remain, so the selection is cleared:
                                        // specId and specInfo are emptied and cartParam is
                                        // reposted so listeners drop the old spec.
                                        specViews.get(i).setCurrentSpecPosition(-1);
                                        cartParam.specInfo = "";
                                        specId = "";
                                        cartParam.commodityId = commodityId;
                                        EventBus.getDefault().post(cartParam);
                                    }
                                } else {
                                    specViews.get(i).setCurrentSpecPosition(0);
                                }
                            }
                        } else {
                            Category category = view.getSelectSpec();
                            selectCategory(category);
                        }


                        // Runs after every tap so the summary text follows the rows.
                        refreshSpecInfo();
                    }
                });
                specLayout.addView(view);
                specViews.add(view);
            }
        }
        refreshSpecInfo();
    }

    /**
     * Each new leaf resets the count to 1 and sets the minus icon to disabled. Example: stock 5
     * gives maxCount 5, and the label shows 5.
     */
    private void selectCategory(Category category) {
        if (category != null) {
            long maxValue = category.specStock;
            maxCount = (maxValue > 999 ? 999 : maxValue);// 购买数量取规格中库存与999的最小值。

            orderCount = 1;// 重置购买数量。
            addView.setEnabled(true);
            addView.setImageResource(R.drawable.ic_add_order);
            subView.setImageResource(R.drawable.ic_sub_order_disabled);
            numberView.setText(String.valueOf(orderCount));

            orderMaxNumView.setText(String.format(getString(R.string.order_stock_count),
                    (int) category.specStock));

            // 显示当前选择的产品规格的价格
            setCurrentPriceText(Double.valueOf(category.specCurrentPrice), Double.valueOf(category.specCurrentPrice));
            setOriginalPriceText(Double.parseDouble(category.specOriginalPrice),
                    Double.parseDouble(category.specOriginalPrice));

            cartParam.commodityId = commodityId;
            cartParam.specStock = maxCount;
            cartParam.count = orderCount;
            cartParam.specInfo = getSpecInfo();
            cartParam.commoditySpecId = category.specId;
            cartParam.specStock = category.specStock;
            cartParam.specCurrentPrice = category.specCurrentPrice;
            cartParam.specOriginalPrice = category.specOriginalPrice;

            specId = cartParam.commoditySpecId;
            EventBus.getDefault().post(cartParam);
        }
    }

    /**
     * Falls back to the "please select" text when no row gives any text.
     */
    final void refreshSpecInfo() {
        String specInfo = getSpecInfo();
        if (StringHelper.isNotEmpty(specInfo)) {
            infoView.setText(specInfo);
        } else {
            infoView.setText(R.string.please_select_specification);
        }
    }

    /**
     * Joins the current text of every row in order, adding no separator; rows with nothing
     * selected add whatever getCurrentSpecInfo returns for them.
     */
    private String getSpecInfo() {
        String info = "";
        for (int i = 0; i < specViews.size(); ++i) {
            info += specViews.get(i).getCurrentSpecInfo();
        }

        return info;
    }

    /**
     * Walks down one level per call until currentIndex reaches index, taking
     * positions[currentIndex], or 0 when positions is shorter. Example: index 2 with positions
     * [1,0] returns categories[1].subCategory[0].subCategory.
     */
    private ArrayList<Category> findSubCategories(int index, int currentIndex, ArrayList<Integer> positions,
                                                  ArrayList<Category> categories) {
        if (index != currentIndex && index > currentIndex) {
            int position = 0;
            if (currentIndex < positions.size()) {
                position = positions.get(currentIndex);
            }

            return findSubCategories(index, currentIndex + 1, positions, categories.get(position).subCategory);
        } else {
            return categories;
        }
    }

    /**
     * Walks the spec's column values, finding or creating the child keyed by the next value. At
     * the last value it stores the spec id, prices, stock and name on the leaf and returns that
     * leaf. For a single-column spec, the top node itself is the leaf.
     */
    private Category buildCategoryTree(ArrayList<SpecColumnValues> models, int index, Category category,
                                       CommoditySpecList model) {
        if (index == models.size() - 1) {// 最后一个
            if (category != null) {
                // 保存规格 id 和价格
                category.specId = model.specId;
                category.specCurrentPrice = model.specCurrentPrice;
                category.specOriginalPrice = model.specOriginalPrice;
                category.specStock = model.specStock;
                category.name = models.get(index).columnValue;
            }
        } else if (index >= 0 && index < models.size() - 1) {
            if (category.subCategory == null) {
                category.subCategory = new ArrayList<>();
            }
            int subCategoryIndex = indexOfCategory(category.subCategory, model.specColumnValues.get(index + 1).columnValue);
            Category subCategory = null;
            if (subCategoryIndex == -1) {
                subCategory = new Category();
                // A parent's name is set when its first child is created, which is when it first
                // becomes an intermediate node.
                category.name = models.get(index).columnValue;
                category.subCategory.add(subCategory);
            } else {
                subCategory = category.subCategory.get(subCategoryIndex);
            }

            category = buildCategoryTree(models, index + 1, subCategory, model);
        }

        return category;
    }

    /**
     * Linear search by name; name must be non-null because equals is called on it.
     */
    private int indexOfCategory(ArrayList<Category> categories, String name) {
        int count = categories.size();
        for (int i = 0; i < count; ++i) {
            if (name.equals(categories.get(i).name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause under the same TAG for the
        // analytics agent.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
