/*
 * Ties a ConnectionManager's registration to a host lifecycle. The constructor adds itself to the
 * host. Start and stop register and unregister with the manager only while pendingApis is
 * non-empty, and destroy detaches it from the manager.
 */
package api.internal;

import androidx.collection.ArraySet;

public final class ManagerLifecycleCallback extends LifecycleCallback {
    public final ConnectionManager manager;
    public final ArraySet pendingApis = new ArraySet<>();

    public ManagerLifecycleCallback(LifecycleHost host, ConnectionManager connectionManager) {
        super(host);
        this.manager = connectionManager;
        host.addCallback(this);
    }

    @Override
    public final void onStart() {
        if (!this.pendingApis.isEmpty()) {
            this.manager.register(this);
        }
    }

    @Override
    public final void onStop() {
        this.started = false;
        if (!this.pendingApis.isEmpty()) {
            this.manager.unregister(this);
        }
    }

    @Override
    public final void onDestroy() {
        this.started = false;
        ConnectionManager connectionManager = this.manager;
        connectionManager.getClass();
        // Under the shared manager lock, the manager's reference and its pendingApis are cleared
        // only if this is still the current callback, so destroying an older instance cannot wipe
        // a newer one's state.
        synchronized (ConnectionManager.LOCK) {
            if (connectionManager.lifecycleCallback == this) {
                connectionManager.lifecycleCallback = null;
                connectionManager.pendingApis.clear();
            }
        }
    }
}
