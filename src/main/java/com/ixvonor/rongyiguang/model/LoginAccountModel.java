/*
 * Login response: BaseModel's fields plus a CodeLoginAccount under result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CodeLoginAccount;

public class LoginAccountModel extends BaseModel {
    public CodeLoginAccount result;
}
