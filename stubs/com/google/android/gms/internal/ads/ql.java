// Stand-in for a Mobile Ads SDK internal content snapshot.
package com.google.android.gms.internal.ads;

public class ql {
    public int k;
    public ql(int u, int v, int w, int x, int y, int z, int a, int d) {}
    public void a() {}
}
