// Stand-in for the AMap location SDK (not served here): one fix (coordinates of a platform Location)
// with its error code and the address parts AMapLocationClient looks up with android.location.Geocoder.
// A plain object, not a subclass of android.location.Location: the app logs each fix with Gson, which
// cannot reflect into a platform Location's Bundle/Parcel fields on JDK 17.
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final int errorCode;
    String province = "";
    String city = "";
    String district = "";
    String address = "";

    AMapLocation(double latitude, double longitude, int errorCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
    }

    /** 0 for a fix; non-zero when there is none (12: no location permission, 4: no fix available,
     *  19: updatePrivacyShow/updatePrivacyAgree not both given). */
    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
