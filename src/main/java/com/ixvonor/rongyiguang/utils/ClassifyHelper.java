/*
 * Maps a classify id to a drawable using the application's category icon map, and falls back to
 * ic_img_classify_5 when the map or id is missing.
 */
package com.ixvonor.rongyiguang.utils;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;

/**
 * 获取分类对应图片
 */
public class ClassifyHelper {

	public static Integer getClassifyImageRes(String classifyId){
		Integer imageRes = 0;
		if(AppApplication.getInstance().getCategoryIcons() != null && StringHelper.isNotEmpty(classifyId))
			imageRes = AppApplication.getInstance().getCategoryIcons().get(classifyId);
		// A null result from an unknown id, or the initial 0, both fall back to the default image.
		if(imageRes == null || imageRes == 0){
			imageRes = R.drawable.ic_img_classify_5;
		}
		return imageRes;
	}
}
