/*
 * A v5 envelope whose result is one CodeLoginAccount.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CodeLoginAccount;

public class AccountModel extends BaseModel {
    public CodeLoginAccount result;
    public CodeLoginAccount getResult() { return result; }
}
