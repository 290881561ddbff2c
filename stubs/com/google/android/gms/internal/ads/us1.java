// Stand-in for a Mobile Ads SDK internal event reporter.
package com.google.android.gms.internal.ads;

public class us1 {
    public void s0(boolean b) {}
    public Object m() { return null; }
    public void e() {}
    public void a(int i) {}
    public void I(String s) {}
}
