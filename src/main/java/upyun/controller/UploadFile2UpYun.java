/*
 * Uploads a local file to an UpYun bucket: upload builds the request parameters, derives a policy
 * and a signature from them, and starts the transfer, reporting through the listeners given to the
 * constructor, while destroy cancels the transfer last started.
 */
package upyun.controller;

import java.io.File;
import java.util.Map;

import upyun.CompleteListener;
import upyun.ProgressListener;
import upyun.UpFile2UpYunParam;
import upyun.UpYunUtils;
import upyun.UploaderManager;

public class UploadFile2UpYun {

    private ProgressListener progressListener;
    private CompleteListener completeListener;

    public UploadFile2UpYun(ProgressListener progressListener, CompleteListener completeListener) {
        this.progressListener = progressListener;
        this.completeListener = completeListener;
    }

    /**
     * Set only by upload, so destroy does nothing before the first upload.
     */
    private UploaderManager uploader;

    public void destroy() {
        if (uploader != null)
            uploader.cancel();
    }

    public void upload(UpFile2UpYunParam param) {


        try {
            File file = new File(param.localFilePath);
            uploader = UploaderManager.getInstance(param.bucketName);
            uploader.setConnectTimeout(60);
            uploader.setReadTimeout(60);
            Map<String, Object> paramsMap = uploader.getParamsMap(file, param.savePath);

            String policy = UpYunUtils.getPolicy(paramsMap);
            // The signature covers the same parameter map as the policy, keyed by fileKey.
            String signature = UpYunUtils.getSignature(paramsMap, param.fileKey);

            uploader.upload(policy, signature, file, progressListener, completeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
