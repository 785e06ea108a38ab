/*
 * Parses and parcels a paged forum response as three nested levels. The outer model holds
 * ContentForumListData plus the InfoBaseModel status fields, the data holds paging counters and a
 * Content list, and each Content holds its pictures. Each level has its own CREATOR, Parcel
 * constructor and writeToParcel, and the outer writeParcelable call drives the inner writes in
 * turn. Content sends its pictures through Java serialization rather than as Parcelables.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Forum content response. info holds one page of Content entries, and each entry has its own
 * ContentPic list.
 */
public class ContentForumListModel extends InfoBaseModel implements Parcelable {
    public ContentForumListData info;

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public ContentForumListModel() {}

    ContentForumListModel(Parcel in) {
        // This read must stay first, because writeToParcel writes info before the status fields.
        this.info = in.readParcelable(ContentForumListData.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static Creator<ContentForumListModel> CREATOR = new Creator<ContentForumListModel>() {
        public ContentForumListModel createFromParcel(Parcel source) {
            return new ContentForumListModel(source);
        }

        public ContentForumListModel[] newArray(int size) {
            return new ContentForumListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writing info runs ContentForumListData.writeToParcel, which in turn writes each Content
        // and its pictures into the same Parcel.
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(code);
        dest.writeString(message);
    }


    public static class ContentForumListData implements Parcelable{

        /**
         * Written and read as three plain ints ahead of the list; for example, totalPage 5,
         * pageSize 10 and currentPage 2 come back unchanged as 5, 10 and 2.
         */
        public  int totalPage;
        public  int pageSize;
        public  int currentPage;
        /**
         * writeList stores each Content as a Parcelable, so Content.writeToParcel runs once per
         * entry.
         */
        public ArrayList<Content> list;

        public String toJson(){
            return new Gson().toJson(this);
        }

        public ContentForumListData() {}

        /**
         * The three ints come first, in the order writeToParcel emits them. The list follows and
         * is rebuilt with Content's class loader; a list written as null stays null.
         */
        ContentForumListData(Parcel in) {
            this.totalPage = in.readInt();
            this.pageSize = in.readInt();
            this.currentPage = in.readInt();
            this.list = in.readArrayList(Content.class.getClassLoader());
        }

        public static Creator<ContentForumListData> CREATOR = new Creator<ContentForumListData>() {
            public ContentForumListData createFromParcel(Parcel source) {
                return new ContentForumListData(source);
            }

            public ContentForumListData[] newArray(int size) {
                return new ContentForumListData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.totalPage);
            dest.writeInt(this.pageSize);
            dest.writeInt(this.currentPage);
            dest.writeList(this.list);
        }
    }

    /**
     * One forum entry with six strings plus its picture list, written and read in declaration
     * order.
     */
    public static class Content implements Parcelable{

        public  String contentType;
        public  String contentTypeid;
        public  String associatedBrandid;
        public  String contentLink;
        public  String brandName;
        public  String channel;
        public  ArrayList<ContentPic> picList;

        public String toJson(){
            return new Gson().toJson(this);
        }

        public Content() {}

        /**
         * The six strings are read in the exact order writeToParcel wrote them. Swapping any two
         * would put values into the wrong fields without raising any error.
         */
        Content(Parcel in) {
            this.contentType = in.readString();
            this.contentTypeid = in.readString();
            this.associatedBrandid = in.readString();
            this.contentLink = in.readString();
            this.brandName = in.readString();
            this.channel = in.readString();
            // readSerializable returns Object, so the raw ArrayList cast is needed. A picList
            // written as null comes back as null.
            this.picList = (ArrayList) in.readSerializable();
        }

        public static final Creator<Content> CREATOR = new Creator<Content>() {
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            public Content[] newArray(int size) {
                return new Content[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.contentType);
            dest.writeString(this.contentTypeid);
            dest.writeString(this.associatedBrandid);
            dest.writeString(this.contentLink);
            dest.writeString(this.brandName);
            dest.writeString(this.channel);
            // The picture list goes through Java serialization, which works because both ArrayList
            // and ContentPic are Serializable. ContentPic's own Parcelable code is not used on
            // this path.
            dest.writeSerializable(this.picList);
        }
    }

    /**
     * A picture entry of three strings that is both Parcelable and Serializable; Content relies on
     * the Serializable side.
     */
    public static class ContentPic implements Parcelable, java.io.Serializable {
        public  String fileTitle;
        public  String fileUrl;
        public  String fileSort;

        public ContentPic() {
        }

        public String toJson(){
            return new Gson().toJson(this);
        }

        ContentPic(Parcel in) {
            this.fileTitle = in.readString();
            this.fileUrl = in.readString();
            this.fileSort = in.readString();
        }

        public static Creator<ContentPic> CREATOR = new Creator<ContentPic>() {
            public ContentPic createFromParcel(Parcel source) {
                return new ContentPic(source);
            }

            public ContentPic[] newArray(int size) {
                return new ContentPic[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fileTitle);
            dest.writeString(this.fileUrl);
            dest.writeString(this.fileSort);
        }
    }
}
