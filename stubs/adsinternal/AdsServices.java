// Stand-in for the Mobile Ads SDK's internal service registry.
package adsinternal;

public class AdsServices {
    public static AdsServices instance;
    public com.google.android.gms.internal.ads.vl appTracker;
    public Reporter reporter;
    public interface Reporter { void report(String where, Throwable error); }
}
