// Replacement for xUtils' multipart/form-data request body (file parts).
package com.lidroid.xutils.http.client.multipart;

import com.lidroid.xutils.http.client.multipart.content.FileBody;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MultipartEntity extends AbstractHttpEntity {
    private final String boundary = "----xu" + Long.toHexString(System.nanoTime());
    private final List<String> names = new ArrayList<>();
    private final List<FileBody> bodies = new ArrayList<>();

    public MultipartEntity() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    /**
     * Only file parts can be added here, while xUtils' addPart takes any ContentBody, including
     * string parts.
     */
    public void addPart(String name, FileBody body) {
        names.add(name);
        bodies.add(body);
    }

    private byte[] head(int i) {
        File file = bodies.get(i).getFile();
        return ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + names.get(i) + "\"; filename=\""
                + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes();
    }

    private byte[] tail() {
        return ("--" + boundary + "--\r\n").getBytes();
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        long length = tail().length;
        for (int i = 0; i < bodies.size(); i++) length += head(i).length + bodies.get(i).getFile().length() + 2;
        return length;
    }

    @Override
    public InputStream getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int i = 0; i < bodies.size(); i++) {
            out.write(head(i));
            try (InputStream in = new FileInputStream(bodies.get(i).getFile())) {
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            out.write("\r\n".getBytes());
        }
        out.write(tail());
        out.flush();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
