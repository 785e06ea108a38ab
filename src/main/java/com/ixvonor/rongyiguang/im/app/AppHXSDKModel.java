/*
 * Fixes the chat model's settings: roster use on, debug mode on and a constant process name. It
 * also closes the database held by DbOpenHelper, which the helper's logout relies on.
 */
package com.ixvonor.rongyiguang.im.app;

import android.content.Context;

import com.ixvonor.rongyiguang.im.db.DbOpenHelper;
import com.ixvonor.rongyiguang.im.model.DefaultHXSDKModel;

public class AppHXSDKModel extends DefaultHXSDKModel {

    public AppHXSDKModel(Context pContext) {
        super(pContext);
    }

    @Override
    public boolean getUseHXRoster() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }

    public void closeDB() {
        DbOpenHelper.getInstance(context).closeDB();
    }

    @Override
    public String getAppProcessName() {
        return "com.ixvonor.rongyiguang";
    }
}
