// Replacement for xUtils' multipart file part.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;

public class FileBody {
    private final File file;

    public FileBody(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
