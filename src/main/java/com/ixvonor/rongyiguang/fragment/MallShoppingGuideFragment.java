/*
 * Shows a mall's shopping guide: a shop list for one floor, a toggle between four and all entries,
 * a floor picker and a floor-map button. onCreate reads the mall code and name from the arguments.
 * onCreateView binds the views and builds the controller and list adapter, and onActivityCreated
 * asks the controller for floors. The display listener stores the result in mFloorData and calls
 * updateFloorData. mFloorData and mCurrentPosition are shared by the toggle, the popup picker and
 * the three activity launches, and the list starts on floor 0.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallFindShopAdapter;
import com.ixvonor.rongyiguang.adapter.MallShoppingGuideFloorSelectAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.mall.MallFloorBuildingController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.MallDetailFloorModel;
import com.ixvonor.rongyiguang.ui.MallAllBrandsListActivity;
import com.ixvonor.rongyiguang.ui.MallMapActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedListView;

import java.util.ArrayList;

public class MallShoppingGuideFragment extends BaseFragment {

    @InjectView(R.id.listView)
    FullyExpandedListView mListView;

    @InjectView(R.id.tv_all_coupon)
    TextView mTvAllCoupon;

    @InjectView(R.id.ll_check_all_coupon)
    LinearLayout mLlCheckAllCoupon;

    @InjectView(R.id.tv_select_floor)
    TextView mTvSelectFloor;

    @InjectView(R.id.iv_floor_map_pic)
    ImageView mIvFloorMapPic;

    @InjectView(R.id.layout_shopping_guide)
    LinearLayout mLayoutShoppingGuide;

    /**
     * When true, the next toggle click expands the list; showAll flips it after each click on a
     * non-empty floor list. The constructor sets it true.
     */
    private boolean        isShowAll;
    private MallFindShopAdapter mMallFindShopAdapter;
    private String        mMallCode;
    private String        mMallName;
    private MallFloorBuildingController mMallFloorBuildingController;
    /**
     * Starts empty so the size checks in the launch methods pass harmlessly before data arrives;
     * the controller's result replaces it.
     */
    private ArrayList<Filter> mFloorData = new ArrayList<>();
    private Drawable mArrowUpDrawable;
    private Drawable mArrowDownDrawable;
    /**
     * Index into mFloorData of the selected floor, set only by the popup picker; 0 matches the
     * floor that updateFloorData shows first.
     */
    private int mCurrentPosition = 0;
    private PopupWindow popupWindow;
    private MallShoppingGuideFloorSelectAdapter mMallShoppingGuideFloorSelectAdapter;
    /**
     * Lets the first popup open highlight floor 0, the floor already on screen.
     */
    private boolean isFirstShowFloor = true;
    /**
     * Becomes true only after a successful response whose result is null or empty; read through
     * onNeedHideWideLine.
     */
    private boolean isNeedHideWideLine = false;

    public MallShoppingGuideFragment() {
        isShowAll = true;
    }

    /**
     * Acts only when data and meta are present and the status is 0. A failure callback, a null
     * response or another status leaves the views as they are.
     */
    private UiDisplayListener<MallDetailFloorModel> mFloorBuildingDisplayListener = new UiDisplayListener<MallDetailFloorModel>() {
        @Override
        public void onSuccessDisplay(MallDetailFloorModel data) {
            if (null != data && null != data.getMeta() && data.getMeta().getStatus() == 0) {
                LogUtil.d(TAG, "data --> " + data.toJson());
                // With floors present, the list is stored, its picture flags are refreshed before
                // use, the list is drawn, and the guide is shown. With none, the whole guide
                // layout is hidden and the flag is raised.
                if (null != data.getResult() && data.getResult().size() > 0) {
                    mFloorData = data.getResult();
                    Utils.updatePictureEmptyFlags(mFloorData);
                    updateFloorData();
                    ViewHelper.setGone(mLayoutShoppingGuide, false);
                    // The map icon follows floor 0 because that is the floor updateFloorData puts
                    // on screen, including when there are several floors.
                    if (mFloorData.get(0).isPictureEmpty) {
                        ViewHelper.setGone(mIvFloorMapPic, true);
                    } else {
                        ViewHelper.setGone(mIvFloorMapPic, false);
                    }
                } else {
                    isNeedHideWideLine = true;
                    ViewHelper.setGone(mLayoutShoppingGuide, true);
                }
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    /**
     * The code and name are kept in the fragment's arguments and read back in onCreate, so each
     * instance keeps its own values.
     */
    public static MallShoppingGuideFragment newInstance(String mallId, String mallName) {
        MallShoppingGuideFragment fragment = new MallShoppingGuideFragment();
        Bundle args = new Bundle();
        args.putString("mallId", mallId);
        args.putString("mallName", mallName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the code and name stay null, and the controller is then built with a
        // null code.
        if (getArguments() != null) {
            mMallCode = getArguments().getString("mallId");
            mMallName = getArguments().getString("mallName");
        }
        // The arrows are loaded here, before any view exists, because updateFloorData and showAll
        // swap them onto the toggle.
        mArrowUpDrawable = getResources().getDrawable(R.drawable.ic_img_arrow_up);
        mArrowDownDrawable = getResources().getDrawable(R.drawable.ic_img_arrow_down);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_mall_shopping_guide_view, container, false);
        // Binding must run before setUpView, which uses mLlCheckAllCoupon and mListView.
        ButterKnife.inject(this, rootView);
        setUpView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Works only because onCreateView has already built the controller; the request goes out
        // once per activity creation.
        mMallFloorBuildingController.onGetMallDetailFloorBuilding();
    }

    private void setUpView() {
        // The controller takes mMallCode at construction, so onCreate must have read the arguments
        // first.
        mMallFloorBuildingController = new MallFloorBuildingController(mFloorBuildingDisplayListener, mMallCode);
        mLlCheckAllCoupon.setVisibility(View.VISIBLE);

        mMallFindShopAdapter = new MallFindShopAdapter(getActivity());
        mListView.setAdapter(mMallFindShopAdapter);
        //添加事件分发
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Assumes the adapter's items are Filter objects; the clicked entry's id opens the
                // brand list.
                Filter filter = (Filter) mMallFindShopAdapter.getItem(position);
                showAllBrandsList(filter.getId());
                LogUtil.d(TAG, "id -- " + filter.getId());
            }
        });
    }

    private void showAllBrandsList(String id) {
        // An empty id does nothing.
        if (StringHelper.isNotEmpty(id)) {
            Intent intent = new Intent(getActivity(), MallAllBrandsListActivity.class);
            intent.putExtra("floorId", id);
            intent.putExtra("mallId", mMallCode);
            intent.putExtra("classifyId","");
            intent.putExtra("title", Utils.getFilterNameById(""));
            // Keeps get from throwing when mFloorData is empty or shorter than the index; the
            // "data" extra is then left out.
            if (mCurrentPosition < mFloorData.size()) {
                intent.putParcelableArrayListExtra("data", mFloorData.get(mCurrentPosition).getSubResult());
            }
            startActivity(intent);
        }
    }

    /**
     * Always draws floor 0. For example, seven entries show the first four, with the toggle
     * visible as more_info and a down arrow. Three entries show all three and hide the toggle. One
     * floor hides the picker and sets the map icon from its picture flag. Several floors show the
     * picker labelled with floor 0's name.
     */
    private void updateFloorData() {
        if (mFloorData.size() >= 1) {
            if (mFloorData.get(0).getSubResult().size() > 4) {
                mMallFindShopAdapter.setListData(mFloorData.get(0).getSubResult().subList(0, 4));
                ViewHelper.setGone(mTvAllCoupon, false);
                mTvAllCoupon.setText(R.string.more_info);
                mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowDownDrawable, null);
            } else {
                mMallFindShopAdapter.setListData(mFloorData.get(0).getSubResult());
                ViewHelper.setGone(mTvAllCoupon, true);
            }


            if (mFloorData.size() == 1) {
                ViewHelper.setGone(mTvSelectFloor, true);
                if (mFloorData.get(0).isPictureEmpty) {
                    ViewHelper.setGone(mIvFloorMapPic, true);
                } else {
                    ViewHelper.setGone(mIvFloorMapPic, false);
                }
            } else {
                ViewHelper.setGone(mTvSelectFloor, false);
                mTvSelectFloor.setText(mFloorData.get(0).getName());
            }
        }
    }

    @OnClick(R.id.ll_check_all_coupon)
    void showAll() {
        // The first branch handles a single floor, where index 0 is the only choice because the
        // picker is hidden. The second uses the selected floor and also re-shows the toggle. The
        // third shows a short floor in full and hides the toggle. Tracing seven entries with
        // isShowAll true: all seven appear with pack_up and an up arrow, and the flag becomes
        // false; the next click returns to four with more_info and a down arrow.
        if (null != mFloorData && !mFloorData.isEmpty()) {
            if (mFloorData.size() == 1 && mFloorData.get(0).getSubResult().size() > 4) {
                if (isShowAll) { // 全部展开
                    mTvAllCoupon.setText(R.string.pack_up);
                    mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowUpDrawable, null);
                    mMallFindShopAdapter.setListData(mFloorData.get(0).getSubResult());
                } else {
                    mTvAllCoupon.setText(R.string.more_info);
                    mMallFindShopAdapter.setListData(mFloorData.get(0).getSubResult().subList(0, 4));
                    mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowDownDrawable, null);
                }
            } else if (mFloorData.get(mCurrentPosition).getSubResult().size() > 4) {
                ViewHelper.setGone(mTvAllCoupon, false);
                if (isShowAll) { // 全部展开
                    mMallFindShopAdapter.setListData(mFloorData.get(mCurrentPosition).getSubResult());
                    mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowUpDrawable, null);
                    mTvAllCoupon.setText(R.string.pack_up);
                } else {
                    mMallFindShopAdapter.setListData(mFloorData.get(mCurrentPosition).getSubResult().subList(0, 4));
                    mTvAllCoupon.setText(R.string.more_info);
                    mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowDownDrawable, null);
                }
            } else {
                mMallFindShopAdapter.setListData(mFloorData.get(mCurrentPosition).getSubResult());
                ViewHelper.setGone(mTvAllCoupon, true);
            }
            // Flips on every click with data, including the third branch where nothing is toggled.
            isShowAll = !isShowAll;
        }
    }

    @OnClick(R.id.iv_floor_map_pic)
    void onShowFloorMap() {
        // Needs a non-empty mall code; a null name is sent as an empty string.
        if (StringHelper.isNotEmpty(mMallCode)) {
            Intent intent = new Intent(getActivity(), MallMapActivity.class);
            intent.putExtra("id", mMallCode);
            intent.putExtra("name", mMallName == null ? "" : mMallName);
            // The selected floor goes as "body" only when the index is within the list.
            if (mCurrentPosition < mFloorData.size()) {
                intent.putExtra("body", mFloorData.get(mCurrentPosition));
            }
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_select_floor)
    void selectFloorName() {
        showPopupWindow();

    }

    private void showPopupWindow() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.item_floor_select_view, null);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        ListView floorList = (ListView) popupView.findViewById(R.id.lv_floor_select);
        if (mMallShoppingGuideFloorSelectAdapter == null) {
            mMallShoppingGuideFloorSelectAdapter = new MallShoppingGuideFloorSelectAdapter(getActivity());
        }
        // Highlights floor 0 on the first open only; later highlights come from
        // setIsChangeTextColor.
        if (isFirstShowFloor) {
            mFloorData.get(0).setChangeTextColor(isFirstShowFloor);
            isFirstShowFloor = false;
        }

        floorList.setAdapter(mMallShoppingGuideFloorSelectAdapter);
        // Floors are handed over again on each open so the adapter shows the current highlight
        // flags.
        mMallShoppingGuideFloorSelectAdapter.setListData(mFloorData);

        floorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked index becomes the floor used by showAll, onShowFloorMap and
                // showAllBrandsList. The window then closes, the label and highlight update, and
                // the list is cut to four entries when the floor has more than four.
                mCurrentPosition = position;
                popupWindow.dismiss();
                mTvSelectFloor.setText(mFloorData.get(position).getName());
                setIsChangeTextColor(position);
                if (mFloorData.get(position).getSubResult().size() > 4) {
                    mMallFindShopAdapter.setListData(mFloorData.get(position).getSubResult().subList(0, 4));
                    ViewHelper.setGone(mTvAllCoupon, false);
                    mTvAllCoupon.setText(R.string.more_info);
                } else {
                    mMallFindShopAdapter.setListData(mFloorData.get(position).getSubResult());
                    ViewHelper.setGone(mTvAllCoupon, true);
                }

                // The map icon is hidden for floors whose picture is empty.
                if (mFloorData.get(position).isPictureEmpty) {
                    ViewHelper.setGone(mIvFloorMapPic, true);
                } else {
                    ViewHelper.setGone(mIvFloorMapPic, false);
                }
            }
        });
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // A background drawable together with outside touch lets a tap outside the window dismiss
        // it.
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setTouchable(true);

        popupWindow.setOutsideTouchable(true);

        // Opens just below the floor name it was launched from.
        popupWindow.showAsDropDown(mTvSelectFloor);
    }


    /**
     * Leaves only the picked floor flagged; for example, picking index 2 of four floors gives
     * false, false, true, false.
     */
    private void setIsChangeTextColor(int position) {
        if (position != 0) {
            mFloorData.get(0).setChangeTextColor(false);
        }
        int size = mFloorData.size();
        for (int i = 0; i < size; i++) {
            if (position == i) {
                mFloorData.get(i).setChangeTextColor(true);
            } else {
                mFloorData.get(i).setChangeTextColor(false);
            }
        }

    }

    /**
     * False before data arrives and after a failed call; true only when a successful call returned
     * no floors.
     */
    public boolean onNeedHideWideLine() {
        return isNeedHideWideLine;
    }
}
