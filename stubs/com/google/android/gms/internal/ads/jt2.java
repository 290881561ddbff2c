// Stand-in for a Mobile Ads SDK internal countdown.
package com.google.android.gms.internal.ads;

public class jt2 {
    public Object a;
    public boolean l;
    public long k;
    public Throwable m;
    public void a() {}
}
