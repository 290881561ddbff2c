// Stand-in for a Mobile Ads SDK internal app settings record.
package com.google.android.gms.internal.ads;

public class x90 {
    public String e;
    public long f;
    public x90(String json, long time) {}
}
