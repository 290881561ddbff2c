package api.internal;

import collection.SmallSet;
import common.AvailabilityChecker;

public final class LifecycleFragment extends LifecycleCallback {
    public final ConnectionManager manager;
    public final SmallSet pendingResults = new SmallSet<>();

    public LifecycleFragment(LifecycleHost host, ConnectionManager connectionManager) {
        super(host);
        // Reads the shared availability checker so that it is initialised.
        Object availability = AvailabilityChecker.instance;
        this.manager = connectionManager;
        host.addCallback(this);
    }

    @Override
    public final void onStart() {
        if (!this.pendingResults.isEmpty()) {
            this.manager.register(this);
        }
    }

    @Override
    public final void onStop() {
        this.started = false;
        if (!this.pendingResults.isEmpty()) {
            this.manager.unregister(this);
        }
    }

    @Override
    public final void onDestroy() {
        this.started = false;
        ConnectionManager connectionManager = this.manager;
        connectionManager.getClass();
        synchronized (ConnectionManager.LOCK) {
            if (connectionManager.currentFragment == this) {
                connectionManager.currentFragment = null;
                connectionManager.pendingApis.clear();
            }
        }
    }
}
