// Stand-in for a Mobile Ads SDK internal ad web view.
package com.google.android.gms.internal.ads;

public interface hf0 {}
