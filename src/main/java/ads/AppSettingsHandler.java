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
    public final us1 callback;

    public AppSettingsHandler(ct1 adConfig, us1 callback) {
        this.adConfig = adConfig;
        this.callback = callback;
    }

    @Override // com.google.android.gms.internal.ads.c42
    public final w42 g(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;

        ct1 adConfig = this.adConfig;
        us1 callback = this.callback;
        boolean optBoolean = jSONObject.optBoolean("isSuccessful", false);

        if (optBoolean) {
            String v = jSONObject.getString("appSettingsJson");

            MainFragment mainFragment = MainFragment.instance;
            AdSettings settings = mainFragment.settingsProvider.getSettings();
            settings.awaitLoaded();
            synchronized (settings.lock) {
                long currentTimeMillis = System.currentTimeMillis();
                if (v == null || v.equals(settings.appSettings.e)) {
                    settings.appSettings.f = currentTimeMillis;
                } else {

                    x90 updated = new x90(v, currentTimeMillis);
                    settings.appSettings = updated;

                    SharedPreferences.Editor editor = settings.editor;
                    if (editor != null) {
                        editor.putString("app_settings_json", v);
                        settings.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                        settings.editor.apply();
                    }
                    settings.notifyChanged();
                    Iterator it = settings.listeners.iterator();
                    while (it.hasNext()) {
                        ((Runnable) it.next()).run();
                    }
                }
            }
        }
        callback.s0(optBoolean);
        adConfig.b(callback.m());
        return sa0.q(null);
    }
}
