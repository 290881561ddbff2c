// Stand-in for a Mobile Ads SDK internal runnable.
package com.google.android.gms.internal.ads;

public class r11 implements Runnable {
    public r11(int kind, Object target) {}
    public void run() {}
}
