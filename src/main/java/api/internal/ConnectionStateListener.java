/*
 * Relays background state changes to the ConnectionManager's handler as message 1 carrying the
 * flag as a Boolean, so the manager handles them on its handler thread rather than the caller's.
 */
package api.internal;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class ConnectionStateListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final ConnectionManager manager;

    public ConnectionStateListener(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        Handler handler = this.manager.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(background)));
    }
}
