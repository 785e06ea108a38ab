/*
 * Reports whether a network is connected, the type name of the active network, and a local IPv4
 * address. The first two checks share activeNetwork, which asks ConnectivityManager for the active
 * network. The address comes from walking the network interfaces instead.
 */
package com.ixvonor.rongyiguang.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network state, as sent to the server and checked before requests.
 */
public class AppNetworkInfo {

    /**
     * A missing ConnectivityManager gives null, so both callers treat it as no network:
     * isNetworkAvailable returns false and getNetworkType returns no type.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" and so on, or "" without a network. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "" : info.getTypeName();
    }

    /** The first IPv4 address of the device that is not the loopback one, or "". */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // A four-byte raw address marks IPv4; IPv6 addresses have sixteen bytes and
                    // are skipped, so the first IPv4 address that is not loopback wins.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
