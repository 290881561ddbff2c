// Stand-in for a Mobile Ads SDK internal ad web view client.
package com.google.android.gms.internal.ads;

public class mf0 { public void i(android.net.Uri u) {} }
