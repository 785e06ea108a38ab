/*
 * Runnable that onActivityCreated posts with a 500 ms delay; when run, it starts a network reload.
 */
package com.ixvonor.rongyiguang.fragment;

class CategoriesFragment$1 implements Runnable {
    final CategoriesFragment fragment;

    CategoriesFragment$1(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.reloadData();
    }
}
