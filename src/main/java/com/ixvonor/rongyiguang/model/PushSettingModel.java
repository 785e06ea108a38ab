/*
 * Response listing PushSetting entries under result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.PushSetting;
import java.util.ArrayList;

public class PushSettingModel extends BaseModel {
    public ArrayList<PushSetting> result;
}
