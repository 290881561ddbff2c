// Stand-in for a Mobile Ads SDK internal ads initializer.
package com.google.android.gms.internal.ads;

public class ua {
    public static ua h(String id, android.content.Context c, java.util.concurrent.ExecutorService e, boolean d, boolean f) { return null; }
    public void k() {}
}
