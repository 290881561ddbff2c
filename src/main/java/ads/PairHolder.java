/*
 * Immutable holder for two untyped values, built from two maps, from an AdComponent and fl, or
 * from two d12 values.
 */
package ads;

import com.google.android.gms.internal.ads.d12;
import com.google.android.gms.internal.ads.fl;

import adsutil.AdComponent;

import java.util.Map;

public final class PairHolder {
    public final Object first;
    public final Object second;

    /**
     * Takes second as its first argument, the reverse of the other constructors.
     */
    public PairHolder(d12 second, d12 first) {
        this.second = second;
        this.first = first;
    }

    /**
     * Pairs a d12(0) as second with a default-built d12 as first.
     */
    public static PairHolder createEmpty() {
        d12 second = new d12(0);
        d12 first = new d12();
        return new PairHolder(second, first);
    }

    public PairHolder(Map first, Map second) {
        this.first = first;
        this.second = second;
    }

    public PairHolder(AdComponent first, fl second) {
        this.first = first;
        this.second = second;
    }
}
