// Stand-in for a Mobile Ads SDK internal activity tracker.
package com.google.android.gms.internal.ads;

public class tl { public android.app.Application q; }
