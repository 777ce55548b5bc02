/*
 * Stand-in for the Baidu location SDK's LocationClientOption (not served; a plain stand-in): how
 * LocationClient asks Android for fixes. The coordinate and address types are accepted and not used
 * (Android gives WGS84 and the Geocoder's address).
 */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
    }

    /** A new fix every scanSpan ms (below 1000: one fix only). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setAddrType(String addrType) {
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }
}
