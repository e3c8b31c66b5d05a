// Stand-in for Baidu location SDK's LocationClientOption (read by the stand-in LocationClient).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    String coorType = "gcj02";
    boolean needAddress, needDescribe;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needDescribe = need;
    }

    public void setOpenGps(boolean open) {
    }

    /**
     * Ignored here; the Baidu SDK uses it to repeat locating periodically.
     */
    public void setScanSpan(int span) {
    }

    public void setLocationMode(LocationMode mode) {
    }
}
