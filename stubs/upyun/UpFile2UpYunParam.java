// Stand-in for the UpYun upload parameters: bucket, form key, local file and save path.
package upyun;

public class UpFile2UpYunParam {
    public String bucketName;
    public String fileKey;
    public String localFilePath;
    public String savePath;
}
