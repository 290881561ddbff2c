// Stand-in for a Mobile Ads SDK internal futures helper.
package com.google.android.gms.internal.ads;

public class sa0 { public static w42 q(Object o) { return null; } }
