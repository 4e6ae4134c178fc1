// Stand-in for the Baidu location SDK's BDLocation: one location fix (position and altitude).
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private double altitude;
    private long time;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    @Override
    public String toString() {
        return "BDLocation(lat=" + latitude + ", lng=" + longitude + ", alt=" + altitude + ")";
    }
}
