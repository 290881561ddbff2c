package api.internal;

public final class ClientTaskRunnable implements Runnable {
    public final ConnectionClient client;
    public final int errorCode;

    public ClientTaskRunnable(ConnectionClient connectionClient, int i) {
        this.client = connectionClient;
        this.errorCode = i;
    }

    @Override
    public final void run() {
        this.client.handleSuspended(this.errorCode);
    }
}
