// Stand-in for the Easemob IM picture body.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {
    public ImageMessageBody(File file) {
        super(file);
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return "";
    }
}
