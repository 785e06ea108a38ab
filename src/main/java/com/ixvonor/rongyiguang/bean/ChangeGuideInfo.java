package com.ixvonor.rongyiguang.bean;

/**
 *
 * 切换导购成功返回信息
 *
 **/
public class ChangeGuideInfo {
    /**
     * Neither Parcelable nor Serializable, so it can't go into a Bundle as is.
     */
    public String guideId;    //导购的系统userId
    public String guideImId;    //导购的imId
    public String shopId;    //该导购所在的店铺ID
    public String guideName;    //导购昵称
    public String guideLogo;    //导购头像
}
