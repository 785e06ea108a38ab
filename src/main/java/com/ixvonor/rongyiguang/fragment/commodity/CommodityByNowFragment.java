/*
 * Shows a buy-now panel for one commodity: it loads the commodity detail, then the spec list, and
 * builds a tree of spec values from the in-stock specs with one selector row per spec column.
 * Either detail callback calls hideLoading, which reloads the spec controller, so specs are
 * requested only after the detail answer arrives. Picking a leaf of the tree fills specParam,
 * maxQuantity and selectedSpecId. Those fields gate the quantity controls and the buy button. A
 * successful order response opens the order confirmation screen with the returned order id.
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
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.bean.CommoditySpecList;
import com.ixvonor.rongyiguang.bean.SpecColumnValues;
import com.ixvonor.rongyiguang.model.CommodityDetailModel;
import com.ixvonor.rongyiguang.model.CommoditySpecModel;
import com.ixvonor.rongyiguang.model.ConfirmOrderModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityDetailController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommoditySpecController;
import com.ixvonor.rongyiguang.network.controller.myorder.SubmitOrderModelController;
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
 * The fragment is also the listener passed to the spec controller, so the untyped onDataLoaded and
 * onLoadFailed below handle spec responses.
 */
public class CommodityByNowFragment extends BaseFragment implements UiDisplayListener {

    /**
     * These view fields are package-private so the view injector can assign them in inject and
     * clear them in reset.
     */
    ImageView pictureView;

    TextView currentPriceText;

    TextView originalPriceText;

    TextView infoText;

    TextView orderMaxNumText;

    ImageView subImage;

    TextView numberText;

    ImageView addImage;

    LinearLayout specContainer;

    View buyButton;

    /**
     * Packs the values that onCreate reads back under the keys id, shoppingGuideId, data and logs.
     * Setting the class loader lets the CommodityDetail parcelable be unmarshalled. The detail
     * supplies the picture and, at order time, the shop and commodity ids.
     */
    public static CommodityByNowFragment newInstance(String commodityId,
            final String shopingGuideId, CommodityDetail commodityDetail, ClickLog logs) {
        CommodityByNowFragment commodityByNowFragment = new CommodityByNowFragment();
        Bundle args = new Bundle();
        args.putString("id", commodityId);
        args.putString("shoppingGuideId", shopingGuideId);
        args.setClassLoader(CommodityDetail.class.getClassLoader());
        args.putParcelable("data", commodityDetail);
        args.putParcelable("logs", logs);
        commodityByNowFragment.setArguments(args);
        return commodityByNowFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commodityId = getArguments().getString("id");
            shoppingGuideId = getArguments().getString("shoppingGuideId");
            getArguments().setClassLoader(CommodityDetail.class.getClassLoader());
            commodityDetail = getArguments().getParcelable("data");
            clickLog = getArguments().getParcelable("logs");
            // Without an id no spec controller exists. hideLoading then skips the spec load and no
            // selector rows are ever built.
            if (StringHelper.isNotEmpty(commodityId)) {
                specController = new CommoditySpecController(commodityId, this);
            }
        }
        // Paired with unregister in onDestroy. While registered, posted String events reach
        // onEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers posted Strings to this method by its name. Only gotoCommodityDetail acts,
     * by finishing the hosting activity; other strings are ignored.
     */
    public void onEvent(String event) {
        if ("gotoCommodityDetail".equals(event)) {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_commodity_now;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDetail();
    }

    private void loadDetail() {
        // The controller is created once and reused on later calls. When the arguments carried a
        // click log, it is passed through setClickLog instead of calling reload.
        if (detailController == null) {
            detailController = new CommodityDetailController(commodityId, detailListener);
        }

        if (clickLog != null) {
            detailController.setClickLog(clickLog);
        } else {
            detailController.reload();
        }
    }

    /**
     * Both outcomes call hideLoading, which starts the spec request, so specs are loaded even when
     * the detail request fails.
     */
    private UiDisplayListener<CommodityDetailModel> detailListener =
            new UiDisplayListener<CommodityDetailModel>() {

                @Override
                public void onLoadFailed() {
                    ToastHelper.show(getActivity(),
                            R.string.err_default_toast_text);
                    hideLoading();
                }

                @Override
                public void onDataLoaded(CommodityDetailModel commodityDetailModel) {
                    hideLoading();
                    // There are three outcomes. Success with info renders the prices. Success
                    // without info shows the server message, or the default text when that message
                    // is empty. Anything else, including a null model, shows the default text.
                    if (commodityDetailModel != null && commodityDetailModel.success) {
                        if (commodityDetailModel.info != null) {
                            showDetail(commodityDetailModel.info);
                        } else {
                            String msg = getString(R.string.err_default_toast_text);
                            if (StringHelper.isNotEmpty(commodityDetailModel.message)) {
                                msg = commodityDetailModel.message;
                            }
                            ToastHelper.show(getActivity(), msg);
                        }
                    } else {
                        ToastHelper.show(getActivity(),
                                R.string.err_default_toast_text);
                    }
                }
            };

    final void showDetail(CommodityDetail detail) {
        // A range is shown only when max is strictly above min. Equal values, e.g. min and max
        // both 25, use the single-price format with the min.
        if (detail.commodityCPriceMax > detail.commodityCPriceMin) {
            String price = String.format(getString(R.string.default_price),
                    String.valueOf(detail.commodityCPriceMin),
                    String.valueOf(detail.commodityCPriceMax));
            currentPriceText.setText(price);
        } else {
            String price = String.format(getString(R.string.one_price),
                    String.valueOf(detail.commodityCPriceMin));
            currentPriceText.setText(price);
        }
        // The original price is always drawn struck through, whichever format follows.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (detail.commodityOPriceMax > detail.commodityOPriceMin) {
            String price = String.format(getString(R.string.default_original_price),
                    String.valueOf(detail.commodityOPriceMin),
                    String.valueOf(detail.commodityOPriceMax));
            originalPriceText.setText(price);
        } else {
            String price = String.format(getString(R.string.origin_price),
                    String.valueOf(detail.commodityOPriceMin));
            originalPriceText.setText(price);
        }
    }

