/*
 * Turns a typed address into coordinates with the Baidu GeoCoder. A SearchView in the action bar
 * submits the query, the city comes from the saved choice, and onGetGeoCodeResult returns the
 * point to the caller. The geocoder is created in onCreate and destroyed in onDestroy, and reverse
 * geocoding is left empty.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

/**
 * Looks up a typed address in the chosen city for route planning; returns result 10 with
 * "title", "startLatitude" and "startLongitude". "location" is the current address, shown as the hint.
 */
public class LocationSearchActivity extends BaseActionBarActivity implements OnGetGeoCoderResultListener {

    private GeoCoder geoCoder;
    /**
     * The last submitted query, kept so the result handler can return it as "title".
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        SearchView searchView = new SearchView(mActionBar.getThemedContext());
        // setIconified(false) shows the search field already expanded and ready for typing.
        searchView.setIconified(false);
        searchView.setQueryHint(getIntent().getStringExtra("location"));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stored before the request is sent so the title matches the query being looked
                // up; a later submit overwrites it.
                address = query;
                geoCoder.geocode(new GeoCodeOption()
                        .city(SharedPreferencesHelper.getInstance().getString("chooseCity", "\u4e0a\u6d77"))
                        .address(query));
                // Returning true tells the SearchView that the submit has been handled.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        showCustomActionBarView(searchView);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result, an error code or a missing location only shows a toast; the screen stays
        // open for another try.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null) {
            ToastHelper.showShort(this, R.string.tips_search_empty);
            return;
        }
        // The result code is 10, not RESULT_OK, and it carries the query together with the
        // latitude and longitude that were found.
        setResult(10, new Intent().putExtra("title", address)
                .putExtra("startLatitude", result.getLocation().latitude)
                .putExtra("startLongitude", result.getLocation().longitude));
        finish();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        geoCoder.destroy();
    }
}
