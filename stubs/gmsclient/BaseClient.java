// Stand-in for the Play services base client (GmsClient).
package gmsclient;

public abstract class BaseClient {
    public BaseClient(android.content.Context c, android.os.Looper l, int id, ConnectedCallback cc, FailedCallback fc) {}
    public interface ConnectedCallback {}
    public interface FailedCallback {}
}
