// Stand-in for a Baidu location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;

    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The city, such as 上海市, when the client's option asked for the address; null otherwise. */
    public String getCity() {
        return city;
    }

    /**
     * Always a GPS fix here; Baidu's client also reports network fixes and failure codes.
     */
    public int getLocType() {
        return TypeGpsLocation;
    }
}
