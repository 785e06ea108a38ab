/*
 * Runs a two-level distance filter popup, with a first list of zones and a second list of filters
 * for the chosen zone. Zones come from the application cache or, when that is empty, from a
 * ZoneController load whose result arrives in onDataLoaded. setZones rebuilds the first list,
 * picks indices and writes the zones back to the cache. togglePopup builds the PopupWindow and its
 * adapters only when none exists, refills them, and shows or dismisses the popup. List clicks from
 * PopFilterView move firstIndex and secondIndex and report picks to the ViewBaseAction listener,
 * and the adapters stay null until the popup is first built.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.filter.adapter.FilterListAdapter;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.filter.ZoneController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class DistanceFilterView implements PopFilterView.OnListViewListener, UiDisplayListener {
    final Context mContext;
    //The display name
    private TextView distanceNameView;

    private List<Zone> zones;
    /**
     * Filter copies of each zone's name and id, in the same order as zones, so index i here
     * matches zones.get(i); it is never null and setZones clears and refills it.
     */
    private List<Filter> firstList = new ArrayList<Filter>();
    /**
     * Refers to the selected zone's own secondList rather than a copy, and is swapped whenever the
     * first index changes.
     */
    private List<Filter> secondList;

    /**
     * Both adapters are null until togglePopup first builds the popup, which is why the other
     * methods check them before use.
     */
    private FilterListAdapter firstAdapter;
    private FilterListAdapter secondAdapter;

    private ViewBaseAction actionListener;
    private int firstIndex;
    /**
     * A value of -1 means nothing is selected in the second list, as set by onFirstListItemClick.
     */
    private int secondIndex;

    /**
     * Null until togglePopup builds it. It is reset to null when closed by a tap on the content or
     * by toggling, so the next toggle rebuilds the content and both adapters.
     */
    PopupWindow popupWindow;

    /**
     * whether there are second list
     */
    private boolean hasSecondLevel = true;

    /**
     * the distance id
     */
    private String distanceCode;

    public DistanceFilterView(Context context, TextView distanceNameView) {
        mContext = context;
        this.distanceNameView = distanceNameView;
        // Cached zones are applied at once; only an empty cache starts a network load.
        initFromCache();
    }

    private void initFromCache() {
        zones = AppApplication.getInstance().getZones();
        if (zones != null && zones.size() > 0) {
            setZones(zones);
        } else {
            fetchZones();
        }
    }

    public void setActionListener(ViewBaseAction actionListener) {
        this.actionListener = actionListener;
        // fetchZones does nothing once zones are loaded, so this only retries when no data is
        // present.
        fetchZones();
    }


    @Override
    public void onDataLoaded(Object data) {
        // The loader is expected to hand back a ZoneModel; any other object fails the cast.
        onZoneModel((ZoneModel) data);
    }


    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
        if (distanceNameView != null) {
            // An out-of-range index such as -1 leaves the label unchanged, but the adapter below
            // still receives the raw index.
            if (secondList != null && this.secondIndex >= 0 && this.secondIndex < secondList.size()) {
                distanceNameView.setText(secondList.get(this.secondIndex).name);
            }
        }
        if (secondAdapter != null) {
            secondAdapter.setSelectedIndex(secondIndex);
        }
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
        if (distanceNameView != null) {
            if (firstList != null && this.firstIndex < firstList.size()) {
                distanceNameView.setText(firstList.get(this.firstIndex).name);
            }
        }
        if (zones != null) {
            if (this.firstIndex < zones.size()) {
                // Besides the label and selection, this swaps secondList to the chosen zone's
                // list, so it must run before setSecondIndex for the second index to refer to the
                // right list.
                this.secondList = zones.get(this.firstIndex).secondList;
                if (secondAdapter != null) {
                    secondAdapter.setItems(secondList);
                }
            }

        }

        if (firstAdapter != null) {
            firstAdapter.setSelectedIndex(firstIndex);
        }
    }

    public void setDistanceCode(String distanceCode) {
        this.distanceCode = distanceCode;
        // Order matters: the match sets both indices, setFirstIndex then chooses the second list,
        // and setSecondIndex shows the chosen name. With no match the indices keep their old
        // values. For example, a code equal to the id of zones[1].secondList[2] gives firstIndex
        // 1, secondIndex 2, and the label shows that item's name.
        matchDistanceCode();
        setFirstIndex(this.firstIndex);
        setSecondIndex(this.secondIndex);
    }

    public void setDistanceName(int strResId) {
        distanceNameView.setText(strResId);
    }

    public void clearZones() {
        // Only zones is dropped; firstList and secondList keep their old contents until a
        // successful load replaces them through setZones.
        zones = null;
        fetchZones();
    }

    public void fetchZones() {
        if (zones == null || zones.size() == 0) {
            // The result comes back through onDataLoaded. onLoadFailed is empty, so a failed load
            // leaves everything unchanged until fetchZones is called again.
            new ZoneController(this).loadData();
        }
    }


    public void togglePopup(View pivotView, final TextView title, final ImageView arrow) {
        fetchZones();

        // The window and adapters are built lazily, and built again after each close because
        // closing nulls popupWindow.
        if (popupWindow == null) {
            PopFilterView contentView = new PopFilterView(mContext);
            contentView.setOnListViewListener(this);

            //init first list adapter
            firstAdapter = new FilterListAdapter(mContext);

            contentView.setFirstListAdapter(firstAdapter);
            firstAdapter.setSelectedIndex(firstIndex);

            //init second list visibility and adapter
            contentView.setSecondListVisible(hasSecondLevel);
            if (hasSecondLevel) {
                secondAdapter = new FilterListAdapter(mContext);
                secondAdapter.setUseBackground(false);
                contentView.setSecondListAdapter(secondAdapter);
                secondAdapter.setSelectedIndex(secondIndex);
            }

            popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The content fills the whole window, so a tap that the lists do not take closes the
            // popup.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });

            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            // Undoes the arrow and title styling however the popup closes, including the toggle
            // branch below.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (arrow != null) {
                        arrow.setImageResource(R.drawable.filter_arrow);
                        Animation rotateToDown = AnimationUtils.loadAnimation(mContext, R.anim.arrow_rotate);
                        arrow.startAnimation(rotateToDown);
                    }
                    if (title != null) {
                        title.setTextColor(mContext.getResources().getColor(R.color.filter_text_color));
                    }
                }
            });
        }

        // Adapters are refilled on every toggle because zones may have loaded after the adapters
        // were created.
        if (firstList != null && firstList.size() > 0) {
            firstAdapter.setItems(firstList);
        }
        if (hasSecondLevel) {
            if (secondList != null && secondList.size() > 0) {
                secondAdapter.setItems(secondList);
                secondAdapter.setSelectedIndex(secondIndex);
            }
        }


        // A second toggle while the popup is open closes it; nulling the field forces a rebuild
        // next time.
        if (popupWindow.isShowing()) {     //collapse the been expanded
            popupWindow.dismiss();
            popupWindow = null;
        } else {    //expand the not yet expanded

            if (arrow != null) {
                arrow.setImageResource(R.drawable.filter_arrow_up);
                Animation rotateToUp = AnimationUtils.loadAnimation(mContext, R.anim.arrow_rotate);
                arrow.startAnimation(rotateToUp);
            }

            if (title != null) {
                title.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            }

            popupWindow.setAnimationStyle(R.style.popwindowAnimation);
            // Focusable lets the popup take input focus while it is showing.
            popupWindow.setFocusable(true);
            popupWindow.update();
            popupWindow.showAsDropDown(pivotView);
        }
    }

    @Override
    public void onFirstListItemClick(int index) {
        // Picking a zone reports onFilterSelected with the zone's id and name, not
        // onFilterConfirmed; the choice is confirmed only from the second list.
        firstAdapter.setSelectedIndex(index);
        firstAdapter.notifyDataSetChanged();
        firstIndex = index;

        if (actionListener != null) {
            if (firstList != null && firstList.size() > index) {
                actionListener.onFilterSelected(firstList.get(index).id,
                        firstList.get(index).name);
            }
        }

        if (hasSecondLevel) {
            //update the second list
            if (zones != null) {
                if (index < zones.size()) {
                    secondList = zones.get(index).secondList;
                }
            }

            //clear the second list selection
            secondIndex = -1;
            secondAdapter.setSelectedIndex(-1);

            // A zone with exactly one sub-option needs no second pick. For example, a secondList
            // of size 1 selects index 0, sets the label, confirms that item and closes the popup.
            // The confirm happens only when a listener is set, but the popup closes either way.
            if (secondList != null && secondList.size() == 1) {
                //auto select the first one
                secondAdapter.setSelectedIndex(0);
                if (actionListener != null) {
                    if (firstList != null && firstList.size() > index) {
                        if (distanceNameView != null)
                            distanceNameView.setText(secondList.get(0).name);

                        actionListener.onFilterConfirmed(secondList.get(0).id,
                                secondList.get(0).name);
                    }
                }
                popupWindow.dismiss();
            }
            // This runs even after the auto-select dismiss, so a reopened popup shows the new
            // zone's list.
            secondAdapter.setItems(secondList);
        } else {
            // With no second level, picking a zone ends the interaction after onFilterSelected.
            popupWindow.dismiss();
        }
    }

    @Override
    public void onSecondListItemClick(int index) {
        secondAdapter.setSelectedIndex(index);
        secondAdapter.notifyDataSetChanged();
        // The popup closes before the result is reported. The label and confirm are skipped when
        // no listener is set, though secondIndex is still stored.
        popupWindow.dismiss();
        secondIndex = index;

        if (actionListener != null) {
            if (secondList != null && secondList.size() > index) {
                //update secondIndex text
                if (distanceNameView != null)
                    distanceNameView.setText(secondList.get(index).name);

                //report data to outer
                actionListener.onFilterConfirmed(secondList.get(index).id,
                        secondList.get(index).name);
            }
        }
    }

    @Override
    public void onLoadFailed() {

    }

    public void onZoneModel(ZoneModel model) {
        applyZoneModel(model);
    }

    /**
     * Only a model whose meta status is 0 is applied; any other status or a null model is ignored.
     * After setZones the adapters are refreshed only if the popup has already built them.
     */
    private void applyZoneModel(ZoneModel model) {
        if (model != null) {
            if (model.meta != null && model.meta.status == 0) {
                setZones(model.zoneList);
                if (firstList != null && firstList.size() > 0) {
                    if (firstAdapter != null) {
                        firstAdapter.setItems(firstList);
                    }
                }
                if (hasSecondLevel) {
                    if (secondList != null && secondList.size() > 0) {
                        if (secondAdapter != null) {
                            secondAdapter.setItems(secondList);
                        }
                    }
                }
            }
        }
    }

    private void setZones(List<Zone> list) {
        // A null or empty list is ignored, so old zones and lists stay in place.
        if (list != null && list.size() > 0) {
            firstList.clear();

            zones = list;
            for (Zone zone : zones) {
                Filter filter = new Filter();
                filter.name = zone.name;
                filter.id = zone.id;
                firstList.add(filter);
            }

            // A firstIndex past the end of the new zone list falls back to the first zone; it
            // starts at 0, so the first load reads the first zone.
            if (firstIndex >= zones.size()) {
                firstIndex = 0;
            }
            secondList = zones.get(firstIndex).secondList;

            // The second index defaults to the last item: a list of 5 gives 4. If secondList is
            // null, the previous secondIndex is kept.
            if(secondList!=null)
                secondIndex = secondList.size()-1;

                // A stored distance code overrides the defaults above. The two setters then push
                // the indices to the label and adapters, and the cache receives the new list.
                matchDistanceCode();
                setFirstIndex(firstIndex);
                setSecondIndex(secondIndex);
                AppApplication.getInstance().setZones(list);
        }
    }

    /**
     * Match the distance code with the zones list,
     * Update the corresponding firstIndex and secondIndex
     */
    private void matchDistanceCode() {
        // Zones are scanned in order, and the first hit wins. A code equal to zone i's own id
        // selects that zone with secondIndex 0 before its second list is checked. Otherwise each
        // item in zone i's second list is compared, and null items are skipped. If nothing
        // matches, both indices stay as they were.
        if (firstList != null && StringHelper.isNotEmpty(distanceCode)) {
            int firstSize = firstList.size();
            for (int i = 0; i < firstSize; i++) {
                if (distanceCode.equals(firstList.get(i).id)) {
                    firstIndex = i;
                    secondIndex = 0;
                    return;
                } else {
                    if (zones != null && i < zones.size() && zones.get(i).secondList != null) {
                        int secondSize = zones.get(i).secondList.size();
                        for (int j = 0; j < secondSize; j++) {
                            if (zones.get(i).secondList.get(j)!= null && distanceCode.equals(zones.get(i).secondList.get(j).id)) {
                                firstIndex = i;
                                secondIndex = j;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
