/*
 * Shows a scrollable list of administrative areas with a letter side bar for jumping through it.
 * After the view is created, initViews reads the area list from AdministrativeAreaDatabase on the
 * calling thread and hands it to the adapter. It also passes letterPositions to loadAreas as the
 * letter-to-position map. The side bar listener in ChooseAdministrativeAreaAddressFragment$1 later
 * reads that map and the adapter's item count to scroll the list, so both must be set before any
 * letter is touched.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ChooseAdministrativeAreaAddressAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ProvinceData;
import com.ixvonor.rongyiguang.utils.AdministrativeAreaDatabase;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.SideBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseAdministrativeAreaAddressFragment extends BaseFragment {

    /**
     * Package-visible so the view injector can assign it. initViews dereferences these view
     * fields, so they must be injected before onViewCreated runs.
     */
    RecyclerView addressRecyclerView;

    ProgressBar progressBar;
    SideBarView sideBar;
    TextView letterText;
    private AdministrativeAreaDatabase database;
    ChooseAdministrativeAreaAddressAdapter adapter;

    public static ChooseAdministrativeAreaAddressFragment newInstance() {
        return new ChooseAdministrativeAreaAddressFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChooseAdministrativeAreaAddressFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChooseAdministrativeAreaAddressFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_administrative_area_address;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        addressRecyclerView.setLayoutManager(manager);
        adapter = new ChooseAdministrativeAreaAddressAdapter(getActivity());
        ArrayList<ProvinceData> provinceDatas = loadProvinces();
        adapter.addItems(provinceDatas);
        addressRecyclerView.setAdapter(adapter);
        // loadProvinces returned the list directly, so the progress bar changes only after the
        // adapter already holds the data.
        ViewHelper.setGone(progressBar, true);
        sideBar.setTextView(letterText);
        // Registered last because the listener reads adapter and letterPositions, and both are set
        // by this point.
        sideBar.setOnTouchingLetterChangedListener(new ChooseAdministrativeAreaAddressFragment$1(this));
    }

    public ArrayList<ProvinceData> loadProvinces() {
        database = new AdministrativeAreaDatabase(getActivity());
        return database.loadAreas(letterPositions);
    }

    HashMap<String, Integer> letterPositions = new HashMap<>();

    public static String[] indexLetters = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

}
