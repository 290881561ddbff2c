// Stand-in for the Mobile Ads SDK's internal app settings store.
package adsutil;

public class AdSettings {
    public Object lock;
    public com.google.android.gms.internal.ads.x90 appSettings;
    public android.content.SharedPreferences.Editor editor;
    public java.util.List listeners;
    public void awaitLoaded() {}
    public void notifyChanged() {}
}
