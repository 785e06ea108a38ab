/*
 * Runs one blocking HTTP request on its own thread and hands the outcome to a Handler. A subclass
 * first calls one of the three setters, which picks the request kind and stores its inputs. run()
 * then calls the matching AppHttpPostFile method and keeps the response text in result, which
 * stays null if the call throws. Subclasses extend run() to parse result and pass it to
 * returnBack.
 */
package com.ixvonor.rongyiguang.http;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.ixvonor.rongyiguang.app.AppApiContact;

import java.util.HashMap;

public class BaseThread extends Thread{
	protected Handler mHandler;
	protected int what;
	/**
	 * One Message per thread, so returnBack is meant to be called once.
	 */
	protected Message msg = new Message();
	
	private String url;
	private MultipartEntity mpEntity;
	private HashMap<String, String> map;
	private byte[] postData;
    protected String apiVersion= AppApiContact.API_VERSION_V4;

	protected String result;
	
	public void run() {
		super.run();
		try {
			if(requestType==0){
				result = AppHttpPostFile.postFile(url, mpEntity,apiVersion);
			}else if(requestType==1){
				result=AppHttpPostFile.getRestfulUrl(url, map,apiVersion);
			}else if(requestType==2){
				result=AppHttpPostFile.postLogin(url,postData, map);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void returnBack(Object object) {
		msg.what = what;
		msg.obj = object;
		mHandler.sendMessage(msg);
	}
	/**
	 * 0发文件, 1普通get,2是手机登陆
	 */
	private int requestType=0;
	
	public void setUploadFileParams(String URL, MultipartEntity mpEntity) {
		requestType=0;
		this.url = URL;
		this.mpEntity = mpEntity;
	}
	public void setGetParams(String URL, HashMap<String, String> map) {
		requestType=1;
		this.url = URL;
		this.map = map;
	}
	public void setPostLoginParam(String URL,byte[] postData, HashMap<String, String> map) {
		requestType=2;
		this.url = URL;
		this.postData=postData;
		this.map = map;
	}
		
		
}
