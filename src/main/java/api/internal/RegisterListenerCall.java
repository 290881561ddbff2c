/*
 * A task-backed call of type 3 that registers a listener remotely and then records its holder in
 * the client's listener map, where UnregisterListenerCall later finds it by key. The outcome goes
 * only through the completion source, and notifyResult does nothing.
 */
package api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;
import tasks.TaskSource;

public final class RegisterListenerCall extends TaskApiCall {
    public final ListenerHolder listenerHolder;

    public RegisterListenerCall(ListenerHolder listenerHolder, TaskSource taskSource) {
        super(3, taskSource);
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void doRunCall(ConnectionClient connectionClient) throws RemoteException {
        ((BuiltRegisterMethod) this.listenerHolder.registration).builder.registerCall.execute(connectionClient.apiClient, this.completionSource);
        // The map entry is added only after execute returns; if execute throws, TaskApiCall fails
        // the task and nothing is recorded. A null key also skips recording, so such a listener
        // cannot be found for unregistration.
        ListenerKey key = this.listenerHolder.registration.listener.key;
        if (key != null) {
            connectionClient.listeners.put(key, this.listenerHolder);
        }
    }

    @Override
    public final void notifyResult(ResultHolder resultHolder, boolean requiresSignIn) {
    }

    @Override
    public final boolean canRunOn(ConnectionClient connectionClient) {
        return this.listenerHolder.registration.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(ConnectionClient connectionClient) {
        return this.listenerHolder.registration.features;
    }
}
