// Stand-in for a Mobile Ads SDK internal listenable future.
package com.google.android.gms.internal.ads;

public interface w42 {}
