/*
 * Shows a commodity's picture, prices and in-stock size and colour options, and opens a chat with
 * the shop's guide or a guide chooser when the seller is contacted. Loading runs as a chain:
 * onActivityCreated starts the detail request, the detail callback records the shop id and reloads
 * the spec request, and the spec callback (success or failure) then requests the shop info. The
 * detail and shop info results are kept in public fields that openChatOrGuideChooser needs before
 * it will start either activity. EventBus events for a login or a guide change reload the shop
 * info for the stored shop id.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Account;
import com.ixvonor.rongyiguang.bean.CategoryColor;
import com.ixvonor.rongyiguang.bean.CategorySize;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.bean.CommodityShopInfo;
import com.ixvonor.rongyiguang.bean.CommoditySpecList;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.model.CommodityDetailModel;
import com.ixvonor.rongyiguang.model.CommodityShopInfoModel;
import com.ixvonor.rongyiguang.model.CommoditySpecModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityDetailController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityShopInfoController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommoditySpecController;
import com.ixvonor.rongyiguang.param.ShopIdParam;
import com.ixvonor.rongyiguang.ui.ShoppingGuideChooseActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import butterknife.InjectView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The fragment is itself the spec controller's listener, while detail and shop info results go to
 * the two anonymous listeners declared near the end of the class.
 */
public class CommodityCategoryScanFragment extends BaseFragment implements UiDisplayListener {
    @InjectView(R.id.frag_category_img_preview)
    ImageView pictureView;
    @InjectView(R.id.frag_category_tv_price_current)
    TextView currentPriceView;
    @InjectView(R.id.frag_category_tv_price_original)
    TextView originalPriceView;
    @InjectView(R.id.frag_category_label_size)
    TextView sizeLabel;
    @InjectView(R.id.frag_category_tv_size_list)
    TextView sizeListView;
    @InjectView(R.id.frag_category_label_color)
    TextView colorLabel;
    @InjectView(R.id.frag_category_tv_color_list)
    TextView colorListView;
    @InjectView(R.id.frag_category_tv_name)
    TextView nameView;
    /**
     * Set only by a successful detail response with non-null info; stays null until then, and
     * contacting the seller does nothing while it is null.
     */
    public CommodityDetail commodityDetail;
    /**
     * Set only by a successful shop info response with non-null info; its guideId and imId choose
     * between the chat screen and the guide chooser.
     */
    public CommodityShopInfo shopInfo;
    private CommodityDetailController detailController;
    private CommodityShopInfoController shopInfoController;
    private CommoditySpecController specController;
    /**
     * Filled from the detail response, so it is still null if the spec or shop info request runs
     * before any detail has arrived.
     */
    String shopId;
    private String commodityId;
    /**
     * Rebuilt on each buildSpecViews call; each entry is one size, carrying either its own spec
     * data or a list of colour variants.
     */
    private ArrayList<CategorySize> sizes = new ArrayList<>();
    /**
     * True when the first in-stock spec has exactly one column, false when it has two or more; it
     * keeps its last value when the list is empty.
     */
    public boolean singleSpec = false;
    /**
     * Built as "name/" pieces per in-stock size, then shown without its trailing slash.
     */
    private String stockSummary = "";
    private String sizeName;
    private String colorName;
    /**
     * Distinct names of in-stock colours in the order first met, shown joined with "/".
     */
    private ArrayList<String> colorNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_category_scan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an "id" argument, or with an empty one, neither controller is created and the
        // loaders below do nothing.
        if (getArguments() != null) {
            commodityId = getArguments().getString("id");

            if (StringHelper.isNotEmpty(commodityId)) {
                specController = new CommoditySpecController(commodityId, this);
                detailController = new CommodityDetailController(commodityId, detailListener);
            }
        }

