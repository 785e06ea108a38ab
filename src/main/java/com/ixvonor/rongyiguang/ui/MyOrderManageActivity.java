/*
 * Lays out five order-list fragments in a swipeable pager under a tab strip, opened at the tab
 * given by "id". The screen listens on the default EventBus from the end of onCreate until
 * onDestroy. The refresh and evaluation strings make every attached list reload, and a
 * MyOrderDataEvent sets the badge text of the matching tab through the adapter. postRefreshEvent
 * is the static helper other screens can call to ask for that reload.
 */
package com.ixvonor.rongyiguang.ui;

import android.graphics.Typeface;
import android.os.Bundle;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MyOrderViewPageAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.fragment.order.AllMyOrderFragment;
import com.ixvonor.rongyiguang.fragment.order.BaseMyOrderFragment;
import com.ixvonor.rongyiguang.fragment.order.EvaluationMyOrderFragment;
import com.ixvonor.rongyiguang.fragment.order.FinishedMyOrderFragment;
import com.ixvonor.rongyiguang.fragment.order.PayingMyOrderFragment;
import com.ixvonor.rongyiguang.fragment.order.SendingMyOrderFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * My commodity orders: all, to pay, to receive, to evaluate and finished, as tabs; the "id" extra
 * opens a tab. The lists reload on refreshAction and evaluationAction, and the tabs count badges.
 */
public class MyOrderManageActivity extends BaseActionBarActivity {

    /**
     * Plain strings posted on the bus and compared with equals in onEvent, so a sender has to post
     * exactly these values.
     */
    public static final String refreshAction = "com.rongyiguang.myOrderRefresh";
    public static final String evaluationAction = "com.rongyiguang.myOrderEvaluated";

    /**
     * Posts on whichever bus is passed in; only a post to the default bus reaches this screen,
     * because that is the bus it registers with.
     */
    public static void postRefreshEvent(EventBus eventBus) {
        eventBus.post(refreshAction);
    }

    /**
     * Item count of a tab: id 0 to pay, 1 to receive, 2 to evaluate; -1 none.
     */
    public static class MyOrderDataEvent {
        /**
         * onEvent ignores any value other than 0, 1 and 2, so -1 leaves every badge unchanged.
         */
        public int id;
        public String text;
    }

    private final ArrayList<BaseViewPagerFragment> fragments = new ArrayList<>();
    private MyOrderViewPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_manage);
        showUpActionBar();
        fragments.add(AllMyOrderFragment.newInstance());
        fragments.add(PayingMyOrderFragment.newInstance());
        fragments.add(SendingMyOrderFragment.newInstance());
        fragments.add(EvaluationMyOrderFragment.newInstance());
        fragments.add(FinishedMyOrderFragment.newInstance());
        adapter = new MyOrderViewPageAdapter(getSupportFragmentManager(), this, fragments);
        CustomViewPager viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        // A limit of size minus one keeps all five lists alive, so they keep their state while the
        // user swipes.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
        // Set after the tab strip is linked and without animation; a missing extra opens the first
        // tab, the all-orders list.
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0), false);
        EventBus.getDefault().register(this);
    }

    public void onEvent(String event) {
        if (refreshAction.equals(event) || evaluationAction.equals(event)) {
            for (BaseViewPagerFragment fragment : fragments) {
                // Only attached fragments are refreshed, and every entry has to be a
                // BaseMyOrderFragment for the cast to hold.
                if (fragment.isAdded()) {
                    ((BaseMyOrderFragment) fragment).refreshList();
                }
            }
        }
    }

    public void onEvent(MyOrderDataEvent event) {
        // The badge text is passed to the adapter unchanged; each id picks one of its three badge
        // setters.
        if (event.id == 0) {
            adapter.setFirstTabBadge(event.text);
        } else if (event.id == 1) {
            adapter.setSecondTabBadge(event.text);
        } else if (event.id == 2) {
            adapter.setThirdTabBadge(event.text);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register at the end of onCreate, so events stop arriving
        // once the screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
