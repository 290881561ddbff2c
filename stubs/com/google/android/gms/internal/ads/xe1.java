// Stand-in for a Mobile Ads SDK internal executor owner.
package com.google.android.gms.internal.ads;

public class xe1 { public java.util.concurrent.Executor d; }
