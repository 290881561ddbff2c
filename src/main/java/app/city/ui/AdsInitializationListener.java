/*
 * Receives the callback when the Mobile Ads SDK finishes initializing and ignores the status, so
 * nothing else happens after initialization.
 */
package app.city.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
