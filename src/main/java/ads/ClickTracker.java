package ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.m80;
import com.google.android.gms.internal.ads.s50;

import adsutil.AdUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ClickTracker {
    public final Context context;
    public final s50 trackingSettings;
    public final m80 adWebView;
    public boolean optedOut;

    public ClickTracker(Context context, m80 adWebView) {
        this.context = context;
        this.adWebView = adWebView;

        List emptyList = Collections.emptyList();
        this.trackingSettings = new s50(emptyList, false);
    }

    public final void sendNavigationUrl(String str) {
        s50 CrossMaterialError = this.trackingSettings;

        m80 AdsConfigManagerHolder = this.adWebView;
        if (!((AdsConfigManagerHolder != null && AdsConfigManagerHolder.a().u) || CrossMaterialError.p)) {
            return;
        }
        String actionTypeName = "";
        if (str == null) {
            str = actionTypeName;
        }

        if (AdsConfigManagerHolder != null) {
            AdsConfigManagerHolder.h0(str, null, 3);
            return;
        }
        if (CrossMaterialError.p) {

            List list = CrossMaterialError.q;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    if (!TextUtils.isEmpty(str2)) {
                        String TAG = str2.replace("{NAVIGATION_URL}", Uri.encode(str));
                        AdUtils LIST = MainFragment.instance.adUtils;
                        Context c = context;
                        AdUtils.pingUrl(c, actionTypeName, TAG);
                    }
                }
            }
        }
    }

    public final boolean shouldSkipTracking() {
        s50 CrossMaterialError = this.trackingSettings;

        m80 AdsConfigManagerHolder = this.adWebView;
        return !((AdsConfigManagerHolder != null && AdsConfigManagerHolder.a().u) || CrossMaterialError.p) || optedOut;
    }
}
