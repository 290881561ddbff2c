// Stand-in for a Mobile Ads SDK internal ad web view.
package com.google.android.gms.internal.ads;

public interface m80 {
    Size a();
    void h0(String url, Object params, int kind);
    class Size { public boolean u; }
}
