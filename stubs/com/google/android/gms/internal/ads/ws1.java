// Stand-in for a Mobile Ads SDK internal enabled event reporter.
package com.google.android.gms.internal.ads;

public class ws1 extends us1 { public ws1(android.content.Context c, int t) {} }
