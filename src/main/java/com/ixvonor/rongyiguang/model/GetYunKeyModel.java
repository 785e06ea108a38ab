/*
 * An InfoBaseModel response that carries a bucket name, file key and base url under info.
 */
package com.ixvonor.rongyiguang.model;

public class GetYunKeyModel extends InfoBaseModel {
    public Info info;

    public static class Info {
        public String yunBucketName;
        public String yunFileKey;
        public String yunBaseUrl;
    }
}
