// Stand-in for the Mobile Ads SDK's internal service registry.
package ads;

public class AdsServiceRegistry {
    public static AdsServiceRegistry instance;
    public SettingsProvider settingsProvider;
    public adsutil.AdUtils adUtils;
    public interface SettingsProvider { adsutil.AdSettings getSettings(); }
}
