/*
 * Sends GET requests through one shared AsyncHttpClient, so all callers share its 20 * 1000 =
 * 20,000 ms timeout, set once when the class loads.
 */
package com.ixvonor.rongyiguang.network.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class WXAsyncHttpClient {
    private static AsyncHttpClient client = new AsyncHttpClient();
    
    static {
        client.setTimeout(20 * 1000);
    }
    
    public static void sendRequest(String url, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        client.get(url, requestParams, responseHandler);
    }
}
