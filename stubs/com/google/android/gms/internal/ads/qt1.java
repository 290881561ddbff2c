// Stand-in for a Mobile Ads SDK internal debug switch.
package com.google.android.gms.internal.ads;

public class qt1 { public static boolean a; }
