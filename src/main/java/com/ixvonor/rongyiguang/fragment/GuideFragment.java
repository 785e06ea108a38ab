/*
 * Shows a three-page welcome pager the first time the app runs, and goes straight to the home
 * screen on any later start, based on a stored boolean flag read during view creation. On a first
 * run the flag is cleared at once. Three pages are then inflated from one layout with different
 * images, and a pager adapter serves them from a shared list. Page changes move the focused dot,
 * and reaching the last page posts a delayed message whose handler opens the home screen and
 * finishes the host activity. Destroying the view unbinds the injected views and cancels any
 * pending message.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.ui.HomePagerActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GuideFragment extends BaseFragment {
    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.iv_point_1)
    ImageView mIvPoint1;
    @InjectView(R.id.iv_point_2)
    ImageView mIvPoint2;
    @InjectView(R.id.iv_point_3)
    ImageView mIvPoint3;

    /**
     * The only message code the handler acts on; any other code falls through to the default
     * Handler behaviour.
     */
    private final static int START_HOME_VIEW_MSG = 0;

    /**
     * Pager pages in display order. The adapter takes its count and positions straight from this
     * list, so index 2 is the last page that onPageSelected checks for.
     */
    private ArrayList<View> mListViews = new ArrayList<View>();
    /**
     * Indicator dots in the same order as the pages, so dot i marks page i.
     */
    private ArrayList<ImageView> mListPointViews = new ArrayList<ImageView>();

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
        // Injection must come before setUpViewComponent, which reads mViewPager and the dot
        // fields.
        ButterKnife.inject(this, rootView);
        setUpViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending message stops the delayed switch to the home screen from firing
        // after the view has been torn down.
        ButterKnife.reset(this);
        if (mHandler != null) {
            mHandler.removeMessages(START_HOME_VIEW_MSG);
        }
    }

    private void setUpViewComponent() {
        // Defaults to true when nothing is stored, so a fresh install sees the guide. It is set to
        // false before the guide is shown, so leaving partway through still ends the first run.
        boolean isFirstLauncher = mSharedPreferencesHelper.getBoolean("isFirstLauncher", true);
        if (isFirstLauncher) {
            mSharedPreferencesHelper.putBoolean("isFirstLauncher", false);
            setUpGuideView();
        } else {
            // Later starts still inflate and bind the layout, but the host activity is replaced by
            // the home screen straight away.
            Intent intent = new Intent();
            intent.setClass(getActivity(), HomePagerActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void setUpGuideView() {
        // Dots and pages must be listed before the adapter is set, because the pager reads
        // getCount and instantiateItem from these lists.
        setPointView();
        setViewPager();
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
        mViewPager.setAdapter(myPagerAdapter);
        mViewPager.setCurrentItem(0);
        // Highlights the first dot directly, so the indicator is right before any page change is
        // reported.
        updatePoint(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                updatePoint(index);
                // Last page: go to the home screen after a short delay
                if (index == 2) {
                    mHandler.sendEmptyMessageDelayed(START_HOME_VIEW_MSG, 2000);
                } else {
                    // Leaving the last page before the delay ends cancels the pending switch, so
                    // swiping back from page 2 keeps the guide open.
                    mHandler.removeMessages(START_HOME_VIEW_MSG);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setPointView() {
        mListPointViews.add(mIvPoint1);
        mListPointViews.add(mIvPoint2);
        mListPointViews.add(mIvPoint3);
    }

    /**
     * Gives the dot at index the focus drawable and every other dot the normal one; an index
     * outside 0 to 2 leaves all three normal. Example: index 1 gives normal, focus, normal.
     */
    private void updatePoint(int index) {
        final int count = mListPointViews.size();
        for (int i = 0; i < count; i++) {
            if (index == i) {
                mListPointViews.get(i).setImageResource(R.drawable.ic_point_focus);
            } else {
                mListPointViews.get(i).setImageResource(R.drawable.ic_point_normal);
            }
        }

    }

    private void setViewPager() {
        setUpView1();
        setUpView2();
        setUpView3();
    }

    /**
     * Each setUpView method inflates the shared welcome layout without a parent, fills its
     * background and three images with that page's numbered drawables, and appends it to
     * mListViews, so call order decides page order.
     */
    private void setUpView1() {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.include_welcome_view, null);
        ImageView ivTop = (ImageView) view.findViewById(R.id.iv_top);
        ImageView ivCenter = (ImageView) view.findViewById(R.id.iv_center);
        ImageView ivBottom = (ImageView) view.findViewById(R.id.iv_bottom);
        RelativeLayout rllayout = (RelativeLayout) view.findViewById(R.id.rl_bg);
        rllayout.setBackgroundResource(R.drawable.ic_welcome_bg_1);
        ivTop.setImageResource(R.drawable.ic_welcome_text_top_1);
        ivCenter.setImageResource(R.drawable.ic_welcome_1);
        ivBottom.setImageResource(R.drawable.ic_welcome_text_bottom_1);
        mListViews.add(view);
    }

    private void setUpView2() {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.include_welcome_view, null);
        ImageView ivTop = (ImageView) view.findViewById(R.id.iv_top);
        ImageView ivCenter = (ImageView) view.findViewById(R.id.iv_center);
        ImageView ivBottom = (ImageView) view.findViewById(R.id.iv_bottom);
        RelativeLayout rllayout = (RelativeLayout) view.findViewById(R.id.rl_bg);
        rllayout.setBackgroundResource(R.drawable.ic_welcome_bg_2);
        ivTop.setImageResource(R.drawable.ic_welcome_text_top_2);
        ivCenter.setImageResource(R.drawable.ic_welcome_2);
        ivBottom.setImageResource(R.drawable.ic_welcome_text_bottom_2);
        mListViews.add(view);

    }

    private void setUpView3() {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.include_welcome_view, null);
        ImageView ivTop = (ImageView) view.findViewById(R.id.iv_top);
        ImageView ivCenter = (ImageView) view.findViewById(R.id.iv_center);
        ImageView ivBottom = (ImageView) view.findViewById(R.id.iv_bottom);
        RelativeLayout rllayout = (RelativeLayout) view.findViewById(R.id.rl_bg);
        rllayout.setBackgroundResource(R.drawable.ic_welcome_bg_3);
        ivTop.setImageResource(R.drawable.ic_welcome_text_top_3);
        ivCenter.setImageResource(R.drawable.ic_welcome_3);
        ivBottom.setImageResource(R.drawable.ic_welcome_text_bottom_3);
        mListViews.add(view);
    }


    /**
     * Handles the delayed message from the last page. It first drops any copies still queued, then
     * opens the home screen and finishes the host activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_HOME_VIEW_MSG:
                    mHandler.removeMessages(START_HOME_VIEW_MSG);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), HomePagerActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // The page name passed here and in onPause must match, so the analytics agent can pair the
        // start and end of this screen.
        MobclickAgent.onPageStart("GuideFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("GuideFragment");
    }

    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
