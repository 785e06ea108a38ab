// Stand-in for the UpYun uploader: keeps the file on this machine, under <tmpdir>/upyun/<bucket>/<save-key>,
// and answers, on the main thread, the URL where the backend stand-in (the app's serverHost) serves it.
package upyun;

import android.os.Handler;
import android.os.Looper;

import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class UploaderManager {
    private final String bucket;
    private volatile boolean cancelled;

    private UploaderManager(String bucket) {
        this.bucket = bucket;
    }

    public static UploaderManager getInstance(String bucket) {
        return new UploaderManager(bucket);
    }

    public static File getStoreDir() {
        return new File(System.getProperty("java.io.tmpdir"), "upyun");
    }

    /**
     * Empty here, as is the read timeout below, since nothing goes over the network; the real
     * uploader applies these seconds to its HTTP connection.
     */
    public void setConnectTimeout(int seconds) {
    }

    public void setReadTimeout(int seconds) {
    }

    public Map<String, Object> getParamsMap(File file, String saveKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", bucket);
        params.put("save-key", saveKey);
        params.put("expiration", System.currentTimeMillis() / 1000 + 600);
        return params;
    }

    public void upload(String policy, String signature, final File file, final ProgressListener progressListener,
                       final CompleteListener completeListener) {
        final String saveKey;
        try {
            saveKey = new JSONObject(new String(android.util.Base64.decode(policy, android.util.Base64.NO_WRAP)))
                    .getString("save-key");
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        cancelled = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) return;
                String path = "/upyun/" + bucket + (saveKey.startsWith("/") ? "" : "/") + saveKey;
                try {
                    File target = new File(getStoreDir(), bucket + "/" + saveKey);
                    target.getParentFile().mkdirs();
                    try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    if (completeListener != null) completeListener.onComplete(false, null, String.valueOf(e.getMessage()));
                    return;
                }
                if (progressListener != null) progressListener.onProgress(file.length(), file.length());
                String host = SharedPreferencesHelper.getInstance().getString("serverHost", "");
                String result = "{\"code\":200,\"message\":\"ok\",\"url\":\"" + host + path + "\"}";
                if (completeListener != null) completeListener.onComplete(true, result, null);
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
