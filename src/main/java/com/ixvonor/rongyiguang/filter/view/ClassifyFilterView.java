/*
 * Runs a two-level category dropdown: the first list shows top categories and the second list
 * shows the subcategories of the chosen one. Categories come from a cache on the application
 * object when one exists, and otherwise from a request whose result is cached there. Either way
 * they become first-level entries, with fixed entries from FilterUtil placed first. A first-level
 * click reports onFilterSelected and shows that entry's subcategories. A second-level click, or a
 * first-level pick that has exactly one subcategory, reports onFilterConfirmed and closes the
 * popup. A classify code set by the caller is looked up at both levels to preselect the indices
 * and set the label.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.filter.FilterUtil;
import com.ixvonor.rongyiguang.filter.adapter.FilterListAdapter;
import com.ixvonor.rongyiguang.model.ClassifyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.filter.ClassifyController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassifyFilterView implements PopFilterView.OnListViewListener,
        UiDisplayListener {

    final Context mContext;
    /**
     * The dismiss listener here does not clear this field. A popup closed by an outside touch or
     * the back key is therefore reused by the next toggle; only the root-click handler and the
     * showing branch of toggleDropdown set it to null.
     */
    PopupWindow            popupWindow;
    private ViewBaseAction actionListener;
    private FilterListAdapter firstListAdapter;
    private FilterListAdapter secondListAdapter;
    private List<Filter> firstFilters   = new ArrayList<Filter>();
    /**
     * Always points at the subResult list of the chosen first-level entry, so changing the
     * first-level selection changes it.
     */
    private List<Filter> secondFilters;
    private int               firstSelectedIndex;
    /**
     * Set to -1 right after a first-level click, so that no subcategory is highlighted.
     */
    private int               secondSelectedIndex;
    private TextView          nameView;
    /**
     * When true, a mall entry follows the all-categories entry, and every category from the
     * response moves down one more position.
     */
    private boolean           showAll   = true;
    // 用户传过来的classifyCode
    private String            classifyCode;

    @Override
    public void onDataLoaded(Object data) {
        // The cast requires the controller to deliver a ClassifyModel.
        handleClassifyModel((ClassifyModel) data);
    }

    public ClassifyFilterView(Context context, TextView textView, boolean showAll) {
        this.mContext = context;
        nameView = textView;
        classifyCode = "";
        this.showAll = showAll;
        // With cached categories, both lists are built right here during construction. Otherwise a
        // request is started.
        initData();
    }

    private void initData() {
        if (AppApplication.getInstance().getFilters() != null && AppApplication.getInstance().getFilters().size() > 0) {
            buildFilters(AppApplication.getInstance().getFilters());
        } else {
            loadClassifies();
        }
    }

    public void setActionListener(ViewBaseAction actionListener) {
        this.actionListener = actionListener;
        // Setting the listener also asks for data, but loadClassifies skips the request once
        // first-level entries exist.
        loadClassifies();
    }

    /**
     * Both bounds are checked. The -1 set after a first-level pick reaches the adapter but
     * leaves the label alone.
     */
    public void setSecondSelected(int index) {
        secondSelectedIndex = index;
        if (nameView != null && secondFilters != null && secondSelectedIndex >= 0 && secondSelectedIndex < secondFilters.size()) {
            nameView.setText(secondFilters.get(secondSelectedIndex).name);
        }
        if (secondListAdapter != null) {
            secondListAdapter.setSelectedIndex(secondSelectedIndex);
        }
    }

    public void setFirstSelected(int index) {
        firstSelectedIndex = index;
        // Switches the second list to the chosen entry's subcategories and sets the label, but
        // only when nameView is set and the index is below the size. The first adapter's highlight
        // is updated in every case.
        if (nameView != null && firstFilters != null && firstSelectedIndex < firstFilters.size()) {
            nameView.setText(firstFilters.get(firstSelectedIndex).name);
            secondFilters = firstFilters.get(firstSelectedIndex).subResult;
            if (secondListAdapter != null) {
                secondListAdapter.setItems(secondFilters);
            }
        }
        if (firstListAdapter != null) {
            firstListAdapter.setSelectedIndex(firstSelectedIndex);

        }

    }

    /**
     * selectFromCode has to update both indices before they are pushed to the label and adapters.
     * If the code matches nothing, the previous indices are pushed again.
     */
    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
        selectFromCode();
        setFirstSelected(firstSelectedIndex);
        setSecondSelected(secondSelectedIndex);
    }

    public void setClassifyName(int nameRes) {
        if (nameView != null) {
            nameView.setText(nameRes);
        }
    }

    public void loadClassifies() {
        // Sends a request only while there are no first-level entries, so repeated calls after the
        // data has loaded do nothing.
        if (firstFilters == null || firstFilters.size() == 0) {
            ClassifyController controller = new ClassifyController(this);
            controller.loadData();
        }
    }

    public void toggleDropdown(final View view, final TextView textView, final ImageView arrowView) {

        // Every open retries the request if no categories are held yet.
        loadClassifies();
        if (popupWindow == null) {
            PopFilterView popView = new PopFilterView(mContext);
            popView.setOnListViewListener(this);

            firstListAdapter = new FilterListAdapter(mContext);
            popView.setFirstListAdapter(firstListAdapter);
            firstListAdapter.setSelectedIndex(firstSelectedIndex);

            popView.setSecondListVisible(true);
            secondListAdapter = new FilterListAdapter(mContext);
            secondListAdapter.setUseBackground(false);
            popView.setSecondListAdapter(secondListAdapter);
            secondListAdapter.setSelectedIndex(secondSelectedIndex);
            popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (arrowView != null) {
                        arrowView.setImageResource(R.drawable.down_arrow);
                        arrowView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dropdown_arrow_rotate));
                    }
                    if (textView != null) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    }
                }
            });
        }
        // Items are pushed to both adapters on every toggle, so data that arrived after the popup
        // was built shows up on the next open.
        if (firstFilters != null && firstFilters.size() > 0) {
            firstListAdapter.setItems(firstFilters);
        }
        if (secondFilters != null && secondFilters.size() > 0) {
            secondListAdapter.setItems(secondFilters);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimationStyle);
            if (arrowView != null) {
                arrowView.setImageResource(R.drawable.up_arrow);
                arrowView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dropdown_arrow_rotate));
            }
            if (textView != null) {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            }
            popupWindow.setFocusable(true);
            popupWindow.update();
            popupWindow.showAsDropDown(view);
        }
    }

    @Override
    public void onFirstListItemClick(int position) {
        firstListAdapter.setSelectedIndex(position);
        firstListAdapter.notifyDataSetChanged();
        firstSelectedIndex = position;

        // Reports the top category only when the position is within the list. The highlight and
        // firstSelectedIndex move in every case.
        if (actionListener != null && firstFilters != null && firstFilters.size() > position) {
            actionListener.onFilterSelected(firstFilters.get(position).id, firstFilters.get(position).name);
        }
        if (firstFilters != null && position < firstFilters.size()) {
            secondFilters = firstFilters.get(position).subResult;
        }

        // Picking a top category clears the sub selection. The value -1 makes the adapter
        // highlight nothing.
        secondSelectedIndex = -1;
        secondListAdapter.setSelectedIndex(secondSelectedIndex);

        // For example, a category with exactly one subcategory is confirmed at once with that
        // subcategory's id and name, and the popup closes. With two or more subcategories the
        // popup stays open for a second pick.
        if (secondFilters != null && secondFilters.size() == 1) {
            secondListAdapter.setSelectedIndex(0);
            if (actionListener != null && firstFilters != null && firstFilters.size() > position) {
                if (nameView != null) {
                    nameView.setText(secondFilters.get(0).name);
                }
                actionListener.onFilterConfirmed(secondFilters.get(0).id, secondFilters.get(0).name);
            }
            popupWindow.dismiss();
        }

        // Runs even after a dismiss, so the adapter holds the new subcategories the next time this
        // popup shows.
        secondListAdapter.setItems(secondFilters);
    }

    @Override
    public void onSecondListItemClick(int position) {

        secondListAdapter.setSelectedIndex(position);
        secondListAdapter.notifyDataSetChanged();
        popupWindow.dismiss();
        // The index is recorded even when it is out of range. Only the label and the report are
        // guarded by the size check.
        secondSelectedIndex = position;
        if (actionListener != null && secondFilters != null && secondFilters.size() > position) {
            if (nameView != null) {
                nameView.setText(secondFilters.get(position).name);
            }
            actionListener.onFilterConfirmed(secondFilters.get(position).id, secondFilters.get(position).name);
        }
    }

    public void handleClassifyModel(ClassifyModel model) {
        processClassifyModel(model);
    }

    @Override
    public void onLoadFailed() {

    }

    private void processClassifyModel(ClassifyModel model) {
        if (model != null) {
            if (model.meta != null && model.meta.status == 0) {
                if (model.result != null && model.result.size() > 0) {
                    // Caching the result on the application object lets later instances build
                    // their lists in initData without sending a request.
                    AppApplication.getInstance().setFilters(model.result);
                    buildFilters(model.result);
                    if (firstFilters != null && firstFilters.size() > 0 && firstListAdapter != null) {
                        firstListAdapter.setItems(firstFilters);
                    }
                    if (secondFilters != null && secondFilters.size() > 0 && secondListAdapter != null) {
                        secondListAdapter.setItems(secondFilters);
                    }
                }
            }
        }
    }

    private void buildFilters(List<Filter> list) {
        if (list != null && list.size() > 0) {

            // Fixed entries come first: all-categories at index 0 and, when showAll is true, mall
            // at index 1. Categories from the response follow.
            firstFilters.clear();

            firstFilters.add(FilterUtil.createAllCategoriesFilter());
            if (showAll) {
                firstFilters.add(FilterUtil.createMallFilter());
            }

            // Attaches icon resources by category id. A mapped value of 0 or -1 falls back to the
            // default image, and ids that are not in the map keep their current resId.
            HashMap<String, Integer> codeMap = AppApplication.getInstance().getCategoryIconsHighlighted();
            if (codeMap != null) {
                for (Filter filter : list) {
                    if (filter != null && StringHelper.isNotEmpty(filter.id)) {
                        if (codeMap.get(filter.id) != null) {
                            int resId = codeMap.get(filter.id);
                            if (resId != -1 && resId != 0) {
                                filter.resId = resId;
                            } else {
                                filter.resId = R.drawable.default_image;
                            }
                        }
                    }
                }
            }

            // The cast requires the caller's list to be an ArrayList. The entry found by Utils is
            // removed from the list passed in, so the caller's own list is changed too.
            final int index = Utils.findHotCategoryIndex((ArrayList<Filter>)list);
            if(index != -1){
                list.remove(index);
            }

            firstFilters.addAll(list);
            selectFromCode();
            // An index left over from an earlier build can be past the end. In that case
            // secondFilters keeps its previous value.
            if (firstSelectedIndex < firstFilters.size()) {
                secondFilters = firstFilters.get(firstSelectedIndex).subResult;
            }
            // When a code was given, the sub index is clamped to the last subcategory. For
            // example, an index of 5 with three subcategories becomes 2.
            if (secondFilters != null && StringHelper.isNotEmpty(classifyCode) && secondSelectedIndex >= secondFilters.size()) {
                secondSelectedIndex = secondFilters.size() - 1;
            }
            setFirstSelected(firstSelectedIndex);
            setSecondSelected(secondSelectedIndex);
        }
    }

    /**
     * Walks the top entries in order, checking each entry's own id before its subcategories, and
     * stops at the first match. A top-level match sets the sub index to 0. For example, a code
     * that matches the second subcategory of entry 3 gives first 3 and second 1. An empty code or
     * no match leaves both indices unchanged.
     */
    private void selectFromCode() {
        if (firstFilters == null || !StringHelper.isNotEmpty(classifyCode)) {
            return;
        }
        final int size = firstFilters.size();
        for (int i = 0; i < size; i++) {
            if (classifyCode.equals(firstFilters.get(i).id)) {
                firstSelectedIndex = i;
                secondSelectedIndex = 0;
                return;
            } else {
                if (firstFilters.get(i).subResult != null) {
                    final int resultSize = firstFilters.get(i).subResult.size();
                    for (int j = 0; j < resultSize; j++) {
                        if (classifyCode.equals(firstFilters.get(i).subResult.get(j).id)) {
                            firstSelectedIndex = i;
                            secondSelectedIndex = j;
                            return;
                        }
                    }
                }
            }
        }
    }

}
