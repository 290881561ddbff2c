// Stand-in for a Mobile Ads SDK internal app tracker.
package com.google.android.gms.internal.ads;

public class vl {
    public Object a;
    public tl b;
}
