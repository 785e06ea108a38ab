/*
 * Version update response carrying a VersionInfo as its info.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.VersionInfo;

public class UpdateVersion extends InfoBaseModel {
    public VersionInfo info;
}
