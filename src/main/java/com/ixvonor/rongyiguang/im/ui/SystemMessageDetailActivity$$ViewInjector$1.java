/*
 * Click handler on the message text view. The debouncing base class drops repeated taps that come
 * in quick succession, and each accepted click calls the activity's openLink, which decides
 * whether there is a link to open.
 */
package com.ixvonor.rongyiguang.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemMessageDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
        final SystemMessageDetailActivity$$ViewInjector injector;
        final SystemMessageDetailActivity target;

        SystemMessageDetailActivity$$ViewInjector$1(SystemMessageDetailActivity$$ViewInjector injector, SystemMessageDetailActivity activity)
        {
            super();
            this.injector = injector;
            target = activity;
        }

        @Override
        public void doClick(View view)
        {
            target.openLink();
        }
    }
