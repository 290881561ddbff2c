// Stand-in for a Mobile Ads SDK internal flag group.
package com.google.android.gms.internal.ads;

public class ps { public static er b, c, d, e; }
