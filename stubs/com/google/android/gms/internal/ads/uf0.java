// Stand-in for a Mobile Ads SDK internal ad web view implementation.
package com.google.android.gms.internal.ads;

public class uf0 implements hf0 {
    public Object q;
    public mf0 B;
}
