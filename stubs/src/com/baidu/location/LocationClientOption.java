// Stand-in for Baidu Location SDK's LocationClientOption (not served by any registry): what a LocationClient asks for.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean needAddress;
    boolean needPoiList;
    boolean openGps;
    int scanSpan;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }

    /** false leaves the gps provider out. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Interval in ms between results; below 1000 there is one result per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Coordinates are reported as the Android providers give them (WGS84), whatever the type. */
    public void setCoorType(String coorType) {
    }

    /** Every provider the device has is asked, whatever the mode. */
    public void setLocationMode(LocationMode mode) {
    }
}
