// Stand-in for the Play services Api descriptor.
package api;

public class ApiSpec {
    public interface Client {
        void disconnect(String reason);
        void requestService(internalcommon.AccountAccessor accessor, java.util.Set scopes);
    }
}
