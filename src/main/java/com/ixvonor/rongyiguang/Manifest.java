/*
 * Declares a single permission name string constant that app code can reference.
 */
package com.ixvonor.rongyiguang;

public final class Manifest {
  public static final class permission {
    public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
  }
}
