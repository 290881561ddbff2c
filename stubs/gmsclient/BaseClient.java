// Stand-in for the Play services base client (GmsClient).
package gmsclient;

public abstract class BaseClient {
    public BaseClient(android.content.Context context, android.os.Looper looper, int clientId, ConnectedCallback connectedCallback, FailedCallback failedCallback) {}
    public interface ConnectedCallback {}
    public interface FailedCallback {}
}
