/*
 * A task-backed call of type 4 that undoes RegisterListenerCall: it finds the holder stored under
 * the key in the client's listener map, runs the holder's unregister call and clears the listener
 * reference. A key with no holder completes the task with FALSE instead of failing it, and also
 * makes canRunOn false and getRequiredFeatures null.
 */
package api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;
import tasks.TaskSource;

public final class UnregisterListenerCall extends TaskApiCall {
    public final ListenerKey listenerKey;

    public UnregisterListenerCall(ListenerKey key, TaskSource taskSource) {
        super(4, taskSource);
        this.listenerKey = key;
    }

    @Override
    public final void doRunCall(ConnectionClient connectionClient) throws RemoteException {
        // The holder is removed before the remote call, so even if execute throws the entry is
        // gone and a later call with the same key takes the FALSE path.
        ListenerHolder listenerHolder = (ListenerHolder) connectionClient.listeners.remove(this.listenerKey);
        TaskSource taskSource = this.completionSource;
        if (listenerHolder != null) {
            ((BuiltUnregisterMethod) listenerHolder.unregistration).builder.unregisterCall.execute(connectionClient.apiClient, taskSource);
            ListenerReference listener = listenerHolder.registration.listener;
            // Clearing target and key on the shared ListenerReference happens only after execute
            // returns; if execute throws, these lines are skipped.
            listener.target = null;
            listener.key = null;
            return;
        }
        taskSource.setResult(Boolean.FALSE);
    }

    @Override
    public final void notifyResult(ResultHolder resultHolder, boolean requiresSignIn) {
    }

    @Override
    public final boolean canRunOn(ConnectionClient connectionClient) {
        ListenerHolder listenerHolder = (ListenerHolder) connectionClient.listeners.get(this.listenerKey);
        return listenerHolder != null && listenerHolder.registration.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(ConnectionClient connectionClient) {
        ListenerHolder listenerHolder = (ListenerHolder) connectionClient.listeners.get(this.listenerKey);
        if (listenerHolder == null) {
            return null;
        }
        return listenerHolder.registration.features;
    }
}