        // Registered here and unregistered in onDestroy, so the two onEvent methods receive events
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the detail request starts here; the spec request is started from the detail
        // callback.
        loadDetail();
    }

    private void loadDetail() {
        if (detailController != null) {
            detailController.reload();
        }
    }

    /**
     * Shows the first picture, with a placeholder that is also used on load error, and sets both
     * price lines; the picture is left alone when the list is null or empty.
     */
    final void bindDetail(CommodityDetail detail) {
        if (detail.commodityPicList != null && detail.commodityPicList.length > 0)
            Picasso.with(getActivity()).
                    load(detail.commodityPicList[0])
                    .placeholder(getActivity().getResources().getDrawable(R.drawable.bg_pic_empty))
                    .error(getActivity().getResources().getDrawable(R.drawable.bg_pic_empty))
                    .into(pictureView);

        // A range is shown only when the maximum is strictly greater, e.g. min 99 and max 129 give
        // the range format with "99" and "129", while equal values use the single format with the
        // minimum.
        if (detail.commodityCPriceMax > detail.commodityCPriceMin)
            currentPriceView.setText(String.format(getString(R.string.commodity_price_range),
                    String.valueOf(detail.commodityCPriceMin), String.valueOf(detail.commodityCPriceMax)));
        else
            currentPriceView.setText(String.format(getString(R.string.commodity_price_single), String.valueOf(detail.commodityCPriceMin)));

        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The original price follows the same range rule as the current price.
        if (detail.commodityOPriceMax > detail.commodityOPriceMin)
            originalPriceView.setText(String.format(getString(R.string.commodity_price_range),
                    String.valueOf(detail.commodityOPriceMin), String.valueOf(detail.commodityOPriceMax)));
        else
            originalPriceView.setText(String.format(getString(R.string.commodity_price_single), String.valueOf(detail.commodityOPriceMin)));
    }

    private void loadShopInfo(String shopId) {
        // Created once on first use and reused by later reloads, such as those triggered by login
        // or guide events.
        if (shopInfoController == null) {
            shopInfoController = new CommodityShopInfoController(shopInfoListener);
        }

        ShopIdParam param = new ShopIdParam();
        param.shopId = shopId;
        shopInfoController.loadShopInfo(param);
    }

    /**
     * Calls reload on the spec controller; both detail callbacks call it, so the spec request runs
     * whether or not the detail succeeded.
     */
    final void cancelSpecRequest() {
        if (specController != null) {
            specController.reload();
        }
    }

    @Override
    public void onDataLoaded(Object object) {
        // The cast holds because this fragment is registered only with the spec controller in
        // onCreate.
        onSpecLoaded((CommoditySpecModel) object);
    }

    public void onSpecLoaded(CommoditySpecModel commoditySpecModel) {
        // Shop info is requested before the spec result is checked, so it loads even when the spec
        // response is null or unsuccessful.
        loadShopInfo(shopId);
        if (commoditySpecModel != null) {
            if (commoditySpecModel.success) {
                final ArrayList<CommoditySpecList> positives = new ArrayList<>();
                // Only specs with stock above zero are kept, so every entry passed to
                // buildSpecViews is in stock.
                for (int i = 0; i < commoditySpecModel.info.commoditySpecList.size(); i++) {
                    if (commoditySpecModel.info.commoditySpecList.get(i).specStock > 0) {
                        positives.add(commoditySpecModel.info.commoditySpecList.get(i));
                    }
                }
                buildSpecViews(positives);
            } else {
                if (StringHelper.isNotEmpty(commoditySpecModel.message)) {
                    ToastHelper.show(getActivity(), commoditySpecModel.message);
                }
            }
        }

    }

    @Override
    public void onLoadFailed() {
        // A failed spec request still moves the chain on to the shop info request.
        loadShopInfo(shopId);
        ToastHelper.show(getActivity(), R.string.msg_internet_err);
    }

    /**
     * The first spec decides the labels and whether the colour row is shown; the loop then groups
     * specs by size, and a list that is null or empty leaves every view unchanged.
     */
    private void buildSpecViews(ArrayList<CommoditySpecList> specLists) {
        // set size label
        if (specLists != null && specLists.size() > 0) {
            if (specLists.get(0).specColumnValues != null) {
                if (specLists.get(0).specColumnValues
                        .size() == 1) { // if there is only one column, we take it as size
                    singleSpec = true;
                    sizeName = specLists.get(0).specColumnValues.get(0).columnName;
                    if (StringHelper.isEmpty(sizeName)) {
                        // An empty column name falls back to the default size label string.
                        sizeName = getString(R.string.commodity_size);
                    }
                    colorLabel.setVisibility(View.GONE);
                    colorListView.setVisibility(View.GONE);
                    sizeLabel.setText(sizeName);
                } else if (specLists.get(0).specColumnValues
                        .size() > 1) { // if there are two columns, i.e. first is size and
                    // second is color
                    singleSpec = false;
                    // Column 0 is read as the size and column 1 as the colour; any further columns
                    // are ignored.
                    sizeName = specLists.get(0).specColumnValues.get(0).columnName;
                    colorName = specLists.get(0).specColumnValues.get(1).columnName;
                    colorLabel.setVisibility(View.VISIBLE);
                    colorListView.setVisibility(View.VISIBLE);
                    sizeLabel.setText(sizeName);
                    colorLabel.setText(colorName);
                }
            }

            // Clearing the collections first lets a second spec response replace the old content
            // instead of adding to it.
            sizes.clear();
            stockSummary = "";
            colorNames.clear();
            for (CommoditySpecList spec : specLists) {
                if (spec.specColumnValues != null) {
                    if (spec.specColumnValues.size() == 1) { // a single column is treated as size
                        CategorySize size = new CategorySize();
                        size.specOriginalPrice = spec.specOriginalPrice;
                        size.specCurrentPrice = spec.specCurrentPrice;
                        size.specId = spec.specId;
                        size.specStock = spec.specStock;
                        size.name = spec.specColumnValues.get(0).columnValue;
                        // build size summary
                        if (size.specStock > 0) {
                            stockSummary += size.name + "/";
                        }
                        sizes.add(size);
                    } else if (spec.specColumnValues.size() > 1) { // size combined with color
                        // Specs that share a size value are merged into one CategorySize; index is
                        // -1 when this size has not been stored yet.
                        int index = indexOfSize(sizes, spec.specColumnValues.get(0).columnValue);
                        CategorySize size;
                        if (index == -1) {
                            size = new CategorySize();
                            size.name = spec.specColumnValues.get(0).columnValue;
                            if (spec.specStock > 0) {
                                stockSummary += size.name + "/";
                            }
                        } else {
                            // For a size already stored, the in-stock test reads the stored size's
                            // own specStock, not this spec's stock.
                            size = sizes.get(index);
                            if (size.specStock > 0) {
                                stockSummary += size.name + "/";
                            }
                        }

                        // Colour lists are created lazily, so a size holds colors only once a
                        // two-column spec has been merged into it.
                        if (size.colors == null) {
                            size.colors = new ArrayList<>();
                        }

                        CategoryColor color = new CategoryColor();
                        color.specOriginalPrice = spec.specOriginalPrice;
                        color.specCurrentPrice = spec.specCurrentPrice;
                        color.specId = spec.specId;
                        color.specStock = spec.specStock;
                        color.name = spec.specColumnValues.get(1).columnValue;

                        size.colors.add(color);

                        // The colour value must not match an existing size name and must be in
                        // stock; only then is a new size stored and the colour name recorded once.
                        if (indexOfSize(sizes, spec.specColumnValues.get(1).columnValue) == -1
                                && color.specStock > 0) {
                            if (index == -1)
                                sizes.add(size);
                            if (!colorNames.contains(color.name))
                                colorNames.add(color.name);
                        }
                    }
                }
            }

            // Drops the final "/" added by the loop, e.g. "S/M/L/" becomes "S/M/L"; an empty
            // summary is set as is.
            if (StringHelper.isNotEmpty(stockSummary) && stockSummary.contains("/")) {
                sizeListView.setText(stockSummary.substring(0, stockSummary.length() - 1));
            } else {
                sizeListView.setText(stockSummary);
            }

            // The colour row text is only replaced when at least one colour was collected;
            // otherwise it keeps whatever it showed before.
            if (colorListView != null && colorNames != null && colorNames.size() > 0) {
                String colorStockSummary = "";
                for (String colorName : colorNames) {
                    colorStockSummary += colorName + "/";
                }

                if (StringHelper.isNotEmpty(colorStockSummary) && colorStockSummary.contains("/")) {
                    colorListView.setText(colorStockSummary.substring(0, colorStockSummary.length() - 1));
                } else {
                    colorListView.setText(colorStockSummary);
                }
            }
        }

    }

    /**
     * Linear search by exact name match, returning the first match; a null or empty name never
     * matches and yields -1, as does an empty list.
     */
    private int indexOfSize(ArrayList<CategorySize> categorySizes, String name) {
        for (int i = 0; i < categorySizes.size(); i++) {
            if (StringHelper.isNotEmpty(name) && name.equals(categorySizes.get(i).name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A posted Account triggers a shop info reload, but only once the shop id is known from the
     * detail response.
     */
    public void onEvent(Account account) {
        if (account != null && StringHelper.isNotEmpty(shopId)) {
            loadShopInfo(shopId);
        }
    }

    public void onEvent(String event) {
        // Only the "setDefaultGuideRefresh" string is acted on; other string events are ignored.
        if ("setDefaultGuideRefresh".equals(event)) {
            if (StringHelper.isNotEmpty(shopId))
                loadShopInfo(shopId);
        }
    }

    @OnClick(R.id.frag_category_tv_payment)
    void contactSeller() {
        openChatOrGuideChooser();
    }

    private void openChatOrGuideChooser() {
        // If requireLogin returns false nothing else happens here.
        if (Utils.requireLogin(getActivity())) {
            if (Utils.isImLoggedIn()) {
                // Both the detail and the shop info must have loaded; otherwise the tap has no
                // effect.
                if (commodityDetail != null && shopInfo != null) {
                    // A shop with both a guide id and an IM id opens the chat directly, addressed
                    // by the IM id, with the shop name as title and the commodity passed along.
                    if (StringHelper.isNotEmpty(shopInfo.guideId) && StringHelper.isNotEmpty(shopInfo.imId)) {
                        Intent chatIntent =
                                new Intent(getActivity(), ChatMessageActivity.class);
                        chatIntent.putExtra("id", shopInfo.imId);
                        chatIntent.putExtra("title",
                                commodityDetail.shopName);
                        chatIntent.putExtra("shop", commodityDetail.shopId);
                        chatIntent.setExtrasClassLoader(CommodityDetail.class.getClassLoader());
                        chatIntent.putExtra("commodityInfo", commodityDetail);
                        startActivity(chatIntent);
                    } else {
                        // Without a guide or IM id the user picks a guide, and this screen is
                        // keyed by the shop id rather than an IM id.
                        Intent chooseIntent =
                                new Intent(getActivity(), ShoppingGuideChooseActivity.class);
                        chooseIntent.putExtra("id", commodityDetail.shopId);
                        chooseIntent.putExtra("title",
                                commodityDetail.shopName);
                        chooseIntent.setExtrasClassLoader(CommodityDetail.class.getClassLoader());
                        chooseIntent.putExtra("commodityInfo", commodityDetail);
                        startActivity(chooseIntent);
                    }
                }
            } else {
                ToastHelper.show(getActivity(), getString(R.string.chat_logged_out_hint));
                // When IM is not logged in, the login is marked pending and retried through the
                // push service if one exists; the user taps again afterwards.
                if (AppApplication.getInstance().getPushService() != null) {
                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                    AppApplication.getInstance().getPushService().loginImIfPending();
                }
            }
        }
    }

    /**
     * Handles the detail response; it must run before the spec and shop info steps because it
     * supplies the shop id they depend on.
     */
    private UiDisplayListener<CommodityDetailModel> detailListener = new
            UiDisplayListener<CommodityDetailModel>() {
                @Override
                public void onDataLoaded(CommodityDetailModel model) {
                    onDetailLoaded(model);
                }

                @Override
                public void onLoadFailed() {
                    cancelSpecRequest();
                    ToastHelper.show(getActivity(), R.string.msg_internet_err);
                }

                public void onDetailLoaded(CommodityDetailModel model) {
                    // Spec loading is started first, even for an unsuccessful or empty detail
                    // response.
                    cancelSpecRequest();
                    if (model != null && model.success) {
                        if (model.info != null) {
                            commodityDetail = model.info;
                            // An empty shop id in the response leaves any earlier value in place.
                            if (StringHelper.isNotEmpty(model.info.shopId)) {
                                shopId = model.info.shopId;
                            }
                            bindDetail(model.info);
                        } else {
                            // set error message
                            String message = getString(R.string.msg_internet_err);
                            if (StringHelper.isNotEmpty(model.message)) {
                                message = model.message;
                            }
                            ToastHelper.show(getActivity(), message);
                        }
                    } else {
                        ToastHelper.show(getActivity(), R.string.msg_internet_err);
                    }
                }
            };

    /**
     * Handles the shop info response; only a successful response with non-null info replaces the
     * stored shopInfo, and a null info keeps the previous value.
     */
    private UiDisplayListener<CommodityShopInfoModel> shopInfoListener = new
            UiDisplayListener<CommodityShopInfoModel>() {

                @Override
                public void onDataLoaded(CommodityShopInfoModel model) {
                    onShopInfoLoaded(model);
                }

                @Override
                public void onLoadFailed() {
                    ToastHelper.show(getActivity(), R.string.msg_internet_err);
                }

                public void onShopInfoLoaded(CommodityShopInfoModel model) {
                    if (model != null && model.success) {
                        if (model.info != null) {
                            shopInfo = model.info;
                        }
                    } else {
                        ToastHelper.show(getActivity(), R.string.msg_internet_err);
                    }
                }
            };

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same TAG.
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

        // Each controller's listener is set to null before the fragment goes away, including the
        // two anonymous listeners that refer back to this fragment.
        if (specController != null) {
            specController.setListener(null);
        }

        if (detailController != null) {
            detailController.setListener(null);
        }

        if (shopInfoController != null) {
            shopInfoController.setListener(null);
        }

        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
