// Stand-in for a Mobile Ads SDK internal flag.
package com.google.android.gms.internal.ads;

public class er { public Object d() { return null; } }
