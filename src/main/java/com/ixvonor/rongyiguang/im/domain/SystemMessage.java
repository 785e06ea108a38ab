/*
 * A system message entry with an id, title, push time, content, link and status. Gson fills it
 * from JSON, with the key "msgPushtime" mapped onto msgPushTime, and toJson turns it back into
 * JSON using a new Gson each call. The six fields are written to a Parcel and read back in the
 * same order, so writeToParcel and the Parcel constructor must change together.
 */
package com.ixvonor.rongyiguang.im.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SystemMessage implements Parcelable {
    public SystemMessage() {
    }

    public long id;

    public String msgTitle;

    /**
     * The JSON key has a lower-case t, unlike the field name, so renaming either one breaks the
     * mapping.
     */
    @SerializedName("msgPushtime")
    public String msgPushTime;

    public String msgContent;

    public String msgLink;

    public String msgStatus;


    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


    /**
     * 是否是未读信息
     *
     * @return true 表示是未读
     */
    public boolean isUnread() {
        // The status "-2" marks a message as unread; the comparison ignores case, and a null
        // status gives false.
        return "-2".equalsIgnoreCase(msgStatus);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.msgTitle);
        dest.writeString(this.msgPushTime);
        dest.writeString(this.msgContent);
        dest.writeString(this.msgLink);
        dest.writeString(this.msgStatus);
    }

    protected SystemMessage(Parcel in) {
        this.id = in.readLong();
        this.msgTitle = in.readString();
        this.msgPushTime = in.readString();
        this.msgContent = in.readString();
        this.msgLink = in.readString();
        this.msgStatus = in.readString();
    }

    public static final Parcelable.Creator<SystemMessage> CREATOR = new SystemMessageCreator();
}
