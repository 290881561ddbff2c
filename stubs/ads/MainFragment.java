// Stand-in for the Mobile Ads SDK's internal service registry.
package ads;

public class MainFragment {
    public static MainFragment instance;
    public SettingsProvider settingsProvider;
    public adsutil.AdUtils adUtils;
    public interface SettingsProvider { adsutil.AdSettings getSettings(); }
}
