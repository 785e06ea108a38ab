/*
 * Performs a multipart file upload or a login post on a worker thread, then parses the reply with
 * Gson into the caller's model class. The constructor that is used decides the request kind
 * through BaseThread's setters.
 */
package com.ixvonor.rongyiguang.http;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.HashMap;

public class HttpPostFileThread extends BaseThread {
	protected Class<?> className;

	public HttpPostFileThread(Handler handler, int what, String URL,
			MultipartEntity mpEntity, Class<?> className) {
		mHandler = handler;
		this.what = what;
		this.className = className;
		setUploadFileParams(URL, mpEntity);
	}
	public HttpPostFileThread(Handler handler, int what, String URL,
			byte[] content, HashMap<String, String> map, Class<?> className) {
		mHandler = handler;
		this.what = what;
		this.className = className;
		setPostLoginParam(URL, content,map);
	}

	/**
	 * After super.run() blocks on the request, an empty reply is replaced by a status-1 meta with
	 * no result field. That includes a failed call, which leaves result null. JsonParseException
	 * also covers malformed JSON, so the handler always receives a className instance under the
	 * code in what.
	 */
	@Override
	public void run() {
		super.run();
        if(StringHelper.isEmpty(result)){
            result = "{\"meta\":{\"status\":1,\"error_msg\":\"\u7f51\u7edc\u9519\u8bef\",\"msg\":\"\u7f51\u7edc\u9519\u8bef\",\"page_total\":0}}";
        }
		Gson gson = new Gson();
		Object object;
		try {
			object = gson.fromJson(result, className);
		} catch (JsonParseException e) {
			object = gson.fromJson("{\"meta\":{\"status\":1,\"error_msg\":\"\u7f51\u7edc\u9519\u8bef\",\"msg\":\"\u7f51\u7edc\u9519\u8bef\",\"page_total\":0}}", className);
		}
		returnBack(object);
	} 

	
}
