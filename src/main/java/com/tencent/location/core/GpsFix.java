/*
 * Immutable record that is built only inside this package and read through package-private fields;
 * locator points back to the GpsLocator that reported the fix.
 */
package com.tencent.location.core;

import android.location.Location;

/** One GPS fix with the satellite counts and the locator status at the time it came. */
public final class GpsFix {
    final GpsLocator locator;
    final Location location;
    final int satelliteCount;
    final int usedSatelliteCount;
    final int status;
    final long time;

    GpsFix(GpsLocator locator, Location location, int satelliteCount, int usedSatelliteCount, int status, long time) {
        this.locator = locator;
        this.location = location;
        this.satelliteCount = satelliteCount;
        this.usedSatelliteCount = usedSatelliteCount;
        this.status = status;
        this.time = time;
    }
}
