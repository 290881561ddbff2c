/*
 * Sends a navigation URL for click tracking when the ad web view reports its u flag or the
 * tracking settings' p flag is set. The URL goes through the web view when there is one; otherwise
 * each configured URL template is pinged. shouldSkipTracking applies the same condition, plus an
 * opt-out flag.
 */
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
        // Tracking settings are built from an empty list and false.
        this.trackingSettings = new s50(emptyList, false);
    }

    public final void sendNavigationUrl(String navigationUrl) {
        // With neither the web view flag nor p set, nothing is sent.
        if (!((adWebView != null && adWebView.a().u) || trackingSettings.p)) {
            return;
        }
        String empty = "";
        if (navigationUrl == null) {
            // A null URL is sent as an empty string rather than skipped.
            navigationUrl = empty;
        }

        // A present web view takes the URL and no template pings are sent, even when p is set.
        if (adWebView != null) {
            adWebView.h0(navigationUrl, null, 3);
            return;
        }
        if (trackingSettings.p) {

            List urlTemplates = trackingSettings.q;
            if (urlTemplates != null) {
                Iterator it = urlTemplates.iterator();
                while (it.hasNext()) {
                    String urlTemplate = (String) it.next();
                    if (!TextUtils.isEmpty(urlTemplate)) {
                        // Example: template "x?u={NAVIGATION_URL}" with URL "a b" pings
                        // "x?u=a%20b"; blank templates are skipped.
                        String pingUrl = urlTemplate.replace("{NAVIGATION_URL}", Uri.encode(navigationUrl));
                        AdUtils.pingUrl(context, empty, pingUrl);
                    }
                }
            }
        }
    }

    public final boolean shouldSkipTracking() {
        // True when sendNavigationUrl's enabling check fails, or when optedOut is set.
        return !((adWebView != null && adWebView.a().u) || trackingSettings.p) || optedOut;
    }
}
