// Stand-in for a Mobile Ads SDK internal null-check helper.
package com.google.android.gms.internal.ads;

public class s1_2 { public static void b(Object o) {} }
