/*
 * Receives the platform's GPS status events and location updates for a GpsLocator and writes the
 * results straight into its fields. Status events OR bits into the locator's status and refresh
 * the satellite counts. Valid locations become a GpsFix that is stored as lastFix and passed to
 * the callback. Enabling or disabling the GPS provider resets status and reports it through
 * onStatus.
 */
package com.tencent.location.core;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class GpsStatusListener
        implements GpsStatus.Listener, LocationListener
{
    private GpsLocator tracker;

    GpsStatusListener(GpsLocator locator)
    {
        this.tracker = locator;
    }

    @Override
    public final void onGpsStatusChanged(int event)
    {
        // For example, with the provider enabled, status starts at 4, becomes 5 on engine start
        // and 7 on the first fix.
        switch (event)
        {
            case GpsStatus.GPS_EVENT_STARTED:
                this.tracker.status |= 1;
                break;
            case GpsStatus.GPS_EVENT_STOPPED:
                // ORing with 0 leaves status unchanged, so a stop event only refreshes the
                // satellite counts.
                this.tracker.status |= 0;
                break;
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                this.tracker.status |= 2;
                break;
            default:
                break;
        }
        // Runs for every event, including those not matched above, so the counts follow satellite
        // changes.
        this.tracker.updateSatelliteCounts();
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        if (location != null)
        {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // skip known placeholder coordinates, near-zero values and out-of-range values
            if (latitude != 29.999998211860657D && longitude != 103.99999916553497D
                    && !(Math.abs(latitude) < 1.0E-008D) && !(Math.abs(longitude) < 1.0E-008D)
                    && !(latitude < -90.0D) && !(latitude > 90.0D)
                    && !(longitude < -180.0D) && !(longitude > 180.0D))
            {
                // The fix time is taken before the counts are refreshed; both go into the new
                // GpsFix together with status, which now has bit 2 set.
                this.tracker.lastFixTime = System.currentTimeMillis();
                this.tracker.updateSatelliteCounts();
                this.tracker.status |= 2;
                this.tracker.lastFix = new GpsFix(this.tracker, location, this.tracker.satelliteCount,
                        this.tracker.usedSatelliteCount, this.tracker.status, this.tracker.lastFixTime);
                // lastFix is already stored when the callback receives it.
                if (this.tracker.callback != null)
                    this.tracker.callback.onLocation(this.tracker.lastFix);
            }
        }
    }

    /**
     * Only the GPS provider counts; other provider names return early. Disabling it clears the
     * counts and sets status to 0, dropping the started and fix bits, before reporting it.
     */
    @Override
    public final void onProviderDisabled(String provider)
    {
        if (provider != null)
        {
            try
            {
                if (!provider.equals(LocationManager.GPS_PROVIDER))
                    return;
            }
            catch (Exception e)
            {
                return;
            }
            this.tracker.usedSatelliteCount = 0;
            this.tracker.satelliteCount = 0;
            this.tracker.status = 0;
            if (this.tracker.callback != null)
                this.tracker.callback.onStatus(this.tracker.status);
        }
    }

    /**
     * Enabling the GPS provider sets status to exactly 4, clearing bits 1 and 2 until new status
     * events arrive.
     */
    @Override
    public final void onProviderEnabled(String provider)
    {
        if (provider != null)
        {
            try
            {
                if (!provider.equals(LocationManager.GPS_PROVIDER))
                    return;
            }
            catch (Exception e)
            {
                return;
            }
            this.tracker.status = 4;
            if (this.tracker.callback != null)
                this.tracker.callback.onStatus(this.tracker.status);
        }
    }

    /**
     * Provider status changes are ignored; only enable, disable, status events and fixes change
     * the locator's state.
     */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras)
    {
    }
}
