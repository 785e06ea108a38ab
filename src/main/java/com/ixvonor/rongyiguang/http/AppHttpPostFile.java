/*
 * Sends blocking HTTP requests and returns response bodies as strings. postFile posts a multipart
 * entity to the API base URL plus a path, getRestfulUrl sends a GET to a full URL with a query
 * string built by getContent, and both use the SSL HttpClient with an Accept header. postLogin
 * writes raw bytes over the HTTPS connection from the same SSL helper and reads back the body.
 * Errors are logged and swallowed: postFile and getRestfulUrl give null, and postLogin gives ""
 * when no body was read.
 */
package com.ixvonor.rongyiguang.http;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.network.http.HttpClientSslHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;

public class AppHttpPostFile {
    public static String postFile(String path,MultipartEntity mpEntity,String version) {
        try {
            // Plain concatenation, so path must supply any slash the base URL lacks.
            String sUri = AppApiContact.API_NEW_URL+path;
            HttpPost request = new HttpPost(sUri);
            request.addHeader("Accept", version);
            request.setEntity(mpEntity);

            // The helper receives port 443, the standard HTTPS port.
            HttpClient httpClient = HttpClientSslHelper.getSslHttpClient(AppApplication.getContext(), 443);
            HttpResponse httpResponse = httpClient.execute(request);
            int state = httpResponse.getStatusLine().getStatusCode();
            // Only status 200 returns a body; any other code, such as 201 or 204, is logged at
            // most and falls through to null.
            if (state == 200) {
                String resultStr = EntityUtils.toString(httpResponse.getEntity());
                LogUtil.d("resultStr", "resultStr = " + resultStr);
                return resultStr;
            }else if (state == 404) {
                LogUtil.d("resultUrl", "resultUrl = " + sUri);
                LogUtil.i("resultStr", "请求链接无效，404错误");
            } else if (state == 500) {
                LogUtil.i("resultStr", "服务器端程序出错，500错误");
            }
        } catch (ClientProtocolException e) {
            LogUtil.i("resultStr", "网络传输协议出错，900错误");
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.i("resultStr", "网络数据流传输出错，903错误，IO异常");
            e.printStackTrace();
        }
        return null;
    }

    //使用restful+版本信息为新版接口
    public static String getRestfulUrl(String path,HashMap<String, String> map,String version) {
        String resultStr = null;
        String query = getContent(map);
        // Unlike postFile, path here is the whole URL; no base is prepended.
        String url = path;
        // With path P and map {page=1} the request goes to P?page=1; an empty map adds no "?".
        if (StringHelper.isNotEmpty(query)) {
            url = url + "?" + query;
        }
        HttpClient httpClient = HttpClientSslHelper.getSslHttpClient(AppApplication.getContext(), 443);
        // Built outside the try, so a malformed URL throws IllegalArgumentException to the caller
        // instead of returning null.
        HttpGet request = new HttpGet(url);

        try {
            request.addHeader("Accept", version);
            HttpResponse response = httpClient.execute(request);
            int state = response.getStatusLine().getStatusCode();
            if (state == 200) {
                HttpEntity entity = response.getEntity();
                // A 200 response without an entity leaves the result null.
                if (entity != null) {
                    // 请求和响应都成功了
                    resultStr = EntityUtils.toString(entity);
                    LogUtil.i("resultStr", resultStr);
                }
            } else if (state == 404) {
                LogUtil.i("resultStr", "请求链接无效，404错误");
            } else if (state == 500) {
                LogUtil.i("resultStr", "服务器端程序出错，500错误");
            }
        } catch (ClientProtocolException e) {
            LogUtil.i("resultStr", "网络传输协议出错，900错误");
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            LogUtil.i("resultStr", "连接超时，901错误");
            e.printStackTrace();
        } catch (InterruptedIOException e) {
            LogUtil.i("resultStr", "网络中断，902错误");
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.i("resultStr", "网络数据流传输出错，903错误，IO异常");
            e.printStackTrace();
        }
        return resultStr;
    }
    /**
     * 用来登陆
     * @param urlAddress request url
     * @param postData request body
     * @param headerInfo request headers
     * @return response body, empty if none was read
     */
    public static String postLogin(String urlAddress, byte[] postData,HashMap<String, String> headerInfo) {
        String resultStr = "";
        HttpURLConnection con = null;
        InputStream is = null;
        try {
            con = HttpClientSslHelper.getHttpsURLConnection(AppApplication.getContext(), urlAddress, AppApiContact.bServerDebug);
            if (headerInfo != null) {
                for (Map.Entry<String, String> element : headerInfo.entrySet()) {
                    con.setRequestProperty(element.getKey(), element.getValue());
                }
            }
            // Asking for the output stream starts the request; any failure from here on is only
            // printed, and the read below is still attempted.
            OutputStream outStream = con.getOutputStream();
            if (outStream != null && postData != null) {
                outStream.write(postData);
                outStream.flush();
                outStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getInputStream throws for error statuses such as 404, which is caught below, so those
        // responses return "".
        try {
            if (con != null) {
                is = con.getInputStream();
                if (is != null) {
                    // The body is collected whether or not Content-Length is known. The loop
                    // repeats because one read may return fewer bytes than asked; it stops once
                    // read reports end of stream.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int k;
                    while ((k = is.read(buf)) != -1) {
                        bos.write(buf, 0, k);
                    }
                    // Bytes are decoded with the platform default charset.
                    resultStr = new String(bos.toByteArray());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally so the connection and stream are released even when
            // reading fails.
            if (con != null) {
                con.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultStr;
    }
    /**
     * Joins entries as key=value pairs separated by "&", in the map's iteration order, with values
     * URL-encoded as UTF-8. For example {page=1, key=a b} gives "page=1&key=a+b". An empty map
     * gives "", and a null map or value throws.
     */
    public static String getContent(HashMap<String, String> map) {
        StringBuffer sb = new StringBuffer();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            try {
                // Only values are encoded; keys are appended unencoded.
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // isFirst keeps "&" off the first pair.
            if (isFirst) {
                sb.append(key).append("=").append(value);
                isFirst = false;
            } else {
                sb.append("&").append(key).append("=").append(value);
            }
        }
        return sb.toString();
    }
}
