// Stand-in for a Mobile Ads SDK internal flag registry.
package com.google.android.gms.internal.ads;

public class mr { public static er Q, i7; }
