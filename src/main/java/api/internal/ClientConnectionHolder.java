/*
 * Holds one ConnectionClient, which SignedOutDisconnectRunnable reads to disconnect it.
 */
package api.internal;

public final class ClientConnectionHolder {
    public final ConnectionClient client;

    public ClientConnectionHolder(ConnectionClient connectionClient) {
        this.client = connectionClient;
    }
}
