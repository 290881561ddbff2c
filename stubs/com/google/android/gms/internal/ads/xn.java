// Stand-in for a Mobile Ads SDK internal callback target.
package com.google.android.gms.internal.ads;

public class xn { public void b() {} }
