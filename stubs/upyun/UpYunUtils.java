// Stand-in for the UpYun form-upload signing helpers (policy = Base64 of the JSON params,
// signature = MD5 of "policy&secret").
package upyun;

import android.util.Base64;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Map;

public class UpYunUtils {
    public static String getPolicy(Map<String, Object> params) {
        return Base64.encodeToString(new JSONObject(params).toString().getBytes(), Base64.NO_WRAP);
    }

    public static String getSignature(Map<String, Object> params, String secretKey) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((getPolicy(params) + "&" + secretKey).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
