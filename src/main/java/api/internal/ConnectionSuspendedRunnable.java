/*
 * Defers a suspension notice: the runnable keeps a client and a cause code, and run() passes that
 * cause to the client's handleSuspended.
 */
package api.internal;

public final class ConnectionSuspendedRunnable implements Runnable {
    public final ConnectionClient client;
    public final int cause;

    public ConnectionSuspendedRunnable(ConnectionClient connectionClient, int cause) {
        this.client = connectionClient;
        this.cause = cause;
    }

    @Override
    public final void run() {
        this.client.handleSuspended(this.cause);
    }
}
