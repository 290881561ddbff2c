// Stand-in for a Mobile Ads SDK internal map.
package com.google.android.gms.internal.ads;

public class d12 {
    public d12() {}
    public d12(int size) {}
}
