// Stand-in for the AMap location SDK (not served here; it also needs the AMap server): the listener
// that receives each fix from AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
