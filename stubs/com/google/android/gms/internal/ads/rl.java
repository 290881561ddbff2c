// Stand-in for a Mobile Ads SDK internal snapshot queue.
package com.google.android.gms.internal.ads;

public class rl {
    public Object a;
    public java.util.Collection c;
    public void a(ql s) {}
}
