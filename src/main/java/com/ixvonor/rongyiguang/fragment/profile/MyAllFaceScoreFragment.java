/*
 * A face-score list tab that requests every entry: it sets actionType 0 on the shared param before
 * each base-class fetch, and reports page start and end analytics under its class name.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import com.ixvonor.rongyiguang.param.MyFaceScoreParam;
import com.umeng.analytics.MobclickAgent;

public class MyAllFaceScoreFragment extends MyFaceScoreBaseFragment {

    public static MyAllFaceScoreFragment newInstance() {
        return new MyAllFaceScoreFragment();
    }

    @Override
    public MyFaceScoreParam getParam() {
        param.actionType = 0;
        return param;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyAllFaceScoreFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyAllFaceScoreFragment");
    }

}
