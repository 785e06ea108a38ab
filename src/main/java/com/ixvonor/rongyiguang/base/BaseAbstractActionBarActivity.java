/*
 * Builds on BaseActionBarActivity: onCreate lays out activity_fragment_base, turns on Up, and adds
 * createFragment's fragment to R.id.container only if none was restored there.
 */
package com.ixvonor.rongyiguang.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvonor.rongyiguang.R;

/**
 * A screen that shows one fragment, made by createFragment, under an action bar with Up. Results
 * of requests started on the screen itself (as the picture picker views do) go on to the fragment.
 */
public abstract class BaseAbstractActionBarActivity extends BaseActionBarActivity {

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_base);
        // Up finishes the screen through the base class's onOptionsItemSelected.
        showUpActionBar();
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.container) == null) {
            fm.beginTransaction().add(R.id.container, createFragment()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FragmentActivity hands a fragment the results of its own requests only (their codes carry
        // the fragment above the low 16 bits).
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Code 5 requested by the fragment in the first slot arrives as 65541, and 65541 >> 16 is
        // 1, so only super delivers it; code 5 from the screen itself gives 0 and is forwarded
        // here.
        if (requestCode >> 16 == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
