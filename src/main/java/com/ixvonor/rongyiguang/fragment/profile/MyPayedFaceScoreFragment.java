/*
 * Payed tab of the face score pager. It differs from the shared base only in setting actionType 2
 * on the request parameter. It also reports its own page start and end to analytics.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import com.ixvonor.rongyiguang.param.MyFaceScoreParam;
import com.umeng.analytics.MobclickAgent;

public class MyPayedFaceScoreFragment extends MyFaceScoreBaseFragment{
    @Override
    public MyFaceScoreParam getParam() {
        // Overwrites actionType on the shared param each time it is requested. The income page
        // uses 1.
        param.actionType = 2;
        return param;
    }

    /**
     * Factory with no arguments, used by the pager host to build the second page.
     */
    public static MyPayedFaceScoreFragment newPayedInstance() {
        MyPayedFaceScoreFragment fragment =new MyPayedFaceScoreFragment();
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyPayedFaceScoreFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyPayedFaceScoreFragment");
    }
}
