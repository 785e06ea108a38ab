/*
 * User profile response: result holds a nickname, a head image, a phone number, a hasPwd string
 * and a hasBindingPhone boolean.
 */
package com.ixvonor.rongyiguang.model;

public class UserInfoModel extends BaseModel {
    public UserInfo result;
    public UserInfo getResult() { return result; }

    public static class UserInfo {
        public String nickName;
        public String headImg;
        public String userPhone;
        public String hasPwd;
        public boolean hasBindingPhone;
    }
}
