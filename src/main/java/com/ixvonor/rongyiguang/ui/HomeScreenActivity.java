/*
 * Runs the main screen. onCreate puts four tab fragments into a pager that cannot be swiped and
 * links them to the bottom radio group. showTab is the one place that moves the pager, keeps the
 * radio button in step, shows the city label only on tab 0 and lets the home or my fragment
 * restyle the shared toolbar. EventBus string events switch tabs or reload home data, a City event
 * refreshes the label and the home data, and a cart-count event drives the badge. The bus
 * registration made at the end of onCreate is undone in onDestroy, where the order utility is also
 * released.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.BasePagerAdapter;
import com.ixvonor.rongyiguang.app.AppUpdateManager;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.event.UpdateShoppingCartCountEvent;
import com.ixvonor.rongyiguang.fragment.home.HomeFragment;
import com.ixvonor.rongyiguang.fragment.home.HomeProductFragment;
import com.ixvonor.rongyiguang.fragment.home.HomeShoppingCartFragment;
import com.ixvonor.rongyiguang.fragment.home.ProfileFragment;
import com.ixvonor.rongyiguang.utils.DeviceUuidFactory;
import com.ixvonor.rongyiguang.utils.IxvoNorOrderUtil;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Main screen: home, products, cart and my page as tabs of a pager switched from the bottom bar,
 * under one toolbar that the home and my tabs restyle as they scroll.
 */
public class HomeScreenActivity extends AppCompatActivity {

    /**
     * Radio button ids in pager order; an index into this array is also the pager position and the
     * index into fragments.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_product, R.id.rb_cart, R.id.rb_my};
    /**
     * Time of the last back press; being static, it is shared by every instance and outlives a
     * recreated activity within the process.
     */
    private static long backPressedTime;

    Toolbar toolbar;
    CustomViewPager viewPager;
    RadioGroup tabGroup;
    TextView cityText;
    TextView cartCountText;

    HomeFragment homeFragment;
    ProfileFragment profileFragment;
    /**
     * Kept in the same order as TAB_IDS; showTab calls lazyLoad on the entry at the index being
     * shown.
     */
    final ArrayList<BaseViewPagerFragment> fragments = new ArrayList<>();
    /**
     * Index of the shown tab; it is saved under "homeIndex" so a recreated screen reopens on the
     * same tab.
     */
    int currentTab;
    private IxvoNorOrderUtil orderUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        tabGroup = (RadioGroup) findViewById(R.id.rg_home_tab);
        cityText = (TextView) findViewById(R.id.tv_city);
        cartCountText = (TextView) findViewById(R.id.tv_cart_count);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeScreenActivity.this, CityPickActivity.class));
            }
        });
        showCity();

        homeFragment = HomeFragment.newInstance();
        profileFragment = ProfileFragment.newInstance();
        // Both fragments get the shared toolbar before they are added, because showTab calls their
        // toolbar methods for tabs 0 and 3.
        homeFragment.setToolbar(toolbar);
        profileFragment.setToolbar(toolbar);
        fragments.add(homeFragment);
        fragments.add(new HomeProductFragment());
        fragments.add(HomeShoppingCartFragment.newInstance(true));
        fragments.add(profileFragment);
        // A limit of size minus one keeps all four pages alive, so switching tabs never rebuilds a
        // fragment.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so the tab changes only through the radio group or through showTab.
        viewPager.setScrollable(false);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    // showTab sets currentTab before it calls check, so the listener call that
                    // check triggers sees i == currentTab and does nothing, which avoids a second
                    // pass.
                    if (TAB_IDS[i] == checkedId && i != currentTab) {
                        showTab(i);
                    }
                }
            }
        });
        // Restores the saved tab, or opens tab 0 on a fresh start; it runs after the listener is
        // set, so the radio group and the pager start in step.
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("homeIndex", 0));

        EventBus.getDefault().register(this);
        LocationHelper.startLocation(getApplicationContext(), null);
        // A device uuid is generated and stored only once; later starts find the saved value and
        // skip this step.
        if (StringHelper.isEmpty(SharedPreferencesHelper.getInstance().getString("uuid"))) {
            SharedPreferencesHelper.getInstance().putString("uuid", new DeviceUuidFactory(this).getDeviceUuid().toString());
        }
        AppUpdateManager updateManager = new AppUpdateManager(this);
        updateManager.setShowMessage(false);
        updateManager.checkUpdateInfo();
        orderUtil = new IxvoNorOrderUtil(this);
    }

    void showTab(int index) {
        currentTab = index;
        // check is called only when the button differs, so event-driven switches do not re-fire
        // the radio listener needlessly.
        if (tabGroup.getCheckedRadioButtonId() != TAB_IDS[index]) {
            tabGroup.check(TAB_IDS[index]);
        }
        // Passing false turns off the page animation, so the switch is instant.
        viewPager.setCurrentItem(index, false);
        cityText.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        // The title is cleared on every switch, and the branches below then set the toolbar look
        // for each tab.
        toolbar.setTitle("");
        if (index == 0) {
            homeFragment.updateToolbar();
        } else if (index == 3) {
            profileFragment.updateToolbarByScroll();
        } else {
            // Products and cart get a fully opaque toolbar with the standard bar background, which
            // undoes any fade that the home or my tab applied.
            toolbar.setAlpha(1f);
            toolbar.setBackgroundResource(R.drawable.bar_background);
        }
        // lazyLoad is called only on fragments that are already attached; while a page is not yet
        // added the call is skipped.
        if (fragments.get(index).isAdded()) {
            fragments.get(index).lazyLoad();
        }
    }

    private void showCity() {
        // Falls back to a fixed default city name when the user has not chosen a city.
        cityText.setText(SharedPreferencesHelper.getInstance().getString("chooseCity", "\u4e0a\u6d77"));
    }

    /**
     * String events from the bus: three names switch tabs and one reloads the home data; any other
     * string is ignored.
     */
    public void onEvent(String event) {
        if ("gotoHome".equals(event)) {
            showTab(0);
        } else if ("gotoHomeProduct".equals(event)) {
            showTab(1);
        } else if ("gotoHomeMy".equals(event)) {
            showTab(3);
        } else if ("refreshHomeData".equals(event)) {
            homeFragment.requestHomeData();
        }
    }

    /**
     * The City itself is not read: the label is reread from preferences, and the home data is
     * requested again.
     */
    public void onEvent(City city) {
        showCity();
        homeFragment.requestHomeData();
    }

    /**
     * The badge hides for a count of zero or less, so 0 is never shown as a number.
     */
    public void onEvent(UpdateShoppingCartCountEvent event) {
        cartCountText.setText(String.valueOf(event.count));
        cartCountText.setVisibility(event.count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The clipboard check runs on every return to this screen, not only on the first start.
        orderUtil.checkClipboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("homeIndex", currentTab);
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds leaves the app.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastHelper.show(this, R.string.exit_app);
        }
        // The timestamp is updated on both branches. Example: presses at 0 ms and 1500 ms exit,
        // while presses at 0 ms and 2500 ms show the toast twice, with the second press starting a
        // new two-second window.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed screen, and the order
        // utility created in onCreate is released here too.
        EventBus.getDefault().unregister(this);
        orderUtil.destroy();
    }
}
