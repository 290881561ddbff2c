/*
 * Disconnects the held client's API client, passing a reason made from the client class's fully
 * qualified name followed by " disconnecting because it was signed out."
 */
package api.internal;

import api.ApiSpec;

public final class SignedOutDisconnectRunnable implements Runnable {
    public final ClientConnectionHolder holder;

    public SignedOutDisconnectRunnable(ClientConnectionHolder clientConnectionHolder) {
        this.holder = clientConnectionHolder;
    }

    @Override
    public final void run() {
        ApiSpec.Client client = this.holder.client.apiClient;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
