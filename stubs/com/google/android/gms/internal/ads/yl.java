// Stand-in for a Mobile Ads SDK internal fetch result.
package com.google.android.gms.internal.ads;

public class yl { public int a, b; }
