/*
 * Serves as CodeLoginAccount.CREATOR, rebuilding accounts from a Parcel through the
 * package-private constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CodeLoginAccountCreator implements Parcelable.Creator<CodeLoginAccount> {
    @Override
    public CodeLoginAccount createFromParcel(Parcel source) {
        return new CodeLoginAccount(source);
    }

    @Override
    public CodeLoginAccount[] newArray(int size) {
        return new CodeLoginAccount[size];
    }
}
