// Stand-in for a Mobile Ads SDK internal ad config.
package com.google.android.gms.internal.ads;

public class ct1 {
    public static boolean a() { return false; }
    public void b(Object o) {}
}
