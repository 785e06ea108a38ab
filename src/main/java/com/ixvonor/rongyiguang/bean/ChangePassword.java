/*
 * Carries a password change as four strings (old password, new password, newPasswordAging and the
 * user token) in a Parcelable so it can travel in an Intent or Bundle. Callers build it empty and
 * fill it through the setters. writeToParcel and the private Parcel constructor must keep the same
 * order of strings, because a Parcel is read back by position.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangePassword implements Parcelable {

    protected String oldPassword;
    protected String newPassword;
    protected String newPasswordAging;
    protected String userToken;

    public ChangePassword() {
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewPasswordAging(String newPasswordAging) {
        this.newPasswordAging = newPasswordAging;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewPasswordAging() {
        return newPasswordAging;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in the order old, new, newPasswordAging, token; a null field is written
     * as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oldPassword);
        dest.writeString(this.newPassword);
        dest.writeString(this.newPasswordAging);
        dest.writeString(this.userToken);
    }

    /**
     * The Parcelable contract requires this CREATOR, which Android looks up by name to rebuild
     * instances; newArray only allocates an empty array of the requested size.
     */
    public static Parcelable.Creator<ChangePassword> CREATOR = new Parcelable.Creator<ChangePassword>() {
        public ChangePassword createFromParcel(Parcel source) {
            return new ChangePassword(source);
        }

        public ChangePassword[] newArray(int size) {
            return new ChangePassword[size];
        }
    };

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; reordering either side
     * would swap the fields silently.
     */
    private ChangePassword(Parcel in) {
        this.oldPassword = in.readString();
        this.newPassword = in.readString();
        this.newPasswordAging = in.readString();
        this.userToken = in.readString();
    }
}
