// Stand-in for the UpYun upload SDK's progress callback.
package upyun;

public interface ProgressListener {
    void onProgress(long transferredBytes, long totalBytes);
}
