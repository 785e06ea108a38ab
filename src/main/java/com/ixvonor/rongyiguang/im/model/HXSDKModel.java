/*
 * An abstract contract split into facts about the app (roster use, debug mode, process name) and
 * storage of the IM id and password. DefaultHXSDKModel supplies the storage part.
 */
package com.ixvonor.rongyiguang.im.model;

/**
 * What an app tells the IM helper about itself, and where it keeps the IM account.
 */
public abstract class HXSDKModel {

    public abstract boolean getUseHXRoster();

    public abstract boolean isDebugMode();

    public abstract String getAppProcessName();

    public abstract void saveHXId(String hxId);

    public abstract String getHXId();

    public abstract void savePassword(String password);

    public abstract String getPassword();
}
