package cn.selsalia.jsydriverclient.pickup;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Geocoder for the tests: every position resolves to {@link #found} (Robolectric's own keeps results per instance). */
@Implements(Geocoder.class)
public class PlacedGeocoder {
    public static List<Address> found = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return found;
    }
}
