// Stand-in for the Mobile Ads SDK's internal client flag config.
package adsclient;

public class AdsClientConfig {
    public static AdsClientConfig instance;
    public Flags flagStore;
    public interface Flags { Object get(com.google.android.gms.internal.ads.er flag); }
}
