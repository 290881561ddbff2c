// Stand-in for a Mobile Ads SDK internal click tracking settings.
package com.google.android.gms.internal.ads;

public class s50 {
    public boolean p;
    public java.util.List q;
    public s50(java.util.List urls, boolean enabled) {}
}
