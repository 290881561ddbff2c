// Stand-in for a Mobile Ads SDK internal content fetcher.
package com.google.android.gms.internal.ads;

public class zl {
    public int u, v, w, x, y, z, A, D;
    public String B;
    public rl s;
    public yl a(android.view.View v, ql s) { return null; }
}
