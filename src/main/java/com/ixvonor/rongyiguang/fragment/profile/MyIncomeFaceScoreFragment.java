/*
 * Income tab of the face score pager. It differs from the shared base only in setting actionType 1
 * on the request parameter. It also reports its own page start and end to analytics.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import com.ixvonor.rongyiguang.param.MyFaceScoreParam;
import com.umeng.analytics.MobclickAgent;

public class MyIncomeFaceScoreFragment extends MyFaceScoreBaseFragment {

    @Override
    public MyFaceScoreParam getParam() {
        // Overwrites actionType on the shared param each time it is requested. The payed page
        // uses 2.
        param.actionType = 1;
        return param;
    }

    /**
     * Plain factory with no arguments. The pager host creates the page through it.
     */
    public static MyIncomeFaceScoreFragment newIncomeInstance() {
        return new MyIncomeFaceScoreFragment();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyIncomeFaceScoreFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyIncomeFaceScoreFragment");
    }
}
