package api.internal;

import android.os.Handler;

public final class ConnectionStateListener implements BackgroundStateWatcher.Listener {
    public final ConnectionManager manager;

    public ConnectionStateListener(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public final void onStateChanged(boolean z) {
        ConnectionManager connectionManager = this.manager;
        Handler handler = connectionManager.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
