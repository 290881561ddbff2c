// Stand-in for a Mobile Ads SDK internal logger.
package com.google.android.gms.internal.ads;

public class mp1 {
    public mp1(String tag) {}
    public void c(Throwable t, String m) {}
}