    /**
     * Starts the spec request. When no spec controller exists (empty commodity id) nothing
     * happens.
     */
    final void hideLoading() {
        if (specController != null) {
            specController.reload();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadPicture();
    }

    /**
     * 填充图片
     */
    private void loadPicture() {
        // Uses the first picture of the detail passed in the arguments, not the detail loaded
        // later. The default image serves as placeholder and error image. It is set directly when
        // there is no detail or the picture list is null or empty.
        if (commodityDetail != null && commodityDetail.commodityPicList != null
                && commodityDetail.commodityPicList.length > 0) {
            Picasso.with(getActivity())
                    .load(commodityDetail.commodityPicList[0])
                    .placeholder(R.drawable.ic_default_commodity_img)
                    .error(R.drawable.ic_default_commodity_img)
                    .into(pictureView);
        } else {
            pictureView.setImageResource(R.drawable.ic_default_commodity_img);
        }
    }

    /**
     * 减少数量
     */
    void decreaseQuantity() {
        // Quantity changes only after a full spec is chosen, since maxQuantity comes from that
        // spec's stock. The floor is 1, so a tap at 1 changes nothing.
        if (StringHelper.isEmpty(selectedSpecId)) {
            ToastHelper.show(getActivity(), getString(R.string.select_product_spec));
            return;
        }

        if (quantity > 1) {
            quantity--;
            refreshQuantityViews();
        }
    }

    /**
     * 增加数量
     */
    void increaseQuantity() {
        if (StringHelper.isEmpty(selectedSpecId)) {
            ToastHelper.show(getActivity(), getString(R.string.select_product_spec));
            return;
        }

        // The ceiling is maxQuantity. For example, with stock 40 the count climbs from 1 to 40 and
        // further taps do nothing.
        if (quantity < maxQuantity) {
            quantity++;
            refreshQuantityViews();
        }
    }

    /**
     * 编辑数量
     */
    void showQuantityDialog() {
        if (StringHelper.isEmpty(selectedSpecId)) {
            ToastHelper.show(getActivity(), getString(R.string.select_product_spec));
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the dialog hosts it as its custom view.
        final View customerView = inflater.inflate(R.layout.dialog_input_layout, null);
        final MaterialEditText editText = (MaterialEditText) customerView
                .findViewById(R.id.et_num);
        new MaterialDialog.Builder(getActivity())
                .title(getActivity().getString(R.string.add_to_cart))
                .positiveText(getActivity().getString(R.string.confirm))
                .positiveColor(getActivity().getResources().getColor(R.color.dialog_common_btn_color))
                .negativeText(getActivity().getString(R.string.cancel))
                .negativeColor(getActivity().getResources().getColor(R.color.dialog_common_btn_color))
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Empty input only shows a toast. The next block is skipped, so quantity
                        // stays as it was.
                        if (StringHelper.isEmpty(StringHelper.getText(editText))) {
                            ToastHelper.show(getActivity(),
                                    R.string.please_input_num);
                        }
                        if (StringHelper.isNotEmpty(StringHelper.getText(editText))) {
                            final long inputQuantity;
                            try {
                                // Parsing as long lets values beyond int range reach the range
                                // checks below. Non-numeric text, or text beyond long range, lands
                                // in the catch.
                                inputQuantity = Long.parseLong(StringHelper.getText(editText));
                            } catch (NumberFormatException e) {
                                ToastHelper.show(getActivity(), R.string.please_input_num);
                                return;
                            }
                            if (inputQuantity < 1) {
                                ToastHelper.show(getActivity(),
                                        getString(R.string.toast_input_quantity_min));
                                return;
                            }
                            // Too-large input has two messages. With maxQuantity 50, input 1200
                            // shows the general limit text and input 60 shows the over-stock text.
                            // Both return without touching quantity.
                            if (inputQuantity > maxQuantity) {
                                if (inputQuantity > 999) {
                                    ToastHelper.show(getActivity(),
                                            R.string.toast_input_quantity_max);
                                } else {
                                    ToastHelper.show(getActivity(), getActivity()
                                            .getString(R.string.toast_input_quantity_orver_stock));
                                }
                                return;
                            }
                            if (inputQuantity < maxQuantity && inputQuantity > 999) {
                                ToastHelper.show(getActivity(),
                                        R.string.toast_input_quantity_max);
                                return;
                            }
                            // By now the value lies between 1 and maxQuantity, so it fits an int.
                            // For example, maxQuantity 50 and input 30 set quantity to 30 and
                            // redraw the controls.
                            quantity = (int) inputQuantity;
                            refreshQuantityViews();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                })
                .customView(customerView, false).show();
    }

    /**
     * 刷新数量展示相关.包括添加和减少数量控件状态刷新，图标刷新，文本刷新等
     */
    final void refreshQuantityViews() {
        // At 1 the minus icon looks disabled. At 999 or maxQuantity the plus view is disabled. In
        // between, both look active. Only addImage is ever disabled; the minus view stays
        // clickable and decreaseQuantity enforces the floor.
        if (quantity == 1) {
            addImage.setEnabled(true);
            addImage.setImageResource(R.drawable.ic_add);
            subImage.setImageResource(R.drawable.ic_sub_unable);
        } else if (quantity == 999 || quantity == maxQuantity) {
            addImage.setEnabled(false);
            addImage.setImageResource(R.drawable.ic_add_unable);
            subImage.setImageResource(R.drawable.ic_sub);
        } else {
            addImage.setEnabled(true);
            addImage.setImageResource(R.drawable.ic_add);
            subImage.setImageResource(R.drawable.ic_sub);
        }
        numberText.setText(String.valueOf(quantity));

        // Re-reads the leaf selected in the last row, so maxQuantity, the shown prices and
        // specParam follow the current selection. With no rows, or no leaf selected, these keep
        // their previous values.
        if (specViews != null && specViews.size() > 0) {
            Category lastCategory = specViews.get(specViews.size() - 1).getSelectSpec();
            if (lastCategory != null) {
                // The limit is capped at 999, but the label shows the raw stock. For example,
                // stock 1500 gives a limit of 999 and a label of 1500.
                maxQuantity = lastCategory.specStock > 999 ? 999L : lastCategory.specStock;
                orderMaxNumText.setText(String.format(getString(R.string.order_max_num),
                        (int) lastCategory.specStock));

                // The same value is passed as max and min, so the single-price format is always
                // used.
                showCurrentPrice(Double.valueOf(lastCategory.specCurrentPrice),
                        Double.valueOf(lastCategory.specCurrentPrice));
                showOriginalPrice(Double.valueOf(lastCategory.specOriginalPrice),
                        Double.valueOf(lastCategory.specOriginalPrice));

                specParam.specStock = maxQuantity;
                specParam.count = quantity;
                specParam.commoditySpecId = lastCategory.specId;
                specParam.specStock = lastCategory.specStock;
                specParam.specCurrentPrice = lastCategory.specCurrentPrice;
                specParam.specOriginalPrice = lastCategory.specOriginalPrice;
                // Keeps selectedSpecId in step with specParam, so the quantity and buy checks see
                // the same leaf.
                selectedSpecId = specParam.commoditySpecId;
            }
        }
    }

    @Override
    public void onDataLoaded(Object result) {
        // The cast relies on the spec controller being the only source that reports to this
        // listener.
        handleSpecResponse((CommoditySpecModel) result);
    }

    public void handleSpecResponse(CommoditySpecModel model) {
        if (model != null) {
            if (model.success) {
                ArrayList<CommoditySpecList> commoditySpecLists = new ArrayList<CommoditySpecList>();
                // Specs with zero or negative stock are dropped, so sold-out combinations never
                // reach the tree. If none remain, buildSpecTree leaves the rows untouched. On
                // success, model.info and its spec list are read without null checks.
                for (int i = 0; i < model.info.commoditySpecList.size(); i++) {
                    if (model.info.commoditySpecList.get(i).specStock > 0) {
                        commoditySpecLists.add(model.info.commoditySpecList.get(i));
                    }
                }
                buildSpecTree(commoditySpecLists);
            } else {
                // A failure with an empty message shows nothing, and a null model is ignored.
                if (StringHelper.isNotEmpty(model.message)) {
                    ToastHelper.show(getActivity(), model.message);
                }
            }
        }
    }

    @Override
    public void onLoadFailed() {
        // A failed spec request only shows a toast; the existing rows stay as they were.
        ToastHelper.show(getActivity(), R.string.err_default_toast_text);
    }

    /**
     * 根据规格列表构建规格树结构
     */
    private void buildSpecTree(ArrayList<CommoditySpecList> specs) {
        // Row titles come from the first spec alone: each column name whose value is non-empty.
        // Tree levels are matched by column position, so every spec is expected to list its
        // columns in that order.
        if (specs != null && specs.size() > 0) {
            ArrayList<String> specTitles = new ArrayList<String>();
            // 首先判断有几个Spec
            if (specs.get(0).specColumnValues != null && specs.get(0).specColumnValues.size() > 0) {
                for (int i = 0; i < specs.get(0).specColumnValues.size(); i++) {
                    if (StringHelper.isNotEmpty(specs.get(0).specColumnValues.get(i).columnValue)) {
                        specTitles.add(specs.get(0).specColumnValues.get(i).columnName);
                    }
                }
            }

            // The tree is rebuilt from scratch on each response. Each spec starts from a root
            // named by its first column value, reusing an existing root with that name. For
            // example, specs Red/S and Red/M share one Red root with children S and M.
            categories.clear();
            for (final CommoditySpecList spec : specs) {
                if (spec.specColumnValues != null && spec.specColumnValues.size() > 0) {
                    int index = indexOfCategory(categories, spec.specColumnValues.get(0).columnValue);
                    Category root;
                    if (index == -1) {
                        root = new Category();
                        categories.add(root);
                    } else {
                        root = categories.get(index);
                    }
                    addSpecToCategory(spec.specColumnValues, 0, root, spec);
                }
            }
            createSpecViews(specTitles);
        }
    }

    /**
     * 根据规格信息构建规格选择控件
     */
    private void createSpecViews(ArrayList<String> specTitles) {
        // Old rows are removed so a reload does not stack duplicates. specViews stays parallel to
        // the container's children.
        specContainer.removeAllViews();
        specViews.clear();
        for (int i = 0; i < specTitles.size(); i++) {
            if (StringHelper.isNotEmpty(specTitles.get(i))) {
                final CommoditySpecView view = new CommoditySpecView(getActivity());
                // With an empty position list, each level follows index 0. So the initial rows
                // show the options under the first value of every earlier column.
                ArrayList<Category> filtered = filterCategories(i, 0, new ArrayList<Integer>(),
                        categories);
                view.setTitleAndSpecs(specTitles.get(i), filtered);
                view.setSpecIndex(i);
                // Only the last row maps to leaves. A lone option there is picked and applied at
                // once; otherwise the row starts unselected (-1) and the user must choose. Earlier
                // rows start on their first option, matching the path filterCategories took.
                if (i == specTitles.size() - 1) {
                    if (filtered.size() == 1) {
                        view.setCurrentSpecPosition(0);
                        applyCategory(filtered.get(0));
                    } else {
                        view.setCurrentSpecPosition(-1);
                    }
                } else {
                    view.setCurrentSpecPosition(0);
                }
                view.setSelectOnClickListener(new OnRecyclerViewClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // update the selected specs
                        int specIndex = view.getSpecIndex();
                        if (specIndex < specViews.size() - 1) { // 如果不是最后一个SPEC,则需要重新构建后续SPEC
                            // The positions of this row and every row above it form the path. Rows
                            // below are not in the list, so filterCategories takes index 0 for
                            // them, which matches the reset to 0 below. For example, with colour
                            // [Red, Blue] and size, tapping Blue gives [1] and the size row is
                            // refilled with Blue's sizes.
                            ArrayList<Integer> positions = new ArrayList<Integer>();
                            for (int i = 0; i <= specIndex; i++) {
                                positions.add(specViews.get(i).getCurrentSpecPosition());
                            }

                            for (int i = specIndex + 1; i < specViews.size(); i++) {
                                ArrayList<Category> filtered = filterCategories(i, 0, positions,
                                        categories);
                                specViews.get(i).setSpecs(filtered);
                                if (i == specViews.size() - 1) { // 如果当前是最后一个SPEC，需要触发相应事件
                                    if (filtered.size() == 1) { // 后续只有一个选项时直接选中
                                        specViews.get(i).setCurrentSpecPosition(0);
                                        applyCategory(filtered.get(0));
                                    } else {
                                        specViews.get(i).setCurrentSpecPosition(-1);
                                        // Clearing selectedSpecId makes the quantity controls and
                                        // buy refuse until a leaf is picked again.
                                        specParam.specInfo = "";
                                        selectedSpecId = "";
                                    }
                                } else {
                                    specViews.get(i).setCurrentSpecPosition(0);
                                }
                            }
                        } else {
                            // A tap on the last row picks a leaf directly.
                            Category category = view.getSelectSpec();
                            applyCategory(category);
                        }
                        // The summary text is refreshed after every tap, whichever branch ran.
                        refreshSpecInfo();
                    }
                });
                specContainer.addView(view);
                specViews.add(view);
            }
        }
        // Runs once after building, so the summary shows an auto-selected leaf or the select
        // prompt.
        refreshSpecInfo();
    }

    /**
     * 规格确定完整后，将最终的规格结果呈现到UI上
     */
    private void applyCategory(Category category) {
        // A null category is ignored. Otherwise quantity resets to 1 and the limit becomes the
        // leaf's stock capped at 999, e.g. stock 20 gives 20 and stock 1500 gives 999.
        if (category != null) {
            maxQuantity = category.specStock > 999 ? 999L : category.specStock;
            quantity = 1;
            addImage.setEnabled(true);
            addImage.setImageResource(R.drawable.ic_add);
            subImage.setImageResource(R.drawable.ic_sub_unable);
            numberText.setText(String.valueOf(quantity));
            orderMaxNumText
                    .setText(String.format(getString(R.string.order_max_num), (int) category.specStock));

            showCurrentPrice(Double.valueOf(category.specCurrentPrice),
                    Double.valueOf(category.specCurrentPrice));
            showOriginalPrice(Double.valueOf(category.specOriginalPrice),
                    Double.valueOf(category.specOriginalPrice));

            specParam.specStock = maxQuantity;
            specParam.count = quantity;
            // getSpecInfo reads each row's current selection, so both callers set the row position
            // before calling this.
            specParam.specInfo = getSpecInfo();
            specParam.commoditySpecId = category.specId;
            specParam.specStock = category.specStock;
            specParam.specCurrentPrice = category.specCurrentPrice;
            specParam.specOriginalPrice = category.specOriginalPrice;
            selectedSpecId = specParam.commoditySpecId;
        }
    }

    /**
     * Shows the joined selection text, or a prompt when no row has a selection yet.
     */
    final void refreshSpecInfo() {
        String specInfo = getSpecInfo();
        if (StringHelper.isNotEmpty(specInfo)) {
            infoText.setText(specInfo);
        } else {
            infoText.setText(R.string.select_spec);
        }
    }

    private String getSpecInfo() {
        String specInfo = "";
        // Parts are joined with no separator; each row supplies its own text.
        for (int i = 0; i < specViews.size(); i++) {
            specInfo += specViews.get(i).getCurrentSpecInfo();
        }
        return specInfo;
    }

    /**
     * Walks down one tree level per earlier row, taking positions[level], or 0 when the list is
     * shorter, and returns the option list for row specIndex. For example, specIndex 2 with [1, 0]
     * returns categories[1].subCategory[0].subCategory, and specIndex 0 returns the roots.
     */
    private ArrayList<Category> filterCategories(int specIndex, int categoryIndex,
            ArrayList<Integer> positions, ArrayList<Category> categories) {
        if (specIndex == categoryIndex) {
            return categories;
        } else if (specIndex > categoryIndex) {
            int selectIndex = 0;
            if (categoryIndex < positions.size()) {
                selectIndex = positions.get(categoryIndex);
            }
            return filterCategories(specIndex, categoryIndex + 1, positions,
                    categories.get(selectIndex).subCategory);
        } else {
            return categories;
        }
    }

    /**
     * Inserts one spec path below category. Each level reuses a child whose name matches the next
     * column value, or adds one. The node at the last level gets the spec's id, prices, stock and
     * name. For example, [Red, M] on a new root Red adds a child, names the root Red, then fills
     * that child as leaf M. The leaf is returned.
     */
    private Category addSpecToCategory(ArrayList<SpecColumnValues> columnValues, int level,
            Category category, CommoditySpecList spec) {
        if (level == columnValues.size() - 1) { // 最后一层
            if (category != null) {
                category.specId = spec.specId;
                category.specCurrentPrice = spec.specCurrentPrice;
                category.specOriginalPrice = spec.specOriginalPrice;
                category.specStock = spec.specStock;
                category.name = columnValues.get(level).columnValue;
            }
        } else if (level >= 0 && level < columnValues.size() - 1) {
            if (category.subCategory == null) {
                category.subCategory = new ArrayList<Category>();
            }
            int index = indexOfCategory(category.subCategory,
                    spec.specColumnValues.get(level + 1).columnValue);
            Category subCategory;
            if (index == -1) {
                subCategory = new Category();
                // The parent is named only when a child is added, which covers a newly created
                // root.
                category.name = columnValues.get(level).columnValue;
                category.subCategory.add(subCategory);
            } else {
                subCategory = category.subCategory.get(index);
            }
            subCategory = addSpecToCategory(columnValues, level + 1, subCategory, spec);
            category = subCategory;
        }
        return category;
    }

    /**
     * Linear search by exact name; name must be non-null. Returns -1 when absent, which callers
     * take as the cue to create a node.
     */
    private int indexOfCategory(ArrayList<Category> categories, String name) {
        for (int i = 0; i < categories.size(); i++) {
            if (name.equals(categories.get(i).name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows range text only when max is strictly greater than min. Current callers pass equal
     * values.
     */
    private void showCurrentPrice(double max, double min) {
        if (max > min) {
            String price = String.format(getString(R.string.default_price), String.valueOf(min),
                    String.valueOf(max));
            currentPriceText.setText(price);
        } else {
            String price = String.format(getString(R.string.one_price), String.valueOf(min));
            currentPriceText.setText(price);
        }
    }

    private void showOriginalPrice(double max, double min) {
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (max > min) {
            String price = String.format(getString(R.string.default_original_price),
                    String.valueOf(min), String.valueOf(max));
            originalPriceText.setText(price);
        } else {
            String price = String.format(getString(R.string.origin_price), String.valueOf(min));
            originalPriceText.setText(price);
        }
    }

    /**
     * 创建订单
     */
    void onPaymentClick() {
        validateAndBuy();
    }

    /**
     * Nothing happens when requireLogin returns false. Otherwise a chosen leaf is required before
     * an order is built.
     */
    private void validateAndBuy() {
        if (Utils.requireLogin(getActivity())) {
            if (StringHelper.isNotEmpty(selectedSpecId)) {
                submitOrder();
            } else {
                ToastHelper
                        .show(getActivity(), getActivity().getString(R.string.toast_spec_unselect));
            }
        }
    }

    /**
     * Builds a one-line order from the shop and commodity ids of the argument detail, the guide
     * id, the count in specParam and the chosen spec id. It hands the order and a click log naming
     * the spec to a controller created on first use.
     */
    private void submitOrder() {
        if (submitOrderController == null) {
            submitOrderController = new SubmitOrderModelController(confirmOrderListener);
        }
        SubmitOrderModelParam param = new SubmitOrderModelParam();
        param.shopId = commodityDetail.shopId;
        param.guideId = shoppingGuideId;
        param.ordeDetailModel = new ArrayList<SubmitOrderModelParam.OrderDetailModel>();
        SubmitOrderModelParam.OrderDetailModel detailModel = new SubmitOrderModelParam.OrderDetailModel();
        detailModel.commodityId = commodityDetail.commodityId;
        detailModel.num = specParam.count;
        detailModel.specId = selectedSpecId;
        param.ordeDetailModel.add(detailModel);
        submitOrderController.submitParam = param;
        ProgressDialogHelper.showDefault(getActivity());

        // Stays disabled until a confirm-order callback re-enables it, which blocks duplicate
        // submissions in the meantime.
        buyButton.setEnabled(false);
        ClickLog clickLog = new ClickLog();
        clickLog.page = "checkSpec";
        clickLog.forum = "checkSpec";
        clickLog.content = selectedSpecId;
        submitOrderController.setClickLog(clickLog);
    }

    /**
     * Both outcomes restore the button and close the progress dialog. A success with null info
     * does nothing more. Otherwise the confirm screen receives a one-element id list under the
     * data extra.
     */
    private UiDisplayListener<ConfirmOrderModel> confirmOrderListener =
            new UiDisplayListener<ConfirmOrderModel>() {
                @Override
                public void onLoadFailed() {
                    buyButton.setEnabled(true);
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show(getActivity(), R.string.err_default_toast_text);
                }

                @Override
                public void onDataLoaded(ConfirmOrderModel confirmOrderModel) {
                    buyButton.setEnabled(true);
                    ProgressDialogHelper.dismissCurrent();
                    if (confirmOrderModel != null && confirmOrderModel.success) {
                        if (confirmOrderModel.info != null) {
                            Intent intent = new Intent(getActivity(),
                                    ConfirmCommodityOrderActivity.class);
                            ArrayList<String> ids = new ArrayList<String>();
                            ids.add(confirmOrderModel.info.orderModelId);
                            intent.putExtra("data", ids);
                            startActivity(intent);
                        }
                    } else {
                        ToastHelper.show(getActivity(), R.string.err_default_toast_text);
                    }
                }
            };

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing, paired with onPageEnd in onPause under the same TAG.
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
        // Detaching the listeners keeps late responses from reaching this fragment and its cleared
        // views.
        if (specController != null) {
            specController.setListener(null);
        }
        if (submitOrderController != null) {
            submitOrderController.setListener(null);
        }
        if (detailController != null) {
            detailController.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }

    private String commodityId;

    private CommodityDetail commodityDetail;

    private CommoditySpecController specController;

    private CommodityDetailController detailController;

    private SubmitOrderModelController submitOrderController;

    private String shoppingGuideId;
    private ClickLog clickLog;
    /**
     * Roots of the spec tree, one per distinct first-column value.
     */
    ArrayList<Category> categories = new ArrayList<Category>();
    /**
     * Starts at 1 and is reset to 1 whenever a new leaf is applied.
     */
    int quantity = 1;
    /**
     * Upper bound for quantity: the leaf's stock capped at 999, and 1 until a leaf is chosen.
     */
    long maxQuantity = 1;
    /**
     * Holds the current leaf's id, prices, stock, count and summary for the order.
     */
    CommodityCategoryParam specParam = new CommodityCategoryParam();
    /**
     * One row per spec column, in title order.
     */
    ArrayList<CommoditySpecView> specViews = new ArrayList<CommoditySpecView>();
    /**
     * Null or empty until a leaf is chosen. Every quantity action and the buy path check it.
     */
    String selectedSpecId;
}
