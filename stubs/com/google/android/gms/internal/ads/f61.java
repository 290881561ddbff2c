// Stand-in for a Mobile Ads SDK internal parsable byte array.
package com.google.android.gms.internal.ads;

public class f61 {
    public int b, c;
    public void e(int p) {}
    public int h() { return 0; }
    public int m() { return 0; }
    public void a(byte[] b, int o, int l) {}
}
