/*
 * Custom FrameLayout that inflates a row of filter buttons (city, distance, classify, sort, coupon
 * type), binds them with ButterKnife and opens a dropdown for a row when it is clicked.
 * setupFilters must run before any row responds. It creates the dropdown helpers for the chosen
 * mode, and ties each to its row's label and to a ViewBaseAction that forwards picks to the
 * OnFilterListener given to setOnFilterListener. Floor mode puts a floor/brand list on the
 * distance row and builds no coupon-type or city helpers. The later setters push defaults into
 * whichever helpers exist and skip the rest.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import java.util.ArrayList;

public class FilterView extends FrameLayout {
    /**
     * Assigned by FilterView$$ViewInjector during init. These fields are package-private so the
     * injector in the same package can set them.
     */
    TextView mDistanceBtn;
    ImageView mIvDistanceArrow;
    RelativeLayout mLlDistance;
    TextView mClassifyBtn;
    ImageView mIvClassifyArrow;
    RelativeLayout mLlClassify;
    TextView mSortBtn;
    ImageView mIvSortArrow;
    RelativeLayout mLlSort;
    ImageView mIvTypeArrow;
    RelativeLayout mLlCouponType;
    TextView mTypeBtn;
    TextView mCityBtn;
    ImageView mIvCityArrow;
    RelativeLayout mLlCity;
    LinearLayout mFilterLayout;
    /**
     * May be null. Every action checks it before forwarding, so picks made before
     * setOnFilterListener are dropped.
     */
    OnFilterListener mOnFilterListener;
    /**
     * Dropdown helpers created by setupFilters. Each stays null until a mode that uses it has been
     * set up.
     */
    private DistanceFilterView mDistanceFilterView;
    private ClassifyFilterView mClassifyFilterView;
    private SortFilterView mSortFilterView;
    private FloorFilterView mFloorFilterView;
    private CouponTypeFilterView mCouponTypeFilterView;
    private CityFilterView mCityFilterView;

    /**
     * Decides what a click on the distance row opens: the floor list when true, the distance popup
     * when false.
     */
    private boolean mFloorMode = false;

    /**
     * Forwards both single picks and confirmations from the floor list to onBrandSelected.
     */
    private ViewBaseAction mFloorAction = new ViewBaseAction() {
        @Override
        public void onFilterSelected(String code, String name) {
            if (mOnFilterListener != null) {
                mOnFilterListener.onBrandSelected(code, name);
            }
        }

        @Override
        public void onFilterConfirmed(String code, String name) {
            if (mOnFilterListener != null) {
                mOnFilterListener.onBrandSelected(code, name);
            }
        }

    };

    /**
     * Ignores single picks and forwards only a confirmed distance choice, to onBrandSelected.
     */
    private ViewBaseAction mDistanceAction = new ViewBaseAction() {
        @Override
        public void onFilterSelected(String code, String name) {

        }

        @Override
        public void onFilterConfirmed(String code, String name) {
            if (mOnFilterListener != null) {
                mOnFilterListener.onBrandSelected(code, name);
            }
        }
    };

    /**
     * Ignores single picks and forwards only confirmed classify choices, to onCategorySelected.
     */
    private ViewBaseAction mClassifyAction = new ViewBaseAction() {
        @Override
        public void onFilterSelected(String code, String name) {

        }

        @Override
        public void onFilterConfirmed(String code, String name) {
            if (mOnFilterListener != null) {
                mOnFilterListener.onCategorySelected(code, name);
            }
        }
    };

    /**
     * Sort choices are forwarded as soon as they are picked, through onAreaSelected. Confirmations
     * do nothing.
     */
    private ViewBaseAction mSortAction = new ViewBaseAction() {
        @Override
        public void onFilterSelected(String code, String name) {
            if (mOnFilterListener != null) {
                mOnFilterListener.onAreaSelected(code, name);
            }
        }

        @Override
        public void onFilterConfirmed(String code, String name) {

        }
    };

    /**
     * Coupon-type choices are forwarded as soon as they are picked, through onSortSelected.
     * Confirmations do nothing.
     */
    private ViewBaseAction mCouponTypeAction = new ViewBaseAction() {
        @Override
        public void onFilterSelected(String code, String name) {
            if (mOnFilterListener != null) {
                mOnFilterListener.onSortSelected(code, name);
            }
        }

        @Override
        public void onFilterConfirmed(String code, String name) {
        }
    };

    /**
     * City choices are forwarded as soon as they are picked, through onPriceSelected.
     * Confirmations do nothing.
     */
    private ViewBaseAction mCityAction = new ViewBaseAction() {
        @Override
        public void onFilterSelected(String code, String name) {
            if (mOnFilterListener != null) {
                mOnFilterListener.onPriceSelected(code, name);
            }
        }

        @Override
        public void onFilterConfirmed(String code, String name) {
        }
    };

    /**
     * All constructors end here, so init runs once per instance, whichever constructor is used.
     */
    public FilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Chains to the two-argument form with no attributes, which passes defStyle 0.
     */
    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // The layout is inflated with no parent, so its root gets its layout params from addView
        // below and not from the XML.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_list_filter_view, null, false);
        // Injection binds against the inflated view and sets the row click listeners. It must come
        // before any use of the bound fields.
        ButterKnife.inject(this, view);
        addView(view);
    }

    public void showDistanceLayout() {
        ViewHelper.setVisible(mLlDistance, true);
    }


    /**
     * Calling this again replaces the helpers used by the new mode. Helpers that an earlier call
     * built for the other mode are not cleared, so their setters still reach those older objects.
     */
    public void setupFilters(boolean mode, int sortSelectedIndex, boolean canConfirmed) {
        mFloorMode = mode;
        if (mFloorMode) {
            // In floor mode the distance label is handed to the floor list instead of to a
            // distance popup.
            mFloorFilterView = new FloorFilterView(getContext(), mDistanceBtn);
            mFloorFilterView.setOnSelectListener(mFloorAction);
            mClassifyFilterView = new ClassifyFilterView(getContext(), mClassifyBtn, canConfirmed);
            mClassifyFilterView.setActionListener(mClassifyAction);
            mSortFilterView = new SortFilterView(getContext(), mSortBtn, sortSelectedIndex);
            mSortFilterView.setViewAction(mSortAction);
        } else {
            mDistanceFilterView = new DistanceFilterView(getContext(), mDistanceBtn);
            mDistanceFilterView.setActionListener(mDistanceAction);
            mClassifyFilterView = new ClassifyFilterView(getContext(), mClassifyBtn, canConfirmed);
            mClassifyFilterView.setActionListener(mClassifyAction);
            mSortFilterView = new SortFilterView(getContext(), mSortBtn, sortSelectedIndex);
            mSortFilterView.setViewAction(mSortAction);

            mCouponTypeFilterView = new CouponTypeFilterView(getContext(),mTypeBtn);
            mCouponTypeFilterView.setActionListener(mCouponTypeAction);

            mCityFilterView = new CityFilterView(getContext(),mCityBtn);
            mCityFilterView.setActionListener(mCityAction);
        }
    }

    /**
     * @param isFloorMode           true分管视图，false一般视图
     * @param sortSelectedIndex     排序参数
     */
    public void setupFloorMode(boolean isFloorMode, int sortSelectedIndex) {
        setupFilters(isFloorMode, sortSelectedIndex, true);
    }

    public void setupDistanceMode(int sortSelectedIndex, boolean canConfirmed) {
        // Always uses the non-floor set of dropdowns, so the coupon-type and city helpers are
        // created as well.
        setupFilters(false, sortSelectedIndex, canConfirmed);
    }

    public void setOnFilterListener(OnFilterListener listener) {
        mOnFilterListener = listener;
    }

    public void setDistanceFirstDefaultIndex(int index) {
        // These null checks let callers set defaults for rows the current mode did not build; the
        // call is then skipped. Such setters take effect only after setupFilters.
        if (null == mDistanceFilterView) return;
        mDistanceFilterView.setFirstIndex(index);
    }

    public void setDistanceSecondDefaultIndex(int index) {
        if (null == mDistanceFilterView) return;
        mDistanceFilterView.setSecondIndex(index);
    }

    public void setClassifyFirstDefaultIndex(int index) {
        if (null == mClassifyFilterView) return;
        mClassifyFilterView.setFirstSelected(index);
    }

    public void setClassifySecondDefaultIndex(int index) {
        if (null == mClassifyFilterView) return;
        mClassifyFilterView.setSecondSelected(index);
    }

    public void setSortDefaultIndex(int index) {
        if (null == mSortFilterView) return;
        // Goes through updateTitle, while setSortSelectedIndex below goes through
        // setFilterSelection.
        mSortFilterView.updateTitle(index);
    }

    public void setCouponTypeDefaultIndex(int index) {
        if (null == mCouponTypeFilterView) return;
        mCouponTypeFilterView.setSelectedIndex(index);
    }

    public void setCouponTypeName(int nameRes){
        if (null == mCouponTypeFilterView) return;
        mCouponTypeFilterView.setCouponTypeName(nameRes);
    }

    public void setCityDefaultIndex(int index){
        if (null == mCityFilterView) return;
        mCityFilterView.setSelectedIndex(index);
    }

    public void setCityName(String name){
        if (null == mCityFilterView) return;
        mCityFilterView.setCityName(name);
    }


    public void setSortSelectedIndex(int index) {
        if (null == mSortFilterView) return;
        mSortFilterView.setFilterSelection(index);
    }

    public void setFloorDefaultIndex(int index) {
        if (mFloorFilterView != null) {
            mFloorFilterView.setDefaultIndex(index);
        }
    }

    //分管品牌List数据
    public void setFloorListData(ArrayList<Filter> filterArrayList) {
        // The list is stored only if floor mode built the helper. Set it before
        // setFloorDefaultIndex, because the floor label can be resolved only once the list is
        // present.
        if (mFloorFilterView != null) {
            mFloorFilterView.setFloorList(filterArrayList);
        }
    }

    public void setClassifyCode(String code) {
        if (mClassifyFilterView != null) {
            mClassifyFilterView.setClassifyCode(code);
        }
    }

    public void setClassifyName(int nameRes) {
        if (mClassifyFilterView != null) {
            mClassifyFilterView.setClassifyName(nameRes);
        }
    }

    public void setDistanceCode(String distance) {
        if (mDistanceFilterView != null) {
            mDistanceFilterView.setDistanceCode(distance);
        }
    }

    public void setDistanceName(int nameRes) {
        if (mDistanceFilterView != null) {
            mDistanceFilterView.setDistanceName(nameRes);
        }
    }

    public void setSelectedCouponTypeIndex(int selectedPosition) {
        if (mCouponTypeFilterView != null) {
            mCouponTypeFilterView.setAdapterSelection(selectedPosition);
        }
    }

    /**
     * One row serves two modes: FloorFilterView.toggleDropDown in floor mode, or the distance
     * helper's togglePopup otherwise. A click before setupFilters does nothing.
     */
    void onShowDistanceFilter() {
        if (mFloorMode) {
            if (mFloorFilterView != null) {
                mFloorFilterView.toggleDropDown(mLlDistance, mDistanceBtn, mIvDistanceArrow);
            }
        } else {
            if (mDistanceFilterView != null) {
                mDistanceFilterView.togglePopup(mLlDistance, mDistanceBtn, mIvDistanceArrow);
            }
        }
    }

    void onShowClassifyFilter() {
        if (mClassifyFilterView != null) {
            mClassifyFilterView.toggleDropdown(mLlClassify, mClassifyBtn, mIvClassifyArrow);
        }
    }


    void onShowSortFilter() {
        if (mSortFilterView != null) {
            mSortFilterView.toggleDropdown(mLlSort, mSortBtn, mIvSortArrow);
        }
    }

    void onShowCouponType(){
        if (mCouponTypeFilterView != null){
            mCouponTypeFilterView.toggleDropdown(mLlCouponType,mTypeBtn,mIvTypeArrow);
        }

    }

    void onShowCityFilter(){
        if (mCityFilterView != null){
            mCityFilterView.toggleDropdown(mLlCity,mCityBtn,mIvCityArrow);
        }
    }

    /**
     * Hides only the coupon-type row. Its helper, if built, is kept.
     */
    public void hideCouponLayout(){
        ViewHelper.setVisible(mLlCouponType,false);
    }

    public void showClassifyLayout() {
        ViewHelper.setVisible(mLlClassify, true);
    }

    public void setClassifyButtonGone() {
        ViewHelper.setVisible(mLlClassify, false);
    }

    /**
     * The zones belong to the city; after a city switch they are dropped and fetched again.
     */
    public void clearZoneList() {
        // Only the distance helper holds zones, so in floor mode this does nothing.
        if (mDistanceFilterView != null) {
            mDistanceFilterView.clearZones();
        }
    }

    public void hideCityLayout() {
        ViewHelper.setVisible(mLlCity, false);
    }

    public void showCityLayout() {
        ViewHelper.setVisible(mLlCity, true);
    }

}
