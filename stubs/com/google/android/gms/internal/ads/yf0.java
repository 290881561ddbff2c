// Stand-in for a Mobile Ads SDK internal GMSG target.
package com.google.android.gms.internal.ads;

public class yf0 { public uf0 b; }
