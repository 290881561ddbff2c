// Stand-in for a Mobile Ads SDK internal component.
package com.google.android.gms.internal.ads;

public class fl {}
