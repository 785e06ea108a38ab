// Stand-in for the Baidu location options (only setIsNeedAddress matters here: a fix names its city).
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    /**
     * Ignored here; Baidu's client repeats fixes at this interval when it is at least 1000 ms.
     */
    public void setScanSpan(int millis) {
    }
}
