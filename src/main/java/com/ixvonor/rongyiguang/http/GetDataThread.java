package com.ixvonor.rongyiguang.http;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.HashMap;

/**
 * Runs a GET through BaseThread and posts the reply, parsed as className, to the handler.
 */
public class GetDataThread extends BaseThread {
	private final Class<?> className;

	public GetDataThread(Handler handler, int what, String url,
			HashMap<String, String> map, Class<?> className) {
		mHandler = handler;
		this.what = what;
		this.className = className;
		setGetParams(url, map);
	}
	    
	@Override
	public void run() {
		super.run();
        // An empty, failed or unparseable reply is replaced by a status-1 error meta with an empty result. Gson
        // then still builds a className instance, and the handler always gets a message.
        if(StringHelper.isEmpty(result)){
            result = "{\"meta\":{\"status\":1,\"error_msg\":\"\u7f51\u7edc\u9519\u8bef\",\"msg\":\"\u7f51\u7edc\u9519\u8bef\",\"page_total\":0},\"result\":\"\"}";
        }
		Gson gson = new Gson();
		Object object;
		try {
			object = gson.fromJson(result, className);
		} catch (JsonParseException e) {
			object = gson.fromJson("{\"meta\":{\"status\":1,\"error_msg\":\"\u7f51\u7edc\u9519\u8bef\",\"msg\":\"\u7f51\u7edc\u9519\u8bef\",\"page_total\":0},\"result\":\"\"}", className);
		}
		returnBack(object);
	}

}
