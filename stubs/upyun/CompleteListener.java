// Stand-in for the UpYun upload SDK's completion callback.
package upyun;

public interface CompleteListener {
    void onComplete(boolean isSuccess, String result, String error);
}
