/*
 * Runs a single-list popup of floor entries anchored below a filter row, keeping the chosen index
 * and writing the chosen entry's name onto a label. setFloorList supplies the list and
 * setDefaultIndex the index. toggleDropDown builds the PopupWindow lazily from them, switches the
 * row's arrow and title colour, and shows or dismisses the popup. A tap in the list arrives
 * through onFirstListItemClick, which records the index, updates the adapter and label, reports
 * the pick to the ViewBaseAction and closes the popup.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.filter.adapter.FilterListAdapter;

import java.util.ArrayList;

public class FloorFilterView implements PopFilterView.OnListViewListener {
    final Context mContext;
    private final TextView mLabel;
    private PopupWindow mPopupWindow;
    private FilterListAdapter mAdapter;
    private ArrayList<Filter> mFloorList;
    private ViewBaseAction mListener;
    /**
     * Kept across popup rebuilds so a new adapter starts on the same row. It is not range-checked
     * when set.
     */
    private int mSelectedIndex;

    public FloorFilterView(Context context, TextView textView) {
        mContext = context;
        mLabel = textView;
    }

    public void setFloorList(ArrayList<Filter> list) {
        mFloorList = list;
    }

    public void setDefaultIndex(int index) {
        mSelectedIndex = index;
        // The label changes only when the list is already present and the index is within its
        // size. For example, with 3 entries, index 5 is stored but the label stays as it was.
        if (mLabel != null && mFloorList != null && mSelectedIndex < mFloorList.size()) {
            mLabel.setText(mFloorList.get(mSelectedIndex).name);
        }
    }

    public void setOnSelectListener(ViewBaseAction listener) {
        mListener = listener;
    }

    public void toggleDropDown(View parent, final TextView titleText, final ImageView arrow) {
        // The window is built only when absent. Its dismiss listener keeps the arrow and title
        // passed on that first build.
        if (null == mPopupWindow) {
            final PopFilterView popfilterView = new PopFilterView(mContext);
            popfilterView.setOnListViewListener(this);

            mAdapter = new FilterListAdapter(mContext);
            popfilterView.setFirstListAdapter(mAdapter);
            popfilterView.setSecondListVisible(false);
            mAdapter.setSelectedIndex(mSelectedIndex);
            // With a null or empty list, setItems is not called, so the adapter gets no floor
            // entries on this build.
            if (mFloorList != null && mFloorList.size() > 0) {
                mAdapter.setItems(mFloorList);
            }
            popfilterView.setSecondListVisible(false);
            mPopupWindow = new PopupWindow(popfilterView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // semi-transparent black backdrop
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            mPopupWindow.setBackgroundDrawable(dw);
            // Puts back the down arrow and dark title colour on every dismissal, including one
            // caused by a list tap.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (null != arrow) {
                        arrow.setImageResource(R.drawable.floor_arrow_down);
                        Animation aniLower = AnimationUtils.loadAnimation(mContext,
                                R.anim.arrow_rotate);
                        arrow.startAnimation(aniLower);
                    }
                    if (null != titleText) {
                        titleText.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                    }
                }
            });
        }
        // Closing through the toggle drops the window, so the next open rebuilds it with the
        // current list and index. Closing through a list tap keeps the window for reuse.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            if (null != arrow) {
                arrow.setImageResource(R.drawable.floor_arrow_up);
                Animation aniRotate = AnimationUtils.loadAnimation(mContext,
                        R.anim.arrow_rotate);
                arrow.startAnimation(aniRotate);
            }
            if (null != titleText) {
                titleText.setTextColor(mContext.getResources().getColor(R.color.main_pink));
            }

            // These are set on each show, and update applies them before showAsDropDown places the
            // popup under the row.
            mPopupWindow.setAnimationStyle(R.style.FilterPopupAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();
            mPopupWindow.showAsDropDown(parent);
        }
    }

    @Override
    public void onFirstListItemClick(int position) {
        // Positions outside the list are not recorded, but the popup still closes. For example,
        // with 3 entries, position 2 updates everything, while position 3 only dismisses.
        if (mFloorList != null && mFloorList.size() > position) {
            mSelectedIndex = position;
            mAdapter.setSelectedIndex(position);
            mAdapter.notifyDataSetChanged();
            if (mListener != null) {
                // The label is updated only when a listener is set, together with the callback.
                // The callback passes the entry's id as the code.
                if (mLabel != null) {
                    mLabel.setText(mFloorList.get(position).name);
                }
                mListener.onFilterSelected(mFloorList.get(position).id, mFloorList.get(position).name);
            }
        }

        // Relies on the window built by toggleDropDown, since this callback is fired from that
        // popup's list.
        mPopupWindow.dismiss();
    }

    @Override
    public void onSecondListItemClick(int position) {

    }

}
