/*
 * Shows the user's face score above a three-tab pager of score lists, under a header that
 * collapses as the user drags. A brand header and tab strip sit over a pager wrapper that is
 * padded by the full header height. A TouchInterceptionFrameLayout takes vertical drags and slides
 * that whole block up until only the tab strip shows, then hands the drag to the current page's
 * list. onViewCreated builds the pages, sizes the header, sets up the pager and then installs the
 * touch listener, in that order. Each page loads lazily, the first after a short delay and the
 * others when selected. currentPage, scrollIntercepted and the layout's translation are shared
 * across these steps.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.view.ViewHelper;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyFaceScoreFragment extends BaseFragment implements ObservableScrollViewCallbacks {
    CustomViewPager viewPager;
    TextView tvFaceScore;
    TextView tvScoreRule;
    PagerSlidingTabStrip tabStrip;
    FrameLayout header;
    FrameLayout pagerWrapper;
    RelativeLayout rlBrandHeader;
    TouchInterceptionFrameLayout interceptionLayout;
    /**
     * Set in initHeaderSize to 48dp converted to pixels, before setupViewPager reads it.
     */
    int tabHeight = 0;
    /**
     * Order matters: indexes 0, 1 and 2 are cast to the all, payed and income fragment types in
     * shouldInterceptTouchEvent.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<>();

    /**
     * Brand header height plus tab height. For example, a 1080 px wide screen at density 3 gives
     * 405 + 144 = 549.
     */
    int headerTotalHeight;
    /**
     * Measured after layout. It is the base height that onMoveMotionEvent grows from.
     */
    int interceptionHeight;
    int currentPage = 0;
    /**
     * True while a vertical drag is being handled here, so a later sideways move does not hand it
     * to the pager. It is cleared on up or cancel.
     */
    boolean scrollIntercepted;
    /**
     * The system touch slop, in pixels. Sideways movement must exceed it before the pager gets the
     * gesture.
     */
    int mSlop;

    private String mUrl;

    /**
     * The url goes into the arguments bundle so it survives recreation, and onCreate reads it back
     * into mUrl.
     */
    public static MyFaceScoreFragment newInstanceWithUrl(String url) {
        MyFaceScoreFragment fragment = new MyFaceScoreFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_face_score;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViewPager reads mFragments, headerTotalHeight and tabHeight, so these two calls
        // must run first.
        setupFragments();
        initHeaderSize();
        setupViewPager();

        mSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        interceptionLayout.setScrollInterceptionListener(interceptionListener);
        // Heights are only known after layout. The callback records the interception layout's
        // height and reapplies its current translation to the header.
        ScrollUtils.addOnGlobalLayoutListener(interceptionLayout, new Runnable() {
            @Override
            public void run() {
                // This code will be executed after layout.
                interceptionHeight = getActivity().findViewById(R.id.interception_layout).getHeight();
                syncHeaderToInterception();
            }
        });

        //规则描述
        tvScoreRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvScoreRule.getPaint().setAntiAlias(true);//抗锯齿
        // Read once from preferences under "myScore" and shown as plain digits.
        int score=mSharedPreferencesHelper.getInt("myScore");
        tvFaceScore.setText(String.valueOf(score));
    }

    private void setupFragments() {
        // Cleared first so that creating the view again does not add a second set of pages.
        mFragments.clear();
        mFragments.add(MyAllFaceScoreFragment.newInstance());
        mFragments.add(MyPayedFaceScoreFragment.newPayedInstance());
        mFragments.add(MyIncomeFaceScoreFragment.newIncomeInstance());
    }

    private void setupViewPager() {
        String[] tmpTitles = getResources().getStringArray(R.array.face_score_detail_tabs);
        MallDetailPagerAdapter viewPagerAdapter = new MallDetailPagerAdapter(getChildFragmentManager(), tmpTitles, mFragments);
        // With three pages the limit is 2, which keeps every page alive. That lets
        // getCurrentScrollable and the casts in the touch listener reach any page's views.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setScrollable(true);
        tabStrip.setTypeface(Typeface.DEFAULT, 0);
        tabStrip.setTextColorStateListResource(R.drawable.tab_text_selector);
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager);
        FrameLayout.LayoutParams slidingParams = (FrameLayout.LayoutParams) tabStrip.getLayoutParams();
        // Places the tab strip at the bottom of the header. For example, 549 - 144 = 405, directly
        // under the 405 px brand header.
        slidingParams.topMargin = headerTotalHeight - tabHeight;
        // Starts the pager content below the full header so it is not hidden behind it.
        pagerWrapper.setPadding(0, headerTotalHeight, 0, 0);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Loads a page only when the selection actually changes. Page 0 is loaded by the
                // delayed runnable below.
                if (currentPage != position) {
                    currentPage = position;
                    mFragments.get(position).lazyLoad();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Loads the current page 200 ms after setup, on the thread that created the Handler, which
        // is the UI thread here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFragments.get(currentPage).lazyLoad();
            }
        }, 200);
    }

    private void initHeaderSize() {
        tabHeight = Utils.dip2px(getActivity(), 48);
        int w = Utils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams params = rlBrandHeader.getLayoutParams();
        params.width = w;
        // Keeps an 8:3 width-to-height ratio. For example, w = 1080 gives 1080 * 3 / 8 = 405.
        params.height = (int) (w * 3.0f / 8.f);

        rlBrandHeader.setLayoutParams(params);
        headerTotalHeight = params.height + tabHeight;
    }

    /**
     * Returns null until the current page has a view. Every page's layout must use the id
     * recycler_view for its list.
     */
    final Scrollable getCurrentScrollable() {
        Fragment f = getCurrentFragment();
        if (f == null) {
            return null;
        }
        View view = f.getView();
        if (view == null) {
            return null;
        }
        return (Scrollable) view.findViewById(R.id.recycler_view);
    }

    final void syncHeaderToInterception() {
        // Reapplies the interception layout's present translation so the header position matches
        // it.
        float translationY = ViewHelper.getTranslationY(interceptionLayout);
        translateHeader(translationY);
    }

    final void translateHeader(float translationY) {
        ViewHelper.setTranslationY(interceptionLayout,translationY);
        // Header height less the action bar size, negated, which is the lowest translation the
        // brand header may take. For example, 168 - 549 = -381.
        int maxTitleTranslation = getActionBarSize() - headerTotalHeight;
        // Moves the brand header by minus half the block's translation, limited by
        // ScrollUtils.getFloat to the range maxTitleTranslation..0.
        ViewHelper.setTranslationY(rlBrandHeader,ScrollUtils.getFloat(-translationY / 2, maxTitleTranslation, 0));
    }

    private TouchInterceptionFrameLayout.TouchInterceptionListener interceptionListener = new TouchInterceptionFrameLayout.TouchInterceptionListener() {
        @Override
        public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
            // A mostly sideways move beyond the slop is left to the pager for tab swipes, unless a
            // vertical drag is already in progress. For example, with slop 24, diffX 30 and diffY
            // 10, the method returns false.
            if (!scrollIntercepted && mSlop < Math.abs(diffX) && Math.abs(diffY) < Math.abs(diffX)) {
                return false;
            }

            // No list view exists yet, so there is nothing to coordinate and the event goes
            // through.
            Scrollable scrollable = getCurrentScrollable();
            if (scrollable == null) {
                scrollIntercepted = false;
                return false;
            }

            // Equals the brand header height, which is the farthest the block slides up while
            // keeping the tab strip visible.
            int scrollable_height = headerTotalHeight - tabHeight;
            int translationY = (int) ViewHelper.getTranslationY(interceptionLayout);
            // A positive diffY means the finger is moving toward the bottom of the screen.
            boolean scrollingUp = 0 < diffY;
            boolean scrollingDown = diffY < 0;

            if (scrollingUp) {
                int scrollY = 0;
                // The page index picks which fragment type to cast to, relying on the order set in
                // setupFragments.
                if (currentPage == 0) {
                    scrollY = ((MyAllFaceScoreFragment) mFragments.get(0)).getRecyclerView().getCurrentScrollY();
                }
                else if(currentPage == 1){
                    scrollY = ((MyPayedFaceScoreFragment) mFragments.get(1)).getRecyclerView().getCurrentScrollY();
                }
                else{
                    scrollY = ((MyIncomeFaceScoreFragment)mFragments.get(2)).getRecyclerView().getCurrentScrollY();
                }

                // Takes a downward drag only when the list is scrolled to its top, so the header
                // is pulled back down before the list would scroll.
                if (translationY <= 0 && scrollY <= 0) {

                    scrollIntercepted = true;
                    return true;
                }
            } else if (scrollingDown) {
                // Takes an upward drag until the block reaches -scrollable_height. For example,
                // with a height of 405, a translation of -200 is taken, while at -405 the list
                // scrolls instead.
                if (-scrollable_height < translationY) {
                    scrollIntercepted = true;
                    return true;
                }
            }
            // Any other case, including no vertical movement, leaves the event to the child list.
            scrollIntercepted = false;
            return false;
        }

        @Override
        public void onDownMotionEvent(MotionEvent ev) {
        }

        @Override
        public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
            int scrollable_height = headerTotalHeight - tabHeight;
            // Adds the drag to the current translation and clamps the result to
            // -scrollable_height..0. For example, -380 + -50 = -430 becomes -405.
            float translationY = ScrollUtils.getFloat(ViewHelper.getTranslationY(interceptionLayout) + diffY, -scrollable_height, 0);
            translateHeader(translationY);
            // While the block is shifted up, its height grows by the shift so its bottom still
            // reaches the original bottom edge. For example, 1500 with a translation of -150 gives
            // 1650.
            if (translationY < 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) interceptionLayout.getLayoutParams();
                lp.height = (int) (-translationY + getInterceptionHeight());
                interceptionLayout.requestLayout();
            }
        }

        @Override
        public void onUpOrCancelMotionEvent(MotionEvent ev) {
            // Clearing the flag lets the next gesture be judged fresh, including the sideways
            // check.
            scrollIntercepted = false;
        }
    };

    /**
     * Stays 0 until the global layout callback in onViewCreated has run.
     */
    protected int getInterceptionHeight() {
        return interceptionHeight;
    }

    /**
     * Reads the actionBarSize attribute in pixels from the activity's styled attributes, or -1
     * when it has no value. The array is recycled before returning.
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = getActivity().obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }

    /**
     * These scroll callbacks are empty; the header follows the touch interception listener
     * instead.
     */
    @Override
    public void onScrollChanged(int i, boolean b, boolean b1) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * The pager's current index maps straight into mFragments because the adapter was built from
     * the same list.
     */
    private Fragment getCurrentFragment() {
        return mFragments.get(viewPager.getCurrentItem());
    }

    /**
     * Opens the rules page in WebDetailActivity only when StringHelper.isNotEmpty accepts mUrl;
     * otherwise the tap does nothing.
     */
    void openScoreRules(){
        if(StringHelper.isNotEmpty(mUrl)){
            Intent i = new Intent(getActivity(),WebDetailActivity.class);
            i.putExtra("url", mUrl);
            i.putExtra("title",getString(R.string.profile_score_rule));
            startActivity(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing under this class name. onPause ends it under the same name.
        MobclickAgent.onPageStart("MyFaceScoreFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyFaceScoreFragment");
    }
}
