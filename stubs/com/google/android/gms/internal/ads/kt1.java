// Stand-in for a Mobile Ads SDK internal no-op event reporter.
package com.google.android.gms.internal.ads;

public class kt1 extends us1 {}
