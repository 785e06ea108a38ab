/*
 * Holds a paged list of system messages together with the success flag, code and message that come
 * from InfoBaseModel, and carries both through a Parcel. SystemMessageModel writes its
 * SystemMessageList first and then the three status fields, and its Parcel constructor reads them
 * back in that same order. SystemMessageList does the same for the message list and the totalPage,
 * pageSize and currentPage fields it inherits from BaseInfo. A field added to either class must be
 * written and read at the same position, or every later field is read from the wrong place.
 */
package com.ixvonor.rongyiguang.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.BaseInfo;
import com.ixvonor.rongyiguang.im.domain.SystemMessage;
import com.ixvonor.rongyiguang.model.InfoBaseModel;

import java.util.ArrayList;

public class SystemMessageModel extends InfoBaseModel implements Parcelable {
    public SystemMessageList info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested list goes first, so the constructor must read it first.
        dest.writeParcelable(this.info, 0);
        // The boolean travels as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public SystemMessageModel() {

    }

    SystemMessageModel(Parcel in) {
        // SystemMessageList's class loader lets the parcel find that class's CREATOR.
        this.info = in.readParcelable(SystemMessageList.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<SystemMessageModel> CREATOR = new Parcelable.Creator<SystemMessageModel>() {
        @Override
        public SystemMessageModel createFromParcel(Parcel source) {
            return new SystemMessageModel(source);
        }

        @Override
        public SystemMessageModel[] newArray(int size) {
            return new SystemMessageModel[size];
        }
    };

    public static class SystemMessageList extends BaseInfo implements Parcelable {
        /**
         * May be null: writeList records a null list and readArrayList then gives back null.
         */
        public ArrayList<SystemMessage> systemMsgVoList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is list, totalPage, pageSize, currentPage; the Parcel constructor below reads
            // them in that order.
            dest.writeList(systemMsgVoList);
            dest.writeInt(this.totalPage);
            dest.writeInt(pageSize);
            dest.writeInt(currentPage);
        }

        public SystemMessageList() {
        }

        SystemMessageList(Parcel in) {
            // Elements are rebuilt with SystemMessage's class loader because writeList stored them
            // as generic values.
            this.systemMsgVoList = in.readArrayList(SystemMessage.class.getClassLoader());
            this.totalPage = in.readInt();
            this.pageSize = in.readInt();
            this.currentPage = in.readInt();
        }

        public static final Creator<SystemMessageList> CREATOR = new Creator<SystemMessageList>() {
            @Override
            public SystemMessageList createFromParcel(Parcel source) {
                return new SystemMessageList(source);
            }

            @Override
            public SystemMessageList[] newArray(int size) {
                return new SystemMessageList[size];
            }
        };
    }
}
