// Stand-in for the Mobile Ads SDK's entry point: initialises nothing and reports that it is done.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, d3.b_2 listener) {
        listener.a(new d3.a_2());
    }
}
