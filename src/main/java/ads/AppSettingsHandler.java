/*
 * Handles a JSON response about app settings. On success, a new settings string replaces the one
 * in the shared AdSettings, is persisted, and listeners are notified; an unchanged string only
 * refreshes the update time. Unless parsing throws, the success flag then goes to the reporter,
 * the reporter's m result goes to adConfig.b, and sa0.q(null) is returned.
 */
package ads;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.c42;
import com.google.android.gms.internal.ads.ct1;
import com.google.android.gms.internal.ads.sa0;
import com.google.android.gms.internal.ads.us1;
import com.google.android.gms.internal.ads.w42;
import com.google.android.gms.internal.ads.x90;

import adsutil.AdSettings;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsHandler implements c42 {
    public final ct1 adConfig;
    public final us1 reporter;

    public AppSettingsHandler(ct1 adConfig, us1 reporter) {
        this.adConfig = adConfig;
        this.reporter = reporter;
    }

    @Override // com.google.android.gms.internal.ads.c42
    public final w42 g(Object response) throws JSONException {
        JSONObject responseJson = (JSONObject) response;

        // A missing isSuccessful key counts as failure, so the settings are left untouched.
        boolean successful = responseJson.optBoolean("isSuccessful", false);

        if (successful) {
            // Throws JSONException when the key is absent, before the reporter is told anything.
            String appSettingsJson = responseJson.getString("appSettingsJson");

            AdsServiceRegistry registry = AdsServiceRegistry.instance;
            AdSettings settings = registry.settingsProvider.getSettings();
            // Waits for stored settings to load before comparing against them; the compare and
            // replace then run under settings.lock.
            settings.awaitLoaded();
            synchronized (settings.lock) {
                long currentTimeMillis = System.currentTimeMillis();
                // An identical string only bumps the timestamp, so listeners fire only on a real
                // change.
                if (appSettingsJson == null || appSettingsJson.equals(settings.appSettings.e)) {
                    settings.appSettings.f = currentTimeMillis;
                } else {

                    x90 updated = new x90(appSettingsJson, currentTimeMillis);
                    settings.appSettings = updated;

                    SharedPreferences.Editor editor = settings.editor;
                    // With no editor, the new value lives only in memory.
                    if (editor != null) {
                        editor.putString("app_settings_json", appSettingsJson);
                        settings.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                        settings.editor.apply();
                    }
                    settings.notifyChanged();
                    // Listeners run on this thread while settings.lock is still held.
                    Iterator it = settings.listeners.iterator();
                    while (it.hasNext()) {
                        ((Runnable) it.next()).run();
                    }
                }
            }
        }
        reporter.s0(successful);
        adConfig.b(reporter.m());
        return sa0.q(null);
    }
}
