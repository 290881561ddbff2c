// Stand-in for a Mobile Ads SDK internal async function.
package com.google.android.gms.internal.ads;

public interface c42 { w42 g(Object o) throws Exception; }
