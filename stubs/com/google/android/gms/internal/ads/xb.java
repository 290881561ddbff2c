// Stand-in for a Mobile Ads SDK internal runnable.
package com.google.android.gms.internal.ads;

public class xb implements Runnable {
    public xb(int kind, Object target) {}
    public void run() {}
}
