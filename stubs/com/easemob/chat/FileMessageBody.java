// Stand-in for the Easemob IM file body: the file stays on this device.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.io.File;

public class FileMessageBody extends MessageBody {
    String localUrl;
    String remoteUrl;
    String fileName;

    FileMessageBody(File file) {
        if (file != null) {
            localUrl = file.getAbsolutePath();
            remoteUrl = file.toURI().toString();
            fileName = file.getName();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    /** The file is already local, so a download completes at once. */
    public void setDownloadCallback(EMCallBack callback) {
        // Runs before the setter returns, while the SDK reports once the server download ends.
        if (callback != null) callback.onSuccess();
    }
}
