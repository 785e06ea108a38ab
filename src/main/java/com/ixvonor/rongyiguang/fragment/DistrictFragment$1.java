/*
 * Runnable posted 500 ms after onActivityCreated; when run, it asks the zone controller for fresh
 * data.
 */
package com.ixvonor.rongyiguang.fragment;

class DistrictFragment$1 implements Runnable {
    final DistrictFragment fragment;

    DistrictFragment$1(DistrictFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.reloadData();
    }
}
