/*
 * Starts and stops GPS updates through the platform LocationManager and holds the state that
 * GpsStatusListener writes: the last fix, its time, a status bit set and satellite counts. start
 * registers one listener for both location updates and GPS status events, and fixes and provider
 * changes reach the GpsCallback. stop unregisters that listener. start and stop are serialized on
 * a private lock, while the listener writes the package-visible fields directly.
 */
package com.tencent.location.core;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.Iterator;

public final class GpsLocator
{
    /** Receives each new fix and each change of the GPS provider status. */
    public interface GpsCallback
    {
        void onLocation(GpsFix fix);

        void onStatus(int status);
    }

    /**
     * Static, so all instances share the LocationManager fetched by the most recent start.
     */
    private static LocationManager locationManager = null;
    /**
     * Passed as the minimum distance to requestLocationUpdates; with 0, updates are driven by time
     * alone.
     */
    private static float minDistance = 0.0F;
    private Context context = null;
    private GpsStatusListener listener = null;
    GpsCallback callback = null;
    GpsFix lastFix = null;
    private boolean started = false;
    /**
     * Zero-length array used only as the monitor for start and stop.
     */
    private byte[] lock = new byte[0];
    /**
     * Holds status bits. start replaces 1024 with 4 when the provider is enabled, or 0 otherwise;
     * the listener then ORs in 1 on engine start and 2 on a first fix or a valid location.
     */
    int status = 1024;
    long lastFixTime = 0L;
    private boolean reserved = false;
    int satelliteCount = 0;
    int usedSatelliteCount = 0;

    /**
     * Recounts from zero on each call; the bound is checked before incrementing, so up to
     * getMaxSatellites() + 1 satellites can be counted.
     */
    final void updateSatelliteCounts()
    {
        this.usedSatelliteCount = 0;
        this.satelliteCount = 0;
        GpsStatus gpsStatus = locationManager.getGpsStatus(null);
        if (gpsStatus != null)
        {
            int maxSatellites = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
            if (iterator != null)
            {
                while (iterator.hasNext() && this.satelliteCount <= maxSatellites)
                {
                    this.satelliteCount++;
                    if (iterator.next().usedInFix())
                        this.usedSatelliteCount++;
                }
            }
        }
    }

    /**
     * Unregisters the listener from both status and location updates only while started, then
     * clears the flag so a later start registers again.
     */
    public final void stop()
    {
        synchronized (this.lock)
        {
            if (this.started)
            {
                if ((locationManager != null) && (this.listener != null))
                {
                    locationManager.removeGpsStatusListener(this.listener);
                    locationManager.removeUpdates(this.listener);
                }
                this.started = false;
            }
        }
    }

    /**
     * A second call while started returns true without replacing the callback or context; null
     * arguments return false.
     */
    public final boolean start(GpsCallback gpsCallback, Context appContext)
    {
        synchronized (this.lock)
        {
            if (this.started)
                return true;
            if ((appContext == null) || (gpsCallback == null))
                return false;
            this.context = appContext;
            this.callback = gpsCallback;
            try
            {
                locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
                this.listener = new GpsStatusListener(this);
                if (locationManager == null)
                    return false;
            }
            catch (Exception e)
            {
                return false;
            }
            if (this.listener == null)
                return false;
            try
            {
                // Requests GPS fixes every 1000 ms and adds the same listener for status events;
                // any exception here makes start return false with started still false.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, minDistance, this.listener);
                locationManager.addGpsStatusListener(this.listener);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    this.status = 4;
                else
                    this.status = 0;
            }
            catch (Exception e)
            {
                return false;
            }
            this.started = true;
        }
        return this.started;
    }
}
