package api.internal;

import android.os.Handler;

public final class ConnectionStateListener implements BackgroundStateWatcher.Listener {
    public final ConnectionManager manager;

    public ConnectionStateListener(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public final void onStateChanged(boolean background) {
        Handler handler = this.manager.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(background)));
    }
}
