package com.ixvonor.rongyiguang.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvonor.rongyiguang.R;

/**
 * A screen that shows one fragment, made by createFragment, under an action bar with Up.
 */
public abstract class BaseAbstractActionBarActivity extends BaseActionBarActivity {

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_base);
        showUpActionBar();
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.container) == null) {
            fm.beginTransaction().add(R.id.container, createFragment()).commit();
        }
    }
}
