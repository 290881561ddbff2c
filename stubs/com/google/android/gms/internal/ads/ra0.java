// Stand-in for a Mobile Ads SDK internal logger.
package com.google.android.gms.internal.ads;

public class ra0 {
    public static void d(String m) {}
    public static void e(String m, Throwable t) {}
}
